/*
 * Part of the screen that builds a proforma invoice. It watches view-model results for business
 * settings, saving, the product catalog and the terms list, and pushes each result into the
 * adapters and the amount UI. Business settings must load first, because their success is what
 * triggers the rest of setup through handleOnCreate. A successful save opens the detail screen,
 * can tell the list screen to close, and then finishes this one. When invoice items are held from
 * an earlier document, every product-list result rebuilds the selection from them, matched against
 * the catalog by product id.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeProformaInvoiceActivity : Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>() {

    /**
     * Earlier term choices, kept as comma-separated ids and as JSON, passed unchanged to
     * DocumentGenerationUtil.populateSelectedTerms whenever a terms result arrives.
     */
    private var existingTermIdsCsv: String? = null
    private var existingTermsJsonString: String? = null
    /**
     * Must be assigned before a save succeeds, because the success branch reads it and a lateinit
     * read before assignment throws.
     */
    private lateinit var from: String
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Stored line items of the source document; only when this is non-null does handleProductList
     * rebuild the selection.
     */
    private var updateInvoiceProductList: List<ProformaInvoiceDetail.ProformaInvoiceItems>? = null

    /**
     * Only UPDATE_PROFORMA_INVOICE is tested here, to decide whether a rebuilt line keeps its
     * stored item id.
     */
    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE,
        UPDATE_PROFORMA_INVOICE,
        DUPLICATE_PROFORMA_INVOICE,
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT
    }

    /**
     * When a banner is shown, the invoice-date row gets 9dp of top padding; otherwise its padding
     * is left unchanged.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(this, MakeProformaInvoiceActivity::class.java.simpleName)
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView, adUnitId, sessionManager)
            binding.llInvoiceDate.setPadding(0, 9f.dp2px, 0, 0)
        }
    }

    /**
     * The lifecycle owner lets data-bound LiveData in the layout refresh while this activity is
     * active.
     */
    private fun setupViewModel() {
        binding.viewModel = makeProformaInvoiceViewModel
        binding.lifecycleOwner = this
    }

    /**
     * Setup is deferred: handleOnCreate runs on each SUCCESS emission, so nothing it sets up
     * exists before settings load.
     */
    private fun subscribeAppSettingsObserver() {
        makeProformaInvoiceViewModel.businessSettingsResult.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    handleOnCreate()
                }

                Status.ERROR -> {
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        hasBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                null -> {}
            }
        }
    }

    private fun subscribeObservers() {
        // The generate button shows its loader while a create or update request is in flight and
        // hides it on either outcome.
        makeProformaInvoiceViewModel.createUpdateInvoiceResult.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }

                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)
                    response.data?.let {
                        // An intent is built only when the response carries a proforma invoice;
                        // without one no detail screen opens, but this screen still finishes.
                        val startIntent = it.data?.proformaInvoice?.let { proformaInvoice ->
                            ProformaInvoiceDetailActivity.getStartIntent(
                                this,
                                proformaInvoice.id,
                                proformaInvoice.pdfFileName,
                                proformaInvoice.toInvoiceEntity(),
                                showInterstitialAd = true
                            )
                        }
                        if (startIntent != null) {
                            startActivity(startIntent)
                        }
                        // The broadcast is sent only when this screen was opened from the proforma
                        // invoice list, as a signal to that screen to finish.
                        if (from == "proforma_invoice_list") {
                            (LocalBroadcastManager.getInstance(this)).sendBroadcast(Intent("finish_proforma_invoice_list_activity_event"))
                        }
                        // This sits inside the let on response.data, so a success with null data
                        // hides the loader and leaves the screen open.
                        finish()
                    }
                }

                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    // A 402 status shows the free-usage-limit sheet and returns early, so the
                    // generic error message is skipped.
                    if (response.error?.statusCode == 402) {
                        showFreeUsageLimitReachedSheet()
                        return@observe
                    }
                    showErrorMessage(
                        binding.rootView,
                        response.message,
                        response.error,
                        hasBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                null -> {}
            }
        }

        makeProformaInvoiceViewModel.productList.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    it.data?.let {
                        handleProductList(it)
                    }

                }

                // On error, any data delivered with the failure is still applied before the
                // message is shown.
                Status.ERROR -> {
                    it.data?.let {
                        handleProductList(it)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        hasBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                null -> {}
            }
        }

        makeProformaInvoiceViewModel.termsList.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    it.data?.let { list -> handleTermList(list) }
                }

                Status.ERROR -> {
                    // As with products, terms that come with an error are applied before the error
                    // is reported.
                    it.data?.let { list -> handleTermList(list) }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        hasBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                null -> {}
            }
        }

    }

    /**
     * Each stored item is matched to a catalog entry by productId, and items with no match are
     * dropped. The line keeps the invoice's own price, description, quantity and extra fields, and
     * takes only its name and category from the catalog. A null productId becomes 0.
     */
    private fun handleProductList(list: List<ProductWithCategory>) {
        makeProformaInvoiceViewModel.selectedProductList.clear()
        if (updateInvoiceProductList != null) {
            updateInvoiceProductList?.forEach { productData ->
                val product = list.find { productData.productId == it.product?.id }
                product?.let {
                    val productEntity = ProductEntity(
                        productId = productData.productId ?: 0,
                        productName = product.product?.name,
                        price = productData.price, // Use the price stored in the invoice item
                        description = productData.description // Use the description from the invoice item
                    ).apply {
                        // Quantity must be set before the percentage branch below, because the
                        // discount is computed from this entity's subtotal.
                        this.quantity = productData.quantity
                        this.category = it.category
                        this.additionalFields = productData.additionalFields

                        // The second quantity is restored only while the app setting for it is
                        // enabled; otherwise it stays at its default.
                        if (AppSettingsUtils.isQty2Enabled())
                            this.quantity2 = productData.qty2

                        // Only in update mode is the stored item id carried over. Every other mode
                        // leaves itemId at its default.
                        if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE)
                            this.itemId = productData.id

                        // Restore per-item discount data
                        if (ProformaInvoiceUtils.isPerItemDiscountApplied()) {
                            // Any stored type other than flat amount, including null or an unknown
                            // value, is treated as a percentage.
                            discountType = if (productData.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            } else {
                                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                            }

                            // For a percentage, the amount is recomputed from the current subtotal
                            // rather than read from the stored item. A null percentage is passed
                            // as 0.
                            if (discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                                discountPercentage = productData.discountPercentage
                                // Calculate discount amount from percentage
                                val subTotal = ProformaInvoiceUtils.calculateSubTotal(this)
                                this.discountAmount = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                                    discountType,
                                    subTotal,
                                    discountPercentage ?: 0f,
                                    discountAmount ?: 0.0
                                )
                            } else if (discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                // A flat discount zeroes the percentage and keeps the stored
                                // amount.
                                discountPercentage = 0f
                                discountAmount = productData.discountAmount
                            }
                        } else {
                            // With per-item discount turned off, every line is reset to a zero
                            // percentage discount.
                            discountType = MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                            discountPercentage = 0f
                            discountAmount = 0.0
                        }

                        // Restore per-item tax data
                        if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
                            // Tax comes from the catalog product's current rate, not from the
                            // stored invoice item.
                            taxPercentage = it.product?.taxPercentage
                        } else {
                            taxPercentage = 0f
                        }
                    }
                    makeProformaInvoiceViewModel.selectedProductList.add(productEntity)
                }

            }
            // Once all lines are rebuilt, the list, amount due and discount UI are refreshed
            // together, so totals reflect the restored discounts.
            selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    /**
     * DocumentGenerationUtil.populateSelectedTerms merges the loaded terms with the earlier
     * choices into selectedTermList and hands the result to the callback.
     */
    private fun handleTermList(list: List<TermsEntity>) {
        DocumentGenerationUtil.populateSelectedTerms(
            list = list,
            existingTermsJsonString = existingTermsJsonString,
            existingTermIdsCsv = existingTermIdsCsv,
            selectedTermList = makeProformaInvoiceViewModel.selectedTermList
        ) { updatedTerms ->
            selectedTermAdapter?.updateList(updatedTerms)
            // The number of selected terms can change here, so the visibility of the reorder
            // button is recomputed after each update.
            updateReorderTermsButtonVisibility()
        }
    }

}
