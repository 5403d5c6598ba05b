/*
 * Shows the bundled instruction.html page in a WebView, with a back bar that closes the screen the
 * same way the back key does. Unlike Home, onRestart checks no flag, so while the "lock"
 * preference is on, every return to this screen sends the user to Password_check and closes this
 * one.
 */
package com.dalmeNex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dalmeNex.share.Share;

public class Instruction extends Activity implements OnClickListener
{
	WebView web_introducation;
	LinearLayout lnr_back;
	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instruction);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		web_introducation=(WebView)findViewById(R.id.web_introducation);
		web_introducation.loadUrl("file:///android_asset/instruction.html");
		lnr_back=(LinearLayout)findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);
	}
	@Override
	public void onBackPressed()
	{
		finish();
	}
	@Override
	public void onClick(View v)
	{
		if(v==lnr_back)
		{
			onBackPressed();
		}
	}
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		if(prefs.getBoolean("lock", false))
		{
				// The stored passcode is copied into Share before Password_check starts, and it is
				// null when no "pass" key exists.
				Share.password=prefs.getString("pass", null);
				Share.PASS_CHECK=false;
				Intent passcheckIntent=new Intent(Instruction.this,Password_check.class);
				startActivity(passcheckIntent);
				finish();
		}
	}
	
}
