/*
 * Shares a PDF through the system chooser after a caller-supplied usage check, which can divert to
 * a limit callback instead. The file is exposed under the FileProvider authority made from
 * packageName plus ".provider".
 */
package com.seldavik.quotationpro.utils

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object DocumentShareUtils {

    fun sharePdf(
        activity: Activity,
        pdfFile: File?,
        checkFreeUsageLimit: () -> Boolean,
        onFreeLimitReached: () -> Unit
    ) {
        // Check free usage limit first
        if (checkFreeUsageLimit()) {
            // Because the limit check runs first, a blocked share never builds a URI or an intent.
            onFreeLimitReached()
            return
        }

        // A null file makes the call do nothing, and no callback fires.
        pdfFile?.let { file ->
            val fileUri = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".provider",
                file
            )
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, fileUri)
                // The URI grant flags cover the intent's data and ClipData URIs, so the file URI
                // is placed in ClipData as well as in EXTRA_STREAM.
                clipData = ClipData("Share", arrayOf("application/pdf"), ClipData.Item(fileUri))
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.startActivity(Intent.createChooser(shareIntent, "Share"))
        }
    }
}
