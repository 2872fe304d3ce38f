/*
 * Shows an update prompt that cannot be cancelled. Its positive button opens an app store listing
 * and its other button just closes it. The companion's show uses a flag shared by every instance
 * to avoid stacking a second copy. The flag is set before the fragment is shown and cleared only
 * in onDismiss, so every path that closes the dialog must go through dismissal. The message
 * arrives as a fragment argument and is formatted when the dialog view is built.
 */
package com.seldavik.quotationpro.ui.app

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.IntentUtils

class ForceUpdateDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "ForceUpdateDialog"
        /**
         * Lives in the companion, so one value is shared by every instance. It becomes true in
         * show and false again only in onDismiss.
         */
        private var isDialogShowing = false

        /**
         * The message goes into the arguments bundle under "message" so the fragment can read it
         * back when it is recreated.
         */
        fun show(fragmentManager: FragmentManager, message: String) {
            if (isDialogShowing) {
                Log.d("ForceUpdateDialog", "Dialog1 is already showing, skipping show()")
                return
            }
            Log.d("ForceUpdateDialog", "Dialog is not already shown, showing dialog")
            // Set before show() because the fragment transaction is committed asynchronously. A
            // quick second call then returns early instead of adding another copy.
            isDialogShowing = true
            val dialog = ForceUpdateDialogFragment().apply {
                arguments = bundleOf("message" to message)
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sheet_force_update, null)
        builder.setView(view)
        val dialog = builder.create()

        view.findViewById<TextView>(R.id.labelTitle).text =
            getString(R.string.force_update_alert_title)
        // The message is used as a format pattern, and its placeholder gets the fixed version
        // string. Without an arguments bundle the text becomes null.
        view.findViewById<TextView>(R.id.labelMessage).text =
            arguments?.getString("message")?.format("3.0.7")
        view.findViewById<Button>(R.id.btnPositive).setOnClickListener {
            // Huawei devices without Google Play services are sent to AppGallery
            if (DeviceUtils.isHuaweiDevice() && !AppUtils.isGooglePlayServicesAvailable(
                    requireContext()
                )
            ) {
                // The exception is caught and ignored, so dismiss still runs when no app can
                // handle the request.
                try {
                    IntentUtils.startHuaweiAppGallery(requireContext())
                } catch (e: ActivityNotFoundException) {
                }
            } else {
                try {
                    // Tries the market: scheme first, which resolves only when a store app is
                    // installed. Otherwise it falls back to the same listing over https.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.seldavik.quotationmaker")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.seldavik.quotationmaker")
                        )
                    )
                }
            }
            // Reached once a store launch returns. Dismissing runs onDismiss, which clears the
            // shared flag.
            dismiss()
        }
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismiss() }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // DialogFragment applies this flag to its dialog when it starts, so it must also be false.
        // With all three settings off, back presses and outside taps leave the dialog open.
        isCancelable = false
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for both buttons' dismiss() calls and lets the next show call go through.
        isDialogShowing = false
    }
}
