/*
 * Bottom sheet offering image sources and actions, with optional rows toggled by boolean arguments
 * set in newInstance. onBindView first hides the unwanted rows, then wires every row to a listener
 * method. The listener is looked up on each click, from the parent fragment or else the hosting
 * activity, and the sheet dismisses itself after each choice.
 */
package com.seldavik.quotationpro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment

class ImagePickerBottomSheet : BaseBottomSheetDialogFragment<DialogSheetImagePickerBinding>() {

    /**
     * A missing arguments bundle or key yields false, so the row stays hidden; the value is read
     * once, on first use.
     */
    private val showSignatureOption: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOW_SIGNATURE) ?: false
    }
    private val showRemoveOption: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOW_REMOVE) ?: false
    }
    private val showViewOption: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOW_VIEW) ?: false
    }
    /**
     * Re-evaluated on each access; a parent fragment wins over the activity, and with neither
     * implementing ImagePickerListener, clicks only dismiss the sheet.
     */
    private val callback: ImagePickerListener?
        get() = when {
            parentFragment is ImagePickerListener -> parentFragment as ImagePickerListener
            activity is ImagePickerListener -> activity as ImagePickerListener
            else -> null
        }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSheetImagePickerBinding {
        return DialogSheetImagePickerBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogSheetImagePickerBinding) {

        // Visibility is set before listeners; a hidden row still gets a listener but cannot be
        // tapped.
        setupUI()
        bindClickListeners()
    }


    private fun setupUI() {
        binding.llSignaturePad.visibility = if (showSignatureOption) View.VISIBLE else View.GONE
        binding.llRemoveImage.visibility = if (showRemoveOption) View.VISIBLE else View.GONE
        binding.llViewImage.visibility = if (showViewOption) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        binding.llCamera.setOnClickListener {
            // The listener is resolved before dismiss(), while the sheet is still attached to its
            // parent and activity.
            callback?.onCameraClick()
            dismiss()
        }
        binding.llPhotosVideo.setOnClickListener {
            callback?.onGalleryClick()
            dismiss()
        }
        binding.llSignaturePad.setOnClickListener {
            callback?.onSignatureClick()
            dismiss()
        }
        binding.llRemoveImage.setOnClickListener {
            callback?.onRemoveClick()
            dismiss()
        }
        binding.llViewImage.setOnClickListener {
            callback?.onViewClick()
            dismiss()
        }
    }

    companion object {
        private const val ARG_SHOW_SIGNATURE = "arg_show_signature"
        private const val ARG_SHOW_REMOVE = "arg_show_remove"
        private const val ARG_SHOW_VIEW = "arg_show_view"
        const val TAG = "ImagePickerBottomSheet"

        /**
         * False both when no fragment is registered under TAG and when one exists but is not
         * currently visible.
         */
        fun isSheetVisible(fragmentManager: FragmentManager): Boolean =
            fragmentManager.findFragmentByTag(TAG)?.isVisible ?: false

        fun newInstance(
            showSignatureOption: Boolean = false,
            showRemoveOption: Boolean = false,
            showViewOption: Boolean = false,
        ): ImagePickerBottomSheet {
            // Flags travel in the arguments Bundle, which Android restores when it recreates the
            // fragment, so the chosen rows survive recreation.
            return ImagePickerBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_SIGNATURE, showSignatureOption)
                    putBoolean(ARG_SHOW_REMOVE, showRemoveOption)
                    putBoolean(ARG_SHOW_VIEW, showViewOption)
                }
            }
        }
    }
}
