/*
 * Builds a nine-column table from parallel lists in Share, one row per entry of Share.fear_id.
 * Each row has the fearful and afraid texts followed by seven flag columns, where "1" shows a
 * check mark and any other value leaves the cell empty. Every cell comes from createrow, which
 * draws in the Symbola font.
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

public class TableBuilder_Fear {
	// ===========================================================
	// Public methods
	// ===========================================================

	public static PdfPTable createTable() throws DocumentException {

		PdfPTable table = new PdfPTable(9);
		table.setWidthPercentage(100);
		// These relative widths sum to 3.35, so the afraid column at 1.5 gets about 45% of the row
		// and each 0.15 column about 4.5%.
		table.setWidths(new float[] { 0.7f, 1.5f, 0.15f, 0.15f, 0.2f, 
				0.15f,0.15f, 0.2f, 0.15f});

		// Each list read below must hold at least fear_id.size() entries or get(i) throws
		// IndexOutOfBoundsException, and a null entry throws NullPointerException at
		// equalsIgnoreCase. An empty fear_id yields a table with no rows.
		for (int i = 0; i < Share.fear_id.size(); i++)
		{
			// Cells go in exactly this order, nine per entry, because PdfPTable fills left to
			// right and wraps after the ninth cell.
			table.addCell(createrow(Share.fear_fearful.get(i),1,1,0));
			table.addCell(createrow(Share.fear_afraid.get(i),1,1,0));

			// For example "1" adds "✓", while "0", "" or "true" adds an empty cell; that empty
			// cell is still needed so later flags stay in their own columns.
			if (Share.fear_selfesteem.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.fear_pride.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.fear_emotional_security.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.fear_pocketbook.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.fear_ambitions.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}
			if (Share.fear_personal_relations.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}


			if (Share.fear_sex_relations.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}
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
	 * Returns an upright cell (every call here passes ang 0) in 12-point Symbola, read from
	 * /assets/Symbola.otf with Identity-H encoding and embedded on each call. The cell is centred
	 * both ways, has 5 points of top and bottom padding and is at least 80 points tall. If the
	 * font cannot be loaded, the stack trace is printed and null is returned.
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
