/*
 * Runs the launcher activity under Robolectric with the billing stub left in place, so every buy
 * is answered as failed. Each test gets a fresh activity from Launch.start in the @Before method.
 * It then acts through Launch.step and checks the dialog that step returns or the process state
 * that Robolectric records.
 */
package com.ixnevik.diamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Process;

import com.ixnevik.diamond.egame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/** Launch, the unpaid buy and the Back key's exit dialog, with the billing stand-in as it is. */
@RunWith(RobolectricTestRunner.class)
public class DiamondTest {
	private Activity activity;

	@Before
	public void launch() throws Exception {
		activity = Launch.start();
	}

	@Test
	public void launchShowsGlViewWithScreenKeptOn() {
		assertTrue(activity.getApplication() instanceof CCAplication);
		// Shown: the view that onCreateView made, with its 8-bit stencil.
		Object chooser = ReflectionHelpers.getField(Launch.content(activity), "mEGLConfigChooser");
		// Private fields of GLSurfaceView and its config chooser are read by reflection. This
		// check breaks if those internal field names change.
		assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
		assertTrue(Launch.keepsScreenOn(activity));
	}

	@Test
	public void unpaidBuyShowsFailure() {
		// "003:1" is split by Launch.step into pay code 003 and ISFORM 1. The stub answers with
		// payFailed, so a failure dialog is expected.
		AlertDialog dialog = Launch.step(activity, "003:1");
		assertEquals("请求", shadowOf(dialog).getTitle().toString());
		// Only the prefix is compared, which leaves out whatever error code follows the colon.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("道具TOOL2支付失败 错误代码:"));
	}

	@Test
	public void backShowsExitDialogAndKeepsRunning() {
		AlertDialog dialog = Launch.step(activity, "back");
		assertEquals(activity.getText(R.string.dialog_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getText(R.string.dialog_message), shadowOf(dialog).getMessage());
		assertEquals(activity.getText(R.string.dialog_positive), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals(activity.getText(R.string.dialog_negative), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// Back only asks, so the activity must not be finishing until a button is chosen.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void positiveExitsTheProcess() {
		Launch.step(activity, "back");
		Launch.step(activity, "positive");
		// ShadowProcess records the kill instead of ending the JVM, so this assertion still runs.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
