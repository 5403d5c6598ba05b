/*
 * Shows a splash layout, makes sure the bundled database file exists on the device, then after a
 * delay opens either the password screen or Home. onCreate resets eight lock flags, and each
 * onResume runs InsertTask. Its onPreExecute copies the database from assets when the file is
 * missing, and its onPostExecute calls call(), which posts openNextScreen 4000 ms later. onPause
 * removes that posted task, so the next screen opens only while the splash stays in the
 * foreground.
 */
package com.dalmeNex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.dalmeNex.database.DBAdapter;
import com.dalmeNex.database.importdatabase;
import com.dalmeNex.share.Share;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class Splash extends Activity {

	SharedPreferences prefs;
	private SharedPreferences DalmeNexPrefs;
	SharedPreferences.Editor editor;
	private Runnable updateTask;
	private Handler guiThread;

	Context context;
	String regid;
	final DBAdapter dba = new DBAdapter(this); // create a DBAdapter object
	public static InputStream databaseInputStream;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		DalmeNexPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		resetLock();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume; onPause drops the navigation that an earlier resume scheduled.
		new InsertTask().execute("");

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (guiThread != null) {
			guiThread.removeCallbacks(updateTask);
		}
	}

	/**
	 * Resets each flag to false every time this activity is created; commit writes the values
	 * synchronously.
	 */
	void resetLock() {
		editor = DalmeNexPrefs.edit();
		editor.putBoolean("res_lock_2", false);
		editor.putBoolean("res_lock_3", false);
		editor.putBoolean("res_lock_4", false);
		editor.putBoolean("fea_lock_2", false);
		editor.putBoolean("fea_lock_3", false);
		editor.putBoolean("sex_lock_2", false);
		editor.putBoolean("sex_lock_3", false);
		editor.putBoolean("sex_lock_4", false);
		editor.commit();
	}

	public void call() {

		// Each call replaces the Handler and Runnable fields, so onPause removes only the task
		// stored last.
		initThreading();
		guiThread.postDelayed(updateTask, 4000);
	}

	private void initThreading() {
		guiThread = new Handler();
		/**
		 * Create runnable for posting
		 */
		updateTask = new Runnable() {
			public void run() {
				openNextScreen();
			}
		};
	}

	private void openNextScreen() {

		// Same lock check as Send_Inventory.onRestart: a set lock sends the user to Password_check
		// with the stored password in Share, otherwise to Home.
		if (DalmeNexPrefs.getBoolean("lock", false)) {
			Share.password = DalmeNexPrefs.getString("pass", null);
			Intent i = new Intent(this, Password_check.class);
			startActivity(i);

			finish();
		} else {
			Intent i = new Intent(this, Home.class);
			startActivity(i);

			finish();
		}

		// Applied right after finish so the fade animations take effect for this transition.
		setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
	}

	private class InsertTask extends AsyncTask<String, Void, Boolean> {
		@SuppressLint("SdCardPath")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// onPreExecute runs on the UI thread, so any copy completes before doInBackground
				// starts and before the delay is posted.
				File checkfile = getDatabasePath("DalmeNex.sql");
				if (!checkfile.exists()) {
					try {
						dba.open();
						dba.close();
						System.out.println("copying database .... ");
						// Assigned just before copyDataBase(), which writes the file checked above.
						databaseInputStream = getAssets().open("DalmeNex.sql");

						importdatabase.copyDataBase(checkfile);

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
			}

		}

		@Override
		protected Boolean doInBackground(String... params) {
			// Always returns true; onPostExecute only passes it to super and then calls call().
			Boolean result = false;
			try {

				result = true;

			} catch (Exception e) {
				if (e.getMessage() != null) {
					e.printStackTrace();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			call();
		}
	}

	/** Applies the activity transition through reflection, ignoring failures **/
	public static void setActivityAnimation(Activity activity, int animationId, int animationId2) {
		try {
			Method method = Activity.class.getMethod("overridePendingTransition", new Class[] { int.class,
					int.class });
			method.invoke(activity, animationId, animationId2);
		} catch (Exception exception) {
		}
	}
}
