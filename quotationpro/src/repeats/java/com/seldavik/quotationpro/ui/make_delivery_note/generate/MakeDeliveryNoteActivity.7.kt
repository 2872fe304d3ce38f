/*
 * Manages the invoice-wide discount on a delivery note. A bottom sheet collects either a
 * percentage or a flat amount and writes it into the view model; the discount card labels are then
 * reformatted, and each selected product's discount may be rewritten from that total. Control runs
 * from showInvoiceDiscountSheet to the sheet's onBind, then handleInvoiceDiscount, whose button
 * calls handleDiscountUI. That in turn hands an effective percentage to
 * handlePerItemTaxAndOnTotalDiscountApplied. The shared state is the view model's
 * selectedDiscountType, totalDiscountInPer and totalDiscountAmount; after a submit, only the field
 * matching the chosen type holds the entered value and the other is zeroed.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.app.Dialog
import android.text.TextUtils
import android.widget.ArrayAdapter
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel.SelectedDiscountType
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    Hilt_MakeDeliveryNoteActivity<ActivityMakeDeliveryNoteBinding>() {
    /**
     * Assigned only inside the sheet's onBind, so reading it before the sheet has been shown
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    /**
     * Refreshing the product list is skipped while this is null.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null

    /**
     * Does nothing unless DeliveryNoteUtils reports that an on-total discount is applied.
     */
    private fun handleDiscountUI() {
        if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
            if (getMakeDeliveryNoteViewModel().selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                // The percentage base is the subtotal minus the per-item discounts. For example, a
                // 200 subtotal with 20 in item discounts gives 180 as the subtotal passed to
                // discountOnTotal.
                val subTotal =
                    DeliveryNoteUtils.selectedProductSubTotal(getMakeDeliveryNoteViewModel().selectedProductList) - DeliveryNoteUtils.discountPerItem(
                        getMakeDeliveryNoteViewModel().selectedProductList
                    )
                val discountAmount = DeliveryNoteUtils.discountOnTotal(
                    subTotal,
                    getMakeDeliveryNoteViewModel().selectedDiscountType,
                    getMakeDeliveryNoteViewModel().totalDiscountInPer,
                    getMakeDeliveryNoteViewModel().totalDiscountAmount
                )

                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${getMakeDeliveryNoteViewModel().totalDiscountInPer} %)"

                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = discountAmount,
                        currencyLocal = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
                    )

                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.PERCENTAGE.type,
                    getMakeDeliveryNoteViewModel().totalDiscountInPer
                )
            } else {
                // For a flat amount, the percentage is derived from the full subtotal, without
                // removing per-item discounts. For example, 25 off a 500 subtotal gives 25 × 100 /
                // 500 = 5.0 %.
                val subTotal =
                    DeliveryNoteUtils.selectedProductSubTotal(getMakeDeliveryNoteViewModel().selectedProductList)
                var discount =
                    getMakeDeliveryNoteViewModel().totalDiscountAmount.times(100)?.div(subTotal)
                // With a zero subtotal the division yields Infinity or NaN, so the percentage is
                // forced to 0.0 and the label drops the percentage part.
                if (subTotal == 0.0) {
                    discount = 0.0
                }

                // Storing the derived rate lets the flat amount be passed on as a percentage to
                // the per-item step below.
                getMakeDeliveryNoteViewModel().totalDiscountInPer = discount?.toFloat() ?: 0f

                // Grouping separators are turned off so the percentage prints as a plain number
                // inside the parentheses.
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (subTotal == 0.0) "Total discount" else "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = discount ?: 0.0,
                        groupingSeparatorIsRequired = false,
                        currencyLocal = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
                    ) + " %)"

                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = getMakeDeliveryNoteViewModel().totalDiscountAmount,
                        currencyLocal = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
                    )

                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.FLAT_AMOUNT.type,
                    getMakeDeliveryNoteViewModel().totalDiscountInPer
                )
            }
        }
    }

    /**
     * Acts only when per-item tax with an on-total discount is applied. It mutates the view
     * model's product objects in place, and items whose discountType is neither percentage nor
     * flat amount are left untouched.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        if (DeliveryNoteUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            getMakeDeliveryNoteViewModel().selectedProductList.forEach { selectedProductList ->
                if (selectedProductList.discountType == SelectedDiscountType.PERCENTAGE.type) {
                    // Each item gets the same invoice percentage, so the total discount is spread
                    // as one uniform rate across the items.
                    selectedProductList.discountPercentage = discountPercentage
                    val subTotal = DeliveryNoteUtils.calculateSubTotal(
                        price = selectedProductList.price,
                        quantity = selectedProductList.quantity
                    )

                    // The item's current discountAmount is passed through, with null read as 0.0.
                    selectedProductList.discountAmount =
                        DeliveryNoteUtils.calculateProductPerItemDiscount(
                            discountType = selectedProductList.discountType,
                            subTotal = subTotal,
                            discountPercentage = selectedProductList.discountPercentage ?: 0f,
                            discountAmount = selectedProductList.discountAmount?.toDouble() ?: 0.0
                        )
                } else if (selectedProductList.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                    // Flat-amount items also take the invoice percentage. Because 0.0 is passed as
                    // their amount, any earlier flat amount on the item is not fed into the
                    // recalculation.
                    selectedProductList.discountPercentage = discountPercentage
                    val subTotal = DeliveryNoteUtils.calculateSubTotal(
                        price = selectedProductList.price,
                        quantity = selectedProductList.quantity
                    )

                    selectedProductList.discountAmount =
                        DeliveryNoteUtils.calculateProductPerItemDiscount(
                            discountType = selectedProductList.discountType,
                            subTotal = subTotal,
                            discountPercentage = selectedProductList.discountPercentage ?: 0f,
                            discountAmount = 0.0
                        )
                }
            }
            // The list is refreshed only after every item has been rewritten. On this path
            // showAmountDue runs here and again in the button handler.
            selectedProductListAdapter?.updateList(getMakeDeliveryNoteViewModel().selectedProductList)
            showAmountDue()
        }
    }

    /**
     * Invoice Discount sheet
     * Invoice Discount sheet Start
     */
    private var invoiceDiscountSheet: BaseBottomSheet? = null

    private fun showInvoiceDiscountSheet() {
        // Prevents stacking a second sheet while one is already on screen.
        if (invoiceDiscountSheet?.isVisible == true) {
            return
        }

        // In onBind, the spinner entries are ordered percentage at index 0 and flat amount at
        // index 1. handleInvoiceDiscount relies on these indexes when preselecting.
        invoiceDiscountSheet = BaseBottomSheet(
            layout = R.layout.dialog_sheet_invoice_discount,
            themeResId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view, viewBinding, _, dialog ->
                val bind = viewBinding as DialogSheetInvoiceDiscountBinding

                val currencyArray = ArrayList<String>()
                currencyArray.add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
                currencyArray.add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))
                discountTypeAdapter = NoPaddingArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    currencyArray
                )

                bind.spinnerDiscountType.adapter = discountTypeAdapter
                bind.spinnerDiscountType.setSelection(0, false)

                handleInvoiceDiscount(bind, dialog)
            },
            isExpanded = true
        )

        // The sheet is shown with an empty fragment tag.
        invoiceDiscountSheet?.show(supportFragmentManager, "")
    }

    private fun handleInvoiceDiscount(
        bind: DialogSheetInvoiceDiscountBinding,
        dialog: Dialog?
    ) {
        // The sheet switches to update mode and is prefilled only when the stored value of the
        // current discount type is non-zero. Otherwise it keeps its default add texts and an empty
        // input.
        if ((getMakeDeliveryNoteViewModel().selectedDiscountType == SelectedDiscountType.PERCENTAGE.type && getMakeDeliveryNoteViewModel().totalDiscountInPer != 0f) ||
            (getMakeDeliveryNoteViewModel().selectedDiscountType == SelectedDiscountType.FLAT_AMOUNT.type && getMakeDeliveryNoteViewModel().totalDiscountAmount != 0.0)
        ) {
            bind.labelHeader.text = "Update Invoice Discount"
            bind.btnAddDiscount.text = "Update discount"

            if (getMakeDeliveryNoteViewModel().selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text =
                    getMakeDeliveryNoteViewModel().totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text =
                    getMakeDeliveryNoteViewModel().totalDiscountAmount.toString().toEditable()
            }
        }

        bind.spinnerDiscountType.onItemSelectedListener =
            DiscountTypeItemSelectedListener(bind, this)

        bind.btnAddDiscount.setOnClickListener {
            // Input is trimmed before the check, so whitespace-only input counts as empty and
            // shows the snackbar.
            if (!TextUtils.isEmpty(bind.inputDiscount.text.toString().trim())) {

                // The mode is chosen by comparing the selected text with the percentage string
                // resource, so the spinner entries must come from the same resources.
                if (bind.spinnerDiscountType.selectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                    // Text that does not parse as a number becomes 0. The other discount field is
                    // zeroed, so only one mode carries a value.
                    getMakeDeliveryNoteViewModel().totalDiscountInPer =
                        bind.inputDiscount.text.toString().toFloatOrNull() ?: 0.0f
                    getMakeDeliveryNoteViewModel().totalDiscountAmount = 0.0
                    getMakeDeliveryNoteViewModel().selectedDiscountType =
                        SelectedDiscountType.PERCENTAGE.type

                    handleDiscountUI()
                } else {
                    // Same handling as the percentage branch: unparseable text becomes 0.0 and the
                    // percentage is cleared; handleDiscountUI later recomputes the percentage from
                    // this amount.
                    getMakeDeliveryNoteViewModel().totalDiscountAmount =
                        bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    getMakeDeliveryNoteViewModel().totalDiscountInPer = 0.0f
                    getMakeDeliveryNoteViewModel().selectedDiscountType =
                        SelectedDiscountType.FLAT_AMOUNT.type

                    handleDiscountUI()
                }
                showAmountDue()
                // The discount card is made visible only after a discount has been submitted.
                binding.cardInvoiceDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // The snackbar is anchored to the sheet's own window so it shows above the sheet.
                // If the sheet has no dialog or window, the handler returns without any message.
                Snackbar.make(
                    invoiceDiscountSheet?.dialog?.window?.decorView ?: return@setOnClickListener,
                    "Discount amount required",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }
    /**
     * Invoice Discount sheet End
     */
}
