/*
 * Shows every record of tbl_sexual as a row whose name and three further columns can each be
 * opened for editing, and writes each edit straight back through DBAdapter. The three columns work
 * only when their lock flags, kept in shared preferences under sex_lock_2, sex_lock_3 and
 * sex_lock_4, are on. Which row is open in which column lives in static fields of Share plus the
 * main_id field here. Each click updates that state and calls get_sexual, which throws away every
 * row view and builds the list again from the database. As a result, every listener reads values
 * that were current when its row was built.
 */
package com.dalmeNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeNex.database.DBAdapter;
import com.dalmeNex.share.Share;

/**
 * Nearly every handler ends in get_sexual(), so the screen is never patched in place. A change to
 * row building takes effect on the next click, lock toggle, delete or resume.
 */
public class Sexucal extends Activity implements OnClickListener{

	/**
	 * Filled in together with width by the one-time layout listener in row; it is not read
	 * anywhere in this class.
	 */
	int height;
	DBAdapter dba;
	Button btn_add;
	LayoutInflater linf;
	LinearLayout lnr_main,lnr_back,lnr_help,lnr_2_lock,lnr_3_lock,lnr_4_lock,lnr_sexual_records,lnr_3_affcect,lnr_3_why,lnr_3_selfish,lnr_3_jealousy,lnr_4_selfish,lnr_4_jealousy;
	ImageView img_2_lock,img_3_lock,img_4_lock;
	TextView txt_main;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * Zero means txt_main has not been measured yet. Once the layout listener sets it, later rows
	 * copy it directly to their name column.
	 */
	int width=0;
	/**
	 * cause, fault and instead mirror the three lock preferences. redirect_help is cleared only
	 * while Help is open, so that onRestart skips the password screen once.
	 */
	boolean cause=false,fault=false,redirect_help=true,instead=false;
	String name="test";
	/**
	 * The labels of the cause and affect checkbox rows. The click handlers also compare against
	 * these exact strings to choose the database column, so a renamed label stops that row from
	 * saving.
	 */
	String[] str_3_cause=new String[]{"Selfish","Inconsiderate"};
	String[] str_3_affect=new String[]{"Jealousy","Bitterness"};
	/**
	 * Id of the row last clicked in any column, or empty before the first click. A column stays
	 * open only while its Share id equals this value.
	 */
	String main_id="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sexucal);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
		linf = LayoutInflater.from(this);

		// Selections from an earlier visit to any inventory are cleared on each creation.
		Share.clearSelection();


		btn_add=(Button) findViewById(R.id.btn_add);
		btn_add.setOnClickListener(this);

		lnr_help=(LinearLayout)findViewById(R.id.lnr_help);
		lnr_help.setOnClickListener(this);

