/*
 * Drives the invoice-discount bottom sheet and the tax and discount summary rows of the invoice
 * screen. showInvoiceDiscountSheet builds the sheet and fills its type spinner, then
 * handleInvoiceDiscount prefills it and wires its button. The button checks the input with
 * validateDiscountInput, writes the discount into makeInvoiceViewModel, and calls
 * handleDiscountUI. When per-item tax and an on-total discount apply together, handleDiscountUI
 * pushes the total discount percentage onto each selected product. The view model's
 * selectedDiscountType, totalDiscountInPer and totalDiscountAmount are the shared state, and the
 * button keeps only one of the two values nonzero.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.base.BaseDrawerActivity
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeInvoiceActivity :
    BaseDrawerActivity<ActivityMakeInvoiceBinding>(R.layout.activity_make_invoice) {



    /**
     * Kept so a second sheet is not opened while one is showing, and so validation Snackbars can
     * anchor on this sheet's dialog window.
     */
    private var invoiceDiscountSheet: BaseBottomSheet? = null

    /**
     * Assigned each time the sheet's bind callback runs, so reading it before the first sheet is
     * shown throws.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>

    /**
     * Nullable, so the list refresh after per-item discount changes is skipped while no adapter is
     * set.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null



    /**
     * Adds the other-charges tax to both figures, but only the one for the active tax mode is
     * shown. For example, per-item tax 12.0 plus other-charges tax 3.0 displays 15.0. If no branch
     * matches, the row is left as it was.
     */
    private fun handleTotalTaxUI(taxPerItemTax: Double, taxOnTotalTax: Double) {
        val taxPerItem = taxPerItemTax + makeInvoiceViewModel.otherChargesTaxInAmount
        val taxOnTotal = taxOnTotalTax + makeInvoiceViewModel.otherChargesTaxInAmount
        when {
            InvoiceUtils.isNoTaxApplied() -> {
                binding.llTotalTax.gone()
            }

            InvoiceUtils.isPerItemTaxApplied() -> {
                binding.llTotalTax.visible()
                val taxLabel = InvoiceUtils.getTaxLabel()
                binding.labelTaxOnTotalHeader.text = "Total $taxLabel"
                binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    taxPerItem, locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
            }

            InvoiceUtils.isOnTotalTaxApplied() -> {
                binding.llTotalTax.visible()
                val taxLabel = InvoiceUtils.getTaxLabel()
                val taxRateOnTotalTax = InvoiceUtils.getTaxRateOnTotalTax()
                // The header carries the on-total rate, formatted with the selected currency
                // locale, in the form "Total <label>(<rate>%)".
                binding.labelTaxOnTotalHeader.text = "Total $taxLabel(${
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        taxRateOnTotalTax, false, makeInvoiceViewModel.selectedCurrencyLocale
                    )
                }%)"
                binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    taxOnTotal, locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
            }
        }
    }

    /**
     * Does nothing unless an on-total discount applies, and then fills the discount card for the
     * stored discount type.
     */
    private fun handleDiscountUI() {
        if (InvoiceUtils.isOnTotalDiscountApplied()) {
            if (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // A percentage discount is taken from the subtotal left after per-item discounts.
                // For example, a 1000 subtotal with 100 of per-item discounts gives a base of 900.
                val selectedProductsSubTotal =
                    InvoiceUtils.selectedProductSubTotal(makeInvoiceViewModel.selectedProductList)
                val selectedProductsPerItemDiscount =
                    InvoiceUtils.discountPerItem(makeInvoiceViewModel.selectedProductList)
                val subTotalAfterPerItemDiscount =
                    selectedProductsSubTotal - selectedProductsPerItemDiscount

                val discountAmount = InvoiceUtils.discountOnTotal(
                    subTotalAfterPerItemDiscount,
                    makeInvoiceViewModel.selectedDiscountType,
                    makeInvoiceViewModel.totalDiscountInPer,
                    makeInvoiceViewModel.totalDiscountAmount
                )
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${makeInvoiceViewModel.totalDiscountInPer} %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-${CurrencyUtils.numberToCurrencyStringWithFraction(discountAmount, locale = makeInvoiceViewModel.selectedCurrencyLocale)}"

                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeInvoiceViewModel.totalDiscountInPer
                )
            } else {
                // A flat amount is turned into a percentage of the raw subtotal, without
                // subtracting per-item discounts first. For example, 50 off a 1000 subtotal gives
                // 5.0 %.
                val selectedProductsSubTotal =
                    InvoiceUtils.selectedProductSubTotal(makeInvoiceViewModel.selectedProductList)

                var discountPer =
                    (makeInvoiceViewModel.totalDiscountAmount * 100) / selectedProductsSubTotal
                // With a zero subtotal the division gives Infinity or NaN, so the percentage is
                // reset to 0.0 and the label leaves out the percentage.
                if (selectedProductsSubTotal == 0.0) {
                    discountPer = 0.0
                }
                // Storing the derived percentage means totalDiscountInPer is nonzero even in flat
                // mode, until the button next resets it.
                makeInvoiceViewModel.totalDiscountInPer = discountPer.toFloat()
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (selectedProductsSubTotal == 0.0) "Total discount"
                    else "Total discount (${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            discountPer,
                            false,
                            makeInvoiceViewModel.selectedCurrencyLocale
                        )
                    } %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeInvoiceViewModel.totalDiscountAmount,
                            locale = makeInvoiceViewModel.selectedCurrencyLocale
                        )
                    }"

                // Products receive the derived percentage, not the flat amount, so the per-item
                // spread follows the ratio.
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    discountPer.toFloat()
                )
            }

        }
    }

    /**
     * Only runs when per-item tax and an on-total discount are both in effect, since each
     * product's tax then depends on its share of the discount.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        if (InvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied().not()) {
            return
        }

        // Changes each selected product in place. Products whose discountType is neither
        // percentage nor flat amount keep their values.
        makeInvoiceViewModel.selectedProductList.map {
            when (it.discountType) {
                MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                    it.discountPercentage = discountPercentage
                    it.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                        discountType = it.discountType,
                        productSubTotalAmount = InvoiceUtils.calculateSubTotal(it),
                        discountPercentage = it.discountPercentage ?: 0.0f,
                        discountAmount = it.discountAmount ?: 0.0
                    )
                }

                MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type -> {
                    it.discountPercentage = discountPercentage
                    // Flat-type products get the shared percentage, and their old amount is
                    // dropped by passing 0.0 as the existing amount.
                    it.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                        discountType = it.discountType,
                        productSubTotalAmount = InvoiceUtils.calculateSubTotal(it),
                        discountPercentage = it.discountPercentage ?: 0.0f,
                        discountAmount = 0.0
                    )
                }

                else -> Unit
            }
        }


        // Products were changed in place, so the adapter and the amount due are refreshed here.
        // The sheet's button also calls showAmountDue afterwards.
        selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)
        showAmountDue()
    }

    private fun showInvoiceDiscountSheet() {
        // Stops a second sheet from stacking on top of one that is still visible.
        if (invoiceDiscountSheet?.isVisible == true) {
            return
        }
        invoiceDiscountSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_discount,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, bind, _, dialog ->
                bind as DialogSheetInvoiceDiscountBinding
                // The order matters: index 0 must be percentage and index 1 flat amount, because
                // handleInvoiceDiscount selects the type by these positions.
                val list = ArrayList<String>()
                list.add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
                list.add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))
                discountTypeAdapter = NoPaddingArrayAdapter(
                    this, android.R.layout.simple_list_item_1, list
                )

                bind.spinnerDiscountType.adapter = discountTypeAdapter
                // Percentage is the default type. Passing false as the second argument selects it
                // without animation.
                bind.spinnerDiscountType.setSelection(0, false)

                // Runs after the adapter is attached, so the prefill's setSelection calls refer to
                // entries that exist.
                handleInvoiceDiscount(bind, dialog)
            },
            0,
            true
        )
        invoiceDiscountSheet?.show(this.supportFragmentManager, "")
    }



    private fun handleInvoiceDiscount(bind: DialogSheetInvoiceDiscountBinding, dialog: Dialog?) {
        // Prefills only when the stored type has a nonzero value. A zero discount keeps the
        // sheet's default labels and an empty input.
        if ((makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type && makeInvoiceViewModel.totalDiscountInPer != 0.0f)
            || (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeInvoiceViewModel.totalDiscountAmount != 0.0)
        ) {
            bind.labelHeader.text = "Update Invoice Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text = makeInvoiceViewModel.totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text = makeInvoiceViewModel.totalDiscountAmount.toString().toEditable()
            }
        }

        bind.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        bind.btnAddDiscount.setOnClickListener {
            // The trimmed text is checked, but the untrimmed text is what gets parsed below.
            if (validateDiscountInput(bind.inputDiscount.text.toString()
                    .trim(), bind.spinnerDiscountType.selectedItem.toString()
                )
            ) {
                // The type is chosen by comparing the selected entry with the percentage resource
                // string, not by its position.
                if (bind.spinnerDiscountType.selectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                    makeInvoiceViewModel.totalDiscountInPer =
                        bind.inputDiscount.text.toString().toFloatOrNull() ?: 0.0f
                    // Clearing the other value keeps only one discount kind active in the view
                    // model.
                    makeInvoiceViewModel.totalDiscountAmount = 0.0
                    makeInvoiceViewModel.selectedDiscountType =
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makeInvoiceViewModel.totalDiscountAmount =
                        bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    // Same reset for flat mode, so handleDiscountUI and the prefill check see only
                    // the flat amount.
                    makeInvoiceViewModel.totalDiscountInPer = 0.0f
                    makeInvoiceViewModel.selectedDiscountType =
                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                showAmountDue()
                // The discount card is shown only after a discount has been accepted.
                binding.cardInvoiceDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            }
        }
    }

    /**
     * Rejects blank input, and percentages of 100 or more: "100" fails while "99.5" passes. Flat
     * amounts have no upper limit, and non-empty text that does not parse becomes 0 and passes. If
     * the sheet's dialog window is not available, it returns false without showing any message.
     */
    private fun validateDiscountInput(discount: String, discountTypeSelectedItem: String): Boolean {
        var itemRate = discount.toFloatOrNull() ?: 0.0f
        if (TextUtils.isEmpty(discount.trim())) {
            Snackbar.make(
                invoiceDiscountSheet?.dialog?.window?.decorView ?: return false,
                getString(R.string.discount_amount_required),
                Snackbar.LENGTH_LONG
            ).show()
            return false
        } else if (discountTypeSelectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage) && itemRate >= 100) {
            Snackbar.make(
                invoiceDiscountSheet?.dialog?.window?.decorView ?: return false,
                getString(R.string.discount_percentage_error),
                Snackbar.LENGTH_LONG
            ).apply {
                // Raises the Snackbar by the navigation bar height so the bar does not cover it.
                view.translationY = -CommonUtils.getNavigationBarSize(this@MakeInvoiceActivity)
                    .toFloat()
            }.show()
            return false
        }
        return true
    }

}
