/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;
import com.lowagie.text.pdf.PdfContentByte;

public class ColumnText {
	public static void showTextAligned(PdfContentByte canvas, int alignment, Phrase phrase, float x,
			float y, float rotation) {
		com.lowagie.text.pdf.ColumnText.showTextAligned(canvas, alignment, phrase, x, y, rotation);
	}
}
