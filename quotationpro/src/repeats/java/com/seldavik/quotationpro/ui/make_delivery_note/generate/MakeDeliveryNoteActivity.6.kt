/*
 * Computes and shows a delivery note's money summary and its invoice date, reading and writing
 * state on makeDeliveryNoteViewModel. handlePaidInfoUI fills the paid-info card and then calls
 * showAmountDue. showAmountDue builds the invoice amount from the selected products, discounts,
 * taxes and other charges, and stores the round-off difference back in the view model. It then
 * passes the result to handleAmountDueUI and handleTotalTaxUI. getInvoiceDate sets today as the
 * invoice date as text on screen, as text in the view model, and as a millisecond timestamp.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    BaseActivity<ActivityMakeDeliveryNoteBinding>() {

    /**
     * Because showAmountDue runs at the end, any change to the paid-info list also refreshes the
     * amount due.
     */
    private fun handlePaidInfoUI() {
        // A null or empty list hides the card, so nothing is summed and no currency string is
        // formatted in that case.
        if (makeDeliveryNoteViewModel.paidInfoList.isNullOrEmpty().not()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                DeliveryNoteUtils.calculateTotalPaidInfoAmount(makeDeliveryNoteViewModel.paidInfoList),
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }
        // Runs in both branches, because the paid total changes how the amount-due labels are
        // titled.
        showAmountDue()
    }

    private fun getInvoiceDate() {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = cal.get(Calendar.YEAR)
        cal[Calendar.MONTH] = cal.get(Calendar.MONTH)
        cal[Calendar.DAY_OF_MONTH] = cal.get(Calendar.DAY_OF_MONTH)
        // The text and the stored timestamp are each taken from a separate current-time read.
        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(Date().time)
        makeDeliveryNoteViewModel.invoiceDate = DateTimeUtils.formatWithPattern(Date().time)
        // Keeps the numeric timestamp next to the formatted string, which the view model also
        // stores.
        setInvoiceDateTimeStamp(Date().time)
    }

    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        makeDeliveryNoteViewModel.invoiceDateTimeStamp = timestamp
    }

    /**
     * Order of the total, all in the selected currency: per-item discount comes off the subtotal,
     * then per-item tax is added, then the discount on total comes off, then tax on total and
     * other charges with their tax are added.
     */
    private fun showAmountDue() {
        // Reordering only makes sense with two or more products.
        if (makeDeliveryNoteViewModel.selectedProductList.size > 1){
            binding.includeReorderProductButton.btnReorder.visible()
        }else{
            binding.includeReorderProductButton.btnReorder.gone()
        }
        // Computed once, before branching, so both the product and the no-product paths pass the
        // same paid total.
        val totalPaidInfoAmount = DeliveryNoteUtils.calculateTotalPaidInfoAmount(
            makeDeliveryNoteViewModel.paidInfoList
        )
        if (makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            // The 12dp top margin is only set while there is an amount to show. It is reset to
            // zero when the total is zero.
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, getDp2px(12f), 0, 0)
            }
            val totalPriceOfAllItems = DeliveryNoteUtils.selectedProductSubTotal(
                makeDeliveryNoteViewModel.selectedProductList
            )
            val totalDiscountPerItem =
                DeliveryNoteUtils.discountPerItem(makeDeliveryNoteViewModel.selectedProductList)
            val totalTaxPerItem =
                DeliveryNoteUtils.taxPerItem(makeDeliveryNoteViewModel.selectedProductList)

            val priceAfterDiscountPerItem = totalPriceOfAllItems - totalDiscountPerItem
            // The type decides whether the percentage or the fixed amount from the view model is
            // used. It is applied to the price after per-item discount and before tax.
            val discountOnTotal = DeliveryNoteUtils.discountOnTotal(
                priceAfterDiscountPerItem,
                makeDeliveryNoteViewModel.selectedDiscountType,
                makeDeliveryNoteViewModel.totalDiscountInPer,
                makeDeliveryNoteViewModel.totalDiscountAmount
            )
            val totalPriceWithTax = priceAfterDiscountPerItem + totalTaxPerItem
            // Tax on total is charged on the discounted, per-item-taxed price. Other charges are
            // not part of that base.
            val totalTaxOnTotal = DeliveryNoteUtils.taxOnTotal(totalPriceWithTax - discountOnTotal)
            // Example: subtotal 100, per-item discount 10, per-item tax 9, discount on total 5,
            // tax on total 0, other charges 2 plus 0 tax. That gives 90 + 9 = 99, then 99 + 0 - 5
            // + 2 = 96.
            val invoiceAmount = (totalPriceWithTax +
                    totalTaxOnTotal -
                    discountOnTotal +
                    (makeDeliveryNoteViewModel.otherChargesAmount + makeDeliveryNoteViewModel.otherChargesTaxInAmount))

            if (makeDeliveryNoteViewModel.shouldRoundOffAmount) {
                val roundAmount = DeliveryNoteUtils.getRoundOffAmount(invoiceAmount)
                // The stored difference is the invoice amount minus the rounded amount. For
                // example, if 96.4 rounds to 96, roundOffAmount is 0.4.
                makeDeliveryNoteViewModel.roundOffAmount = invoiceAmount - roundAmount
                handleAmountDueUI(roundAmount, totalPaidInfoAmount)
            } else {
                makeDeliveryNoteViewModel.roundOffAmount = 0.0
                handleAmountDueUI(invoiceAmount, totalPaidInfoAmount)
            }
            handleTotalTaxUI(totalTaxPerItem, totalTaxOnTotal)
        } else {
            // With no products, only other charges and their tax make up the total.
            val total =
                0 + (makeDeliveryNoteViewModel.otherChargesAmount + makeDeliveryNoteViewModel.otherChargesTaxInAmount)
            if (total > 0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, getDp2px(12f), 0, 0)
                }
                if (makeDeliveryNoteViewModel.shouldRoundOffAmount) {
                    val roundAmount = DeliveryNoteUtils.getRoundOffAmount(total)
                    makeDeliveryNoteViewModel.roundOffAmount = total - roundAmount
                    handleAmountDueUI(roundAmount, totalPaidInfoAmount)
                } else {
                    makeDeliveryNoteViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(total,totalPaidInfoAmount)
                }
            } else {
                // A zero total turns round-off off, unchecks the box and removes the margin, so no
                // stale round-off stays in the view model.
                makeDeliveryNoteViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked=false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
                makeDeliveryNoteViewModel.roundOffAmount = 0.0
                handleAmountDueUI(total, totalPaidInfoAmount)
            }
            // Without products there is no product tax. handleTotalTaxUI still adds the tax on
            // other charges.
            handleTotalTaxUI(0.0, 0.0)
        }
        binding.llInvoiceRoundOffAmount.gone()
    }

    private fun handleAmountDueUI(
        amountDue: Double,
        totalPaidInfoAmount: Double
    ) {
        // A positive paid total changes the title to the total amount and computes the balance as
        // amount minus paid. For example, 96 - 40 gives 56.
        if (totalPaidInfoAmount > 0.0) {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.delivery_note_total_amount)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue,
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
            binding.labelBalanceDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                (amountDue - totalPaidInfoAmount),
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.delivery_note_amount_due)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue,
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
        }
    }

    /**
     * Exactly one branch runs, chosen by the tax mode reported by DeliveryNoteUtils. Each branch
     * sets the header and the value from its own sum.
     */
    private fun handleTotalTaxUI(
        totalTaxPerItem: Double,
        totalTaxOnTotalPrice: Double
    ) {
        // Both sums add the other-charges tax, so the shown tax always includes it.
        val totalTaxPerItemInclToTaxOnOtherCharges =
            totalTaxPerItem + makeDeliveryNoteViewModel.otherChargesTaxInAmount
        val totalTaxOnTotalInclToTaxOnOtherCharges =
            totalTaxOnTotalPrice + makeDeliveryNoteViewModel.otherChargesTaxInAmount
        when {
            DeliveryNoteUtils.isNoTaxApplied() -> {
                binding.llTotalTax.gone()
            }
            DeliveryNoteUtils.isPerItemTaxApplied() -> {
                binding.llTotalTax.gone()
                binding.labelTaxOnTotalHeader.text =
                    "Total ${DeliveryNoteUtils.getTaxLabel()}"
                binding.laneTaxOnTotalValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        totalTaxPerItemInclToTaxOnOtherCharges,
                        locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                    )

            }
            DeliveryNoteUtils.isOnTotalTaxApplied() -> {
                binding.llTotalTax.gone()
                // The rate is formatted with the same currency helper, using false as its second
                // argument, and then wrapped as "(rate%)" after the tax label.
                binding.labelTaxOnTotalHeader.text =
                    "Total ${DeliveryNoteUtils.getTaxLabel()}(${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            DeliveryNoteUtils.getTaxRateOnTotalTax(),
                            false,
                            makeDeliveryNoteViewModel.selectedCurrencyLocale,
                        )
                    }%)"
                binding.laneTaxOnTotalValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        totalTaxOnTotalInclToTaxOnOtherCharges,
                        locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                    )

            }
        }
    }

}
