/*
 * Handles the invoice editor's click events, checks the draft before submitting it and switches
 * the loaders on the generate button and the ads sheet. Customer, product, terms and paid-info
 * screens all open through the shared resultLauncher, while dates, discount, other charges,
 * currency/language and reordering use sheets. A generate tap runs validate(), then asks for
 * storage permission below Android R, then calls handleGenerateInvoice(). That method either shows
 * the free-usage-limit sheet or asks makeInvoiceViewModel to create or update the invoice.
 * adIsLoading is the shared gate: showAdsLoader sets it and handleGenerateInvoice reads it.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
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
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {
    /**
     * Only showAdsLoader changes this flag. While it is true, handleGenerateInvoice returns
     * without doing anything, so extra taps during an ad load start no second request.
     */
    private var adIsLoading = false
    /**
     * Its id goes to createUpdateInvoice. While this is null, a null id is passed.
     */
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    /**
     * showAdsLoader looks up its progress views inside this sheet's dialog. When the sheet or its
     * dialog is null, only adIsLoading changes.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    /**
     * Every screen launched from these listeners is started with this launcher. It must be
     * assigned before any listener fires, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private fun bindViewEvents() {
        binding.run {
            llInvoiceAddCustomer.setOnClickListener {
                // In update mode, tapping the add-customer row does nothing, so the customer
                // cannot be picked from here.
                if (!makeInvoiceViewModel.isForUpdate) {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeInvoiceActivity,
                        CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                        null
                    )
                }
            }
            cardInvoiceCustomerDetail.container.setOnClickListener {
                val salesperson = AppUtils.isSalesperson()
                val authUserCanAccessFeature = AppUtils.isAuthUserCanAccessFeature(
                    "shouldDisplayOtherCustomers"
                )
                // When selectedCustomer is null, this compares the session userId with null, so it
                // is true unless userId is also null.
                val addedByOtherUser =
                    sessionManager.sessionState.value?.data?.userId != makeInvoiceViewModel.selectedCustomer?.addedBy?.toLong()
                // The edit is blocked only when all three checks hold. For example, a salesperson
                // with the feature, session userId 5 and customer addedBy 7 gets no response. If
                // any one check is false, the customer screen opens.
                if (!(salesperson && authUserCanAccessFeature && addedByOtherUser)) {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeInvoiceActivity,
                        CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                        makeInvoiceViewModel.selectedCustomer
                    )
                }
            }
            cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
                // This only clears the selection and hides the card. validate() will then reject
                // generation until a customer is picked again.
                makeInvoiceViewModel.selectedCustomer = null
                cardInvoiceCustomerDetail.container.gone()
            }

            llInvoiceDate.setOnClickListener {
                showDateInformationSheet()
            }

            llInvoiceAddProduct.setOnClickListener {
                // The picker gets the category of the last selected product and the ids of all
                // selected products. With an empty list, category is null and the id list is
                // empty.
                AddInvoiceProductActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    false,
                    category = makeInvoiceViewModel.selectedProductList.lastOrNull()?.category,
                    selectedProductIdList = ArrayList(makeInvoiceViewModel.selectedProductList.map { it.id })
                )
            }

            llInvoiceAddTerms.setOnClickListener {
                TermsListActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    TermsListActivity.From.MAKE_INVOICE,
                    makeInvoiceViewModel.selectedTermList
                )
            }

            llInvoiceAddDiscount.setOnClickListener {
                showInvoiceDiscountSheet()
            }

            cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
                // This resets the discount to zero in percentage mode. showAmountDue runs before
                // handleDiscountUI so the totals are recalculated with no discount.
                makeInvoiceViewModel.totalDiscountInPer = 0f
                makeInvoiceViewModel.totalDiscountAmount = 0.0
                makeInvoiceViewModel.selectedDiscountType =
                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                showAmountDue()
                handleDiscountUI()
                cardInvoiceDiscount.rootView.gone()
            }

            cardInvoiceDiscount.rootView.setOnClickListener {
                // Tapping the discount card reuses the add-discount handler, which opens the same
                // sheet.
                llInvoiceAddDiscount.performClick()
            }

            llInvoiceOtherCharges.setOnClickListener {
                showOtherChargeInfoSheet()
            }

            cardInvoiceOtherCharges.container.setOnClickListener {
                showOtherChargeInfoSheet()
            }

            cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
                hideOtherChargesCard()
            }

            llInvoiceRoundOffAmount.setOnClickListener {
                // The row flips the checkbox in code and keeps shouldRoundOffAmount in step with
                // it. Setting isChecked in code does not fire the checkbox's own click listener,
                // so both handlers update the flag.
                if (binding.cbRoundOffAmount.isChecked) {
                    makeInvoiceViewModel.shouldRoundOffAmount = false
                    binding.cbRoundOffAmount.isChecked = false
                } else {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    binding.cbRoundOffAmount.isChecked = true
                }
                showAmountDue()
            }

            cbRoundOffAmount.setOnClickListener {
                // A direct tap on the checkbox has already toggled it, so the flag copies its new
                // state.
                makeInvoiceViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
                showAmountDue()
            }

            llAddPaidInfo.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher, this@MakeInvoiceActivity, makeInvoiceViewModel.paidInfoList
                )
            }

            cardPaidInfo.container.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher, this@MakeInvoiceActivity, makeInvoiceViewModel.paidInfoList
                )
            }

            llInvoiceGenerateInvoice.setOnClickListener {
                if (validate()) {
                    // From API 30 (R), no storage permission is requested. Below it, both
                    // permissions must be granted. If either is denied, nothing happens and no
                    // message is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        handleGenerateInvoice()
                    } else {
                        permissionsBuilder(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).build().send { result ->
                            if (result.allGranted()) {
                                handleGenerateInvoice()
                            }
                        }
                    }
                }
            }

            llSelectCurrencyAndLanguage.setOnClickListener {
                CurrencyLanguagePickerBottomSheet.newInstance(
                    makeInvoiceViewModel.selectedLanguage, makeInvoiceViewModel.selectedCurrency
                ).apply {
                    // The sheet is shown with an empty fragment tag. The listener is attached
                    // after show() is called.
                    show(this@MakeInvoiceActivity.supportFragmentManager, "")
                    pickerListener(CurrencyPickerListener(this@MakeInvoiceActivity))
                }
            }

            cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
                llSelectCurrencyAndLanguage.performClick()
            }

            includeReorderProductButton.btnReorder.setOnClickListener {
                showReorderProductSheet()
            }
            includeReorderTermsButton.btnReorder.setOnClickListener {
                showReorderTermsSheet()
            }
        }
    }

    /**
     * If rewarded ads apply to "invoice" and verification has not been skipped, the limit sheet is
     * shown and no request is made. Otherwise, a free usage count above zero sets
     * isSkipSubscriptionVerification. Once set, that flag makes later calls skip the sheet check,
     * and the invoice is created or updated.
     */
    internal fun handleGenerateInvoice() {
        if (adIsLoading.not()) {
            if (AdsUtils.shouldDisplayRewardedAds("invoice") && makeInvoiceViewModel.isSkipSubscriptionVerification.not()) {
                showFreeUsageLimitReachedSheet()
            } else {
                if (AdsUtils.getTotalFreeUsageCount() > 0) {
                    makeInvoiceViewModel.isSkipSubscriptionVerification = true
                }
                makeInvoiceViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
            }
        }
    }

    /**
     * The views are found inside the sheet's dialog and cast to TextView and ProgressBar. The
     * layout must contain both ids, or the cast fails.
     */
    private fun showAdsLoader(loading: Boolean) {
        if (loading) {
            adIsLoading = true
            freeUsageLimitReachedSheet?.dialog?.run {
                val labelWaitMoment = findViewById<View>(R.id.labelWaitMoment) as TextView
                val pbAdLoading = findViewById<View>(R.id.pbAdLoading) as ProgressBar
                labelWaitMoment.visible()
                pbAdLoading.visible()
            }
        } else {
            adIsLoading = false
            freeUsageLimitReachedSheet?.dialog?.run {
                val labelWaitMoment = findViewById<View>(R.id.labelWaitMoment) as TextView
                val pbAdLoading = findViewById<View>(R.id.pbAdLoading) as ProgressBar
                labelWaitMoment.gone()
                pbAdLoading.gone()
            }
        }
    }

    private fun showGenerateInvoiceButtonLoader(loading: Boolean) {
        if (loading) {
            // The label is blanked while the spinner shows so the two do not overlap. On
            // loading=false, the text is restored as the update label in update mode and the
            // generate label otherwise.
            binding.llInvoiceGenerateInvoice.text = ""
            binding.pbGenerateInvoiceButton.visible()
        } else {
            binding.llInvoiceGenerateInvoice.text =
                if (makeInvoiceViewModel.isForUpdate) getString(R.string.make_invoice_update_invoice_button) else getString(
                    R.string.make_invoice_generate_invoice_button
                )
            binding.pbGenerateInvoiceButton.gone()
        }
    }

    /**
     * The checks run in order: customer, state code, products, header image. The first failure
     * shows its own message and returns false, so later checks are not reached.
     */
    private fun validate(): Boolean {
        // A customer whose id is 0L counts as missing, the same as null.
        if (makeInvoiceViewModel.selectedCustomer == null || makeInvoiceViewModel.selectedCustomer?.id == 0L) {
            showErrorMessage(
                binding.rootView, "Please add customer", null, onTop = true, marginTop = 75f
            )
            return false
        } else {
            when {
                GSTUtils.isCustomerStateCodeRequired(makeInvoiceViewModel.selectedCustomer) -> {
                    // The customer is non-null here because the first branch already returned for
                    // null.
                    showCustomerStateValidationForIndia(customer = makeInvoiceViewModel.selectedCustomer!!)
                    return false
                }

                makeInvoiceViewModel.selectedProductList.isEmpty() -> {
                    showErrorMessage(
                        binding.rootView,
                        "Please add product",
                        null,
                        onTop = true,
                        marginTop = 75f
                    )
                    return false
                }

                // The dialog is shown only while the activity is neither finishing nor destroyed,
                // and any exception is printed. In every case this branch returns false, so
                // generation stays blocked while the warning applies. The dialog's action opens
                // the header/footer settings screen.
                HeaderFooterUtils.shouldShowHeaderImageRequiredWarning() -> {
                    try {
                        if (!isFinishing && !isDestroyed) {
                            HeaderFooterUtils.showHeaderImageRequiredAlertDialog(this, "invoice") { dialog, _ ->
                                startActivity(HeaderFooterSettingsActivity.getStartIntent(this))
                                dialog.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return false
                }

                else -> return true
            }
        }
    }
}
