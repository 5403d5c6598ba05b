/*
 * Edits one reminder setting chosen by Share.REMIDER_ATTR_TYPE: a free-text label, a repeat choice
 * or a sound choice. Only the section for that type is shown. The label is saved on every edit,
 * and the repeat and sound lists are built as tappable rows with a check mark beside the stored
 * value. Each change is committed at once to the default shared preferences under "label",
 * "repeat" or "sound", where Reminder reads it back after this screen finishes.
 */
package com.dalmeNex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeNex.share.Share;

public class Reminder_Attr extends Activity implements View.OnClickListener {
	LinearLayout lnr_back, lnr_repeat, lnr_label, lnr_sound;
	EditText et_label;
	/**
	 * Stored verbatim under "repeat"; they must match the strings Reminder.startAlert compares
	 * against.
	 */
	String repeat[] = { "Never", "Every Day", "Every Week", "Every 2 Weeks",
			"Every Month", "Every Year" };
	/**
	 * Stored verbatim under "sound"; the first entry equals the default both screens use.
	 */
	String sound[] = { "alarm", "mac air book", "ringing bell",
			"slow motion", "breeze", "bugs' story", "eagle's call", "faint" };
	LayoutInflater inflater;
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remider_attr);

		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lnr_back = (LinearLayout) findViewById(R.id.lnr_rem_arr_back);
		lnr_back.setOnClickListener(this);

		lnr_repeat = (LinearLayout) findViewById(R.id.lnr_repeat);
		lnr_label = (LinearLayout) findViewById(R.id.lnr_label);
		lnr_sound = (LinearLayout) findViewById(R.id.lnr_sound);
		preferences = PreferenceManager
				.getDefaultSharedPreferences(Reminder_Attr.this);
		// REMIDER_ATTR_TYPE must be non-null here; Reminder sets it just before launching this
		// screen. Any other value leaves all three sections as the layout has them.
		if (Share.REMIDER_ATTR_TYPE.equals("label")) {
			et_label = (EditText) findViewById(R.id.et_remattr_label);
			et_label.setText(getStringFromPref("label"));
			// The watcher field is initialised before onCreate runs, so it is not null when it is
			// added.
			et_label.addTextChangedListener(mTextEditorWatcher);
			lnr_label.setVisibility(View.VISIBLE);
			lnr_repeat.setVisibility(View.GONE);
			lnr_sound.setVisibility(View.GONE);

		} else if (Share.REMIDER_ATTR_TYPE.equals("repeat")) {
			lnr_label.setVisibility(View.GONE);
			lnr_repeat.setVisibility(View.VISIBLE);
			lnr_sound.setVisibility(View.GONE);
			getRepeatRows();

		} else if (Share.REMIDER_ATTR_TYPE.equals("sound")) {
			lnr_label.setVisibility(View.GONE);
			lnr_repeat.setVisibility(View.GONE);
			lnr_sound.setVisibility(View.VISIBLE);
			getSoundRows();

		}
	}

	/**
	 * Only afterTextChanged acts: each keystroke commits the whole current text as the label, so
	 * nothing needs saving on leaving.
	 */
	private final TextWatcher mTextEditorWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			setStringForomPref("label", et_label.getText().toString());

		}
	};

	public void onClick(View v) {
		if (v == lnr_back) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	void getRepeatRows() {

		// Clearing first lets a tap rebuild the list, so the check mark moves to the newly stored
		// value without duplicate rows.
		lnr_repeat.removeAllViews();
		for (int i = 0; i < repeat.length; i++) {

			lnr_repeat.addView(row(repeat[i]));
		}
	}

	void getSoundRows() {
		lnr_sound.removeAllViews();
		for (int i = 0; i < sound.length; i++) {
			lnr_sound.addView(row(sound[i]));
		}
	}

	/**
	 * Inflates one row, sizes the check image to the drawable's bitmap, and shows the check only
	 * when name equals the stored value for the current type. Tapping stores the row's text and
	 * rebuilds the whole list.
	 */
	View row(String name) {
		final View v = inflater.inflate(R.layout.row_remider, null);
		final TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
		ImageView img = (ImageView) v.findViewById(R.id.img_right);
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_check_right);
		int height = bd.getBitmap().getHeight();
		int width = bd.getBitmap().getWidth();
		img.getLayoutParams().width = width;
		img.getLayoutParams().height = height;
		tv_name.setText(name);
		if (Share.REMIDER_ATTR_TYPE.equals("repeat")) {
			Log.e("repeat===>", "repeat===>" + getStringFromPref("repeat"));
			if (getStringFromPref("repeat").equals(name)) {
				img.setBackground(bd);
			}
		} else if (Share.REMIDER_ATTR_TYPE.equals("sound")) {
			Log.e("sound===>", "sound===>" + getStringFromPref("sound"));
			if (getStringFromPref("sound").equals(name)) {
				img.setBackground(bd);
			}
		}

		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View clicked) {
				if (Share.REMIDER_ATTR_TYPE.equals("repeat")) {
					setStringForomPref("repeat", tv_name.getText().toString());
					getRepeatRows();
				} else if (Share.REMIDER_ATTR_TYPE.equals("sound")) {
					Log.e("Sound", tv_name.getText().toString());
					setStringForomPref("sound", tv_name.getText().toString());
					getSoundRows();

				}
			}
		});
		return v;
	}

	/**
	 * The default depends on the current type, not on param, and matches what Reminder uses for
	 * that key; for any other type the result is null.
	 */
	public String getStringFromPref(String param) {
		String retrunstr = null;

		if (Share.REMIDER_ATTR_TYPE.equals("repeat")) {
			retrunstr = preferences.getString(param, "Never");
		} else if (Share.REMIDER_ATTR_TYPE.equals("sound")) {
			retrunstr = preferences.getString(param, "alarm");
		} else if (Share.REMIDER_ATTR_TYPE.equals("label")) {
			retrunstr = preferences.getString(param,
					"4th Step Inventory Reminder");
		}

		return retrunstr;
	}

	public void setStringForomPref(String param, String value) {
		// commit writes synchronously, so Reminder sees the value when it re-reads after this
		// screen closes.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(param, value);
		editor.commit();
	}
}
