/*
 * Tests the passcode screens reached through Home, Options and Passcode, and the lock they keep in
 * the preference keys "lock" and "pass". Codes are typed by tapping keypad buttons, and each
 * started screen is followed with App. Where the lock depends on a return from the background,
 * lifecycles are driven by hand through controllers. Delete-all is tested without the lock, where
 * the dialog's answer acts at once, and with it, where rows stay until Password_check answers.
 */
package com.dalmeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dalmeNex.database.DBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Options' passcode screens and the lock they keep. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
	SharedPreferences prefs;

	@Before
	public void setUp() {
		// Tests write "lock" and "pass" here before launching in order to start locked.
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void type(Activity keypad, String code) {
		for (char digit : code.toCharArray()) {
			// digit - '0' turns a character into its keypad index: '7' gives 7, so DIGITS[7],
			// which is R.id.btn_7, is tapped. App.tap idles after each digit, and the fourth digit
			// completes the code.
			App.tap(keypad, Password_check.DIGITS[digit - '0']);
		}
	}

	static String prompt(Activity keypad) {
		return ((TextView) keypad.findViewById(R.id.txt_psd)).getText().toString();
	}

	static void addFear(String name) {
		DBAdapter dba = new DBAdapter(RuntimeEnvironment.getApplication());
		dba.open();
		dba.insert_fear_name("tbl_fear", name);
		dba.close();
	}

	static int fears() {
		return new DBAdapter(RuntimeEnvironment.getApplication()).get_fear().getCount();
	}

	/** Home > Options > Passcode. */
	static Activity passcodeScreen() {
		Activity options = App.tapAndFollow(App.launch(), R.id.btn_options);
		return App.tapAndFollow(options, R.id.btn_passcode);
	}

	@Test
	public void setPasscodeAskingTwice() {
		Activity create = App.tapAndFollow(passcodeScreen(), R.id.txt_set_vault);
		assertTrue(create instanceof Create_Passcode);
		type(create, "1234");
		// The first four digits only hold the candidate; nothing is saved until the same code is
		// typed again.
		assertFalse(prefs.getBoolean("lock", false));
		type(create, "1234");
		assertTrue(prefs.getBoolean("lock", false));
		assertEquals("1234", prefs.getString("pass", null));
		assertTrue(create.isFinishing());
		// Once both codes match, Create_Passcode returns to a new Passcode screen.
		assertTrue(App.follow(create) instanceof Passcode);
	}

	@Test
	public void differentConfirmationIsRefusedAndStartsOver() {
		Activity create = App.tapAndFollow(passcodeScreen(), R.id.txt_set_vault);
		type(create, "1234");
		type(create, "4321");
		assertFalse(prefs.getBoolean("lock", false));
		// A mismatch keeps the screen open and drops the first code, so 5555 typed twice is a
		// fresh attempt that gets stored.
		assertFalse(create.isFinishing());
		type(create, "5555");
		type(create, "5555");
		assertEquals("5555", prefs.getString("pass", null));
	}

	@Test
	public void changePasscodeAsksForTheOldOneFirst() {
		prefs.edit().putBoolean("lock", true).putString("pass", "1111").commit();
		// With "lock" on, the launch ends on Password_check instead of Home; the right code then
		// opens the Home followed below.
		Activity lock = App.launch();
		type(lock, "1111");
		Activity passcode = App.tapAndFollow(App.tapAndFollow(App.follow(lock), R.id.btn_options),
				R.id.btn_passcode);
		Activity confirm = App.tapAndFollow(passcode, R.id.txt_set_vault);
		type(confirm, "2222");
		assertFalse(confirm.isFinishing());
		type(confirm, "1111");
		// The right old code makes Confirm_password start Create_Passcode, which is its change
		// path.
		Activity create = App.follow(confirm);
		type(create, "3333");
		type(create, "3333");
		assertEquals("3333", prefs.getString("pass", null));
	}

	@Test
	public void turnOffIsOfferedOnlyWhileLocked() {
		Activity passcode = passcodeScreen();
		assertFalse(passcode.findViewById(R.id.txt_set_vault_off).isClickable());
		Activity create = App.tapAndFollow(passcode, R.id.txt_set_vault);
		type(create, "1111");
		type(create, "1111");

		// Passcode is created again after the code is set, and it now offers turn-off.
		Activity locked = App.follow(create);
		assertTrue(locked.findViewById(R.id.txt_set_vault_off).isClickable());
		Activity confirm = App.tapAndFollow(locked, R.id.txt_set_vault_off);
		type(confirm, "1111");
		// The right code on the turn-off path writes "lock" false; the true default would fail if
		// the key were missing.
		assertFalse(prefs.getBoolean("lock", true));
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void lockedLaunchRefusesAWrongCodeAndOpensHomeOnTheRightOne() {
		prefs.edit().putBoolean("lock", true).putString("pass", "2468").commit();
		Activity lock = App.launch();
		assertTrue(lock instanceof Password_check);
		type(lock, "1357");
		assertFalse(lock.isFinishing());
		// isPassword has replaced the prompt with its wrong-code warning.
		assertTrue(prompt(lock).startsWith("Wrong"));
		type(lock, "2468");
		assertTrue(lock.isFinishing());
		// After the launch the lock screen is the task root, so the right code starts Home before
		// it finishes.
		assertTrue(App.follow(lock) instanceof Home);
	}

	@Test
	public void screenBackFromTheBackgroundAsksForTheCode() {
		prefs.edit().putBoolean("lock", true).putString("pass", "2468").commit();
		ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
		// With the lock on, Home finishes on restart and starts Password_check.
		home.pause().stop().restart();
		assertTrue(home.get().isFinishing());
		assertTrue(App.follow(home.get()) instanceof Password_check);
	}

	@Test
	public void deleteAllEmptiesTheInventoriesAfterTheWarning() {
		Activity options = App.tapAndFollow(App.launch(), R.id.btn_options);
		addFear("Heights");
		App.tap(options, R.id.btn_delete_all);
		App.dialogButton(DialogInterface.BUTTON_POSITIVE); // NO
		assertEquals(1, fears());
		App.tap(options, R.id.btn_delete_all);
		App.dialogButton(DialogInterface.BUTTON_NEGATIVE); // YES
		assertEquals(0, fears());
	}

	@Test
	public void deleteAllWithTheLockOnWaitsForTheRightCode() {
		prefs.edit().putBoolean("lock", true).putString("pass", "2468").commit();
		Activity lock = App.launch();
		type(lock, "2468");
		Activity home = App.follow(lock);
		App.tap(home, R.id.btn_options);
		// A controller builds Options from Home's intent, so its stop, restart and result delivery
		// can be ordered by hand.
		ActivityController<? extends Activity> options = App.controller(shadowOf(home).getNextStartedActivity());
		addFear("Heights");
		App.tap(options.get(), R.id.btn_delete_all);
		App.dialogButton(DialogInterface.BUTTON_NEGATIVE);
		// Yes with the lock on deletes nothing yet; Options asks for the code first.
		assertEquals(1, fears());

		// The request that Options started for a result, which the test then opens itself.
		Intent ask = shadowOf(options.get()).getNextStartedActivityForResult().intent;
		options.pause().stop();
		Activity check = App.start(ask);
		type(check, "2468");
		// The right code answers RESULT_OK with data that carries "isdelete".
		assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
		// Options comes back as Android brings it back: restarted first, then handed the result.
		options.restart();
		shadowOf(options.get()).receiveResult(ask, Activity.RESULT_OK, shadowOf(check).getResultIntent());
		options.resume();
		// The rows go only once the result has arrived.
		assertEquals(0, fears());
		assertFalse(options.get().isFinishing());
		// Back from elsewhere later, the code is asked for again.
		options.pause().stop().restart();
		assertTrue(options.get().isFinishing());
	}

	@Test
	public void shareOpensTheStorePageAndTellAFriendSendsTheLink() {
		Activity options = App.tapAndFollow(App.launch(), R.id.btn_options);
		App.tap(options, R.id.btn_share);
		Intent store = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));

		Activity again = App.tapAndFollow(App.launch(), R.id.btn_options);
		App.tap(again, R.id.btn_tell_a_frds);
		Intent send = shadowOf(again).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.app-maker.example/index.html"));
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
