/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {
	public Phrase(String text) {
		super(text);
	}

	public Phrase(String text, Font font) {
		super(text, font);
	}
}
