/*
 * Adds the same kind of page-event header and footer as the fear inventory, but for a resentment
 * inventory with fifteen columns. Each page starts with a table made of a title row spanning all
 * fifteen columns, four labels, four question cells and thirteen heading cells, and ends with the
 * page counter drawn at the bottom. onChapter resets the counter to 1 and each onStartPage raises
 * it; with no chapters the first page shows 1.
 */
package com.dalmeNex.pdf;

import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class HeaderFooter_Resentments extends PdfPageEventHelper {

    Phrase[] header = new Phrase[2];
   
    int pagenumber;
    public void onOpenDocument(PdfWriter writer, Document document) {
        header[0] = new Phrase("Movie history");
    }
 
    public void onChapter(PdfWriter writer, Document document, float paragraphPosition, Paragraph title) {
        header[1] = new Phrase(title.getContent());
        pagenumber = 1;
    }


    public void onStartPage(PdfWriter writer, Document document) {
        pagenumber++;
        try {
        	// The fifteen widths sum to 5.6, so column 2 (1.5) and the last column (1.5) each take
        	// about 27% of the row.
        	PdfPTable table = new PdfPTable(15);
        table.setWidthPercentage(100f);
       float[] widths = new float[] {0.7f, 1.5f,0.15f, 0.15f,0.2f, 0.15f, 0.15f,0.2f, 0.15f,0.15f, 0.15f,0.15f, 0.15f,0.15f,1.5f};
       table.setWidths(widths);
       
      
       			Font f = new Font(Font.FontFamily.HELVETICA, 20, Font.BOLD, BaseColor.BLACK);

    		
    		PdfPCell headercell1= new PdfPCell(new Phrase("Resentment Inventory",f));
    		headercell1.setColspan(15);
    		Style.headerCellStyle(headercell1);
    		table.addCell(headercell1);

    		// The label spans 1 + 1 + 7 + 6 add up to the fifteen columns, filling one row
    		// exactly.
    		table.addCell(createLabelCell("Column 1", 1, 1));
    		
    		table.addCell(createLabelCell("Column 2", 1, 1));
    		table.addCell(createLabelCell("Column 3",1, 7));
    		 		table.addCell(createLabelCell("Column 4", 1, 6));
    		Log.e("", "" + table.toString());
    		// These two cells span two rows; the 7- and 6-column question cells finish the first
    		// of those rows.
    		table.addCell(createValueCell("Im resentful at:", 2, 1));
    		table.addCell(createValueCell("Why am I angry?", 2, 1));
    		table.addCell(createValueCell("What part of self was affected?", 1, 7));
    		table.addCell(createValueCell("Where was I to blame?", 1, 6));
    		
   
			// Twelve rotated cells plus the final unrotated one fill the thirteen columns left
			// beside the two row-spanning cells.
			table.addCell(createcolum("Self Esteem", 1, 1,-90));
    		table.addCell(createcolum("Pride", 1, 1,-90));
    		table.addCell(createcolum("Emotional Security", 1, 1,-90));
			table.addCell(createcolum("Pocketbook", 1, 1,-90));
			table.addCell(createcolum("Ambitions", 1, 1,-90));
			table.addCell(createcolum("Personal Relations", 1, 1,-90));
			table.addCell(createcolum("Sex Relations", 1, 1,-90));
			table.addCell(createcolum("Selfish", 1, 1,-90));
			table.addCell(createcolum("Dishonest", 1, 1,-90));
			table.addCell(createcolum("Self seeking", 1, 1,-90));
			table.addCell(createcolum("Frightened", 1, 1,-90));
			table.addCell(createcolum("Inconsiderate", 1, 1,-90));
			// A rotation of 0 keeps this long heading horizontal in the wide last column.
			table.addCell(createcolum("The exact nature of my wrong?", 1, 1,0));
        	
			document.add(table);
          
        } catch (DocumentException ex) {
        	ex.printStackTrace();
        } 
    }
    

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // The writer needs an "art" box defined; the number is right-aligned at x = box bottom +
        // 796 and y = 20.
        Rectangle rect = writer.getBoxSize("art");
 
        ColumnText.showTextAligned(writer.getDirectContent(),
                Element.ALIGN_RIGHT, new Phrase(String.format("Page No.%d",
                        pagenumber)), rect.getBottom() + 796, 20, 0);
    }

    
	private static PdfPCell createLabelCell(String text, int rowspan, int colspan) {
		Font f = new Font(Font.FontFamily.HELVETICA, 15, Font.BOLD,
				BaseColor.DARK_GRAY);
		PdfPCell cell = new PdfPCell(new Phrase(text, f));
		cell.setRowspan(rowspan);
		cell.setColspan(colspan);
		cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell.setPaddingTop(0f);
		cell.setPaddingBottom(5f);
		return cell;
	}

	private static PdfPCell createValueCell(String text, int rowspan, int colspan) {
		Font f1 = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
		PdfPCell cells = new PdfPCell(new Phrase(text, f1));
		cells.setHorizontalAlignment(Element.ALIGN_CENTER);
		cells.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cells.setRowspan(rowspan);
		cells.setColspan(colspan);
		cells.setMinimumHeight(20f);
		return cells;
	}

	/**
	 * The fixed 100-point height gives the -90 rotated headings room to run vertically.
	 */
	private static PdfPCell createcolum(String text, int rowspan, int colspan,int ang) {
		Font f1 = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);
		PdfPCell cells = new PdfPCell(new Phrase(text, f1));
		cells.setHorizontalAlignment(Element.ALIGN_CENTER);
		cells.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cells.setRowspan(rowspan);
		cells.setColspan(colspan);
		cells.setRotation(ang);
		cells.setFixedHeight(100f);
		return cells;
	}

	
}
