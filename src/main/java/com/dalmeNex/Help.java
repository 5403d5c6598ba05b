/*
 * Shows the help menu and routes each of its four buttons to one help screen, finishing itself
 * after each launch, so the chosen screen has to recreate the menu on the way back. The back row
 * and the back key both just finish the activity. When the app comes back from the background with
 * the "lock" preference on, it hands the saved passcode to Share and sends the user to
 * Password_check instead.
 */
package com.dalmeNex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalmeNex.share.Share;

public class Help extends Activity implements View.OnClickListener{
	Button btn_enter_info,btn_definition,btn_resentments,btn_fear;
	LinearLayout lnr_back;

	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		prefs= PreferenceManager.getDefaultSharedPreferences(Help.this);

		lnr_back=(LinearLayout) findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);

		btn_enter_info=(Button) findViewById(R.id.btn_enter_info);
		btn_enter_info.setOnClickListener(this);

		btn_definition=(Button) findViewById(R.id.btn_definition);
		btn_definition.setOnClickListener(this);

		btn_resentments=(Button) findViewById(R.id.btn_resentments);
		btn_resentments.setOnClickListener(this);

		btn_fear=(Button) findViewById(R.id.btn_fear);
		btn_fear.setOnClickListener(this);

	}

	@Override
	public void onBackPressed() {

		Help.this.finish();
	}

	@Override
	public void onClick(View v) {
		if(v==lnr_back)
		{
			onBackPressed();
		}
		else if (v==btn_enter_info) {
			Intent intent=new Intent(Help.this,Help_Instrution.class);
			startActivity(intent);
			// Finishing here keeps only one help screen alive at a time; each sub screen's back
			// handling starts a fresh Help to return here.
			Help.this.finish();
		}
		else if (v==btn_definition) {
			Intent intent=new Intent(Help.this,Help_Definition.class);
			startActivity(intent);
			Help.this.finish();
		}
		else if (v==btn_resentments) {
			Intent intent=new Intent(Help.this,Help_Resentment.class);
			startActivity(intent);
			Help.this.finish();
		}
		else if (v==btn_fear) {
			Intent intent=new Intent(Help.this,Help_FearPrompts.class);
			startActivity(intent);
			Help.this.finish();
		}
	}
	/**
	 * Activity Lifecyle
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs only on return from the stopped state, not on first launch; the lock flag defaults
		// to false, so with no stored flag the menu simply stays.
		if (prefs.getBoolean("lock", false)) {
			Share.password=prefs.getString("pass", null);
			Share.PASS_CHECK = false;
			Intent passcheckIntent = new Intent(Help.this,Password_check.class);
			startActivity(passcheckIntent);
			Help.this.finish();
		}
	}
}
