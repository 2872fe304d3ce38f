/*
 * Builds a proforma invoice from user choices of customer, products, terms, discount, other
 * charges, round-off and paid info, then asks the view model to create or update it. Click
 * handlers bound in bindViewEvents store selections on the view model and open child screens
 * through one shared resultLauncher. The generate button runs validate, handles storage permission
 * on older Android versions, and then calls handleGenerateInvoice. handleGenerateInvoice either
 * shows the free-usage sheet or calls createUpdateInvoice, while adIsLoading blocks repeat taps
 * during ad loading.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.Manifest
import android.os.Build
import android.widget.ProgressBar
import android.widget.TextView
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ManageProformaInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterSettingsActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.HeaderFooterUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeProformaInvoiceActivity : Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>
    () {

    /**
     * Only its id is read here; createUpdateInvoice receives that id, or null when this field is
     * unset.
     */
    private var updateInvoiceInfo: ProformaInvoiceDetail.ProformaInvoice? = null

    /**
     * Kept so showAdsLoader can find the wait label and progress bar inside the sheet's dialog;
     * while it is null, only the adIsLoading flag changes.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    /**
     * Set and cleared only by showAdsLoader; while true, handleGenerateInvoice returns without
     * doing anything.
     */
    private var adIsLoading: Boolean = false

    /**
     * Shared by every child screen launched from the handlers below; as a lateinit it must be
     * assigned before any of those taps, or the first launch throws.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registers every click handler on the screen; each handler only updates view model state or
     * opens a screen, so the order of registration does not matter.
     */
    private fun bindViewEvents() {
        binding.llInvoiceDate.setOnClickListener {
            showDateInformationSheet()
        }

        binding.llInvoiceGenerateInvoice.setOnClickListener {
            if (validate()) {
                // From API 30 (R) the storage permission request is skipped and generation starts
                // right away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGenerateInvoice()
                    return@setOnClickListener
                }

                // Below API 30, read and write storage permission is requested first; generation
                // runs only if both are granted, and a denial silently does nothing.
                val permissionRequest = permissionsBuilder(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build()
                permissionRequest.send { result ->
                    if (result.allGranted()) {
                        handleGenerateInvoice()
                    }
                }
            }
        }

        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            val sheet = CurrencyLanguagePickerBottomSheet.newInstance(
                makeProformaInvoiceViewModel.selectedLanguage,
                makeProformaInvoiceViewModel.selectedCurrency
            )
            sheet.show(supportFragmentManager, "")
            // The listener is attached after show, so the sheet is created with the current
            // language and currency and reports the picked values back through this listener.
            sheet.pickerListener(CurrencyLanguagePickerListener(this))
        }

        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            // Tapping the summary card reuses the picker row's handler, so both entry points
            // behave the same way.
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        /* ----------------------------------------------- Invoice Customer ----------------------------------------------*/

        binding.llInvoiceAddCustomer.setOnClickListener {
            // In update mode the customer cannot be added, so the tap is ignored.
            if (!makeProformaInvoiceViewModel.isForUpdate)
                CustomerListActivity.showScreen(
                    resultLauncher = resultLauncher,
                    context = this@MakeProformaInvoiceActivity,
                    type = CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                    selectedCustomer = null
                )
        }

        binding.cardInvoiceCustomerDetail.container.setOnClickListener {
            val isSalesperson = AppUtils.isSalesperson()
            val canAccessOtherCustomers = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
            // Compares nullable Long values, so a missing session user id against a non-null
            // addedBy counts as added by another user, while both being null counts as the same
            // user.
            val isAddedByOtherUser =
                sessionManager.sessionState.value?.data?.userId != makeProformaInvoiceViewModel.selectedCustomer?.addedBy?.toLong()
            // Editing is blocked only when all three conditions hold; for example, a salesperson
            // who may see other customers cannot change a customer added by someone else, while a
            // non-salesperson always can.
            if (
                !(
                    isSalesperson &&
                        canAccessOtherCustomers &&
                        isAddedByOtherUser
                    )
            ) {
                CustomerListActivity.showScreen(
                    resultLauncher = resultLauncher,
                    context = this@MakeProformaInvoiceActivity,
                    type = CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    selectedCustomer = makeProformaInvoiceViewModel.selectedCustomer
                )
            }
        }

        binding.cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
            // Clearing the selection makes validate fail with the add-customer message until a new
            // customer is picked.
            makeProformaInvoiceViewModel.selectedCustomer = null
            binding.cardInvoiceCustomerDetail.container.gone()
        }

        /* -------------------------------------------------- Invoice Product ----------------------------------------------*/

        binding.llInvoiceAddProduct.setOnClickListener {
            // Passes the ids of the already chosen products and the category of the last one, so
            // the product screen can open with that context; with an empty list the category is
            // null.
            AddProformaInvoiceProductActivity.showScreen(
                resultLauncher = resultLauncher,
                context = this@MakeProformaInvoiceActivity,
                isForUpdate = false,
                selectedProducts = makeProformaInvoiceViewModel.selectedProductList.run {
                    ArrayList(this.map { it.id })
                },
                selectedCategory = makeProformaInvoiceViewModel.selectedProductList.lastOrNull()?.category
            )
        }

        binding.includeReorderProductButton.btnReorder.setOnClickListener {
            showReorderProductSheet()
        }

        /* -------------------------------------------------- Invoice Terms -----------------------------------------------*/

        binding.llInvoiceAddTerms.setOnClickListener {
            TermsListActivity.showScreen(
                resultLauncher = resultLauncher,
                context = this@MakeProformaInvoiceActivity,
                from = TermsListActivity.From.MAKE_INVOICE,
                selectedTerms = makeProformaInvoiceViewModel.selectedTermList
            )
        }

        binding.includeReorderTermsButton.btnReorder.setOnClickListener {
            showReorderTermsSheet()
        }

        /* -------------------------------------------------- Invoice Discount ----------------------------------------------*/

        binding.llInvoiceAddDiscount.setOnClickListener {
            showInvoiceDiscountSheet()
        }

        binding.cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
            // Resets the discount to zero in percentage mode, then recomputes the amount due
            // before the discount UI is refreshed and the card hidden.
            makeProformaInvoiceViewModel.totalDiscountInPer = 0f
            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0

            makeProformaInvoiceViewModel.selectedDiscountType =
                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
            showAmountDue()
            handleDiscountUI()
            binding.cardInvoiceDiscount.rootView.gone()
        }

        // Tapping the discount card reopens the same discount sheet as the add row.
        binding.cardInvoiceDiscount.rootView.setOnClickListener {
            binding.llInvoiceAddDiscount.performClick()
        }

        /* ------------------------------------------------------ Other Charges ---------------------------------------------*/

        binding.llInvoiceOtherCharges.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardInvoiceOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            hideOtherChargesCard()
        }

        /* ---------------------------------------------------- Round Off Amount --------------------------------------------*/
        binding.llInvoiceRoundOffAmount.setOnClickListener {
            // The row toggles the checkbox and the view model flag together, so they stay in sync,
            // and then the amount due is recomputed.
            if (binding.cbRoundOffAmount.isChecked) {
                makeProformaInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }

        binding.cbRoundOffAmount.setOnClickListener {
            // The checkbox has already flipped when this runs, so its new state is copied into the
            // view model.
            makeProformaInvoiceViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        /* --------------------------------------------------- Paid Info -----------------------------------------------------*/
        binding.llAddPaidInfo.setOnClickListener {
            ManageProformaInvoicePaidInfoActivity.showScreen(
                resultLauncher = resultLauncher,
                context = this@MakeProformaInvoiceActivity,
                paidHistoryList = makeProformaInvoiceViewModel.paidInfoList
            )
        }

        binding.cardPaidInfo.container.setOnClickListener {
            ManageProformaInvoicePaidInfoActivity.showScreen(
                resultLauncher = resultLauncher,
                context = this@MakeProformaInvoiceActivity,
                paidHistoryList = makeProformaInvoiceViewModel.paidInfoList
            )
        }
    }

    /**
     * Called from the generate button directly or from the permission callback. When rewarded ads
     * apply and verification is not already skipped, the free-usage sheet is shown instead of
     * generating. Otherwise a positive free-usage count turns on the skip flag, so a later tap
     * goes straight through, and the invoice is created, or updated when updateInvoiceInfo has an
     * id.
     */
    fun handleGenerateInvoice() {
        if (adIsLoading)
            return

        if (
            AdsUtils.shouldDisplayRewardedAds("proforma-invoice") &&
            !makeProformaInvoiceViewModel.isSkipSubscriptionVerification
        ) {
            showFreeUsageLimitReachedSheet()
        } else {
            if (AdsUtils.getTotalFreeUsageCount() > 0L) {
                makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
            }
            makeProformaInvoiceViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
        }
    }

    /**
     * Toggles the adIsLoading guard and, when the free-usage sheet's dialog exists, shows or hides
     * its wait label and progress bar together.
     */
    private fun showAdsLoader(isAdLoading: Boolean) {
        if( isAdLoading) {
            adIsLoading = true
            freeUsageLimitReachedSheet?.dialog?.let { dialog ->
                val labelWaitMoment = dialog.findViewById<TextView>(R.id.labelWaitMoment)
                val pbAdLoading = dialog.findViewById<ProgressBar>(R.id.pbAdLoading)
                labelWaitMoment.visible()
                pbAdLoading.visible()
            }
        }else{
            adIsLoading = false
            freeUsageLimitReachedSheet?.dialog?.let { dialog ->
                val labelWaitMoment = dialog.findViewById<TextView>(R.id.labelWaitMoment)
                val pbAdLoading = dialog.findViewById<ProgressBar>(R.id.pbAdLoading)
                labelWaitMoment.gone()
                pbAdLoading.gone()
            }
        }
    }

    /**
     * While loading, the button text is cleared so only the progress bar shows. Afterwards, the
     * label is restored according to whether this is an update or a new invoice.
     */
    private fun showGenerateInvoiceButtonLoader(isLoading: Boolean) {
        if (isLoading) {
            binding.llInvoiceGenerateInvoice.text = ""
            binding.pbGenerateInvoiceButton.visible()
        } else {
            binding.llInvoiceGenerateInvoice.text =
                if (makeProformaInvoiceViewModel.isForUpdate)
                    getString(R.string.make_invoice_update_invoice_button)
                else
                    getString(R.string.make_invoice_generate_invoice_button)

            binding.pbGenerateInvoiceButton.gone()
        }
    }


    /**
     * Checks run in order and only the first failure is reported: a missing customer or one with
     * id 0, a required customer state code, an empty product list, and then the header image
     * warning. The state-code and header-image branches return false at once, while the others set
     * isValid to false.
     */
    private fun validate(): Boolean {
        var isValid = true

        if (makeProformaInvoiceViewModel.selectedCustomer == null || makeProformaInvoiceViewModel.selectedCustomer?.id == 0L) {
            isValid = false
            showErrorMessage(binding.rootView, "Please add customer", null, isShowAtTop = true, marginTop = 75f)
        } else {
            val customer = makeProformaInvoiceViewModel.selectedCustomer

            // Check if customer state code is required (for India, state is required for GST compliance)
            if (customer != null && GSTUtils.isCustomerStateCodeRequired(customer)) {
                // Shows its own state-code prompt for this customer instead of the generic error
                // bar.
                showCustomerStateValidationForIndia(customer)
                return false
            }

            if (makeProformaInvoiceViewModel.selectedProductList.isEmpty()) {
                isValid = false
                showErrorMessage(binding.rootView, "Please add product", null, isShowAtTop = true, marginTop = 75f)
            } else {
                if (HeaderFooterUtils.shouldShowHeaderImageRequiredWarning()) {
                    try {
                        // The dialog is only shown while the activity is alive; if it throws, the
                        // error is printed and validation still fails.
                        if (!isFinishing && !isDestroyed) {
                            HeaderFooterUtils.showHeaderImageRequiredAlertDialog(
                                this@MakeProformaInvoiceActivity,
                                "proforma invoice"
                            ) { dialog, _ ->
                                val intent = HeaderFooterSettingsActivity.getStartIntent(this@MakeProformaInvoiceActivity)
                                startActivity(intent)
                                dialog.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Generation is blocked whenever the header image warning applies, whether or
                    // not the user goes on to the header and footer settings.
                    return false
                }
            }
        }

        return isValid
    }

}
