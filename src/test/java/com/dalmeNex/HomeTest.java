package com.dalmeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home's rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void ratingPromptComesOnTheFifthLaunchAndRateOpensTheStore() {
		for (int launch = 1; launch < 5; launch++) {
			App.launch();
			assertNull(ShadowDialog.getLatestDialog());
		}
		Activity home = App.launch();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.findViewById(R.id.btn_rateapp).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals("market://details?id=com.dalmeNex", store.getDataString());
	}

	@Test
	public void leaveMeAloneEndsThePromptAndRemindMeLaterStartsTheCountAgain() {
		for (int launch = 1; launch < 5; launch++) {
			App.launch();
		}
		App.launch();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_remind_me_later).performClick();
		ShadowDialog.reset();
		for (int launch = 1; launch < 5; launch++) {
			App.launch();
			assertNull(ShadowDialog.getLatestDialog());
		}
		App.launch();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_leave_me_alone).performClick();
		ShadowDialog.reset();
		for (int launch = 1; launch < 7; launch++) {
			App.launch();
		}
		assertNull(ShadowDialog.getLatestDialog());
	}
}
