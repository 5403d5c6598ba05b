/*
 * Settings menu that opens the passcode, reminder and e-mail screens, opens a store page, shares
 * an app link by text message and wipes all inventory tables. Each button that opens another
 * screen finishes this one, so those screens must start it again to come back. The
 * Share.PASS_CHECK_DEL_DATA flag, set in onCreate and onRestart, makes onRestart ask for the
 * passcode. The delete path clears it so that the Password_check opened for deletion brings no
 * second prompt, and the result under request code 2 then runs deleteDataDialog.
 */
package com.dalmeNex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeNex.database.DBAdapter;
import com.dalmeNex.share.Share;

public class Options extends Activity implements OnClickListener {
	Button btn_passcode, btn_reminder, btn_email, btn_delete_all, btn_share,
			btn_tell_a_frds;
	LinearLayout lnr_back;
	DBAdapter dba;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Built from the application context; each delete path opens it and closes it around its
		// own calls rather than keeping it open.
		dba = new DBAdapter(getApplicationContext());
		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);
		btn_passcode = (Button) findViewById(R.id.btn_passcode);
		btn_passcode.setOnClickListener(this);
		btn_reminder = (Button) findViewById(R.id.btn_reminder);
		btn_reminder.setOnClickListener(this);
		btn_email = (Button) findViewById(R.id.btn_email);
		btn_email.setOnClickListener(this);
		btn_delete_all = (Button) findViewById(R.id.btn_delete_all);
		btn_delete_all.setOnClickListener(this);
		btn_share = (Button) findViewById(R.id.btn_share);
		btn_share.setOnClickListener(this);
		btn_tell_a_frds = (Button) findViewById(R.id.btn_tell_a_frds);
		btn_tell_a_frds.setOnClickListener(this);
		// Starts as true so that any later restart, such as a return from the sharing app, asks
		// for the passcode while the lock is on.
		Share.PASS_CHECK_DEL_DATA = true;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * TargetApi covers the Telephony.Sms call below, which runs only behind the SDK 19 check.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void onClick(View v) {
		if (v == lnr_back) {
			onBackPressed();
		} else if (v == btn_passcode) {
			Intent intent = new Intent(Options.this, Passcode.class);
			startActivity(intent);
			finish();
		} else if (v == btn_reminder) {
			Intent intent = new Intent(Options.this, Reminder.class);
			startActivity(intent);
			finish();
		} else if (v == btn_email) {
			Intent intent = new Intent(Options.this, Send_Inventory.class);
			startActivity(intent);
			finish();
		} else if (v == btn_delete_all) {
			Share.PASS_CHECK = true;
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			TextView title = new TextView(this);
			title.setText("!WARNING!");
			title.setPadding(10, 10, 10, 10);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.WHITE);
			title.setTextSize(20);

			TextView msg = new TextView(this);
			msg.setText("This will delete all the inventory information that you have entered so far. Once deleted it is not recoverable. Do you want to continue?");
			msg.setPadding(10, 10, 10, 10);
			msg.setGravity(Gravity.CENTER);
			msg.setTextSize(18);

			alert.setCustomTitle(title);
			alert.setView(msg);
			// The labels are swapped against the button roles: the negative button carries "YES"
			// and deletes, and the positive one carries "NO" and only closes the dialog.
			alert.setNegativeButton("YES",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// With the lock on, deletion waits for Password_check to return under
							// request code 2, which onActivityResult handles. The flag is cleared
							// first, so the onRestart on that return skips the prompt once.
							if (prefs.getBoolean("lock", false)) {
								Share.PASS_CHECK_DEL_DATA = false;
								Intent passCheckIntent = new Intent(
										Options.this, Password_check.class);
								startActivityForResult(passCheckIntent, 2);
							} else {
								// Without a lock the tables are cleared at once, and
								// deleteDataDialog then clears the same three tables again and
								// reports success.
								dba.open();
								dba.delete_fear();
								dba.delete_resentments();
								dba.delete_sexual();
								dba.close();
								deleteDataDialog();
							}
						}
					});
			alert.setPositiveButton("NO",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.cancel();
						}
					});
			alert.show();
		} else if (v == btn_share) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(intent);
			finish();
		} else if (v == btn_tell_a_frds) {
			String url = "http://www.app-maker.example/index.html";
			if (Build.VERSION.SDK_INT >= 19) { // At least KitKat
				String defaultSmsPackageName = Telephony.Sms
						.getDefaultSmsPackage(this);
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"I wanted to share this with you. It’s a link to an app to help sponsees with their 4th Step."
										+ " " + Uri.parse(url));
				if (defaultSmsPackageName != null) {// Can be null in case that
													// there is no default, then
													// the user would be able to
													// choose
													// any app that support this
													// intent.
					sendIntent.setPackage(defaultSmsPackageName);
				}
				// Unlike the other buttons, sharing does not finish this screen, so coming back
				// from the SMS app goes through onRestart.
				startActivity(sendIntent);
			} else {// For earlier versions, open the SMS app directly.
				Intent smsIntent = new Intent(Intent.ACTION_VIEW);
				smsIntent.setType("vnd.android-dir/mms-sms");
				smsIntent.putExtra("address", "phoneNumber");
				smsIntent
						.putExtra(
								"sms_body",
								"I wanted to share this with you. It’s a link to an app to help sponsees with their 4th Step."
										+ " " + Uri.parse(url));
				startActivity(smsIntent);
			}
		}
	}

	/**
	 * Clears the fear, resentments and sexual tables between open and close, then shows a
	 * confirmation whose OK button only closes it. It runs after a passed passcode check and also
	 * from the no-lock branch of the delete dialog.
	 */
	void deleteDataDialog() {
		dba.open();
		dba.delete_fear();
		dba.delete_resentments();
		dba.delete_sexual();
		dba.close();
		AlertDialog.Builder alertDelete = new AlertDialog.Builder(this);
		TextView title = new TextView(this);
		title.setText("Delete Success");
		title.setPadding(10, 10, 10, 10);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);

		TextView msg = new TextView(this);
		msg.setText("All recored Successfully Deleted.");
		msg.setPadding(10, 10, 10, 10);
		msg.setGravity(Gravity.CENTER);
		msg.setTextSize(18);

		alertDelete.setCustomTitle(title);
		alertDelete.setView(msg);
		alertDelete.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				});
		AlertDialog alert = alertDelete.create();
		alert.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Deletion needs a non-null result carrying "isdelete". Only the presence of that extra is
		// checked, not its value. A null result changes nothing.
		if (requestCode == 2) {
			if (data != null) {
				if (data.hasExtra("isdelete")) {
					deleteDataDialog();
				}
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// While the flag is cleared for deletion this branch is skipped and the flag is set back
		// to true, so only that one return avoids the prompt and later restarts prompt again.
		if (prefs.getBoolean("lock", false) && Share.PASS_CHECK_DEL_DATA) {
			Share.password = prefs.getString("pass", null);
			Intent passcheckIntent = new Intent(Options.this,
					Password_check.class);
			startActivity(passcheckIntent);
			// Options is closed here, so after the check the user does not come back to this
			// instance.
			finish();
		} else {
			Share.PASS_CHECK_DEL_DATA = true;
		}
	}
}
