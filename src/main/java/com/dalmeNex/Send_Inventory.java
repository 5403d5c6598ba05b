/*
 * Loads every row of the resentment, fear and sexual inventory tables into static column lists in
 * Share, and writes a landscape A4 PDF for each table under Share.pdfPath. onCreate starts a chain
 * on the UI thread. get_data fills the resentment lists and writes its PDF, then calls get_fear,
 * which does the same and calls get_sexual. Each step clears its lists before filling them, so
 * recreating the screen does not append rows twice. The send button attaches the three PDFs by the
 * same fixed file names, and onRestart sends the user to the password screen when the lock
 * preference is on.
 */
package com.dalmeNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalmeNex.database.DBAdapter;
import com.dalmeNex.pdf.HeaderFooter_Fear;
import com.dalmeNex.pdf.HeaderFooter_Resentments;
import com.dalmeNex.pdf.HeaderFooter_Sexcual;
import com.dalmeNex.pdf.TableBuilder_Fear;
import com.dalmeNex.pdf.TableBuilder_Resentments;
import com.dalmeNex.pdf.TableBuilder_Sexcual;
import com.dalmeNex.share.Share;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Reads the three inventory tables into the shared lists and writes one landscape A4 PDF per table
 * under Share.pdfPath. The send button mails all three as attachments.
 */
public class Send_Inventory extends Activity implements View.OnClickListener {
	/**
	 * Opened and closed around each table read, so no connection stays open between the three
	 * steps.
	 */
	DBAdapter dba;
	EditText edt_email;
	LinearLayout lnr_back;
	SharedPreferences prefs;

