/*
 * Static helpers that set alignment, padding and borders on a cell passed in, changing it in
 * place; HeaderFooter_Sexcual applies headerCellStyle to its title cell.
 */
package com.dalmeNex.pdf;

import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPCell;

public class Style {
	// ===========================================================
	// Public methods
	// ===========================================================

	public static void headerCellStyle(PdfPCell cell) {
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPaddingTop(0f);
		cell.setPaddingBottom(10f);

		// Clears all four borders first, then the 1-point bottom width leaves just a rule beneath
		// the title.
		cell.setBorder(0);
		cell.setBorderWidthBottom(1);
	}

	public static void labelCellStyle(PdfPCell cell) {
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
	}

	public static void valueCellStyle(PdfPCell cell) {
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setFixedHeight(100);
	}
}
