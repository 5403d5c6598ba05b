/*
 * Builds the nine-column data table for the sexual-conduct inventory, one row per entry of
 * Share.sexcal_id, from parallel lists in Share. Each row has the hurt text, six flag columns that
 * show a check mark for "1" and stay empty otherwise, then the fault and instead texts. The widths
 * and column order match the heading table that HeaderFooter_Sexcual adds at each page start, so
 * the rows sit under those headings.
 */
package com.dalmeNex.pdf;

import com.dalmeNex.share.Share;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.IOException;

public class TableBuilder_Sexcual {
	// ===========================================================
	// Public methods
	// ===========================================================

	public static PdfPTable createTable() throws DocumentException {

		PdfPTable table = new PdfPTable(9);
		table.setWidthPercentage(100);
		// Same widths as the heading table, summing to 4.65; the last two text columns take
		// 1.5/4.65, about 32% each.
		table.setWidths(new float[] { 0.7f, 0.15f, 0.15f,
				0.15f, 0.2f, 0.15f,
				0.15f,1.5f, 1.5f});

		// Each list read below needs at least sexcal_id.size() entries, or get(i) throws
		// IndexOutOfBoundsException, and a null entry throws NullPointerException at
		// equalsIgnoreCase. An empty id list gives a table with no rows.
		for (int i = 0; i < Share.sexcal_id.size(); i++)
		{
			table.addCell(createrow(Share.sexcal_hurt.get(i),1,1,0));

			// The flags run selfish, dishonest, inconsiderate, jealousy, suspicion, bitterness,
			// the same order as the rotated headings, so reorder both together. For example "1"
			// adds "✓", while "0" adds an empty cell that keeps its column.
			if (Share.sexcal_selfish.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.sexcal_dishonest.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.sexcal_inconsiderate.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.sexcal_jealousy.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}
			if (Share.sexcal_suspicion.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}


			if (Share.sexcal_bitterness.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			table.addCell(createrow(Share.sexcal_fault.get(i),1,1,0));
			table.addCell(createrow(Share.sexcal_instead.get(i),1,1,0));

		}
		return table;
	}

	private static PdfPCell createLabelCell(String text, int rowspan, int colspan) {
		Font DEFAULT_FONT = new Font(FontFamily.HELVETICA, 15,
				Font.BOLD, BaseColor.DARK_GRAY);
		PdfPCell cell = new PdfPCell(new Phrase(text, DEFAULT_FONT));
		cell.setRowspan(rowspan);
		cell.setColspan(colspan);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		return cell;
	}

	private static PdfPCell createValueCell(String text, int rowspan, int colspan) {
		Font DEFAULT_BOLD = new Font(FontFamily.HELVETICA, 14,
				Font.BOLD, BaseColor.BLACK);
		PdfPCell cell = new PdfPCell(new Phrase(text, DEFAULT_BOLD));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setRowspan(rowspan);
		cell.setColspan(colspan);
		cell.setMinimumHeight(20);
		return cell;

	}

	private static PdfPCell createcolum(String text, int rowspan, int colspan , int ang) {
		Font DEFAULT_BOLD = new Font(FontFamily.HELVETICA, 14,
				Font.BOLD, BaseColor.BLACK);
		PdfPCell cell = new PdfPCell(new Phrase(text, DEFAULT_BOLD));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setRowspan(rowspan);
		cell.setColspan(colspan);
		cell.setRotation(ang);
		cell.setFixedHeight(100);
		return cell;

	}

	/**
	 * Returns an upright cell (ang is 0 at every call here) in 12-point embedded Symbola, loaded
	 * from /assets/Symbola.otf on each call. It is centred both ways, padded 5 points top and
	 * bottom and at least 80 points tall. A font-loading failure prints the stack trace and
	 * returns null.
	 */
	private static PdfPCell createrow(String text, int rowspan, int colspan , int ang) {
		BaseFont bfSymbola = null;
		Font DEFAULT_BOLD_Row = new Font(FontFamily.COURIER, 11,
				Font.NORMAL, BaseColor.BLACK);

		Font fontSymbola = null ;
		PdfPCell cell = null;
		try {
			// Symbola provides the check mark glyph
			bfSymbola= BaseFont.createFont("/assets/Symbola.otf", "Identity-H", true);

			fontSymbola = new Font(bfSymbola,12);
			cell = new PdfPCell(new Phrase(text, fontSymbola));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setRowspan(rowspan);
			cell.setColspan(colspan);
			cell.setRotation(ang);
			cell.setPaddingBottom(5);
			cell.setPaddingTop(5);
			cell.setMinimumHeight(80);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return cell;
	}
}
