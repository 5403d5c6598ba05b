/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text;

import com.itextpdf.text.pdf.PdfPTable;

public class Document extends com.lowagie.text.Document {
	public Document(Rectangle pageSize) {
		super(pageSize);
	}

	public boolean add(PdfPTable table) throws DocumentException {
		try {
			return super.add(table.table);
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}
}
