/*
 * Passcode settings screen: one entry creates a passcode, or changes it through Confirm_password
 * when the lock is on, and another turns the lock off through Confirm_password. Share.remove_psd
 * is false on the create or change route and true on the turn-off route. onResume greys out and
 * disables the turn-off entry while the "lock" preference is false. It reads the preference again
 * on each return, because the turn-off route leaves this screen open.
 */
package com.dalmeNex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeNex.share.Share;

public class Passcode extends Activity implements OnClickListener {
	LinearLayout lnr_back;
	TextView txt_set_vault, txt_set_vault_off;
	SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passcode);
		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);
		txt_set_vault = (TextView) findViewById(R.id.txt_set_vault);
		txt_set_vault.setOnClickListener(this);
		txt_set_vault_off = (TextView) findViewById(R.id.txt_set_vault_off);
		txt_set_vault_off.setOnClickListener(this);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sharedPreferences.getBoolean("lock", false)) {
			txt_set_vault_off.setTextColor(getResources().getColor(
					R.color.black));
			txt_set_vault_off.setClickable(true);
		} else {
			txt_set_vault_off.setTextColor(getResources().getColor(
					R.color.txt_color));
			txt_set_vault_off.setClickable(false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == lnr_back) {
			// Options finished itself when it opened this screen, so going back starts it again.
			Intent optionIntent = new Intent(Passcode.this, Options.class);
			startActivity(optionIntent);
			finish();
		} else if (v == txt_set_vault) {
			Share.remove_psd = false;
			if (sharedPreferences.getBoolean("lock", false)) {
				Share.password = sharedPreferences.getString("pass", "");
				Intent intent = new Intent(Passcode.this, Confirm_password.class);
				Bundle b = new Bundle();
				// The "change" extra is added only on this route; the turn-off route below starts
				// Confirm_password without it.
				b.putBoolean("change", true);
				intent.putExtras(b);
				startActivity(intent);
				finish();
			} else {
				Intent intent = new Intent(Passcode.this, Create_Passcode.class);
				startActivity(intent);
				finish();
			}
		} else if (v == txt_set_vault_off) {
			Share.remove_psd = true;
			Intent intent = new Intent(Passcode.this, Confirm_password.class);
			// This screen stays open, so the return runs onRestart. If the lock is still on, that
			// prompts for the passcode and closes the screen; otherwise onResume greys out the
			// entry.
			startActivity(intent);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (sharedPreferences.getBoolean("lock", false)) {
			Share.password = sharedPreferences.getString("pass", null);
			Share.PASS_CHECK = false;
			Intent passcheckIntent = new Intent(Passcode.this,
					Password_check.class);
			startActivity(passcheckIntent);
			finish();
		}
	}
}
