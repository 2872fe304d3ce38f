/*
 * Lets the user choose a category and product for a proforma invoice line, edit its quantity,
 * price, tax, discount and extra form fields, and return the result to the screen that launched
 * it. Callers start it through showScreen with a result launcher. The intent extras seed a view
 * model that holds the selected product and category across recreation. Setup may wait for
 * business settings to load before handleOnCreate builds the form. The category and product
 * pickers both return through one shared launcher, which refreshes the form via updateUI. The add
 * button validates in the view model, may save product changes remotely, and only then returns the
 * product and its index with RESULT_OK.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityAddProformaInvoiceProductBinding
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.ui.product.list.ProductListActivity.Type
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.isNullOrZeroValue
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Screen for adding or editing one proforma invoice product line. Its mode, add or update, is
 * fixed by the intent extra read in getIntentData, and it controls the title, the button text,
 * which pickers respond to taps, and whether the options menu appears.
 */
@AndroidEntryPoint
class AddProformaInvoiceProductActivity :
    Hilt_AddProformaInvoiceProductActivity<ActivityAddProformaInvoiceProductBinding>() {

    companion object {
        /**
         * Packs the launch arguments into extras and starts the screen through the caller's
         * launcher, so the result comes back to that launcher's callback. Pass
         * lastProductCategoryInfo to preselect a category in add mode; getIntentData ignores it in
         * update mode. A null selectedProductIndex later reads back as -1.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            productEntity: ProductEntity? = null,
            selectedProductIds: ArrayList<Long>? = null,
            selectedProductIndex: Int? = null,
            lastProductCategoryInfo: CategoryEntity?,
        ) {
            val intent = Intent(context, AddProformaInvoiceProductActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", productEntity)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", selectedProductIndex)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS", selectedProductIds)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY", lastProductCategoryInfo)
            activityResult.launch(intent)
        }
    }

    /**
     * Obtained through viewModels(), so it outlives configuration changes. getIntentData relies on
     * this to avoid overwriting a selection made before recreation.
     */
    private val viewModel: AddProformaInvoiceProductModel by viewModels()
    /**
     * Renders the configurable extra product fields. Its current values are copied into the view
     * model only when the add button is pressed.
     */
    private val additionalFieldsFormAdapter = FormAdapter(ArrayList())
    /**
     * Initialised only when per-item discount is applied in setupUI. Position 0 is percentage and
     * position 1 is flat amount, and updateUI selects by those indices.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    /**
     * One launcher is shared by the category list and the product list, so the callback in
     * registerLauncher must handle results from either screen.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var isForUpdateInfo = false
    private var selectedProductIds: ArrayList<Long>? = null
    /**
     * True when the activity is rebuilt from saved state. It stops handleOnCreate from reopening
     * the product list after a rotation.
     */
    private var isRecreated = false

    /**
     * getIntentData must run before setupActionBar, because the title depends on isForUpdateInfo.
     * The launcher is registered here during creation, because result launchers must be registered
     * before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRecreated = savedInstanceState != null
        getIntentData()
        setupActionBar()
        registerLauncher()
        // When settings must be fetched first, the form is built only after the settings observer
        // reports SUCCESS. On an error the form setup is never run.
        if (ProformaInvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            viewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    /**
     * A missing extras bundle leaves add mode and an empty selection in place.
     */
    private fun getIntentData() {
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        intent.extras?.let {
            // A view model retained across recreation already holds the selection, so it is kept.
            val hasNoSelection = viewModel.selectedProduct == null && viewModel.selectedCategory == null
            if (hasNoSelection) viewModel.selectedProduct = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                    ProductEntity::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? ProductEntity
            }

            // Unlike the selection, the index is reread on every creation. When no index was
            // passed it becomes -1.
            viewModel.selectedProductIndex =
                it.getInt("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", -1)
            selectedProductIds = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS",
                    ArrayList::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS") as?
                        ArrayList<Long>
            } as ArrayList<Long>?
            if (hasNoSelection) viewModel.selectedCategory = viewModel.selectedProduct?.category

            // In add mode with a fresh selection, the last used category replaces the product's
            // category. updateUI then pre-fills the category field, so the user can go straight to
            // picking a product.
            if (hasNoSelection && !isForUpdateInfo) {
                viewModel.selectedCategory =
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable(
                            "com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY",
                            CategoryEntity::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY") as? CategoryEntity
                    }
                if (viewModel.selectedCategory != null) {
                    updateUI()
                }
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = if (isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.add_proforma_invoice_product_actionbar_title_update))
        } else {
            LocaleUtil.translate(
                getString(R.string.add_proforma_invoice_product_actionbar_title)
            )
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The views are bound, then the observers are attached, and only then may the product list be
     * opened, so a result from it finds a form ready to fill.
     */
    private fun handleOnCreate() {
        setupViewModel()
        setupUI()
        setupAds()
        bindViewEvents()
        subscribeObservers()

        // When categories are hidden, a new line has nothing to choose first, so the full product
        // list opens at once. It opens only on a fresh start, never on recreation or in update
        // mode.
        if (!AppUtils.shouldShowProductCategory() && !isForUpdateInfo && !isRecreated) {
            ProductListActivity.showScreen(
                resultLauncher,
                this,
                true,
                Type.SHOW_ALL_PRODUCTS,
                null,
            )
        }
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Hides the tax percentage input for users without the "shouldAllowCreateProduct" feature.
     * setupUI calls it last, so this rule overrides the per-item tax visibility set earlier.
     */
    override fun onRestoreAppInstanceState() {
        if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct")) {
            binding.textInputPercentage.gone()
        }
    }

    private fun setupUI() {

        binding.btnAddProduct.text = if (isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.add_proforma_invoice_product_button_update))
        } else {
            LocaleUtil.translate(getString(R.string.add_proforma_invoice_product_button_add))
        }

        // Tax
        if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
            val taxLabel = ProformaInvoiceUtils.getTaxLabel()
            binding.textInputPercentage.hint = "$taxLabel (IN %)"
            binding.textInputPercentage.visible()
        } else {
            binding.textInputPercentage.gone()
        }

        // Quantity 2
        if (AppSettingsUtils.isQty2Enabled()) {
            binding.textInputQuantity2.hint = AppSettingsUtils.getQty2Label()
            binding.textInputQuantity2.visible()
        } else {
            binding.textInputQuantity2.gone()
        }

        // Discount
        if (ProformaInvoiceUtils.isPerItemDiscountApplied()) {
            binding.labelDiscountType.visible()
            binding.spinnerDiscountType.visible()
            binding.textInputDiscount.visible()

            // The list order must match the indices used by setSelection in updateUI: percentage
            // first, then flat amount.
            val discountDataList: ArrayList<String> = arrayListOf(
                getString(R.string.invoice_discount_sheet_discount_type_percentage),
                getString(R.string.invoice_discount_sheet_discount_type_flat_amount)
            )

            discountTypeAdapter = NoPaddingArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                discountDataList,
            )

            binding.spinnerDiscountType.adapter = discountTypeAdapter
        } else {
            binding.labelDiscountType.gone()
            binding.spinnerDiscountType.gone()
            binding.textInputDiscount.gone()
        }

        // The extra fields are laid out in a vertical list. handleAdditionFormFields fills it
        // later.
        binding.rvFormView.apply {
            layoutManager = LinearLayoutManager(this@AddProformaInvoiceProductActivity)
            setHasFixedSize(true)
            adapter = additionalFieldsFormAdapter
        }

        // In update mode updateUI fills every field and also loads the extra fields. In add mode
        // only the extra fields need loading.
        if (isForUpdateInfo) {
            updateUI()
        } else {
            handleAdditionFormFields()
        }

        if (AppUtils.shouldShowProductCategory()) {
            binding.textInputChooseCategory.visible()
        } else {
            binding.textInputChooseCategory.gone()
        }
        onRestoreAppInstanceState()
    }

    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val bannerAdUnitId =
                AdsUtils.getBannerAdsUnitId(this, javaClass.simpleName)
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                bannerAdUnitId,
                sessionManager,
            )
        }
    }

    /**
     * Wires the pickers, the add button and the discount type spinner. Every picker result returns
     * through resultLauncher.
     */
    private fun bindViewEvents() {
        // While a finger is on the description box, the parent is told not to intercept touches,
        // so the multi-line text scrolls itself instead of the surrounding view. The lock is
        // released on ACTION_UP. Returning false lets the text box still handle the touch
        // normally.
        binding.inputDescription.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            false
        }

        binding.inputChooseCategory.setOnClickListener {
            // In update mode the category is locked, so taps do nothing.
            if (!isForUpdateInfo) {
                CategoryListActivity.showScreen(
                    resultLauncher,
                    this,
                    CategoryListActivity.Type.FOR_ADD_CATEGORY_IN_INVOICE,
                )
            }
        }

        binding.inputChooseProduct.setOnClickListener {
            if (!isForUpdateInfo) {
                // Nothing opens until a category exists. The product list is then limited to that
                // category's products.
                if (viewModel.isCategorySelected()) {
                    ProductListActivity.showScreen(
                        resultLauncher,
                        this,
                        true,
                        Type.SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS,
                        viewModel.selectedCategory,
                    )
                }
            }
        }

        binding.btnAddProduct.setOnClickListener {
            // The form values must be copied in before validation, because addInvoiceProduct works
            // only from view model state.
            viewModel.additionFieldsList =
                additionalFieldsFormAdapter.getAdditionFields()

            hideSoftKeyboard()
            // addInvoiceProduct returns false when validation fails. The error display is then
            // driven by the form state observer. When a remote update is needed, the screen closes
            // only after updateProductResult reports success.
            if (viewModel.addInvoiceProduct()) {
                if (viewModel.shouldUpdateProductInfo()) {
                    viewModel.updateProductInfoRemote()
                } else {
                    navToMakeInvoice()
                }
            }
        }

        // Each selection sets the hint, the end icon and the product's discountType from the
        // chosen label, compared against the percentage string.
        binding.spinnerDiscountType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long,
                ) {
                    val discountType: String = binding.spinnerDiscountType.selectedItem as String
                    val previousDiscountType = viewModel.selectedProduct?.discountType
                    if (discountType == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                        binding.textInputDiscount.hint =
                            getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
                        viewModel.selectedProduct?.discountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        binding.textInputDiscount.isEndIconVisible = true
                    } else {
                        binding.textInputDiscount.hint =
                            getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint).toEditable()
                        viewModel.selectedProduct?.discountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        binding.textInputDiscount.isEndIconVisible = false
                    }
                    // Discount values are kept only when the product exists and its type did not
                    // change. For example, a product stored as percentage with 10 keeps 10 when
                    // position 0 is selected. Switching it to flat amount zeroes both the
                    // percentage and the amount and clears the field. With no product selected,
                    // the field is cleared on every selection.
                    if (viewModel.selectedProduct == null || previousDiscountType != viewModel.selectedProduct?.discountType) {
                        viewModel.selectedProduct?.discountPercentage = 0f
                        viewModel.selectedProduct?.discountAmount = 0.0
                        binding.inputDiscount.text.clear()
                    }


                    (parentView?.getChildAt(0) as? TextView)?.let { textView ->
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@AddProformaInvoiceProductActivity,
                                R.color.text_color_black,
                            )
                        )
                        TextViewCompat.setTextAppearance(textView, R.style.AppFontRegular)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Returns the edited product to the caller. New lines carry index -1, which the caller can
     * tell apart from an index being updated. No view model state is cleared, because the activity
     * finishes.
     */
    private fun navToMakeInvoice() {
        val intent = Intent()
        intent.putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", viewModel.selectedProduct)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", viewModel.selectedProductIndex)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only SUCCESS continues setup. An error shows a message with the form left unbuilt, and other
     * statuses do nothing.
     */
    private fun subscribeAppSettingsObserver() {
        viewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        bottomMargin = 60f,
                    )
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    private fun subscribeObservers() {
        // Each field's background has three states. The negative background shows when the field
        // has an error, and an error takes precedence over the field's valid flag. The secondary
        // background shows when the field is valid, and the primary background shows otherwise. A
        // null state is skipped.
        viewModel.addProformaInvoiceProductFormState.observe(this) {
            if (it == null) return@observe

            if (it.categoryNameError != null) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isCategoryNameFieldValid) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.nameError != null) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isNameFieldValid) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.quantityError != null) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isQuantityFieldValid) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.unitCostError != null) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isUnitCostFieldValid) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.discountError != null) {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isDiscountFieldValid) {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Messages appear only when showError is set. Every field with an error shows its own
            // message, in the order category, product, quantity, unit cost, discount.
            if (it.categoryNameError != null) {
                if (it.showError) {
                    binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(message = it.categoryNameError, bottomMargin = 60f)
                }
            }

            if (it.nameError != null) {
                if (it.showError) {
                    binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(message = it.nameError, bottomMargin = 60f)
                }
            }

            if (it.quantityError != null) {
                if (it.showError) {
                    binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(message = it.quantityError, bottomMargin = 60f)
                }
            }

            if (it.unitCostError != null) {
                if (it.showError) {
                    binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(message = it.unitCostError, bottomMargin = 60f)
                }
            }

            if (it.discountError != null) {
                if (it.showError) {
                    binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(message = it.discountError, bottomMargin = 60f)
                }
            }
        }

        // A success without data does not close the screen. An error keeps the user on the form so
        // they can retry.
        viewModel.updateProductResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        navToMakeInvoice()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        bottomMargin = 60f,
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * Copies the selected category and product into the view model fields the layout binds to. It
     * runs after intent parsing and after each picker result, so with no product it resets the
     * product fields.
     */
    private fun updateUI() {

        viewModel.categoryName.value = viewModel.selectedCategory?.name
        // The hint switches to its "selected" text only when there is a name. Otherwise the
        // original hint stays.
        if (!viewModel.categoryName.value.isNullOrEmpty()) {
            binding.textInputChooseCategory.hint =
                getString(R.string.add_proforma_invoice_product_category_hint_selected)
        }

        viewModel.name.value = viewModel.selectedProduct?.name
        if (!viewModel.name.value.isNullOrEmpty()) {
            binding.textInputChooseProduct.hint =
                getString(R.string.add_quotation_product_product_hint_selected)
        }

        // In update mode the category and product fields become read-only, matching the click
        // handlers that ignore taps there.
        if (isForUpdateInfo) {
            CommonUtils.disableEditText(binding.inputChooseCategory)
            CommonUtils.disableEditText(binding.inputChooseProduct)
        }

        // A quantity that isNullOrZeroValue reports as null or zero is shown as "1". A new pick
        // therefore starts at one unit instead of zero.
        viewModel.quantity.value =
            if (viewModel.selectedProduct?.quantity.isNullOrZeroValue()) {
                "1"
            } else {
                viewModel.selectedProduct?.quantity?.convertDoubleToPlainString()
            }

        if (AppSettingsUtils.isQty2Enabled()) {
            viewModel.quantity2.value =
                if (viewModel.selectedProduct?.quantity2.isNullOrZeroValue()) {
                    "1"
                } else {
                    viewModel.selectedProduct?.quantity2?.convertDoubleToPlainString()
                }
        }

        viewModel.unitCost.value = viewModel.selectedProduct?.price?.convertDoubleToPlainString()
        viewModel.description.value = viewModel.selectedProduct?.description
        // The product's tax percentage seeds both the master value and the editable value, so the
        // two start equal.
        viewModel.masterProductTaxPercentage.value =
            viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.taxPercentage.value = viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.discountPercentage.value = viewModel.selectedProduct?.discountPercentage?.toString()
        viewModel.discountAmount.value = viewModel.selectedProduct?.discountAmount?.toString()

        // Only an exact match with the percentage type selects position 0. Any other type,
        // including null, falls to flat amount at position 1. Passing false to setSelection
        // selects the item without an animation.
        if (viewModel.selectedProduct?.discountType.equals(
                MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
            )
        ) {
            binding.inputDiscount.setText(viewModel.discountPercentage.value?.toEditable())
            binding.spinnerDiscountType.setSelection(0, false)
            binding.textInputDiscount.hint =
                getString(R.string.invoice_discount_sheet_discount_type_per_hint)
                    .toEditable()
            binding.textInputDiscount.isEndIconVisible = true
        } else {
            binding.inputDiscount.setText(viewModel.discountAmount.value?.toEditable())
            binding.spinnerDiscountType.setSelection(1, false)
            binding.textInputDiscount.hint =
                getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint)
                    .toEditable()
            binding.textInputDiscount.isEndIconVisible = false
        }

        // Extra fields are reloaded here so that they reflect the newly selected product's stored
        // values.
        handleAdditionFormFields()
    }

    /**
     * Does nothing when app settings provide no field list. Otherwise it fills the configured
     * fields from the product's stored JSON. For example, with configured keys color and size and
     * stored {"color":"red"}, color gets red and size keeps its value. Stored keys that are not
     * configured are ignored.
     */
    private fun handleAdditionFormFields() {
        AppSettingsUtils.getAdditionsProductFieldList()?.let { filledList ->
            if (!viewModel.selectedProduct?.additionalFields.isNullOrEmpty()) {
                val jsonObject =
                    JSONObject(viewModel.selectedProduct?.additionalFields)
                val objectMap = CommonUtils.parseJson(jsonObject)
                filledList.forEach { additionFields ->
                    if (objectMap.containsKey(additionFields.key)) {
                        additionFields.value = objectMap[additionFields.key]
                    }
                }
            }
            additionalFieldsFormAdapter.setData(filledList)
        }
    }

    /**
     * A result counts only when it is RESULT_OK and carries data. It may hold a category, a
     * product, or both. The category is handled first, so when both are present the product's own
     * category wins.
     */
    private fun registerLauncher() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {

                val mCategory = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getSerializableExtra(
                        "com.seldavik.quotationpro.EXTRA_CATEGORY",
                        CategoryEntity::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as?
                            CategoryEntity
                }

                mCategory?.let {
                    if (viewModel.selectedCategory != null) {
                        // Reset selected product if category is changed
                        if (viewModel.selectedCategory?.id != mCategory.id) {
                            viewModel.selectedProduct = null
                        }
                    }
                    viewModel.selectedCategory = mCategory
                    updateUI()
                }

                val mMasterProduct = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getSerializableExtra(
                        "com.seldavik.quotationpro.EXTRA_PRODUCT",
                        ProductWithCategory::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as?
                            ProductWithCategory
                }

                // The product list returns the product together with its category, so both
                // selections are replaced at once.
                mMasterProduct?.let {
                    viewModel.selectedProduct = mMasterProduct.product
                    viewModel.selectedCategory = mMasterProduct.category
                    updateUI()
                }
            }
        }
    }

    /**
     * The all-products shortcut appears only in add mode, because the product cannot change during
     * an update.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!isForUpdateInfo) {
            menuInflater.inflate(R.menu.menu_all_product, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens the unfiltered product list, which can pick a product from any category. Other items
     * return false and are not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_view_all_product) {
            ProductListActivity.showScreen(
                resultLauncher,
                this,
                true,
                Type.SHOW_ALL_PRODUCTS,
                null,
            )
            return true
        }
        return false
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED and no product.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Inflates the view binding for this screen's layout from the activity's layout inflater.
     */
    override fun createBinding(): ActivityAddProformaInvoiceProductBinding {
        return ActivityAddProformaInvoiceProductBinding.inflate(layoutInflater)
    }
}
