/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;

import java.io.OutputStream;

public class PdfWriter {
	private final com.lowagie.text.pdf.PdfWriter writer;
	private final Document document;

	private PdfWriter(com.lowagie.text.pdf.PdfWriter writer, Document document) {
		this.writer = writer;
		this.document = document;
	}

	public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
		try {
			return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os), document);
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}

	public void setBoxSize(String boxName, Rectangle size) {
		writer.setBoxSize(boxName, size);
	}

	public Rectangle getBoxSize(String boxName) {
		com.lowagie.text.Rectangle box = writer.getBoxSize(boxName);
		return box == null ? null : new Rectangle(box);
	}

	public PdfContentByte getDirectContent() {
		return writer.getDirectContent();
	}

	public void setPageEvent(final PdfPageEventHelper event) {
		// Only the open, start-page and end-page events reach the helper here, while iText 5 also
		// calls onCloseDocument, onParagraph, onChapter, onSection and onGenericTag on a page
		// event.
		writer.setPageEvent(new com.lowagie.text.pdf.PdfPageEventHelper() {
			@Override
			public void onOpenDocument(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
				event.onOpenDocument(PdfWriter.this, document);
			}

			@Override
			public void onStartPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
				// close() starts one more page that stays empty and is dropped: no start-page event for it.
				if (document.isOpen()) {
					event.onStartPage(PdfWriter.this, document);
				}
			}

			@Override
			public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
				event.onEndPage(PdfWriter.this, document);
			}
		});
	}
}
