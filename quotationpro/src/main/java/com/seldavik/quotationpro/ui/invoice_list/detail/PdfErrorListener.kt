/*
 * Hides the activity's progress bar when the PDF viewer reports a load failure. The throwable,
 * which may be null, is ignored.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.seldavik.quotationpro.utils.extension.gone

internal class PdfErrorListener(private val activity: InvoiceDetailActivity) :
    OnErrorListener {
    override fun onError(t: Throwable?) {
        activity.binding.progressBar.gone()
    }
}
