/*
 * Shows and hides one app-wide progress dialog, tracked through a single shared field that both
 * calls update.
 */
package com.seldavik.quotationpro.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.seldavik.quotationpro.databinding.ProgressDialogBinding

/**
 * One blocking progress dialog at a time; showing another replaces it.
 */
object ProgressUtils {

    /**
     * Holds the Dialog, and through it its Context, until hideProgress runs.
     */
    private var dialog: Dialog? = null

    fun showProgress(context: Context) {
        // Dismissing first means a second call never leaves an earlier dialog on screen without a
        // reference to close it.
        hideProgress()
        dialog = Dialog(context).apply {
            setContentView(ProgressDialogBinding.inflate(LayoutInflater.from(context)).root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps can't close it, so only hideProgress removes it.
            setCancelable(false)
            show()
        }
    }

    fun hideProgress() {
        // Any exception from dismiss, such as when the window is already gone, is ignored so that
        // the field is still cleared.
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
        }
        dialog = null
    }
}
