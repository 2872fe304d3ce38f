package com.seldavik.quotationmaker.data.entity;

/**
 * A saved quotation PDF: its file name and absolute path.
 */
public class PdfModel {

    private String pdfName;
    private String path;

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