		lnr_back=(LinearLayout)findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);

		lnr_2_lock=(LinearLayout) findViewById(R.id.lnr_2_lock);
		lnr_2_lock.setOnClickListener(this);

		lnr_3_lock=(LinearLayout) findViewById(R.id.lnr_3_lock);
		lnr_3_lock.setOnClickListener(this);

		lnr_4_lock=(LinearLayout) findViewById(R.id.lnr_4_lock);
		lnr_4_lock.setOnClickListener(this);

		img_3_lock=(ImageView) findViewById(R.id.img_3_lock);
		img_2_lock=(ImageView) findViewById(R.id.img_2_lock);
		img_4_lock=(ImageView) findViewById(R.id.img_4_lock);

		lnr_sexual_records=(LinearLayout) findViewById(R.id.lnr_sexual_records);

		txt_main=(TextView) findViewById(R.id.txt_main);

		dba= new DBAdapter(getApplicationContext());


		// Reads the lock flags before the first list build, because row() checks them to decide
		// which columns react to clicks.
		resetLock();
	}

	/**
	 * Loads the three lock flags from preferences, shows a lock or unlock icon for each, and then
	 * rebuilds the list so the rows match the flags.
	 */
	void resetLock(){
		cause=prefs.getBoolean("sex_lock_2", false);
		fault=prefs.getBoolean("sex_lock_3",false);
		instead=prefs.getBoolean("sex_lock_4",false);
		if(cause){
			img_2_lock.setBackgroundResource(R.drawable.ic_unlock);
		}else{
			img_2_lock.setBackgroundResource(R.drawable.ic_lock);
		}
		if(fault){
			img_3_lock.setBackgroundResource(R.drawable.ic_unlock);
		}else{
			img_3_lock.setBackgroundResource(R.drawable.ic_lock);
		}
		if(instead){
			img_4_lock.setBackgroundResource(R.drawable.ic_unlock);
		}else{
			img_4_lock.setBackgroundResource(R.drawable.ic_lock);
		}
		// Must come after the flags are loaded. Otherwise the rows would be built with stale
		// column states.
		get_sexual();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again on every return to this screen. This picks up lock or
		// record changes made elsewhere.
		resetLock();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// When the app lock preference is on, coming back to this screen sends the user to
		// Password_check and closes this activity. The exception is a return from Help, because
		// redirect_help was cleared just before Help opened.
		if(prefs.getBoolean("lock", false) && redirect_help){
			Share.password=prefs.getString("pass", null);
			Share.PASS_CHECK=false;
			Intent i1 = new Intent(Sexucal.this, Password_check.class);
			startActivity(i1);
			finish();
		}else{
			// Re-arms the password redirect, so only the single return from Help bypasses it.
			redirect_help=true;
		}
	}

	/**
	 * Rebuilds the whole list. All old row views are removed, then one row is inflated per
	 * database record, in cursor order. If the table is empty, the list stays empty. An exception
	 * partway through stops the loop silently, and the rows built so far remain.
	 */
	private void get_sexual() {
		lnr_sexual_records.removeAllViews();
		dba.open();
		Cursor cursor=dba.get_sexual();
		if(cursor.getCount()>0){
			try {
				cursor.moveToFirst();
				do {
					// Columns 0, 1, 8 and 9 give the id, the name and the stored texts for the
					// third and fourth columns. The other columns are read later by the checkbox
					// builders.
					row(cursor.getString(0),cursor.getString(1),cursor.getString(8),cursor.getString(9));
				} while (cursor.moveToNext());
			} catch (Exception e) {
			}
		}
		cursor.close();
		dba.close();
	}

	/**
	 * Builds one record's row. For each unlocked column, it opens that column's editor when both
	 * main_id and the Share selection point at this record. It also wires the click listeners that
	 * move the selection and rebuild. Any exception skips the rest of the setup, but the row is
	 * still added.
	 */
	private void row(final String id, final String name,final String fault,final String instead) {
		View v=linf.inflate(R.layout.row_sexual, null);

		LinearLayout row_sexual=(LinearLayout) v.findViewById(R.id.row_sexual);
		final TextView txt_name,txt_2_plus,txt_3_plus,txt_4_plus;
		txt_name=(TextView) v.findViewById(R.id.txt_name);
		final EditText edt_name;
		edt_name=(EditText) v.findViewById(R.id.edt_name);
		txt_2_plus=(TextView) v.findViewById(R.id.txt_2_plus);
		txt_3_plus=(TextView) v.findViewById(R.id.txt_3_plus);
		txt_4_plus=(TextView) v.findViewById(R.id.txt_4_plus);

		final EditText edt_fault,edt_instead;
		edt_fault=(EditText) v.findViewById(R.id.edt_fault);
		edt_instead=(EditText) v.findViewById(R.id.edt_instead);


		// Caps both editors at 300 characters. This limit is the upper bound checked in their
		// onTextChanged handlers.
		edt_fault.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(300)
		});
		edt_instead.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(300)
		});


		final LinearLayout lnr_affect,lnr_cause;
		lnr_affect=(LinearLayout) v.findViewById(R.id.lnr_affect);
		lnr_cause=(LinearLayout)v.findViewById(R.id.lnr_cause);

		lnr_3_selfish=(LinearLayout) v.findViewById(R.id.lnr_3_selfish);
		lnr_3_jealousy=(LinearLayout) v.findViewById(R.id.lnr_3_jealousy);

		lnr_4_selfish=(LinearLayout) v.findViewById(R.id.lnr_4_selfish);
		lnr_4_jealousy=(LinearLayout) v.findViewById(R.id.lnr_4_jealousy);


		try {
			// Column 2 opens the cause and affect checkbox panels. For example, after clicking
			// column 2 on record 5, main_id and img2_fear_id are both "5", so only record 5 shows
			// the panels.
			if(cause){
				if(main_id.equalsIgnoreCase(Share.img2_fear_id)){
					if(id.equalsIgnoreCase(Share.img2_fear_id)){
						txt_2_plus.setBackgroundResource(R.drawable.stroke);
						lnr_affect.setVisibility(View.VISIBLE);
						lnr_cause.setVisibility(View.VISIBLE);
						get_sexucal_selfish(id);
						get_sexucal_jealousy(id);
					}else{
						txt_2_plus.setBackgroundResource(R.color.white);
						lnr_affect.setVisibility(View.GONE);
						lnr_cause.setVisibility(View.GONE);
					}
				}else{
					txt_2_plus.setBackgroundResource(R.color.white);
					lnr_affect.setVisibility(View.GONE);
					lnr_cause.setVisibility(View.GONE);
					Share.img2_fear_main_id="";
					Share.img2_fear=false;
					Share.img2_fear_id="";
				}
				txt_2_plus.setTextColor(getResources().getColor(R.color.blue));
				// Clicking the column on the record that is already open clears the selection,
				// which closes it. Clicking any other record moves the selection there. Either
				// way, the list is rebuilt.
				txt_2_plus.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						main_id=id;
						if(Share.img2_fear){
							if(Share.img2_fear_main_id.equalsIgnoreCase(id)){
								Share.img2_fear_main_id="";
								Share.img2_fear=false;
								Share.img2_fear_id="";
								get_sexual();
							}else{
								Share.img2_fear_main_id=id;
								Share.img2_fear=true;
								Share.img2_fear_id=id;
								get_sexual();
							}
						}else{
							Share.img2_fear=true;
							Share.img2_fear_id=id;
							Share.img2_fear_main_id=id;
							get_sexual();
						}
					}
				});
			}else{
				txt_2_plus.setTextColor(getResources().getColor(R.color.black));
			}
			// Column 3 opens a free-text editor whose text is saved to the fault column on every
			// change.
			if(this.fault){
				if(main_id.equalsIgnoreCase(Share.img3_fear_id)){
					if(id.equalsIgnoreCase(Share.img3_fear_id)){
						txt_3_plus.setBackgroundResource(R.drawable.stroke);
						edt_fault.setVisibility(View.VISIBLE);
						// The editor starts with the layout's own text, then a space, then the
						// stored value. The watcher is attached only after this setText, so
						// loading the value does not write back to the database.
						edt_fault.setText(edt_fault.getText().toString()+" "+fault);
						// The first 27 characters are the field's fixed prompt; the cursor is kept after it
						edt_fault.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if(edt_fault.getText().toString().length()<27){
									edt_fault.setSelection(27);
								}else{
									edt_fault.setSelection(edt_fault.getText().toString().length());
								}
							}
						});
						edt_fault.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s, int start, int before,
									int count) {
								// Outside the range of 27 to 299 characters, the keyboard is
								// hidden. For example, reaching the 300-character cap closes it,
								// and so does deleting into the prompt.
								if (s.length() >= 27 && s.length() < 300) {
								} else {
									InputMethodManager inputManager = (InputMethodManager) 
											getSystemService(Context.INPUT_METHOD_SERVICE); 

									inputManager.hideSoftInputFromWindow(edt_fault.getWindowToken(), 
											InputMethodManager.HIDE_NOT_ALWAYS);
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s, int start, int count,
									int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

								// Deleting into the prompt makes the text shorter than 27. One
								// space is appended, the cursor returns to position 27, and the
								// text turns gray instead of being saved.
								if(edt_fault.getText().toString().length()<27){
									s.append(" ");
									edt_fault.setSelection(27);
									edt_fault.setTextColor(Color.GRAY);
								}else{
									edt_fault.setSelection(edt_fault.getText().toString().length());
									edt_fault.setTextColor(Color.BLACK);
									dba.open();
									// Every change that leaves the prompt whole is passed to
									// upadte_entry for this id. substring(27) drops the prompt.
									dba.upadte_entry("tbl_sexual", "fault", edt_fault.getText().toString().substring(27), id);
									dba.close();
								}
							}
						});
					}else{
						txt_3_plus.setBackgroundResource(R.color.white);
						edt_fault.setVisibility(View.GONE);
					}
				}else{
					txt_3_plus.setBackgroundResource(R.color.white);
					Share.img3_fear_main_id="";
					Share.img3_fear=false;
					Share.img3_fear_id="";
				}
				txt_3_plus.setTextColor(getResources().getColor(R.color.blue));
				txt_3_plus.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						main_id=id;
						if(Share.img3_fear){
							if(Share.img3_fear_main_id.equalsIgnoreCase(id)){
								Share.img3_fear_main_id="";
								Share.img3_fear=false;
								Share.img3_fear_id="";
								get_sexual();
							}else{
								Share.img3_fear_main_id=id;
								Share.img3_fear=true;
								Share.img3_fear_id=id;
								get_sexual();
							}
						}else{
							Share.img3_fear=true;
							Share.img3_fear_id=id;
							Share.img3_fear_main_id=id;
							get_sexual();
						}
					}
				});
			}else{
				txt_3_plus.setTextColor(getResources().getColor(R.color.black));
			}
			// Column 4 works like column 3, but its prompt is 37 characters long and its text is
			// saved to the instead column.
			if(this.instead){
				if(main_id.equalsIgnoreCase(Share.img4_fear_id)){
					if(id.equalsIgnoreCase(Share.img4_fear_id)){
						txt_4_plus.setBackgroundResource(R.drawable.stroke);
						edt_instead.setVisibility(View.VISIBLE);
						edt_instead.setText(edt_instead.getText().toString()+" "+instead);
						// The first 37 characters are the field's fixed prompt; the cursor is kept after it
						edt_instead.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if(edt_instead.getText().toString().length()<37){
									edt_instead.setSelection(37);
								}else{
									edt_instead.setSelection(edt_instead.getText().toString().length());
								}
							}
						});
						edt_instead.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s, int start, int before,
									int count) {
								if (s.length() >= 37 && s.length() < 300) {
								} else {
									InputMethodManager inputManager = (InputMethodManager) 
											getSystemService(Context.INPUT_METHOD_SERVICE); 

									inputManager.hideSoftInputFromWindow(edt_instead.getWindowToken(), 
											InputMethodManager.HIDE_NOT_ALWAYS);
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s, int start, int count,
									int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

								// Same guard as column 3, with 37 as the prompt length. For
								// example, a 36-character text gets one space appended and is not
								// saved.
								if(edt_instead.getText().toString().length()<37){
									s.append(" ");
									edt_instead.setSelection(37);
									edt_instead.setTextColor(Color.GRAY);
								}else{
									edt_instead.setSelection(edt_instead.getText().toString().length());
									edt_instead.setTextColor(Color.BLACK);
									dba.open();
									// Drops the 37-character prompt, so only the user's text is
									// stored for this record.
									dba.upadte_entry("tbl_sexual", "instead", edt_instead.getText().toString().substring(37), id);
									dba.close();
								}
							}
						});
					}else{
						txt_4_plus.setBackgroundResource(R.color.white);
						edt_instead.setVisibility(View.GONE);
					}
				}else{
					// Unlike column 3, this branch also hides the editor when the selection is
					// dropped.
					txt_4_plus.setBackgroundResource(R.color.white);
					edt_instead.setVisibility(View.GONE);
					Share.img4_fear_main_id="";
					Share.img4_fear=false;
					Share.img4_fear_id="";
				}
				txt_4_plus.setTextColor(getResources().getColor(R.color.blue));
				txt_4_plus.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						main_id=id;
						if(Share.img4_fear){
							if(Share.img4_fear_main_id.equalsIgnoreCase(id)){
								Share.img4_fear_main_id="";
								Share.img4_fear=false;
								Share.img4_fear_id="";
								get_sexual();
							}else{
								Share.img4_fear_main_id=id;
								Share.img4_fear=true;
								Share.img4_fear_id=id;
								get_sexual();
							}
						}else{
							Share.img4_fear=true;
							Share.img4_fear_id=id;
							Share.img4_fear_main_id=id;
							get_sexual();
						}
					}
				});
			}else{
				txt_4_plus.setTextColor(getResources().getColor(R.color.black));
			}
			// Long-pressing the name or the whole row asks for confirmation. It then deletes the
			// record by id and rebuilds the list.
			txt_name.setText(name);
			txt_name.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					final AlertDialog alertDialog = new AlertDialog.Builder(Sexucal.this).create();
					alertDialog.setMessage("You want to delete "+name+" ?");

					alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dba.open();
							dba.delete("tbl_sexual", id);
							dba.close();
							alertDialog.dismiss();
							get_sexual();
						}
					});

					alertDialog.setButton2("No", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
						}
					});
					alertDialog.show();
					// Returning true marks the long press as handled, so the name's click listener
					// does not also fire and open the name editor.
					return true;
				}
			});
			row_sexual.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					final AlertDialog alertDialog = new AlertDialog.Builder(Sexucal.this).create();
					alertDialog.setMessage("You want to delete "+name+" ?");

					alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dba.open();
							dba.delete("tbl_sexual", id);
							dba.close();
							alertDialog.dismiss();
							get_sexual();
						}
					});

					alertDialog.setButton2("No", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
						}
					});
					alertDialog.show();

					// Returning false reports the long press on the row as not handled.
					return false;
				}
			});
			// Until txt_main has been laid out its width is 0, so each row built before then
			// registers its own one-shot listener. That listener removes itself after copying the
			// measured width to the row's name column.
			if(width==0){
				txt_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						width=txt_main.getMeasuredWidth();
						height=txt_main.getMeasuredHeight();
						txt_name.getLayoutParams().width=width;
						txt_main.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});
			}else{
				txt_name.getLayoutParams().width=width;
			}
			// The name editor opens only when this record is both the name selection and the last
			// record clicked. If the name selection belongs to this record but another record was
			// clicked since, the selection is cleared.
			if(id.equalsIgnoreCase(Share.txt_fear_id)){
				if(main_id.equalsIgnoreCase(Share.txt_fear_id)){
					txt_name.setBackgroundResource(R.drawable.stroke);
					edt_name.setVisibility(View.VISIBLE);
					edt_name.setText(txt_name.getText().toString());
					edt_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
						public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
							// Accepts the search or done action, or an Enter key press, as the end
							// of editing.
							if (actionId == EditorInfo.IME_ACTION_SEARCH ||
									actionId == EditorInfo.IME_ACTION_DONE ||
									event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
									event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
								InputMethodManager inputManager = (InputMethodManager) 
										getSystemService(Context.INPUT_METHOD_SERVICE); 

								inputManager.hideSoftInputFromWindow(edt_name.getWindowToken(), 
										InputMethodManager.HIDE_NOT_ALWAYS);
								dba.open();
								// The edited name is stored in the hurt column. The list is then
								// rebuilt, so txt_name shows the new value.
								dba.upadte_entry("tbl_sexual", "hurt", edt_name.getText().toString(), id);
								dba.close();
								get_sexual();
								return true;
							}
							return false;
						}
					});
				}else{
					Share.txt_fear_main_id="";
					Share.txt_fear=false;
					Share.txt_fear_id="";
					txt_name.setBackgroundResource(R.color.white);
					edt_name.setVisibility(View.GONE);
				}
			}else{
				txt_name.setBackgroundResource(R.color.white);
				edt_name.setVisibility(View.GONE);
			}
			txt_name.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the same toggle as the other columns. Clicking the open name again
					// closes the editor, and clicking another name moves the editor there.
					main_id=id;
					if(Share.txt_fear){
						if(Share.txt_fear_main_id.equalsIgnoreCase(id)){
							Share.txt_fear_main_id="";
							Share.txt_fear=false;
							Share.txt_fear_id="";
							get_sexual();
						}else{
							Share.txt_fear_main_id=id;
							Share.txt_fear=true;
							Share.txt_fear_id=id;
							get_sexual();
						}
					}else{
						Share.txt_fear=true;
						Share.txt_fear_id=id;
						Share.txt_fear_main_id=id;
						get_sexual();
					}
				}
			});
		} catch (Exception e) {
		}
		// The row is added even if its setup threw, so the list keeps one view per record.
		lnr_sexual_records.addView(v);

	}

	/**
	 * Fills the affect panel of the open record. It reads that record's flags into Share.jealousy1
	 * (two values) and Share.jealousy2 (one value), then builds two plain checkbox rows and one
	 * Suspicion row. The shared lists are cleared first so that values from a previous build are
	 * not reused.
	 */
	private void get_sexucal_jealousy(String id) {
		lnr_3_jealousy.removeAllViews();
		lnr_4_jealousy.removeAllViews();
		Share.jealousy1.clear();
		Share.jealousy2.clear();
		dba.open();
		// Looks the record up by main_id. In row, this method runs only when main_id equals the id
		// passed in.
		Cursor cursor=dba.select_id("tbl_sexual", main_id);
		Log.e("", "msg log==============="+main_id);
		if(cursor.getCount()>0){
			try {
				cursor.moveToFirst();
				do {
					Log.e("", "msg log==============="+cursor.getString(0));
					// Column 5 and then column 7 fill jealousy1, in the order of str_3_affect.
					// Index 0 feeds the Jealousy row and index 1 the Bitterness row. Column 6
					// feeds Suspicion.
					Share.jealousy1.add(cursor.getString(5));
					Share.jealousy1.add(cursor.getString(7));
					Share.jealousy2.add(cursor.getString(6));
				} while (cursor.moveToNext());
			} catch (Exception e) {
			}
		}
		cursor.close();
		dba.close();

		for (int i = 0; i < str_3_affect.length; i++) {
			row_3_jealousy(id,str_3_affect[i],Share.jealousy1.get(i),i);
		}
		// If no record matched, the list is empty and get(0) throws. The exception ends in row's
		// catch, which skips the rest of that row's setup.
		row_4_jealousy(id,"Suspicion",Share.jealousy2.get(0));
	}

	/**
	 * Builds the Suspicion checkbox. A stored "1" shows the tick. A click stores the opposite
	 * value and rebuilds, so the captured check is always the value at the time of the last
	 * rebuild.
	 */
	private void row_4_jealousy(final String id,String name, final String check) {
		View v=linf.inflate(R.layout.row_main, null);
		ImageView img_final=(ImageView) v.findViewById(R.id.img_final);
		ImageView img_right=(ImageView) v.findViewById(R.id.img_right);
		LinearLayout lnr_right=(LinearLayout) v.findViewById(R.id.lnr_right);
		TextView txt_name=(TextView) v.findViewById(R.id.txt_name);

		try {
			txt_name.setText(name);

			// The tick area is sized to the tick drawable even when no tick is shown, so checked
			// and unchecked rows line up.
			Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
			int h = d.getIntrinsicHeight();
			int w = d.getIntrinsicWidth();
			img_right.getLayoutParams().width = w;
			img_right.getLayoutParams().height = h;

			// Suspicion and Dishonest show img_final. The two checkbox rows above each of them
			// hide it.
			img_final.setVisibility(View.VISIBLE);
			if(check.equalsIgnoreCase("1")){
				img_right.setBackgroundResource(R.drawable.ic_check_right);
			}
			lnr_right.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only "1" counts as checked. Any other value, including an empty string from
					// a new record, becomes "1" when clicked.
					if(check.equalsIgnoreCase("1")){
						dba.open();
						dba.upadte_entry("tbl_sexual", "suspicion", "0", id);
						dba.close();
						get_sexual();
					}else{
						dba.open();
						dba.upadte_entry("tbl_sexual", "suspicion", "1", id);
						dba.close();
						get_sexual();
					}
				}
			});
		} catch (Exception e) {
		}
		lnr_4_jealousy.addView(v);
	}

	/**
	 * Builds one affect checkbox. The index i selects the label, which in turn selects the
	 * database column to toggle.
	 */
	private void row_3_jealousy(final String id,String name, final String check, final int i) {
		View v=linf.inflate(R.layout.row_main, null);
		ImageView img_final=(ImageView) v.findViewById(R.id.img_final);
		ImageView img_right=(ImageView) v.findViewById(R.id.img_right);
		LinearLayout lnr_right=(LinearLayout) v.findViewById(R.id.lnr_right);
		TextView txt_name=(TextView) v.findViewById(R.id.txt_name);

		try {
			txt_name.setText(name);

			Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
			int h = d.getIntrinsicHeight();
			int w = d.getIntrinsicWidth();
			img_right.getLayoutParams().width = w;
			img_right.getLayoutParams().height = h;

			img_final.setVisibility(View.GONE);
			if(check.equalsIgnoreCase("1")){
				img_right.setBackgroundResource(R.drawable.ic_check_right);
			}
			lnr_right.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(check.equalsIgnoreCase("1")){
						dba.open();
						// For example, i = 0 gives "Jealousy" and toggles the jealousy column,
						// while i = 1 gives "Bitterness" and toggles the bitterness column.
						if(str_3_affect[i].equals("Jealousy")){
							dba.upadte_entry("tbl_sexual", "jealousy", "0", id);	
						}else if(str_3_affect[i].equals("Bitterness")){
							dba.upadte_entry("tbl_sexual", "bitterness", "0", id);
						}
						dba.close();
						get_sexual();
					}else{
						dba.open();
						if(str_3_affect[i].equals("Jealousy")){
							dba.upadte_entry("tbl_sexual", "jealousy", "1", id);	
						}else if(str_3_affect[i].equals("Bitterness")){
							dba.upadte_entry("tbl_sexual", "bitterness", "1", id);
						}
						dba.close();
						get_sexual();
					}
				}
			});
		} catch (Exception e) {
		}
		lnr_3_jealousy.addView(v);
	}

	/**
	 * Mirrors get_sexucal_jealousy for the cause panel. It reads the open record into
	 * Share.selfish1 and Share.selfish2, then builds the Selfish, Inconsiderate and Dishonest
	 * rows.
	 */
	private void get_sexucal_selfish(String id) {
		lnr_3_selfish.removeAllViews();
		lnr_4_selfish.removeAllViews();
		Share.selfish1.clear();
		Share.selfish2.clear();
		dba.open();
		Cursor cursor=dba.select_id("tbl_sexual", main_id);
		Log.e("", "msg log==============="+main_id);
		if(cursor.getCount()>0){
			try {
				cursor.moveToFirst();
				do {
					Log.e("", "msg log==============="+cursor.getString(0));
					// Column 2 and then column 4 fill selfish1, in the order of str_3_cause, for
					// Selfish and Inconsiderate. Column 3 goes to selfish2 for Dishonest.
					Share.selfish1.add(cursor.getString(2));
					Share.selfish1.add(cursor.getString(4));
					Share.selfish2.add(cursor.getString(3));
				} while (cursor.moveToNext());
			} catch (Exception e) {
			}
		}
		cursor.close();
		dba.close();

		for (int i = 0; i < str_3_cause.length; i++) {
			row_3_selfish(id,str_3_cause[i],Share.selfish1.get(i),i);
		}
		// Like Suspicion, this row reads index 0, so an unmatched id throws here.
		row_4_selfish(id,"Dishonest",Share.selfish2.get(0));
	}

	/**
	 * The Dishonest checkbox. It toggles the dishonest column between "0" and "1" and rebuilds the
	 * list.
	 */
	private void row_4_selfish(final String id,String name, final String check) {
		View v=linf.inflate(R.layout.row_main, null);
		ImageView img_final=(ImageView) v.findViewById(R.id.img_final);
		ImageView img_right=(ImageView) v.findViewById(R.id.img_right);
		LinearLayout lnr_right=(LinearLayout) v.findViewById(R.id.lnr_right);
		TextView txt_name=(TextView) v.findViewById(R.id.txt_name);

		try {
			txt_name.setText(name);
			Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
			int h = d.getIntrinsicHeight();
			int w = d.getIntrinsicWidth();
			img_right.getLayoutParams().width = w;
			img_right.getLayoutParams().height = h;

			img_final.setVisibility(View.VISIBLE);

			if(check.equalsIgnoreCase("1")){
				img_right.setBackgroundResource(R.drawable.ic_check_right);
			}
			lnr_right.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(check.equalsIgnoreCase("1")){
						dba.open();
						dba.upadte_entry("tbl_sexual", "dishonest", "0", id);
						dba.close();
						get_sexual();
					}else{
						dba.open();
						dba.upadte_entry("tbl_sexual", "dishonest", "1", id);
						dba.close();
						get_sexual();
					}
				}
			});
		} catch (Exception e) {
		}
		lnr_4_selfish.addView(v);
	}

	/**
	 * One cause checkbox. The label at index i chooses between the selfish and inconsiderate
	 * columns.
	 */
	private void row_3_selfish(final String id,String name, final String check, final int i) {
		View v=linf.inflate(R.layout.row_main, null);
		ImageView img_final=(ImageView) v.findViewById(R.id.img_final);
		ImageView img_right=(ImageView) v.findViewById(R.id.img_right);
		LinearLayout lnr_right=(LinearLayout) v.findViewById(R.id.lnr_right);
		TextView txt_name=(TextView) v.findViewById(R.id.txt_name);

		try {

			txt_name.setText(name);
			Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
			int h = d.getIntrinsicHeight();
			int w = d.getIntrinsicWidth();
			img_right.getLayoutParams().width = w;
			img_right.getLayoutParams().height = h;
			img_final.setVisibility(View.GONE);
			if(check.equalsIgnoreCase("1")){
				img_right.setBackgroundResource(R.drawable.ic_check_right);
			}
			lnr_right.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(check.equalsIgnoreCase("1")){
						dba.open();
						// For example, i = 1 gives "Inconsiderate", so a record showing the tick
						// gets inconsiderate set to "0".
						if(str_3_cause[i].equals("Selfish")){
							dba.upadte_entry("tbl_sexual", "selfish", "0", id);	
						}else if(str_3_cause[i].equals("Inconsiderate")){
							dba.upadte_entry("tbl_sexual", "inconsiderate", "0", id);
						}
						dba.close();
						get_sexual();
					}else{
						dba.open();
						if(str_3_cause[i].equals("Selfish")){
							dba.upadte_entry("tbl_sexual", "selfish", "1", id);	
						}else if(str_3_cause[i].equals("Inconsiderate")){
							dba.upadte_entry("tbl_sexual", "inconsiderate", "1", id);
						}
						dba.close();	
						get_sexual();
					}
				}
			});
		} catch (Exception e) {
		}
		lnr_3_selfish.addView(v);
	}

	@Override
	public void onBackPressed() {
		// Closes this screen directly, without going back through any other screen.
		finish();
	}

	/**
	 * Dispatches clicks from the back bar, the add button, the three lock toggles and the help bar
	 * by comparing against the stored view references.
	 */
	@Override
	public void onClick(View v) {
		if(v==lnr_back){
			onBackPressed();
		}else if(v==btn_add){
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			final EditText input = new EditText(this);
			final InputMethodManager inputManager = (InputMethodManager) 
					getSystemService(Context.INPUT_METHOD_SERVICE); 

			// Forces the keyboard open for the new-record dialog. Both dialog buttons toggle it
			// back afterwards.
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			input.setBackgroundResource(R.drawable.white_box);
			alert.setView(input);

			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					String value = input.getText().toString().trim();
					if(value.length()>0){
						// Only the first letter is upper-cased. For example, "  anger " is trimmed
						// to "anger" and then stored as "Anger". Blank input inserts nothing, but
						// the list is still rebuilt.
						value=value.substring(0, 1).toUpperCase()+value.substring(1);
						dba.open();
						// A new record starts with its name and eight empty values.
						dba.insert_sexual("tbl_sexual", value, "","","","","","","","");
						dba.close();
					}
					inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
					get_sexual();
				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
					inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				}
			});
			alert.show();
		}else if(v==lnr_2_lock){
			// Locking a column also clears its selection, so that the column is closed when it is
			// unlocked again.
			if(cause){
				img_2_lock.setBackgroundResource(R.drawable.ic_lock);
				cause=false;
				Share.img2_fear_main_id="";
				Share.img2_fear=false;
				Share.img2_fear_id="";
				get_sexual();
			}else{
				img_2_lock.setBackgroundResource(R.drawable.ic_unlock);
				cause=true;
				get_sexual();
			}
			// commit writes the new flag at once, so resetLock reads it back on the next resume.
			editor.putBoolean("sex_lock_2", cause);
			editor.commit();
		}else if(v==lnr_3_lock){
			if(fault){
				img_3_lock.setBackgroundResource(R.drawable.ic_lock);
				fault=false;
				Share.img3_fear_main_id="";
				Share.img3_fear=false;
				Share.img3_fear_id="";
				get_sexual();
			}else{
				img_3_lock.setBackgroundResource(R.drawable.ic_unlock);
				fault=true;
				get_sexual();
			}
			editor.putBoolean("sex_lock_3", fault);
			editor.commit();
		}else if(v==lnr_4_lock){
			if(instead){
				img_4_lock.setBackgroundResource(R.drawable.ic_lock);
				instead=false;
				Share.img4_fear_main_id="";
				Share.img4_fear=false;
				Share.img4_fear_id="";
				get_sexual();
			}else{
				img_4_lock.setBackgroundResource(R.drawable.ic_unlock);
				instead=true;
				get_sexual();
			}
			editor.putBoolean("sex_lock_4", instead);
			editor.commit();
		}else if(v==lnr_help){
			// Clearing this flag lets the return from Help skip the password screen in onRestart.
			redirect_help=false;
			Intent intent=new Intent(Sexucal.this,Help.class);
			startActivity(intent);
		}
	}

}
