/*
 * Bottom sheet showing a title, message and one button, all read from arguments. Tapping the
 * button runs a caller-supplied action when one was given, otherwise opens this app's system
 * settings page, and then dismisses the sheet.
 */
package com.seldavik.quotationpro.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment

class PermissionSettingsBottomSheet :
    BaseBottomSheetDialogFragment<DialogSheetOpenSettingsBinding>() {

    /**
     * Held only in a field, not in arguments, so after the system recreates the fragment it is
     * null and the button falls back to opening settings.
     */
    private var onActionButtonClick: (() -> Unit)? = null

    private val title: String by lazy {
        // requireArguments() throws if the sheet was built without arguments; a missing key
        // becomes an empty string.
        requireArguments().getString(ARG_TITLE).orEmpty()
    }
    private val message: String by lazy {
        requireArguments().getString(ARG_MESSAGE).orEmpty()
    }
    private val buttonText: String by lazy {
        requireArguments().getString(ARG_BUTTON_TEXT).orEmpty()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSheetOpenSettingsBinding {
        return DialogSheetOpenSettingsBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogSheetOpenSettingsBinding) {
        binding.apply {
            labelPermissionTitle.text = title
            labelPermissionMessage.text = message
            btnOpenSettings.text = buttonText

            btnOpenSettings.setOnClickListener {
                // The two paths are exclusive: a supplied action replaces the settings shortcut
                // instead of running alongside it.
                if (onActionButtonClick != null) {
                    onActionButtonClick?.invoke()
                } else {
                    openAppSettings()
                }
                // Runs after either path, so the sheet closes whether or not an action was
                // supplied.
                safeDismiss()
            }
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme plus this app's package name makes the intent open the details
            // screen for this app.
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    companion object {
        const val TAG = "PermissionSettingsBottomSheet"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_BUTTON_TEXT = "arg_button_text"

        fun newInstance(
            title: String,
            message: String,
            buttonText: String,
            onAction: (() -> Unit)? = null
        ): PermissionSettingsBottomSheet {
            return PermissionSettingsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_BUTTON_TEXT, buttonText)
                }
                onActionButtonClick = onAction
            }
        }

        /**
         * False both when no fragment is registered under TAG and when one exists but is not
         * visible.
         */
        fun isSheetVisible(fragmentManager: FragmentManager): Boolean =
            fragmentManager.findFragmentByTag(TAG)?.isVisible ?: false
    }

}
