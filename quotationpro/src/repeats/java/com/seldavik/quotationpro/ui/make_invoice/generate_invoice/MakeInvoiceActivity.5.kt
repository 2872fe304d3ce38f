/*
 * Builds the product, terms and paid-info parts of an invoice screen and takes in results from the
 * customer, product, terms and paid-info screens it opens. One launcher serves all of these
 * screens, and its callback routes each result by an integer extra named REQUEST_CODE. The
 * selected products, terms, paid info and currency locale are kept on makeInvoiceViewModel. Each
 * change is written there first, then the same list is handed to its adapter, and product changes
 * are followed by showAmountDue and handleDiscountUI. resultLauncher is lateinit, so
 * registerLauncher must run before any listener or alert here launches a screen.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hilt generates the base class, which supplies binding, makeInvoiceViewModel and sessionManager
 * used throughout.
 */
@AndroidEntryPoint
class MakeInvoiceActivity : Hilt_MakeInvoiceActivity<ActivityMakeInvoiceBinding>() {
    /**
     * Shared by every screen opened from this activity, including the tax alert and product taps;
     * reading it before registerLauncher assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays null until setupRecyclerView runs; the safe calls on it mean a result arriving earlier
     * updates the view model but not the list.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    /**
     * Shows the tax-number alert; the customer argument is what the update screen receives, while
     * ownership is checked against the view model's selectedCustomer.
     */
    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        val alertMessage =
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message))
        val errorMessage =
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_error_modify_customer_permission_denied))
        val shouldDisplayOtherCustomers = AppUtils.isSalesperson()
        val canModify = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
        val currentUserId = sessionManager.sessionState.value?.data?.userId
        val customerOwner = makeInvoiceViewModel.selectedCustomer?.addedBy?.toLong()
        // Both sides are nullable, so one missing id counts as denied and two missing ids count as
        // allowed; for example user 5 against an owner of 7 gives true.
        val isUserPermissionDenied = currentUserId != customerOwner
        // The permission error is appended only when all three flags are true; in every other case
        // the plain alert text is shown alone.
        val message =
            if (shouldDisplayOtherCustomers && canModify && isUserPermissionDenied) {
                "$alertMessage\n\n$errorMessage"
            } else {
                alertMessage
            }

        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = message, isCancelable = true,
            confirmButtonText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            confirmButtonListener = { dialog, _ ->
                if (shouldDisplayOtherCustomers && canModify && isUserPermissionDenied) {
                    // The user may not modify this customer, so the alert only informs
                } else {
                    // Opens the customer list in update mode through the shared launcher, so the
                    // edited customer returns through registerLauncher's callback.
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this,
                        CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                        customer = customer,
                    )
                    // dismiss is called only on this path; in the denied case the button handler
                    // does nothing itself.
                    dialog.dismiss()
                }
            },
        )
    }

    private fun setupRecyclerView() {
        // Starts empty and uses the current locale; rows appear only through later updateList
        // calls, and handleSelectedCurrencyLanguageInfoUI swaps the locale.
        selectedProductListAdapter = SelectedProductListAdapter(
            selectedProductList = arrayListOf(),
            newLocale = makeInvoiceViewModel.selectedCurrencyLocale,
            listener = object : SelectedProductListAdapter.SelectedProductListener {
                override fun onItemClick(product: ProductEntity) {
                    // The index sent here is what the update path in the result callback reads
                    // back to replace the product in place; an index of -1 is ignored there.
                    AddInvoiceProductActivity.showScreen(
                        launcher = resultLauncher,
                        context = this@MakeInvoiceActivity,
                        isUpdateProduct = true,
                        currentProduct = product,
                        currentIndex = getProductPosition(
                            makeInvoiceViewModel.selectedProductList,
                            product,
                        ),
                        companyDetails = null,
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {
                }

                override fun onDeleteItemClick(product: ProductEntity) {
                    if (makeInvoiceViewModel.selectedProductList.isNotEmpty()) {
                        val position =
                            getProductPosition(makeInvoiceViewModel.selectedProductList, product)
                        // -1 means the product was not found, so nothing is removed and the totals
                        // are not refreshed.
                        if (position != -1) {
                            // Removes by position, so only the first match is deleted when equal
                            // products appear more than once.
                            makeInvoiceViewModel.selectedProductList.removeAt(position)
                            selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)
                            // Totals and the discount view are refreshed after each removal so
                            // they follow the shortened list.
                            showAmountDue()
                            handleDiscountUI()
                        }
                    }
                }
            })
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        // Of the adapter's callbacks, only onDeleteClick has an effect.
        selectedTermAdapter =
            TermsListAdapter(
                this, ArrayList(), false, true,
                object : TermsListAdapter.TermsListener {
                    override fun onItemClick(term: TermsEntity) {
                    }

                    override fun onUpdateClick(term: TermsEntity) {
                    }

                    override fun onDeleteClick(term: TermsEntity) {
                        // The contains check means an absent term causes no list change or adapter
                        // refresh, though the reorder button visibility is still updated below.
                        if (makeInvoiceViewModel.selectedTermList.isNotEmpty() &&
                            makeInvoiceViewModel.selectedTermList.contains(term)
                        ) {
                            makeInvoiceViewModel.selectedTermList.remove(term)
                            selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
                        }
                        updateReorderTermsButtonVisibility()
                    }
                })
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val requestType = result?.data?.extras?.getInt(
                    "REQUEST_CODE"
                )
                // A result without REQUEST_CODE is dropped whatever its result code, so every
                // screen opened through this launcher must put that extra in its returned intent.
                if (requestType == null) {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                    return@registerForActivityResult
                }
                if (result?.data != null && result.resultCode == Activity.RESULT_OK) {
                    when (requestType) {
                        101 -> {
                            val customer: CustomerEntity? = result.data?.let {
                                // On API 33 and above the typed getSerializableExtra is used;
                                // older versions use the untyped call with a safe cast, so a value
                                // of another type becomes null.
                                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_CUSTOMER",
                                    CustomerEntity::class.java
                                ) else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                            }
                            if (customer != null) {
                                handleCustomerInfoUI(customer)
                            }
                        }

                        102 -> {
                            val selectedProduct = result.data?.let {
                                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                    ProductEntity::class.java
                                ) else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                            }
                            // The index is read as a boxed Integer through javaObjectType, because
                            // the typed API needs a class and Int::class.java would name the
                            // primitive type.
                            val index = result.data?.let {
                                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX",
                                    Int::class.javaObjectType
                                ) else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                            }
                            if (selectedProduct != null) {
                                val isForUpdate =
                                    result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false)
                                // An update needs a non-null index that is not -1, a non-empty
                                // list and an index from 0 to size-1. For example, index 3 in a
                                // list of size 3 is skipped, and the returned product is
                                // discarded.
                                if (isForUpdate == true) {
                                    if (index != null) {
                                        if (index != -1 && makeInvoiceViewModel.selectedProductList.isNotEmpty()) {
                                            if (index >= 0 && index < makeInvoiceViewModel.selectedProductList.size) {
                                                makeInvoiceViewModel.selectedProductList[index] =
                                                    selectedProduct
                                                selectedProductListAdapter?.updateList(
                                                    makeInvoiceViewModel.selectedProductList
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // A product that is not an update is appended to the end of
                                    // the list.
                                    makeInvoiceViewModel.selectedProductList.add(
                                        selectedProduct
                                    )
                                    selectedProductListAdapter?.updateList(
                                        makeInvoiceViewModel.selectedProductList
                                    )
                                }
                                // Runs after both adds and updates, including updates that were
                                // skipped because the index was out of range.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        103 -> {
                            // The current list is emptied before the extra is read. A result
                            // without a terms list therefore leaves no terms selected; when one is
                            // present it replaces the list object outright.
                            makeInvoiceViewModel.selectedTermList.clear()
                            result.data?.let {
                                val selectedTermList = if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_TERMS",
                                    ArrayList::class.java
                                ) else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                                if (selectedTermList != null) {
                                    makeInvoiceViewModel.selectedTermList = (selectedTermList as? ArrayList<TermsEntity>)
                                        ?: arrayListOf()
                                    selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
                                }
                            }
                            updateReorderTermsButtonVisibility()
                        }

                        106 -> {
                            // The returned list, null included, replaces any earlier paid info,
                            // and handlePaidInfoUI then draws from that value.
                            val paidInfoList: ArrayList<TermsEntity>? = result.data?.let {
                                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                    ArrayList::class.java
                                ) as ArrayList<TermsEntity>? else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<TermsEntity>
                            }
                            makeInvoiceViewModel.paidInfoList = paidInfoList
                            handlePaidInfoUI()
                        }
                    }
                } else {
                    // Reached for a cancelled result or a missing data intent once a REQUEST_CODE
                    // was found.
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                }
            }
    }

    /**
     * The locale comes from the selected currency's code, parsed as a language tag; with no
     * currency selected it falls back to CurrencyUtils.appLocale. It is pushed to the product
     * adapter, and showAmountDue runs afterwards.
     */
    internal fun handleSelectedCurrencyLanguageInfoUI() {
        makeInvoiceViewModel.selectedCurrencyLocale =
            if (makeInvoiceViewModel.selectedCurrency != null) {
                Locale.forLanguageTag(makeInvoiceViewModel.selectedCurrency!!.code)
            } else {
                CurrencyUtils.appLocale
            }
        // The currency and language card is shown only when both are chosen; otherwise the whole
        // container is hidden.
        if (makeInvoiceViewModel.selectedCurrency != null && makeInvoiceViewModel.selectedLanguage != null) {
            if (makeInvoiceViewModel.selectedCurrency != null) {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                    makeInvoiceViewModel.selectedCurrency?.label
            } else {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.gone()
            }
            if (makeInvoiceViewModel.selectedLanguage != null) {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                    makeInvoiceViewModel.selectedLanguage?.label
            } else {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.gone()
            }
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        }
        selectedProductListAdapter?.updateLocale(makeInvoiceViewModel.selectedCurrencyLocale)
        showAmountDue()
        // The other-charges card is only shown from here, never hidden; an amount of 0 leaves it
        // as it was.
        if (makeInvoiceViewModel.otherChargesAmount > 0) {
            showOtherChargesCard()
        }
    }

}
