/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public class BaseFont {
	public final com.lowagie.text.pdf.BaseFont baseFont;

	private BaseFont(com.lowagie.text.pdf.BaseFont baseFont) {
		this.baseFont = baseFont;
	}

	/** The name may be a class-path resource such as "/assets/Symbola.otf". */
	public static BaseFont createFont(String name, String encoding, boolean embedded)
			throws DocumentException, IOException {
		try {
			return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}
}
