package com.seldavik.quotationpro.ui.home

import android.app.AlertDialog
import android.view.View
import android.view.ViewTreeObserver

class HomeActivityLayoutListener internal constructor(
    private val view: View,
    private val activity: HomeActivity,
    private val dialog: AlertDialog
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Width is 90% of screen width. Height is content plus 45 px, capped at 90% of screen height.
     * On a 2000 px screen, content of 1000 gives 1045, and 1900 gives 1800.
     */
    override fun onGlobalLayout() {
        // Remove the listener to prevent multiple calls to onGlobalLayout
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Calculate the desired height for the dialog
        val desiredHeight =
            minOf(view.measuredHeight + 45, (activity.resources.displayMetrics.heightPixels * 0.9).toInt())

        // Set the height of the dialog's window
        dialog.window?.setLayout(
            (activity.resources.displayMetrics.widthPixels * 0.9).toInt(),
            desiredHeight
        )
    }

}
