package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import com.seldavik.quotationpro.utils.extension.gone
import java.net.URL

// Streams the PDF at the given URL into the viewer; run from a coroutine.
internal fun ProformaInvoiceDetailActivity.loadPdf(url: String) {
    // openStream does blocking network I/O. It throws on a malformed URL or a failed connection
    // before the viewer is touched.
    var inputDocumentStream = URL(url).openStream()
    binding.pdfView.fromStream(inputDocumentStream)
        .enableSwipe(true) // allows to block changing pages using swipe
        .swipeHorizontal(false) //set true for horizontal scrolling
        .enableDoubletap(true) // allows to zoom on double tap
        .defaultPage(0) //page to open by default,Starts from 0
         .spacing(4) // Set 4dp spacing between pages
         .enableAnnotationRendering(false) // render annotation like forms etc
         .password(null) // Pdf password, not required most of the time
         .scrollHandle(null)   // no scroll handle
         .enableAntialiasing(true) // Improve rendering inside android
        .onLoad {
            // The spinner is hidden whether loading succeeds or fails.
            binding.progressBar.gone()
        }
        .onError {
            binding.progressBar.gone()
        }
        .load()
}
