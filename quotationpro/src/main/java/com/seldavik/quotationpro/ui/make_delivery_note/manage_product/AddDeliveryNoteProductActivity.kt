/*
 * Lets the user pick a category and a product for a delivery note line, edit its quantity, cost,
 * description, discount and additional fields, and hand the result back to the screen that
 * launched it. A caller starts it through showScreen, and onCreate copies those extras into the
 * view model. When business settings must be fetched first, building the UI waits for that fetch
 * to succeed. The category and product pickers report back through one shared result launcher, and
 * each report refills the form through updateUI. The add button validates the entry through the
 * view model, may push an update remotely, and then returns the product with setResult.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.seldavik.quotationpro.databinding.ActivityAddDeliveryNoteProductBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.isNullOrZeroValue
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * The Hilt base class lets the viewModels() delegate below get its view model from Hilt.
 */
@AndroidEntryPoint
class AddDeliveryNoteProductActivity :
    Hilt_AddDeliveryNoteProductActivity<ActivityAddDeliveryNoteProductBinding>() {

    companion object {
        /**
         * Packs the launch arguments under string keys that getIntentData reads back with the same
         * literals, so any key change must be made on both sides. Launching through the caller's
         * launcher lets the caller receive the result that navToMakeInvoice sets.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            productEntity: ProductEntity? = null,
            selectedProductIds: ArrayList<Long>? = null,
            selectedProductIndex: Int? = null,
            lastProductCategoryInfo: CategoryEntity?
        ) {
            val intent =
                Intent(
                    context,
                    AddDeliveryNoteProductActivity::class.java
                ).apply {
                    putExtra(
                        "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE",
                        isForUpdate
                    )
                    // Stored as a Serializable and read back with getSerializable; null when
                    // adding a new line.
                    putExtra(
                        "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                        productEntity
                    )
                    // A nullable Int is stored as a boxed value; getIntentData reads it with
                    // getInt and a default of -1, so a null or absent index arrives as -1.
                    putExtra(
                        "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE",
                        selectedProductIndex
                    )
                    putExtra(
                        "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS",
                        selectedProductIds
                    )
                    // Read back only in add mode, where it preselects the category last used.
                    putExtra(
                        "com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY",
                        lastProductCategoryInfo
                    )
                }
            activityResult.launch(intent)
        }
    }

    /**
     * Assigned in registerLauncher during onCreate, before any click handler or handleOnCreate can
     * use it to open a picker.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * The view model outlives activity recreation, so the selected product, category and index
     * held there survive a rotation.
     */
    private val viewModel: AddDeliveryNoteProductModel by viewModels()
    /**
     * Starts empty; handleAdditionFormFields fills it with the configured extra product fields.
     */
    private val additionalFieldsFormAdapter = FormAdapter(ArrayList())
    /**
     * Assigned only in setupUI when per-item discount is applied.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    private var isForUpdateInfo = false
    private var selectedProductIds: ArrayList<Long>? = null
    /**
     * True when the activity is rebuilt from saved state; handleOnCreate uses it so the full
     * product list is not opened again on recreation.
     */
    private var isRecreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before handleOnCreate runs, which may be later, once the business settings
        // fetch succeeds.
        isRecreated = savedInstanceState != null
        // Runs before setupActionBar because the title depends on isForUpdateInfo, which this call
        // sets.
        getIntentData()
        setupActionBar()
        registerLauncher()
        // When settings are needed first, the UI is built only from the SUCCESS branch of
        // subscribeAppSettingsObserver. On ERROR a message is shown and the form is never set up.
        if (DeliveryNoteUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            viewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    /**
     * Copies the launch extras into fields and the view model. Where the view model already holds
     * a selection, that selection is kept so the user's picks survive recreation.
     */
    private fun getIntentData() {
        intent?.extras?.apply {
            isForUpdateInfo =
                getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE")
        }
        intent?.extras?.apply {
            // A view model retained across recreation already holds the selection, so it is kept.
            val hasNoSelection = viewModel.selectedProduct == null && viewModel.selectedCategory == null

            // The TIRAMISU split uses the type-checked getSerializable overload on API 33 and
            // later, and the deprecated untyped one with a safe cast below that. A value of the
            // wrong type becomes null.
            if (hasNoSelection) viewModel.selectedProduct =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                        ProductEntity::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? ProductEntity
                }
            // Overwritten on every creation, unlike the product and category, because the index
            // always comes from the intent.
            viewModel.selectedProductIndex =
                getInt("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE", -1)

            selectedProductIds =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS",
                        ArrayList::class.java
                    ) as ArrayList<Long>?

                } else {
                    @Suppress("DEPRECATION")
                    getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS") as? ArrayList<Long>
                }
            // In update mode the category comes from the product itself; when no product was
            // passed, this yields null.
            if (hasNoSelection) viewModel.selectedCategory = viewModel.selectedProduct?.category
            // When adding, the category last used replaces the null category derived from the
            // missing product. A missing extra leaves no category selected.
            if (hasNoSelection && isForUpdateInfo.not()) {
                viewModel.selectedCategory =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        getSerializable(
                            "com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY",
                            CategoryEntity::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        getSerializable("com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY") as? CategoryEntity
                    }
                // Fills the category field only when a last category exists. In add mode setupUI
                // does not call updateUI, so this is where the category is prefilled.
                viewModel.selectedCategory?.let {
                    updateUI()
                }
            }
        }
    }

    /**
     * Picks the action bar title by mode and passes it through LocaleUtil.translate.
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            title = if (isForUpdateInfo) {
                LocaleUtil.translate(getString(R.string.add_delivery_note_product_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.add_delivery_note_product_actionbar_title))
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Binds the view model before the UI and observers so the data-bound fields are live. When
     * categories are hidden, an add on first creation opens the full product list at once, because
     * the category and product pickers are not usable.
     */
    private fun handleOnCreate() {
        setupViewModel()
        setupUI()
        setupAds()
        bindViewEvents()
        subscribeObservers()
        if (AppUtils.shouldShowProductCategory().not() && isForUpdateInfo.not() && isRecreated.not()) ProductListActivity.showScreen(
            resultLauncher,
            this,
            true,
            ProductListActivity.Type.SHOW_ALL_PRODUCTS,
            null
        )
    }

    /**
     * Setting lifecycleOwner lets the layout follow the view model's LiveData fields. Without it,
     * bound values would not refresh the views.
     */
    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@AddDeliveryNoteProductActivity
    }

    /**
     * Hides the tax percentage input when the signed-in user lacks the "shouldAllowCreateProduct"
     * feature. It is called at the end of setupUI.
     */
    override fun onRestoreAppInstanceState() {
        if (AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct").not()) {
            binding.textInputPercentage.gone()
        }
    }

    /**
     * Sets the button label and the optional tax and discount inputs, attaches the
     * additional-fields list, and prefills the form in update mode.
     */
    private fun setupUI() {
        binding.btnAddProduct.text = if (isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.add_delivery_note_product_button_update))
        } else {
            LocaleUtil.translate(getString(R.string.add_delivery_note_product_button_add))
        }
        if (DeliveryNoteUtils.isPerItemTaxApplied()) {
            binding.apply {
                // The hint is the configured tax label followed by " (IN %)".
                textInputPercentage.hint =
                    "${DeliveryNoteUtils.getTaxLabel()} (IN %)"
                textInputPercentage.gone()
            }
        } else {
            binding.apply {
                textInputPercentage.gone()
            }
        }
        if (DeliveryNoteUtils.isPerItemDiscountApplied()) {
            binding.apply {
                labelDiscountType.gone()
                spinnerDiscountType.gone()
                textInputDiscount.gone()
            }
            // The order matters: index 0 is percentage and index 1 is flat amount. updateUI's
            // setSelection calls and the spinner listener's previousPosition depend on these
            // positions.
            val discountTypeList = ArrayList<String>()
            discountTypeList.add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
            discountTypeList.add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))
            discountTypeAdapter = NoPaddingArrayAdapter(
                this@AddDeliveryNoteProductActivity,
                android.R.layout.simple_list_item_1,
                discountTypeList
            )
            binding.spinnerDiscountType.adapter = discountTypeAdapter
        } else {
            binding.apply {
                labelDiscountType.gone()
                spinnerDiscountType.gone()
                textInputDiscount.gone()
            }
        }
        binding.rvFormView.apply {
            layoutManager = LinearLayoutManager(this@AddDeliveryNoteProductActivity)
            setHasFixedSize(true)
            adapter = additionalFieldsFormAdapter
        }
        // Update mode prefills everything from the selected product. Add mode only loads the
        // additional fields, since updateUI also calls handleAdditionFormFields.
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

    /**
     * Shows a banner only when AdsUtils allows it; the ad unit id is looked up by this class's
     * simple name.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            AdsUtils.showAdaptiveBannerAd(
                this@AddDeliveryNoteProductActivity,
                binding.adContainerView,
                AdsUtils.getBannerAdsUnitId(
                    this@AddDeliveryNoteProductActivity,
                    AddDeliveryNoteProductActivity::class.java.simpleName
                ),
                sessionManager
            )
        }
    }

    /**
     * Set event handler for various views
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindViewEvents() {
        // Lets the multi-line description scroll inside a scrolling parent. Parents may not
        // intercept touches while a gesture runs, and intercepting is allowed again on ACTION_UP.
        // Returning false leaves normal text handling in place.
        binding.inputDescription.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.inputChooseCategory.setOnClickListener {
            // The category can be changed only when adding. The chosen category comes back as
            // EXTRA_CATEGORY through resultLauncher.
            if (isForUpdateInfo.not()) CategoryListActivity.showScreen(
                resultLauncher,
                this,
                CategoryListActivity.Type.FOR_ADD_CATEGORY_IN_INVOICE,
            )
        }

        binding.inputChooseProduct.setOnClickListener {
            // The product picker opens only after a category is chosen and shows that category's
            // products. The choice comes back as EXTRA_PRODUCT, holding a ProductWithCategory.
            if (isForUpdateInfo.not() && viewModel.isCategorySelected()) ProductListActivity.showScreen(
                resultLauncher,
                this,
                true,
                ProductListActivity.Type.SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS,
                viewModel.selectedCategory
            )
        }

        binding.btnAddProduct.setOnClickListener {
            // Copies the current additional field values into the view model before validation, so
            // addInvoiceProduct works on what the user entered.
            viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields().toMutableList()
            hideSoftKeyboard()
            // A false result means validation failed; the form state observer then shows the
            // errors. A true result either starts a remote update, whose SUCCESS is handled in
            // subscribeObservers, or returns right away.
            if (viewModel.addInvoiceProduct()) {
                if (viewModel.shouldUpdateProductInfo()) {
                    viewModel.updateProductInfoRemote()
                } else {
                    navToMakeInvoice()
                }
            }
        }

        // Keeps the product's discount type in step with the spinner, and clears the discount
        // value when the type really changes.
        binding.spinnerDiscountType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // The type is chosen by comparing the displayed string with the percentage
                    // label; any other text counts as flat amount.
                    val selectedItem = binding.spinnerDiscountType.selectedItem as String
                    // Worked out before discountType is overwritten below, so it reflects the
                    // stored type: 0 for percentage, 1 for anything else, including a null product
                    // or type.
                    val previousPosition =
                        if (viewModel.selectedProduct?.discountType.equals(MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type)) 0 else 1
                    if (selectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                        binding.textInputDiscount.hint =
                            getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
                        viewModel.selectedProduct?.discountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        binding.textInputDiscount.setEndIconVisible(true)

                    } else {
                        binding.textInputDiscount.hint =
                            getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint).toEditable()
                        viewModel.selectedProduct?.discountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        binding.textInputDiscount.setEndIconVisible(false)
                    }
                    // Example: a product stored as percentage (previous 0) and switched to flat
                    // amount (position 1) gets both discount values zeroed and the input cleared.
                    // Reselecting the stored type keeps the entered value.
                    if (viewModel.selectedProduct == null || position != previousPosition) {
                        viewModel.selectedProduct?.discountPercentage = 0.0F
                        viewModel.selectedProduct?.discountAmount = 0.0
                        binding.inputDiscount.text?.clear()
                    }
                    // Child 0 of the spinner is the view showing the selected item, which is
                    // restyled with black text, the regular font and 16sp.
                    val textView = parentView?.getChildAt(0) as TextView?
                    if (textView != null) {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@AddDeliveryNoteProductActivity,
                                R.color.text_color_black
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
     * Returns the edited product, its index (-1 when none was passed) and the mode to the
     * launching screen, then closes. The caller tells add from update by EXTRA_IS_FOR_UPDATE.
     */
    private fun navToMakeInvoice() {
        val returnIntent = Intent()
        returnIntent.apply {
            putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
            putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", viewModel.selectedProduct)
            putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", viewModel.selectedProductIndex)
            putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Drives the deferred start. Only SUCCESS builds the screen, through handleOnCreate.
     */
    private fun subscribeAppSettingsObserver() {
        viewModel.businessSettingsResult.observe(this@AddDeliveryNoteProductActivity) {
            when (it?.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }

                // On failure the message is shown and the form is left unbuilt.
                Status.ERROR -> {
                    showErrorMessage(
                        message = it?.message,
                        error = it?.error
                    )
                }

                Status.LOADING -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Reflects validation state on the inputs and shows messages, and finishes once a remote
     * update succeeds.
     */
    private fun subscribeObservers() {

        viewModel.addInvoiceProductFormState.observe(this@AddDeliveryNoteProductActivity)
        { categoryFormState ->
            if (categoryFormState == null) {
                return@observe
            }

            // Each input uses a three-state background: negative when it has an error, secondary
            // when it is valid, primary when neither is set.
            if (categoryFormState.categoryNameError != null) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else if (categoryFormState.isCategoryNameFieldValid) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (categoryFormState.nameError != null) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
            } else if (categoryFormState.isNameFieldValid) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (categoryFormState.quantityError != null) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
            } else if (categoryFormState.isQuantityFieldValid) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (categoryFormState.unitCostError != null) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
            } else if (categoryFormState.isUnitCostFieldValid) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Error messages appear only when showError is set, so live edits tint fields without
            // popping messages. When several fields fail, showErrorMessage is called once per
            // failing field, in this order.
            if (categoryFormState.categoryNameError != null && categoryFormState.showError) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = categoryFormState.categoryNameError
                )
            }

            if (categoryFormState.nameError != null && categoryFormState.showError) {
                binding.inputChooseProduct.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = categoryFormState.nameError
                )
            }

            if (categoryFormState.quantityError != null && categoryFormState.showError) {
                binding.inputQuantity.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = categoryFormState.quantityError
                )
            }

            if (categoryFormState.unitCostError != null && categoryFormState.showError) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = categoryFormState.unitCostError
                )
            }
        }

        viewModel.updateProductResult.observe(this@AddDeliveryNoteProductActivity) {
            when (it.status) {
                Status.LOADING -> {

                }

                // Returns to the caller only when the response carries data; a SUCCESS with null
                // data leaves the screen open.
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        navToMakeInvoice()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Copies the selected category and product into the view model's bound LiveData fields. It
     * runs after each picker result and at setup in update mode.
     */
    private fun updateUI() {
        viewModel.categoryName.value = viewModel.selectedCategory?.name
        if (viewModel.categoryName.value.isNullOrEmpty().not()) {
            binding.textInputChooseCategory.hint =
                getString(R.string.add_delivery_note_product_category_hint_selected)
        }
        viewModel.name.value = viewModel.selectedProduct?.name
        if (viewModel.name.value.isNullOrEmpty().not()) {
            binding.textInputChooseProduct.hint =
                getString(R.string.add_quotation_product_product_hint_selected)
        }
        // In update mode the category and product can no longer be changed, only their details.
        if (isForUpdateInfo) {
            CommonUtils.disableEditText(binding.inputChooseCategory)
            CommonUtils.disableEditText(binding.inputChooseProduct)
        }
        // A null or zero quantity shows as "1". Example: 0.0 becomes "1", while 2.5 is formatted
        // by convertDoubleToPlainString.
        viewModel.quantity.value =
            if (viewModel.selectedProduct?.quantity.isNullOrZeroValue()) {
                "1"
            } else {
                viewModel.selectedProduct?.quantity?.convertDoubleToPlainString()
            }
        viewModel.unitCost.value =
            viewModel.selectedProduct?.price?.convertDoubleToPlainString()
        viewModel.description.value = viewModel.selectedProduct?.description
        // The master and editable tax percentages both start from the product's stored tax.
        viewModel.masterProductTaxPercentage.value =
            viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.taxPercentage.value = viewModel.selectedProduct?.taxPercentage?.toString()
        viewModel.discountPercentage.value =
            viewModel.selectedProduct?.discountPercentage?.toString()
        viewModel.discountAmount.value =
            viewModel.selectedProduct?.discountAmount?.toString()
        // A percentage type selects index 0 and shows the percentage value. Any other type,
        // including null, selects index 1 and shows the flat amount. Passing false to setSelection
        // skips the animation.
        if (viewModel.selectedProduct?.discountType.equals(MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type)) {
            binding.inputDiscount.text = viewModel.discountPercentage.value?.toEditable()
            binding.spinnerDiscountType.setSelection(0, false)
            binding.textInputDiscount.hint =
                getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
            binding.textInputDiscount.setEndIconVisible(true)

        } else {
            binding.inputDiscount.text = viewModel.discountAmount.value?.toEditable()
            binding.spinnerDiscountType.setSelection(1, false)
            binding.textInputDiscount.hint =
                getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint).toEditable()
            binding.textInputDiscount.setEndIconVisible(false)
        }
        // Reloads the additional fields so they show the selected product's stored values.
        handleAdditionFormFields()
    }

    /**
     * Loads the configured additional product fields and fills them from the product's stored
     * JSON, which is parsed into a map. A configured key found in the map takes the stored value,
     * and other keys keep their value. Stored keys with no configured field are ignored. A null
     * configuration leaves the adapter untouched. A stored string that is not a JSON object makes
     * the JSONObject constructor throw.
     */
    private fun handleAdditionFormFields() {
        val additionFormFields = AppSettingsUtils.getAdditionsProductFieldList()
        additionFormFields?.let {
            if (viewModel.selectedProduct?.additionalFields.isNullOrEmpty().not()) {
                val jsonObject = JSONObject(viewModel.selectedProduct?.additionalFields)
                val fieldsMap = CommonUtils.parseJson(jsonObject)
                for (fields in additionFormFields) {
                    if (fieldsMap.containsKey(fields.key)) {
                        fields.value = fieldsMap[fields.key]
                    }
                }
            }
            additionalFieldsFormAdapter.setData(it)
        }
    }

    /**
     * One launcher serves the category and product pickers and the product list, so each result is
     * recognised by the extras it carries. Results other than RESULT_OK, or with no data, change
     * nothing.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data != null) {
                        val newlyAddedCategory =
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_CATEGORY",
                                    CategoryEntity::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as? CategoryEntity
                            }

                        // Choosing a different category drops the product already chosen. Example:
                        // with category id 3 and a product selected, picking id 5 clears the
                        // product, while picking id 3 again keeps it.
                        newlyAddedCategory?.let {
                            if (viewModel.selectedCategory != null && viewModel.selectedCategory?.id != it.id) {
                                viewModel.selectedProduct = null
                            }
                            viewModel.selectedCategory = it
                            updateUI()
                        }
                        // The category is handled first; a product in the same result then
                        // replaces both selections with the product and its own category.
                        val newlyAddedProduct =
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                    ProductWithCategory::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductWithCategory
                            }

                        newlyAddedProduct?.let {
                            viewModel.selectedProduct = it.product
                            viewModel.selectedCategory = it.category
                            updateUI()
                        }
                    }
                }
            }
    }

    /**
     * Handle option menu events
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The view-all-products action is offered only when adding, since update mode locks the
        // product.
        if (isForUpdateInfo.not()) {
            menuInflater.inflate(R.menu.menu_all_product, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens every product regardless of category; the chosen product's own category then
            // becomes the selection in the result handler.
            R.id.action_view_all_product -> {
                ProductListActivity.showScreen(
                    resultLauncher,
                    this@AddDeliveryNoteProductActivity,
                    true,
                    ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                    null
                )

                return true
            }
        }
        return false
    }

    /**
     * Closes without setting a result, so the caller receives RESULT_CANCELED and no product.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Inflates the view binding for this screen's layout.
     */
    override fun createBinding(): ActivityAddDeliveryNoteProductBinding =
        ActivityAddDeliveryNoteProductBinding.inflate(layoutInflater)

}
