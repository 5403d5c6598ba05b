/*
 * Shows the definitions page from a bundled HTML asset inside the shared instruction layout,
 * relabelling its back caption and title. Back, whether by the header row or the device key,
 * starts a new Help menu and closes this screen, because the menu finished itself when it opened
 * this one. Returning from the background with the lock preference set diverts to the passcode
 * check.
 */
package com.dalmeNex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeNex.share.Share;

public class Help_Definition extends Activity implements View.OnClickListener
{

	TextView txt_back,txt_title;
	LinearLayout lnr_back;
	WebView web_introducation;

	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instruction);
		prefs= PreferenceManager.getDefaultSharedPreferences(Help_Definition.this);

		txt_back=(TextView) findViewById(R.id.txt_back);
		txt_back.setText("Help");
		txt_title=(TextView) findViewById(R.id.txt_title);
		txt_title.setText("Definitions");
		web_introducation=(WebView) findViewById(R.id.web_introducation);
		web_introducation.loadUrl("file:///android_asset/defination.html");
		lnr_back=(LinearLayout) findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v==lnr_back) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent=new Intent(Help_Definition.this,Help.class);
		startActivity(intent);
		Help_Definition.this.finish();
	}

	/**
	 * Activity Lifecyle
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (prefs.getBoolean("lock", false)) {
			Share.password=prefs.getString("pass", null);
			Share.PASS_CHECK = false;
			Intent passcheckIntent = new Intent(Help_Definition.this,Password_check.class);
			startActivity(passcheckIntent);
			Help_Definition.this.finish();
		}
	}
}