	Button btn_send;
	/**
	 * One dialog serves both validation messages; only its text is changed before each show.
	 */
	AlertDialog message_Dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_inventory);

		prefs = PreferenceManager.getDefaultSharedPreferences(Send_Inventory.this);

		dba = new DBAdapter(getApplicationContext());
		edt_email = (EditText) findViewById(R.id.edt_email);

		btn_send = (Button) findViewById(R.id.btn_send);
		btn_send.setOnClickListener(this);

		lnr_back = (LinearLayout) findViewById(R.id.lnr_inv_back);
		lnr_back.setOnClickListener(this);

		message_Dialog = new AlertDialog.Builder(Send_Inventory.this).create();
		message_Dialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				message_Dialog.dismiss();
			}
		});

		// All three PDFs are rebuilt every time the screen is created, before the user can press
		// send.
		get_data();
	}

	private void get_data() {
		// Clearing every list first keeps them index-aligned: index i in each list belongs to the
		// same database row.
		Share.resentments_ambitions.clear();
		Share.resentments_angry.clear();
		Share.resentments_dishonest.clear();
		Share.resentments_emotional_security.clear();
		Share.resentments_exact_nature.clear();
		Share.resentments_frightened.clear();
		Share.resentments_inconsiderate.clear();
		Share.resentments_pocketbook.clear();
		Share.resentments_pride.clear();
		Share.resentments_self_seeking.clear();
		Share.resentments_selfesteem.clear();
		Share.resentments_selfish.clear();
		Share.resentments_sex_relations.clear();
		Share.resentments_personal_relations.clear();
		Share.resentments_id.clear();
		Share.resentments_resentful.clear();

		dba.open();
		Cursor cursor;

		cursor = dba.get_resentments();
		// An empty table skips the loop and leaves the lists empty, since moveToFirst would find
		// no row to read.
		if (cursor.getCount() > 0) {
			// An exception inside the loop ends reading at that point and rows already added stay;
			// a row can be partly added, e.g. if column 9 fails, lists for columns 0 to 8 hold one
			// more entry than the rest.
			try {

				cursor.moveToFirst();
				do {
					// Columns are read by position: 0 is the id, then 1 to 15 in cursor order, so
					// the query behind get_resentments must keep this column order.
					Share.resentments_id.add(cursor.getString(0));
					Share.resentments_resentful.add(cursor.getString(1));
					Share.resentments_angry.add(cursor.getString(2));
					Share.resentments_selfesteem.add(cursor.getString(3));
					Share.resentments_pride.add(cursor.getString(4));
					Share.resentments_emotional_security.add(cursor.getString(5));
					Share.resentments_pocketbook.add(cursor.getString(6));
					Share.resentments_ambitions.add(cursor.getString(7));
					Share.resentments_personal_relations.add(cursor.getString(8));
					Share.resentments_sex_relations.add(cursor.getString(9));
					Share.resentments_selfish.add(cursor.getString(10));
					Share.resentments_dishonest.add(cursor.getString(11));
					Share.resentments_self_seeking.add(cursor.getString(12));
					Share.resentments_frightened.add(cursor.getString(13));
					Share.resentments_inconsiderate.add(cursor.getString(14));
					Share.resentments_exact_nature.add(cursor.getString(15));
				} while (cursor.moveToNext());
			} catch (Exception e) {
			}

		}
		cursor.close();
		dba.close();
		File pdfFile;

		// The PDF is written only if the folder exists or can be made and is writable; otherwise
		// it is skipped without a message and the next step still runs.
		pdfFile = new File(Share.pdfPath);
		boolean canWrite = false;
		if (ensureSDCardAccess()) {
			canWrite = pdfFile.canWrite();
			if (canWrite) {
				pdfFile = new File(pdfFile, "Resentment Inventory.pdf");
				// The returned status text is only logged, never shown to the user.
				String msg = createPdf(pdfFile, "");
				Log.e("", "msg log==============" + msg);
			}
		}
		// Called at the end rather than from onCreate, so the fear step runs only after the
		// resentment step has finished.
		get_fear();
	}

	void get_fear() {
		Share.fear_id.clear();
		Share.fear_fearful.clear();
		Share.fear_afraid.clear();
		Share.fear_selfesteem.clear();
		Share.fear_pride.clear();
		Share.fear_emotional_security.clear();
		Share.fear_pocketbook.clear();
		Share.fear_ambitions.clear();
		Share.fear_personal_relations.clear();
		Share.fear_sex_relations.clear();

		dba.open();
		Cursor cursor = dba.get_fear();
		if (cursor.getCount() > 0) {
			try {

				cursor.moveToFirst();
				do {
					// Ten columns, 0 being the id, read by position with the same empty-table and
					// exception rules as the resentment reader.
					Share.fear_id.add(cursor.getString(0));
					Share.fear_fearful.add(cursor.getString(1));
					Share.fear_afraid.add(cursor.getString(2));
					Share.fear_selfesteem.add(cursor.getString(3));
					Share.fear_pride.add(cursor.getString(4));
					Share.fear_emotional_security.add(cursor.getString(5));
					Share.fear_pocketbook.add(cursor.getString(6));
					Share.fear_ambitions.add(cursor.getString(7));
					Share.fear_personal_relations.add(cursor.getString(8));
					Share.fear_sex_relations.add(cursor.getString(9));
				} while (cursor.moveToNext());
			} catch (Exception e) {
			}

		}
		cursor.close();
		dba.close();
		File pdfFile;

		pdfFile = new File(Share.pdfPath);
		boolean canWrite = false;
		if (ensureSDCardAccess()) {
			canWrite = pdfFile.canWrite();
			if (canWrite) {
				pdfFile = new File(pdfFile, "Fear Inventory.pdf");
				Log.e("", "msg log==============" + pdfFile.getAbsolutePath());
				String msg = createPdf_fear(pdfFile, "");
				Log.e("", "msg log==============" + msg);
			}
		}

		// Last link in the chain; get_sexual calls nothing further.
		get_sexual();
	}

	private void get_sexual() {
		Share.sexcal_id.clear();
		Share.sexcal_hurt.clear();
		Share.sexcal_selfish.clear();
		Share.sexcal_dishonest.clear();
		Share.sexcal_inconsiderate.clear();
		Share.sexcal_jealousy.clear();
		Share.sexcal_suspicion.clear();
		Share.sexcal_bitterness.clear();
		Share.sexcal_fault.clear();
		Share.sexcal_instead.clear();

		dba.open();
		Cursor cursor = dba.get_sexual();
		if (cursor.getCount() > 0) {
			try {

				cursor.moveToFirst();
				do {
					// Ten columns, 0 being the id, mapped by position as in the other two readers.
					Share.sexcal_id.add(cursor.getString(0));
					Share.sexcal_hurt.add(cursor.getString(1));
					Share.sexcal_selfish.add(cursor.getString(2));
					Share.sexcal_dishonest.add(cursor.getString(3));
					Share.sexcal_inconsiderate.add(cursor.getString(4));
					Share.sexcal_jealousy.add(cursor.getString(5));
					Share.sexcal_suspicion.add(cursor.getString(6));
					Share.sexcal_bitterness.add(cursor.getString(7));
					Share.sexcal_fault.add(cursor.getString(8));
					Share.sexcal_instead.add(cursor.getString(9));
				} while (cursor.moveToNext());
			} catch (Exception e) {
			}

		}
		cursor.close();
		dba.close();
		File pdfFile;

		pdfFile = new File(Share.pdfPath);
		boolean canWrite = false;
		if (ensureSDCardAccess()) {
			canWrite = pdfFile.canWrite();
			if (canWrite) {
				pdfFile = new File(pdfFile, "Sexual Inventory.pdf");
				Log.e("", "msg log==============" + pdfFile.getAbsolutePath());
				String msg = createPdf_sexucal(pdfFile, "");
				Log.e("", "msg log==============" + msg);
			}
		}

	}

	/**
	 * Returns either the exception's message or a status such as "Creation of Resentment
	 * Inventory.pdf successful!" built from the file name. PageSize.A4.rotate swaps width and
	 * height, so the page is landscape.
	 */
	public String createPdf(File file, String filepath) {
		try {
			Rectangle pagesize = new Rectangle(PageSize.A4.rotate());
			Document document = new Document(pagesize);
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
			HeaderFooter_Resentments event = new HeaderFooter_Resentments();
			writer.setBoxSize("art", new Rectangle(20, 20, 1056, 816));
			// The page event is registered before document.open so it is already in place when the
			// first page starts.
			writer.setPageEvent(event);
			document.open();
			// The table is added in one call between open and close; close finishes writing the
			// file.
			document.add(TableBuilder_Resentments.createTable());
			document.close();
		} catch (IOException ioe) {
			return ioe.getMessage();
		} catch (DocumentException de) {
			return de.getMessage();
		}
		return String.format("Creation of %s successful!", file.getName());
	}

	/**
	 * Same page setup and return values as createPdf, using the fear header/footer and table.
	 */
	public String createPdf_fear(File file, String filepath) {
		try {
			Rectangle pagesize = new Rectangle(PageSize.A4.rotate());
			Document document = new Document(pagesize);
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
			HeaderFooter_Fear event = new HeaderFooter_Fear();
			writer.setBoxSize("art", new Rectangle(20, 20, 1056, 816));
			writer.setPageEvent(event);
			document.open();
			document.add(TableBuilder_Fear.createTable());
			document.close();
		} catch (IOException ioe) {
			return ioe.getMessage();
		} catch (DocumentException de) {
			return de.getMessage();
		}
		return String.format("Creation of %s successful!", file.getName());
	}

	/**
	 * Same page setup and return values as createPdf, using the sexual inventory header/footer and
	 * table.
	 */
	public String createPdf_sexucal(File file, String filepath) {
		try {
			Rectangle pagesize = new Rectangle(PageSize.A4.rotate());
			Document document = new Document(pagesize);
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
			HeaderFooter_Sexcual event = new HeaderFooter_Sexcual();
			writer.setBoxSize("art", new Rectangle(20, 20, 1056, 816));
			writer.setPageEvent(event);
			document.open();
			document.add(TableBuilder_Sexcual.createTable());
			document.close();
		} catch (IOException ioe) {
			return ioe.getMessage();
		} catch (DocumentException de) {
			return de.getMessage();
		}
		return String.format("Creation of %s successful!", file.getName());
	}

	@Override
	public void onClick(View v) {
		// Back opens Options and finishes this activity, so it is not left on the back stack.
		if (v == lnr_back) {
			Intent opt = new Intent(Send_Inventory.this, Options.class);
			startActivity(opt);
			finish();
		} else if (v == btn_send) {
			// Blank input gets its own message before the pattern check. For example, "" shows
			// "Please enter the email", while "abc" reaches checkEmail and shows "Please enter the
			// correct email".
			if (edt_email.getText().toString().equalsIgnoreCase("")) {
				message_Dialog.setMessage("Please enter the email");
				message_Dialog.show();
			} else {
				if (checkEmail(edt_email.getText().toString())) {
					Intent sendIntent = new Intent("android.intent.action.SEND_MULTIPLE", Uri.fromParts(
							"mailto","gmail", null));
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fourth Step Inventory");
					sendIntent.putExtra("android.intent.extra.EMAIL",
							new String[] { edt_email.getText().toString() });
					// Paths are rebuilt from Share.pdfPath with the same names the get_ methods
					// wrote, and a file whose step was skipped is still listed.
					ArrayList<Uri> uris = new ArrayList<Uri>();
					// convert from paths to Android friendly Parcelable Uri's
					Uri u = Uri.fromFile(new File(Share.pdfPath + "/" + "Resentment Inventory.pdf"));
					uris.add(u);

					u = Uri.fromFile(new File(Share.pdfPath + "/" + "Fear Inventory.pdf"));
					uris.add(u);

					u = Uri.fromFile(new File(Share.pdfPath + "/" + "Sexual Inventory.pdf"));
					uris.add(u);

					PackageManager pm = getPackageManager();
					List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent, 0);

					// prefer the Gmail app when it is installed
					ResolveInfo best = null;
					// With several matches, the last Gmail-like entry wins. Pinning its class name
					// skips the app chooser, and with no match the intent goes out unpinned.
					for (ResolveInfo info : matches)
						if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase()
								.contains("gmail"))
							best = info;
					if (best != null)
						sendIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
					// The attachments are added after the target is picked, so
					// queryIntentActivities matched the intent without them.
					sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
					startActivity(sendIntent);
				} else {
					message_Dialog.setMessage("Please enter the correct email");
					message_Dialog.show();
				}
			}
		}
	}

	/**
	 * Returns true when Share.pdfPath already exists or mkdirs creates it along with any missing
	 * parents, and false only when creation fails.
	 */
	private boolean ensureSDCardAccess() {
		File dir = new File(Share.pdfPath);
		if (dir.exists()) {
			return true;
		}
		if (dir.mkdirs()) {
			return true;
		}
		return false;
	}

	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9+._%-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}" + "(\\.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+");

	private boolean checkEmail(String email) {
		return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// When the lock preference is on, returning to this stopped screen loads the saved
		// password into Share, clears PASS_CHECK and replaces this screen with Password_check.
		if (prefs.getBoolean("lock", false)) {
			Share.password = prefs.getString("pass", null);
			Share.PASS_CHECK = false;
			Intent i = new Intent(Send_Inventory.this, Password_check.class);
			startActivity(i);
			finish();
		}
	}

}
