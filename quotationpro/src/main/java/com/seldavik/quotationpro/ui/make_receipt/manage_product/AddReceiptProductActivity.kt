/*
 * Provides the screen for adding a product line to a receipt, or editing one: the user picks a
 * category and a product, edits quantity, unit cost, tax, discount, description and extra fields,
 * and the line is handed back to the caller as an activity result. showScreen packs the arguments
 * into extras, and getIntentData reads them into the view model. onCreate then either builds the
 * form at once or waits for businessSettingsResult to report SUCCESS before running
 * handleOnCreate. The category and product pickers all return through the single resultLauncher,
 * whose callback stores the chosen entities and calls updateUI to push them into the bound view
 * model fields. The add button validates through the view model, then either returns the line
 * directly or waits for updateProductResult before returning it.
 */
package com.seldavik.quotationpro.ui.make_receipt.manage_product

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
import com.seldavik.quotationpro.databinding.ActivityAddReceiptProductBinding
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.ReceiptUtils
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.isNullOrZeroValue
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class AddReceiptProductActivity : Hilt_AddReceiptProductActivity<ActivityAddReceiptProductBinding>() {

    /**
     * Shared with the layout through data binding in setupViewModel. getIntentData only fills its
     * selection when the selection is empty, so a retained instance keeps what the user already
     * picked.
     */
    private val viewModel: AddIReceiptProductModel by viewModels()
    /**
     * Assigned in registerLauncher during onCreate, before handleOnCreate can launch anything.
     * Every picker opened from this screen reports back through it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Built only when per-item discount is applied; otherwise it stays null and the spinner is
     * hidden.
     */
    private var discountTypeAdapter: ArrayAdapter<String>? = null
    /**
     * Starts empty and is filled by handleAdditionFormFields; its current values are copied into
     * the view model when the add button is pressed.
     */
    private val additionalFieldsFormAdapter = FormAdapter(arrayListOf())
    private var selectedProductIds: ArrayList<Long>? = null
    /**
     * True when the activity was rebuilt from saved state; handleOnCreate uses it so the product
     * list is not opened again after recreation.
     */
    private var isRecreated = false
    /**
     * True when an existing line is being edited: it switches the title and button text, locks the
     * category and product inputs, hides the menu and is sent back in the result.
     */
    private var isForUpdateInfo = false


    companion object {
        /**
         * Writes each argument under the extra key that getIntentData reads back, and launches
         * through the caller's launcher so the result arrives in the caller's callback. A null
         * selectedProductIndex comes back as -1, because getInt falls back to its default when the
         * value is missing.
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
            val intent = Intent(context, AddReceiptProductActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", productEntity)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", selectedProductIndex)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS", selectedProductIds)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY", lastProductCategoryInfo)
            activityResult.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null saved state means the activity is being recreated rather than opened fresh.
        isRecreated = savedInstanceState != null
        // Must run before setupActionBar, because the title depends on isForUpdateInfo read here.
        getIntentData()
        setupActionBar()
        // Registration has to happen during onCreate, as the Activity Result API requires, and
        // before handleOnCreate, which may launch the product list immediately.
        registerLauncher()

        // When settings must be fetched first, the whole form setup waits for the SUCCESS branch
        // of subscribeAppSettingsObserver. On ERROR only a message is shown and handleOnCreate
        // does not run.
        if (ReceiptUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            viewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    /**
     * The product, the category and the decision to prefill are restored only when the view model
     * has no selection yet. The index and the product id list are read again on every creation.
     */
    private fun getIntentData() {
        intent?.extras?.apply {
            isForUpdateInfo = getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false)
            // A view model retained across recreation already holds the selection, so it is kept.
            val hasNoSelection = viewModel.selectedProduct == null && viewModel.selectedCategory == null

            // From API 33 the typed getSerializable is used; older versions use the deprecated
            // form with an as? cast, so a value of the wrong type becomes null instead of
            // throwing.
            if (hasNoSelection && Build.VERSION.SDK_INT >= 33) {
                viewModel.selectedProduct =
                    getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", ProductEntity::class.java)
            } else if (hasNoSelection) {
                @Suppress("DEPRECATION")
                viewModel.selectedProduct =
                    getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? ProductEntity
            }

            // Falls back to -1 when no index was passed; navToMakeInvoice returns whatever value
            // is stored here.
            viewModel.selectedProductIndex =
                getInt("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", -1)

            if (Build.VERSION.SDK_INT >= 33) {
                selectedProductIds = getSerializable(
                    "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS",
                    ArrayList::class.java
                ) as? ArrayList<Long>
            } else {
                @Suppress("DEPRECATION")
                selectedProductIds =
                    getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS") as? ArrayList<Long>
            }

            // The category starts as the one carried by the passed product, or null when there is
            // no product.
            if (hasNoSelection) viewModel.selectedCategory = viewModel.selectedProduct?.category

            // For a new line, the last used category replaces the product's category. If that
            // extra is absent, getSerializable returns null and the selected category is cleared.
            if (hasNoSelection && !isForUpdateInfo) {
                if (Build.VERSION.SDK_INT >= 33) {
                    viewModel.selectedCategory =
                        getSerializable("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY", CategoryEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    viewModel.selectedCategory =
                        getSerializable("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY") as? CategoryEntity
                }

                // Prefills the category name here; with no last category there is nothing to show
                // yet.
                if (viewModel.selectedCategory != null) {
                    updateUI()
                }
            }
        }
    }

    private fun setupActionBar() {
        // The update title is used when editing, the add title otherwise, and both go through
        // LocaleUtil.translate.
        supportActionBar?.title = if (isForUpdateInfo)
            LocaleUtil.translate(getString(R.string.add_receipt_product_actionbar_title_update)) else
            LocaleUtil.translate(getString(R.string.add_receipt_product_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Binding comes first so the layout sees the view model before setupUI and updateUI write
     * values into it. Observers are attached last, after the form is built.
     */
    private fun handleOnCreate() {
        setupViewModel()
        setupUI()
        setupAds()
        bindViewEvents()
        subscribeObservers()

        // Without categories the product list is opened right away
        if (!AppUtils.shouldShowProductCategory() && !isForUpdateInfo && !isRecreated) {
            ProductListActivity.showScreen(
                resultLauncher,
                this@AddReceiptProductActivity,
                true,
                ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                null,
            )
        }
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Runs at the end of setupUI, so it hides the tax input for users without the
     * "shouldAllowCreateProduct" feature even when setupUI just made it visible.
     */
    override fun onRestoreAppInstanceState() {
        if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct")) {
            binding.textInputPercentage.gone()
        }
    }

    private fun setupUI() {
        binding.apply {
            btnAddProduct.text = if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_receipt_product_button_update)) else LocaleUtil.translate(getString(R.string.add_receipt_product_button_add))

            // The hint is the label from getTaxLabel followed by "(IN %)".
            if (ReceiptUtils.isPerItemTaxApplied()) {
                textInputPercentage.hint = "${ReceiptUtils.getTaxLabel()} (IN %)"
                textInputPercentage.visible()
            } else {
                textInputPercentage.gone()
            }

            if (ReceiptUtils.isPerItemDiscountApplied()) {
                labelDiscountType.visible()
                spinnerDiscountType.visible()
                textInputDiscount.visible()

                // Position 0 must stay percentage and position 1 flat amount, because updateUI
                // selects the spinner entry by these indexes.
                val discountOptions = arrayListOf(
                    getString(R.string.invoice_discount_sheet_discount_type_percentage),
                    getString(R.string.invoice_discount_sheet_discount_type_flat_amount),
                )

                discountTypeAdapter = NoPaddingArrayAdapter(
                    this@AddReceiptProductActivity,
                    android.R.layout.simple_list_item_1,
                    discountOptions,
                )

                spinnerDiscountType.adapter = discountTypeAdapter
            } else {
                labelDiscountType.gone()
                spinnerDiscountType.gone()
                textInputDiscount.gone()
            }

            // The extra product fields are shown in a list that uses this activity's form adapter.
            rvFormView.apply {
                layoutManager = LinearLayoutManager(this@AddReceiptProductActivity)
                setHasFixedSize(true)
                adapter = additionalFieldsFormAdapter
            }

            // Editing prefills every input from the selected product, and updateUI also loads the
            // extra fields. Adding only loads the extra fields.
            if (isForUpdateInfo) {
                updateUI()
            } else {
                handleAdditionFormFields()
            }

            // The category input is shown only when categories are enabled; otherwise the product
            // list opened in handleOnCreate is the only way to pick a product.
            if (AppUtils.shouldShowProductCategory()) {
                this.textInputChooseCategory.visible()
            } else {
                textInputChooseCategory.gone()
            }
        }

        onRestoreAppInstanceState()
    }

    private fun setupAds() {
        // The banner ad is requested only when AdsUtils allows it. Its unit id is looked up by
        // this class's simple name.
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId =
                AdsUtils.getBannerAdsUnitId(this, AddReceiptProductActivity::class.java.simpleName)
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                adUnitId,
                sessionManager,
            )
        }
    }

    private fun bindViewEvents() {
        binding.apply {
            // Let the description field scroll on its own while it is being touched
            inputDescription.setOnTouchListener { view, motionEvent ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false lets the text field still handle the touch itself, keeping
                // cursor placement and focus working.
                false
            }

            inputChooseCategory.setOnClickListener {
                // The category cannot be changed while editing an existing line.
                if (!isForUpdateInfo) {
                    CategoryListActivity.showScreen(
                        resultLauncher,
                        this@AddReceiptProductActivity,
                        CategoryListActivity.Type.FOR_ADD_CATEGORY_IN_INVOICE,
                    )
                }
            }

            inputChooseProduct.setOnClickListener {
                if (!isForUpdateInfo) {
                    // Tapping the product input does nothing until a category is chosen; the list
                    // then shows only products of that category.
                    if (this@AddReceiptProductActivity.viewModel.isCategorySelected()) {
                        ProductListActivity.showScreen(
                            resultLauncher,
                            this@AddReceiptProductActivity,
                            true,
                            ProductListActivity.Type.SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS,
                            this@AddReceiptProductActivity.viewModel.selectedCategory,
                        )
                    }
                }
            }

            btnAddProduct.setOnClickListener {
                // The extra field values must be copied before addInvoiceProduct runs, so that the
                // product it validates and builds includes them.
                this@AddReceiptProductActivity.viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields()
                hideSoftKeyboard()
                // When addInvoiceProduct returns false, the screen stays open and the form state
                // observer marks the fields. When the product info must be updated, the screen
                // closes only after updateProductResult reports success.
                if (this@AddReceiptProductActivity.viewModel.addInvoiceProduct()) {
                    if (this@AddReceiptProductActivity.viewModel.shouldUpdateProductInfo()) {
                        this@AddReceiptProductActivity.viewModel.updateProductInfoRemote()
                    } else {
                        navToMakeInvoice()
                    }
                }
            }

            spinnerDiscountType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // Read before the branch below overwrites discountType, so that a real
                        // change of type can be detected.
                        val previousDiscountType =
                            this@AddReceiptProductActivity.viewModel.selectedProduct?.discountType
                        // The type is matched against the displayed label, so this must use the
                        // same string resource as the percentage option built in setupUI.
                        val selectedItem = spinnerDiscountType.selectedItem as String
                        if (selectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                            textInputDiscount.hint =
                                getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
                            this@AddReceiptProductActivity.viewModel.selectedProduct?.discountType =
                                MakeReceiptViewModel.SelectedDiscountType.PERCENTAGE.type
                            // The end icon is shown only for percentage input.
                            textInputDiscount.isEndIconVisible = true
                        } else {
                            textInputDiscount.hint = getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint)
                                .toEditable()
                            this@AddReceiptProductActivity.viewModel.selectedProduct?.discountType =
                                MakeReceiptViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            textInputDiscount.isEndIconVisible = false
                        }
                        // Switching the discount type resets the entered discount
                        if (this@AddReceiptProductActivity.viewModel.selectedProduct == null ||
                            previousDiscountType != this@AddReceiptProductActivity.viewModel.selectedProduct?.discountType
                        ) {
                            this@AddReceiptProductActivity.viewModel.selectedProduct?.discountPercentage = 0f
                            this@AddReceiptProductActivity.viewModel.selectedProduct?.discountAmount = 0.0
                            inputDiscount.text.clear()
                        }
                        (parent?.getChildAt(0) as TextView?)?.apply {
                            setTextColor(ContextCompat.getColor(
                                this@AddReceiptProductActivity,
                                R.color.text_color_black,
                            ))
                            TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }
    }

    /**
     * Returns the line to the caller with RESULT_OK and closes the screen. The index and the
     * update flag let the caller tell whether to replace an existing row or add a new one.
     */
    private fun navToMakeInvoice() {
        val intent = Intent()
        intent.putExtra(
            "REQUEST_CODE",
            Constants.PRODUCT_REQUEST_CODE,
        )
        intent.putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", viewModel.selectedProduct)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", viewModel.selectedProductIndex)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun subscribeAppSettingsObserver() {
        // Only SUCCESS continues to the form setup. Other statuses besides ERROR are ignored.
        viewModel.businessSettingsResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        showOnTop = true,
                        topMargin = 60f,
                    )
                }
                else -> {}
            }
        }
    }

    private fun subscribeObservers() {
        // The first group colours each input by its state: an error gives the negative background,
        // a valid field the secondary one, and any other state the primary one. The second group
        // acts only when showError is set; it then also shows a message for each error, in the
        // order category, product, quantity, unit cost and discount, so several errors produce
        // several messages.
        viewModel.addInvoiceProductFormState.observe(this) { formResult ->
            if (formResult == null) return@observe

            if (formResult.categoryNameError != null) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formResult.isCategoryNameFieldValid) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formResult.nameError != null) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formResult.isNameFieldValid) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formResult.quantityError != null) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formResult.isQuantityFieldValid) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formResult.unitCostError != null) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formResult.isUnitCostFieldValid) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (formResult.discountError != null) {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formResult.isDiscountFieldValid) {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_primary)
            }

            // The background repeats the one set above; the message is what this block adds.
            if (formResult.categoryNameError != null && formResult.showError) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formResult.categoryNameError,
                    showOnTop = true,
                    topMargin = 60f,
                )
            }

            if (formResult.nameError != null && formResult.showError) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formResult.nameError,
                    showOnTop = true,
                    topMargin = 60f,
                )
            }

            if (formResult.quantityError != null && formResult.showError) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formResult.quantityError,
                    showOnTop = true,
                    topMargin = 60f
                )
            }

            if (formResult.unitCostError != null && formResult.showError) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formResult.unitCostError,
                    showOnTop = true,
                    topMargin = 60f
                )
            }

            if (formResult.discountError != null && formResult.showError) {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formResult.discountError,
                    showOnTop = true,
                    topMargin = 60f
                )
            }
        }

        // Closes the screen only on SUCCESS with data. A success without data leaves the user on
        // the form, and an error shows its message with the form still editable.
        viewModel.updateProductResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data != null) {
                        navToMakeInvoice()
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        showOnTop = true,
                        topMargin = 60f,
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Copies the selected category and product into the view model's bound fields, and sets the
     * discount spinner and hint to match the product. A null product leaves most fields null,
     * except quantity, which falls back to "1".
     */
    private fun updateUI() {
        viewModel.categoryName.value = viewModel.selectedCategory?.name
        // The selected-category hint is set only when there is a category name; otherwise the
        // layout's hint is kept.
        if (!viewModel.categoryName.value.isNullOrEmpty()) {
            binding.textInputChooseCategory.hint =
                getString(R.string.add_quotation_product_category_hint_selected)
        }
        viewModel.productName.value = viewModel.selectedProduct?.name

        // While editing, the category and product inputs are disabled, matching the click
        // listeners that ignore taps in update mode.
        if (isForUpdateInfo) {
            CommonUtils.disableEditText(binding.inputChooseCategory)
            CommonUtils.disableEditText(binding.inputChooseProduct)
        }

        if (isForUpdateInfo) {
            CommonUtils.disableEditText(binding.inputChooseCategory)
            CommonUtils.disableEditText(binding.inputChooseProduct)
        }

        // A null or zero quantity is shown as "1"; any other value is shown through
        // convertDoubleToPlainString.
        viewModel.quantity.value = (if (viewModel.selectedProduct?.quantity.isNullOrZeroValue()) "1" else viewModel.selectedProduct?.quantity?.convertDoubleToPlainString())
        viewModel.unitCost.value = viewModel.selectedProduct?.price?.convertDoubleToPlainString()
        viewModel.description.value = viewModel.selectedProduct?.description
        // Both the master tax and the editable tax start from the product's stored tax percentage.
        viewModel.masterProductTaxPercentage.value =
            viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.taxPercentage.value = viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.discountPercentage.value = viewModel.selectedProduct?.discountPercentage?.toString()
        viewModel.discountAmount.value = viewModel.selectedProduct?.discountAmount?.toString()

        // A null discountType does not equal the percentage type, so a product without a type
        // falls into the flat-amount branch and position 1.
        if (viewModel.selectedProduct?.discountType.equals(
                MakeReceiptViewModel.SelectedDiscountType.PERCENTAGE.type,
            )
        ) {
            binding.inputDiscount.setText(viewModel.discountPercentage.value?.toEditable())
            // Passing false selects the entry without animating the change.
            binding.spinnerDiscountType.setSelection(0, false)
            binding.textInputDiscount.hint =
                getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
            binding.textInputDiscount.isEndIconVisible = true
        } else {
            binding.inputDiscount.setText(viewModel.discountAmount.value?.toEditable())
            binding.spinnerDiscountType.setSelection(1, false)
            binding.textInputDiscount.hint = getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint)
                .toEditable()
            binding.textInputDiscount.isEndIconVisible = false
        }

        handleAdditionFormFields()
    }

    /**
     * Loads the extra field definitions from app settings, overwrites each field's value with the
     * product's saved value for the same key, and hands the list to the form adapter. When the
     * settings return null, the adapter is left unchanged.
     */
    private fun handleAdditionFormFields() {
        val formFields = AppSettingsUtils.getAdditionsProductFieldList()

        formFields?.let {
            // Prefill the extra fields with the values saved on the product
            if (viewModel.selectedProduct?.additionalFields.isNullOrEmpty().not()) {
                // The saved extras are a JSON string; a malformed string makes the JSONObject
                // constructor throw JSONException. Keys that have no matching field are ignored,
                // and fields with no saved key keep their value from settings.
                val jsonObject = JSONObject(viewModel.selectedProduct?.additionalFields)
                val mapObj = CommonUtils.parseJson(jsonObject)

                formFields.forEach { field ->
                    if (mapObj.containsKey(field.key)) {
                        field.value = mapObj[field.key]
                    }
                }
            }

            additionalFieldsFormAdapter.setData(formFields)
        }
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val category =
                        if (Build.VERSION.SDK_INT >= 33) {
                            result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_CATEGORY",
                                CategoryEntity::class.java,
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as? CategoryEntity
                        }

                    if (category != null) {
                        // A different category invalidates the chosen product
                        if (viewModel.selectedCategory != null && (viewModel.selectedCategory == null || viewModel.selectedCategory?.id != category.id)) {
                            viewModel.selectedProduct = null
                        }

                        viewModel.selectedCategory = category
                        // Refreshes the inputs so the new category name appears and a cleared
                        // product empties the product fields.
                        updateUI()
                    }

                    val product =
                        if (Build.VERSION.SDK_INT >= 33) {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductWithCategory::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductWithCategory
                        }

                    // A returned product carries its own category, which replaces the current one
                    // so that the two always match.
                    if (product != null) {
                        viewModel.selectedProduct = product.product
                        viewModel.selectedCategory = product.category
                        updateUI()
                    }
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The "view all products" menu is offered only when adding a new line.
        if (!isForUpdateInfo) {
            menuInflater.inflate(R.menu.menu_all_product, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the full product list without a category filter; its result is handled by the same
        // launcher callback.
        if (item.itemId == R.id.action_view_all_product) {
            ProductListActivity.showScreen(
                resultLauncher,
                this,
                true,
                ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                null,
            )
            return true
        }
        // Other items return false so that the default handling, including the Up button, still
        // runs.
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up only closes the screen without setting a result, so nothing is returned to the
        // caller.
        finish()
        return true
    }

    override fun createBinding(): ActivityAddReceiptProductBinding {
        return ActivityAddReceiptProductBinding.inflate(layoutInflater)
    }
}
