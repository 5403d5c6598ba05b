/* Stand-in for the iText 5 API the app calls: each piece hands its work on to OpenPDF (com.lowagie). */
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
