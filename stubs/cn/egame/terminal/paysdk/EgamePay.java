/*
 * Stand-in for the carrier billing SDK, not rebuilt here: every pay is answered unpaid through
 * payFailed, exit confirms at once. Each call prints what it was asked.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static void init(Activity activity) {
		System.out.println("EgamePay.init " + activity);
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		System.out.println("EgamePay.pay " + params);
		listener.payFailed(params, -1);
	}

	public static void moreGame(Activity activity) {
		System.out.println("EgamePay.moreGame " + activity);
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		System.out.println("EgamePay.exit " + activity);
		listener.exit();
	}
}
