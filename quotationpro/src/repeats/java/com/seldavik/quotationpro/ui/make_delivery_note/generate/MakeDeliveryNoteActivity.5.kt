/*
 * Runs the screen that builds a delivery note. It shows the chosen products and terms in two lists
 * and keeps them matched to the lists held by makeDeliveryNoteViewModel. Item clicks open other
 * screens through one shared result launcher. The launcher callback reads a REQUEST_CODE extra to
 * decide whether the reply is a customer, a product, a term list or a paid-info list. It writes
 * that value into the view model and then refreshes the matching part of the UI. registerLauncher
 * must run before any product click, because resultLauncher is lateinit. Androidx also requires
 * that registration happen before the activity reaches STARTED.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import android.view.ViewGroup

@AndroidEntryPoint
class MakeDeliveryNoteActivity : BaseActivity<ActivityMakeDeliveryNoteBinding>() {

    /**
     * Stays null until setupRecyclerView creates it, so every use goes through a safe call and
     * does nothing before setup.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Shared by every screen this activity opens, so one callback must sort the replies using the
     * REQUEST_CODE extra.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Both adapters start with empty lists and are filled later through updateList from the view
     * model's lists.
     */
    private fun setupRecyclerView() {
        selectedProductListAdapter = SelectedProductListAdapter(
            arrayListOf(),
            makeDeliveryNoteViewModel.selectedCurrencyLocale,
            object : SelectedProductListAdapter.SelectedProductListener {
                override fun onItemClick(product: ProductEntity) {
                    // Passes the product's current index in selectedProductList. The update branch
                    // of the result callback replaces an item only when a valid index comes back
                    // in the product index extra.
                    AddDeliveryNoteProductActivity.showScreen(
                        resultLauncher,
                        this@MakeDeliveryNoteActivity,
                        true,
                        product,
                        position = getProductPosition(
                            makeDeliveryNoteViewModel.selectedProductList,
                            product
                        ),
                        extraData = null
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {

                }

                override fun onDeleteItemClick(product: ProductEntity) {
                    // Deleting from an empty list would do nothing anyway, and this check also
                    // skips the position lookup.
                    if (makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()) {
                        //check if position is found
                        val pos = getProductPosition(
                            makeDeliveryNoteViewModel.selectedProductList,
                            product
                        )
                        // A position of -1 is treated as not found, so a product that is no longer
                        // in the list is ignored rather than removed by a wrong index.
                        if (pos != -1) {
                            makeDeliveryNoteViewModel.selectedProductList.removeAt(pos)
                            selectedProductListAdapter?.updateList(
                                makeDeliveryNoteViewModel.selectedProductList
                            )
                            // The amount due and the discount UI are recomputed after every change
                            // to the product list, just as they are after an add or replace in the
                            // result callback.
                            showAmountDue()
                            handleDiscountUI()
                        }
                    }
                }

            }
        )
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        selectedTermAdapter = TermsListAdapter(
            activity = this,
            termList = arrayListOf(),
            isSettings = false,
            isSwipeVisible = true,
            termListener = object : TermsListAdapter.TermsListener {
                override fun onUpdateClick(term: TermsEntity) {

                }

                override fun onItemClick(term: TermsEntity) {

                }

                override fun onDeleteClick(term: TermsEntity) {
                    // Guards remove so that the adapter is refreshed only when a term actually
                    // left the list.
                    if (makeDeliveryNoteViewModel.selectedTermList.isNotEmpty()
                        && makeDeliveryNoteViewModel.selectedTermList.contains(term)
                    ) {
                        makeDeliveryNoteViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
                    }
                    // Runs even when nothing was removed, so the button's visibility always
                    // follows the current size of the term list.
                    updateReorderTermsButtonVisibility()
                }
            }
        )
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                // The launched screen reports which request it answers in its result extras
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")

                // Bundle.getInt returns 0 for a missing key, so this is null only when the result
                // has no data or no extras. A missing code gives 0, which matches no branch and is
                // silently ignored.
                if (requestCode == null) {
                    Log.e(
                        "FileResultLauncher",
                        "No REQUEST_CODE was returned in data intent."
                    )
                } else if (result.data != null && result.resultCode == Activity.RESULT_OK) {

                    // Each code reads its own extras. A code other than 101, 102, 103 or 106 with
                    // RESULT_OK does nothing.
                    if (requestCode == 101) {
                        // The class-typed getSerializableExtra exists only from API 33. Older
                        // devices use the untyped call, where the safe cast yields null on a type
                        // mismatch.
                        val customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java)
                        } else {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                        }
                        // A missing or wrongly typed customer leaves the current customer and card
                        // unchanged.
                        customer?.let {
                            handleCustomerInfoUI(customer)
                        }
                    } else if (requestCode == 102) {

                        val selectedProduct =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                    ProductEntity::class.java
                                )
                            } else {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                            }
                        val productIndex =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // javaObjectType gives the boxed Integer class, which is the class
                                // of the stored value. The primitive int class would not match.
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType)
                            } else {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                            }

                        selectedProduct?.let {
                            // A missing flag defaults to false, so the product is appended instead
                            // of replacing one.
                            if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) == true) {
                                // With 3 products, index 2 replaces the last item. Index 3 or -1
                                // fails the range check, and the returned product is dropped
                                // without being added.
                                if (productIndex != null && productIndex != -1 && makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()
                                    && productIndex in 0 until makeDeliveryNoteViewModel.selectedProductList.size
                                ) {
                                    makeDeliveryNoteViewModel.selectedProductList[productIndex] =
                                        it
                                    selectedProductListAdapter?.updateList(
                                        makeDeliveryNoteViewModel.selectedProductList
                                    )
                                }
                            } else {
                                makeDeliveryNoteViewModel.selectedProductList.add(it)
                                selectedProductListAdapter?.updateList(
                                    makeDeliveryNoteViewModel.selectedProductList
                                )
                            }
                            showAmountDue()
                            handleDiscountUI()
                        }
                    } else if (requestCode == 103) {

                        // The old terms are dropped before the extra is read, so a reply without a
                        // term list leaves the selection empty.
                        makeDeliveryNoteViewModel.selectedTermList.clear()

                        val termsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS", ArrayList::class.java)
                        } else {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                        }
                        termsList?.let {
                            makeDeliveryNoteViewModel.selectedTermList =
                                termsList as ArrayList<TermsEntity>

                            selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
                        }
                        // Runs whether or not a list came back, which keeps the button in step
                        // with the possibly emptied list.
                        updateReorderTermsButtonVisibility()

                    } else if (requestCode == 106) {
                        // Assigned even when the extra is missing, in which case paidInfoList
                        // becomes null before handlePaidInfoUI runs.
                        makeDeliveryNoteViewModel.paidInfoList =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                    ArrayList::class.java
                                )
                            } else {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<TermsEntity>
                            }
                        handlePaidInfoUI()
                    }

                } else {
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                }
            }
    }
    /**
     * A null customer leaves both the view model and the card untouched. Otherwise the customer is
     * stored before any view changes.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        customer?.let {
            makeDeliveryNoteViewModel.selectedCustomer = customer
            // Only the customer-name label is used when just one of the two names exists. With
            // only a company name, that name appears in the customer-name label and the company
            // label stays hidden. When both names are empty, no branch runs and the labels keep
            // their previous state.
            if (!customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    titlecaseFirstCharIfItIsLowercase(customer.name)
            } else if (customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    titlecaseFirstCharIfItIsLowercase(customer.companyName)
            } else if (!customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.visible()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    titlecaseFirstCharIfItIsLowercase(customer.name)
                binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                    titlecaseFirstCharIfItIsLowercase(customer.companyName)
            }

            // The contact line is hidden rather than left blank when there is no phone number.
            if (!customer.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text = customer.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            // Shown by default here, then hidden again below when the note is being updated.
            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()

            // In update mode the customer can be neither removed nor added from this card.
            if (makeDeliveryNoteViewModel.isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                if (!customer.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.apply {
                        // Only the top margin is set, from getDp2px(7F). The other three sides are
                        // set to zero, which drops any margins they had before.
                        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(
                            0,
                            getDp2px(7F),
                            0,
                            0
                        ) // Set left, top, right, bottom margin
                        // The params are assigned back to the view so that the new margin is
                        // applied in the next layout pass.
                        this.layoutParams = layoutParams
                    }
                }
            }
            // The card is made visible and its edit icon hidden on every call, whichever name
            // branch ran.
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

}
