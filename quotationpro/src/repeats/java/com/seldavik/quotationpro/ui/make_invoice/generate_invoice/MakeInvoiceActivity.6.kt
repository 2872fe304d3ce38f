/*
 * Drives the invoice-creation screen's customer card, paid-info card and totals area from the
 * state held in the view model returned by getMakeInvoiceViewModel. A chosen customer is stored in
 * the view model, and its name, company and phone are shown or hidden by which fields are filled.
 * handlePaidInfoUI totals the recorded payments and then calls showAmountDue. showAmountDue builds
 * the amount due from products, discounts, taxes and other charges, may round it, stores the
 * round-off difference and passes the result to handleAmountDueUI for display. getInvoiceDate
 * stamps the current time as the invoice date, both on screen and in the view model.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {
    /**
     * A null customer changes nothing, so the card keeps whatever it showed before; a non-null one
     * is also saved as the selected customer.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        if (customer != null) {
            getMakeInvoiceViewModel().setSelectedCustomer(customer)

            // Only three of the four name/company combinations are handled; when both are empty no
            // branch runs and both labels keep their earlier visibility and text.
            if (!customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()

                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.name.titlecaseFirstCharIfItIsLowercase()
            } else if (customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                //If only company name is available means It is Company Customer.
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                // For a company-only customer the company name goes into the customer-name label,
                // and the company label stays hidden.
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()

                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.companyName.titlecaseFirstCharIfItIsLowercase()
            } else if (!customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                //If both name and company name is available.
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.visible()

                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.name.titlecaseFirstCharIfItIsLowercase()
                binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                    customer.companyName.titlecaseFirstCharIfItIsLowercase()
            }

            // The phone label is hidden when the number is null or empty, so no blank line is left
            // in the card.
            if (!customer.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text =
                    customer.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            // The remove icon is shown first and hidden again below in update mode, so the last
            // call decides what the user sees.
            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()

            if (getMakeInvoiceViewModel().isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                // In update mode with a phone number present, the name label gets a 7dp top
                // margin, converted to pixels by getDp2px.
                if (!customer.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(
                            0,
                            getDp2px(7F),
                            0,
                            0
                        )
                    }
                }
            }

            // The card is made visible only after its labels are filled, and the edit icon is
            // always hidden once a customer is set.
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

    private fun handlePaidInfoUI() {
        // A null list fails the == true check just as an empty list does, so both hide the paid
        // card.
        if (getMakeInvoiceViewModel().paidInfoList?.isNotEmpty() == true) {
            val totalPaidAmount =
                InvoiceUtils.calculateTotalPaidInfoAmount(getMakeInvoiceViewModel().paidInfoList)
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    number = totalPaidAmount,
                    locale = getMakeInvoiceViewModel().getSelectedCurrencyLocale()
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }

        // Runs in both branches, so the totals and balance are redrawn even after every payment is
        // removed.
        showAmountDue()
    }

    private fun getInvoiceDate() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        calendar.set(year, month, day)
        // The shown date text, the stored date string and the stored timestamp each read the
        // current time from their own new Date().
        binding.tvInvoiceDate.text =
            DateTimeUtils.formatWithPattern(millis = Date().time)

        getMakeInvoiceViewModel().setInvoiceDate(
            DateTimeUtils.formatWithPattern(millis = Date().time)
        )
        setInvoiceDateTimeStamp(
            Date().time
        )
    }

    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        getMakeInvoiceViewModel().setInvoiceDateTimeStamp(timestamp)
    }

    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        getMakeInvoiceViewModel().setInvoiceDueDateTimeStamp(timestamp)
    }

    private fun showAmountDue() {

        // Reordering needs at least two products, so with zero or one product the button is
        // hidden.
        if (getMakeInvoiceViewModel().selectedProductList.size > 1) {
            binding.includeReorderProductButton.btnReorder.visible()
        } else {
            binding.includeReorderProductButton.btnReorder.gone()
        }

        var amountDueDouble = 0.0
        var roundOffAmount = 0.0
        // The other charges and their tax are added to the amount due in both branches, whether or
        // not there are products.
        val totalChargesAmount =
            getMakeInvoiceViewModel().getOtherChargesAmount() + getMakeInvoiceViewModel().getOtherChargesTaxInAmount()
        val totalPaidInfoAmount =
            InvoiceUtils.calculateTotalPaidInfoAmount(getMakeInvoiceViewModel().paidInfoList)
        if (getMakeInvoiceViewModel().selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, getDp2px(12F), 0, 0)
            }
            val selectedProductTotalAmount =
                InvoiceUtils.selectedProductSubTotal(getMakeInvoiceViewModel().selectedProductList)
            val selectedProductDiscountedAmount =
                InvoiceUtils.discountPerItem(getMakeInvoiceViewModel().selectedProductList)
            val selectedProductTaxedTotalAmount =
                InvoiceUtils.taxPerItem(getMakeInvoiceViewModel().selectedProductList)

            // Item-level discounts come off the subtotal before the invoice-wide discount is
            // worked out.
            val priceAfterDeductedAllDiscounts =
                selectedProductTotalAmount - selectedProductDiscountedAmount

            // The invoice-wide discount is based on the discounted subtotal without item tax; the
            // view model supplies its type, its percentage and its fixed amount.
            val discountOnTotal = InvoiceUtils.discountOnTotal(
                totalAmount = priceAfterDeductedAllDiscounts,
                discountType = getMakeInvoiceViewModel().getSelectedDiscountType(),
                percentage = getMakeInvoiceViewModel().getTotalDiscountInPer(),
                amount = getMakeInvoiceViewModel().getTotalDiscountAmount()
            )

            // The tax on total is applied to the discounted subtotal plus item tax, minus the
            // invoice-wide discount.
            val selectedProductTaxedTotalAmountOnTotal =
                InvoiceUtils.taxOnTotal(priceAfterDeductedAllDiscounts + selectedProductTaxedTotalAmount - discountOnTotal)

            // Example: subtotal 100, item discounts 10 gives 90; item tax 9, invoice discount 5,
            // tax on total 4.7 and charges 6 give 90 + 9 + 4.7 - 5 + 6 = 104.7.
            amountDueDouble =
                priceAfterDeductedAllDiscounts + selectedProductTaxedTotalAmount + selectedProductTaxedTotalAmountOnTotal - discountOnTotal + totalChargesAmount

            if (getMakeInvoiceViewModel().getShouldRoundOffAmount()) {
                // The rounded figure is what gets displayed, and the view model stores unrounded
                // minus rounded; if 104.7 rounds to 105, the stored round-off is -0.3.
                roundOffAmount = InvoiceUtils.getRoundOffAmount(amountDueDouble)

                getMakeInvoiceViewModel().setRoundOffAmount(amountDueDouble - roundOffAmount)

                handleAmountDueUI(
                    amountDueDouble = roundOffAmount,
                    totalPaidInfoAmount = totalPaidInfoAmount
                )
            } else {
                // With rounding off, the stored round-off is reset to zero so no stale difference
                // from an earlier pass remains.
                getMakeInvoiceViewModel().setRoundOffAmount(0.0)

                handleAmountDueUI(
                    amountDueDouble = amountDueDouble,
                    totalPaidInfoAmount = totalPaidInfoAmount
                )
            }

            // Both tax parts are passed on separately: item-level tax and the tax on the invoice
            // total.
            handleTotalTaxUI(
                selectedProductTaxedTotalAmount,
                selectedProductTaxedTotalAmountOnTotal
            )
        } else {

            // With no products, the amount due is only the other charges plus their tax.
            amountDueDouble = totalChargesAmount

            // Case: If no product added but other charges are added.

            if (amountDueDouble > 0.0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, getDp2px(12F), 0, 0)
                }

                if (getMakeInvoiceViewModel().getShouldRoundOffAmount()) {
                    roundOffAmount = InvoiceUtils.getRoundOffAmount(amountDueDouble)

                    getMakeInvoiceViewModel().setRoundOffAmount(amountDueDouble - roundOffAmount)

                    handleAmountDueUI(
                        amountDueDouble = roundOffAmount,
                        totalPaidInfoAmount = totalPaidInfoAmount
                    )
                } else {
                    getMakeInvoiceViewModel().setRoundOffAmount(0.0)

                    handleAmountDueUI(
                        amountDueDouble = amountDueDouble,
                        totalPaidInfoAmount = totalPaidInfoAmount
                    )
                }
            } else {
                // With no positive charges, rounding is turned off in both the view model and the
                // checkbox, the round-off row is hidden and the paid-info row's top margin drops
                // to zero.
                getMakeInvoiceViewModel().setShouldRoundOffAmount(false)
                binding.cbRoundOffAmount.isChecked = false

                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }

                getMakeInvoiceViewModel().setRoundOffAmount(0.0)

                handleAmountDueUI(
                    amountDueDouble = amountDueDouble,
                    totalPaidInfoAmount = totalPaidInfoAmount
                )
            }

            // With no products there is no tax, so both tax figures are zero.
            handleTotalTaxUI(
                taxPerItem = 0.0,
                taxOnTotal = 0.0
            )
        }
    }

    /**
     * Shows the figure as the amount due, or, once any payment exists, as the total with a
     * separate balance.
     */
    private fun handleAmountDueUI(amountDueDouble: Double, totalPaidInfoAmount: Double) {
        if (totalPaidInfoAmount > 0.0) {
            binding.llBalanceDue.visible()
            binding.labelAmountDueTitle.text = getString(R.string.make_invoice_total_amount)
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    number = amountDueDouble,
                    locale = getMakeInvoiceViewModel().getSelectedCurrencyLocale()
                )
            // The balance is the amount minus payments and is not clamped, so overpayment shows a
            // negative value; for example 105 due with 40 paid shows 65.
            binding.labelBalanceDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    number = amountDueDouble - totalPaidInfoAmount,
                    locale = getMakeInvoiceViewModel().getSelectedCurrencyLocale()
                )
        } else {
            // With nothing paid, the balance row is hidden and the title reverts to the amount-due
            // wording.
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.make_invoice_amount_due)
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    number = amountDueDouble,
                    locale = getMakeInvoiceViewModel().getSelectedCurrencyLocale()
                )
        }
    }
}
