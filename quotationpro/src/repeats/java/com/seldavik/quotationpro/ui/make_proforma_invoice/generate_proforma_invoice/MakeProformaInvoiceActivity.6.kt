/*
 * Fills the proforma invoice screen's customer card, paid-info card and totals area from
 * makeProformaInvoiceViewModel, and writes derived values back into that same view model.
 * handleCustomerInfoUI stores the chosen customer and sets which name, company and phone labels
 * are shown. handlePaidInfoUI sums the payments and then always calls showAmountDue. showAmountDue
 * rebuilds the invoice total from products, discounts, taxes and other charges, stores the
 * round-off difference, and passes the results to handleAmountDueUI and handleTotalTaxUI. Because
 * every method reads shared view-model state, the product and payment lists must be current before
 * these are called.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    BaseActivity<ActivityMakeProformaInvoiceBinding>() {

    /**
     * A null customer changes nothing, so the card keeps whatever it showed before; a non-null one
     * is also saved as the view model's selectedCustomer.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {

        if (customer != null) {
            makeProformaInvoiceViewModel.selectedCustomer = customer
            // Name only shows the name; company only shows the company in the name label; both
            // show both labels. When both are empty no branch runs, so the labels keep their
            // previous text and visibility.
            if (!customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.apply {
                    labelCustomerName.visible()
                    labelCompanyName.gone()
                    labelCustomerName.text =
                        customer.name.titlecaseFirstCharIfItIsLowercase()
                }
            } else if (customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.apply {
                    labelCustomerName.visible()
                    labelCompanyName.gone()
                    labelCustomerName.text =
                        customer.companyName.titlecaseFirstCharIfItIsLowercase()
                }
            } else if (!customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.apply {
                    labelCustomerName.visible()
                    labelCompanyName.visible()
                    labelCustomerName.text =
                        customer.name.titlecaseFirstCharIfItIsLowercase()
                    labelCompanyName.text =
                        customer.companyName.titlecaseFirstCharIfItIsLowercase()
                }
            }

            // The phone label is hidden rather than left blank when there is no number.
            if (!customer.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.apply {
                    labelContactNumber.visible()
                    labelContactNumber.text = customer.phoneNumber
                }
            } else {
                binding.cardInvoiceCustomerDetail.apply {
                    labelContactNumber.gone()
                }
            }

            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()

            // In update mode both the remove icon and the add-customer button are hidden, so the
            // customer can't be swapped. A 7dp top margin is added to the name label only when a
            // phone number is shown.
            if (makeProformaInvoiceViewModel.isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()

                if (!customer.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 7f.dp2px, 0, 0)
                    }
                }
            }

            // The card is revealed only after its labels are filled; the edit icon is always
            // hidden here.
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

    /**
     * The paid total is formatted in the selected currency's locale. An empty or null list hides
     * the card.
     */
    private fun handlePaidInfoUI() {
        if (!makeProformaInvoiceViewModel.paidInfoList.isNullOrEmpty()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    ProformaInvoiceUtils.calculateTotalPaidInfoAmount(
                        makeProformaInvoiceViewModel.paidInfoList
                    ),
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }
        // Runs on both branches, so removing the last payment still refreshes the amount due.
        showAmountDue()
    }

    private fun getInvoiceDate() {
        val cal = Calendar.getInstance()
        cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        // The label and the view model's invoiceDate use the same formatted pattern; the raw
        // millisecond timestamp is kept separately.
        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(Date().time)
        makeProformaInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(Date().time)
        setInvoiceDateTimeStamp(Date().time)
    }

    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        makeProformaInvoiceViewModel.invoiceDateTimeStamp = timestamp
    }

    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        makeProformaInvoiceViewModel.invoiceDueDateTimeStamp = timestamp
    }

    private fun showAmountDue() {
        // Reordering is offered only when there are at least two products.
        if (makeProformaInvoiceViewModel.selectedProductList.size > 1) {
            binding.includeReorderProductButton.btnReorder.visible()
        } else {
            binding.includeReorderProductButton.btnReorder.gone()
        }

        // Computed once and shared by every branch below, whether or not products are selected.
        val totalPaidInfoAmount =
            ProformaInvoiceUtils.calculateTotalPaidInfoAmount(makeProformaInvoiceViewModel.paidInfoList)
        if (makeProformaInvoiceViewModel.selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 12f.dp2px, 0, 0)
            }

            val subTotal =
                ProformaInvoiceUtils.selectedProductSubTotal(makeProformaInvoiceViewModel.selectedProductList)
            val productDiscount = ProformaInvoiceUtils.discountPerItem(
                makeProformaInvoiceViewModel.selectedProductList
            )

            // Item discounts come off first, so both the total discount and the total tax are
            // based on the already-discounted subtotal.
            val subTotalWithProductDiscount = subTotal - productDiscount
            val productTax = ProformaInvoiceUtils.taxPerItem(
                makeProformaInvoiceViewModel.selectedProductList
            )

            // Uses the percentage or the flat amount depending on selectedDiscountType.
            val totalDiscount = ProformaInvoiceUtils.discountOnTotal(
                subTotalWithProductDiscount,
                discountType = makeProformaInvoiceViewModel.selectedDiscountType,
                discountInPer = makeProformaInvoiceViewModel.totalDiscountInPer,
                discountInAmount = makeProformaInvoiceViewModel.totalDiscountAmount
            )

            // The total-level tax base is the discounted subtotal plus item tax minus the total
            // discount. For example, 90 + 9 − 5 = 94.
            val totalTax = ProformaInvoiceUtils.taxOnTotal(
                subTotalWithProductDiscount + productTax - totalDiscount
            )

            // Example: subtotal 100, item discount 10, item tax 9, total discount 5, total tax
            // 4.7, other charges 10 plus 1.8 tax gives 90 + 9 + 4.7 − 5 + 11.8 = 110.5.
            val totalAmount = subTotalWithProductDiscount + productTax + totalTax - totalDiscount +
                    (makeProformaInvoiceViewModel.otherChargesAmount + makeProformaInvoiceViewModel.otherChargesTaxInAmount)

            // The stored round-off amount is the difference between the exact and the rounded total
            if (makeProformaInvoiceViewModel.shouldRoundOffAmount) {
                // If getRoundOffAmount returned 110 for 110.5, roundOffAmount would be 0.5 and 110
                // would be shown as the total.
                val roundOffTotalAmount = ProformaInvoiceUtils.getRoundOffAmount(totalAmount)
                makeProformaInvoiceViewModel.roundOffAmount = totalAmount - roundOffTotalAmount
                handleAmountDueUI(roundOffTotalAmount, totalPaidInfoAmount)
            } else {
                makeProformaInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(totalAmount, totalPaidInfoAmount)
            }

            // Item tax and total tax are passed separately so the tax display can show each one.
            handleTotalTaxUI(productTax, totalTax)
        } else {
            // With no products, the total is only the other charges plus their tax. For example,
            // 10 + 1.8 gives 11.8.
            val other = 0 + (makeProformaInvoiceViewModel.otherChargesAmount + makeProformaInvoiceViewModel.otherChargesTaxInAmount)

            // The round-off row is shown only when there is a positive amount to round.
            if (other > 0.0) {

                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12f.dp2px, 0, 0)
                }

                if (makeProformaInvoiceViewModel.shouldRoundOffAmount) {
                    val roundOffTotalAmount = ProformaInvoiceUtils.getRoundOffAmount(other)
                    makeProformaInvoiceViewModel.roundOffAmount =
                        other - roundOffTotalAmount
                    handleAmountDueUI(roundOffTotalAmount, totalPaidInfoAmount)
                } else {
                    makeProformaInvoiceViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(other, totalPaidInfoAmount)
                }
            } else {
                // At zero or less, rounding is turned off in both the view model and the checkbox,
                // the row is hidden, and its margin is removed. The unrounded figure, often 0, is
                // used as the amount due.
                makeProformaInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
                makeProformaInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(other, totalPaidInfoAmount)
            }

            // No products means no item or total tax, so both are reported as zero.
            handleTotalTaxUI(0.0, 0.0)
        }
    }

}
