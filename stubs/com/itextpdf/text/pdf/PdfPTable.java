/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

public class PdfPTable {
	public final com.lowagie.text.pdf.PdfPTable table;

	public PdfPTable(int numColumns) {
		table = new com.lowagie.text.pdf.PdfPTable(numColumns);
	}

	public void setWidthPercentage(float widthPercentage) {
		table.setWidthPercentage(widthPercentage);
	}

	public void setWidths(float[] relativeWidths) throws DocumentException {
		try {
			table.setWidths(relativeWidths);
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}

	public void addCell(PdfPCell cell) {
		table.addCell(cell);
	}
}
