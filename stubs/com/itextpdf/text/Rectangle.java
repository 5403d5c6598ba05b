/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {
	public Rectangle(com.lowagie.text.Rectangle rectangle) {
		super(rectangle);
	}

	public Rectangle(float llx, float lly, float urx, float ury) {
		super(llx, lly, urx, ury);
	}
}
