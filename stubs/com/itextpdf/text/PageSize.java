/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text;

public class PageSize {
	public static final Rectangle A4 = new Rectangle(com.lowagie.text.PageSize.A4);
}
