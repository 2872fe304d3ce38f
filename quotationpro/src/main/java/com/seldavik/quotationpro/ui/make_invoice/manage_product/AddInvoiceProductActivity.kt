/*
 * Shows one invoice line for editing: the user picks a category and a product, then sets quantity,
 * unit cost, tax, discount and extra form fields, and the line is handed back to the screen that
 * launched it. showScreen packs the launch extras, and getIntentData reads them into the view
 * model before any view setup runs. Setup either runs at once or waits until the business settings
 * request succeeds. Category and product picks come back through the one resultLauncher, and
 * updateUI copies the selection into the view model's LiveData. On add, the view model validates
 * the line, and the line is returned via setResult, after a remote product update if one is
 * needed.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product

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
import com.seldavik.quotationpro.databinding.ActivityAddInvoiceProductBinding
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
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
 * The chosen category and product live in the view model, so they survive recreation.
 * isForUpdateInfo and selectedProductIds live in the activity and are read again from the intent
 * in every onCreate.
 */
@AndroidEntryPoint
class AddInvoiceProductActivity : Hilt_AddInvoiceProductActivity<ActivityAddInvoiceProductBinding>() {

    companion object {
        /**
         * Starts the screen through the caller's launcher so the caller receives the result. The
         * extra keys must match the ones read in getIntentData. When no index is passed,
         * getIntentData reads -1 through its default.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>, context: Context,
            isForUpdate: Boolean,
            productEntity: ProductEntity? = null, selectedProductIds: ArrayList<Long?>? = null,
            selectedProductIndex: Int? = null,
            lastProductCategoryInfo: CategoryEntity?
        ) {
            val intent = Intent(context, AddInvoiceProductActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", productEntity)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", selectedProductIndex)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS", selectedProductIds)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY", lastProductCategoryInfo)
            activityResult.launch(intent)
        }
    }

    /**
     * Obtained through viewModels(), so this instance outlives configuration changes, and
     * getIntentData depends on that to keep a selection.
     */
    private val viewModel: AddInvoiceProductModel by viewModels()
    /**
     * True when an existing line is being edited. It locks the category and product inputs, hides
     * the all-products menu, and changes the title and button text.
     */
    private var isForUpdateInfo = false
    /**
     * Starts empty. handleAdditionFormFields fills it from settings, and the add button reads its
     * values back.
     */
    private val additionalFieldsFormAdapter = FormAdapter(mutableListOf())
    /**
     * Only initialised when per-item discount is applied, so it must not be read on the other
     * path.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    private var selectedProductIds: ArrayList<Long?>? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Prevents handleOnCreate from opening the product list a second time after the activity is
     * recreated.
     */
    private var isRecreated = false

    /**
     * getIntentData must run before setupActionBar because the title depends on isForUpdateInfo.
     * registerLauncher must run during onCreate, before handleOnCreate, because that method may
     * launch the product list with resultLauncher at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRecreated = savedInstanceState != null
        getIntentData()
        setupActionBar()
        registerLauncher()
        // When settings must be loaded first, the whole screen setup is deferred to the SUCCESS
        // branch of subscribeAppSettingsObserver.
        if (InvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            viewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    /**
     * Each value gets the typed getSerializable on API 33 and above, and a safe cast of the
     * untyped call below that. The product and category are only taken from the intent when the
     * view model has neither, so edits made before recreation are not overwritten.
     */
    private fun getIntentData() {
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        intent.extras?.let {
            // A view model retained across recreation already holds the selection, so it is kept.
            val hasNoSelection = viewModel.selectedProduct == null && viewModel.selectedCategory == null
            if (hasNoSelection) viewModel.selectedProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                    ProductEntity::class.java
                )
            else it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? ProductEntity
            // Becomes -1 when no index was put in the intent. navToMakeInvoice returns this value
            // unchanged.
            viewModel.selectedProductIndex =
                it.getInt("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", -1)
            selectedProductIds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS",
                    ArrayList::class.java
                ) as ArrayList<Long?>?
            else it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS") as? ArrayList<Long?>

            // When editing, the category comes from the product's embedded category.
            if (hasNoSelection) viewModel.selectedCategory = viewModel.selectedProduct?.category

            if (hasNoSelection && !isForUpdateInfo) {
                viewModel.selectedCategory =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                        "com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY",
                        CategoryEntity::class.java
                    )
                    else it.getSerializable("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY") as? CategoryEntity
                if (viewModel.selectedCategory != null) {
                    updateUI()
                }
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_invoice_product_actionbar_title_update))
        else LocaleUtil.translate(getString(R.string.add_invoice_product_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The order matters. The view model is bound first so data binding reads its LiveData. setupUI
     * creates the spinner adapter before bindViewEvents attaches its listener. When categories are
     * hidden, a new line goes straight to the full product list.
     */
    private fun handleOnCreate() {
        setupViewModel()
        setupUI()
        setupAds()
        bindViewEvents()
        subscribeObservers()
        if (!AppUtils.shouldShowProductCategory() && !isForUpdateInfo && !isRecreated) {
            ProductListActivity.showScreen(
                resultLauncher,
                this,
                true,
                ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                null
            )
        }
    }

    private fun setupViewModel() {
        // Also setting the lifecycle owner lets the bound LiveData values refresh the views.
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
    }

    /**
     * Hides the tax percentage field when the user may not create products. setupUI calls this
     * last, so it overrides the visibility chosen from the tax settings.
     */
    override fun onRestoreAppInstanceState() {
        if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct")) binding.textInputPercentage.gone()
    }

    /**
     * Visibility follows the settings. Tax is shown only with per-item tax, the second quantity
     * only when enabled, discount only with per-item discount, and the category picker only when
     * categories are shown.
     */
    private fun setupUI() {
        binding.btnAddProduct.text = if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_invoice_product_button_update))
        else LocaleUtil.translate(getString(R.string.add_invoice_product_button_add))

        //PERCENTAGE OF TAX
        if (InvoiceUtils.isPerItemTaxApplied()) {
            val taxLabel = InvoiceUtils.getTaxLabel()
            // For example, a tax label of "VAT" gives the hint "VAT (IN %)".
            binding.textInputPercentage.hint = "$taxLabel (IN %)"
            binding.textInputPercentage.visible()
        } else binding.textInputPercentage.gone()

        //QTY
        if (AppSettingsUtils.isQty2Enabled()) {
            binding.textInputQuantity2.hint = AppSettingsUtils.getQty2Label()
            binding.textInputQuantity2.visible()
        } else binding.textInputQuantity2.gone()

        //DISCOUNT TYPE
        if (InvoiceUtils.isPerItemDiscountApplied()) {
            binding.labelDiscountType.visible()
            binding.spinnerDiscountType.visible()
            binding.textInputDiscount.visible()
            // The order is fixed: position 0 is percentage and position 1 is flat amount. Both the
            // spinner listener and updateUI depend on these positions.
            val discountTypeList = ArrayList<String>()
            discountTypeList.add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
            discountTypeList.add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))
            discountTypeAdapter = NoPaddingArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                discountTypeList
            )
            binding.spinnerDiscountType.adapter = discountTypeAdapter
        } else {
            binding.labelDiscountType.gone()
            binding.spinnerDiscountType.gone()
            binding.textInputDiscount.gone()
        }

        //RV
        binding.rvFormView.layoutManager = LinearLayoutManager(this)
        binding.rvFormView.setHasFixedSize(true)
        binding.rvFormView.adapter = additionalFieldsFormAdapter

        // The edit path fills every field from the product, and updateUI loads the additional
        // fields itself. The add path only loads the configured fields with their default values.
        if (isForUpdateInfo) updateUI()
        else handleAdditionFormFields()

        if (AppUtils.shouldShowProductCategory()) binding.textInputChooseCategory.visible()
        else binding.textInputChooseCategory.gone()

        onRestoreAppInstanceState()
    }

    /**
     * The banner unit id is looked up by this class's simple name.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val bannerAdsUnitId = AdsUtils.getBannerAdsUnitId(this, AddInvoiceProductActivity::class.java.simpleName)
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                bannerAdsUnitId,
                sessionManager
            )
        }
    }

    private fun bindViewEvents() {
        // Lets the multi-line description scroll inside its scrolling parent by blocking the
        // parent's interception until the finger lifts. Returning false keeps the normal text
        // handling.
        binding.inputDescription.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event?.action?.and(MotionEvent.ACTION_MASK)) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.inputChooseCategory.setOnClickListener {
            // The category cannot be changed while an existing line is being edited.
            if (!isForUpdateInfo) {
                CategoryListActivity.showScreen(
                    resultLauncher,
                    this,
                    CategoryListActivity.Type.FOR_ADD_CATEGORY_IN_INVOICE
                )
            }
        }

        binding.inputChooseProduct.setOnClickListener {
            // Only products of the selected category are offered. Without a category, the tap does
            // nothing.
            if (!isForUpdateInfo && viewModel.isCategorySelected()) {
                ProductListActivity.showScreen(
                    resultLauncher, this, isForSelection = true,
                    type = ProductListActivity.Type.SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS,
                    category = viewModel.selectedCategory
                )
            }
        }

        binding.btnAddProduct.setOnClickListener {
            // The form values are copied into the view model before addInvoiceProduct runs. A
            // false result leaves the screen open. When the product info must be updated,
            // navigation waits for a successful updateProductResult.
            viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields()
            hideSoftKeyboard()
            if (viewModel.addInvoiceProduct()) {
                if (viewModel.shouldUpdateProductInfo()) viewModel.updateProductInfoRemote()
                else navToMakeInvoice()
            }
        }

        binding.spinnerDiscountType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    val discountType = binding.spinnerDiscountType.selectedItem as String
                    // Compares the picked position with the position of the product's stored type.
                    // For example, with a stored type of PERCENTAGE, position 0 keeps the entered
                    // discount, while position 1 counts as a change and resets it to zero. With no
                    // product, every selection counts as a change.
                    val isTypeChanged = viewModel.selectedProduct == null || position !=
                        if (viewModel.selectedProduct?.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) 0 else 1
                    if (discountType == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                        binding.textInputDiscount.hint =
                            getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
                        // The stored type is updated here, so the next selection is compared
                        // against the newly chosen type.
                        viewModel.selectedProduct?.discountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        // The end icon is shown only for percentage discounts.
                        binding.textInputDiscount.setEndIconVisible(true)
                    } else {
                        binding.textInputDiscount.hint =
                            getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint).toEditable()
                        viewModel.selectedProduct?.discountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        binding.textInputDiscount.setEndIconVisible(false)
                    }
                    if (isTypeChanged) {
                        viewModel.selectedProduct?.discountPercentage = 0f
                        viewModel.selectedProduct?.discountAmount = 0.0
                        binding.inputDiscount.text.clear()
                    }

                    (parent?.getChildAt(0) as TextView?)?.let { textView ->
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@AddInvoiceProductActivity,
                                R.color.text_color_black
                            )
                        )
                        TextViewCompat.setTextAppearance(textView, R.style.AppFontRegular)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Returns the edited product, its index (-1 for a new line) and the update flag under fixed
     * extra keys. The request code is added so the caller can route the result.
     */
    private fun navToMakeInvoice() {
        val intent = Intent()
        intent.putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", viewModel.selectedProduct)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", viewModel.selectedProductIndex)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun subscribeAppSettingsObserver() {
        // Every SUCCESS emission runs handleOnCreate. An ERROR shows the message and leaves the
        // screen without its setup.
        viewModel.businessSettingsResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }

                Status.ERROR -> showErrorMessage(
                    message = result.message,
                    error = result.error,
                    bottomMargin = 60F
                )

                else -> {}
            }
        }
    }

    private fun subscribeObservers() {
        // For each field, the background is negative when there is an error, secondary when the
        // field is valid, and primary otherwise. When showError is set, a message is also shown
        // for each field in error, in the order category, product, quantity, unit cost, discount.
        viewModel.addInvoiceProductFormState.observe(this@AddInvoiceProductActivity) { formState ->
            if (formState == null) return@observe
            formState.categoryNameError.let {
                if (it != null) binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                else if (formState.isCategoryNameFieldValid) binding.inputChooseCategory.setBackgroundResource(
                    R.drawable.input_background_secondary
                )
                else binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_primary)
            }
            formState.nameError.let {
                if (it != null) binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
                else if (formState.isNameFieldValid) binding.inputChooseProduct.setBackgroundResource(
                    R.drawable.input_background_secondary
                )
                else binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_primary)
            }
            formState.quantityError.let {
                if (it != null) binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
                else if (formState.isQuantityFieldValid) binding.inputQuantity.setBackgroundResource(
                    R.drawable.input_background_secondary
                )
                else binding.inputQuantity.setBackgroundResource(R.drawable.input_background_primary)
            }
            formState.unitCostError.let {
                if (it != null) binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                else if (formState.isUnitCostFieldValid) binding.inputUnitCost.setBackgroundResource(
                    R.drawable.input_background_secondary
                )
                else binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_primary)
            }
            formState.discountError.let {
                if (it != null) binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
                else if (formState.isDiscountFieldValid) binding.inputDiscount.setBackgroundResource(
                    R.drawable.input_background_secondary
                )
                else binding.inputDiscount.setBackgroundResource(R.drawable.input_background_primary)
            }

            // These checks run after the background pass, so a shown error always leaves its field
            // marked negative.
            if (formState.categoryNameError != null && formState.showError) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formState.categoryNameError,
                    bottomMargin = 60F
                )
            }
            if (formState.nameError != null && formState.showError) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formState.nameError,
                    bottomMargin = 60F
                )
            }
            if (formState.quantityError != null && formState.showError) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formState.quantityError,
                    bottomMargin = 60F
                )
            }
            if (formState.unitCostError != null && formState.showError) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formState.unitCostError,
                    bottomMargin = 60F
                )
            }
            if (formState.discountError != null && formState.showError) {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = formState.discountError,
                    bottomMargin = 60F
                )
            }
        }

        // Navigation happens only when the update succeeds and returns data. Errors keep the user
        // on the screen.
        viewModel.updateProductResult.observe(this@AddInvoiceProductActivity) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        navToMakeInvoice()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        bottomMargin = 60F
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Copies the current selection into the view model's LiveData that the views are bound to. A
     * null or zero quantity becomes "1". For example, 0.0 gives "1", while 2.5 gives "2.5" through
     * convertDoubleToPlainString.
     */
    private fun updateUI() {
        viewModel.categoryName.value = viewModel.selectedCategory?.name
        if (!viewModel.categoryName.value.isNullOrEmpty()) binding.textInputChooseCategory.hint =
            getString(R.string.add_quotation_product_category_hint_selected)

        viewModel.productName.value = viewModel.selectedProduct?.name
        if (isForUpdateInfo) {
            CommonUtils.disableEditText(binding.inputChooseCategory)
            CommonUtils.disableEditText(binding.inputChooseProduct)
        }
        if (isForUpdateInfo) {
            CommonUtils.disableEditText(binding.inputChooseCategory)
            CommonUtils.disableEditText(binding.inputChooseProduct)
        }

        // The same default of "1" applies to the second quantity, but only when that quantity is
        // enabled.
        viewModel.quantity.value =
            if (viewModel.selectedProduct?.quantity.isNullOrZeroValue()) "1" else viewModel.selectedProduct?.quantity?.convertDoubleToPlainString()

        if (AppSettingsUtils.isQty2Enabled()) viewModel.quantity2.value =
            if (viewModel.selectedProduct?.quantity2.isNullOrZeroValue()) "1" else viewModel.selectedProduct?.quantity2?.convertDoubleToPlainString()

        viewModel.unitCost.value = viewModel.selectedProduct?.price?.convertDoubleToPlainString()
        viewModel.description.value = viewModel.selectedProduct?.description
        // Both the master tax value and the editable tax value are seeded with the product's tax
        // percentage.
        viewModel.masterProductTaxPercentage.value =
            viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.taxPercentage.value = viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.discountPercentage.value =
            viewModel.selectedProduct?.discountPercentage?.toString()
        viewModel.discountAmount.value = viewModel.selectedProduct?.discountAmount?.toString()

        // equals is safe when the type is null. Any type other than percentage, including null,
        // takes the flat-amount branch at position 1.
        if (viewModel.selectedProduct?.discountType.equals(MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type)) {
            binding.inputDiscount.setText(viewModel.discountPercentage.value?.toEditable())
            // The spinner listener still fires after this call. Because the position matches the
            // stored type, isTypeChanged is false and the text set here is kept.
            binding.spinnerDiscountType.setSelection(0, false)
            binding.textInputDiscount.hint =
                getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
            binding.textInputDiscount.setEndIconVisible(true)
        } else {
            binding.inputDiscount.setText(viewModel.discountAmount.value?.toEditable())
            binding.spinnerDiscountType.setSelection(1, false)
            binding.textInputDiscount.hint =
                getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint).toEditable()
            binding.textInputDiscount.setEndIconVisible(false)
        }

        // Runs last so the additional fields reflect the product just applied.
        handleAdditionFormFields()
    }

    /**
     * Does nothing when the settings list is null. Otherwise the product's JSON values overwrite
     * the matching keys, and keys missing from the settings are ignored. A string that is not
     * valid JSON makes JSONObject throw.
     */
    private fun handleAdditionFormFields() {
        AppSettingsUtils.getAdditionsProductFieldList()?.let { additionsProductFieldList ->
            if (viewModel.selectedProduct?.additionalFields.isNullOrEmpty().not()) {
                val jsonObject = JSONObject(viewModel.selectedProduct?.additionalFields)
                val additionalFieldsMap = CommonUtils.parseJson(jsonObject)

                additionsProductFieldList.forEach { formField ->
                    if (additionalFieldsMap.containsKey(formField.key)) formField.value =
                        additionalFieldsMap[formField.key]
                }
            }
            additionalFieldsFormAdapter.setData(additionsProductFieldList)
        }
    }

    /**
     * One launcher serves both the category list and the product list. Each result is checked for
     * a category extra and then for a product extra.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result?.let { it ->
                    if (it.resultCode == RESULT_OK) {
                        it.data?.let { intent ->
                            val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                intent.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_CATEGORY",
                                    CategoryEntity::class.java
                                )
                            else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as? CategoryEntity
                            // Picking a different category clears the product. For example, with
                            // category A and product P, picking category B leaves category B and
                            // no product. Picking A again keeps P.
                            category?.let {
                                if (viewModel.selectedCategory != null) {
                                    if (viewModel.selectedCategory == null || viewModel.selectedCategory?.id != category.id) viewModel.selectedProduct =
                                        null
                                }
                                viewModel.selectedCategory = category
                                updateUI()
                            }

                            it.data?.let { intent ->
                                val productWithCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                    intent.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                        ProductWithCategory::class.java
                                    )
                                else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductWithCategory
                                // A picked product also sets its own category, so both stay
                                // consistent even when the product came from the all-products
                                // list.
                                productWithCategory?.let {
                                    viewModel.selectedProduct = it.product
                                    viewModel.selectedCategory = it.category
                                    updateUI()
                                }
                            }
                        }
                    }
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The all-products menu is only offered for new lines, matching the locked pickers used in
        // edit mode.
        if (!isForUpdateInfo) {
            val menuInflater = menuInflater
            menuInflater.inflate(R.menu.menu_all_product, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens every product for selection, whatever category is chosen. The result arrives through
     * resultLauncher.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_view_all_product) {
            ProductListActivity.showScreen(
                resultLauncher,
                this,
                isForSelection = true,
                type = ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                category = null
            )
            true
        } else false

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and no line.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The base class uses this to create the binding that every method here uses.
     */
    override fun createBinding(): ActivityAddInvoiceProductBinding =
        ActivityAddInvoiceProductBinding.inflate(layoutInflater)
}
