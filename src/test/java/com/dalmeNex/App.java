package com.dalmeNex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmeNex.share.Share;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/** Drives the app in Robolectric as a user would: launch it, follow the screens it opens, read them. */
final class App {
	private App() {
	}

	/** Starts the launcher activity named in the manifest and returns the screen in front after 4 s. */
	static Activity launch() {
		newProcess();
		// Splash's AsyncTask runs on the main thread here, so its 4 seconds start before they are counted.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalmeNex");
		Activity splash = start(launcher);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return follow(splash);
	}

	/** A launch starts a new process: Share's static state takes its first values again. */
	private static void newProcess() {
		try {
			for (Field field : Share.class.getFields()) {
				if (field.getType() == ArrayList.class) {
					((ArrayList<?>) field.get(null)).clear();
				} else if (field.getType() == Boolean.class || field.getType() == boolean.class) {
					field.set(null, field.getName().equals("chk_lock"));
				} else if (field.getType() == String.class && !field.getName().equals("pdfPath")) {
					field.set(null, "");
				}
			}
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** Creates, starts and resumes the activity that the intent names. */
	static Activity start(Intent intent) {
		return controller(intent).get();
	}

	/** Like start, for a test that then drives the screen's lifecycle itself. */
	static ActivityController<? extends Activity> controller(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent)
					.setup();
			shadowOf(Looper.getMainLooper()).idle();
			return controller;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the screen that the given one started last. */
	static Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
		}
		return start(next);
	}

	/** Taps a view of the screen and lets the main thread run what it posted. */
	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a view and opens the screen that the tap started. */
	static Activity tapAndFollow(Activity activity, int id) {
		tap(activity, id);
		return follow(activity);
	}

	/** Presses a button of the dialog shown last. */
	static void dialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen's name and the texts it shows, one a line. */
	static String screen(Activity activity) {
		StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
		texts(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
