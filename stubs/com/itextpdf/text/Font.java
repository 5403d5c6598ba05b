/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {
	public enum FontFamily {
		COURIER(com.lowagie.text.Font.COURIER), HELVETICA(com.lowagie.text.Font.HELVETICA);

		final int family;

		FontFamily(int family) {
			this.family = family;
		}
	}

	public Font(FontFamily family, float size, int style, BaseColor color) {
		super(family.family, size, style, color);
	}

	public Font(BaseFont baseFont, float size) {
		super(baseFont.baseFont, size);
	}
}
