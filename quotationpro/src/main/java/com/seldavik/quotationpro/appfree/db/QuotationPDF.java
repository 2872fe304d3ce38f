/*
 * Describes a saved quotation PDF by its display name, id and path, with plain getters and setters
 * and no serialization annotations.
 */
package com.seldavik.quotationpro.appfree.db;

public class QuotationPDF {

    private String pdfName;

    private String pdfId;

    private String path;

    @Override
    public String toString() {
        // The label reads "PdfModel" rather than the class name, so log searches must use that
        // text.
        return "PdfModel{" +
                "pdfName='" + pdfName + '\'' +
                ", pdfId='" + pdfId + '\'' +
                ", path='" + path + '\'' +
                '}';
    }

    public String getPath() {
        return path;
    }

    public String getPdfId() {
        return pdfId;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPdfId(String pdfId) {
        this.pdfId = pdfId;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }
}
