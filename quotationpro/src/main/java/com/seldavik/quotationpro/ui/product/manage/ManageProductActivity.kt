/*
 * Runs one screen that creates, edits or removes a product, and returns a result to the screen
 * that opened it. getIntentData reads the launch extras into the update flag, the product and the
 * view model's category. setupUI and the data-bound view model fill the form, and the click
 * handlers call view-model actions. The observers in subscribeObservers react to each LiveData
 * result. Every successful change sets shouldResetList, and handleBackEvent then finishes with
 * RESULT_OK plus a message. getIntentData must run before setupActionBar and setupUI, because both
 * read isForUpdateInfo and product.
 */
package com.seldavik.quotationpro.ui.product.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageProductBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Works in one of two modes set by isForUpdateInfo. Add mode shows btnAddProduct and keeps a
 * picked image only on the view model until createProduct. Update mode shows the update and remove
 * row and sends image changes to the view model at once, keyed by the product id.
 */
@AndroidEntryPoint
class ManageProductActivity :
    Hilt_ManageProductActivity<ActivityManageProductBinding>() {

    /**
     * Passed to AdsUtils.getBannerAdsUnitId in setupAds.
     */
    private val TAG = ManageProductActivity::class.java.simpleName
    /**
     * Shared with the layout through data binding in setupViewModel, so the form's text values
     * live here rather than in the activity.
     */
    private val viewModel: ManageProductViewModel by viewModels()
    /**
     * Starts empty. setupUI fills it with the configured additional fields, and the add and update
     * handlers read the entered values back with getAdditionFields.
     */
    private val additionalFieldsFormAdapter = FormAdapter(ArrayList())

    /**
     * Assigned in registerLauncher during onCreate. The Activity Result API requires registration
     * before the activity starts, and the picker sheet launches through it later.
     */
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>
    /**
     * Kept so the sheet's own click handlers can dismiss it, and so showImagePickerSheet can skip
     * opening a second sheet while one is visible.
     */
    private var imagePickerSheet: BaseBottomSheet? = null

    /**
     * Stays false when the extra or the whole extras bundle is missing, which means add mode.
     */
    private var isForUpdateInfo: Boolean = false
    /**
     * Null in add mode. In update mode its id keys the update and remove calls, and its image
     * field is kept in step after an image upload.
     */
    private var product: ProductEntity? = null
    /**
     * Set to true only after a successful create, update, image update or removal. Until then
     * handleBackEvent finishes without calling setResult.
     */
    private var shouldResetList = false

    /**
     * registerLauncher is called inside onCreate so the launcher exists before any sheet can
     * launch it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupViewModel()
        subscribeObservers()
        registerLauncher()
        setupUI()
        setupAds()
        bindClickEvents()
        exitOnBackPressed()
    }

    private fun getIntentData() {
        // The safe call plus the elvis default turns a missing extras bundle into false.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) ?: false
        product = intent.extras?.let {
            // On API 33 and above the typed getSerializable is used. Older versions use the
            // deprecated untyped overload with a safe cast, so a value of the wrong type gives
            // null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", ProductEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? ProductEntity
            }
        }
        // The category is stored on the view model, the same place the category picker in
        // bindClickEvents writes it.
        viewModel.category = intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_CATEGORY", CategoryEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.seldavik.quotationpro.EXTRA_CATEGORY") as? CategoryEntity
            }
        }

        // Shows the caller's category in the input. With no category the input keeps its empty
        // state until the user picks one.
        if (viewModel.category != null) {
            binding.inputChooseCategory.setText(viewModel.category?.name?.toEditable())
        }
    }

    private fun setupActionBar() {
        // Both the update title and the add title are passed through LocaleUtil.translate before
        // being shown.
        supportActionBar?.title =
            if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.manage_product_actionbar_title_update)) else LocaleUtil.translate(
                getString(R.string.manage_product_actionbar_title)
            )
        // The up arrow goes to onSupportNavigateUp, which leads to handleBackEvent, so a finished
        // change also returns its result this way.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        // Data binding needs a lifecycle owner to observe the view model's LiveData; without it,
        // bound fields would not refresh when values change.
        binding.lifecycleOwner = this
    }

    private fun setupUI() {
        // Hints come from app settings rather than fixed strings, so these inputs follow the
        // configured tax and HSN labels.
        binding.textInputTextPercentage.hint = AppSettingsUtils.getTaxLabel()
        binding.textInputHsnCode.hint = AppSettingsUtils.getHSNCodeLabel()

        // Update mode copies the product into the view model's string LiveData, and null fields
        // become empty strings. For example, a price of 12.5 becomes "12.5" and a null
        // taxPercentage becomes "".
        if (isForUpdateInfo) {
            binding.btnAddProduct.gone()
            binding.llUpdateProduct.visible()
            // Only a lowercase first character is changed: "pen" becomes "Pen", while "Pen" stays
            // as it is.
            viewModel.name.value =
                product?.name?.titlecaseFirstCharIfItIsLowercase() ?: ""
            viewModel.unitCost.value = product?.price?.toString() ?: ""
            viewModel.description.value = product?.description ?: ""
            viewModel.taxPercentage.value = product?.taxPercentage?.toString() ?: ""
            viewModel.hsnCode.value = product?.hsnCode ?: ""
            viewModel.unitOfMeasure.value = product?.unit ?: ""
            // Coil loads the stored image at size 120 and uses the add-image drawable both while
            // it loads and if loading fails.
            binding.imgProduct.load(product?.image) {
                size(size = 120)
                placeholder(R.drawable.ic_add_image)
                error(R.drawable.ic_add_image)
            }
            binding.rlEditProductImage.visible()
        } else {
            binding.btnAddProduct.visible()
            binding.llUpdateProduct.gone()
        }

        // When settings return no field list, this whole block is skipped and rvFormView gets no
        // adapter.
        AppSettingsUtils.getAdditionsProductFieldList()?.let { additionalFields ->
            if (isForUpdateInfo && !product?.additionalFields.isNullOrEmpty()) {
                val parsed = CommonUtils.parseJson(JSONObject(product?.additionalFields))
                for (field in additionalFields) {
                    if (parsed.containsKey(field.key)) {
                        field.value = parsed[field.key]
                    }
                }
            }

            binding.rvFormView.apply {
                layoutManager = LinearLayoutManager(this@ManageProductActivity)
                // The list's size does not depend on its contents, so RecyclerView can skip
                // re-measuring it when items change.
                setHasFixedSize(true)
                adapter = additionalFieldsFormAdapter
            }

            // Called after the stored values are merged, so the adapter first renders the restored
            // values.
            additionalFieldsFormAdapter.setData(additionalFields)
        }

        // Applies the settings-driven visibility once setup is done.
        onRestoreAppInstanceState()
    }

    /**
     * Hides the image block and the category input when settings turn them off. A hidden input
     * cannot be opened, so the view model's category stays whatever the launch extras gave.
     */
    override fun onRestoreAppInstanceState() {
        if (AppSettingsUtils.shouldDisplayProductImage()) {
            binding.rlProductImage.visible()
        } else {
            binding.rlProductImage.gone()
        }

        if (AppUtils.shouldShowProductCategory()) {
            binding.textInputChooseCategory.visible()
        } else {
            binding.textInputChooseCategory.gone()
        }
    }

    /**
     * The banner loads only when AdsUtils allows banner ads, using the unit id looked up with TAG.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(this, TAG)
            AdsUtils.showAdaptiveBannerAd(this@ManageProductActivity, binding.adContainerView, adUnitId, sessionManager)
        }
    }

    private fun bindClickEvents() {
        // Each tap builds a new picker sheet. A picked category is stored on the view model and
        // its name is echoed into the input.
        binding.inputChooseCategory.setOnClickListener {
            val bottomSheet = ProductCategoryPickerBottomSheet()
            bottomSheet.show(supportFragmentManager, "")
            bottomSheet.setCategoryPickerListener(object : ProductCategoryPickerBottomSheet.PickerListener {
                override fun onItemClick(category: CategoryEntity) {
                    viewModel.category = category
                    binding.inputChooseCategory.setText(category.name?.toEditable())
                }
            })
        }
        // Stops the parent from intercepting touches so the multi-line description can scroll its
        // own text inside a scrolling parent. On ACTION_UP interception is allowed again.
        // ACTION_MASK strips the pointer-index bits before the action is compared.
        binding.inputDescription.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the touch for the EditText's own handling, so focus and
            // cursor placement still work.
            false
        }

        // Taps are ignored while a create or update request is loading, so the image cannot be
        // changed in the middle of a save.
        binding.imgProduct.setOnClickListener {
            if (viewModel.createProductResult.value?.status?.isLoading() == true || viewModel.updateProductResult.value?.status?.isLoading() == true) {
                return@setOnClickListener
            } else {
                showImagePickerSheet()
            }
        }

        binding.imgUpdateProductImage.setOnClickListener {
            if (viewModel.createProductResult.value?.status?.isLoading() == true || viewModel.updateProductResult.value?.status?.isLoading() == true) {
                return@setOnClickListener
            } else {
                showImagePickerSheet()
            }
        }

        binding.btnAddProduct.setOnClickListener {
            hideSoftKeyboard()
            // The additional-field values are copied right before createProduct, so the latest
            // edits in the list are included.
            viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields()
            viewModel.createProduct()
        }

        binding.btnUpdateProduct.setOnClickListener {
            hideSoftKeyboard()
            // Without a product the button does nothing; the !! is reached only after this null
            // check.
            if (product != null) {
                viewModel.additionFieldsList = additionalFieldsFormAdapter.getAdditionFields()
                viewModel.updateProduct(product!!.id)
            }
        }

        // Removal always goes through the confirmation dialog in showRemoveProductAlertDialog.
        binding.btnRemoveProduct.setOnClickListener {
            hideSoftKeyboard()
            showRemoveProductAlertDialog()
        }
    }

    private fun subscribeObservers() {
        // Each field uses the same three-way styling. An error gives the negative background;
        // otherwise a valid field gives the secondary background and any other field the primary
        // one. The let block returns Unit, which is not null, so the elvis branch runs only when
        // that field's error is null.
        viewModel.productFormState.observe(this) { productFormState ->
            if (productFormState == null) {
                return@observe
            }
            productFormState.categoryNameError?.let {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
            } ?: if (productFormState.isCategoryNameFieldValid) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_secondary)

            } else {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            productFormState.nameError?.let {
                binding.inputProductName.setBackgroundResource(R.drawable.input_background_negative)
            } ?: if (productFormState.isNameFieldValid) {
                binding.inputProductName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputProductName.setBackgroundResource(R.drawable.input_background_primary)
            }

            productFormState.unitCostError?.let {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
            } ?: if (productFormState.isUnitCostFieldValid) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_primary)
            }

            // The unit of measure is styled from productFormState.unitOfMeasure in the same way
            // the other fields use their error values.
            productFormState.unitOfMeasure?.let {
                binding.inputUnitOfMeasure.setBackgroundResource(R.drawable.input_background_negative)
            } ?: if (productFormState.isUnitOfMeasureFieldValid) {
                binding.inputUnitOfMeasure.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputUnitOfMeasure.setBackgroundResource(R.drawable.input_background_primary)
            }

            // For display error message
            if (productFormState.categoryNameError != null && productFormState.showError) {
                binding.inputChooseCategory.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = productFormState.categoryNameError,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )
            }

            // Each check runs on its own. With showError set and several failing fields,
            // showErrorMessage is called once for each, in the order category, name, unit cost.
            if (productFormState.nameError != null && productFormState.showError) {
                binding.inputProductName.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = productFormState.nameError,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )
            }

            if (productFormState.unitCostError != null && productFormState.showError) {
                binding.inputUnitCost.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = productFormState.unitCostError,
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f
                )
            }

            // The unit-of-measure problem opens an alert dialog instead of the message used for
            // the other fields.
            if (productFormState.unitOfMeasure != null && productFormState.showError) {
                binding.inputUnitOfMeasure.setBackgroundResource(R.drawable.input_background_negative)
                showUnitOfMeasureValidationAlert(productFormState.unitOfMeasure)
            }
        }

        // LOADING and other statuses do nothing. SUCCESS with data marks the list for refresh and
        // finishes with the returned message; SUCCESS with null data does nothing.
        viewModel.createProductResult.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    result.data?.let { message ->
                        shouldResetList = true
                        handleBackEvent(message.message)
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {

                }
            }
        }

        // A successful image upload keeps the screen open. The new image URL is copied into the
        // local product so the picker sheet later offers removal, and the preview and edit badge
        // are refreshed.
        viewModel.updateProductImageResult.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    result.data?.let { productPayload ->
                        shouldResetList = true

                        // If the payload carries no product, the preview is not refreshed and no
                        // success message appears, even though shouldResetList was already set.
                        productPayload.data?.product?.let {
                            product?.image = it.image
                            binding.imgProduct.load(product?.image) {
                                size(size = 120)
                                placeholder(R.drawable.ic_add_image)
                                error(R.drawable.ic_add_image)
                            }

                            // The edit badge follows whether the product now has an image: an
                            // empty or null URL hides it.
                            if (!product?.image.isNullOrEmpty()) {
                                binding.rlEditProductImage.visible()
                            } else {
                                binding.rlEditProductImage.gone()
                            }

                            showSuccessMessage(
                                productPayload.message,
                                shouldAddBottomMargin = true,
                                bottomMargin = 60f
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {

                }
            }
        }

        // Handled like createProductResult: a success finishes with the returned message, and an
        // error shows it above the banner margin.
        viewModel.updateProductResult.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    result.data?.let { message ->
                        shouldResetList = true
                        handleBackEvent(message.message)
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {

                }
            }
        }

        viewModel.removeProductResult.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    // Removal finishes with the default null message, so the caller receives
                    // EXTRA_MESSAGE as null.
                    result.data?.let {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Pressing the alert's button clears the unit-of-measure input before dismissing the dialog.
     */
    private fun showUnitOfMeasureValidationAlert(message: String?) {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.manage_product_unit_of_measure_validate_alert_title)),
            message = message,
            positiveButtonText = LocaleUtil.translate(getString(R.string.manage_product_unit_of_measure_validate_alert_button)),
            positiveButtonClickListener = { dialog, _ ->
                binding.inputUnitOfMeasure.text.clear()
                dialog.dismiss()
            }
        )
    }

    private fun showImagePickerSheet() {
        // Stops a second sheet from stacking on one that is already showing.
        if (imagePickerSheet?.isVisible == true) return

        // A new sheet is built every time, so onBind works out the remove option from the current
        // state each time it opens.
        this.imagePickerSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_image_picker,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetImagePickerBinding // Conversion BaseDialogFragmentBinding object into DialogSheetImagePickerBinding

                if (isForUpdateInfo) {
                    // In update mode the remove option depends on the saved product image. In add
                    // mode it depends on an image picked locally and held on the view model.
                    if (product?.image.isNullOrEmpty()) {
                        binding.llRemoveImage.gone()
                    } else {
                        binding.llRemoveImage.visible()
                    }
                } else {
                    if (viewModel.productImage != null) {
                        binding.llRemoveImage.visible()
                    } else {
                        binding.llRemoveImage.gone()
                    }
                }

                binding.llCamera.setOnClickListener {
                    // Camera and gallery both launch through pickImageReceiveData, so their
                    // results are handled in registerLauncher. The sheet is dismissed right after
                    // launching.
                    val intent = AppUtils.getCameraImagePicker(this).build()
                    pickImageReceiveData.launch(intent)

                    this.imagePickerSheet?.dismiss()
                }

                binding.llPhotosVideo.setOnClickListener {
                    val intent = AppUtils.getGalleryImagePicker(this).build()
                    pickImageReceiveData.launch(intent)

                    this.imagePickerSheet?.dismiss()
                }

                binding.llRemoveImage.setOnClickListener {
                    // A saved image in update mode needs confirmation and a view-model removal
                    // call. Otherwise only the local pick is cleared and the preview reset.
                    if (isForUpdateInfo) {
                        if (!product?.image.isNullOrEmpty()) {
                            showRemoveProductImageAlertDialog()
                        } else {
                            viewModel.productImage = null
                            this@ManageProductActivity.binding.imgProduct.load(R.drawable.ic_add_image)
                            this@ManageProductActivity.binding.rlEditProductImage.gone()
                        }
                    } else {
                        viewModel.productImage = null
                        this@ManageProductActivity.binding.imgProduct.load(R.drawable.ic_add_image)
                        this@ManageProductActivity.binding.rlEditProductImage.gone()
                    }

                    this.imagePickerSheet?.dismiss()
                }
            },
            isExpanded = true
        )
        this.imagePickerSheet?.show(supportFragmentManager, "")
    }

    private fun registerLauncher() {
        // Only RESULT_OK results are read. The "selected_media" extra is taken as a list of
        // MiMedia and only its first item is used. A missing or empty list, or a blank path, is
        // ignored.
        pickImageReceiveData =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                result?.let {
                    if (result.resultCode == Activity.RESULT_OK) {
                        val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.data?.getSerializableExtra(
                                "selected_media",
                                java.util.ArrayList<MiMedia>()::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            result.data?.getSerializableExtra("selected_media") as? java.util.ArrayList<MiMedia>
                        }

                        if (!images.isNullOrEmpty() && !images[0].path.isNullOrBlank()) {
                            // Update mode sends the picked image to updateProductImage with the
                            // product id, and the preview is refreshed by the
                            // updateProductImageResult observer. Add mode keeps the image on the
                            // view model and shows the preview at once.
                            if (isForUpdateInfo) {
                                product?.let {
                                    viewModel.updateProductImage(it.id, images[0])
                                }
                            } else {
                                viewModel.productImage = images[0]
                                binding.imgProduct.load(images[0].path)
                                binding.rlEditProductImage.visible()
                            }
                        }
                    }
                }
            }
    }

    /**
     * The positive button asks the view model to remove the product by its id, or does nothing
     * when product is null. Both buttons dismiss the dialog.
     */
    private fun showRemoveProductAlertDialog() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.manage_product_remove_product_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_product_remove_product_dialog_message)),
            positiveButtonText = LocaleUtil.translate(getString(R.string.manage_product_remove_product_dialog_button_positive)),
            positiveButtonClickListener = { dialog, _ ->
                product?.let {
                    viewModel.removeProduct(it.id)
                }
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.manage_product_remove_product_dialog_button_negative)),
            negativeButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Confirms removal of the saved image. The view model is called with the product id only when
     * a product is present.
     */
    private fun showRemoveProductImageAlertDialog() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.manage_product_remove_product_image_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_product_remove_product_image_dialog_message)),
            positiveButtonText = LocaleUtil.translate(getString(R.string.manage_product_remove_product_image_dialog_button_positive)),
            positiveButtonClickListener = { dialog, _ ->
                product?.let {
                    viewModel.removeProductImage(it.id)
                }
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.manage_product_remove_product_image_dialog_button_negative)),
            negativeButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Inflates the view binding for this screen's layout.
     */
    override fun createBinding(): ActivityManageProductBinding {
        return ActivityManageProductBinding.inflate(layoutInflater)
    }

    /**
     * The up arrow behaves like back, and returning true marks navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    private fun exitOnBackPressed() {
        // API 33 and above registers an OnBackInvokedCallback; older versions use
        // OnBackPressedDispatcher tied to this lifecycle. Both paths go to handleBackEvent, so
        // every way out returns the same result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this, // LifecycleOwner
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    /**
     * After a successful update the caller gets RESULT_OK with EXTRA_SHOULD_RESET_LIST true and
     * the returned message. Leaving without a change finishes without calling setResult.
     */
    private fun handleBackEvent(message: String? = null) {
        if (shouldResetList) {
            val intent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
                putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    companion object {
        /**
         * Launcher with no product extra, so getIntentData reads product as null. The category may
         * also be null, which leaves the category input empty.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdateInfo: Boolean,
            category: CategoryEntity?
        ) {
            Intent(context, ManageProductActivity::class.java).also {
                it.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
                it.putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
                activityResult.launch(it)
            }
        }

        /**
         * Launcher that passes the product to edit as a Serializable. The update UI still depends
         * on the caller passing isForUpdateInfo as true.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdateInfo: Boolean,
            product: ProductEntity,
            category: CategoryEntity?
        ) {
            Intent(context, ManageProductActivity::class.java).also {
                it.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
                it.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", product)
                it.putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
                activityResult.launch(it)
            }
        }
    }
}
