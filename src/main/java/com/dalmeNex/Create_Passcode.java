package com.dalmeNex;

import android.content.Intent;
import android.os.Bundle;

import com.dalmeNex.share.Share;

/**
 * Asks for a new code, then for it again. When both agree it stores "pass" and turns "lock" on.
 */
public class Create_Passcode extends Password_check {
	String first;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		txt_psd.setText("Enter New Passcode");
	}

	@Override
	protected void onCode(String entered) {
		if (first == null) {
			first = entered;
			txt_psd.setText("Confirm New Passcode");
		} else if (first.equals(entered)) {
			prefs.edit().putString("pass", entered).putBoolean("lock", true).commit();
			Share.password = entered;
			onBackPressed();
		} else {
			first = null;
			txt_psd.setText("Passcodes did not match, enter a new passcode");
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Passcode.class));
		finish();
	}
}
