/*
 * Lets the user fill in one purchase-order line (category, product, quantity, unit cost,
 * description, tax, discount and configurable extra fields) and hands the finished product back to
 * the calling screen as an activity result. A caller starts it through showScreen; onCreate reads
 * the extras into the view model, binds the views and registers one result launcher that the
 * category and product pickers both report back through. Each pick is copied into the view model's
 * LiveData by updateUI, and the add button has the view model validate and optionally update the
 * product remotely, then returns it with RESULT_OK. The view model's selectedProduct and
 * selectedCategory are the shared state, and isForUpdateInfo switches the screen between adding a
 * new line and editing an existing one.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product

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
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderProductBinding
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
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
class AddPurchaseOrderProductActivity :
    Hilt_AddPurchaseOrderProductActivity<ActivityAddPurchaseOrderProductBinding>() {

    companion object {
        /**
         * Packs the arguments into extras and starts the screen through the caller's launcher, so
         * the result reaches the caller's callback and not this class. A null productEntity or
         * selectedProductIndex is still stored under its key, and getIntentData then reads the
         * index back as -1.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>, context: Context,
            isForUpdate: Boolean,
            productEntity: ProductEntity? = null,
            selectedProductIds: ArrayList<Long>? = null,
            selectedProductIndex: Int? = null,
            lastProductCategoryInfo: CategoryEntity?
        ) {
            val intent = Intent(context, AddPurchaseOrderProductActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", productEntity)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", selectedProductIndex)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS", selectedProductIds)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY", lastProductCategoryInfo)
            activityResult.launch(intent)
        }
    }

    /**
     * Survives configuration changes, so the chosen category, product and form values outlive a
     * recreated activity.
     */
    private val viewModel: AddPurchaseOrderProductModel by viewModels()

    /**
     * One launcher serves the category picker, both product pickers and the menu action; its
     * callback tells the results apart only by which extra is present.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * True when an existing line is being edited: category and product can no longer be changed,
     * the menu is hidden, and the title and button text change.
     */
    private var isForUpdateInfo: Boolean = false

    /**
     * Starts empty and is filled by handleAdditionFormFields; its values are read back when the
     * add button is pressed.
     */
    private val additionalFieldsFormAdapter = FormAdapter(arrayListOf())

    /**
     * Only initialized when per-item discount is applied, because setupUI creates it only in that
     * branch.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>

    private var selectedProductIds: ArrayList<Long>? = null

    override fun createBinding(): ActivityAddPurchaseOrderProductBinding {
        return ActivityAddPurchaseOrderProductBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so setupActionBar, setupUI and the menu already see isForUpdateInfo and the
        // preselected product.
        getIntentData()
        setupActionBar()
        setupViewModel()
        setupAds()
        bindViewEvents()
        // Registration has to happen during creation, before the activity is started, as the
        // Activity Result API requires, so it comes before any launch below.
        registerLauncher()
        subscribeObservers()
        setupUI()

        // Only on first creation, and only when categories are hidden and a new line is being
        // added, the all-products picker opens at once so the user goes straight to choosing a
        // product; after recreation it is not opened again.
        if (savedInstanceState == null && !AppUtils.shouldShowProductCategory()) {
            if (!isForUpdateInfo) {
                ProductListActivity.showScreen(
                    activityResult = resultLauncher,
                    context = this,
                    isForSelection = true,
                    type = ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                    category = null,
                )
            }
        }
    }

    private fun getIntentData() {
        // Defaults to add mode when no extras were passed.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        intent.extras?.apply {
            // A view model retained across recreation already holds the selection, so it is kept.
            val hasNoSelection = viewModel.selectedProduct == null && viewModel.selectedCategory == null
            if (hasNoSelection) viewModel.selectedProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", ProductEntity::class.java)
            } else {
                getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? ProductEntity
            }
            // Bundle.getInt returns -1 when the key is missing or stored as null, which marks a
            // new line with no position in the order.
            viewModel.selectedProductIndex = getInt("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", -1)
            selectedProductIds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS",
                    ArrayList::class.java
                ) as? ArrayList<Long>
            } else {
                getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS") as? ArrayList<Long>
            }
            // In edit mode the category comes from the product itself.
            if (hasNoSelection) viewModel.selectedCategory = viewModel.selectedProduct?.category

            // When adding, the category of the last product added to the order is preselected,
            // replacing the value set just above.
            if (hasNoSelection && !isForUpdateInfo) {
                viewModel.selectedCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY", CategoryEntity::class.java)
                } else {
                    getSerializable("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY") as? CategoryEntity
                }

                if (viewModel.selectedCategory != null) {
                    // Shows the preselected category name before any product has been chosen.
                    updateUI()
                }
            }
        }
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            // Both titles go through LocaleUtil.translate, so the action bar follows the app's
            // chosen language.
            supportActionBar?.title = if (isForUpdateInfo) {
                LocaleUtil.translate(getString(R.string.add_purchase_order_product_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.add_purchase_order_product_actionbar_title))
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // Gives the layout's bindings the view model; the lifecycle owner lets its LiveData
        // refresh the views on change.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun setupUI() {
        binding.btnAddProduct.text = if (isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.add_purchase_order_product_button_update))
        } else {
            LocaleUtil.translate(getString(R.string.add_purchase_order_product_button_add))
        }

        // The tax field is shown only when tax is charged per item, labelled with the configured
        // tax name, for example "VAT (IN %)".
        if (PurchaseOrderUtils.isPerItemTaxApplied()) {
            val taxLabel = PurchaseOrderUtils.getTaxLabel()
            binding.textInputPercentage.hint = "$taxLabel (IN %)"
            binding.textInputPercentage.visible()
        } else {
            binding.textInputPercentage.gone()
        }

        // Users without the "shouldAllowCreateProduct" permission never see the tax field, even if
        // the branch above made it visible.
        if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct")) {
            binding.textInputPercentage.gone()
        }

        if (PurchaseOrderUtils.isPerItemDiscountApplied()) {
            binding.labelDiscountType.visible()
            binding.spinnerDiscountType.visible()
            binding.textInputDiscount.visible()

            // The list order matters: index 0 is percentage and index 1 is flat amount, matching
            // the setSelection calls in updateUI.
            val discountTypes = arrayListOf(
                getString(R.string.purchase_order_discount_sheet_discount_type_percentage),
                getString(R.string.purchase_order_discount_sheet_discount_type_flat_amount)
            )

            discountTypeAdapter = NoPaddingArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                discountTypes
            )
            binding.spinnerDiscountType.setAdapter(discountTypeAdapter)
        } else {
            binding.labelDiscountType.gone()
            binding.spinnerDiscountType.gone()
            binding.textInputDiscount.gone()
        }

        val recyclerView = binding.rvFormView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = additionalFieldsFormAdapter

        // In edit mode every field is filled from the product (updateUI also fills the extra
        // fields); when adding, only the extra fields are set up.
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
    }

    private fun handleAdditionFormFields() {
        // Returns null when no extra fields are configured, and the adapter then stays empty.
        val fieldList = AppSettingsUtils.getAdditionsProductFieldList()

        if (fieldList != null) {
            // The product keeps its extra values as JSON object text, which JSONObject rejects
            // with a JSONException if malformed. Only keys that exist in the settings are copied;
            // for example, with fields color and size and stored text {"color":"red"}, color gets
            // "red" and size keeps its current value, while stored keys with no matching field are
            // dropped.
            if (viewModel.selectedProduct?.additionalFields?.isNotEmpty() == true) {
                val jsonObject = JSONObject(viewModel.selectedProduct?.additionalFields)
                val dataMap = CommonUtils.parseJson(jsonObject)
                fieldList.forEach { fieldItem ->
                    if (dataMap.containsKey(fieldItem.key)) {
                        fieldItem.value = dataMap[fieldItem.key]
                    }
                }
            }

            additionalFieldsFormAdapter.setData(fieldList)
        }
    }

    private fun setupAds() {
        // The banner is loaded only when ads are enabled, with a unit id looked up by this
        // screen's class name.
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(
                context = this,
                className = "AddPurchaseOrderProductActivity"
            )
            AdsUtils.showAdaptiveBannerAd(
                context = this,
                adContainerView = binding.adContainerView,
                adUnitId = adUnitId,
                sessionManager = this.sessionManager
            )
        }
    }

    private fun bindViewEvents() {
        // While a finger is down, the parent is told not to intercept touches, so the multi-line
        // description can scroll inside the outer scroll view; ACTION_UP hands control back.
        // Returning false lets the field still handle the touch as usual.
        binding.inputDescription.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // ---------------------- Select Category ---------------------
        binding.inputChooseCategory.setOnClickListener {
            // The category cannot change once a line is being edited.
            if (!isForUpdateInfo) {
                CategoryListActivity.showScreen(
                    activityResult = resultLauncher,
                    context = this,
                    type = CategoryListActivity.Type.FOR_ADD_CATEGORY_IN_QUOTATION,
                )
            }
        }

        // ---------------------- Select Product ----------------------
        binding.inputChooseProduct.setOnClickListener {
            // The product picker opens only after a category is chosen, and lists only that
            // category's products.
            if (!isForUpdateInfo && viewModel.isCategorySelected()) {
                ProductListActivity.showScreen(
                    activityResult = resultLauncher,
                    context = this,
                    isForSelection = true,
                    type = ProductListActivity.Type.SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS,
                    category = viewModel.selectedCategory
                )
            }
        }

        // ------------------------------------- Add product to purchase order ----------------------------------
        binding.btnAddProduct.setOnClickListener {
            // Collected before validation because the view model reads the extra field values from
            // additionFieldsList.
            viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields()
            hideSoftKeyboard()
            // The form stops here when validation fails; the form-state observer then marks the
            // bad fields.
            val isDataValidated = viewModel.addPurchaseOrderProduct()
            if (isDataValidated) {

                // When the product has to be updated remotely, the screen stays open and the
                // updateProductResult observer navigates once the call succeeds; otherwise the
                // result is returned at once.
                if (viewModel.shouldUpdateProductInfo()) {
                    viewModel.updateProductInfoRemote()
                } else {
                    navToMakePurchaseOrder()
                }
            }
        }

        // This listener fires even when the same item is reselected. A selection that changes the
        // product's discount type, or any selection before a product is chosen, resets both
        // discount values to zero and clears the input, so an amount never carries over to the
        // other type.
        binding.spinnerDiscountType.onItemSelectedEvenIfUnchangedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // The chosen item is matched by its localized label, the same strings that filled
                // the adapter in setupUI.
                val selectedDiscountType = binding.spinnerDiscountType.selectedItem as String
                // Read before the branches below overwrite it, so the check further down can tell
                // whether the type really changed.
                val previousDiscountType = viewModel.selectedProduct?.discountType

                if (selectedDiscountType == getString(R.string.purchase_order_discount_sheet_discount_type_percentage)) {
                    binding.textInputDiscount.hint =
                        getString(R.string.purchase_order_discount_sheet_discount_type_per_hint).toEditable()
                    viewModel.selectedProduct?.discountType =
                        MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type
                    binding.textInputDiscount.isEndIconVisible = true
                } else {
                    binding.textInputDiscount.hint =
                        getString(R.string.purchase_order_discount_sheet_discount_type_flat_amount_hint).toEditable()
                    viewModel.selectedProduct?.discountType =
                        MakePurchaseOrderViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    binding.textInputDiscount.isEndIconVisible = false
                }

                // For example, a product holding a 10 percent discount whose spinner is switched
                // to flat amount has its old type differ from the new one, so both values become 0
                // and the input is emptied; setSelection in updateUI picks the matching type, so
                // stored values survive it.
                if (viewModel.selectedProduct == null || previousDiscountType != viewModel.selectedProduct?.discountType) {
                    viewModel.selectedProduct?.discountPercentage = 0F
                    viewModel.selectedProduct?.discountAmount = 0.0

                    binding.inputDiscount.text.clear()
                }

                (parentView?.getChildAt(0) as? TextView)?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this@AddPurchaseOrderProductActivity,
                            R.color.text_color_black
                        )
                    )
                    TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    private fun navToMakePurchaseOrder() {
        // Without a REQUEST_CODE entry the caller cannot tell this result apart; the index stays
        // -1 for a new line, and the update flag tells the caller whether to replace or append.
        val intent = Intent()
        intent.putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", viewModel.selectedProduct)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", viewModel.selectedProductIndex)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
        // The caller receives the product as it stands in the view model, including the discount
        // type the spinner may have changed.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun subscribeObservers() {
        // A null state is ignored. Each field gets the negative background when it has an error,
        // secondary when it is valid, and primary when it is neither, for example before anything
        // was entered.
        viewModel.addPurchaseOrderProductFormState.observe(this) {
            val addMakePurchaseOrderState = it ?: return@observe

            if (addMakePurchaseOrderState.categoryNameError != null) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (addMakePurchaseOrderState.isCategoryNameFieldValid) {
                    binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_primary)
                }
            }
            if (addMakePurchaseOrderState.productNameError != null) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (addMakePurchaseOrderState.isProductNameFieldValid) {
                    binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_primary)
                }
            }
            if (addMakePurchaseOrderState.quantityError != null) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (addMakePurchaseOrderState.isQuantityFieldValid) {
                    binding.inputQuantity.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputQuantity.setBackgroundResource(R.drawable.input_background_primary)
                }
            }
            if (addMakePurchaseOrderState.unitCostError != null) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (addMakePurchaseOrderState.isUnitCostFieldValid) {
                    binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_primary)
                }
            }
            if (addMakePurchaseOrderState.discountError != null) {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (addMakePurchaseOrderState.isDiscountFieldValid) {
                    binding.inputDiscount.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputDiscount.setBackgroundResource(R.drawable.input_background_primary)
                }
            }
            // Messages appear only when showError is set; each failing field calls
            // showErrorMessage in turn, in the order category, product, quantity, unit cost and
            // discount.
            if (addMakePurchaseOrderState.categoryNameError != null) {
                if (addMakePurchaseOrderState.showError) {
                    binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(
                        message = addMakePurchaseOrderState.categoryNameError,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60F
                    )
                }
            }
            if (addMakePurchaseOrderState.productNameError != null) {
                if (addMakePurchaseOrderState.showError) {
                    binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(
                        message = addMakePurchaseOrderState.productNameError,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60F
                    )
                }
            }
            if (addMakePurchaseOrderState.quantityError != null) {
                if (addMakePurchaseOrderState.showError) {
                    binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(
                        message = addMakePurchaseOrderState.quantityError,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60F
                    )
                }
            }
            if (addMakePurchaseOrderState.unitCostError != null) {
                if (addMakePurchaseOrderState.showError) {
                    binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(
                        message = addMakePurchaseOrderState.unitCostError,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60F
                    )
                }
            }
            if (addMakePurchaseOrderState.discountError != null) {
                if (addMakePurchaseOrderState.showError) {
                    binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
                    showErrorMessage(
                        message = addMakePurchaseOrderState.discountError,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60F
                    )
                }
            }
        }

        // Navigation happens only on success with data; a success without data, and any status
        // other than error, leaves the screen unchanged.
        viewModel.updateProductResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    if (resource.data != null) {
                        navToMakePurchaseOrder()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60F
                    )
                }

                else -> {
                }
            }
        }
    }

    private fun updateUI() {
        // Writing the LiveData updates the bound inputs; the hint switches to its selected wording
        // only when a name is present.
        viewModel.categoryName.value = viewModel.selectedCategory?.name
        if (viewModel.categoryName.value.isNullOrEmpty().not()) {
            binding.textInputChooseCategory.hint =
                getString(R.string.add_purchase_order_product_category_hint_selected)
        }

        viewModel.productName.value = viewModel.selectedProduct?.name
        if (viewModel.productName.value.isNullOrEmpty().not()) {
            binding.textInputChooseProduct.hint =
                getString(R.string.add_purchase_order_product_product_hint_selected)
        }

        if (isForUpdateInfo) {
            // In edit mode category and product are shown but locked, matching the click guards in
            // bindViewEvents.
            CommonUtils.disableEditText(binding.inputChooseCategory)
            CommonUtils.disableEditText(binding.inputChooseProduct)
        }

        // A missing or zero quantity is shown as "1", so a newly picked product starts with one
        // unit.
        viewModel.quantity.value =
            if (viewModel.selectedProduct?.quantity.isNullOrZeroValue()) {
                "1"
            } else {
                viewModel.selectedProduct?.quantity?.convertDoubleToPlainString()
            }
        viewModel.unitCost.value = viewModel.selectedProduct?.price?.convertDoubleToPlainString()
        viewModel.description.value = viewModel.selectedProduct?.description
        // Both the master tax value and the editable tax value start from the product's own tax
        // percentage.
        viewModel.masterProductTaxPercentage.value =
            viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.taxPercentage.value =
            viewModel.selectedProduct?.taxPercentage?.toString()

        viewModel.discountPercentage.value = viewModel.selectedProduct?.discountPercentage?.toString()
        viewModel.discountAmount.value = viewModel.selectedProduct?.discountAmount?.toString()

        // The type is compared case-sensitively; a null or any other value falls through to the
        // flat-amount branch.
        if (viewModel.selectedProduct?.discountType.equals(
                MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type,
                false
            )
        ) {
            // The discount input shows whichever stored value matches the type, and the spinner is
            // set to the same index without animation.
            binding.inputDiscount.setText(viewModel.discountPercentage.value?.toEditable())
            binding.spinnerDiscountType.setSelection(0, false)
            binding.textInputDiscount.hint =
                getString(R.string.purchase_order_discount_sheet_discount_type_per_hint).toEditable()
            binding.textInputDiscount.isEndIconVisible = true
        } else {
            binding.inputDiscount.setText(viewModel.discountAmount.value?.toEditable())
            binding.spinnerDiscountType.setSelection(1, false)
            binding.textInputDiscount.hint =
                getString(R.string.purchase_order_discount_sheet_discount_type_flat_amount_hint).toEditable()
            binding.textInputDiscount.isEndIconVisible = false
        }

        // Refreshes the extra fields from the product just shown, so picking another product
        // replaces their values.
        handleAdditionFormFields()
    }

    /**
     * Rebuilds labels, field visibility, the spinner adapter and the form from the state the view
     * model still holds.
     */
    override fun onRestoreAppInstanceState() {
        setupUI()
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // This extra is present when the category picker returns.
                    val selectedCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", CategoryEntity::class.java)
                    } else {
                        result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as? CategoryEntity
                    }

                    if (selectedCategory != null) {
                        if (viewModel.selectedCategory != null) {
                            // A different category invalidates the previously chosen product
                            if (viewModel.selectedCategory?.id != selectedCategory.id) {
                                viewModel.selectedProduct = null
                            }
                        }

                        // The product is cleared only for a different category; re-picking the
                        // same category keeps it.
                        viewModel.selectedCategory = selectedCategory
                        updateUI()
                    }

                    // A product result carries its category too, so picking from the all-products
                    // list also sets the category; if both extras were present, this one is
                    // applied last and wins.
                    val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductWithCategory::class.java)
                    } else {
                        result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductWithCategory
                    }

                    if (selectedItem != null) {
                        viewModel.selectedProduct = selectedItem.product
                        viewModel.selectedCategory = selectedItem.category
                        updateUI()
                    }
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The view-all-products action exists only when adding, since product choice is locked in
        // edit mode.
        if (!isForUpdateInfo) {
            menuInflater.inflate(R.menu.menu_all_product, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the full product list with no category filter; the returned product then sets the
        // category through the launcher callback.
        if (item.itemId == R.id.action_view_all_product) {
            ProductListActivity.showScreen(
                activityResult = resultLauncher,
                context = this,
                isForSelection = true,
                type = ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                category = null,
            )
            return true
        }
        // Returning false leaves other items, including the up arrow, to the default handling,
        // which leads to onSupportNavigateUp.
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes without setting a result, so the caller receives RESULT_CANCELED and no product.
        finish()
        return true
    }
}
