/*
 * Bottom sheet that lets the user pick one discount type. newInstance puts the current parameter
 * in the fragment arguments, which outlive re-creation, but keeps the selection callback only in a
 * field. On binding, the sheet fills one label per DiscountType option and marks the label that
 * matches the current parameter as selected. A tap reports that label and parameter to the
 * callback, then dismisses the sheet.
 */
package com.seldavik.quotationpro.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.seldavik.quotationpro.databinding.DialogSheetDocumentDiscountTypeBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment

class DiscountTypeBottomSheet : BaseBottomSheetDialogFragment<DialogSheetDocumentDiscountTypeBinding>() {

    companion object {
        private const val ARG_DISCOUNT_PARAM = "arg_discount_param"

        fun newInstance(
            currentDiscountParam: String?,
            onSelected: (displayValue: String, paramValue: String) -> Unit
        ): DiscountTypeBottomSheet {
            return DiscountTypeBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_DISCOUNT_PARAM, currentDiscountParam)
                }
                this.onSelected = onSelected
            }
        }
    }

    /**
     * Read lazily from the arguments. A null value matches no option, so no label is marked
     * selected.
     */
    private val currentDiscountParam: String? by lazy { arguments?.getString(ARG_DISCOUNT_PARAM) }
    private var onSelected: ((displayValue: String, paramValue: String) -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSheetDocumentDiscountTypeBinding {
        return DialogSheetDocumentDiscountTypeBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogSheetDocumentDiscountTypeBinding) {
        // A sheet that the system re-created has no callback to report to, so it closes.
        if (onSelected == null) return safeDismiss()
        val options = DiscountTypeUtils.getAllOptions()

        // Options come in DiscountType declaration order. An option with no matching label view is
        // skipped instead of failing.
        options.forEach { (display, param) ->
            val labelView = getLabelViewForParam(param)
            labelView?.apply {
                text = display
                isSelected = (param == currentDiscountParam)
                setOnClickListener {
                    onSelected?.invoke(display, param)
                    safeDismiss()
                }
            }
        }
    }

    /**
     * Maps each known parameter to its layout label. A new DiscountType entry needs a branch here,
     * or its option never appears.
     */
    private fun getLabelViewForParam(param: String): TextView? = when (param) {
        DiscountTypeUtils.PARAM_NO_DISCOUNT -> binding.labelNoDiscount
        DiscountTypeUtils.PARAM_PER_ITEM -> binding.labelPerItemDiscount
        DiscountTypeUtils.PARAM_ON_TOTAL -> binding.labelOnTotalDiscount
        else -> null
    }
}
