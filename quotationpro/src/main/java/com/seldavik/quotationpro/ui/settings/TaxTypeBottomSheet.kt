/*
 * Shows a bottom sheet of tax options from TaxTypeUtils and highlights the one matching the
 * parameter given to newInstance. When the user taps an option, its label and parameter go to the
 * caller's callback and the sheet closes. The current parameter survives in the fragment
 * arguments, but the callback lives only in a field. onBindView links each option's parameter to
 * one of three fixed label views.
 */
package com.seldavik.quotationpro.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment

class TaxTypeBottomSheet : BaseBottomSheetDialogFragment<DialogSheetTaxTypeBinding>() {

    companion object {
        private const val ARG_TAX_PARAM = "arg_tax_param"

        /**
         * Only currentTaxParam goes into the arguments. onSelected is a plain field, so if the
         * system recreates the sheet it is null and the sheet closes.
         */
        fun newInstance(currentTaxParam: String?, onSelected: (String, String) -> Unit): TaxTypeBottomSheet {
            return TaxTypeBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAX_PARAM, currentTaxParam)
                }
                this.onSelected = onSelected
            }
        }
    }

    private var onSelected: ((String, String) -> Unit)? = null
    /**
     * This is lazy, so the arguments are read on first use in onBindView. A null or unknown
     * parameter leaves no label selected.
     */
    private val currentTaxParam: String? by lazy { arguments?.getString(ARG_TAX_PARAM) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSheetTaxTypeBinding {
        return DialogSheetTaxTypeBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogSheetTaxTypeBinding) {
        if (onSelected == null) return safeDismiss()
        val options = TaxTypeUtils.getAllOptions()

        options.forEach { (displayVal, paramVal) ->
            // Map param to its label view
            val textView = getLabelViewForParam(paramVal)

            // An option whose parameter matches none of the three constants gets null here. Its
            // view then gets no text, selection or click handler.
            textView?.apply {
                text = displayVal
                // Mark selected
                isSelected = paramVal == currentTaxParam
                setOnClickListener {
                    // The label is passed first and the parameter second.
                    onSelected?.invoke(displayVal, paramVal)
                    safeDismiss()
                }
            }
        }
    }

    private fun getLabelViewForParam(param: String): TextView? {
        return when (param) {
            TaxTypeUtils.PARAM_NO_TAX -> binding.labelNoTax
            TaxTypeUtils.PARAM_PER_ITEM -> binding.labelPerItemTax
            TaxTypeUtils.PARAM_ON_TOTAL -> binding.labelOnTotalTax
            else -> null
        }
    }
}
