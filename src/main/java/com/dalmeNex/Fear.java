/*
 * Shows the stored fear records as a scrolling list of rows and lets the user add, rename, delete
 * and annotate them. Every change writes to the "tbl_fear" table and then calls get_fear, which
 * throws away all rows and rebuilds them from the database. Which row has its name editor, reason
 * editor or checklist panel open is kept in static Share fields plus main_id, so the state
 * survives each rebuild. The two lock toggles decide whether the reason and checklist panels can
 * be opened, and their state is saved in default shared preferences under "fea_lock_2" and
 * "fea_lock_3". When the screen is restarted with the "lock" preference set, it hands over to
 * Password_check instead, unless the user is coming back from Help.
 */
package com.dalmeNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.view.View.OnLongClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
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
 * Clicks on the help, back, add and two lock views all come to the single onClick at the bottom,
 * which tells them apart by comparing view references.
 */
public class Fear extends Activity implements OnClickListener {
	/**
	 * lnr_3_why and lnr_3_affcect are reassigned for every row built, so they always point at the
	 * containers of the row most recently inflated; get_row_main depends on being called while
	 * that row is the one being built.
	 */
	LinearLayout lnr_help, lnr_back, lnr_2_lock, lnr_3_lock, lnr_3_why,
			lnr_3_affcect, lnr_fear_records,lnr_main;
	Button btn_add_fear;
	ImageView img_3_lock, img_2_lock;
	SharedPreferences prefs;
	TextView txt_main;
	Editor editor;
	DBAdapter dba;
	LayoutInflater linf;
	/**
	 * Zero until txt_main has been measured once; row uses it to give every name cell the same
	 * width as the header text.
	 */
	int width = 0;
	/**
	 * Holds the most recent name typed into a row's name editor.
	 */
	String name = "test";
	int height;
	/**
	 * why and affect mirror the two lock preferences; redirect_help is false only while Help is
	 * open, so returning from it skips the password screen.
	 */
	boolean why = false, affect = false, redirect_help = true;
	boolean keyboard = false;
	/**
	 * Order matters: entry i is paired with cursor column 3 + i in get_row_main, and the labels
	 * are matched again by text when a tick is toggled.
	 */
	String str_3_why[] = { "Self Esteem", "Pride", "Emotional Security",
			"Pocketbook" };
	/**
	 * Paired with cursor columns 7 to 9; the last entry is the one that gets the img_final marker
	 * in row_affect.
	 */
	String str_3_affect[] = { "Ambitions", "Personal Relations",
			"Sex Relations" };
	/**
	 * Id of the row whose name or plus cell was clicked last; any open panel whose stored id
	 * differs from it is closed on the next rebuild, so only one row can have a given panel open.
	 */
	String main_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fear);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();

		lnr_main=(LinearLayout)findViewById(R.id.lnr_main);

		linf = LayoutInflater.from(this);

		// Clears every row selection so that no editor or panel starts open when the screen is
		// created.
		Share.img2_fear_main_id = "";
		Share.img2_fear = false;
		Share.img2_fear_id = "";
		Share.img3_fear_main_id = "";
		Share.img3_fear = false;
		Share.img3_fear_id = "";
		Share.txt_fear_main_id = "";
		Share.txt_fear = false;
		Share.txt_fear_id = "";

		btn_add_fear = (Button) findViewById(R.id.btn_add_fear);
		btn_add_fear.setOnClickListener(this);

		lnr_help = (LinearLayout) findViewById(R.id.lnr_help);
		lnr_help.setOnClickListener(this);
		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);

		lnr_2_lock = (LinearLayout) findViewById(R.id.lnr_2_lock);
		lnr_2_lock.setOnClickListener(this);
		lnr_3_lock = (LinearLayout) findViewById(R.id.lnr_3_lock);
		lnr_3_lock.setOnClickListener(this);

		img_3_lock = (ImageView) findViewById(R.id.img_3_lock);
		img_2_lock = (ImageView) findViewById(R.id.img_2_lock);

		lnr_fear_records = (LinearLayout) findViewById(R.id.lnr_fear_records);

		txt_main = (TextView) findViewById(R.id.txt_main);

		dba = new DBAdapter(getApplicationContext());

		Share.fear_why.clear();
		Share.fear_affect.clear();

		// Loads the lock states and builds the list for the first time; onResume calls this again
		// so the list reflects any change made while the screen was hidden.
		resetLock();


	}

	/**
	 * Reads both lock preferences, sets the matching lock icons, then rebuilds the rows, because
	 * row only wires the plus cells when their lock flag is true.
	 */
	void resetLock() {
		why = prefs.getBoolean("fea_lock_2", false);
		affect = prefs.getBoolean("fea_lock_3", false);

		if (why)
			img_2_lock.setBackgroundResource(R.drawable.ic_unlock);
		else
			img_2_lock.setBackgroundResource(R.drawable.ic_lock);

		if (affect)
			img_3_lock.setBackgroundResource(R.drawable.ic_unlock);
		else
			img_3_lock.setBackgroundResource(R.drawable.ic_lock);

		get_fear();
	}

	protected void onResume() {

		super.onResume();
		resetLock();

	}

	protected void onRestart() {
		super.onRestart();
		// Both conditions must hold: the app lock is on and the restart did not come from Help.
		// This screen is finished so that the password screen takes its place.
		if (prefs.getBoolean("lock", false) && redirect_help) {
			Share.password = prefs.getString("pass", null);
			Share.PASS_CHECK = false;
			Intent passcheckIntent = new Intent(Fear.this,
					Password_check.class);
			startActivity(passcheckIntent);
			finish();
		} else {
			// Re-arms the check, so only the one restart that follows a Help visit is skipped.
			redirect_help = true;
		}
	}

	/**
	 * Rebuilds the whole list: clears the container, then calls row once per cursor record with
	 * column 1 as the name, column 0 as the id and column 2 as the stored reason text. The catch
	 * is inside the count check, so the cursor and database are closed even if building a row
	 * fails part way.
	 */
	void get_fear() {

		lnr_fear_records.removeAllViews();
		dba.open();
		Cursor cursor = dba.get_fear();
		if (cursor.getCount() > 0) {

			try {
				cursor.moveToFirst();

				do {

					row(cursor.getString(1), cursor.getString(0),
							cursor.getString(2));

				} while (cursor.moveToNext());

			} catch (Exception e) {

			}

		}
		cursor.close();
		dba.close();
	}

	/**
	 * Inflates one record row and applies the current selection state to it: the name editor, the
	 * reason editor and the checklist panel each open only when the Share id matches both this row
	 * and main_id. Then it attaches the click handlers that change that state and rebuild the
	 * list.
	 */
	private void row(final String fearName, final String id, final String afraid) {
		View view = linf.inflate(R.layout.row_fear, null);
		LinearLayout row_fear = (LinearLayout) view.findViewById(R.id.row_fear);
		final TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
		final TextView txt_2_plus = (TextView) view.findViewById(R.id.txt_2_plus);
		final TextView txt_3_plus = (TextView) view.findViewById(R.id.txt_3_plus);
		txt_2_plus.setBackgroundResource(R.color.white);
		txt_3_plus.setBackgroundResource(R.color.white);

		final EditText edt_name = (EditText) view.findViewById(R.id.edt_name);
		final EditText edt_why = (EditText) view.findViewById(R.id.edt_why);
		// Caps the reason editor at 300 characters; the watcher below hides the keyboard once that
		// cap is reached.
		edt_why.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				300) });

		lnr_3_why = (LinearLayout) view.findViewById(R.id.lnr_3_why);

		lnr_3_affcect = (LinearLayout) view.findViewById(R.id.lnr_3_affcect);

		LinearLayout lnr_affect = (LinearLayout) view
				.findViewById(R.id.lnr_affect);
		try {

			// Every row built before the first layout pass registers its own listener, because
			// width stays zero until txt_main is measured. Each listener sizes its own name cell
			// and then removes itself. Rows built later take the stored width directly.
			if (width == 0) {
				txt_main.getViewTreeObserver().addOnGlobalLayoutListener(
						new OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {
								width = txt_main.getMeasuredWidth();
								height = txt_main.getMeasuredHeight();
								txt_name.getLayoutParams().width = width;
								txt_main.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						});
			} else {
				txt_name.getLayoutParams().width = width;
			}
			txt_name.setText(fearName);

			// A long press on the name asks for confirmation, then deletes the record by id and
			// rebuilds the list; returning true consumes the press.
			txt_name.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					final AlertDialog alertDialog = new AlertDialog.Builder(
							Fear.this).create();

					alertDialog.setMessage("You want to delete " + fearName
							+ " ?");
					alertDialog.setButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									dba.open();
									dba.delete("tbl_fear", id);
									dba.close();
									alertDialog.dismiss();
									get_fear();
								}
							});

					alertDialog.setButton2("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									alertDialog.dismiss();
								}
							});
					alertDialog.show();
					return true;
				}
			});

			// Same delete prompt for a long press anywhere on the row; this one returns false, so
			// the press is reported as not consumed.
			row_fear.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					final AlertDialog alertDialog = new AlertDialog.Builder(
							Fear.this).create();

					alertDialog.setMessage("You want to delete " + fearName
							+ " ?");
					alertDialog.setButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									dba.open();
									dba.delete("tbl_fear", id);
									dba.close();
									alertDialog.dismiss();
									get_fear();
								}
							});

					alertDialog.setButton2("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									alertDialog.dismiss();
								}
							});
					alertDialog.show();
					return false;
				}
			});

			// The name editor opens only if this row is the selected one and it was also the last
			// row clicked. The inner else branch clears a name selection that was left behind
			// after another row's cell was clicked.
			if (id.equalsIgnoreCase(Share.txt_fear_id)) {
				if (main_id.equalsIgnoreCase(Share.txt_fear_id)) {
					txt_name.setBackgroundResource(R.drawable.stroke);
					edt_name.setVisibility(View.VISIBLE);
					edt_name.setText(txt_name.getText().toString());

					edt_name.setOnEditorActionListener(new EditText.OnEditorActionListener() {

						@Override
						public boolean onEditorAction(TextView v,
								int actionId, KeyEvent event) {
							// Done, Search or a hardware Enter key-down saves the edit. Any other
							// editor action returns false and is left to the default handling.
							if ((actionId == EditorInfo.IME_ACTION_DONE)
									|| (actionId == EditorInfo.IME_ACTION_SEARCH)
									|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event
											.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
								InputMethodManager inputManager = (InputMethodManager) Fear.this
								.getSystemService(Context.INPUT_METHOD_SERVICE);
	
								inputManager.hideSoftInputFromWindow(edt_name.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
								// Writes the new text into the "fearful" column, then rebuilds.
								// The rebuild keeps the same Share selection, so the editor
								// reopens showing the saved value.
								name = edt_name.getText().toString();

								dba.open();
								dba.upadte_entry("tbl_fear", "fearful",
										name,
										id);
								dba.close();
								get_fear();
					
								return true;
							}
							return false;
						}
					});

				} else {
					Share.txt_fear_main_id = "";
					Share.txt_fear = false;
					Share.txt_fear_id = "";
					txt_name.setBackgroundResource(R.color.white);
					edt_name.setVisibility(View.GONE);
				}
			} else {
				txt_name.setBackgroundResource(R.color.white);
				edt_name.setVisibility(View.GONE);
			}

			// Only runs when the reason lock is open. If main_id points elsewhere, the stored
			// reason selection is cleared, which closes this panel as soon as any other row's cell
			// is clicked.
			if (why) {
				if (main_id.equalsIgnoreCase(Share.img2_fear_id)) {
					if (id.equalsIgnoreCase(Share.img2_fear_id)) {

						txt_2_plus.setBackgroundResource(R.drawable.stroke);
						edt_why.setVisibility(View.VISIBLE);
						// Appends a space and the stored reason to whatever text the layout
						// already put in the editor; everything past the first 38 characters is
						// treated as the reason.
						edt_why.setText(edt_why.getText().toString() + " "
								+ afraid);

						// the first 38 characters of edt_why are a fixed prefix; the reason is stored after it
						edt_why.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								if (edt_why.getText().toString().length() < 38) {
									edt_why.setSelection(38);
								} else {
									edt_why.setSelection(edt_why.getText().toString().length());
								}

							}
						});
						edt_why.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s, int start,
									int before, int count) {
								// Hides the keyboard when the text falls below the 38-character
								// prefix or reaches the 300 limit.
								if ((s.length() < 38) || (s.length() >= 300)) {
									InputMethodManager inputManager = (InputMethodManager) Fear.this
											.getSystemService(Context.INPUT_METHOD_SERVICE);

									inputManager.hideSoftInputFromWindow(edt_why.getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s, int start,
									int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {
								// Appending a space calls this watcher again, so text cut into the
								// prefix is padded back one space at a time until it is 38 long.
								// The innermost call then takes the save branch.
								if (edt_why.getText().toString().length() < 38) {
									s.append(" ");
									edt_why.setSelection(38);
									edt_why.setTextColor(Color.GRAY);
								} else {
									edt_why.setSelection(edt_why.getText().toString().length());
									edt_why.setTextColor(Color.BLACK);

									// Saves on every change, storing only the part after the
									// prefix; for example a 45-character text stores its last 7
									// characters in the "afraid" column.
									dba.open();

									dba.upadte_entry(
											"tbl_fear",
											"afraid",
											edt_why.getText().toString()
													.substring(38),
											id);
									dba.close();
								}

							}
						});

						
					} else {
						txt_2_plus.setBackgroundResource(R.color.white);
						edt_why.setVisibility(View.GONE);
					}
				} else {
					txt_2_plus.setBackgroundResource(R.color.white);
					edt_why.setVisibility(View.GONE);
					Share.img2_fear_main_id = "";
					Share.img2_fear = false;
					Share.img2_fear_id = "";
				}
			}

			// Only runs when the checklist lock is open. The matching row shows its panels and
			// fills them through get_row_main; this works because the container fields were just
			// set to this row's views and main_id equals this row's id here.
			if (affect) {
				if (main_id.equalsIgnoreCase(Share.img3_fear_id)) {
					if (id.equalsIgnoreCase(Share.img3_fear_id)) {
						lnr_3_why.setVisibility(View.VISIBLE);
						lnr_3_affcect.setVisibility(View.VISIBLE);
						lnr_affect.setVisibility(View.VISIBLE);
						txt_3_plus
								.setBackgroundResource(R.drawable.stroke);
						get_row_main();
					}
				} else {
					Share.img3_fear_main_id = "";
					Share.img3_fear = false;
					Share.img3_fear_id = "";
					txt_3_plus.setBackgroundResource(R.color.white);
					lnr_affect.setVisibility(View.GONE);
					lnr_3_why.setVisibility(View.GONE);
					lnr_3_affcect.setVisibility(View.GONE);
				}
			}

			// Clicking the selected row's name again closes its editor; clicking any other row's
			// name moves the selection there. Both paths set main_id first, so panels open on
			// other rows close during the rebuild.
			txt_name.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					main_id = id;
					if (Share.txt_fear) {
						if (Share.txt_fear_main_id.equalsIgnoreCase(id)) {
							Share.txt_fear = false;
							Share.txt_fear_main_id = "";
							Share.txt_fear_id = "";
							get_fear();
						} else {
							Share.txt_fear_main_id = id;
							Share.txt_fear = true;
							Share.txt_fear_id = id;
							get_fear();
						}
					} else {
						Share.txt_fear = true;
						Share.txt_fear_id = id;
						Share.txt_fear_main_id = id;
						get_fear();
					}
				}
			});

			// The reason cell is blue and clickable only while its lock is open; otherwise it
			// stays black with no listener.
			if (why) {
				txt_2_plus.setTextColor(getResources().getColor(R.color.blue));
				txt_2_plus.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						main_id = id;
						if (Share.img2_fear) {
							if (Share.img2_fear_main_id
									.equalsIgnoreCase(id)) {
								Share.img2_fear = false;
								Share.img2_fear_main_id = "";
								Share.img2_fear_id = "";
								get_fear();
							} else {
								Share.img2_fear_main_id = id;
								Share.img2_fear = true;
								Share.img2_fear_id = id;
								get_fear();
							}
						} else {
							Share.img2_fear = true;
							Share.img2_fear_id = id;
							Share.img2_fear_main_id = id;
							get_fear();
						}

					}
				});

			} else {
				txt_2_plus.setTextColor(getResources().getColor(R.color.black));
			}

			if (affect) {
				txt_3_plus
						.setTextColor(getResources().getColor(R.color.blue));

				// Works like the reason toggle, except that selecting a row also records its id in
				// Share.fear_main_id.
				txt_3_plus.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						main_id = id;
						if (Share.img3_fear) {
							if (Share.img3_fear_main_id
									.equalsIgnoreCase(id)) {
								Share.img3_fear = false;
								Share.img3_fear_main_id = "";
								Share.img3_fear_id = "";
								get_fear();
							} else {
								Share.img3_fear_main_id = id;
								Share.img3_fear = true;
								Share.img3_fear_id = id;
								Share.fear_main_id = id;
								get_fear();
							}
						} else {
							Share.img3_fear = true;
							Share.img3_fear_id = id;
							Share.img3_fear_main_id = id;
							Share.fear_main_id = id;
							get_fear();
						}

					}
				});
			} else {
				txt_3_plus.setTextColor(getResources().getColor(R.color.black));
			}
		} catch (Exception e) {

		}

		lnr_fear_records.addView(view);
	}

	/**
	 * Loads the selected record by main_id. It puts columns 3 to 6 into Share.fear_why and columns
	 * 7 to 9 into Share.fear_affect, then draws one tick row per label. The loops read the lists
	 * by position, so the query must return at least one record. If it returns more, only the
	 * first record's values are used.
	 */
	private void get_row_main() {
		lnr_3_affcect.removeAllViews();
		lnr_3_why.removeAllViews();
		Share.fear_affect.clear();
		Share.fear_why.clear();
		dba.open();
		Cursor cursor = dba.select_id("tbl_fear", main_id);
		Log.e("", "msg log===============" + main_id);

		if (cursor.getCount() > 0) {

			try {
				cursor.moveToFirst();

				do {
					Log.e("", "msg log===============" + cursor.getString(0));

					Share.fear_why.add(cursor.getString(3));
					Share.fear_why.add(cursor.getString(4));
					Share.fear_why.add(cursor.getString(5));
					Share.fear_why.add(cursor.getString(6));

					Share.fear_affect.add(cursor.getString(7));
					Share.fear_affect.add(cursor.getString(8));
					Share.fear_affect.add(cursor.getString(9));

				} while (cursor.moveToNext());

			} catch (Exception e) {

			}

		}
		cursor.close();
		dba.close();

		for (int i = 0; i < str_3_why.length; i++) {
			row_why(str_3_why[i], Share.fear_why.get(i), i, main_id);
		}

		for (int i = 0; i < str_3_affect.length; i++) {
			row_affect(str_3_affect[i], i, Share.fear_affect.get(i), main_id);
		}
	}

	/**
	 * Draws one affect checklist entry. check is "1" when the item is ticked, and any other value,
	 * including the empty string a new record starts with, counts as unticked.
	 */
	protected void row_affect(final String name, final int i,
			final String check, final String id) {

		View v = linf.inflate(R.layout.row_main, null);

		Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
		int h = d.getIntrinsicHeight();
		int w = d.getIntrinsicWidth();
		ImageView img_final = (ImageView) v.findViewById(R.id.img_final);

		TextView txt_name = (TextView) v.findViewById(R.id.txt_name);
		txt_name.setTypeface(txt_name.getTypeface(), Typeface.BOLD);

		ImageView img_right = (ImageView) v.findViewById(R.id.img_right);
		LinearLayout lnr_right = (LinearLayout) v.findViewById(R.id.lnr_right);
		// Pins the tick image to the tick drawable's own size, so unticked rows, which have no
		// background, take the same space as ticked ones.
		img_right.getLayoutParams().width = w;
		img_right.getLayoutParams().height = h;

		try {

			if (check.equalsIgnoreCase("1"))
				img_right.setBackgroundResource(R.drawable.ic_check_right);

			txt_name.setText(name);
			// Only the final affect entry, index 2, shows img_final.
			if (i == str_3_affect.length - 1)
				img_final.setVisibility(View.VISIBLE);
			else
				img_final.setVisibility(View.GONE);

			// Flips the stored flag for this label: "1" becomes "0", anything else becomes "1".
			// For example, a new record holding "" under "ambitions" gets "1" on the first tap.
			// The rebuild keeps the panel open, because the Share selection is unchanged.
			lnr_right.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					dba.open();

					if (check.equalsIgnoreCase("1")) {
						if (name.equalsIgnoreCase("Ambitions")) {
							dba.upadte_entry("tbl_fear", "ambitions", "0", id);
						} else if (name.equalsIgnoreCase("Personal Relations")) {
							dba.upadte_entry("tbl_fear", "personal_relations",
									"0", id);
						} else if (name.equalsIgnoreCase("Sex Relations")) {
							dba.upadte_entry("tbl_fear", "sex_relations", "0",
									id);
						}
						dba.close();
						get_fear();
					} else {

						if (name.equalsIgnoreCase("Ambitions")) {
							dba.upadte_entry("tbl_fear", "ambitions", "1", id);
						} else if (name.equalsIgnoreCase("Personal Relations")) {
							dba.upadte_entry("tbl_fear", "personal_relations",
									"1", id);
						} else if (name.equalsIgnoreCase("Sex Relations")) {
							dba.upadte_entry("tbl_fear", "sex_relations", "1",
									id);
						}

						dba.close();
						get_fear();

					}

				}
			});

		} catch (Exception e) {

		}
		lnr_3_affcect.addView(v);

	}

	/**
	 * Draws one reason checklist entry, using the same "1" means ticked rule and tick sizing as
	 * row_affect.
	 */
	private void row_why(final String name, final String check, int i,
			final String id) {

		View v = linf.inflate(R.layout.row_main, null);

		TextView txt_name = (TextView) v.findViewById(R.id.txt_name);
		txt_name.setTypeface(txt_name.getTypeface(), Typeface.BOLD);

		LinearLayout lnr_right = (LinearLayout) v.findViewById(R.id.lnr_right);
		ImageView img_right = (ImageView) v.findViewById(R.id.img_right);
		
		Drawable d = getResources().getDrawable(R.drawable.ic_check_right);
		int h = d.getIntrinsicHeight();
		int w = d.getIntrinsicWidth();
		img_right.getLayoutParams().width = w;
		img_right.getLayoutParams().height = h;

		try {

			txt_name.setText(name);

			Log.e("", "msg check==================" + check);

			lnr_right.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// The column to update is picked by matching the label text
					// case-insensitively, so a label missing from these branches closes the
					// database and rebuilds without writing anything.
					if (check.equalsIgnoreCase("1")) {

						dba.open();
						if (name.equalsIgnoreCase("Self Esteem")) {
							dba.upadte_entry("tbl_fear", "selfesteem", "0", id);
						} else if (name.equalsIgnoreCase("Pride")) {
							dba.upadte_entry("tbl_fear", "pride", "0", id);
						} else if (name.equalsIgnoreCase("Emotional Security")) {
							dba.upadte_entry("tbl_fear", "emotional_security",
									"0", id);
						} else if (name.equalsIgnoreCase("Pocketbook")) {
							dba.upadte_entry("tbl_fear", "pocketbook", "0", id);
						}
						dba.close();
						get_fear();
					} else {

						dba.open();
						if (name.equalsIgnoreCase("Self Esteem")) {
							dba.upadte_entry("tbl_fear", "selfesteem", "1", id);
						} else if (name.equalsIgnoreCase("pride")) {
							dba.upadte_entry("tbl_fear", "pride", "1", id);
						} else if (name.equalsIgnoreCase("Emotional Security")) {
							dba.upadte_entry("tbl_fear", "emotional_security",
									"1", id);
						} else if (name.equalsIgnoreCase("Pocketbook")) {
							dba.upadte_entry("tbl_fear", "pocketbook", "1", id);
						}
						dba.close();
						get_fear();

					}

				}
			});
			if (check.equalsIgnoreCase("1"))
				img_right.setBackgroundResource(R.drawable.ic_check_right);
		} catch (Exception e) {

		}
		lnr_3_why.addView(v);

	}

	/**
	 * Finishes the screen at once, with no other back handling.
	 */
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(final View v) {
		if (v == lnr_help) {

			// Cleared before Help starts so that the onRestart after returning skips the password
			// screen.
			redirect_help = false;
			Intent intent = new Intent(Fear.this, Help.class);
			startActivity(intent);
		} else if (v == lnr_back) {

			onBackPressed();
		} else if (v == btn_add_fear) {

			// Asks for a new name in a single-line text field and shows the soft keyboard while
			// the dialog is up.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			final EditText input = new EditText(this);

			final InputMethodManager inputManager = (InputMethodManager) Fear.this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
			input.setBackgroundResource(R.drawable.white_box);
			input.setSingleLine(true);
			alert.setView(input);

			alert.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Blank or whitespace-only input inserts nothing. Otherwise the first
							// letter is upper-cased, so "spiders" is stored as "Spiders", and
							// every other value starts as an empty string. The list is rebuilt in
							// both cases.
							String value = input.getText().toString().trim();

							if (value.length() > 0) {
								value = value.substring(0, 1).toUpperCase()
										+ value.substring(1);
								dba.open();
								dba.insert_fear("tbl_fear", value, "", "", "",
										"", "", "", "", "");
								dba.close();
							}
							// Both buttons toggle the keyboard again to undo the toggle made when
							// the dialog opened.
							inputManager.toggleSoftInput(
									InputMethodManager.SHOW_IMPLICIT, 0);
							get_fear();
						}
					});

			alert.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.cancel();
							inputManager.toggleSoftInput(
									InputMethodManager.SHOW_IMPLICIT, 0);
						}
					});

			alert.show();

		} else if (v == lnr_2_lock) {
			// Locking clears the stored reason selection, so no editor reopens on the next
			// rebuild; unlocking only redraws, which makes the plus cells clickable. The new state
			// is committed to preferences so resetLock restores it later.
			if (why) {
				img_2_lock.setBackgroundResource(R.drawable.ic_lock);
				why = false;
				Share.img2_fear_main_id = "";
				Share.img2_fear = false;
				Share.img2_fear_id = "";
				get_fear();
			} else {
				img_2_lock.setBackgroundResource(R.drawable.ic_unlock);
				why = true;
				get_fear();

			}
			editor.putBoolean("fea_lock_2", why);
			editor.commit();
		} else if (v == lnr_3_lock) {
			// Same toggle for the checklist lock; locking also clears its selection so no panel
			// reopens.
			if (affect) {
				img_3_lock.setBackgroundResource(R.drawable.ic_lock);
				affect = false;
				Share.img3_fear_main_id = "";
				Share.img3_fear = false;
				Share.img3_fear_id = "";
				get_fear();
			} else {
				img_3_lock.setBackgroundResource(R.drawable.ic_unlock);
				affect = true;
				get_fear();
			}
			editor.putBoolean("fea_lock_3", affect);
			editor.commit();
		}
	}

}
