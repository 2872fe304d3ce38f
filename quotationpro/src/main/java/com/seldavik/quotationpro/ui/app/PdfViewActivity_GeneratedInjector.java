package com.seldavik.quotationpro.ui.app;

public interface PdfViewActivity_GeneratedInjector {
  /**
   * Single entry point that fills PdfViewActivity's injected members.
   */
  void injectPdfViewActivity(PdfViewActivity pdfViewActivity);
}
