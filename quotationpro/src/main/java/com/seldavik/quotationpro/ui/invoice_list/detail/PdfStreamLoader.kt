/*
 * Opens the URL as a stream and passes it straight to the activity's PDF viewer, using the same
 * viewer settings as for local files. Both the load and error callbacks hide the progress bar, so
 * it disappears however loading ends.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import com.seldavik.quotationpro.utils.extension.gone
import java.net.URL

internal class PdfStreamLoader(private val url: String, private val activity: InvoiceDetailActivity) {
    fun load() {
        val inputStream = URL(url).openStream()
        activity.binding.pdfView
            .fromStream(inputStream)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .spacing(4)
            .enableAnnotationRendering(false)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .onLoad {
                activity.binding.progressBar.gone()
            }
            .onError {
                activity.binding.progressBar.gone()
            }
            .load()
    }
}
