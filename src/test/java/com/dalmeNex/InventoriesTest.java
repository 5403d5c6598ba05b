/*
 * Drives the Resentments, Fear and Sex conduct screens opened from Home and reads back what they
 * store. Each test adds an entry through the add dialog, opens locked columns, taps plus marks to
 * show panels, types into fields and ticks labels. It then compares the row from stored with the
 * expected strings. A column never touched stays empty, while one ticked and then cleared holds
 * "0".
 */
package com.dalmeNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmeNex.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The Resentments, Fear and Sex conduct inventories, each opened from Home on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class InventoriesTest {
	/**
	 * The app's own default preferences, so the test can read lock keys such as sex_lock_2 and
	 * switch the passcode lock on.
	 */
	private final SharedPreferences prefs = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void resentmentThroughHome() {
		Activity screen = App.tapAndFollow(App.launch(), R.id.btn_resentments);
		add(screen, "  my boss ");
		// The name is stored trimmed and with its first letter capitalised: "  my boss " becomes
		// "My boss".
		assertEquals("My boss", text(screen, R.id.txt_name));
		// Columns 2 to 4 start locked, and a lock tap must open each one before its plus mark
		// shows a panel.
		unlock(screen, R.id.lnr_2_lock, R.id.lnr_3_lock, R.id.lnr_4_lock);
		tap(screen, R.id.txt_2_plus);
		type(screen, R.id.edt_fault, "he didn't listen");
		tap(screen, R.id.txt_3_plus);
		tick(screen, R.id.lnr_3_fault, 1);
		tick(screen, R.id.lnr_4_fault, 2);
		tap(screen, R.id.txt_4_plus);
		tick(screen, R.id.lnr_instead1, 1);
		tick(screen, R.id.lnr_instead2, 0);
		rename(screen, "My boss's wife");
		// Fifteen columns after the id: index 0 is the renamed name, index 1 is the typed fault,
		// and there is one "1" for each of the four ticks. Untouched columns stay empty, not "0".
		assertArrayEquals(new String[] { "My boss's wife", "he didn't listen", "", "1", "", "", "", "", "1", "",
				"1", "1", "", "", "" }, stored(screen));
		delete(screen);
	}

	@Test
	public void fearThroughHome() {
		Activity screen = App.tapAndFollow(App.launch(), R.id.btn_fear);
		add(screen, "spiders");
		unlock(screen, R.id.lnr_2_lock, R.id.lnr_3_lock);
		tap(screen, R.id.txt_2_plus);
		type(screen, R.id.edt_why, "they bite");
		tap(screen, R.id.txt_3_plus);
		tick(screen, R.id.lnr_3_why, 0);
		tick(screen, R.id.lnr_3_affcect, 1);
		rename(screen, "Spiders' webs");
		// Nine columns after the id: the name, the typed reason at index 1, and a "1" for each of
		// the two ticks.
		assertArrayEquals(new String[] { "Spiders' webs", "they bite", "1", "", "", "", "", "1", "" },
				stored(screen));
		delete(screen);
	}

	@Test
	public void sexConductThroughHome() {
		Activity screen = App.tapAndFollow(App.launch(), R.id.btn_sexucal);
		add(screen, "pat");
		unlock(screen, R.id.lnr_2_lock, R.id.lnr_3_lock);
		tap(screen, R.id.txt_2_plus);
		tick(screen, R.id.lnr_3_selfish, 1);
		tick(screen, R.id.lnr_4_selfish, 0);
		tick(screen, R.id.lnr_3_jealousy, 1);
		tick(screen, R.id.lnr_4_jealousy, 0);
		tap(screen, R.id.txt_3_plus);
		type(screen, R.id.edt_fault, "not honest");
		rename(screen, "Pat's friend");
		// The four ticks fill indexes 2, 3, 5 and 6, and the typed fault lands at index 7.
		assertArrayEquals(new String[] { "Pat's friend", "", "1", "1", "", "1", "1", "not honest", "" },
				stored(screen));
		delete(screen);
	}

	@Test
	public void blankNameAddsNothing() {
		Activity home = App.launch();
		for (int button : new int[] { R.id.btn_resentments, R.id.btn_fear, R.id.btn_sexucal }) {
			Activity screen = App.tapAndFollow(home, button);
			add(screen, "   ");
			// A name of three spaces adds no entry to the list and no row with id 1, on each of
			// the three screens.
			assertEquals(0, ((ViewGroup) screen.findViewById(list(screen))).getChildCount());
			assertNull(stored(screen));
		}
	}

	/** Each of the five text fields shows its prompt before the stored text, and only what follows is stored. */
	@Test
	public void promptIsShownButNeverStored() {
		Activity home = App.launch();
		Activity screen = App.tapAndFollow(home, R.id.btn_resentments);
		add(screen, "A");
		// Resentment's fault field is stored column 1 and its instead field column 14, the last
		// one.
		keepsPrompt(screen, R.id.lnr_2_lock, R.id.txt_2_plus, R.id.edt_fault, 1,
				"Why am I angry? I am resentful because: ");
		keepsPrompt(screen, R.id.lnr_4_lock, R.id.txt_4_plus, R.id.edt_instead, 14,
				"Where was I to blame? Put out of mind the wrongs others had done, and look for my own mistakes."
						+ " The exact nature of my wrong was that I: ");
		screen = App.tapAndFollow(home, R.id.btn_fear);
		add(screen, "A");
		keepsPrompt(screen, R.id.lnr_2_lock, R.id.txt_2_plus, R.id.edt_why, 1,
				"Why am I afraid? I am afraid because: ");
		screen = App.tapAndFollow(home, R.id.btn_sexucal);
		add(screen, "A");
		// On the sex conduct screen the fault and instead fields sit in columns 7 and 8.
		keepsPrompt(screen, R.id.lnr_3_lock, R.id.txt_3_plus, R.id.edt_fault, 7, "How was I at fault? I was: ");
		keepsPrompt(screen, R.id.lnr_4_lock, R.id.txt_4_plus, R.id.edt_instead, 8,
				"What should I have done instead? To: ");
	}

	@Test
	public void tickTogglesBetweenOneAndZero() {
		Activity screen = App.tapAndFollow(App.launch(), R.id.btn_resentments);
		add(screen, "A");
		unlock(screen, R.id.lnr_3_lock);
		tap(screen, R.id.txt_3_plus);
		tick(screen, R.id.lnr_4_fault, 0);
		// Index 6 belongs to the first label of lnr_4_fault: the first tap stores "1" and the
		// second "0".
		assertEquals("1", stored(screen)[6]);
		tick(screen, R.id.lnr_4_fault, 0);
		assertEquals("0", stored(screen)[6]);
	}

	@Test
	public void lockingColumnClosesItsPanel() {
		Activity screen = App.tapAndFollow(App.launch(), R.id.btn_sexucal);
		add(screen, "A");
		unlock(screen, R.id.lnr_2_lock);
		tap(screen, R.id.txt_2_plus);
		assertEquals(View.VISIBLE, find(screen, R.id.lnr_cause).getVisibility());
		App.tap(screen, R.id.lnr_2_lock);
		// Locking again hides the open panel and writes false under sex_lock_2. The true default
		// makes the check fail if the key is missing.
		assertEquals(View.GONE, find(screen, R.id.lnr_cause).getVisibility());
		assertFalse(prefs.getBoolean("sex_lock_2", true));
		App.tap(screen, R.id.lnr_2_lock);
		// Unlocking does not reopen the panel; that takes another tap on the plus mark.
		assertEquals(View.GONE, find(screen, R.id.lnr_cause).getVisibility());
	}

	@Test
	public void unlockedColumnStaysOpenUntilNextLaunch() {
		Activity home = App.launch();
		Activity screen = App.tapAndFollow(home, R.id.btn_fear);
		add(screen, "A");
		unlock(screen, R.id.lnr_2_lock);
		App.tap(screen, R.id.lnr_back);
		// Back to Home and in again within the same launch, column 2 is still unlocked, and the
		// plus mark shows edt_why without another lock tap.
		screen = App.tapAndFollow(home, R.id.btn_fear);
		tap(screen, R.id.txt_2_plus);
		assertEquals(View.VISIBLE, find(screen, R.id.edt_why).getVisibility());
		// A new App.launch resets Share's static fields as a fresh process would, and the same
		// plus tap now leaves edt_why hidden.
		screen = App.tapAndFollow(App.launch(), R.id.btn_fear);
		tap(screen, R.id.txt_2_plus);
		assertEquals(View.GONE, find(screen, R.id.edt_why).getVisibility());
	}

	/** With the passcode lock on, a return from Help skips the lock screen; the next return asks for it. */
	@Test
	public void helpAndBackWithoutTheLockScreen() {
		Activity home = App.launch();
		// The lock is switched on after Home is already open, so this launch itself shows no lock
		// screen.
		prefs.edit().putBoolean("lock", true).putString("pass", "1234").commit();
		for (int button : new int[] { R.id.btn_resentments, R.id.btn_fear, R.id.btn_sexucal }) {
			App.tap(home, button);
			Intent intent = shadowOf(home).getNextStartedActivity();
			ActivityController<? extends Activity> screen = App.controller(intent);
			App.tap(screen.get(), R.id.lnr_help);
			App.tap(App.follow(screen.get()), R.id.lnr_back);
			// A null next activity means this return, the first after Help, started no lock
			// screen.
			screen.pause().stop().restart().resume();
			assertNull(shadowOf(screen.get()).getNextStartedActivity());
			// The second return, with no Help visit before it, starts Password_check.
			screen.pause().stop().restart().resume();
			assertEquals(Password_check.class.getName(),
					shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** Opens the field's column, types "a", closes and reopens it, types "b", and reads the field and the database. */
	private static void keepsPrompt(Activity screen, int lock, int mark, int field, int column, String prompt) {
		unlock(screen, lock);
		tap(screen, mark);
		type(screen, field, "a");
		tap(screen, mark);
		tap(screen, mark);
		type(screen, field, "b");
		assertEquals(prompt + "ab", text(screen, field));
		assertEquals("ab", stored(screen)[column]);
	}

	/** Adds an entry through the add button's dialog. */
	private static void add(Activity screen, String name) {
		App.tap(screen, screen instanceof Fear ? R.id.btn_add_fear : R.id.btn_add);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		// The positive button submits whatever the dialog's EditText holds, blank text included.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void unlock(Activity screen, int... locks) {
		for (int lock : locks) {
			App.tap(screen, lock);
		}
	}

	/** The view with this id in the first entry of the list, which every change rebuilds. */
	private static View find(Activity screen, int id) {
		// Always child 0, because each test works on a single entry, the one stored with id 1.
		return ((ViewGroup) screen.findViewById(list(screen))).getChildAt(0).findViewById(id);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) find(screen, id)).getText().toString();
	}

	private static void tap(Activity screen, int id) {
		find(screen, id).performClick();
		idle();
	}

	/** Taps the tick box of the i-th label in one of the first entry's tick lists. */
	private static void tick(Activity screen, int tickList, int i) {
		((ViewGroup) find(screen, tickList)).getChildAt(i).findViewById(R.id.lnr_right).performClick();
		idle();
	}

	/** Taps the field, then types after what it holds. */
	private static void type(Activity screen, int field, String text) {
		EditText edit = (EditText) find(screen, field);
		// The click comes first, as a user's tap would, and the text is then appended after
		// whatever the field already shows, prompt included.
		edit.performClick();
		edit.getText().append(text);
	}

	private static void rename(Activity screen, String name) {
		tap(screen, R.id.txt_name);
		EditText edit = (EditText) find(screen, R.id.edt_name);
		// Each of the three renamed values holds an apostrophe, and stored must read it back
		// unchanged.
		edit.setText(name);
		edit.onEditorAction(EditorInfo.IME_ACTION_NEXT); // comes with no key event, and saves nothing
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
	}

	/** Long-presses the entry: No keeps it, Yes deletes it from the list and the database. */
	private static void delete(Activity screen) {
		answer(screen, DialogInterface.BUTTON_NEGATIVE);
		assertNotNull(stored(screen));
		answer(screen, DialogInterface.BUTTON_POSITIVE);
		assertNull(stored(screen));
		assertEquals(0, ((ViewGroup) screen.findViewById(list(screen))).getChildCount());
	}

	private static void answer(Activity screen, int button) {
		find(screen, R.id.txt_name).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	private static int list(Activity screen) {
		return screen instanceof Resentments ? R.id.lnr_resenment_records
				: screen instanceof Fear ? R.id.lnr_fear_records : R.id.lnr_sexual_records;
	}

	/** The screen's first entry (id 1 in the bundled, empty database) as stored, without its id; null if none. */
	private static String[] stored(Activity screen) {
		String table = screen instanceof Resentments ? "tbl_resentments"
				: screen instanceof Fear ? "tbl_fear" : "tbl_sexual";
		DBAdapter dba = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		Cursor cursor = dba.select_id(table, "1");
		try {
			if (cursor.getCount() == 0) {
				return null;
			}
			String[] row = new String[cursor.getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = cursor.getString(i);
			}
			// Column 0, the id, is dropped so that index 0 is the name: a 16-column resentment row
			// gives the 15 strings the tests compare.
			return Arrays.copyOfRange(row, 1, row.length);
		} finally {
			cursor.close();
			dba.close();
		}
	}

	private static void idle() {
		// Runs everything queued on the main looper, so work posted by a click is done before the
		// next read.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
