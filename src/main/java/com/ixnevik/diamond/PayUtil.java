/*
 * Turns a pay code into an EgamePay purchase and reports the outcome. payForGold looks up the tool
 * alias in mapContent, builds the request parameters and starts the payment on the main looper.
 * Each outcome shows the shared dialog with its own message, and only a success also calls
 * Diamond.sendMessage with an amount chosen by pay code.
 */
package com.ixnevik.diamond;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

public class PayUtil {
	/**
	 * Maps pay code to tool alias; "003" and "005" both map to TOOL2, so the alias alone does not
	 * tell them apart.
	 */
	public static Map<String, String> mapContent = new HashMap<String, String>();
	static {
		mapContent.put("004", "TOOL1");
		mapContent.put("003", "TOOL2");
		mapContent.put("002", "TOOL3");
		mapContent.put("001", "TOOL4");
		mapContent.put("005", "TOOL2");
	}

	public static void payForGold(Context context, String payCode,
			int isFOrM) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("请求");
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", mapContent.get(payCode));
		payParams.put("priority", "sms");
		// Posting to the main looper runs the SDK call on the UI thread, whichever thread
		// payForGold was called from.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// 调用支付
				EgamePay.pay((Activity) context, payParams,
						new EgamePayListener() {
							@Override
							public void paySuccess(Map<String, String> params) {
								// 支付成功
								dialog.setMessage("道具" + params.get("toolsAlias")
										+ "支付成功");
								dialog.show();
								// The amount follows the pay code, not the alias: "002" gives 2000
								// and "005" gives 5000, while an unlisted code sends nothing.
								if (payCode.equals("003")) {
									Diamond.sendMessage(1000,isFOrM);
								} else if (payCode.equals("002")) {
									Diamond.sendMessage(2000,isFOrM);
								} else if (payCode.equals("001")) {
									Diamond.sendMessage(3000,isFOrM);
								} else if (payCode.equals("004")) {
									Diamond.sendMessage(4000,isFOrM);
								} else if (payCode.equals("005")) {
									Diamond.sendMessage(5000,isFOrM);
								}
							}

							@Override
							public void payFailed(Map<String, String> params,
									int errorInt) {
								// 支付失败
								dialog.setMessage("道具" + params.get("toolsAlias")
										+ "支付失败 错误代码:" + errorInt);
								dialog.show();
							}

							@Override
							public void payCancel(Map<String, String> params) {
								// 支付取消
								dialog.setMessage("道具" + params.get("toolsAlias")
										+ "支付取消");
								dialog.show();
							}
						});
			}
		});
	}
}
