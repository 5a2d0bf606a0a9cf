/*
 * Replaces EgamePay with a Robolectric shadow. The shadow's pay records the parameters and reports
 * success, and its moreGame records the activity. This lets the tests check paid buys and the exit
 * dialog's negative button. Standard output is captured for each test because the checks on sent
 * messages read printed text.
 */
package com.ixnevik.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/** Paid buys and more games, through a shadow of EgamePay that lies in the tests alone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowedPayTest.ShadowEgamePay.class)
public class ShadowedPayTest {
	@Implements(EgamePay.class)
	public static class ShadowEgamePay {
		/**
		 * Static and set only by pay. No resetter clears it, so a value can carry over from an
		 * earlier test unless the test clears it itself.
		 */
		static Map<String, String> asked;
		static Activity moreGameOf;

		@Implementation
		public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
			asked = params;
			// Success is reported synchronously inside pay, before the game's call returns.
			listener.paySuccess(params);
		}

		@Implementation
		public static void moreGame(Activity activity) {
			moreGameOf = activity;
		}
	}

	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Activity activity;

	@Before
	public void launch() throws Exception {
		// Autoflush puts every println in the buffer before a test reads it. The stream is set
		// before start so that output from the launch is caught as well.
		System.setOut(new PrintStream(printed, true));
		activity = Launch.start();
	}

	@After
	public void restore() {
		// Puts the real stream back so that later test classes print normally.
		System.setOut(stdout);
	}

	@Test
	public void paidBuySendsTheCodesAmountAndShowsSuccess() {
		// Pay code 005 must map to goods type 5000, and ISFORM 0 is passed through as isFOrM.
		assertEquals("道具TOOL2支付成功", shadowOf(Launch.step(activity, "005:0")).getMessage().toString());
		assertTrue(printed.toString().contains("sendMessage goodsType=5000 isFOrM=0"));
	}

	@Test
	public void secondRequestWithin2000msSendsNothing() {
		Launch.step(activity, "003:1");
		// Clearing asked after the first buy means any non-null value afterwards can only come
		// from the second buy.
		ShadowEgamePay.asked = null;
		Launch.step(activity, "001:1");
		assertNull(ShadowEgamePay.asked);
	}

	@Test
	public void unknownCodePaysWithNoAliasAndSendsNothing() {
		Launch.step(activity, "009:1");
		// asked must be non-null here, or get throws NullPointerException. This means pay was
		// still called, only without an alias.
		assertNull(ShadowEgamePay.asked.get("toolsAlias"));
		assertFalse(printed.toString().contains("sendMessage"));
	}

	@Test
	public void negativeOpensMoreGamesAndLeavesProcessAlive() {
		Launch.step(activity, "back");
		Launch.step(activity, "negative");
		// assertSame checks that the launched activity itself was passed, not just one of the same
		// class.
		assertSame(activity, ShadowEgamePay.moreGameOf);
		// Unlike the positive button in DiamondTest, the negative button must leave the process
		// alive.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}
}
