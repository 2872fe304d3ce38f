/*
 * Hides the activity's progress bar once the PDF viewer finishes loading a document. The page
 * count passed in is not used.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.seldavik.quotationpro.utils.extension.gone

internal class PdfLoadCompleteListener(private val activity: InvoiceDetailActivity) :
    OnLoadCompleteListener {
    override fun loadComplete(nbPages: Int) {
        activity.binding.progressBar.gone()
    }
}
