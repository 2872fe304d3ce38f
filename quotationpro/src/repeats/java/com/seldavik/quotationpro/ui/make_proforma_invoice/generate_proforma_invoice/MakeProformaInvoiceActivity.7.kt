/*
 * Renders the money summary of a proforma invoice screen and runs the bottom sheet where the user
 * sets a discount on the invoice total. The discount type, percentage and flat amount are held in
 * the view model, and the sheet's button writes them there before calling handleDiscountUI.
 * handleDiscountUI computes the discount and its label, and may push the resulting percentage onto
 * every selected product when per-item tax is combined with an on-total discount. The amount-due
 * and tax blocks are redrawn from figures passed in, always formatted with the view model's
 * selected currency locale.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeProformaInvoiceActivity : Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>() {

    /**
     * Nullable and used only through safe calls, so the product list is refreshed only when an
     * adapter has been set.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    /**
     * Holds the current discount sheet so that a second tap does not stack another sheet while one
     * is showing.
     */
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    /**
     * Assigned each time the discount sheet binds its view; reading it before the first sheet
     * opens throws.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>

    /**
     * A positive paid amount splits the display into a total row and a balance row; otherwise only
     * the amount due is shown. Example: amountDue 500 and totalPaidInfoAmount 200 give a total of
     * 500 and a balance due of 300.
     */
    private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double) {
        if (totalPaidInfoAmount > 0) {
            binding.llBalanceDue.visible()
            binding.labelAmountDueTitle.text = getString(
                R.string.make_proforma_invoice_total_amount
            )
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(amountDue, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)
            binding.labelBalanceDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    amountDue - totalPaidInfoAmount,
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(
                R.string.make_proforma_invoice_amount_due
            )
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(amountDue, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)

        }
    }

    /**
     * The other-charges tax is added to both tax figures before display. Example: a per-item tax
     * of 18 plus 2 of other-charges tax shows 20.
     */
    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        val taxPerItemWithFixedTax = taxPerItem + makeProformaInvoiceViewModel.otherChargesTaxInAmount
        val taxOnTotalWithFixedTax = taxOnTotal + makeProformaInvoiceViewModel.otherChargesTaxInAmount

        // The tax modes are checked in order, so the first matching mode wins; if none match, the
        // tax row is left as it was.
        if (ProformaInvoiceUtils.isNoTaxApplied()) {
            binding.llTotalTax.gone()
        } else if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
            binding.llTotalTax.visible()
            val taxLabel = ProformaInvoiceUtils.getTaxLabel()
            binding.labelTaxOnTotalHeader.text =
                "Total $taxLabel"
            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(taxPerItemWithFixedTax, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)
        } else if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
            binding.llTotalTax.visible()
            val taxLabel = ProformaInvoiceUtils.getTaxLabel()
            val taxRateOnTotalTax = ProformaInvoiceUtils.getTaxRateOnTotalTax()
            binding.labelTaxOnTotalHeader.text =
                "Total $taxLabel(${CurrencyUtils.numberToCurrencyStringWithFraction(taxRateOnTotalTax, 
                    false,
                    makeProformaInvoiceViewModel.selectedCurrencyLocale
                )}%)"
            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(taxOnTotalWithFixedTax, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)
        }
    }

    /**
     * Does nothing unless an on-total discount is applied. Percentage and flat-amount discounts
     * take different routes to the label, and both end by handing a percentage to
     * handlePerItemTaxAndOnTotalDiscountApplied.
     */
    private fun handleDiscountUI() {
        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
            if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // The percentage is applied to the subtotal left after per-item discounts.
                // Example: a subtotal of 1000 with 100 of per-item discounts passes 900 as the
                // base.
                val productsSubTotalWithPerItemDiscount =
                    ProformaInvoiceUtils.selectedProductSubTotal(makeProformaInvoiceViewModel.selectedProductList) -
                            ProformaInvoiceUtils.discountPerItem(makeProformaInvoiceViewModel.selectedProductList)

                val discountOnTotal = ProformaInvoiceUtils.discountOnTotal(
                    productsSubTotalWithPerItemDiscount,
                    makeProformaInvoiceViewModel.selectedDiscountType,
                    makeProformaInvoiceViewModel.totalDiscountInPer,
                    makeProformaInvoiceViewModel.totalDiscountAmount
                )

                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${makeProformaInvoiceViewModel.totalDiscountInPer} %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(discountOnTotal, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)

                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeProformaInvoiceViewModel.totalDiscountInPer
                )
            } else {
                // A flat amount is turned back into a percentage of the plain subtotal. Example:
                // 50 off a subtotal of 200 gives 25 %, which is stored in totalDiscountInPer.
                val selectedProductSubTotal =
                    ProformaInvoiceUtils.selectedProductSubTotal(makeProformaInvoiceViewModel.selectedProductList)
                var discountInPercentage =
                    (makeProformaInvoiceViewModel.totalDiscountAmount * 100) / selectedProductSubTotal
                // Double division by zero gives Infinity or NaN rather than throwing, so an empty
                // subtotal has its percentage overwritten with 0 here.
                if (selectedProductSubTotal == 0.0) {
                    discountInPercentage = 0.0
                }
                makeProformaInvoiceViewModel.totalDiscountInPer = discountInPercentage.toFloat()

                // With a zero subtotal the label leaves out the percentage instead of showing 0 %.
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (selectedProductSubTotal == 0.0) "Total discount"
                    else "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(discountInPercentage, false, makeProformaInvoiceViewModel.selectedCurrencyLocale)} %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        makeProformaInvoiceViewModel.totalDiscountAmount, 
                        locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                    )

                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    discountInPercentage.toFloat(),
                )

            }
        }
    }

    // Applies the on-total discount percentage to every selected product and refreshes the list.
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        if (ProformaInvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            for (selectedProduct in makeProformaInvoiceViewModel.selectedProductList) {
                // Percentage-type products keep their existing discount amount as input,
                // flat-amount products are recalculated with 0.0 as the amount, and products of
                // any other type are left unchanged.
                if (selectedProduct.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    selectedProduct.discountPercentage = discountPercentage
                    val subTotal = ProformaInvoiceUtils.calculateSubTotal(selectedProduct)
                    selectedProduct.discountAmount = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                        selectedProduct.discountType,
                        subTotal,
                        selectedProduct.discountPercentage ?: 0f,
                        selectedProduct.discountAmount ?: 0.0
                    )
                } else if (selectedProduct.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                    selectedProduct.discountPercentage = discountPercentage
                    val subTotal = ProformaInvoiceUtils.calculateSubTotal(selectedProduct)
                    selectedProduct.discountAmount = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                        selectedProduct.discountType,
                        subTotal,
                        selectedProduct.discountPercentage ?: 0f,
                        0.0
                    )
                }
            }
            // Runs only after every product is updated, so the list and the amount due are redrawn
            // from the new per-item discounts.
            selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
            showAmountDue()
        }
    }

    private fun showInvoiceDiscountSheet() {
        // Returns early if the previous sheet is still visible; otherwise a new sheet is built
        // each time.
        if (invoiceDiscountSheet?.isVisible == true) return
        invoiceDiscountSheet = BaseBottomSheet(
            layoutResId = R.layout.dialog_sheet_proforma_invoice_discount,
            isVisible = true,
            isCancelable = true,
            onBindingCreated = { _, binding, _, dialog ->
                val bind = binding as DialogSheetProformaInvoiceDiscountBinding

                var discountTypeList = mutableListOf<String>()
                discountTypeList.add(getString(R.string.proforma_invoice_discount_sheet_discount_type_percentage))
                discountTypeList.add(getString(R.string.proforma_invoice_discount_sheet_discount_type_flat_amount))
                discountTypeAdapter = NoPaddingArrayAdapter(
                    this, android.R.layout.simple_list_item_1, discountTypeList
                )
                bind.spinnerDiscountType.adapter = discountTypeAdapter
                bind.spinnerDiscountType.setSelection(0, false)

                handleInvoiceDiscount(bind, dialog)

            },
            themeResId = R.style.BottomSheetStyle
        )
        // Shown with an empty tag, so the sheet cannot be looked up by tag later.
        invoiceDiscountSheet?.show(supportFragmentManager, "")
    }

    private fun handleInvoiceDiscount(
        bind: DialogSheetProformaInvoiceDiscountBinding, dialog: Dialog?
    ) {
        // The sheet switches to update mode only when the stored discount of the current type is
        // nonzero; a zero value opens it as a new discount.
        if ((makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type && makeProformaInvoiceViewModel.totalDiscountInPer != 0.0f) ||
            (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeProformaInvoiceViewModel.totalDiscountAmount != 0.0)
        ) {

            bind.labelHeader.text = "Update Invoice Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text =
                    makeProformaInvoiceViewModel.totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text =
                    makeProformaInvoiceViewModel.totalDiscountAmount.toString().toEditable()
            }
        }

        // Switching the discount type clears any validation error left on the input by the
        // previous type.
        bind.spinnerDiscountType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    bind.inputDiscount.error = null
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        bind.btnAddDiscount.setOnClickListener {

            // The input is trimmed for validation together with the label of the selected spinner
            // item; nothing is saved unless validation passes.
            if (validateDiscountInput(
                    bind.inputDiscount.text.toString().trim(),
                    bind.spinnerDiscountType.selectedItem.toString()
                )
            ) {
                // The type is chosen by comparing the selected label with a string resource, so
                // the branch depends on that text matching the spinner entry.
                if (bind.spinnerDiscountType.selectedItem == getString(
                        R.string.invoice_discount_sheet_discount_type_percentage
                    )
                ) {
                    // Input that fails to parse falls back to zero. The flat amount is cleared so
                    // that a value from the other type does not carry into the later calculations,
                    // which receive both values.
                    makeProformaInvoiceViewModel.totalDiscountInPer =
                        bind.inputDiscount.text.toString().toFloatOrNull() ?: 0.0f
                    makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                    makeProformaInvoiceViewModel.selectedDiscountType =
                        MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    // Called only after the view model holds the new type and values, since
                    // handleDiscountUI reads them from there.
                    handleDiscountUI()
                } else {
                    makeProformaInvoiceViewModel.totalDiscountAmount =
                        bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    // The percentage is reset here, and handleDiscountUI later writes back the
                    // percentage derived from the flat amount.
                    makeProformaInvoiceViewModel.totalDiscountInPer = 0f
                    makeProformaInvoiceViewModel.selectedDiscountType =
                        MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                // The amount due is refreshed and the discount card shown before the keyboard is
                // hidden and the sheet is dismissed.
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            }
        }
    }

}
