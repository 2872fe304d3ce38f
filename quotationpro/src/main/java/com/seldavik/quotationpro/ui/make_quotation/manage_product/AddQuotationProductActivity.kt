/*
 * Collects one quotation line item (a category, a product picked on other screens, quantity, cost,
 * tax, discount and custom fields) and hands it back to the launching screen as an activity
 * result. onCreate reads the intent extras into the view model and then builds the form, either
 * right away or only after the business settings observer reports success. Category and product
 * picks come back through one shared result launcher, which updates selectedCategory and
 * selectedProduct in the view model and refills the form through updateUI. On the add button the
 * view model validates the form, and the result is returned either at once or after a remote
 * product update succeeds. The selection lives in the view model, so it outlasts recreation, while
 * isForUpdateInfo and isRecreated are worked out again on every onCreate.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product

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
import com.seldavik.quotationpro.databinding.ActivityAddQuotationProductBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.QuotationUtils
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
 * An Activity that allows users to add a product to their quotation.
 * This is essentially a form that captures the product details.
 */
@AndroidEntryPoint
class AddQuotationProductActivity :
    Hilt_AddQuotationProductActivity<ActivityAddQuotationProductBinding>() {

    /**
     * True when the screen edits an existing line. It locks the category and product choosers,
     * hides the view-all menu, changes the title and button text, and stops the product list from
     * opening on its own.
     */
    private var isForUpdateInfo = false
    /**
     * Set from whether onCreate received saved state, so a rotation or process restore does not
     * open the product list again.
     */
    private var isRecreated = false
    /**
     * Holds the selection and every form value; being activity-scoped through viewModels(), it
     * outlives configuration changes, unlike the plain fields above.
     */
    private val viewModel: AddQuotationProductModel by viewModels()
    /**
     * Assigned in registerLauncher during onCreate; any showScreen call made before that would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Starts empty; handleAdditionFormFields supplies the field list and the add button reads the
     * entered values back with getAdditionFields.
     */
    private val additionalFieldsFormAdapter: FormAdapter = FormAdapter(ArrayList())
    /**
     * Stays null unless per-item discount is applied, in which case setupUI creates it.
     */
    private var discountTypeAdapter: ArrayAdapter<String>? = null
    private var selectedProductIds: ArrayList<Long>? = null

    /**
     * Inflates the layout with the activity's own inflater and no parent view.
     */
    override fun createBinding(): ActivityAddQuotationProductBinding {
        return ActivityAddQuotationProductBinding.inflate(layoutInflater)
    }

    /*
    * =============================================
    * Lifecycle Methods
    * =============================================
    * */

    /**
     * onCreate is the entry point of the Activity. It reads the intent data, sets up the
     * action bar and the result launcher, and then either loads the business settings first
     * and continues the setup once they are available, or continues the setup directly.
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the system recreates the activity, which
        // separates a first launch from a rotation or restore.
        isRecreated = savedInstanceState != null
        // Must run before setupActionBar and setupUI, because both choose their texts from
        // isForUpdateInfo.
        getIntentData()
        setupActionBar()
        // Registered on every onCreate, before the activity is started, as the Activity Result API
        // requires and before any picker can be launched.
        registerLauncher()
        // In this branch handleOnCreate is deferred to the observer's SUCCESS case; the observer
        // is attached before the request so the result is not missed.
        if (QuotationUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            viewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    /*
    * =============================================
    * Configuration and State Management
    * =============================================
    * */


    /**
     * getIntentData is responsible to get the intent data from the activities/Fragments
     * who are navigate to the current screen. isForUpdateInfo decides whether the screen
     * proceeds as Add Product or as Edit Product Info.
     * */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun getIntentData() {
        // When the activity was started with no extras, only isForUpdateInfo is set (to false) and
        // everything else is skipped.
        intent.extras.also {
            isForUpdateInfo = it?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
            if (it != null) {
                // A selection already in the view model (after recreation or an earlier pick) wins
                // over the intent, so the user's newer choice is not replaced by the launch
                // values.
                val hasSelection = viewModel.selectedProduct != null || viewModel.selectedCategory != null
                // On API 33 and up the typed getSerializable is used; older versions use the
                // deprecated call with a safe cast, so a value of the wrong type becomes null.
                val selectedProductFromIntent: ProductEntity? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getSerializable(
                            "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                            ProductEntity::class.java
                        )
                    else
                        it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? ProductEntity
                if (!hasSelection) viewModel.selectedProduct = selectedProductFromIntent
                // Falls back to -1 when no int extra is found under this key.
                viewModel.selectedProductIndex =
                    it.getInt("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", -1)
                // The cast only checks for an ArrayList; the element type is not verified.
                selectedProductIds = (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getSerializable(
                            "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS",
                            ArrayList::class.java
                        )
                    else
                        it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS") as? ArrayList<*>
                    ) as ArrayList<Long>?
                if (!hasSelection) viewModel.selectedCategory = viewModel.selectedProduct?.category
                // Add mode only: preselect the category the caller last used.
                if (!isForUpdateInfo) {
                    val lastProductCategoryInfo: CategoryEntity? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            it.getSerializable(
                                "com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY",
                                CategoryEntity::class.java
                            )
                        else
                            it.getSerializable("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY") as? CategoryEntity
                    // When nothing was selected before, this replaces the category taken from the
                    // product with the caller's last category, which may be null if that extra is
                    // absent.
                    if (!hasSelection) viewModel.selectedCategory = lastProductCategoryInfo
                    if (viewModel.selectedCategory != null) {
                        // Prefills the chooser texts in add mode when a category is known; edit
                        // mode is filled later from setupUI.
                        updateUI()
                    }
                }
            }
        }
    }


    /**
     * setupActionBar is responsible to set the title of the screen, with a different
     * title when isForUpdateInfo is set.
     */
    private fun setupActionBar() {
        // Both titles are passed through LocaleUtil.translate after the string resource lookup.
        val actionBarTitle =
            if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_quotation_product_actionbar_title_update))
            else LocaleUtil.translate(getString(R.string.add_quotation_product_actionbar_title))
        supportActionBar?.title = actionBarTitle
        // The up arrow finishes the screen through onSupportNavigateUp without setting a result.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * setupViewModel is responsible to set the view model with the layout.
     */
    private fun setupViewModel() {
        // The layout binds to the view model's fields; without a lifecycle owner, LiveData-bound
        // views would not update.
        binding.viewModel = this@AddQuotationProductActivity.viewModel
        // Uses this activity as the lifecycle owner, so the bindings stop observing when it is
        // destroyed.
        binding.lifecycleOwner = this@AddQuotationProductActivity
    }

    /**
     * handle On create is responsible to setup all the ui, viewModel and listener.
     * */
    private fun handleOnCreate() {
        // Binding comes before setupUI, and observers are attached last, after the views and
        // listeners exist.
        setupViewModel()
        setupUI()
        setupAds()
        bindViewEvents()
        subscribeObservers()
        // When categories are hidden, a fresh add launch goes straight to the full product list;
        // isRecreated keeps this from happening again on rotation.
        if (!AppUtils.shouldShowProductCategory() && !isForUpdateInfo && !isRecreated) {
            ProductListActivity.showScreen(
                resultLauncher,
                this@AddQuotationProductActivity,
                true,
                ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                null
            )
        }
    }

    /**
     * Runs at the end of setupUI, so for users without the create-product feature the tax field
     * stays hidden even when per-item tax would show it.
     */
    override fun onRestoreAppInstanceState() {
        if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct"))
            binding.textInputPercentage.gone()
    }

    /**
     * It is responsible to render views at initial phases of object creation.
     */
    private fun setupUI() {
        // Button text follows the mode: update wording when editing, add wording otherwise.
        binding.btnAddProduct.text =
            if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_quotation_product_button_update))
            else LocaleUtil.translate(getString(R.string.add_quotation_product_button_add))

        // The tax field is shown only when tax is applied per item.
        if (QuotationUtils.isPerItemTaxApplied()) {
            val taxLabel = QuotationUtils.getTaxLabel()
            // For a tax label "VAT" the hint reads "VAT (IN %)".
            val taxLabelHint = "$taxLabel (IN %)"
            binding.textInputPercentage.hint = taxLabelHint
            binding.textInputPercentage.visible()
        } else {
            binding.textInputPercentage.gone()
        }
        // The second quantity field appears only when enabled in settings, and uses the label
        // taken from settings.
        if (AppSettingsUtils.isQty2Enabled()) {
            binding.textInputQuantity2.hint = AppSettingsUtils.getQty2Label()
            binding.textInputQuantity2.visible()
        } else {
            binding.textInputQuantity2.gone()
        }
        if (QuotationUtils.isPerItemDiscountApplied()) {
            binding.labelDiscountType.visible()
            binding.spinnerDiscountType.visible()
            binding.textInputDiscount.visible()
            // Order matters: index 0 is percentage and index 1 is flat amount. updateUI selects by
            // these positions, and the listener matches by these same strings.
            val discountTypeList = ArrayList<String>()
            discountTypeList.add(getString(R.string.quotation_discount_sheet_discount_type_percentage))
            discountTypeList.add(getString(R.string.quotation_discount_sheet_discount_type_flat_amount))
            discountTypeAdapter = NoPaddingArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                discountTypeList
            )
            binding.spinnerDiscountType.setAdapter(discountTypeAdapter)
        } else {
            binding.labelDiscountType.gone()
            binding.spinnerDiscountType.gone()
            binding.textInputDiscount.gone()
        }
        binding.rvFormView.apply {
            layoutManager = LinearLayoutManager(this@AddQuotationProductActivity)
            setHasFixedSize(true)
            adapter = additionalFieldsFormAdapter
        }
        // Edit mode fills the whole form (extra fields included). Add mode fills only the extra
        // fields, using values from any preselected product.
        if (isForUpdateInfo) {
            updateUI()
        } else {
            handleAdditionFormFields()
        }

        // Category chooser visibility follows the same setting that decides whether handleOnCreate
        // opens the product list directly.
        if (AppUtils.shouldShowProductCategory()) {
            binding.textInputChooseCategory.visible()
        } else {
            binding.textInputChooseCategory.gone()
        }
        onRestoreAppInstanceState()
    }

    /**
     * Settings up adaptive banner ads
     * */
    private fun setupAds() {
        // The banner is shown only when the ad settings allow it; the unit id is looked up by this
        // class's simple name.
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = this.let {
                AdsUtils.getBannerAdsUnitId(
                    it,
                    AddQuotationProductActivity::class.java.simpleName
                )
            }
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                adUnitId,
                sessionManager
            )
        }
    }

    /**
     * bindViewEvents is responsible to bind all the events of the views. like onClick etc.
     * */
    private fun bindViewEvents() {
        // The description box can scroll inside a scrolling parent. While it is touched, the
        // parent is told not to intercept, and on ACTION_UP this is released. ACTION_MASK removes
        // the pointer-index bits. Returning false lets the field handle the touch as usual.
        binding.inputDescription.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        // In edit mode the click does nothing, in line with updateUI disabling this input.
        binding.inputChooseCategory.setOnClickListener {
            if (!isForUpdateInfo)
                CategoryListActivity.showScreen(
                    resultLauncher,
                    this@AddQuotationProductActivity,
                    CategoryListActivity.Type.FOR_ADD_CATEGORY_IN_QUOTATION
                )
        }
        binding.inputChooseProduct.setOnClickListener {
            if (!isForUpdateInfo) {
                // The product list opens only after a category is chosen; otherwise the click has
                // no effect here.
                if (viewModel.isCategorySelected())
                    ProductListActivity.showScreen(
                        resultLauncher,
                        this@AddQuotationProductActivity,
                        true,
                        ProductListActivity.Type.SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS,
                        viewModel.selectedCategory
                    )
            }
        }
        binding.btnAddProduct.setOnClickListener {
            // Custom field values are copied into the view model before validation, so
            // addQuotationProduct sees them.
            viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields()
            hideSoftKeyboard()
            // A false return means validation failed and the form-state observer shows the errors.
            // On success, either the product is first updated remotely (the result is returned
            // from the updateProductResult observer) or it is returned at once.
            if (viewModel.addQuotationProduct()) {
                if (viewModel.shouldUpdateProductInfo())
                    viewModel.updateProductInfoRemote()
                else
                    navToMakeQuotation()
            }
        }

        // Add onItemSelect listener to the discount spinner
        binding.spinnerDiscountType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Spinner calls this for user picks and also for programmatic setSelection changes,
            // such as those made in updateUI.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Captured before the type is overwritten, so a real switch can be told apart from
                // reselecting the same type.
                val previousDiscountType = viewModel.selectedProduct?.discountType
                // Matches by the displayed string, so these resources must equal the entries added
                // in setupUI.
                when (binding.spinnerDiscountType.selectedItem as String) {
                    getString(R.string.quotation_discount_sheet_discount_type_percentage) -> {
                        binding.textInputDiscount.hint =
                            getString(R.string.quotation_discount_sheet_discount_type_per_hint).toEditable()
                        viewModel.selectedProduct?.discountType =
                            MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                        binding.textInputDiscount.isEndIconVisible = true
                    }
                    else -> {
                        binding.textInputDiscount.hint =
                            getString(R.string.quotation_discount_sheet_discount_type_flat_amount_hint).toEditable()
                        viewModel.selectedProduct?.discountType =
                            MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        binding.textInputDiscount.isEndIconVisible = false
                    }
                }
                // Values are reset only on a real type change. For example, a product with
                // PERCENTAGE switched to flat amount has both discount values zeroed and the field
                // cleared, while reselecting percentage keeps the entered value. With no product
                // selected, the assignments through ?. do nothing and only the text is cleared.
                if (viewModel.selectedProduct == null || previousDiscountType != viewModel.selectedProduct?.discountType) {
                    viewModel.selectedProduct?.discountPercentage = 0F
                    viewModel.selectedProduct?.discountAmount = 0.0
                    binding.inputDiscount.text.clear()
                }
                // Customize the selected item view
                val view = parent?.getChildAt(0) as? TextView
                // Child 0 is the view showing the current selection; it is restyled to black 16sp
                // regular on every selection.
                view?.apply {
                    setTextColor(ContextCompat.getColor(this@AddQuotationProductActivity, R.color.text_color_black))
                    TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        16F
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * * Send product details to the last screen.
     * */
    @Suppress("DEPRECATION")
    private fun navToMakeQuotation() {
        // The caller reads the edited product, the index it sent in, and the mode flag back from
        // these extras.
        val resultIntent = Intent().apply {
            putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
            putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", viewModel.selectedProduct)
            putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", viewModel.selectedProductIndex)
            putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
        }
        // Returns RESULT_OK and closes the screen; this is the only place in the code shown that
        // sets a result.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * subscribeAppSettingsObserver observes the business settings result: on success the
     * screen setup continues, on error an error message is shown.
    */
    private fun subscribeAppSettingsObserver() {
        // Only attached on the settings-first path. Each SUCCESS emission runs handleOnCreate, so
        // on ERROR the form gets no bindings, listeners or observers. Other statuses are ignored.
        viewModel.businessSettingsResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        showOnTop = true,
                        topMargin = 60F
                    )
                }

                else -> {

                }
            }
        }
    }

    /**
     * * Observe the ViewModel state and take appropriate actions.
     * */
    private fun subscribeObservers() {
        // Null states are skipped. Each field gets a three-way background: negative when it has an
        // error, secondary when valid, primary otherwise.
        viewModel.addQuotationProductFormState.observe(this) { state ->
            state ?: return@observe
            if (state.categoryNameError != null)
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
            else if (state.isCategoryNameFieldValid)
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_secondary)
            else
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_primary)
            if (state.nameError != null)
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
            else if (state.isNameFieldValid)
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_secondary)
            else
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_primary)
            if (state.quantityError != null)
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
            else if (state.isQuantityFieldValid)
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_secondary)
            else
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_primary)
            if (state.unitCostError != null)
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
            else if (state.isUnitCostFieldValid)
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_secondary)
            else
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_primary)
            if (state.discountError != null)
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
            else if (state.isDiscountFieldValid)
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_secondary)
            else
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_primary)
            // Messages appear only when the state asks for them; with several errors,
            // showErrorMessage is called for each in the order category, name, quantity, unit
            // cost, discount.
            if (state.categoryNameError != null && state.showError) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = state.categoryNameError, showOnTop = true, topMargin = 60F)
            }
            if (state.nameError != null && state.showError) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = state.nameError, showOnTop = true, topMargin = 60F)
            }
            if (state.quantityError != null && state.showError) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = state.quantityError, showOnTop = true, topMargin = 60F)
            }
            if (state.unitCostError != null && state.showError) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = state.unitCostError, showOnTop = true, topMargin = 60F)
            }
            if (state.discountError != null && state.showError) {
                binding.inputDiscount.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = state.discountError, showOnTop = true, topMargin = 60F)
            }
        }

        // Receives the outcome of updateProductInfoRemote started by the add button.
        viewModel.updateProductResult.observe(this@AddQuotationProductActivity) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A success without data neither navigates nor shows anything.
                    if (resource.data != null) {
                        navToMakeQuotation()
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = resource.message,
                    error = resource.error,
                    showOnTop = true,
                    topMargin = 60F
                )

                else -> {
                }
            }
        }
    }


    /** Fill the form with the selected category and product. */
    private fun updateUI() {
        // Writes into the view model's LiveData fields, which the bound inputs display.
        viewModel.categoryName.value = viewModel.selectedCategory?.name
        if (!viewModel.categoryName.value.isNullOrEmpty()) {
            binding.textInputChooseCategory.hint =
                getString(R.string.add_quotation_product_category_hint_selected)
        }
        viewModel.productName.value = viewModel.selectedProduct?.name
        if (!viewModel.productName.value.isNullOrEmpty()) {
            binding.textInputChooseProduct.hint =
                getString(R.string.add_quotation_product_product_hint_selected)
        }
        if (isForUpdateInfo) {
            // Editing keeps the same product line, so both choosers are locked.
            CommonUtils.disableEditText(binding.inputChooseCategory)
            CommonUtils.disableEditText(binding.inputChooseProduct)
        }
        // A null or zero quantity shows as "1"; any other value is shown in plain (non-scientific)
        // form.
        viewModel.quantity.value =
            if (isNullOrZeroValue(viewModel.selectedProduct?.quantity)) "1" else viewModel.selectedProduct?.quantity?.convertDoubleToPlainString()
        if (AppSettingsUtils.isQty2Enabled()) {
            viewModel.quantity2.value =
                if (isNullOrZeroValue(viewModel.selectedProduct?.quantity2)) "1" else viewModel.selectedProduct?.quantity2?.convertDoubleToPlainString()
        }
        viewModel.unitCost.value = viewModel.selectedProduct?.price?.convertDoubleToPlainString()
        viewModel.description.value = viewModel.selectedProduct?.description
        // Both tax fields start from the product's taxPercentage but are kept separately in the
        // view model.
        viewModel.masterProductTaxPercentage.value =
            viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.taxPercentage.value = viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.discountPercentage.value =
            viewModel.selectedProduct?.discountPercentage?.toString()
        viewModel.discountAmount.value = viewModel.selectedProduct?.discountAmount?.toString()
        // Kotlin's nullable equals returns false for a null type, so a product with no discount
        // type ends up in flat-amount mode with spinner position 1.
        if (viewModel.selectedProduct?.discountType.equals(
                MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            )
        ) {
            // The discount text is also written directly to the input, besides the view model
            // field.
            binding.inputDiscount.text =
                viewModel.discountPercentage.value?.toEditable()
            // If the spinner was on another position, this can fire the listener; since
            // discountType already matches, the previous-type check keeps the values.
            binding.spinnerDiscountType.setSelection(0, false)
            binding.textInputDiscount.hint =
                getString(R.string.quotation_discount_sheet_discount_type_per_hint).toEditable()
            binding.textInputDiscount.isEndIconVisible = true
        } else {
            binding.inputDiscount.text =
                viewModel.discountAmount.value?.toEditable()
            // For a product whose type was null, the listener then sets FLAT_AMOUNT, and because
            // null differs from it, the discount values are zeroed and the field cleared.
            binding.spinnerDiscountType.setSelection(1, false)
            binding.textInputDiscount.hint =
                getString(R.string.quotation_discount_sheet_discount_type_flat_amount_hint).toEditable()
            binding.textInputDiscount.isEndIconVisible = false
        }
        // Custom fields are refilled last so they reflect the newly chosen product.
        handleAdditionFormFields()
    }


    /** Fill the additional form fields with the selected product's values. */
    private fun handleAdditionFormFields() {
        // The custom field list comes from settings; when it is null the adapter keeps whatever
        // data it already had.
        val additionalFields = AppSettingsUtils.getAdditionsProductFieldList()
        if (additionalFields != null) {
            // If the Product additional fields are not empty,
            // update the additional fields list with the values from the selected product.
            if (viewModel.selectedProduct?.additionalFields?.isNotEmpty() == true) {
                val productAdditional =
                    JSONObject(viewModel.selectedProduct?.additionalFields.toString())
                val response: Map<String, String> =
                    CommonUtils.parseJson(productAdditional)
                for (fields in additionalFields) {
                    if (response.containsKey(fields.key)) {
                        fields.value = response[fields.key]
                    }
                }
            }
            additionalFieldsFormAdapter.setData(additionalFields)
        }
    }

    /**
     * Register activity result launcher responsible for handling the result of activity launched for
     * pick product and category in quotation Product Sheet screen.
     */
    @Suppress("DEPRECATION")
    private fun registerLauncher() {
        // One launcher serves the category list and both product list modes. A result may carry a
        // category, a product, or both; the category is handled first, then the product.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val intent = result.data
                    val data: CategoryEntity? =
                        intent?.let {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_CATEGORY",
                                    CategoryEntity::class.java
                                )
                            else
                                it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as? CategoryEntity
                        }
                    data?.let {
                        // Switching to a different category drops the product. For example, with
                        // category id 3 and a product selected, picking id 5 clears the product,
                        // while picking 3 again keeps it.
                        if (viewModel.selectedCategory != null && viewModel.selectedCategory?.id != it.id)
                            viewModel.selectedProduct = null
                        viewModel.selectedCategory = it
                        updateUI()
                    }

                    val selectedProduct: ProductWithCategory? = result.data?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            it.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                ProductWithCategory::class.java
                            )
                        else
                            it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductWithCategory
                    }
                    // A product pick also sets the category to the product's own category,
                    // overriding any category handled just above.
                    selectedProduct?.let {
                        viewModel.selectedProduct = it.product
                        viewModel.selectedCategory = it.category
                        updateUI()
                    }
                }
            }
    }

    /*
    * =============================================
    * Menu Handling
    * =============================================
    * */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The view-all menu is added only in add mode.
        if (!isForUpdateInfo)
            menuInflater.inflate(R.menu.menu_all_product, menu)
        return super.onCreateOptionsMenu(menu)
    }


    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_view_all_product) {
            // The pick comes back through resultLauncher as an EXTRA_PRODUCT result.
            ProductListActivity.showScreen(
                resultLauncher,
                this,
                true,
                ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                null
            )
            return true
        }
        // Returning false for other items lets AppCompat pass the home item on to
        // onSupportNavigateUp when the up arrow is enabled.
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish()
        return true
    }

    companion object {
        /**
         * The screen is launched through the caller's launcher, so the result goes to that caller.
         * lastProductCategoryInfo has no default value and must always be passed, even if as null.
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
            val intent = Intent(context, AddQuotationProductActivity::class.java).apply {
                // These keys must match the ones read in getIntentData.
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", productEntity)
                putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", selectedProductIndex)
                putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS", selectedProductIds)
                putExtra("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY", lastProductCategoryInfo)
            }
            // Launches through the caller's launcher, so the caller receives the RESULT_OK intent
            // built in navToMakeQuotation.
            activityResult.launch(intent)
        }
    }
}
