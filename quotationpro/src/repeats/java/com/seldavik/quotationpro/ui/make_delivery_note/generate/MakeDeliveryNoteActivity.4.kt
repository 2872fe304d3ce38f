/*
 * Wires the delivery-note screen's taps to the view model and to other screens, and guards note
 * generation. Every launched screen shares resultLauncher, each choice is stored on
 * makeDeliveryNoteViewModel, and edits that change totals call showAmountDue. Generation runs in
 * this order: validate, then on older Android a storage-permission request, then
 * handleGenerateInvoice. That last step checks adIsLoading, then the rewarded-ad rule, and finally
 * calls createUpdateInvoice. The adIsLoading flag is set only by showAdsLoader and blocks
 * generation while true.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeDeliveryNoteActivity : BaseActivity<ActivityMakeDeliveryNoteBinding>() {
    /**
     * Shared by every screen opened from this activity. Being lateinit, it must be assigned before
     * any listener below fires, or reading it throws.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Written only by showAdsLoader. While it is true, handleGenerateInvoice returns at once, so
     * repeated taps during an ad load do nothing.
     */
    private var adIsLoading: Boolean = false
    /**
     * Nullable, and showAdsLoader reaches it only through safe calls, so its loader changes do
     * nothing when no sheet or dialog exists.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    /**
     * Only its id is used, passed to createUpdateInvoice. When this is null, the id passed is null
     * too.
     */
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null

    private fun bindViewEvents() {
        binding.llInvoiceDate.setOnClickListener {
            showDateInformationSheet()
        }
        binding.llInvoiceGenerateInvoice.setOnClickListener {
            if (validate()) {
                // On API 30 and above no legacy storage permission is requested. Below that, the
                // follow-up after the READ/WRITE_EXTERNAL_STORAGE request is left to
                // PermissionSendListener, which gets the request and this activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGenerateInvoice()
                } else {
                    val req = permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build()
                    req.addListener(PermissionSendListener(req, this))
                    req.send()
                }
            }
        }

        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            val getCurrencyLanguageBottomSheet = CurrencyLanguagePickerBottomSheet
                .newInstance(makeDeliveryNoteViewModel.selectedLanguage, makeDeliveryNoteViewModel.selectedCurrency)
            getCurrencyLanguageBottomSheet.show(supportFragmentManager, "")
            // The picker is seeded with the current language and currency. Its listener is
            // attached right after show(), before the user can make any pick.
            getCurrencyLanguageBottomSheet.pickerListener(CurrencyLanguagePickerListener(this))
        }
        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            // Tapping the summary card reuses the row's handler rather than repeating its logic.
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        binding.llInvoiceAddCustomer.setOnClickListener {
            // In update mode the customer cannot be added from this row, so the tap is ignored.
            if (!makeDeliveryNoteViewModel.isForUpdate) {
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this,
                    CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_DELIVERY_NOTE,
                    null
                )

            }
        }
        binding.cardInvoiceCustomerDetail.container.setOnClickListener {
            val isSalesperson = AppUtils.isSalesperson()
            val canAccessOtherCustomers = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
            // Compares the session's userId with the customer's addedBy as a Long. A null on only
            // one side counts as a different user; for example, no session data against addedBy 5
            // gives true, while null on both sides gives false.
            val isAddedByOtherUser =
                (sessionManager.sessionState.value as Resource<AuthToken>?)?.data?.userId != makeDeliveryNoteViewModel.selectedCustomer?.addedBy?.toLong()
            // The tap is ignored only when all three hold. Any one false opens the customer screen
            // for editing.
            if (
                isSalesperson
                &&
                canAccessOtherCustomers
                && isAddedByOtherUser
            ) {
                return@setOnClickListener
            }
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                makeDeliveryNoteViewModel.selectedCustomer
            )
        }
        binding.cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
            // Clearing the customer makes validate fail with "Please add customer" until a new one
            // is picked.
            makeDeliveryNoteViewModel.selectedCustomer = null
            binding.cardInvoiceCustomerDetail.container.gone()
        }

        binding.llInvoiceAddProduct.setOnClickListener {
            val selectedProductList = makeDeliveryNoteViewModel.selectedProductList
            // Sends the ids already chosen and the last product's category. With an empty list,
            // the category is null.
            AddDeliveryNoteProductActivity.showScreen(
                resultLauncher,
                this,
                false,
                category = selectedProductList.lastOrNull()?.category,
                selectedProductIds = selectedProductList.map { it.id } as ArrayList<Long>
            )
        }

        binding.includeReorderProductButton.btnReorder.setOnClickListener {
            showReorderProductSheet()
        }

        binding.llInvoiceAddTerms.setOnClickListener {
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.MAKE_INVOICE,
                makeDeliveryNoteViewModel.selectedTermList
            )
        }

        binding.includeReorderTermsButton.btnReorder.setOnClickListener {
            showReorderTermsSheet()
        }

        binding.llInvoiceAddDiscount.setOnClickListener {
            showInvoiceDiscountSheet()
        }
        binding.cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
            // Resets both discount forms and the type to PERCENTAGE, then recomputes the amount
            // due before hiding the card, so the old discount is not left in the total.
            makeDeliveryNoteViewModel.totalDiscountInPer = 0f
            makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
            makeDeliveryNoteViewModel.selectedDiscountType = MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
            showAmountDue()
            handleDiscountUI()
            binding.cardInvoiceDiscount.rootView.gone()
        }
        binding.cardInvoiceDiscount.rootView.setOnClickListener {
            binding.llInvoiceAddDiscount.performClick()
        }

        binding.llInvoiceOtherCharges.setOnClickListener {
            showOtherChargeInfoSheet()
        }
        binding.cardInvoiceOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }
        binding.cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            hideOtherChargesCard()
        }
        // Tapping the row flips the checkbox and the view model flag together so they stay in
        // step. The checkbox's own handler below reads the state the CheckBox has already toggled.
        binding.llInvoiceRoundOffAmount.setOnClickListener {
            if (binding.cbRoundOffAmount.isChecked) {
                makeDeliveryNoteViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeDeliveryNoteViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }
        binding.cbRoundOffAmount.setOnClickListener {
            makeDeliveryNoteViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        binding.llAddPaidInfo.setOnClickListener {
            // The row and the summary card both open the paid-info screen with the current
            // paidInfoList.
            ManageInvoicePaidInfoActivity.showScreen(
                resultLauncher,
                this,
                makeDeliveryNoteViewModel.paidInfoList
            )
        }

        binding.cardPaidInfo.container.setOnClickListener {
            ManageInvoicePaidInfoActivity.showScreen(
                resultLauncher,
                this,
                makeDeliveryNoteViewModel.paidInfoList
            )
        }
    }

    internal fun handleGenerateInvoice() {
        if (adIsLoading) {
            return
        }

        // If a rewarded ad is required and verification has not been skipped, the limit sheet is
        // shown and nothing is created.
        if (
            AdsUtils.shouldDisplayRewardedAds("delivery-note")
            &&
            !makeDeliveryNoteViewModel.isSkipSubscriptionVerification
        ) {
            showFreeUsageLimitReachedSheet()
            return
        }

        // Once the free-usage count is above zero, the view model flag is set so later calls pass
        // the check above. For example, count 1 sets it to true, and the next tap goes straight to
        // createUpdateInvoice even if ads would be shown.
        if (AdsUtils.getTotalFreeUsageCount() > 0L) {
            makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
        }
        makeDeliveryNoteViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
    }

    /**
     * Keeps adIsLoading and the sheet's wait label and progress bar in step. Views are looked up
     * on the sheet's dialog each time rather than cached.
     */
    private fun showAdsLoader(show: Boolean) {
        if (show) {
            adIsLoading = true
            freeUsageLimitReachedSheet?.dialog?.apply {
                val labelWaitMoment = findViewById<View>(R.id.labelWaitMoment) as TextView
                val pbAdLoading = findViewById<View>(R.id.pbAdLoading) as ProgressBar
                labelWaitMoment.visible()
                pbAdLoading.visible()
            }
        } else {
            adIsLoading = false
            freeUsageLimitReachedSheet?.dialog?.apply {
                val labelWaitMoment = findViewById<View>(R.id.labelWaitMoment) as TextView
                val pbAdLoading = findViewById<View>(R.id.pbAdLoading) as ProgressBar
                labelWaitMoment.gone()
                pbAdLoading.gone()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showGenerateInvoiceButtonLoader(show: Boolean) {
        // The label is blanked while the spinner shows. Restoring it picks the update or generate
        // string from isForUpdate.
        if (show) {
            binding.llInvoiceGenerateInvoice.setText("")
            binding.pbGenerateInvoiceButton.visible()
        } else {
            binding.llInvoiceGenerateInvoice.setText(
                if (makeDeliveryNoteViewModel.isForUpdate)
                    getString(R.string.delivery_note_update_invoice_button)
                else
                    getString(R.string.delivery_note_generate_invoice_button)
            )
            binding.pbGenerateInvoiceButton.gone()
        }
    }

    /**
     * The customer is checked first, so at most one message appears per tap. A customer with id 0
     * counts as missing, the same as null.
     */
    private fun validate(): Boolean {
        if (makeDeliveryNoteViewModel.selectedCustomer == null || makeDeliveryNoteViewModel.selectedCustomer!!.id == 0L) {
            showErrorMessage(binding.rootView, "Please add customer", null, isAboveBottomView = true, bottomMargin = 75F)
            return false
        }
        if (makeDeliveryNoteViewModel.selectedProductList.isEmpty()) {
            showErrorMessage(binding.rootView, "Please add product", null, isAboveBottomView = true, bottomMargin = 75F)
            return false
        }
        return true
    }

    /**
     * Shows a translated alert with a cancel option. Its positive button reopens the customer list
     * in update mode for this customer, so the result returns through resultLauncher, and then
     * dismisses the dialog.
     */
    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        this@MakeDeliveryNoteActivity.showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message)),
            isCancelVisible = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            listener = { dialogInterface, _ ->
                CustomerListActivity.showScreen(
                    this@MakeDeliveryNoteActivity.resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customer
                )
                dialogInterface.dismiss()
            }
        )
    }
}
