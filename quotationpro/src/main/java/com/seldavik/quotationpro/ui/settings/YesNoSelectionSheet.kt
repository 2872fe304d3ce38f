/*
 * Presents a yes/no choice whose label texts and parameter values come from BinarySettingUtils.
 * The stored parameter value decides which label is shown as selected. A tap reports both the
 * display text and the parameter value, then closes the sheet. The title and current value travel
 * in the fragment arguments set by newInstance. The callback is held in a field, and the inflated
 * binding is filled in onBindView.
 */
package com.seldavik.quotationpro.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.seldavik.quotationpro.databinding.DialogSheetYesNoSelectionBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment

class YesNoSelectionSheet : BaseBottomSheetDialogFragment<DialogSheetYesNoSelectionBinding>() {

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_PARAM_VALUE = "arg_param_value"

        /**
         * Build the sheet through this factory rather than the constructor, so the title and value
         * sit in the arguments.
         */
        fun newInstance(
            title: String,
            paramValue: String?,
            onSelectionMade: (String, String) -> Unit
        ): YesNoSelectionSheet {
            return YesNoSelectionSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_PARAM_VALUE, paramValue)
                }
                // The callback lives only in this field, not in the arguments. If the fragment is
                // recreated without newInstance, it stays null and the sheet closes.
                this.onSelectionMade = onSelectionMade
            }
        }
    }

    /**
     * Called with the display text first and the parameter value second.
     */
    private var onSelectionMade: ((String, String) -> Unit)? = null

    /**
     * Read lazily on first use in onBindView; each is null when the arguments or the key are
     * missing.
     */
    private val title: String? by lazy { arguments?.getString(ARG_TITLE) }
    private val currentParamValue: String? by lazy { arguments?.getString(ARG_PARAM_VALUE) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSheetYesNoSelectionBinding {
        return DialogSheetYesNoSelectionBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogSheetYesNoSelectionBinding) {
        if (onSelectionMade == null) return safeDismiss()
        binding.title.text = title

        val defaultYes = BinarySettingUtils.getDefaultDisplayValue(true)
        val defaultNo = BinarySettingUtils.getDefaultDisplayValue(false)
        val yesParamValue = BinarySettingUtils.yesParamValue
        val noParamValue = BinarySettingUtils.noParamValue

        // SET TEXTS
        binding.labelYes.text = defaultYes
        binding.labelNo.text = defaultNo

        // HIGHLIGHT CURRENT SELECTION
        val currentSelectionDisplay = BinarySettingUtils.convertParamToDisplay(currentParamValue, false)
        // Any value whose display text differs from the yes label highlights No, so one label is
        // always marked selected.
        if (currentSelectionDisplay == defaultYes) {
            highlight(binding.labelYes)
        } else {
            highlight(binding.labelNo)
        }

        binding.labelYes.setOnClickListener {
            // A safe call is used because the field stays nullable, even though onBindView has
            // already returned early when it was null.
            onSelectionMade?.invoke(defaultYes, yesParamValue)
            safeDismiss()
        }
        binding.labelNo.setOnClickListener {
            onSelectionMade?.invoke(defaultNo, noParamValue)
            safeDismiss()
        }
    }

    private fun highlightYes() {

    }

    private fun highlightNo() {

    }

    private fun highlight(selectedView: TextView) {
        // Only the chosen view gets the flag; the other label keeps its default unselected state.
        selectedView.isSelected = true
    }
}
