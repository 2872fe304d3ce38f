/*
 * Callbacks for a tap on a PDF row, given only its position, and for a long press, which also
 * receives the PdfModel.
 */
package com.seldavik.quotationmaker.data.interfaces;

import com.seldavik.quotationmaker.data.entity.PdfModel;

public interface PdfClickListener {
    void onPdfClick(int position);

    void onLongPressOnPdf(int position, PdfModel pdfModel);
}
