/*
 * Checks the inventory e-mail screen reached from Home through Options. Opening it writes three
 * landscape PDFs under Share.pdfPath from the database rows, and the send button checks the
 * address before starting an ACTION_SEND_MULTIPLE intent with those files. Rows are inserted with
 * DBAdapter before the screen opens, the PDFs are read back with OpenPDF's PdfReader and text
 * extractor, and alert dialogs are read through Robolectric's shadow.
 */
package com.dalmeNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dalmeNex.database.DBAdapter;
import com.dalmeNex.share.Share;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

/** Home > Options > E-mail: the three inventory PDFs and the send button. */
@RunWith(RobolectricTestRunner.class)
public class SendInventoryTest {
	/**
	 * File names in the order the mail intent must attach them.
	 */
	private static final String[] PDFS = { "Resentment Inventory.pdf", "Fear Inventory.pdf", "Sexual Inventory.pdf" };

	@Test
	public void openingTheScreenWritesTheThreeInventories() throws Exception {
		Activity home = App.launch();
		DBAdapter dba = new DBAdapter(home.getApplicationContext());
		// Five resentments (self-esteem and selfish ticked) run onto a second page.
		for (int i = 1; i <= 5; i++)
			dba.insert_resentments("tbl_resentments", "Boss " + i, "He lied", "1", "0", "0", "0", "0", "0", "1", "0",
					"0", "0", "0", "I was proud", "0");
		dba.insert_fear("tbl_fear", "Heights", "I may fall", "0", "1", "0", "0", "0", "0", "0");
		dba.insert_sexual("tbl_sexual", "Jane", "0", "0", "1", "0", "0", "0", "I lied", "Be honest");
		dba.close();
		// The PDFs are written by opening the screen alone; no button is tapped before they are
		// read.
		openSendScreen(home);

		String resentments = read(PDFS[0], 2);
		assertTrue(resentments.contains("Boss 1") && resentments.contains("Boss 5"));
		// Two ticked columns in each of the five rows give 10 check marks; the title printed once
		// per page gives 2.
		assertEquals(10, count(resentments, "✓"));
		assertEquals(2, count(resentments, "Resentment Inventory"));
		assertTrue(resentments.contains("Page No.2"));
		String fear = read(PDFS[1], 1);
		assertTrue(fear.contains("Fear Inventory") && fear.contains("Heights") && fear.contains("Page No.1"));
		assertEquals(1, count(fear, "✓"));
		String sexual = read(PDFS[2], 1);
		assertTrue(sexual.contains("Jane") && sexual.contains("Be honest") && sexual.contains("Page No.1"));
		assertEquals(1, count(sexual, "✓"));
	}

	@Test
	public void sendRefusesBadAddressesAndMailsTheThreePdfs() {
		Activity send = openSendScreen(App.launch());
		EditText email = send.findViewById(R.id.edt_email);
		App.tap(send, R.id.btn_send);
		assertEquals("Please enter the email", shownMessage());
		email.setText("me@mailcom");
		App.tap(send, R.id.btn_send);
		assertEquals("Please enter the correct email", shownMessage());
		// Neither refused address starts any activity.
		assertNull(shadowOf(send).getNextStartedActivity());

		email.setText("me@mail.com");
		App.tap(send, R.id.btn_send);
		Intent mail = shadowOf(send).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertArrayEquals(new String[] { "me@mail.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Fourth Step Inventory", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		// Attachments follow PDFS order and point at the files written when the screen opened.
		assertEquals(3, files.size());
		for (int i = 0; i < 3; i++)
			assertEquals(new File(Share.pdfPath, PDFS[i]).getPath(), files.get(i).getPath());

		App.tap(send, R.id.lnr_inv_back);
		assertTrue(App.follow(send) instanceof Options);
	}

	private static Activity openSendScreen(Activity home) {
		App.tap(home, R.id.btn_options);
		Activity options = App.follow(home);
		App.tap(options, R.id.btn_email);
		return App.follow(options);
	}

	private static String shownMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The previous dialog was dismissed, so a tap that shows no new dialog fails here rather
		// than rereading the old message.
		assertTrue(dialog.isShowing());
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	private static int count(String text, String part) {
		// Limit -1 keeps trailing empty strings, so a match at the end still counts: "a✓b✓" splits
		// into three parts, giving 2. The part is read as a regular expression; the strings passed
		// here have no special characters.
		return text.split(part, -1).length - 1;
	}

	/** The text of every page of a landscape PDF with the given page count. */
	private static String read(String name, int pages) throws Exception {
		PdfReader reader = new PdfReader(new File(Share.pdfPath, name).getPath());
		assertEquals(pages, reader.getNumberOfPages());
		StringBuilder text = new StringBuilder();
		for (int p = 1; p <= pages; p++) {
			Rectangle size = reader.getPageSizeWithRotation(p);
			// Width greater than height on every page means landscape.
			assertTrue(size.getWidth() > size.getHeight());
			text.append(new PdfTextExtractor(reader).getTextFromPage(p));
		}
		reader.close();
		return text.toString();
	}
}
