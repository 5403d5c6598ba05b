/*
 * Lets the user pick fears from a fixed prompt list by tapping check boxes that add or remove a
 * matching row in "tbl_fear" through DBAdapter. The prompts are laid out two per inflated row;
 * each cell's checked state is read from the database when the table is built and is captured in
 * that cell's click listener. After every tap the whole table is rebuilt from the database, which
 * keeps those captured states current. Back returns to a new Help menu, and a restart with the
 * lock preference on diverts to Password_check.
 */
package com.dalmeNex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeNex.database.DBAdapter;
import com.dalmeNex.share.Share;

public class Help_FearPrompts extends Activity implements View.OnClickListener
{
	LinearLayout lrn_fearprompts,lnr_back;
	WebView wv_fear;
	/**
	 * Entries are shown in pairs, left then right, so the list length must stay even; with an odd
	 * length the loop bound would skip the last entry.
	 */
	String[] fearPromptsList={"abandonment","humiliation",
			"aging","hurting others",
			"anger","I’m a fraud and others will find out",
			"authority figures","incarceration",
			"being alone","intimacy",
			"being deceived","IRS, the",
			"being found out","letting go",
			"being myself","living",
			"change","loneliness",
			"compliments","losing hope",
			"confrontation","love",
			"creditors","mediocrity",
			"death","money",
			"denial,my","needing anyone",
			"disapproval","not being good enough",
			"disease","not being happy",
			"divorce","not being liked",
			"embarrassment","not being perfect",
			"employment","people (specify who)",
			"facing myself","police, the",
			"failure","poverty",
			"fear","procrastination",
			"feelings","rape",
			"financial insecurity","rejection",
			"flying","relationships",
			"fourth & fifth steps","resentments, my",
			"future, the","responsibility",
			"getting fat or thin","risks",
			"God","saying that I can’t do something",
			"going home","sex",
			"going out on a “whim”","sponsor, my",
			"having children","success"};

	DBAdapter dba;
	/**
	 * Loop index for getFearPromptsTable, which advances it twice per row.
	 */
	int i=0;
	LayoutInflater inflater;
	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_fearprompts);
		prefs= PreferenceManager.getDefaultSharedPreferences(Help_FearPrompts.this);

		dba = new DBAdapter(getApplicationContext());
		inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		lnr_back=(LinearLayout) findViewById(R.id.lnr_back);
		lrn_fearprompts=(LinearLayout) findViewById(R.id.lrn_fearprompts);

		lnr_back.setOnClickListener(this);

		wv_fear=(WebView) findViewById(R.id.wv_hlp_fearprompts);
		String summary =
				"<center><h1>Fear Prompt List</h1></center>"+
				"<p style=\"font-size:18px\">"+
				"Place a check mark in any fear from the below list that you have and it will automatically show up on your Fear inventory list."+
				"</p>";

		wv_fear.loadData(summary, "text/html", null);

		// Builds the check-box table only after inflater and dba are set, since it needs both.
		getFearPromptsTable();
	}

	@Override
	public void onClick(View v) {
		if (v==lnr_back) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent=new Intent(Help_FearPrompts.this,Help.class);
		startActivity(intent);
		Help_FearPrompts.this.finish();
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
			Intent passcheckIntent = new Intent(Help_FearPrompts.this,Password_check.class);
			startActivity(passcheckIntent);
			Help_FearPrompts.this.finish();
		}
	}

	public void getFearPromptsTable()
	{
		lrn_fearprompts.removeAllViews();

		// With the 64 prompts, i takes 0, 2, ..., 62 at the top of each pass, giving 32 rows and
		// 64 database lookups per rebuild.
		for(i=0;i<fearPromptsList.length-1;i++)
		{

			View row=inflater.inflate(R.layout.row_help, null);
			LinearLayout lrn_hel_chk1 = (LinearLayout) row.findViewById(R.id.lrn_hel_chk1);
			LinearLayout lrn_hel_chk2 = (LinearLayout) row.findViewById(R.id.lrn_hel_chk2);

			Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
			int w = d.getIntrinsicWidth();
			int h = d.getIntrinsicHeight();

			final ImageView img_hel_img2 = (ImageView) row.findViewById(R.id.img_hel_img2);
			final ImageView img_hel_img1 = (ImageView) row.findViewById(R.id.img_hel_img1);

			// Sizes both check images to the drawable's own dimensions, so an unchecked cell,
			// which gets no background, takes the same space as a checked one.
			img_hel_img2.getLayoutParams().width = w;
			img_hel_img1.getLayoutParams().width = w;
			img_hel_img2.getLayoutParams().height = h;
			img_hel_img1.getLayoutParams().height = h;

			final TextView txt1=(TextView) row.findViewById(R.id.tv_hel_txt1);
			final TextView txt2=(TextView) row.findViewById(R.id.tv_hel_txt2);

			txt1.setText(fearPromptsList[i]);
			dba.open();
			// A prompt counts as checked when select_fearname returns any row for its exact text.
			Cursor c=dba.select_fearname("tbl_fear", txt1.getText().toString());
			final Boolean show_img1;
			if (c.getCount()>0) {
				show_img1=true;
				img_hel_img1.setBackgroundResource(R.drawable.ic_check_right);
			}
			else
				show_img1=false;


			// This second increment moves to the right-hand prompt of the pair; together with the
			// loop's own i++ it steps two entries per row.
			i++;
			txt2.setText(fearPromptsList[i]);
			c.close();
			c=dba.select_fearname("tbl_fear", txt2.getText().toString());
			final Boolean show_img2;
			if (c.getCount()>0) {
				show_img2=true;
				img_hel_img2.setBackgroundResource(R.drawable.ic_check_right);
			}
			else
				show_img2=false;
			c.close();
			dba.close();

			lrn_hel_chk1.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v) {
					Log.e("", "msg log================"+txt1.getText().toString());
					// show_img1 holds the database state from when this row was built; because
					// every tap rebuilds the table, a second tap on the same cell sees the new
					// state.
					if(!show_img1)
					{
						dba.open();
						// The new fear row carries only the prompt text as its name, with every
						// other column passed as an empty string.
						dba.insert_fear("tbl_fear", txt1.getText().toString(), "","", "", "", "", "", "", "");
					}
					else{
						dba.open();
						dba.delete_fear("tbl_fear", txt1.getText().toString());
						dba.close();
					}
					getFearPromptsTable();
				}
			});
			lrn_hel_chk2.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v) {
					Log.e("", "msg log================"+txt2.getText().toString());
					if(!show_img2)
					{
						dba.open();
						dba.insert_fear("tbl_fear", txt2.getText().toString(), "","", "", "", "", "", "", "");
						dba.close();
					}
					else{
						dba.open();
						dba.delete_fear("tbl_fear", txt2.getText().toString());
						dba.close();
					}
					getFearPromptsTable();
				}
			});
			lrn_fearprompts.addView(row);
		}
	}
}
