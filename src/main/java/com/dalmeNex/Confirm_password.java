/*
 * Gates Passcode's change and turn-off paths behind the current code, on Password_check's keypad.
 * A wrong code keeps the screen open with isPassword's warning. A right one opens Create_Passcode
 * or clears "lock".
 */
package com.dalmeNex;

import android.content.Intent;
import android.os.Bundle;

import com.dalmeNex.share.Share;

/**
 * Asks for the current code before Passcode's change path (extra "change") or its turn-off path
 * (Share.remove_psd).
 */
public class Confirm_password extends Password_check {
	boolean change;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		change = getIntent().getBooleanExtra("change", false);
		txt_psd.setText("Enter Old Passcode");
	}

	@Override
	protected void onCode(String entered) {
		if (!isPassword(entered)) {
			return;
		}
		if (change) {
			startActivity(new Intent(this, Create_Passcode.class));
			finish();
		} else if (Share.remove_psd) {
			prefs.edit().putBoolean("lock", false).commit();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Only the change path reopens Passcode; a turn-off request just closes with "lock"
		// unchanged.
		if (change) {
			startActivity(new Intent(this, Passcode.class));
		}
		finish();
	}
}
