/*
 * Renders a PDF read from a URL stream into the activity's pdfView, using the same viewer settings
 * as the file path, and hides the progress bar on success or failure.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import com.seldavik.quotationpro.utils.extension.gone
import java.net.URL

internal fun ReceiptDetailActivity.loadPdf(url: String) {
    binding.pdfView.fromStream(URL(url).openStream())
        .enableSwipe(true).swipeHorizontal(false).enableDoubletap(true)
        .defaultPage(0).spacing(4).enableAnnotationRendering(false).password(null)
        .scrollHandle(null).enableAntialiasing(true)
        .onLoad {
            binding.progressBar.gone()
        }.onError {
            binding.progressBar.gone()
        }.load()
}
