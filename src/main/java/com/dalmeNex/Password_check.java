package com.dalmeNex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dalmeNex.share.Share;

/**
 * Lock screen: a four-digit keypad checked against Share.password. With Share.PASS_CHECK set
 * (Options' delete-all) it answers its caller with "isdelete" instead of opening Home.
 * Confirm_password and Create_Passcode use the same keypad and override onCode and onBackPressed.
 */
public class Password_check extends Activity implements OnClickListener {
	static final int[] DIGITS = { R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
			R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9 };
	TextView txt_psd;
	TextView[] boxes;
	String code = "";
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_passcode);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		txt_psd = (TextView) findViewById(R.id.txt_psd);
		txt_psd.setText("Enter Passcode");
		boxes = new TextView[] { (TextView) findViewById(R.id.txt_1),
				(TextView) findViewById(R.id.txt_2), (TextView) findViewById(R.id.txt_3),
				(TextView) findViewById(R.id.txt_4) };
		for (int id : DIGITS) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.btn_clear).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_cancel) {
			onBackPressed();
		} else if (v.getId() == R.id.btn_clear) {
			if (code.length() > 0) {
				code = code.substring(0, code.length() - 1);
			}
			showBoxes();
		} else {
			for (int digit = 0; digit < DIGITS.length; digit++) {
				if (v.getId() == DIGITS[digit]) {
					code = code + digit;
				}
			}
			showBoxes();
			if (code.length() == 4) {
				String entered = code;
				code = "";
				showBoxes();
				onCode(entered);
			}
		}
	}

	/** One filled square for each digit typed so far. */
	void showBoxes() {
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setBackgroundResource(i < code.length() ? R.drawable.ic_lock_filled_square
					: R.drawable.ic_lock_un_filled_square);
		}
	}

	/** Says so when the code typed is not Share.password. */
	boolean isPassword(String entered) {
		if (entered.equals(Share.password)) {
			return true;
		}
		txt_psd.setText("Wrong Passcode, try again");
		return false;
	}

	/** Runs when the fourth digit completes a code. */
	protected void onCode(String entered) {
		if (!isPassword(entered)) {
			return;
		}
		if (Share.PASS_CHECK) {
			Intent data = new Intent();
			data.putExtra("isdelete", true);
			setResult(RESULT_OK, data);
			finish();
		} else {
			// The screen that asked for the code has finished itself; from a child screen Home
			// still lies beneath.
			if (isTaskRoot()) {
				startActivity(new Intent(this, Home.class));
			}
			finish();
		}
	}

	/** In delete mode this cancels; as the lock screen it leaves the app still locked. */
	@Override
	public void onBackPressed() {
		if (Share.PASS_CHECK) {
			finish();
		} else {
			moveTaskToBack(true);
		}
	}
}
