/*
 * Shows each resentment stored in tbl_resentments as a row with a name cell and three column
 * cells, and lets the user add, rename, delete, tick and annotate entries. Three lock flags, kept
 * in the default preferences under res_lock_2, res_lock_3 and res_lock_4, decide which column
 * cells respond to clicks. Which cell is open is held in static Share fields together with
 * main_id. Every click that changes a selection or the data calls get_Resentments, which throws
 * away all rows and rebuilds them from the database, so each row's open or closed look is
 * recomputed from those fields. An open fault or instead cell lists tick rows built from fixed
 * label arrays and cursor columns 3 to 14, and two free-text boxes save to the angry and
 * exact_nature columns.
 */
package com.dalmeNex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.dalmeNex.database.DBAdapter;
import com.dalmeNex.share.Share;

import java.util.ArrayList;

public class Resentments extends Activity implements OnClickListener {

	ImageView img_2_lock, img_3_lock, img_4_lock;
	/**
	 * Cached measured width of txt_main; 0 means no layout pass has measured it yet, so row()
	 * registers a layout listener instead of using it.
	 */
	int width = 0, height;
	LinearLayout lnr_2_lock, lnr_3_lock, lnr_4_lock, lnr_main, lnr_resenment_records, lnr_back, lnr_help;
	DBAdapter dba;
	LayoutInflater linf;
	/**
	 * Reassigned on every row() call to that row's containers, so row_why, row_affect,
	 * row_instead1 and row_instead2 add into whichever row was inflated last; get_row_fault and
	 * get_row_instead are therefore only called from inside row(), right after these are set.
	 */
	LinearLayout lnr_3_affcect, lnr_3_why, lnr_3_fault, lnr_4_fault, lnr_instead1, lnr_instead2;
	Button btn_add;
	/**
	 * cause, fault and instead mirror the res_lock_2/3/4 preferences. redirect_help starts true
	 * and is set false when Help is opened, so the next onRestart skips the password screen once.
	 */
	boolean fault, cause, instead, redirect_help = true;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	TextView txt_main;

	/**
	 * Request code matched in onActivityResult.
	 */
	protected static final int RESULT_SPEECH = 1;

	/**
	 * Label order must match the cursor columns read by index in get_row_fault (3 to 6 for the
	 * first array, 7 to 9 for the second), and the same labels are compared in row_why and
	 * row_affect to pick the database column, so renaming a label means changing both places.
	 */
	String[] str_3_fault = { "Self Esteem", "Pride", "Emotional Security", "Pocketbook" };
	String[] str_4_fault = { "Ambitions", "Personal Relations", "Sex Relations" };

	/**
	 * Matched by index to cursor columns 10, 12 and 14 for the first array and 11 and 13 for the
	 * second, as read in get_row_instead; the labels also choose the column written in
	 * row_instead1 and row_instead2.
	 */
	String[] str_3_insteand = { "Selfish", "Self Seeking", "Inconsiderate" };
	String[] str_4_insteand = { "Dishonest", "Frightened" };

