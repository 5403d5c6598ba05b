/*
 * Drives the Reminder screen through Robolectric the way a user reaches it, Home then Options then
 * Reminder, and checks what it shows and what AlarmManager receives. open builds the screen from
 * the intent Options starts, pick goes to Reminder_Attr and back, setTime turns the wheels, and
 * leave taps back and stops the activity before assertAlarm reads the scheduled alarm. Values
 * stored on one visit show again when a later open in the same test reaches Reminder from the
 * Options screen leave returned. The notification test skips the screens and hands stored
 * preferences straight to MyBroadcastReceiver and MyAlarmService.
 */
package com.dalmeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmeNex.push.MyAlarmService;
import com.dalmeNex.push.MyBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import kankan.wheel.widget.WheelView;

/** Options > Reminder: the time wheels, repeat, label and sound, the alarm and its notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	@Test
	public void chosenRepeatLabelAndSoundShowOnReminder() {
		Activity reminder = open(null).get();
		// pick returns the choice ticked before its tap, so these asserts check the defaults,
		// Never and alarm, as well as making the switch.
		assertEquals("Never", pick(reminder, R.id.lnr_rem_repeat, R.id.lnr_repeat, "Every Week"));
		assertEquals("alarm", pick(reminder, R.id.lnr_rem_sound, R.id.lnr_sound, "breeze"));
		// List 0 makes pick type the label instead of tapping a row; it then returns null, which
		// is ignored here.
		pick(reminder, R.id.lnr_rem_label, 0, "Call my sponsor");
		String screen = App.screen(reminder);
		assertTrue(screen, screen.contains("Every Week\n") && screen.contains("breeze\n")
				&& screen.contains("Call my sponsor\n"));
	}

	@Test
	public void changedTimeWithEveryDaySchedulesTheAlarmDaily() {
		ActivityController<Reminder> reminder = open(null);
		// The wheels start at 10 00 PM; setTime then moves them to 8:15 AM (hour item 7, minute
		// item 15, AM item 0).
		assertEquals("10 00 PM", wheels(reminder.get()));
		pick(reminder.get(), R.id.lnr_rem_repeat, R.id.lnr_repeat, "Every Day");
		setTime(reminder.get(), 8, 15, 0);
		// The alarm is read only after back, pause and stop, so the screen may schedule it at any
		// of those steps.
		leave(reminder);
		assertAlarm(8, 15, 1);
	}

	@Test
	public void alarmBroadcastPostsTheNotificationWithLabelAndSound() {
		Application app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so both values are stored before the receiver and service
		// run.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("label", "Call my sponsor")
				.putString("sound", "ringing bell").commit();
		new MyBroadcastReceiver().onReceive(app, new Intent(app, MyBroadcastReceiver.class));
		// The receiver only starts MyAlarmService; the test builds that service from the same
		// intent and runs one start command to post the notification.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MyAlarmService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(MyAlarmService.class, started).create().startCommand(0, 1);
		Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("4th Step", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Call my sponsor", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The stored sound name "ringing bell" must become the raw resource ringing_bell in the
		// app's package.
		assertEquals(Uri.parse("android.resource://com.dalmeNex/" + R.raw.ringing_bell), posted.sound);
	}

	/** "12" PM is noon, shown again on return; a time already past today goes to tomorrow. */
	@Test
	public void twelveOClockAndAPassedTimeAreScheduledAsShown() {
		ActivityController<Reminder> reminder = open(null);
		pick(reminder.get(), R.id.lnr_rem_repeat, R.id.lnr_repeat, "Every Day");
		// Hour item 11 with PM must give hour of day 12, not 0 or 24.
		setTime(reminder.get(), 12, 30, 1);
		Activity options = leave(reminder);
		assertAlarm(12, 30, 1);
		reminder = open(options);
		assertEquals("12 30 PM", wheels(reminder.get()));
		// Whether 1:30 AM is still ahead today or has passed, assertAlarm requires the trigger to
		// lie within one day ahead, so a passed time must move to tomorrow.
		setTime(reminder.get(), 1, 30, 0);
		leave(reminder);
		assertAlarm(1, 30, 1);
	}

	/** Each repeat choice gives its interval in days (a month as long as this one); Never schedules nothing. */
	@Test
	public void eachRepeatSchedulesItsIntervalAndNeverNothing() {
		Calendar now = Calendar.getInstance();
		String[] repeats = { "Never", "Every Week", "Every 2 Weeks", "Every Month", "Every Year" };
		// Month and year lengths come from today's calendar, so in a 30-day month Every Month
		// expects 30 × INTERVAL_DAY, and in a leap year Every Year expects 366 days.
		int[] days = { 0, 7, 14, now.getActualMaximum(Calendar.DAY_OF_MONTH),
				now.getActualMaximum(Calendar.DAY_OF_YEAR) };
		Activity options = null;
		for (int i = 0; i < repeats.length; i++) {
			// Each pass but the first reopens Reminder from the Options screen the previous leave
			// returned, so stored values carry over.
			ActivityController<Reminder> reminder = open(options);
			if (i == 2) {
				assertEquals("9 02 AM", wheels(reminder.get())); // the weekly alarm's time was stored
			}
			pick(reminder.get(), R.id.lnr_rem_repeat, R.id.lnr_repeat, repeats[i]);
			// Minute i + 1 gives each pass its own time, e.g. 9:02 AM for Every Week, which the
			// Every 2 Weeks pass reads back from the wheels.
			setTime(reminder.get(), 9, i + 1, 0);
			options = leave(reminder);
			if (i == 0) {
				assertTrue(alarms().getScheduledAlarms().isEmpty());
			} else {
				assertAlarm(9, i + 1, days[i]);
			}
		}
	}

	/** Home > Options > Reminder, or Reminder from the given Options screen; kept in a controller so it can be left. */
	private static ActivityController<Reminder> open(Activity options) {
		if (options == null) {
			Activity home = App.launch();
			App.tap(home, R.id.btn_options);
			options = App.follow(home);
		}
		App.tap(options, R.id.btn_reminder);
		// setup takes the activity through create, start and resume with the intent Options
		// started, so Reminder sees whatever that intent carries.
		return Robolectric.buildActivity(Reminder.class, shadowOf(options).getNextStartedActivity()).setup();
	}

	/** Back from Reminder, which stops it; returns the Options screen it opens. */
	private static Activity leave(ActivityController<Reminder> reminder) {
		App.tap(reminder.get(), R.id.lnr_back);
		reminder.pause().stop();
		// App.follow is given Reminder, which started Options when back was tapped.
		return App.follow(reminder.get());
	}

	/**
	 * Opens Reminder_Attr from a Reminder row, types the label (list 0) or taps the named choice, goes back and
	 * returns to Reminder; gives the choice that was ticked before.
	 */
	private static String pick(Activity reminder, int row, int list, String choice) {
		App.tap(reminder, row);
		Activity attr = App.follow(reminder);
		String before = null;
		if (list == 0) {
			((EditText) attr.findViewById(R.id.et_remattr_label)).setText(choice);
		} else {
			// Read before the tap so callers can check the default choice.
			before = ticked(attr, list);
			for (int i = 0; i < ((ViewGroup) attr.findViewById(list)).getChildCount(); i++) {
				ViewGroup rowView = (ViewGroup) ((ViewGroup) attr.findViewById(list)).getChildAt(i);
				if (choice.equals(((TextView) rowView.findViewById(R.id.tv_name)).getText().toString())) {
					rowView.performClick();
					break;
				}
			}
			// ticked joins every ticked name, so this holds only when the chosen row alone is
			// ticked; a choice missing from the list also fails here.
			assertEquals(choice, ticked(attr, list));
		}
		App.tap(attr, R.id.lnr_rem_arr_back);
		assertTrue(attr.isFinishing());
		// The result is delivered to Reminder by hand, canceled and without data, so the new value
		// must reach Reminder some other way than the result intent.
		shadowOf(reminder).receiveResult(new Intent(reminder, Reminder_Attr.class), Activity.RESULT_CANCELED, null);
		return before;
	}

	private static String ticked(Activity attr, int list) {
		String names = "";
		ViewGroup rows = (ViewGroup) attr.findViewById(list);
		for (int i = 0; i < rows.getChildCount(); i++) {
			// A row counts as ticked when its img_right has a background; no ticked rows give an
			// empty string.
			if (rows.getChildAt(i).findViewById(R.id.img_right).getBackground() != null) {
				names += ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText();
			}
		}
		return names;
	}

	/**
	 * Hour item 0 shows 1, so the hour is shifted down by one; pm is 0 for AM and 1 for PM, as
	 * wheels reads back.
	 */
	private static void setTime(Activity reminder, int hour, int minute, int pm) {
		((WheelView) reminder.findViewById(R.id.hour)).setCurrentItem(hour - 1);
		((WheelView) reminder.findViewById(R.id.mins)).setCurrentItem(minute);
		((WheelView) reminder.findViewById(R.id.ampm)).setCurrentItem(pm);
	}

	private static String wheels(Activity reminder) {
		return text(reminder, R.id.hour) + " " + text(reminder, R.id.mins) + " " + text(reminder, R.id.ampm);
	}

	private static CharSequence text(Activity reminder, int wheel) {
		// The stub WheelView holds only its current item's view, so this one text view is the
		// value shown.
		return ((TextView) reminder.findViewById(wheel).findViewById(R.id.text)).getText();
	}

	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	/** The one alarm scheduled: RTC_WAKEUP at hourOfDay:minute, within the interval from now, repeating every days. */
	private static void assertAlarm(int hourOfDay, int minute, int days) {
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertNotNull("no alarm scheduled", alarm);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		// Example: Every Day at 8:15 while the test runs at 9:00 gives a trigger about 23 h 15 min
		// ahead, inside the 24 h interval; a trigger at today's passed 8:15 would be negative and
		// fail.
		long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// Compared without zero padding, e.g. "9:2" for 9:02.
		assertEquals(hourOfDay + ":" + minute, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
		assertEquals(AlarmManager.INTERVAL_DAY * days, alarm.getIntervalMs());
		assertTrue("trigger " + ahead + " ms ahead", ahead > 0 && ahead <= alarm.getIntervalMs());
	}
}
