/*
 * Reacts to a runtime permission result either by rendering a local PDF file or by routing the
 * user elsewhere. On grant, it shows the progress bar and configures the viewer for the file at
 * filePath. The load and error listeners it attaches hide that bar again. Every result, whether or
 * not it matches a branch, ends by detaching this listener, so it handles one response.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.visible
import java.io.File

internal class PdfFilePermissionListener(
    private val request: PermissionRequest,
    private val activity: InvoiceDetailActivity,
    private val filePath: String
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> {
                activity.binding.progressBar.visible()
                activity.binding.pdfView.fromFile(File(filePath))
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .spacing(4)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .onLoad(PdfLoadCompleteListener(activity))
                    .onError(PdfErrorListener(activity))
                    .load()
            }

            // This check runs before the permanent-denial check, so a result matching both hands
            // back to activity.loadPdfFile. That call requires pdfAbsolutePath to be non-null
            // here.
            result.anyShouldShowRationale() -> {
                activity.loadPdfFile(activity.pdfAbsolutePath!!)
            }

            result.anyPermanentlyDenied() -> {
                activity.showOpenSettingsSheet()
            }
        }
        request.removeListener(this)
    }
}
