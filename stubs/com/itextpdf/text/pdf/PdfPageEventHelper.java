/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

/** PdfWriter.setPageEvent calls these with the app's own writer and document. */
public class PdfPageEventHelper {
	public void onOpenDocument(PdfWriter writer, Document document) {
	}

	public void onStartPage(PdfWriter writer, Document document) {
	}

	public void onEndPage(PdfWriter writer, Document document) {
	}
}
