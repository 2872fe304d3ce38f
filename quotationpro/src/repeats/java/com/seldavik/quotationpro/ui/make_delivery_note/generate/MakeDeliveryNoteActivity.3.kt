/*
 * Builds the screen for making a delivery note: it shows an optional banner ad, binds the view
 * model to the layout, and reacts to the view model's LiveData for business settings, save
 * results, products and terms. When settings load, screen setup continues in handleOnCreate; when
 * a save succeeds, the note's detail screen is opened and this activity finishes. Product and term
 * lists from the view model are merged with the items and terms of an existing invoice
 * (updateInvoiceProductList, existingTermsJsonString, existingTermIdsCsv), so those fields must be
 * filled before the lists arrive. Product restoring refills the view model's selected product
 * list, which the adapter and the amount and discount views then read.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.extension.dp2px
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection lets the view model and sessionManager used below be supplied without manual
 * construction.
 */
@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    BaseActivity<ActivityMakeDeliveryNoteBinding>() {

    /**
     * Stays null until it is created elsewhere, so list refreshes before that are skipped by the
     * safe calls.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Read in the save-success path, so it must be assigned before a save completes, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var from: String
    /**
     * Together with existingTermIdsCsv, passed unchanged to
     * DocumentGenerationUtil.populateSelectedTerms to mark which terms are already chosen.
     */
    private var existingTermsJsonString: String? = null
    private var existingTermIdsCsv: String? = null
    /**
     * Items of an existing invoice to restore into the selection; while null, handleProductList
     * restores nothing.
     */
    private var updateInvoiceProductList: List<InvoiceDetail.InvoiceItems>? = null

    /**
     * handleProductList reads the view model's invoiceType, and only UPDATE_INVOICE changes its
     * behaviour there, by keeping item ids.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_INVOCIE_TO_DEVELIRY_NOTE
    }

    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                AdsUtils.getBannerAdsUnitId(this, this::class.java.simpleName),
                sessionManager
            )
            // Adds 9dp of top padding to the invoice date row, but only when a banner is shown.
            binding.llInvoiceDate.setPadding(0, 9f.dp2px, 0, 0)
        }
    }

    /**
     * Setup [ViewModel] stuff
     */
    private fun setupViewModel() {
        binding.viewModel = makeDeliveryNoteViewModel
        // Without a lifecycle owner, data binding would not observe the view model's LiveData, so
        // bound views would not update.
        binding.lifecycleOwner = this
    }

    private fun subscribeAppSettingsObserver() {
        makeDeliveryNoteViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                // Screen setup waits for business settings, so handleOnCreate runs only after a
                // successful load.
                Status.SUCCESS -> handleOnCreate()

                Status.ERROR -> {
                    showErrorMessage(binding.rootView, it.message, it.error, retry = true, bottomMargin = 66f)
                }

                else -> {}
            }
        }
    }

    private fun subscribeObservers() {
        makeDeliveryNoteViewModel.createUpdateInvoiceResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)
                    it.data?.let { response ->
                        val invoice = response.data?.invoice
                        // Opens the detail screen of the saved note, built from the invoice in the
                        // response.
                        startActivity(
                            if (invoice != null) {
                                DeliveryNoteDetailActivity.getStartIntent(
                                    this,
                                    invoice.id,
                                    invoice.pdfFileName,
                                    invoice.toInvoiceEntity(),
                                    true
                                )
                            } else null
                        )

                        // When opened from the delivery note list, this broadcast asks that list
                        // to finish, and this screen finishes too.
                        if (from == "delivery_note_list") {
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(
                                    Intent("finish_invoice_list_activity_event")
                                )
                        }

                        finish()
                    }
                }

                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)

                    when (it.error?.statusCode) {
                        // HTTP 402 means the free usage limit has been reached, so the limit sheet
                        // is shown instead of a retryable error.
                        402 -> {
                            showFreeUsageLimitReachedSheet()
                        }

                        else -> {
                            showErrorMessage(
                                binding.rootView,
                                it.message,
                                it.error,
                                retry = true,
                                bottomMargin = 66f
                            )
                        }
                    }
                }

                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }
            }
        }

        makeDeliveryNoteViewModel.productList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { response ->
                        handleProductList(response)
                    }
                }

                Status.ERROR -> {
                    // An error can still carry data, which is applied before the error message is
                    // shown, so the list is not left empty.
                    resource.data?.let { response ->
                        handleProductList(response)
                    }

                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        retry = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {
                }
            }
        }

        makeDeliveryNoteViewModel.termsList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        handleTermList(data)
                    }
                }

                Status.ERROR -> {
                    // As with products, any terms in a failed result are still applied before the
                    // error is shown.
                    it.data?.let { data ->
                        handleTermList(data)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        retry = true,
                        bottomMargin = 66f
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Rebuilds [MakeDeliveryNoteViewModel.selectedProductList] from the invoice items matched against [data]
     *
     * and refreshes the selected product list and amounts when there are invoice items to restore
     */
    private fun handleProductList(
        data: List<ProductWithCategory>
    ) {
        // The clear runs before the null check, so each new emission starts from an empty
        // selection instead of appending duplicates.
        makeDeliveryNoteViewModel.selectedProductList.clear()
        updateInvoiceProductList?.let { invoiceItems ->
            invoiceItems.forEach { invoiceItem ->
                val newProductWithCategory =
                    data.find { it.product?.id == invoiceItem.productId }

                // Invoice items whose productId matches no product in data are dropped from the
                // restored selection.
                newProductWithCategory?.let {

                    // Name comes from the current catalog product, while price and description
                    // keep the invoice item's values.
                    val des = ProductEntity(
                        id = invoiceItem.productId ?: 0,
                        name = it.product?.name,
                        price = invoiceItem.price,
                        description = invoiceItem.description
                    )
                    des.quantity = invoiceItem.quantity
                    des.category = newProductWithCategory.category
                    des.additionalFields = invoiceItem.additionalFields
                    // Only in update mode does the entry keep the invoice item's id; other types
                    // leave it at its default, so a duplicate or conversion is not tied to the old
                    // items.
                    if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                        des.itemId = invoiceItem.id
                    }

                    if (DeliveryNoteUtils.isPerItemDiscountApplied()) {
                        // Any stored type other than FLAT_AMOUNT is treated as PERCENTAGE, so an
                        // unknown type becomes a percentage discount.
                        des.discountType =
                            if (invoiceItem.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type)
                                MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            else MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type

                        // If discount type is PERCENTAGE, calculate the discount amount
                        if (des.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            des.discountPercentage = invoiceItem.discountPercentage
                            // For a percentage discount, the amount is recomputed from the item's
                            // subtotal rather than copied, so it matches the current price and
                            // quantity.
                            des.discountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                                des.discountType,
                                DeliveryNoteUtils.calculateSubTotal(
                                    des.price,
                                    des.quantity
                                ),
                                des.discountPercentage ?: 0f,
                                des.discountAmount ?: 0.0
                            )
                        } else if (des.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                            // A flat discount keeps the stored amount, and its percentage is
                            // zeroed.
                            des.discountPercentage = 0f
                            des.discountAmount = invoiceItem.discountAmount
                        }
                    } else {
                        // With per-item discount off, every restored item gets a zero percentage
                        // discount, whatever the invoice stored.
                        des.discountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        des.discountPercentage = 0f
                        des.discountAmount = 0.0
                    }
                    //  Initialize tax percentage to 0 if tax is not applied
                    des.taxPercentage = if (DeliveryNoteUtils.isPerItemTaxApplied()) {
                        // Tax comes from the current catalog product, not the invoice item; with
                        // per-item tax off it is 0f even if the product has a rate.
                        newProductWithCategory.product?.taxPercentage
                    } else {
                        0f
                    }
                    makeDeliveryNoteViewModel.selectedProductList.add(des)
                }
            }
            // The adapter, totals and discount views are refreshed only when there were invoice
            // items to restore.
            selectedProductListAdapter?.updateList(makeDeliveryNoteViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    /**
     * Fills [MakeDeliveryNoteViewModel.selectedTermList] from [data] and the existing terms,
     *
     * then refreshes the selected terms list
     */
    private fun handleTermList(data: List<TermsEntity>) {
        // Selection is delegated to DocumentGenerationUtil; its callback refreshes the adapter and
        // decides whether the reorder terms button is shown.
        DocumentGenerationUtil.populateSelectedTerms(
            terms = data,
            existingTermsJsonString = existingTermsJsonString,
            existingTermIdsCsv = existingTermIdsCsv,
            selectedTermList = makeDeliveryNoteViewModel.selectedTermList,
            onComplete = { updatedSelectedTerms ->
                selectedTermAdapter?.updateList(updatedSelectedTerms)
                updateReorderTermsButtonVisibility()
            }
        )
    }

}
