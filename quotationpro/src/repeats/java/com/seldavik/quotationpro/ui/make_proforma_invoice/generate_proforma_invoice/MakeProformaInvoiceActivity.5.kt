/*
 * Builds the proforma invoice's product list, term list and currency or language display, and
 * takes in what child screens send back. setupRecyclerView creates both adapters with empty lists;
 * after that, the view model's selectedProductList and selectedTermList hold the data and each
 * adapter is refreshed from them after every change. One launcher, created in registerLauncher,
 * starts the customer, product and terms screens. Its callback picks a branch by the REQUEST_CODE
 * extra in the returned intent. Each product change is followed by showAmountDue and then
 * handleDiscountUI, so totals follow the list.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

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
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    BaseActivity<ActivityMakeProformaInvoiceBinding>() {

    /**
     * Null until setupRecyclerView runs; calls on it use ?. so any refresh made before then does
     * nothing.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    /**
     * registerLauncher must assign this before any listener or alert starts a screen with it, or
     * the access throws UninitializedPropertyAccessException. AndroidX also needs
     * registerForActivityResult to run before the activity is started.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun setupRecyclerView() {

        val productListener = object : SelectedProductListAdapter.SelectedProductListener {
            override fun onItemClick(product: ProductEntity) {
                // The position found here goes to the product screen as index and returns in
                // EXTRA_PRODUCT_INDEX, where the update branch uses it to replace the same row.
                val i = getProductPosition(makeProformaInvoiceViewModel.selectedProductList, product)
                AddProformaInvoiceProductActivity.showScreen(
                    resultLauncher, this@MakeProformaInvoiceActivity,
                    isForUpdateProduct = true, product = product, index = i
                )
            }

            override fun onDeleteItemClick(product: ProductEntity) {
                if (makeProformaInvoiceViewModel.selectedProductList.isNotEmpty()) {
                    // A product missing from the list gives -1 and nothing is removed. Otherwise
                    // the row is dropped, the adapter gets the shortened list and the totals are
                    // recomputed.
                    val i = getProductPosition(makeProformaInvoiceViewModel.selectedProductList, product)
                    if (i != -1) {
                        makeProformaInvoiceViewModel.selectedProductList.removeAt(i)
                        selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
                        showAmountDue()
                        handleDiscountUI()
                    }
                }
            }

            override fun onUpdateClick(product: ProductEntity) {}

        }

        // The adapter starts empty and gets rows only through updateList. It is given the currency
        // locale held at this moment; handleSelectedCurrencyLanguageInfoUI pushes later locale
        // changes to it.
        selectedProductListAdapter =
            SelectedProductListAdapter(
                mutableListOf<ProductEntity>(),
                makeProformaInvoiceViewModel.selectedCurrencyLocale,
                productListener
            )
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        selectedTermAdapter = TermsListAdapter(
            this@MakeProformaInvoiceActivity,
            mutableListOf<TermsEntity>(),
            false,
            true,
            object : TermsListAdapter.TermsListener {
                override fun onDeleteClick(term: TermsEntity) {
                    // remove takes out only the first matching term, so a term listed twice loses
                    // just one copy.
                    if (makeProformaInvoiceViewModel.selectedTermList.isNotEmpty() && makeProformaInvoiceViewModel.selectedTermList.contains(
                            term
                        )
                    ) {
                        makeProformaInvoiceViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
                    }
                    // Runs whether or not a term was removed, so the reorder button always matches
                    // the current list size.
                    updateReorderTermsButtonVisibility()
                }

                override fun onItemClick(term: TermsEntity) {}

                override fun onUpdateClick(term: TermsEntity) {}

            })
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }


    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        var message = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message))
        val alertMessage =
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_error_modify_customer_permission_denied))

        val isSalesperson = AppUtils.isSalesperson()
        val canDisplayOtherCustomers = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
        // If there is no session data this is null. Two nulls count as the same user, and one null
        // against a value counts as another user's customer.
        val authUserId = getSessionManager().sessionState.value?.data?.userId
        // The owner is read from the view model's selected customer, not from the customer
        // parameter.
        val customerUserId = makeProformaInvoiceViewModel.selectedCustomer?.addedBy?.toLong()
        val isOtherUsersCustomer = authUserId != customerUserId

        // A salesperson may not modify a customer added by another user
        if (isSalesperson && canDisplayOtherCustomers && isOtherUsersCustomer) message = "$message\n\n$alertMessage"

        showCustomAlert(
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message,
            true,
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            { dialog, which ->
                if (isSalesperson && canDisplayOtherCustomers && isOtherUsersCustomer) return@showCustomAlert

                // Opens the customer list to edit the customer passed in. The edited customer
                // comes back through the shared launcher's customer branch.
                CustomerListActivity.showScreen(
                    resultLauncher, this@MakeProformaInvoiceActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE, customer
                )
                dialog.dismiss()
            }
        )
    }


    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // get the caller activity's request code from the intent extra
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")
                // Bundle.getInt gives 0 for a missing key, so this is null only when the intent or
                // its extras are null. A missing code gives 0, which matches no branch and does
                // nothing.
                if (requestCode == null) {
                    Log.e(
                        "FileResultLauncher",
                        "No REQUEST_CODE was returned in data intent."
                    )
                    return@registerForActivityResult
                }

                // Cancelled results and results with no intent skip every branch and are only
                // logged.
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    val newlyAddedCustomer: CustomerEntity?
                    if (requestCode == 101) {
                        // From API 33 (TIRAMISU) the typed getSerializableExtra is used. Older
                        // versions use the untyped call with a safe cast, which gives null on a
                        // type mismatch.
                        newlyAddedCustomer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java
                            )
                        else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity

                        // A null or mistyped customer leaves the current customer display
                        // unchanged.
                        if (newlyAddedCustomer != null) newlyAddedCustomer.let { customer ->
                            handleCustomerInfoUI(customer)
                        }

                    } else if (requestCode == 102) {
                        val newlyAddedProduct: ProductEntity? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                    ProductEntity::class.java
                                )
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity

                        // The index comes back as a serialized Integer. It is null if the extra is
                        // missing.
                        val i: Int?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            i = result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX",
                                Integer::class.java
                            ) as Int?
                        else i = result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int

                        if (newlyAddedProduct != null) {
                            // getBooleanExtra defaults to false, so a result without this flag
                            // appends the product instead of replacing one.
                            val isForUpdate = result.data?.getBooleanExtra(
                                "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE",
                                false
                            ) == true
                            if (isForUpdate) {
                                // Replaces a row only when the index is in range. For example,
                                // with three products, index 2 replaces the last row, while 3 or
                                // -1 is ignored and the list is left as it was.
                                if (i != null && i != -1 && makeProformaInvoiceViewModel.selectedProductList.isNotEmpty() && i >= 0 && i < makeProformaInvoiceViewModel.selectedProductList.size) {
                                    makeProformaInvoiceViewModel.selectedProductList[i] = newlyAddedProduct
                                    selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
                                }
                            } else {
                                makeProformaInvoiceViewModel.selectedProductList.add(newlyAddedProduct)
                                selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
                            }
                            // Runs after both update and append, even when an update was skipped
                            // for a bad index.
                            showAmountDue()
                            handleDiscountUI()
                        }

                    } else if (requestCode == 103) {
                        // The list is cleared before the extra is read, so a result with no terms
                        // list leaves the view model list empty.
                        makeProformaInvoiceViewModel.selectedTermList.clear()
                        val selectedTerms: ArrayList<TermsEntity>?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            selectedTerms =
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_TERMS",
                                    ArrayList::class.java
                                ) as ArrayList<TermsEntity>?
                        else selectedTerms =
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>


                        if (selectedTerms != null) {
                            // The adapter is refreshed from the view model list after
                            // setSelectedTermList runs, not from selectedTerms directly.
                            makeProformaInvoiceViewModel.setSelectedTermList(selectedTerms)
                            selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
                        }
                        updateReorderTermsButtonVisibility()

                    } else if (requestCode == 106) {
                        // A missing or mistyped list is passed on as null; handlePaidInfoUI then
                        // redraws from whatever the view model holds.
                        makeProformaInvoiceViewModel.setPaidInfoList(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", ArrayList::class.java
                                ) as ArrayList<TermsEntity>?
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<TermsEntity>
                        )
                        handlePaidInfoUI()
                    }
                } else Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
            }
    }

    fun handleSelectedCurrencyLanguageInfoUI() {
        if (makeProformaInvoiceViewModel.selectedCurrency != null)
            // The currency code is parsed as a BCP 47 language tag. With no currency chosen, the
            // app's locale is used instead.
            makeProformaInvoiceViewModel.selectedCurrencyLocale =
                Locale.forLanguageTag(makeProformaInvoiceViewModel.selectedCurrency!!.code)
        else makeProformaInvoiceViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()

        // The info card is shown only when both a currency and a language are chosen; otherwise
        // the whole card is hidden.
        if (makeProformaInvoiceViewModel.selectedCurrency != null && makeProformaInvoiceViewModel.selectedLanguage != null) {
            if (makeProformaInvoiceViewModel.selectedCurrency != null) {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                    makeProformaInvoiceViewModel.selectedCurrency?.label
            } else binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.gone()

            if (makeProformaInvoiceViewModel.selectedLanguage != null) {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                    makeProformaInvoiceViewModel.selectedLanguage?.label
            } else binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.gone()
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        } else binding.cardSelectedCurrencyLanguageInfo.container.gone()

        // The new locale goes to the product rows first and the amount due is redrawn next, so
        // both use the same locale.
        selectedProductListAdapter?.updateLocale(makeProformaInvoiceViewModel.selectedCurrencyLocale)
        showAmountDue()
        // The other charges card is redrawn only for a positive amount. At zero it is left as it
        // was.
        if (makeProformaInvoiceViewModel.otherChargesAmount > 0.00) showOtherChargesCard()
    }

}
