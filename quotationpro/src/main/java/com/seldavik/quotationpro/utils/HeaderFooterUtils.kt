package com.seldavik.quotationpro.utils

import android.app.Activity
import android.content.DialogInterface

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.utils.extension.showCustomAlert

object HeaderFooterUtils {

    /**
     * Checks if we should show a header image required alert after saving business details.
     * This function checks if the business settings have a footer image but no header image.
     *
     * @return True if a warning about missing header should be shown, false otherwise.
     */
    fun shouldShowHeaderImageRequiredWarning(): Boolean {
        val business = App.businessSettings.business
        // With no business loaded, the footer check makes this false. True only when the feature
        // is on, the header is null or blank, and a footer image exists.
        return AppSettingsUtils.isHeaderFooterEnabled() && business?.headerImg.isNullOrBlank() && !business?.footerImg.isNullOrBlank()
    }

    /**
     * Shows a custom alert dialog informing the user about the missing header image.
     * It uses the provided activity context and document type for localized messages.
     * The button texts are translated.
     *
     * @param activity The activity from which the alert dialog is shown.
     * @param documentType The type of document involved (used for message context).
     * @param onConfirm Callback invoked when the user taps the confirm button.
     */
    fun showHeaderImageRequiredAlertDialog(
        activity: Activity,
        documentType: String,
        onConfirm: (DialogInterface, Int) -> Unit
    ) {
        activity.apply {
            // documentType is passed as the format argument of the message string, so it appears
            // inside the sentence.
            val message = getString(
                R.string.header_image_required_alert_message,
                documentType
            )
            val title = getString(R.string.header_footer_image_required_alert_title)
            // Only the two button labels go through LocaleUtil.translate. The title and message
            // are used as loaded.
            val buttonText = LocaleUtil.translate(getString(R.string.header_footer_image_alert_confirm))
            // The negative button only dismisses the dialog. onConfirm is passed only for the
            // confirm button.
            showCustomAlert(
                context = activity,
                title = title,
                message = message,
                cancelable = true,
                buttonText = buttonText,
                onConfirm = onConfirm,
                negativeButtonText = LocaleUtil.translate(getString(R.string.header_footer_image_alert_cancel)),
                onNegativeButtonClick = { dialog, _ -> dialog.dismiss() }
            )
        }
    }
}
