/*
 * Shared harness for the test classes. start builds the launcher activity as the system would, and
 * content and keepsScreenOn read back what it shows. step turns one text command into a key press,
 * a dialog click or a buy, then drains the main looper before the dialog is read. The launch test
 * chains steps given by -Dplay, for example -Dplay=back,positive, and prints each result. The
 * other test classes call these static helpers directly.
 */
package com.ixnevik.diamond;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start, as README says: starts the application and the manifest's launcher activity as
 * Android does, prints what shows, then does the steps of -Dplay in order.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		Activity activity = start();
		System.out.println(activity.getApplication() + " started " + activity + ", showing " + content(activity) + "; keep screen on: " + keepsScreenOn(activity));
		// An unset property gives "", which splits to [""], and the isEmpty check skips it.
		// Doubled commas give empty entries that are skipped the same way.
		for (String step : System.getProperty("play", "").split(",")) {
			if (!step.isEmpty()) {
				AlertDialog dialog = step(activity, step);
				System.out.println("> " + step + ": dialog " + (dialog == null ? "none" : shadowOf(dialog).getTitle()
						+ " / " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
						+ "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]")
						+ "; process killed: " + ShadowProcess.wasKilled(Process.myPid()));
			}
		}
	}

	/** Starts the activity that the package manager gives as the package's launcher, with no earlier buy. */
	static Activity start() throws Exception {
		// touchTime is static, so it survives from test to test in one JVM. Setting it to 0 makes
		// each start act as if nothing was bought before, which the 2000 ms test in
		// ShadowedPayTest relies on.
		Diamond.touchTime = 0;
		Context context = RuntimeEnvironment.getApplication();
		// This is null if the manifest declares no launcher activity, and the next line then
		// throws NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup runs create, start, postCreate, resume and visible, so the content view is
		// attached and resumed before any test step.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	/** The view that the activity set as its content. */
	static View content(Activity activity) {
		// Child 0 of the content frame is the view given to setContentView. The result is null if
		// none was set.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static boolean keepsScreenOn(Activity activity) {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	/**
	 * Does one step: PAYCODE:ISFORM buys as the game's buy button does, back sends the Back key,
	 * positive and negative click that button of the dialog that shows. Returns the dialog that
	 * shows then, or null.
	 */
	static AlertDialog step(Activity activity, String step) {
		if (step.equals("back")) {
			// Both halves are sent, so the step works whether the activity acts on key down or on
			// key up.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (step.equals("positive") || step.equals("negative")) {
			// This throws NullPointerException if no dialog has been shown yet. It clicks the
			// latest dialog even if that one was already dismissed.
			ShadowAlertDialog.getLatestAlertDialog().getButton(step.equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		} else {
			String[] buy = step.split(":");
			// For example, "005:0" gives code "005" and ISFORM 0. A step with no colon throws
			// ArrayIndexOutOfBoundsException, and a non-number after the colon throws
			// NumberFormatException.
			Diamond.goChongZhi(buy[0], Integer.parseInt(buy[1]));
		}
		// This runs work posted to the main thread, such as a dialog shown through a handler,
		// before the latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog from an earlier step gives null, not a stale result.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}
}
