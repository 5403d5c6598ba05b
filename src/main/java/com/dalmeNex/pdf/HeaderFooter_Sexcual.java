/*
 * Acts as an iText page-event listener that draws the sexual-conduct column headings at the top of
 * each page and a page number near the bottom. iText calls onStartPage as a page begins, which
 * bumps pagenumber and adds a nine-column heading table whose widths match TableBuilder_Sexcual,
 * so data rows added afterwards line up under it. onEndPage then prints that same counter.
 * onChapter sets the counter back to 1, and onOpenDocument and onChapter each fill one slot of
 * header.
 */
package com.dalmeNex.pdf;

import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class HeaderFooter_Sexcual extends PdfPageEventHelper {
	/**
	 * The current page number.
	 */
	int pagenumber;

	/**
	 * Stores the header per page.
	 */
	Phrase[] header = new Phrase[2];

	/**
	 * Initializes the header Phrase.
	 */
	public void onOpenDocument(PdfWriter writer, Document document) {
		header[0] = new Phrase("Movie history");
	}

	/**
	 * Stores the chapter title as header and resets the page number.
	 */
	public void onChapter(PdfWriter writer, Document document, float paragraphPosition, Paragraph title) {
		header[1] = new Phrase(title.getContent());
		// Any later onStartPage call adds one to this value before onEndPage prints it.
		pagenumber = 1;
	}


	/**
	 * Adds the inventory header table at the top of each new page.
	 */
	public void onStartPage(PdfWriter writer, Document document) {
		// Incremented before the table is built, so a page still counts even if adding the table
		// fails below.
		pagenumber++;
		try {
			PdfPTable table =new PdfPTable(9);
			table.setWidthPercentage(100);
			// These nine relative widths are the same as in TableBuilder_Sexcual.createTable, so
			// the two arrays must change together or the data drifts from these headings. They sum
			// to 4.65, so the first column takes 0.7/4.65, about 15% of the width. A count other
			// than nine makes setWidths throw DocumentException, which lands in the catch below.
			table.setWidths(new float[] { 0.7f, 0.15f, 0.15f,
					0.15f, 0.2f, 0.15f,
					0.15f,1.5f, 1.5f});

			Font DEFAULT_FONT = new Font(FontFamily.HELVETICA, 20,
					Font.BOLD, BaseColor.BLACK);

			PdfPCell cell = new PdfPCell(new Phrase("Sexual Conduct Inventory", DEFAULT_FONT));
			cell.setColspan(15);
			Style.headerCellStyle(cell);
			table.addCell(cell);
			// Label row: spans of 1 + 6 + 1 + 1 fill the nine columns, and the six-wide label sits
			// over the six check-mark columns.
			table.addCell(createLabelCell("Column 1",1,1));
			table.addCell(createLabelCell("Column 2",1,6));
			table.addCell(createLabelCell("Column 3",1,1));
			table.addCell(createLabelCell("Column 4",1,1));

			Log.e("", ""+ table.toString());

			table.addCell(createValueCell("Who did we hurt?", 2, 1));
			table.addCell(createValueCell("I was", 1, 3 ));
			table.addCell(createValueCell("I aroused", 1, 3 ));
			table.addCell(createValueCell("Where was I at fault?", 2, 1));
			table.addCell(createValueCell("What should I have done instead?", 2, 1));


			// These six rotated headings fill the second of those rows. They land in columns 2 to
			// 7 because the rowspan cells above still hold columns 1, 8 and 9. Their order matches
			// the flag order in TableBuilder_Sexcual.
			table.addCell(createcolum("Selfish", 1, 1, -90));
			table.addCell(createcolum("Dishonest", 1, 1, -90));
			table.addCell(createcolum("Inconsiderate", 1, 1, -90));
			table.addCell(createcolum("Jealousy", 1, 1, -90));
			table.addCell(createcolum("Suspicion", 1, 1, -90));
			table.addCell(createcolum("Bitterness", 1, 1, -90));

			// this table on every page
			document.add(table);
		} catch (DocumentException e) {
			// On failure the stack trace is printed and this page gets no heading table.
			e.printStackTrace();
		}

	}

	/**
	 * Writes the current page number.
	 */
	public void onEndPage(PdfWriter writer, Document document) {
		// Reads the writer's "art" box, so one must be registered there. With ALIGN_RIGHT the text
		// ends at x = box bottom + 796 and y = 20, unrotated; for a box whose bottom is 0 the
		// label ends at x 796.
		Rectangle rect = writer.getBoxSize("art");
		// footer 1
		ColumnText.showTextAligned(writer.getDirectContent(),
				Element.ALIGN_RIGHT,
				new Phrase(String.format("Page No.%d", pagenumber)),
				rect.getBottom() +796, 20, 0);

	}

	/**
	 * Builds a bold 15-point dark-gray cell, centred horizontally, with no top padding and 5
	 * points below the text.
	 */
	private static PdfPCell createLabelCell(String text, int rowspan, int colspan) {
		Font DEFAULT_FONT = new Font(FontFamily.HELVETICA, 15,
				Font.BOLD, BaseColor.DARK_GRAY);
		PdfPCell cell = new PdfPCell(new Phrase(text, DEFAULT_FONT));
		cell.setRowspan(rowspan);
		cell.setColspan(colspan);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPaddingTop(0f);
		cell.setPaddingBottom(5f);
		return cell;

	}

	/**
	 * Builds a bold 14-point black cell centred both ways, with a 20-point minimum height so short
	 * headings still get a visible row.
	 */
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

	/**
	 * Rotated heading cell with a fixed height of 100; ang is the rotation in degrees.
	 */
	private static PdfPCell createcolum(String text, int rowspan, int colspan , int ang) {
		Font DEFAULT_BOLD = new Font(FontFamily.HELVETICA, 14,
				Font.BOLD, BaseColor.BLACK);
		PdfPCell cell = new PdfPCell(new Phrase(text, DEFAULT_BOLD));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setRowspan(rowspan);
		cell.setColspan(colspan);
		// iText accepts only multiples of 90 for cell rotation; -90 turns the text to run
		// vertically so a narrow column can hold the word.
		cell.setRotation(ang);
		cell.setFixedHeight(100);
		return cell;

	}

}
