package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.getDp2px
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {

    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_PROFORMA_INVOICE_TO_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT
    }

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Must be set before a SUCCESS result arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var from: String

    // Variables used for update Invoice.
    private var updateInvoiceProductList: List<InvoiceDetail.InvoiceItems>? = null
    /**
     * The stored terms JSON and term-id CSV are used to restore the selected terms once the terms
     * list loads.
     */
    private var existingTermsJsonString: String? = null
    private var existingTermIdsCsv: String? = null

    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(this, javaClass.simpleName)
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                adUnitId,
                sessionManager
            )
            // Top padding is added only when a banner ad is shown.
            binding.llInvoiceDate.setPadding(0, getDp2px(9f), 0, 0)
        }
    }

    private fun setupViewModel() {
        binding.viewModel = makeInvoiceViewModel
        binding.lifecycleOwner = this
    }

    /**
     * This function will handle BusinessSettings Result.
     * if it is success call the handleOnCreate(). Otherwise, show the error message.
     */
    private fun subscribeAppSettingsObserver() {
        makeInvoiceViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Screen setup waits for business settings to load successfully.
                    handleOnCreate()
                }

                Status.ERROR -> {
                    showErrorMessage(binding.rootView, it.message, it.error, onTapToRetry = true, bottomMargin = 66f)
                }

                else -> {}
            }
        }
    }

    /**
     * This function is used to subscribe to the observer of the function and manage data accordingly.
     */
    private fun subscribeObservers() {
        makeInvoiceViewModel.createUpdateInvoiceResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }

                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)
                    it.data?.let { response ->
                        val intent = response.data?.invoice?.let { invoice ->
                            InvoiceDetailActivity.getStartIntent(
                                this,
                                invoice.id,
                                invoice.pdfFileName,
                                invoice.toInvoiceEntity(), // Pass the converted entity object here.
                                isNewRecord = true
                            )
                        }
                        intent?.let { startIntent -> startActivity(startIntent) }
                        // When opened from the invoice list, that screen is told to close, so the
                        // detail screen replaces both.
                        if (from == "invoice_list") {
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_invoice_list_activity_event"))
                        }
                        // Runs even when the response has no invoice and no detail screen was
                        // started.
                        finish()
                    }
                }

                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    // Status code 402 shows the free usage limit sheet instead of a retryable
                    // error.
                    if (it.error?.statusCode == 402) {
                        showFreeUsageLimitReachedSheet()
                    } else {
                        showErrorMessage(
                            binding.rootView,
                            it.message,
                            it.error,
                            onTapToRetry = true,
                            bottomMargin = 66f
                        )
                    }
                }

                else -> {}
            }
        }

        // In this essentially we can get the product list in products table.
        makeInvoiceViewModel.productList.observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        handleProductList(data)
                    }
                }
                Status.ERROR -> {
                    // Cached data that comes with an error is still shown before the error
                    // message.
                    it.data?.let { data ->
                        handleProductList(data)
                    }
                    showErrorMessage(message = it.message, error = it.error, onTapToRetry = true, bottomMargin = 66f)
                }
                else -> {}
            }
        }

        makeInvoiceViewModel.termsList.observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        handleTermList(data)
                    }
                }
                Status.ERROR -> {
                    it.data?.let { data ->
                        handleTermList(data)
                    }
                    showErrorMessage(message = it.message, error = it.error, onTapToRetry = true, bottomMargin = 66f)
                }
                else -> {}
            }
        }
    }

    /**
     * Handles the provided list of products, matches it against the update invoice product list
     * if available, processes the data, updates the view model, and applies additional logic to
     * calculate discounts and taxes for per-item scenarios.
     *
     * @param list The list of [ProductWithCategory] objects to process and handle.
     */
    private fun handleProductList(list: List<ProductWithCategory>) {
        // Cleared on every emission so the selection is rebuilt, not appended to, when the product
        // list arrives more than once (for example once with ERROR and cached data, then with
        // SUCCESS). When updateInvoiceProductList is null the current selection is left as it is.
        if (updateInvoiceProductList != null) {
            makeInvoiceViewModel.selectedProductList.clear()
        }

        // An invoice item whose productId matches no product in the list is skipped and never
        // added to the selection.
        updateInvoiceProductList?.let { products ->
            products.forEach { invoiceItem ->
                list.find { productWithCategory ->
                    productWithCategory.product?.id == invoiceItem.productId
                }?.let { productWithCategory ->
                    makeInvoiceViewModel.selectedProductList.add(
                        ProductEntity(
                            id = invoiceItem.productId ?: 0L,
                            name = productWithCategory.product?.name,
                            price = invoiceItem.price,
                            description = invoiceItem.description,
                        ).apply {
                            // Quantity and price must be set before the discount step below,
                            // because calculateSubTotal reads them from this entity.
                            quantity = invoiceItem.quantity
                            category = productWithCategory.category
                            additionalFields = invoiceItem.additionalFields
                            if (AppSettingsUtils.isQty2Enabled()) {
                                quantity2 = invoiceItem.qty2
                            }
                            // The existing item id is kept only when updating; in the duplicate
                            // and convert flows the items carry no item id.
                            if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                                itemId = invoiceItem.id
                            }
                            if (InvoiceUtils.isPerItemDiscountApplied()) {
                                // Any stored discount type other than flat amount is treated as a
                                // percentage.
                                discountType =
                                    if (invoiceItem.discountType == MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                                    } else {
                                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                                    }
                                if (discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                                    discountPercentage = invoiceItem.discountPercentage
                                    // For a percentage discount the amount is recomputed from the
                                    // current subtotal instead of taken from the stored invoice
                                    // item.
                                    discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                                        discountType,
                                        subTotal = InvoiceUtils.calculateSubTotal(this),
                                        discountPercentage = discountPercentage ?: 0f,
                                        discountAmount = discountAmount ?: 0.0
                                    )
                                } else if (discountType == MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                    // A flat discount keeps the stored amount and zeroes the
                                    // percentage, so only one of the two values applies.
                                    discountPercentage = 0f
                                    discountAmount = invoiceItem.discountAmount
                                }
                            } else {
                                // With per-item discount off, every item is reset to a zero
                                // percentage discount.
                                discountType =
                                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                                discountPercentage = 0f
                                discountAmount = 0.0
                            }
                            if (InvoiceUtils.isPerItemTaxApplied()) {
                                // The tax rate comes from the current product record, not from the
                                // stored invoice item.
                                taxPercentage = productWithCategory.product?.taxPercentage
                            } else {
                                taxPercentage = 0f
                            }
                        })
                }
            }
            // The adapter, amount due and discount UI are refreshed only after the whole list is
            // rebuilt.
            selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI() // Check if discount needs to be displayed or not according to the result.
        }
    }

    /**
     * Handles the population of selected terms based on the provided list of terms, existing JSON, and CSV strings.
     *
     * @param list The list of all available TermsEntity objects.
     */
    private fun handleTermList(list: List<TermsEntity>) {
        val inputJson = existingTermsJsonString
        val inputCsv = existingTermIdsCsv

        // Use the utility function to populate the list, passing the adapter update as the callback
        DocumentGenerationUtil.populateSelectedTerms(
            allTerms = list,
            existingMentionsJson = inputJson,
            existingTermIdsCsv = inputCsv,
            targetSelectedTermsList = makeInvoiceViewModel.selectedTermList
        ) { finalSelectedTerms ->
            // This block is the callback executed after the list is populated.
            selectedTermAdapter?.updateList(finalSelectedTerms)
            updateReorderTermsButtonVisibility()
        }
    }
}
