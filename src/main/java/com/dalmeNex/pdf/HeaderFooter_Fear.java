/*
 * Adds an iText page-event header and footer to a fear-inventory PDF. At the start of each page it
 * builds a nine-column table with a title row, a label row, a question row and seven rotated
 * headings, and adds it to the document. At the end of each page it writes the page counter, which
 * onStartPage raises and onChapter resets. With no chapters the counter starts at 0, so the pages
 * read 1, 2, 3.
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

public class HeaderFooter_Fear extends PdfPageEventHelper {

    /**
     * Filled by onOpenDocument and onChapter.
     */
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
        	// setWidths needs exactly nine entries here, or iText throws DocumentException. Column
        	// 2 gets 1.5 of the 3.35 total, about 45% of the width.
        	PdfPTable table = new PdfPTable(9);
        table.setWidthPercentage(100f);
       float[] widths = new float[] {0.7f, 1.5f,0.15f, 0.15f,0.2f, 0.15f, 0.15f,0.2f, 0.15f};
       table.setWidths(widths);
       
      
       			Font f = new Font(Font.FontFamily.HELVETICA, 20, Font.BOLD, BaseColor.BLACK);

    		
    		PdfPCell headercell1= new PdfPCell(new Phrase("Fear Inventory",f));
    		headercell1.setColspan(15);
    		Style.headerCellStyle(headercell1);
    		table.addCell(headercell1);

    		table.addCell(createLabelCell("Column 1", 1, 1));
    		
    		table.addCell(createLabelCell("Column 2", 1, 1));
    		table.addCell(createLabelCell("Column 3",1, 7));
    		Log.e("", "" + table.toString());
    		// The two question cells span two rows, so the seven rotated cells below fill the
    		// second row's remaining seven columns.
    		table.addCell(createValueCell("I'm fearful of:", 2, 1));
    		table.addCell(createValueCell("Why am I afraid?", 2, 1));
    		table.addCell(createValueCell("What part of self is affected?", 1, 7));
    		
			table.addCell(createcolum("Self Esteem", 1, 1,-90));
    		table.addCell(createcolum("Pride", 1, 1,-90));
    		table.addCell(createcolum("Emotional Security", 1, 1,-90));
			table.addCell(createcolum("Pocketbook", 1, 1,-90));
			table.addCell(createcolum("Ambitions", 1, 1,-90));
			table.addCell(createcolum("Personal Relations", 1, 1,-90));
			table.addCell(createcolum("Sex Relations", 1, 1,-90));
        	document.add(table);
          
        } catch (DocumentException ex) {
        	ex.printStackTrace();
        } 
    }
    

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // Needs an "art" box defined on the writer; the right edge of the number sits at x =
        // art-box bottom + 796 and y = 20.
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
	 * A rotation of -90 with a fixed height of 100 gives vertical text in a narrow column.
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
