/*
 * Collects a free-text business category name in a bottom sheet. On submit, input that is blank or
 * only whitespace hides the keyboard and shows a snackbar on the dialog's window, raised above the
 * navigation bar. Otherwise the typed text goes to the PickerListener and the sheet dismisses.
 */
package com.seldavik.quotationpro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetBusinessOtherCategoryPickerBinding
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BusinessOtherCategoryPickerBottomSheet : Hilt_BusinessOtherCategoryPickerBottomSheet() {

    private var _binding: ViewDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private lateinit var homeViewModel: HomeViewModel
    private var pickerListener: PickerListener? = null

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so the sheet uses BottomSheetStyle.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sheet_business_other_category_picker,
            container,
            false
        )
        val binding = binding as DialogSheetBusinessOtherCategoryPickerBinding
        binding.lifecycleOwner = viewLifecycleOwner
        // This fragment reference is used to dismiss the sheet from inside the click listener.
        val sheet = this

        binding.btnSubmit.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, but the listener gets the
            // untrimmed text, so "  Bakery " arrives with its spaces.
            if (binding.inputCategoryName.text.toString().trim().isEmpty()) {
                binding.inputCategoryName.hideKeyboard()
                // The snackbar is attached to the dialog's decor view so it appears over the
                // sheet; it stays null if the dialog has no window, and then nothing is shown.
                val snackBar = this.dialog?.window?.decorView?.let { it1 ->
                    Snackbar.make(
                        it1, getString(R.string.business_other_category_picker_other_category_empty),
                        Snackbar.LENGTH_LONG
                    )
                }
                // Shifts the snackbar up by the navigation bar height so that bar does not cover
                // it.
                snackBar?.view?.translationY =
                    -CommonUtils.getNavigationBarSize(requireContext()).toFloat()
                snackBar?.show()
            } else {
                pickerListener?.onItemClick(binding.inputCategoryName.text.toString())
                sheet.dismiss()
            }
        }

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept alive by the fragment.
        _binding = null
    }


    /** Set other category select listener */
    fun setBusinessOtherCategoryPickerListener(listener: PickerListener?) {
        pickerListener = listener
    }

    /** Other category select listener */
    interface PickerListener {
        fun onItemClick(otherCategory: String?)
    }

}
