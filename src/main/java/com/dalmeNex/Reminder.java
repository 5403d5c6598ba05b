/*
 * Lets the user pick a reminder time on three wheels (hour 1-12, minute 0-59, AM/PM) and schedules
 * a broadcast to MyBroadcastReceiver through AlarmManager. onCreate loads the saved alarm time
 * from the default shared preferences, or seeds one, and sets the wheels from it. Label, repeat
 * and sound are edited in Reminder_Attr, which writes them straight to the same preferences, and
 * onActivityResult re-reads them. When the screen stops, onStop rebuilds the time from the wheels
 * and calls startAlert only if it differs from the loaded time; startAlert takes the first trigger
 * and the interval from the stored "repeat" value. The static hour, minute and am_pm fields carry
 * the picked time into getTimeInMillisInterval.
 */
package com.dalmeNex;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeNex.push.MyBroadcastReceiver;
import com.dalmeNex.share.Share;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class Reminder extends Activity implements View.OnClickListener {
	LinearLayout lnr_back, lnr_repeat, lnr_label, lnr_sound;
	TextView tv_repeat, tv_repeatval, tv_label, tv_labelval, tv_sound,
			tv_soundval;
	/**
	 * The wheels are static so the static picker helpers can assign them; onStop and startAlert
	 * read their current items.
	 */
	static WheelView hours;
	static WheelView mins;
	SharedPreferences preferences;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * Picked time in 12-hour form, shared with getTimeInMillisInterval: hour follows Calendar.HOUR
	 * (0-11, with 12 o'clock as 0) once loaded or converted, minute is 0-59, and am_pm is 0 for AM
	 * and 1 for PM.
	 */
	static int hour, minute, am_pm;
	int month, day, year;
	/**
	 * Millis last loaded or scheduled; onStop compares the time built from the wheels against it
	 * to decide whether to reschedule.
	 */
	long alarmTime;

	static WheelView ampm;
	AlarmManager alarmManager;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to refresh
	 * the matching value.
	 */
	private final int REPEAT_REQUEST = 1;
	private final int LABEL_REQUEST = 2;
	private final int SOUND_REQUEST = 3;
	Calendar alarmCalendar;
	PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reminder);
		// preferences and prefs both resolve to the default shared preferences, so a read through
		// one sees commits made through the other.
		preferences = PreferenceManager.getDefaultSharedPreferences(Reminder.this);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();

		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);
		lnr_repeat = (LinearLayout) findViewById(R.id.lnr_rem_repeat);
		lnr_repeat.setOnClickListener(this);
		lnr_label = (LinearLayout) findViewById(R.id.lnr_rem_label);
		lnr_label.setOnClickListener(this);
		lnr_sound = (LinearLayout) findViewById(R.id.lnr_rem_sound);
		lnr_sound.setOnClickListener(this);

		tv_repeat = (TextView) findViewById(R.id.tv_rem_repeat);
		tv_repeatval = (TextView) findViewById(R.id.tv_rem_repeatval);
		tv_label = (TextView) findViewById(R.id.tv_rem_label);
		tv_labelval = (TextView) findViewById(R.id.tv_rem_labelval);
		tv_sound = (TextView) findViewById(R.id.tv_rem_sound);
		tv_soundval = (TextView) findViewById(R.id.tv_rem_soundval);

		// These defaults match the ones Reminder_Attr uses, so both screens show the same value
		// before anything is saved.
		tv_soundval.setText(preferences.getString("sound", "alarm"));
		tv_repeatval.setText(preferences.getString("repeat", "Never"));
		tv_labelval.setText(preferences.getString("label",
				"4th Step Inventory Reminder"));

		alarmCalendar = Calendar.getInstance();

		// First run: seed 10:00 PM on the current day (am_pm 1, the wheel's "PM").
		// Seconds and milliseconds stay from the current moment. onStop only changes hour, minute
		// and AM/PM on this same calendar, so its equality check sees only those.
		if (!prefs.contains("alarmTime")) {
			hour = 10;
			minute = 0;
			am_pm = 1;
			alarmCalendar.set(Calendar.HOUR, hour);
			alarmCalendar.set(Calendar.MINUTE, minute);
			if (am_pm == 0) {
				alarmCalendar.set(Calendar.AM_PM, Calendar.AM);
			} else {
				alarmCalendar.set(Calendar.AM_PM, Calendar.PM);
			}
			alarmTime = alarmCalendar.getTimeInMillis();
			Log.e("", "prefs   IF ===>" + alarmTime);
			editor.putLong("alarmTime", alarmTime);
			editor.commit();
		} else {
			// contains() was true, so the fallback is not used; the calendar takes the stored date
			// and time, and the fields are read back from it.
			alarmTime = prefs.getLong("alarmTime", alarmCalendar
					.getTimeInMillis());

			alarmCalendar.setTimeInMillis(alarmTime);
			// Calendar.HOUR gives 0-11, so a stored 12 o'clock reads back as 0, which
			// initHoursPicker maps to the wheel's "12".
			hour = alarmCalendar.get(Calendar.HOUR);
			minute = alarmCalendar.get(Calendar.MINUTE);

			if (alarmCalendar.get(Calendar.AM_PM) == Calendar.PM) {
				am_pm = 1;
			} else {
				am_pm = 0;
			}
			Log.e("", "prefs   else ===>" + alarmTime + hour + ":" + minute
					+ " " + am_pm);
		}

		day = alarmCalendar.get(Calendar.DATE);
		month = alarmCalendar.get(Calendar.WEEK_OF_YEAR);
		year = alarmCalendar.get(Calendar.YEAR);

		initHoursPicker(Reminder.this, hour, false, R.id.hour);
		initMinutesPicker(Reminder.this, minute, R.id.mins);

		ampm = (WheelView) findViewById(R.id.ampm);
		ArrayWheelAdapter<String> ampmAdapter = new ArrayWheelAdapter<String>(
				Reminder.this, new String[] { "AM", "PM" });
		ampmAdapter.setItemResource(R.layout.wheel_text_ampm);
		ampmAdapter.setItemTextResource(R.id.text);
		ampm.setViewAdapter(ampmAdapter);
		// Wheel item 0 is "AM" and item 1 is "PM", which matches the am_pm encoding.
		ampm.setCurrentItem(am_pm);

		Log.e("", "onCreate  Time :  = > " + hour + " : " + minute + " " + am_pm);

	}

	/**
	 * Builds a 1-12 hour wheel and selects the item for hour, a Calendar.HOUR value. Example: hour
	 * 10 selects item 9, which shows "10"; hour 0 becomes 12 and selects item 11.
	 */
	private static void initHoursPicker(Activity a, int hour, boolean is24Hour,
			int itemRes) {
		if (hour == 0) {
			hour = 12;
		}
		// wheel items are zero-based, the displayed hours start at 1
		hour = hour - 1;

		Log.e("", "set  initHoursPicker  Time :  = > " + hour + " : " + minute
				+ " " + am_pm);

		hours = (WheelView) a.findViewById(R.id.hour);
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(a,
				is24Hour ? 0 : 1, is24Hour ? 23 : 12);
		hourAdapter.setItemResource(R.layout.wheel_text_item);
		hourAdapter.setItemTextResource(R.id.text);
		hours.setViewAdapter(hourAdapter);
		hours.setCyclic(true);
		hours.setCurrentItem(hour);
		hour = hour + 1;
		Log.e("", "get initHoursPicker  Time :  = > "
				+ hours.getCurrentItem() + " : " + minute + " " + am_pm);
	}

	/**
	 * Builds a 00-59 minute wheel; because the range starts at 0, the item index equals the
	 * minute, e.g. item 5 shows "05".
	 */
	private static void initMinutesPicker(Activity a, int min, int itemRes) {
		mins = (WheelView) a.findViewById(R.id.mins);
		NumericWheelAdapter minAdapter = new NumericWheelAdapter(a, 0, 59,
				"%02d");
		minAdapter.setItemResource(R.layout.wheel_text_item);
		minAdapter.setItemTextResource(R.id.text);
		mins.setViewAdapter(minAdapter);
		mins.setCyclic(true);
		mins.setCurrentItem(min);
	}

	/**
	 * Share.REMIDER_ATTR_TYPE has to be set before the launch, because Reminder_Attr reads it in
	 * onCreate to choose which section to show and which key to save.
	 */
	public void onClick(View v) {
		if (v == lnr_back) {
			onBackPressed();
		} else if (v == lnr_label) {
			Intent labelIntent = new Intent(Reminder.this, Reminder_Attr.class);
			Share.REMIDER_ATTR_TYPE = "label";
			startActivityForResult(labelIntent, LABEL_REQUEST);
		} else if (v == lnr_repeat) {
			Intent repeatIntent = new Intent(Reminder.this, Reminder_Attr.class);
			Share.REMIDER_ATTR_TYPE = "repeat";
			startActivityForResult(repeatIntent, REPEAT_REQUEST);
		} else if (v == lnr_sound) {
			Intent soundIntent = new Intent(Reminder.this, Reminder_Attr.class);
			Share.REMIDER_ATTR_TYPE = "sound";
			startActivityForResult(soundIntent, SOUND_REQUEST);
		}

	}

	/**
	 * Reminder_Attr returns no data and resultCode is not checked; the chosen value is re-read
	 * from preferences, where that screen has already committed it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == LABEL_REQUEST) {
			tv_labelval.setText(preferences.getString("label",
					"4th Step Inventory Reminder"));
		}
		if (requestCode == SOUND_REQUEST) {
			tv_soundval.setText(preferences.getString("sound", "alarm"));
		}
		if (requestCode == REPEAT_REQUEST) {
			tv_repeatval.setText(preferences.getString("repeat", "Never"));
		}
	}

	/**
	 * Back opens Options and finishes this activity, rather than only finishing it.
	 */
	@Override
	public void onBackPressed() {
		Intent optionIntent = new Intent(Reminder.this,
				Options.class);
		startActivity(optionIntent);
		finish();
	}

	/**
	 * Runs every time the screen leaves view, so leaving the screen is what schedules a changed
	 * time.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		hour = hours.getCurrentItem();
		minute = mins.getCurrentItem();
		am_pm = ampm.getCurrentItem();
		// Item 11 shows "12", which Calendar.HOUR (0-11) takes as 0.
		if (hour == 11) {
			hour = 0;
		} else {
			hour = hour + 1;
		}
		alarmCalendar.set(Calendar.HOUR, hour);
		alarmCalendar.set(Calendar.MINUTE, minute);
		// am_pm can be set directly because the wheel's 0 and 1 equal Calendar.AM and Calendar.PM.
		alarmCalendar.set(Calendar.AM_PM, am_pm);

		Log.e("", "onStop  Time :  = > " + hour + " : " + minute + " " + am_pm);
		Log.e("", "onStop alarmCalendar Time :  = > "
				+ alarmCalendar.get(Calendar.HOUR) + " : "
				+ alarmCalendar.get(Calendar.MINUTE) + " "
				+ alarmCalendar.get(Calendar.AM_PM));

		long curr_alarmTime = alarmCalendar.getTimeInMillis();
		// The two are equal only if no wheel moved since the time was loaded or last scheduled,
		// and then nothing is rescheduled. Example: loaded 10:00 PM and wheels still at 10:00 PM
		// give the same millis.
		if (alarmTime == curr_alarmTime) {
			Log.e("", "not create alarm  Current Date :" + curr_alarmTime
					+ " old date : " + alarmTime);
		} else {
			Log.e("", "create alarm  Current Date :" + curr_alarmTime
					+ " old date : " + alarmTime);
			startAlert();
		}
	}

	/**
	 * Reads the wheels, puts today's date at the chosen time, and registers a repeating RTC_WAKEUP
	 * alarm. The first trigger is today if that time is still ahead, otherwise one period from
	 * today; the period comes from the stored "repeat" choice.
	 */
	public void startAlert() {

		Intent intent = new Intent(this, MyBroadcastReceiver.class);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// With request code 0 and an intent for the same receiver, each call gets the same
		// PendingIntent, so setRepeating replaces the earlier alarm instead of adding another.
		pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
				intent, 0);
		// Starts from the current moment; only hour, minute and AM/PM are replaced below, so
		// seconds and milliseconds stay from now.
		alarmCalendar.setTimeInMillis(System.currentTimeMillis());
		hour = hours.getCurrentItem();
		minute = mins.getCurrentItem();
		am_pm = ampm.getCurrentItem();

		// Item 0 shows "1", so the hour is the item index plus one; "12" becomes 0, as
		// Calendar.HOUR runs 0-11.
		hour = (hour + 1) % 12;
		if (am_pm == 1) {
			Log.e("", "msg hour===============PM" + hour);
			alarmCalendar.set(Calendar.AM_PM, Calendar.PM);
		} else {
			Log.e("", "msg hour===============AM" + hour);
			alarmCalendar.set(Calendar.AM_PM, Calendar.AM);
		}
		alarmCalendar.set(Calendar.HOUR, hour);
		alarmCalendar.set(Calendar.MINUTE, minute);

		if (preferences.getString("repeat", "Never").equals("Every Day")) {
			// Example: at 11:00 PM with 10:00 PM picked the gap is negative, so the else branch
			// starts the alarm tomorrow at 10:00 PM.
			if ((alarmCalendar.getTimeInMillis() - System.currentTimeMillis()) > 0) {
				alarmTime = alarmCalendar.getTimeInMillis();
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(),
						AlarmManager.INTERVAL_DAY, pendingIntent);
				Log.e("", "Every Day if : -------> System Time : "
						+ System.currentTimeMillis()
						+ " calender Time : -> "
						+ alarmCalendar.getTimeInMillis()
						+ " = "
						+ (alarmCalendar.getTimeInMillis() - System
								.currentTimeMillis()));
			} else {
				alarmCalendar.setTimeInMillis(getTimeInMillisInterval(new Date(), 1));
				alarmTime = alarmCalendar.getTimeInMillis();
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(),
						AlarmManager.INTERVAL_DAY, pendingIntent);
				Log.e("", "Every Day else : -------> System Time : "
						+ System.currentTimeMillis()
						+ " calender Time : -> "
						+ alarmCalendar.getTimeInMillis()
						+ " = "
						+ (alarmCalendar.getTimeInMillis() - System
								.currentTimeMillis()));
			}
			// Saving the scheduled time lets the next onCreate show it and gives onStop's
			// comparison its starting point.
			editor.putLong("alarmTime", alarmTime);
			editor.commit();
		} else if (preferences.getString("repeat", "Never").equals(
				"Every Week")) {
			if ((alarmCalendar.getTimeInMillis() - System.currentTimeMillis()) > 0) {
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(),
						AlarmManager.INTERVAL_DAY * 7, pendingIntent);
				alarmTime = alarmCalendar.getTimeInMillis();
				Log.e("", "Every Weeks if-------> System Time : "
						+ System.currentTimeMillis()
						+ " calender Time : -> "
						+ alarmCalendar.getTimeInMillis()
						+ " = "
						+ (alarmCalendar.getTimeInMillis() - System
								.currentTimeMillis()));
			} else {
				alarmCalendar.setTimeInMillis(getTimeInMillisInterval(new Date(
						System.currentTimeMillis()), 7));
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(),
						AlarmManager.INTERVAL_DAY * 7, pendingIntent);
				alarmTime = alarmCalendar.getTimeInMillis();
				Log.e("", "Every Weeks else-------> System Time : "
						+ System.currentTimeMillis()
						+ " calender Time : -> "
						+ alarmCalendar.getTimeInMillis()
						+ " = "
						+ (alarmCalendar.getTimeInMillis() - System
								.currentTimeMillis()));
			}
			editor.putLong("alarmTime", alarmTime);
			editor.commit();
		} else if (preferences.getString("repeat", "Never").equals(
				"Every 2 Weeks")) {
			// Fallback first trigger, used only when today's chosen time has already passed: the
			// chosen time 14 days from now.
			alarmTime = getTimeInMillisInterval(new Date(
					System.currentTimeMillis()), 14);

			if ((alarmCalendar.getTimeInMillis() - System.currentTimeMillis()) > 0) {
				Log.e("", "Every 2 Weeks======> if ");
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 14,
						pendingIntent);
			} else {
				Log.e("", "Every 2 Weeks======> else ");
				alarmCalendar.setTimeInMillis(alarmTime);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 14,
						pendingIntent);
			}

			Log.e("", "-------> System Time : " + System.currentTimeMillis()
					+ " calender Time : -> "
					+ alarmCalendar.getTimeInMillis() + " = "
					+ (alarmCalendar.getTimeInMillis() - System.currentTimeMillis()));
		} else if (preferences.getString("repeat", "Never").equals(
				"Every Month")) {

			Log.e("", "-------> System Time : " + System.currentTimeMillis()
					+ " calender Time : -> "
					+ alarmCalendar.getTimeInMillis() + " = "
					+ (alarmCalendar.getTimeInMillis() - System.currentTimeMillis()));

			// Calendar.MONTH runs 0-11; the table below counts January as 1.
			int month = alarmCalendar.get(Calendar.MONTH) + 1;
			int day;
			// The current month's length sets both the fallback offset and the repeat interval,
			// e.g. April gives 30 days and February gives 29 in a leap year. The interval stays as
			// computed when this runs.
			if (month == 4 || month == 6 || month == 9 || month == 11) {
				day = 30;
			} else if (month == 2) {
				if (isLeapYear(alarmCalendar.get(Calendar.YEAR))) {
					day = 29;
				} else {
					day = 28;
				}
			} else {
				day = 31;
			}
			alarmTime = getTimeInMillisInterval(new Date(
					System.currentTimeMillis()), day);
			if ((alarmCalendar.getTimeInMillis() - System.currentTimeMillis()) > 0) {
				Log.e("", "Every Month======> if ");
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * day,
						pendingIntent);
			} else {
				Log.e("", "Every Month======> else ");
				alarmCalendar.setTimeInMillis(alarmTime);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * day,
						pendingIntent);
			}

		} else if (preferences.getString("repeat", "Never").equals("Every Year")) {
			// getActualMaximum gives 366 in a leap year and 365 otherwise, for the calendar's
			// year, which here is the current one.
			int days = alarmCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
			alarmTime = getTimeInMillisInterval(new Date(
					System.currentTimeMillis()), days);
			if ((alarmCalendar.getTimeInMillis() - System.currentTimeMillis()) > 0) {
				Log.e("", "Every Year======> if ");
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * days,
						pendingIntent);
			} else {
				Log.e("", "Every Year======> else ");
				alarmCalendar.setTimeInMillis(alarmTime);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						alarmCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * days,
						pendingIntent);
			}
			Log.e("", "-------> System Time : " + System.currentTimeMillis()
					+ " calender Time : -> "
					+ alarmCalendar.getTimeInMillis() + " = "
					+ (alarmCalendar.getTimeInMillis() - System.currentTimeMillis()));
		} else if (preferences.getString("repeat", "Never").equals("Never")) {
			Log.e("", " preferences :===============>Never");
		}
	}

	/**
	 * Returns d with its time of day replaced by the static hour and minute, then moved forward by
	 * days. am_pm 1 selects PM and any other value selects AM. Adding to DAY_OF_YEAR carries into
	 * the next month or year: the last day of a year plus 1 gives the first day of the next.
	 * Seconds and milliseconds come from d.
	 */
	public static Long getTimeInMillisInterval(Date d, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);

		cal.set(Calendar.HOUR, hour);
		cal.set(Calendar.MINUTE, minute);
		if (am_pm == 1) {
			cal.set(Calendar.AM_PM, Calendar.PM);
		} else {
			cal.set(Calendar.AM_PM, Calendar.AM);
		}
		cal.add(Calendar.DAY_OF_YEAR, days);
		Log.e("", " Added Date ==== >" + cal.getTime());
		return cal.getTimeInMillis();

	}

	/**
	 * Gregorian rule: divisible by 4 but not by 100, or divisible by 400. Example: 300 gives
	 * false, 400 gives true.
	 */
	public static boolean isLeapYear(int lyear) {
		return ((lyear % 4 == 0) && (lyear % 100 != 0)) || (lyear % 400 == 0);
	}

	/**
	 * When the "lock" preference is on, returning to this screen sends the user to Password_check
	 * with the stored password and PASS_CHECK cleared, and this activity finishes.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (prefs.getBoolean("lock", false)) {
			Share.password = prefs.getString("pass", null);
			Share.PASS_CHECK = false;
			Intent passcheckIntent = new Intent(this, Password_check.class);
			startActivity(passcheckIntent);
			finish();
		}
	}
}
