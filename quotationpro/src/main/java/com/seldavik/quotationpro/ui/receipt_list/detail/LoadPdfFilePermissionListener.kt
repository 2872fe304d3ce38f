/*
 * Handles the result of a permission request for showing a PDF stored on disk. On full grant it
 * renders filePath in the activity's pdfView. On a rationale result it calls loadPdfFile with the
 * activity's pdfAbsolutePath. On permanent denial it opens the settings sheet. After any result
 * the listener removes itself.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import java.io.File

class LoadPdfFilePermissionListener(
    private val request: PermissionRequest,
    private val activity: ReceiptDetailActivity,
    private val filePath: String
) :
    PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.binding.progressBar.visible()

            // The progress bar shown above is hidden in both onLoad and onError, so a failed load
            // does not leave it visible.
            activity.binding.pdfView.fromFile(File(filePath))
                .enableSwipe(true).swipeHorizontal(false).enableDoubletap(true)
                .defaultPage(0).spacing(4).enableAnnotationRendering(false).password(null)
                .scrollHandle(null).enableAntialiasing(true)
                .onLoad {
                    activity.binding.progressBar.gone()
                }.onError {
                    activity.binding.progressBar.gone()
                }.load()
        } else if (result.anyShouldShowRationale()) {
            // Ask for the permission again
            activity.loadPdfFile(activity.pdfAbsolutePath!!)
        } else if (result.anyPermanentlyDenied()) {
            activity.showOpenSettingsSheet()
        }
        request.removeListener(this)
    }
}
