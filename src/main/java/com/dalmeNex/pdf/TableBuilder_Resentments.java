/*
 * Builds a fifteen-column table with one row per entry of Share.resentments_id, reading each
 * column from a parallel list in Share. A row holds the resentful and angry texts, then twelve
 * flag columns that show a check mark for "1" and stay empty otherwise, then the exact_nature text
 * last. Every cell is made by createrow, which draws in the Symbola font.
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

public class TableBuilder_Resentments {
	// ===========================================================
	// Public methods
	// ===========================================================

	public static PdfPTable createTable() throws DocumentException {

		PdfPTable table = new PdfPTable(15);
		table.setWidthPercentage(100);
		// These fifteen widths sum to 5.6, so the first column gets 0.7/5.6 = 12.5%, angry and
		// exact_nature about 27% each, and each 0.15 flag about 2.7%. A count other than fifteen
		// makes setWidths throw DocumentException, which createTable passes on to its caller.
		table.setWidths(new float[] { 0.7f, 1.5f, 0.15f, 0.15f, 0.2f, 
				0.15f,0.15f, 0.2f, 0.15f,0.15f, 0.15f, 0.15f,0.15f, 0.15f, 1.5f});


		// Each list read below needs at least resentments_id.size() entries, or get(i) throws
		// IndexOutOfBoundsException, and a null entry throws NullPointerException at
		// equalsIgnoreCase. An empty id list gives a table with no rows.
		for (int i = 0; i < Share.resentments_id.size(); i++)
		{
			// Exactly fifteen cells per entry, in this order, because PdfPTable wraps to a new row
			// after the fifteenth.
			table.addCell(createrow(Share.resentments_resentful.get(i),1,1,0));
			table.addCell(createrow(Share.resentments_angry.get(i),1,1,0));

			// For example "1" adds "✓" and "0" or "" adds an empty cell, which is still added so
			// the next flag keeps its column.
			if (Share.resentments_selfesteem.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_pride.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_emotional_security.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_pocketbook.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_ambitions.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_personal_relations.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}


			if (Share.resentments_sex_relations.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			// After the seven flags shared with the fear table come five more: selfish, dishonest,
			// self_seeking, frightened and inconsiderate, twelve in all.
			if (Share.resentments_selfish.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_dishonest.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_self_seeking.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_frightened.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			if (Share.resentments_inconsiderate.get(i).equalsIgnoreCase("1"))
			{
				table.addCell(createrow("✓",1,1,0));
			}
			else
			{
				table.addCell(createrow("",1,1,0));
			}

			// The exact_nature text closes the row as cell fifteen; without it the next entry's
			// first cell would take this row's last column.
			table.addCell(createrow(Share.resentments_exact_nature.get(i),1,1,0));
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
	 * Returns an upright cell (ang is 0 at every call here) in 12-point Symbola, loaded from
	 * /assets/Symbola.otf with Identity-H encoding and embedded, once per call. It is centred both
	 * ways, padded 5 points top and bottom and at least 80 points tall. If the font cannot be
	 * loaded, the stack trace is printed and null is returned.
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
