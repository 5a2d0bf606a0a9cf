/*
 * Hosts the Cocos2d-x game, loads its native library and connects it to the EgamePay SDK.
 * goChongZhi throttles purchase requests and passes each pay code through mHandler to
 * PayUtil.payForGold, which reports a success back to native code through sendMessage. The static
 * context set in onCreate is shared by the handler, moreGame and exitGame.
 */
package com.ixnevik.diamond;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.ixnevik.diamond.egame.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Diamond extends Cocos2dxActivity {
	/**
	 * Lets static code reach the activity; it stays null until the first onCreate runs.
	 */
	public static Context context = null;
	private int jinBinNum;
	
	static {
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * obj carries the pay code and arg1 the isFOrM flag, both passed to payForGold unchanged.
	 */
	static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			String payCode = (String) msg.obj;
			PayUtil.payForGold(context, payCode,msg.arg1);
		}
	};

	ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// 代码设置禁止锁屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		EgamePay.init(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 弹出Dialog选择“确定”“取消”
			new AlertDialog.Builder(this)
					.setTitle(getResources().getText(R.string.dialog_title))

					.setMessage(
							getResources().getText(R.string.dialog_message))

					.setPositiveButton(
							getResources().getText(R.string.dialog_positive),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									exitGame();
								}
							})

					.setNegativeButton(
							getResources().getText(R.string.dialog_negative),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									moreGame();
								}
							})

					.create().show();

		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling the base class, so the back key acts only through onKeyUp.
		return false;
	}

	/**
	 * Implemented in the native library; PayUtil calls it after a successful payment with an
	 * amount and the flag from goChongZhi.
	 */
	public native static void sendMessage(int goodsType, int isFOrM);

	static long touchTime = 0;

	public static void goChongZhi(String payCode,int isFOrM) {

		long currentTime = System.currentTimeMillis();
		// 两次操作间隔不足2000毫秒时忽略
		if ((currentTime - touchTime) >= 2000) {
			Message msg = Message.obtain();
			msg.obj = payCode;
			msg.arg1 = isFOrM;
			mHandler.sendMessage(msg);

			touchTime = currentTime;
		}
	}

	public void moreGame() {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// "更多"按钮调用
				EgamePay.moreGame((Activity) context);
			}
		});
	}

	void exitGame() {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 退出游戏
				EgamePay.exit((Activity) context, new EgameExitListener() {
					@Override
					public void exit() {
						// Ends the whole process once the SDK confirms exit; cancel leaves the
						// game running.
						android.os.Process.killProcess(android.os.Process.myPid());
					}

					@Override
					public void cancel() {

					}
				});
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
