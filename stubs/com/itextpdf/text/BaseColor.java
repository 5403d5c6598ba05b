/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {
	public static final BaseColor BLACK = new BaseColor(0, 0, 0);
	public static final BaseColor DARK_GRAY = new BaseColor(64, 64, 64);

	public BaseColor(int red, int green, int blue) {
		super(red, green, blue);
	}
}
