/*
 * Shows resentment prompt text in two WebViews and, below them, two check-box tables, one of
 * institutions and one of principles, both backed by "tbl_resentments" through DBAdapter. Each
 * table lays out its list two names per row and marks a name checked when a row with that name
 * exists. A tap inserts or deletes that row and rebuilds only that table. Because both lists share
 * one table and match by name alone, a name present in both lists would share one check state.
 * Back starts a new Help menu, and a restart with the lock preference on goes through
 * Password_check.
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

public class Help_Resentment extends Activity implements View.OnClickListener
{
	/**
	 * lrn_institutions and lrn_principles are the containers that the two table builders empty and
	 * refill on every rebuild.
	 */
	LinearLayout  lnr_back,lrn_institutions,lrn_principles;
	WebView wv_people,wv_principles;

	DBAdapter dba;
	/**
	 * Loop index reused by both table builders; each resets it to zero at the start of its loop,
	 * so running them one after the other, as onCreate and the click handlers do, carries no value
	 * over between them.
	 */
	int i=0;
	LayoutInflater inflater;

	/**
	 * Fourteen names, shown as seven rows of two; the count must stay even or the paired loop
	 * never reaches the last name.
	 */
	String[] institutionList={"Marriage","Government","Church","Education System","Religion","Correctional System",
			"Races","Mental Health System","Law","Authority","Politics","Military","Science","Court System"};

	/**
	 * Sixteen names in eight rows; the order fixes which names sit side by side, with even indexes
	 * on the left and odd indexes on the right.
	 */
	String[] priciplesList={"God","Heaven","Scientific Theory",
			"Hell","Ten Commandments","Sin",
			"Liberalism","Adultery","Conservatism",
			"Golden Rule","Right wing beliefs","Original Sin",
			"Left wing beliefs","Seven Deadly Sins","Life After Death",
			"Religious texts"};

	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_resentments);
		prefs= PreferenceManager.getDefaultSharedPreferences(Help_Resentment.this);

		dba = new DBAdapter(getApplicationContext());
		inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		lnr_back=(LinearLayout) findViewById(R.id.lnr_back);
		lrn_institutions=(LinearLayout) findViewById(R.id.lrn_hel_institutions);
		lrn_principles=(LinearLayout) findViewById(R.id.lrn_hel_principles);

		lnr_back.setOnClickListener(this);

		wv_people=(WebView) findViewById(R.id.wv_hlp_res_people);
		wv_principles=(WebView) findViewById(R.id.wv_hlp_res_principles);

		String peopleContent =
				"<center><h1>Resentment Prompt Lists</h1></center>"+
				"<center><h2>People</h2></center>"+
				"<ul style=\"font-size:18px;\"><li>Your  family</li>"+
				"<li>Extended famy (Aunt's, cousins etc..) </li>"+
				"<li>Spouse or partner's family</li>"+
				"<li>Former boy/girl friends</li>"+
				"<li>Friends</li><li>Classmates</li>"+
				"<li>Teache rs</li>"+
				"<li>Co-workers</li>"+
				"<li>Employees</li>"+
				"<li>Bosses/supervisors</li> "+
				"<li>Roommates</li>"+
				"<li>Inmates</li>"+
				"<li>Neighbors</li></ul>"+
				"<br>"+
				"<center><h2>Institutions</h2></center>"+
				"<b style= \"font-size:20px;\">in.sti.tu.tion</b>"+
				"&nbsp;&nbsp;noun<ul style=\"font-size:18px;\">"+
				"<li>an established organization</li>"+
				"<li>a place where an organization takes care of people for a usually long period of time</li>"+
				"<li>a custom, practice, or law that is accepted and used by many people</li>"+
				"</ul>"+
				"<br><br>"+
				"<p style= \"font-size:18px;\">"+
				"Place a check mark in any fear from the below list that you have and it will automatically show up on your Resentment Institution inventory list."+
				"</p>";

		wv_people.loadData(peopleContent, "text/html", null);

		String priciplesContent =
				"<center><h1>Principles</h1></center>"+
				"<b style=\"font-size:20px;\">prin.ci.ple</b>"+
				"&nbsp;&nbsp;noun<ul style=\"font-size:18px;\">"+
				"<li>a moral rule or belief that helps you know what is right and wrong and that influences your actions</li>"+
				"<li>a basic truth or theory : an idea that forms the basis of something</li>"+
				"<li>a law or fact of nature that explains how something works or why something happens</li>"+
				"</ul>"+
				"<p style=\"font-size:18px;\">"+
				"<br>Place a check mark in any fear from the below list that you have and it will automatically show up on your Resentment Principles Inventory list"+
				"</p>";

		wv_principles.loadData(priciplesContent, "text/html", null);

		// Each builder clears only its own container, so rebuilding one table never touches the
		// other.
		getInstitutionsTable();
		getPrinciplesTable();
	}

	@Override
	public void onClick(View v) {
		if (v==lnr_back) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent=new Intent(Help_Resentment.this,Help.class);
		startActivity(intent);
		Help_Resentment.this.finish();
	}

	/**
	 * Activity Lifecyle
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (prefs.getBoolean("lock", false)) {
			// Share.password receives the stored passcode, or null when none was saved, because
			// getString defaults to null here.
			Share.password=prefs.getString("pass", null);
			Share.PASS_CHECK = false;
			Intent passcheckIntent = new Intent(Help_Resentment.this,Password_check.class);
			startActivity(passcheckIntent);
			Help_Resentment.this.finish();
		}
	}

	/**
	 * Institutions
	 */

	public void getInstitutionsTable()
	{
		lrn_institutions.removeAllViews();

		// For 14 entries the bound is 13, so each pass starts at i = 0, 2, ..., 12 and the inner
		// increment reads index 1, 3, ..., 13.
		for(i=0;i<institutionList.length-1;i++)
		{

			View row=inflater.inflate(R.layout.row_help, null);
			LinearLayout lrn_hel_chk1 = (LinearLayout) row.findViewById(R.id.lrn_hel_chk1);
			LinearLayout lrn_hel_chk2 = (LinearLayout) row.findViewById(R.id.lrn_hel_chk2);

			// Only the drawable's intrinsic size is used here; both image slots get that size, so
			// checked and unchecked cells line up.
			Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
			int w = d.getIntrinsicWidth();
			int h = d.getIntrinsicHeight();

			final ImageView img_hel_img2 = (ImageView) row.findViewById(R.id.img_hel_img2);
			final ImageView img_hel_img1 = (ImageView) row.findViewById(R.id.img_hel_img1);

			img_hel_img2.getLayoutParams().width = w;
			img_hel_img1.getLayoutParams().width = w;
			img_hel_img2.getLayoutParams().height = h;
			img_hel_img1.getLayoutParams().height = h;

			final TextView txt1=(TextView) row.findViewById(R.id.tv_hel_txt1);
			final TextView txt2=(TextView) row.findViewById(R.id.tv_hel_txt2);

			txt1.setText(institutionList[i]);
			dba.open();
			// select_name looks the institution up by its text; any matching row, however many,
			// marks the cell checked.
			Cursor c=dba.select_name("tbl_resentments", txt1.getText().toString());
			final Boolean show_img1;
			if (c.getCount()>0) {
				show_img1=true;
				img_hel_img1.setBackgroundResource(R.drawable.ic_check_right);
			}
			else
				show_img1=false;

			// Advances to the right-hand name of the pair; the for loop's own increment then skips
			// past it to the next pair.
			i++;
			txt2.setText(institutionList[i]);
			// The first cursor is closed before the variable is reused for the second lookup, and
			// the adapter is closed only after both lookups.
			c.close();
			c=dba.select_name("tbl_resentments", txt2.getText().toString());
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
					// The captured flag holds the state from when this row was built; the rebuild
					// at the end of the handler refreshes it for the next tap.
					if(!show_img1)
					{
						dba.open();
						// The new row carries only the name, with every other column passed as an
						// empty string.
						dba.insert_resentments("tbl_resentments", txt1.getText().toString(), "","","","","","","","", "", "","", "", "","");
						dba.close();
					}
					else{
						dba.open();
						dba.delete_resentments("tbl_resentments", txt1.getText().toString());
						dba.close();
					}
					// Rebuilds only the institutions table, reading every cell from the database
					// again.
					getInstitutionsTable();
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
						dba.insert_resentments("tbl_resentments", txt2.getText().toString(), "","","","","","","","", "", "","", "", "","");
						dba.close();
					}
					else{
						dba.open();
						dba.delete_resentments("tbl_resentments", txt2.getText().toString());
						dba.close();
					}
					getInstitutionsTable();
				}
			});
			lrn_institutions.addView(row);
		}
	}

	/**
	 * Principles
	 */

	public void getPrinciplesTable()
	{
		lrn_principles.removeAllViews();

		// Pairs entries the same way as the institutions loop: 16 entries give rows starting at i
		// = 0, 2, ..., 14.
		for(i=0;i<priciplesList.length-1;i++)
		{

			View row=inflater.inflate(R.layout.row_help, null);
			LinearLayout lrn_hel_chk1 = (LinearLayout) row.findViewById(R.id.lrn_hel_chk1);
			LinearLayout lrn_hel_chk2 = (LinearLayout) row.findViewById(R.id.lrn_hel_chk2);

			Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
			int w = d.getIntrinsicWidth();
			int h = d.getIntrinsicHeight();

			final ImageView img_hel_img2 = (ImageView) row.findViewById(R.id.img_hel_img2);
			final ImageView img_hel_img1 = (ImageView) row.findViewById(R.id.img_hel_img1);

			img_hel_img2.getLayoutParams().width = w;
			img_hel_img1.getLayoutParams().width = w;
			img_hel_img2.getLayoutParams().height = h;
			img_hel_img1.getLayoutParams().height = h;

			final TextView txt1=(TextView) row.findViewById(R.id.tv_hel_txt1);
			final TextView txt2=(TextView) row.findViewById(R.id.tv_hel_txt2);

			txt1.setText(priciplesList[i]);
			dba.open();
			// Principles are looked up in the same tbl_resentments table as institutions, by name
			// only.
			Cursor c=dba.select_name("tbl_resentments", txt1.getText().toString());
			final Boolean show_img1;
			if (c.getCount()>0) {
				show_img1=true;
				img_hel_img1.setBackgroundResource(R.drawable.ic_check_right);
			}
			else
				show_img1=false;

			i++;
			txt2.setText(priciplesList[i]);
			c.close();
			c=dba.select_name("tbl_resentments", txt2.getText().toString());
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
					if(!show_img1)
					{
						dba.open();
						dba.insert_resentments("tbl_resentments", txt1.getText().toString(), "","","","","","","","", "", "","", "", "","");
						dba.close();
					}
					else{
						dba.open();
						dba.delete_resentments("tbl_resentments", txt1.getText().toString());
						dba.close();
					}
					// Rebuilds the principles table alone; the institutions table keeps its views
					// and listeners.
					getPrinciplesTable();
				}
			});
			lrn_hel_chk2.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v) {
					Log.e("", "msg log================"+txt2.getText().toString());
					// The right-hand cell works like the left one, keyed on txt2 and show_img2.
					if(!show_img2)
					{
						dba.open();
						dba.insert_resentments("tbl_resentments", txt2.getText().toString(), "","","","","","","","", "", "","", "", "","");
						dba.close();
					}
					else{
						dba.open();
						dba.delete_resentments("tbl_resentments", txt2.getText().toString());
						dba.close();
					}
					getPrinciplesTable();
				}
			});
			lrn_principles.addView(row);
		}
	}
}
