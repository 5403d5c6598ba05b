/*
 * Counts launches through App.launch to test Home's rating dialog. It is absent on launches one to
 * four and shown on the fifth, and the button pressed decides whether it comes back.
 */
package com.dalmeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home's rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/** Four launches show no prompt; the fifth shows it, and its Home is returned. */
	private static Activity fifthLaunch() {
		for (int launch = 1; launch < 5; launch++) {
			App.launch();
			assertNull(ShadowDialog.getLatestDialog());
		}
		Activity home = App.launch();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		return home;
	}

	private static void press(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// Clears Robolectric's record of dialogs, so the next getLatestDialog is null unless a
		// later launch shows one.
		ShadowDialog.reset();
	}

	@Test
	public void ratingPromptComesOnTheFifthLaunchAndRateOpensTheStoreAndEndsThePrompt() {
		Activity home = fifthLaunch();
		press(R.id.btn_rateapp);
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals("market://details?id=com.dalmeNex", store.getDataString());
		App.launch();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void leaveMeAloneEndsThePromptAndRemindMeLaterStartsTheCountAgain() {
		fifthLaunch();
		press(R.id.btn_remind_me_later);
		// Remind me later restarts the count: four more quiet launches, then the dialog again on
		// the fifth.
		fifthLaunch();
		press(R.id.btn_leave_me_alone);
		// Six launches after Leave me alone, none shows the dialog.
		for (int launch = 1; launch < 7; launch++) {
			App.launch();
		}
		assertNull(ShadowDialog.getLatestDialog());
	}
}
