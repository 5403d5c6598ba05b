/*
 * Hosts the main menu and runs a launch counter kept in default preferences under "diglogCount":
 * each creation raises it by one until it reaches 5, when a rating dialog is shown, and a stored 0
 * stops both the count and the dialog. Each menu button clears the shared Share.chk_lock flag
 * before opening its screen, and onStart sets the flag again. onRestart therefore sees false only
 * on a return from one of those screens, and sees true after the app was left some other way. Only
 * in the second case, with the "lock" preference on, does it send the user to Password_check.
 */
package com.dalmeNex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.dalmeNex.share.Share;

public class Home extends Activity implements OnClickListener {
	Button btn_instruction, btn_options, btn_help, btn_resentments, btn_fear,
			btn_sexucal;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	/**
	 * Launch counter mirrored to the preference of the same name: 0 turns the prompt off, 1 to 4
	 * count launches, and 5 or more shows the dialog.
	 */
	int diglogCount = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
		// A first install stores 1 and leaves the local value at 1, which the increment below
		// turns into 2 for this same launch. Traced from install, creations one to four store 2,
		// 3, 4 and 5, and the fifth creation shows the dialog.
		if (!prefs.contains("diglogCount")) {
			editor.putInt("diglogCount", diglogCount);
			editor.commit();
		} else {
			diglogCount = prefs.getInt("diglogCount", 1);
		}
		Log.e("", "diglogCount ======>" + diglogCount);
		if (diglogCount >= 5) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.startup_dig);
			Button btn_rateapp = (Button) dialog.findViewById(R.id.btn_rateapp);
			Button btn_remind_me_later = (Button) dialog
					.findViewById(R.id.btn_remind_me_later);
			Button btn_leave_me_alone = (Button) dialog
					.findViewById(R.id.btn_leave_me_alone);
			btn_rateapp.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("market://details?id=" + getPackageName()));
					startActivity(intent);
					// As with "leave me alone", 0 is stored so the prompt does not come again.
					diglogCount = 0;
					editor.putInt("diglogCount", diglogCount);
					editor.commit();
					finish();
					dialog.dismiss();
				}
			});
			btn_remind_me_later.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Resetting to 1 restarts the count, so the dialog comes back on the fifth
					// creation after this tap.
					diglogCount = 1;
					editor.putInt("diglogCount", diglogCount);
					editor.commit();
					dialog.dismiss();
				}
			});
			btn_leave_me_alone.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					diglogCount = 0;
					editor.putInt("diglogCount", diglogCount);
					editor.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
			// The write below stores this 5, so closing the dialog without a button brings it back
			// on the next launch. A button tap commits later than that write, so its 0 or 1
			// replaces the 5.
			diglogCount = 5;
		} else if (diglogCount >= 1) {
			diglogCount++;
		}
		editor.putInt("diglogCount", diglogCount);
		editor.commit();
		btn_instruction = (Button) findViewById(R.id.btn_instruction);
		btn_instruction.setOnClickListener(this);
		btn_options = (Button) findViewById(R.id.btn_options);
		btn_options.setOnClickListener(this);
		btn_help = (Button) findViewById(R.id.btn_help);
		btn_help.setOnClickListener(this);
		btn_resentments = (Button) findViewById(R.id.btn_resentments);
		btn_resentments.setOnClickListener(this);
		btn_fear = (Button) findViewById(R.id.btn_fear);
		btn_fear.setOnClickListener(this);
		btn_sexucal = (Button) findViewById(R.id.btn_sexucal);
		btn_sexucal.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == btn_instruction) {
			Share.chk_lock = false;
			Intent intent = new Intent(Home.this, Instruction.class);
			startActivityForResult(intent, 9);
		} else if (v == btn_options) {
			Share.chk_lock = false;
			Intent intent = new Intent(Home.this, Options.class);
			startActivityForResult(intent, 9);
		} else if (v == btn_help) {
			Share.chk_lock = false;
			Intent intent = new Intent(Home.this, Help.class);
			startActivityForResult(intent, 9);
		} else if (v == btn_resentments) {
			Share.chk_lock = false;
			Intent intent = new Intent(Home.this, Resentments.class);
			startActivityForResult(intent, 9);
		} else if (v == btn_fear) {
			Share.chk_lock = false;
			Intent intent = new Intent(Home.this, Fear.class);
			startActivityForResult(intent, 9);
		} else if (v == btn_sexucal) {
			Share.chk_lock = false;
			Intent intent = new Intent(Home.this, Sexucal.class);
			startActivityForResult(intent, 9);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Share.chk_lock = true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Both tests are needed: the preference turns the prompt on, and chk_lock is false only
		// after onClick opened a child screen, because onRestart runs before onStart sets the flag
		// back to true.
		if (prefs.getBoolean("lock", false)) {
			if (Share.chk_lock) {
				Share.password = prefs.getString("pass", null);
				Share.PASS_CHECK = false;
				Intent passcheckIntent = new Intent(Home.this,
						Password_check.class);
				startActivity(passcheckIntent);
				finish();
			}
		}
	}
}
