package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import java.io.File

/**
 * Opens a local PDF once storage permission is granted. The listener is removed after one result.
 */
class ProformaInvoiceDetailActivityLoadPdfFilePermissionListener(
    private val request: PermissionRequest,
    private val activity: ProformaInvoiceDetailActivity,
    private val filePath: String
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> {
                // The spinner stays up until the viewer reports a load or an error.
                activity.binding.progressBar.visible()
                activity.binding.pdfView.fromFile(File(filePath))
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
                        activity.binding.progressBar.gone()
                    }
                    .onError {
                        activity.binding.progressBar.gone()
                    }
                    .load()
            }

            result.anyShouldShowRationale() -> {
                // Reruns loadPdfFile with the activity's pdfAbsolutePath, not filePath. The !!
                // throws if that path is null.
                activity.loadPdfFile(activity.pdfAbsolutePath!!)
            }

            result.anyPermanentlyDenied() -> {
                // Only the settings sheet is shown here. No views are toggled, unlike the
                // intent-data listener.
                activity.showOpenSettingsSheet()
            }
        }
        request.removeListener(this)
    }
}