	/**
	 * Id of the row whose cell was clicked last. It is compared with the Share ids so only the
	 * clicked cell opens, and it is the key used by get_row_fault and get_row_instead for their
	 * select_id query.
	 */
	String main_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resentments);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The editor is kept and used in onClick to commit lock changes.
		editor = prefs.edit();

		linf = LayoutInflater.from(this);

		// Selections from an earlier visit to any inventory are cleared on each creation.
		Share.clearSelection();

		btn_add = (Button) findViewById(R.id.btn_add);
		btn_add.setOnClickListener(this);

		lnr_help = (LinearLayout) findViewById(R.id.lnr_help);
		lnr_help.setOnClickListener(this);

		lnr_back = (LinearLayout) findViewById(R.id.lnr_back);
		lnr_back.setOnClickListener(this);

		lnr_2_lock = (LinearLayout) findViewById(R.id.lnr_2_lock);
		lnr_2_lock.setOnClickListener(this);

		lnr_3_lock = (LinearLayout) findViewById(R.id.lnr_3_lock);
		lnr_3_lock.setOnClickListener(this);

		lnr_4_lock = (LinearLayout) findViewById(R.id.lnr_4_lock);
		lnr_4_lock.setOnClickListener(this);

		img_3_lock = (ImageView) findViewById(R.id.img_3_lock);
		img_2_lock = (ImageView) findViewById(R.id.img_2_lock);
		img_4_lock = (ImageView) findViewById(R.id.img_4_lock);

		lnr_resenment_records = (LinearLayout) findViewById(R.id.lnr_resenment_records);

		txt_main = (TextView) findViewById(R.id.txt_main);

		// The adapter is opened and closed around each single read or write rather than held open.
		dba = new DBAdapter(getApplicationContext());

		// onResume also calls resetLock, so on a first launch the list is built twice in a row.
		resetLock();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Runs when the activity comes back after being stopped. With the lock preference set, the
		// user must pass Password_check again, except right after returning from Help, which
		// cleared redirect_help.
		if (prefs.getBoolean("lock", false) && redirect_help) {

			Share.password = prefs.getString("pass", null);
			Share.PASS_CHECK = false;
			Intent passcheckIntent = new Intent(Resentments.this, Password_check.class);
			startActivity(passcheckIntent);
			// Finishing here means the resentments screen is not left underneath the password
			// screen.
			finish();

		} else {
			// Re-arms the check so the next restart that is not from Help asks for the password.
			redirect_help = true;
		}

	}

	/**
	 * A missing preference reads as false, which shows the lock icon and leaves that column cell
	 * inert; the list is rebuilt so rows pick up the current flags.
	 */
	void resetLock() {
		cause = prefs.getBoolean("res_lock_2", false);
		fault = prefs.getBoolean("res_lock_3", false);
		instead = prefs.getBoolean("res_lock_4", false);

		if (cause) {
			img_2_lock.setBackgroundResource(R.drawable.ic_unlock);
		} else {
			img_2_lock.setBackgroundResource(R.drawable.ic_lock);
		}

		if (fault) {
			img_3_lock.setBackgroundResource(R.drawable.ic_unlock);
		} else {
			img_3_lock.setBackgroundResource(R.drawable.ic_lock);
		}

		if (instead) {
			img_4_lock.setBackgroundResource(R.drawable.ic_unlock);
		} else {
			img_4_lock.setBackgroundResource(R.drawable.ic_lock);
		}

		get_Resentments();
	}

	/**
	 * Clears the container first so rebuilding never duplicates rows. Cursor column 0 is the id, 1
	 * the name, 2 the saved fault text and 15 the saved instead text; with no rows the list is
	 * simply left empty.
	 */
	void get_Resentments() {
		lnr_resenment_records.removeAllViews();
		dba.open();
		Cursor c = dba.get_resentments();
		if (c.getCount() > 0) {
			try {
				c.moveToFirst();

				do {
					row(c.getString(0), c.getString(1), c.getString(2), c.getString(15));
				} while (c.moveToNext());

			} catch (Exception e) {
			}

		}
		c.close();

		dba.close();

	}

	/**
	 * Builds one row view and appends it to the list. Listeners capture id and name. Any exception
	 * while filling the row is absorbed, and the view is still added with whatever was set before
	 * it.
	 */
	private void row(final String id, final String name, String falut, String instead_des) {

		final TextView txt_name, txt_2_plus, txt_3_plus, txt_4_plus;
		LinearLayout lnr_cause;
		final LinearLayout lnr_instead;
		final EditText edt_fault, edt_name, edt_instead;

		final View v = linf.inflate(R.layout.row_resentments, null);
		final LinearLayout row_resentments = (LinearLayout) v.findViewById(R.id.row_resentments);

		txt_name = (TextView) v.findViewById(R.id.txt_name);

		txt_2_plus = (TextView) v.findViewById(R.id.txt_2_plus);
		txt_3_plus = (TextView) v.findViewById(R.id.txt_3_plus);
		txt_4_plus = (TextView) v.findViewById(R.id.txt_4_plus);

		edt_name = (EditText) v.findViewById(R.id.edt_name);

		edt_fault = (EditText) v.findViewById(R.id.edt_fault);
		edt_instead = (EditText) v.findViewById(R.id.edt_instead);

		// The 300 cap matches the upper limit checked in both onTextChanged handlers below.
		edt_fault.setFilters(new InputFilter[] { new InputFilter.LengthFilter(300) });
		edt_instead.setFilters(new InputFilter[] { new InputFilter.LengthFilter(300) });

		lnr_cause = (LinearLayout) v.findViewById(R.id.lnr_cause);
		lnr_3_fault = (LinearLayout) v.findViewById(R.id.lnr_3_fault);
		lnr_4_fault = (LinearLayout) v.findViewById(R.id.lnr_4_fault);

		lnr_instead = (LinearLayout) v.findViewById(R.id.lnr_instead);
		lnr_instead1 = (LinearLayout) v.findViewById(R.id.lnr_instead1);
		lnr_instead2 = (LinearLayout) v.findViewById(R.id.lnr_instead2);

		try {

			txt_name.setText(name);

			// Long press on the row or on its name both ask before deleting by id and then
			// rebuild; the name's handler returns true so the press is consumed and no click
			// follows, while the row's returns false.
			row_resentments.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					final AlertDialog alertDialog = new AlertDialog.Builder(Resentments.this).create();
					alertDialog.setMessage("You want to delete " + name + " ?");
					alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dba.open();
							dba.delete("tbl_resentments", id);
							dba.close();
							alertDialog.dismiss();
							get_Resentments();
						}
					});

					alertDialog.setButton2("No", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
						}
					});

					alertDialog.show();

					return false;
				}
			});

			txt_name.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					final AlertDialog alertDialog = new AlertDialog.Builder(Resentments.this).create();
					alertDialog.setMessage("Do you want to delete " + name + " ?");
					alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dba.open();
							dba.delete("tbl_resentments", id);
							dba.close();
							alertDialog.dismiss();
							get_Resentments();
						}
					});

					alertDialog.setButton2("No", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
						}
					});

					alertDialog.show();

					return true;
				}
			});

			// The name turns into an edit box only when this row is the selected one and main_id
			// agrees. A selection whose id no longer matches main_id, for example one left from
			// before main_id was last set, is cleared here instead.
			if (id.equalsIgnoreCase(Share.txt_fear_id)) {
				if (main_id.equalsIgnoreCase(Share.txt_fear_id)) {
					txt_name.setBackgroundResource(R.drawable.stroke);
					edt_name.setVisibility(View.VISIBLE);
					edt_name.setText(txt_name.getText().toString());

					// Done, Search or Enter hides the keyboard, writes the text to the resentful
					// column and rebuilds; the Share fields still select this row, so the edit box
					// reappears with the new name.
					edt_name.setOnEditorActionListener(new OnEditorActionListener() {

						@Override
						public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
							boolean handled = false;
							if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
									|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN
											&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
								InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								inputManager.hideSoftInputFromWindow(edt_name.getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
								dba.open();
								dba.upadte_entry("tbl_resentments", "resentful", edt_name.getText().toString(), id);
								dba.close();
								get_Resentments();
								handled = true;
							}
							return handled;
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

			// Each row built while width is still 0 registers its own listener on txt_main; once
			// measured, the width is cached and later rows set it directly so names line up with
			// the header.
			if (width == 0) {

				ViewTreeObserver vto = txt_main.getViewTreeObserver();
				vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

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

			// Only with the cause column unlocked does its cell get a blue colour and a click
			// handler; otherwise it stays black and inert.
			if (cause) {// there's a cause column

				img_2_lock.setBackgroundResource(R.drawable.ic_unlock);

				// The open cell stays open only while main_id still equals the selected id.
				// Example: cause open on row A, then the name of row B is clicked, so main_id
				// becomes B; on rebuild B differs from A and the cause selection is cleared, while
				// clicking A's own name keeps it open.
				if (main_id.equalsIgnoreCase(Share.img2_fear_id)) {

					if (id.equalsIgnoreCase(Share.img2_fear_id)) {
						txt_2_plus.setBackgroundResource(R.drawable.stroke);

						edt_fault.setVisibility(View.VISIBLE);
						// Whatever text the inflated box already holds is kept in front of the
						// saved value; the watchers below treat the first 40 characters as that
						// fixed prefix and save only what follows.
						edt_fault.setText(edt_fault.getText().toString() + falut);

						edt_fault.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								String str = edt_fault.getText().toString();

								// The cursor moves to index 40 or to the end, so it never rests
								// inside the first 40 characters, which are never saved.
								if (str.length() < 41) {
									edt_fault.setSelection(40);
								} else {
									edt_fault.setSelection(edt_fault.getText().toString().length());
								}
							}
						});

						// Added after the text is set, so filling the box does not trigger a save;
						// from here each edit that leaves at least 41 characters writes
						// substring(40) to the angry column.
						edt_fault.addTextChangedListener(new TextWatcher() {
							@Override
							public void afterTextChanged(Editable s) {

								if (edt_fault.getText().toString().length() < 41) {
									// Appending re-enters this watcher. Example: the user deletes
									// all own text, leaving 40 characters; the space makes 41, the
									// nested call saves " " and turns the text black, then this
									// outer call moves the cursor to 41 and greys it.
									s.append(" ");
									edt_fault.setSelection(41);
									edt_fault.setTextColor(Color.GRAY);

								} else {
									edt_fault.setSelection(edt_fault.getText().toString().length());
									edt_fault.setTextColor(Color.BLACK);
									dba.open();
									dba.upadte_entry("tbl_resentments", "angry", edt_fault.getText().toString()
											.substring(40), id);
									dba.close();

								}
							}

							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {

							}

							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
								// Between 41 and 299 characters the box stays touch-focusable; at
								// the 300 cap or inside the prefix the keyboard is hidden.
								if (s.length() >= 41 && s.length() < 300) {
									edt_fault.setFocusableInTouchMode(true);

								} else {
									InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									inputManager.hideSoftInputFromWindow(edt_fault.getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);
								}
							}

						});

						// Selects just the user's part, so typing replaces the saved text and
						// leaves the prefix intact.
						edt_fault.setSelection(40, edt_fault.getText().length());

					} else {
						txt_2_plus.setBackgroundResource(R.color.white);
						edt_fault.setVisibility(View.GONE);
					}

				} else {
					txt_2_plus.setBackgroundResource(R.color.white);
					edt_fault.setVisibility(View.GONE);
					Share.img2_fear_main_id = "";
					Share.img2_fear = false;
					Share.img2_fear_id = "";
				}

				txt_2_plus.setTextColor(getResources().getColor(R.color.blue));

				// Same toggle used by all four cells: clicking the cell that is already open
				// closes it, and any other click opens this row's cell, with the rebuild applying
				// the new state.
				txt_2_plus.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						main_id = id;

						if (Share.img2_fear) {

							if (Share.img2_fear_main_id.equalsIgnoreCase(id)) {
								Share.img2_fear_main_id = "";
								Share.img2_fear = false;
								Share.img2_fear_id = "";

								get_Resentments();

							} else {
								Share.img2_fear_main_id = id;
								Share.img2_fear = true;
								Share.img2_fear_id = id;

								get_Resentments();
							}
						} else {
							Share.img2_fear = true;
							Share.img2_fear_id = id;
							Share.img2_fear_main_id = id;
							get_Resentments();
						}

					}
				});
			} else {
				txt_2_plus.setTextColor(getResources().getColor(R.color.black));
			}

			// An open fault cell shows lnr_cause filled with tick rows for the two label groups.
			if (fault) {// there's an fault columns

				if (main_id.equalsIgnoreCase(Share.img3_fear_id)) {

					if (id.equalsIgnoreCase(Share.img3_fear_id)) {
						txt_3_plus.setBackgroundResource(R.drawable.stroke);
						lnr_cause.setVisibility(View.VISIBLE);
						// main_id equals id here, since both matched img3_fear_id, so the query
						// reads this same row.
						get_row_fault(id);
					} else {
						txt_3_plus.setBackgroundResource(R.color.white);
						lnr_cause.setVisibility(View.GONE);

					}

				} else {
					txt_3_plus.setBackgroundResource(R.color.white);
					lnr_cause.setVisibility(View.GONE);
					Share.img3_fear_main_id = "";
					Share.img3_fear = false;
					Share.img3_fear_id = "";
				}

				txt_3_plus.setTextColor(getResources().getColor(R.color.blue));
				txt_3_plus.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						main_id = id;

						if (Share.img3_fear) {

							if (Share.img3_fear_main_id.equalsIgnoreCase(id)) {
								Share.img3_fear_main_id = "";
								Share.img3_fear = false;
								Share.img3_fear_id = "";

								get_Resentments();

							} else {
								Share.img3_fear_main_id = id;
								Share.img3_fear = true;
								Share.img3_fear_id = id;

								get_Resentments();
							}
						} else {
							Share.img3_fear = true;
							Share.img3_fear_id = id;
							Share.img3_fear_main_id = id;
							get_Resentments();
						}
					}
				});

			} else {
				txt_3_plus.setTextColor(getResources().getColor(R.color.black));
			}

			// Works like the cause box, but with a fixed prefix of 137 characters and an extra
			// panel of tick rows.
			if (instead) {// there's an instead columns

				if (main_id.equalsIgnoreCase(Share.img4_fear_id)) {

					if (id.equalsIgnoreCase(Share.img4_fear_id)) {
						txt_4_plus.setBackgroundResource(R.drawable.stroke);

						edt_instead.setVisibility(View.VISIBLE);
						lnr_instead.setVisibility(View.VISIBLE);

						// The tick rows are built before the text is set. If it throws, row()'s
						// catch skips the rest of this row's setup, including the saved text
						// below.
						get_row_instead(id);

						edt_instead.setText(edt_instead.getText().toString() + instead_des);

						edt_instead.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								String str = edt_instead.getText().toString();

								// Keeps the cursor out of the 137-character prefix, as the fault
								// box does with 40.
								if (str.length() < 137) {
									edt_instead.setSelection(137);
								} else {
									edt_instead.setSelection(edt_instead.getText().toString().length());
								}
							}
						});

						edt_instead.addTextChangedListener(new TextWatcher() {
							@Override
							public void afterTextChanged(Editable s) {

								// Below 137 characters a space is appended, which re-enters the
								// watcher and saves; otherwise substring(137) is written to
								// exact_nature on every edit.
								if (edt_instead.getText().toString().length() < 137) {
									s.append(" ");
									edt_instead.setSelection(137);
									edt_instead.setTextColor(Color.GRAY);

								} else {
									edt_instead.setSelection(edt_instead.getText().toString().length());
									edt_instead.setTextColor(Color.BLACK);
									dba.open();
									dba.upadte_entry("tbl_resentments", "exact_nature", edt_instead.getText()
											.toString().substring(137), id);
									dba.close();
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {

							}

							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
								// Unlike the fault box, focusability is not changed here; the
								// keyboard is only hidden outside the range 137 to 299.
								if (s.length() < 137 || s.length() >= 300) {
									InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									inputManager.hideSoftInputFromWindow(edt_instead.getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);
								}
							}

						});

					} else {
						txt_4_plus.setBackgroundResource(R.color.white);
						edt_instead.setVisibility(View.GONE);
						lnr_instead.setVisibility(View.GONE);
					}

				} else {
					txt_4_plus.setBackgroundResource(R.color.white);
					edt_instead.setVisibility(View.GONE);
					lnr_instead.setVisibility(View.GONE);
					Share.img4_fear_main_id = "";
					Share.img4_fear = false;
					Share.img4_fear_id = "";
				}
				txt_4_plus.setTextColor(getResources().getColor(R.color.blue));
				txt_4_plus.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						main_id = id;

						if (Share.img4_fear) {

							if (Share.img4_fear_main_id.equalsIgnoreCase(id)) {
								Share.img4_fear_main_id = "";
								Share.img4_fear = false;
								Share.img4_fear_id = "";

								get_Resentments();

							} else {
								Share.img4_fear_main_id = id;
								Share.img4_fear = true;
								Share.img4_fear_id = id;

								get_Resentments();
							}
						} else {
							Share.img4_fear = true;
							Share.img4_fear_id = id;
							Share.img4_fear_main_id = id;
							get_Resentments();
						}

					}
				});
			} else {
				txt_4_plus.setTextColor(getResources().getColor(R.color.black));
			}

			// Toggles the name's edit mode with the same open or close logic as the column cells.
			txt_name.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					main_id = id;

					if (Share.txt_fear) {

						if (Share.txt_fear_main_id.equalsIgnoreCase(id)) {
							Share.txt_fear_main_id = "";
							Share.txt_fear = false;
							Share.txt_fear_id = "";

							get_Resentments();

						} else {
							Share.txt_fear_main_id = id;
							Share.txt_fear = true;
							Share.txt_fear_id = id;

							get_Resentments();
						}
					} else {
						Share.txt_fear = true;
						Share.txt_fear_id = id;
						Share.txt_fear_main_id = id;
						get_Resentments();
					}

				}
			});

		} catch (Exception e) {
		}

		lnr_resenment_records.addView(v);

	}

	/**
	 * Fills the shared lists from the row keyed by main_id and builds one tick row per label. With
	 * no matching row the lists stay empty, get(0) throws, and row()'s catch ends that row's
	 * setup.
	 */
	private void get_row_instead(final String id) {

		Share.instead1.clear();
		Share.instead2.clear();

		dba.open();
		Cursor c = dba.select_id("tbl_resentments", main_id);

		if (c.getCount() > 0) {
			try {
				c.moveToFirst();
				do {

					// Columns are interleaved: 10, 12 and 14 go to the first group and 11 and 13
					// to the second, in label order.
					Share.instead1.add(c.getString(10));
					Share.instead1.add(c.getString(12));
					Share.instead1.add(c.getString(14));

					Share.instead2.add(c.getString(11));
					Share.instead2.add(c.getString(13));

				} while (c.moveToNext());
			} catch (Exception e) {

			}

		}

		c.close();

		dba.close();

		for (int i = 0; i < str_3_insteand.length; i++) {
			row_instead1(str_3_insteand[i], Share.instead1.get(i), i, id);
		}

		for (int i = 0; i < str_4_insteand.length; i++) {
			row_instead2(str_4_insteand[i], Share.instead2.get(i), i, id);
		}

	}

	/**
	 * Builds one tick row for the second instead group; any stored value other than "1", including
	 * the empty string written on insert, shows as unticked.
	 */
	private void row_instead2(final String name, final String check, int i, final String id) {

		final View v = linf.inflate(R.layout.row_main, null);

		ImageView img_final;

		final LinearLayout lnr_right;
		final ImageView img_right;

		TextView txt_name;

		img_final = (ImageView) v.findViewById(R.id.img_final);

		txt_name = (TextView) v.findViewById(R.id.txt_name);
		txt_name.setTypeface(txt_name.getTypeface(), Typeface.BOLD);

		img_right = (ImageView) v.findViewById(R.id.img_right);
		lnr_right = (LinearLayout) v.findViewById(R.id.lnr_right);

		// The tick image's own size fixes the slot, so unticked rows take the same space as ticked
		// ones.
		Drawable d = getResources().getDrawable(R.drawable.ic_check_right);

		int h = d.getIntrinsicHeight();
		int w = d.getIntrinsicWidth();

		img_right.getLayoutParams().width = w;
		img_right.getLayoutParams().height = h;

		try {

			if (check.equalsIgnoreCase("1")) {
				img_right.setBackgroundResource(R.drawable.ic_check_right);
			}

			txt_name.setText(name);

			// Only the last label of the group shows img_final.
			if (i == str_4_insteand.length - 1) {
				img_final.setVisibility(View.VISIBLE);
			} else {
				img_final.setVisibility(View.GONE);
			}

			// Flips the stored flag for the column chosen by the label (case-insensitive) between
			// "1" and "0", then rebuilds, which rereads the value and redraws the tick.
			lnr_right.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					dba.open();

					if (check.equalsIgnoreCase("1")) {

						if (name.equalsIgnoreCase("Dishonest")) {
							dba.upadte_entry("tbl_resentments", "dishonest", "0", id);
						} else if (name.equalsIgnoreCase("Frightened")) {
							dba.upadte_entry("tbl_resentments", "frightened", "0", id);

						}
						get_Resentments();
					} else {

						if (name.equalsIgnoreCase("Dishonest")) {
							dba.upadte_entry("tbl_resentments", "dishonest", "1", id);

						} else if (name.equalsIgnoreCase("Frightened")) {
							dba.upadte_entry("tbl_resentments", "frightened", "1", id);

						}
						dba.close();
						get_Resentments();
					}

				}
			});

		} catch (Exception e) {
		}

		lnr_instead2.addView(v);

	}

	/**
	 * Same as row_instead2 for the first instead group, without the img_final marker.
	 */
	private void row_instead1(final String name, final String check, int i, final String id) {

		final View v = linf.inflate(R.layout.row_main, null);

		TextView txt_name;

		txt_name = (TextView) v.findViewById(R.id.txt_name);
		txt_name.setTypeface(txt_name.getTypeface(), Typeface.BOLD);

		LinearLayout lnr_right;
		ImageView img_right;

		lnr_right = (LinearLayout) v.findViewById(R.id.lnr_right);
		img_right = (ImageView) v.findViewById(R.id.img_right);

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

					if (check.equalsIgnoreCase("1")) {
						dba.open();
						if (name.equalsIgnoreCase("Selfish")) {
							dba.upadte_entry("tbl_resentments", "selfish", "0", id);
						} else if (name.equalsIgnoreCase("Self Seeking")) {
							dba.upadte_entry("tbl_resentments", "self_seeking", "0", id);

						} else if (name.equalsIgnoreCase("Inconsiderate")) {
							dba.upadte_entry("tbl_resentments", "inconsiderate", "0", id);
						}

						dba.close();
						get_Resentments();
					} else {
						dba.open();
						if (name.equalsIgnoreCase("Selfish")) {
							dba.upadte_entry("tbl_resentments", "selfish", "1", id);
						} else if (name.equalsIgnoreCase("Self Seeking")) {
							dba.upadte_entry("tbl_resentments", "self_seeking", "1", id);

						} else if (name.equalsIgnoreCase("Inconsiderate")) {
							dba.upadte_entry("tbl_resentments", "inconsiderate", "1", id);
						}

						dba.close();
						get_Resentments();
					}

				}
			});
			if (check.equalsIgnoreCase("1")) {
				img_right.setBackgroundResource(R.drawable.ic_check_right);
			}

		} catch (Exception e) {
		}

		lnr_instead1.addView(v);

	}

	/**
	 * Same flow as get_row_instead for the fault cell: columns 3 to 6 feed the four first-group
	 * labels and 7 to 9 the three second-group labels, keyed by main_id.
	 */
	private void get_row_fault(final String id) {

		Share.fault1.clear();
		Share.fault2.clear();

		dba.open();
		Cursor c = dba.select_id("tbl_resentments", main_id);

		if (c.getCount() > 0) {
			try {
				c.moveToFirst();
				do {

					Share.fault1.add(c.getString(3));
					Share.fault1.add(c.getString(4));
					Share.fault1.add(c.getString(5));
					Share.fault1.add(c.getString(6));

					Share.fault2.add(c.getString(7));
					Share.fault2.add(c.getString(8));
					Share.fault2.add(c.getString(9));

				} while (c.moveToNext());
			} catch (Exception e) {

			}

		}

		c.close();

		dba.close();

		for (int i = 0; i < str_3_fault.length; i++) {
			row_why(str_3_fault[i], Share.fault1.get(i), i, id);
		}

		for (int i = 0; i < str_4_fault.length; i++) {
			row_affect(str_4_fault[i], i, Share.fault2.get(i), id);
		}

	}

	/**
	 * Its parameters run (name, i, check, id), unlike the other row builders' (name, check, i,
	 * id), so calls must keep this order.
	 */
	protected void row_affect(final String name, int i, final String check, final String id) {

		View v = linf.inflate(R.layout.row_main, null);

		Drawable d = getResources().getDrawable(R.drawable.ic_check_right);

		int h = d.getIntrinsicHeight();
		int w = d.getIntrinsicWidth();

		ImageView img_final;

		final LinearLayout lnr_right;
		final ImageView img_right;

		TextView txt_name;

		img_final = (ImageView) v.findViewById(R.id.img_final);

		txt_name = (TextView) v.findViewById(R.id.txt_name);
		txt_name.setTypeface(txt_name.getTypeface(), Typeface.BOLD);

		img_right = (ImageView) v.findViewById(R.id.img_right);
		lnr_right = (LinearLayout) v.findViewById(R.id.lnr_right);
		img_right.getLayoutParams().width = w;
		img_right.getLayoutParams().height = h;

		try {

			txt_name.setText(name);

			if (check.equalsIgnoreCase("1")) {
				img_right.setBackgroundResource(R.drawable.ic_check_right);
			}

			// Marks only the last label, Sex Relations, with img_final.
			if (i == str_4_fault.length - 1) {
				img_final.setVisibility(View.VISIBLE);
			} else {
				img_final.setVisibility(View.GONE);
			}

			lnr_right.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					dba.open();

					if (check.equalsIgnoreCase("1")) {

						if (name.equalsIgnoreCase("Ambitions")) {
							dba.upadte_entry("tbl_resentments", "ambitions", "0", id);
						} else if (name.equalsIgnoreCase("Personal Relations")) {
							dba.upadte_entry("tbl_resentments", "personal_relations", "0", id);

						} else if (name.equalsIgnoreCase("Sex Relations")) {
							dba.upadte_entry("tbl_resentments", "sex_relations", "0", id);

						}
						get_Resentments();
					} else {

						if (name.equalsIgnoreCase("Ambitions")) {
							dba.upadte_entry("tbl_resentments", "ambitions", "1", id);
						} else if (name.equalsIgnoreCase("Personal Relations")) {
							dba.upadte_entry("tbl_resentments", "personal_relations", "1", id);

						} else if (name.equalsIgnoreCase("Sex Relations")) {
							dba.upadte_entry("tbl_resentments", "sex_relations", "1", id);

						}

						dba.close();
						get_Resentments();
					}

				}
			});

		} catch (Exception e) {
		}

		lnr_4_fault.addView(v);

	}

	/**
	 * Tick row for the first fault group, added to lnr_3_fault; a click flips the matching column
	 * between "0" and "1" and rebuilds.
	 */
	private void row_why(final String name, final String check, int i, final String id) {

		final View v = linf.inflate(R.layout.row_main, null);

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

					if (check.equalsIgnoreCase("1")) {
						dba.open();
						if (name.equalsIgnoreCase("Self Esteem")) {
							dba.upadte_entry("tbl_resentments", "selfesteem", "0", id);
						} else if (name.equalsIgnoreCase("Pride")) {
							dba.upadte_entry("tbl_resentments", "pride", "0", id);

						} else if (name.equalsIgnoreCase("Emotional Security")) {
							dba.upadte_entry("tbl_resentments", "emotional_security", "0", id);

						} else if (name.equalsIgnoreCase("Pocketbook")) {
							dba.upadte_entry("tbl_resentments", "pocketbook", "0", id);

						}
						dba.close();
						get_Resentments();
					} else {
						dba.open();
						if (name.equalsIgnoreCase("Self Esteem")) {
							dba.upadte_entry("tbl_resentments", "selfesteem", "1", id);
						} else if (name.equalsIgnoreCase("pride")) {
							dba.upadte_entry("tbl_resentments", "pride", "1", id);
						} else if (name.equalsIgnoreCase("Emotional Security")) {
							dba.upadte_entry("tbl_resentments", "emotional_security", "1", id);

						} else if (name.equalsIgnoreCase("Pocketbook")) {
							dba.upadte_entry("tbl_resentments", "pocketbook", "1", id);

						}

						dba.close();
						get_Resentments();
					}

				}
			});
			if (check.equalsIgnoreCase("1")) {
				img_right.setBackgroundResource(R.drawable.ic_check_right);
			}

		} catch (Exception e) {
		}

		lnr_3_fault.addView(v);

	}

	/**
	 * Closes the activity directly instead of using the default back handling.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
	}

	/**
	 * Rebuilds each time the screen returns to the foreground, rereading the lock preferences.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resetLock();
	}

	/**
	 * The lint suppression covers View.setBackground(Drawable), which needs a newer API level than
	 * the older setBackgroundResource used elsewhere.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		if (v == lnr_back) {
			onBackPressed();
		} else if (v == btn_add) {

			// Add asks for a name in a dialog with a single-line box.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			final EditText input = new EditText(this);
			input.setBackgroundResource(R.drawable.white_box);
			input.setSingleLine(true);

			final InputMethodManager inputManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			// Forces the keyboard open for the dialog box; both dialog buttons hide it again.
			inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

			alert.setView(input);

			alert.setTitle("Enter Name");
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Trimmed first; a name that is blank after trimming inserts nothing, though
					// the list is still rebuilt.
					String name = input.getText().toString().trim();

					if (name.length() > 0) {

						// Upper-cases only the first character, so "john smith" becomes "John
						// smith".
						String first = name.substring(0, 1);
						String after = name.substring(1);
						name = first.toUpperCase() + after;

						dba.open();
						// The fourteen empty strings leave the new row's other columns blank,
						// which every tick row shows as unticked and the text boxes show as empty.
						dba.insert_resentments("tbl_resentments", name, "", "", "", "", "", "", "", "", "", "", "", "",
								"", "");
						dba.close();
					}

					// Hides the keyboard that was forced open, then rebuilds so the new row
					// appears.
					inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
					get_Resentments();
				}
			});

			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();

					inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

				}
			});

			alert.create().show();

		} else if (v == lnr_2_lock) {
			Log.e("cause", "msg========lnr_2_lock > " + cause);
			// Locking a column also clears its Share selection so any open cell closes; the
			// rebuild redraws rows first, then the new flag is committed to preferences.
			if (cause) {
				img_2_lock.setBackground(getResources().getDrawable(R.drawable.ic_lock));

				cause = false;
				Share.img2_fear_main_id = "";
				Share.img2_fear = false;
				Share.img2_fear_id = "";
				get_Resentments();

			} else {
				img_2_lock.setBackground(getResources().getDrawable(R.drawable.ic_unlock));
				cause = true;
				get_Resentments();
			}

			// Committed immediately so resetLock reads the same value on the next resume.
			editor.putBoolean("res_lock_2", cause);

			editor.commit();

		} else if (v == lnr_3_lock) {
			// Same lock toggle as above for the fault column.
			if (fault) {
				img_3_lock.setBackground(getResources().getDrawable(R.drawable.ic_lock));

				fault = false;
				Share.img3_fear_main_id = "";
				Share.img3_fear = false;
				Share.img3_fear_id = "";
				get_Resentments();
			} else {
				img_3_lock.setBackground(getResources().getDrawable(R.drawable.ic_unlock));
				fault = true;
				get_Resentments();
			}

			editor.putBoolean("res_lock_3", fault);

			editor.commit();

		} else if (v == lnr_4_lock) {
			// Same lock toggle for the instead column.
			if (instead) {
				img_4_lock.setBackground(getResources().getDrawable(R.drawable.ic_lock));
				instead = false;

				Share.img4_fear_main_id = "";
				Share.img4_fear = false;
				Share.img4_fear_id = "";
				get_Resentments();

			} else {
				img_4_lock.setBackground(getResources().getDrawable(R.drawable.ic_unlock));
				instead = true;
				get_Resentments();
			}

			editor.putBoolean("res_lock_4", instead);

			editor.commit();

		} else if (v == lnr_help) {

			// Tells onRestart that the coming return is from Help, so the password screen is
			// skipped once.
			redirect_help = false;

			Intent intent = new Intent(Resentments.this, Help.class);
			startActivity(intent);
		}
	}

	/**
	 * For the RESULT_SPEECH request, a successful result with data only has its recognised strings
	 * written to the log.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case RESULT_SPEECH: {
			if (resultCode == RESULT_OK && null != data) {

				ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				Log.e("", "MSg===========" + text);
			}
			break;
		}

		}
	}
}
