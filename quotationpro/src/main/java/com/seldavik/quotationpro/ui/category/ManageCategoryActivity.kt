/*
 * Runs a screen that creates, edits or deletes a category and reports back to the screen that
 * launched it. A caller starts it through one of the showScreen overloads. onCreate reads the mode
 * and the category from the intent, shows or hides views to match, and connects the buttons to
 * CategoryViewModel calls. Observers on the view model's result LiveData react to each outcome.
 * When a create, update or remove succeeds, shouldResetList is set and handleBackEvent finishes
 * the screen with a result. The image-picker sheet launches the picker through
 * pickImageReceiveData. In create mode the picked image is kept on the view model. In edit mode it
 * is sent right away through updateCategoryImage.
 */
package com.seldavik.quotationpro.ui.category

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import coil.load

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageCategoryBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageCategoryActivity : Hilt_ManageCategoryActivity<ActivityManageCategoryBinding>() {

    /**
     * Scoped to this activity by the viewModels() delegate. setupViewModel also hands it to the
     * layout, so layout expressions and this class share the same LiveData.
     */
    private val categoryViewModel: CategoryViewModel by viewModels()

    /**
     * Assigned in registerLauncher during onCreate. registerForActivityResult must be called
     * before the activity reaches STARTED, and the sheet's camera and gallery listeners launch it,
     * so it has to be ready before any tap.
     */
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>
    /**
     * Holds the sheet that is currently shown. The sheet's own listeners use it to dismiss the
     * sheet, and showImagePickerSheet checks it so a second sheet is not opened while one is
     * visible.
     */
    private var imagePickerSheet: BaseBottomSheet? = null

    /**
     * True means edit mode: the update and remove buttons and the edit-image icon are used instead
     * of the add button.
     */
    private var isForUpdateInfo: Boolean = false
    /**
     * The category being edited; null in create mode or when the extra is missing. The update,
     * remove and remove-image actions go through categoryEntity?.apply, so with null they do
     * nothing.
     */
    private var categoryEntity: CategoryEntity? = null
    /**
     * Becomes true after any successful server action and never goes back to false.
     * handleBackEvent reads it to decide whether the caller gets RESULT_OK and a request to reload
     * its list.
     */
    private var shouldResetList : Boolean = false

    companion object{
        /**
         * Create-mode entry: only the mode flag is sent. The intent is fired through the caller's
         * launcher, so the caller receives whatever handleBackEvent sets.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, isForUpdateInfo: Boolean){
            Intent(context, ManageCategoryActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
                activityResult.launch(this)
            }
        }

        /**
         * Edit-mode entry: the category travels as a Serializable extra. The key strings here must
         * match the ones read in getIntentData.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, isForUpdateInfo: Boolean, category: CategoryEntity){
            Intent(context, ManageCategoryActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
                putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", category)
                activityResult.launch(this)
            }
        }
    }

    override fun createBinding() = ActivityManageCategoryBinding.inflate(layoutInflater)

    /**
     * The order matters. getIntentData must run first, because setupActionBar and setupUI branch
     * on isForUpdateInfo and categoryEntity. registerLauncher must run here in onCreate, before
     * the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupViewModel()
        subscribeObservers()
        registerLauncher()
        setupUI()
        bindClickEvents()
        exitOnBackPressed()
    }

    private fun getIntentData() {
        // When there are no extras or the key is absent, the mode falls back to create mode.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        intent.extras?.apply {
            // API 33 and above use the typed getSerializable. Older versions use the untyped call
            // with a safe cast, so a value of the wrong type gives null instead of throwing.
            categoryEntity = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", CategoryEntity::class.java)
            }else{
                getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? CategoryEntity
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.manage_category_actionbar_title_update))
            else LocaleUtil.translate(getString(R.string.manage_category_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // The lifecycleOwner is needed so that LiveData used in binding expressions updates the
        // views while this activity is active.
        binding.viewModel = categoryViewModel
        binding.lifecycleOwner = this
    }

    private fun setupUI() {
        if (isForUpdateInfo) {
            binding.btnAddCategory.gone()
            binding.llUpdateCategory.visible()
            // Seeds the form with the existing name; an empty string when the category is missing.
            categoryViewModel.categoryName.value = categoryEntity?.name ?: ""
            // Coil loads the stored image at a 120-pixel size. A null or failing image shows
            // ic_add_image instead.
            binding.imgCategory.load(categoryEntity?.image) {
                size(120)
                placeholder(R.drawable.ic_add_image)
                error(R.drawable.ic_add_image)
            }
            binding.rlEditCategoryImage.visible()
        } else {
            binding.btnAddCategory.visible()
            binding.llUpdateCategory.gone()
            binding.rlEditCategoryImage.gone()
        }
    }

    private fun bindClickEvents() {
        // Taps are ignored while either the create or the update request reports loading. This
        // keeps the image from changing in the middle of one of those requests.
        binding.imgCategory.setOnClickListener {
            if (categoryViewModel.createCategoryResult.value?.status?.isLoading() == true ||
                categoryViewModel.updateCategoryResult.value?.status?.isLoading() == true
            ) return@setOnClickListener
            showImagePickerSheet()
        }
        // Same guard as above. This edit icon opens the same picker sheet as tapping the image
        // itself.
        binding.imgUpdateCategoryImage.setOnClickListener {
            if (categoryViewModel.createCategoryResult.value?.status?.isLoading() == true ||
                categoryViewModel.updateCategoryResult.value?.status?.isLoading() == true
            ) return@setOnClickListener
            showImagePickerSheet()
        }
        binding.btnAddCategory.setOnClickListener {
            hideSoftKeyboard()
            categoryViewModel.createCategory()
        }
        binding.btnUpdateCategory.setOnClickListener {
            hideSoftKeyboard()
            // Sends the update for the edited category's id; nothing is sent when categoryEntity
            // is null.
            categoryEntity?.apply {
                categoryViewModel.updateCategory(id)
            }
        }
        binding.btnRemoveCategory.setOnClickListener{
            hideSoftKeyboard()
            showRemoveCategoryAlertDialog()
        }
    }

    private fun subscribeObservers() {
        // The background is picked in order: an error gives the negative background, a valid field
        // gives secondary, and anything else gives primary. The second block shows the message
        // only when showError is also set, so before that an error is only coloured.
        categoryViewModel.categoryFormState.observe(this@ManageCategoryActivity){ formState ->
            formState ?: return@observe
            if(formState.nameError != null)
                binding.inputCategoryName.setBackgroundResource(R.drawable.input_background_negative)
            else if(formState.isNameFieldValid)
                binding.inputCategoryName.setBackgroundResource(R.drawable.input_background_secondary)
            else
                binding.inputCategoryName.setBackgroundResource(R.drawable.input_background_primary)

            if(formState.nameError != null && formState.showError) {
                binding.inputCategoryName.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = formState.nameError)
            }
        }

        // Only SUCCESS with non-null data marks the list for reload and finishes, passing the
        // response message back. Other statuses that are not ERROR fall into the empty branch.
        categoryViewModel.createCategoryResult.observe(this@ManageCategoryActivity) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        shouldResetList = true
                        handleBackEvent(it.message)
                    }
                }
                Status.ERROR -> showErrorMessage(message = result.message, error = result.error)
                else -> {}
            }
        }

        // An image update keeps the screen open. It copies the new image onto the local entity,
        // reloads the view, shows the edit icon only when the image is non-empty, and shows the
        // message. If the response has no category, the screen does not change, although
        // shouldResetList is still set.
        categoryViewModel.updateCategoryImageResult.observe(this@ManageCategoryActivity) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { response ->
                        shouldResetList = true
                        response.data?.category?.let { category ->
                            categoryEntity?.image = category.image
                            binding.imgCategory.load(categoryEntity?.image) {
                                size(120)
                                placeholder(R.drawable.ic_add_image)
                                error(R.drawable.ic_add_image)
                            }
                            if(categoryEntity?.image.isNullOrEmpty()){
                                binding.rlEditCategoryImage.gone()
                            }else{
                                binding.rlEditCategoryImage.visible()
                            }
                            showSuccessMessage(message = response.message)
                        }
                    }
                }
                Status.ERROR -> showErrorMessage(message = result.message, error = result.error)
                else -> {}
            }
        }

        // Works like the create observer: a successful update finishes the screen and passes the
        // server message back to the caller.
        categoryViewModel.updateCategoryResult.observe(this@ManageCategoryActivity) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        shouldResetList = true
                        handleBackEvent(it.message)
                    }
                }
                Status.ERROR -> showErrorMessage(message = result.message, error = result.error)
                else -> {}
            }
        }

        // A successful removal finishes the screen without a message, so the caller gets the reset
        // flag and a null message.
        categoryViewModel.removeCategoryResult.observe(this@ManageCategoryActivity) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }
                Status.ERROR -> showErrorMessage(message = result.message, error = result.error)
                else -> {}
            }
        }
    }

    private fun showImagePickerSheet() {
        // Stops a second sheet from stacking on top when the image is tapped again quickly.
        if (imagePickerSheet?.isVisible == true) return

        imagePickerSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_image_picker,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view: View, sheetBinding: ViewDataBinding, _: LifecycleOwner, dialog: Dialog? ->
                with(sheetBinding as DialogSheetImagePickerBinding) {
                    // The remove option appears only when there is an image to remove: the stored
                    // image in edit mode, or the locally picked image in create mode.
                    if (isForUpdateInfo) {
                        if (categoryEntity?.image.isNullOrEmpty()) llRemoveImage.gone()
                        else llRemoveImage.visible()
                    } else {
                        if (categoryViewModel.categoryImage == null) llRemoveImage.gone()
                        else llRemoveImage.visible()
                    }

                    llCamera.setOnClickListener {
                        // The sheet is dismissed right after the picker starts. The chosen media
                        // comes back through the callback set in registerLauncher.
                        val pickIntent = AppUtils.getCameraImagePicker(this@ManageCategoryActivity).build()
                        pickImageReceiveData.launch(pickIntent)
                        imagePickerSheet?.dismiss()
                    }
                    llPhotosVideo.setOnClickListener {
                        val pickIntent = AppUtils.getGalleryImagePicker(this@ManageCategoryActivity).build()
                        pickImageReceiveData.launch(pickIntent)
                        imagePickerSheet?.dismiss()
                    }
                    llRemoveImage.setOnClickListener {
                        // A stored image needs confirmation and a server call. Otherwise only the
                        // local pick is cleared and the placeholder and hidden edit icon are
                        // restored.
                        if (isForUpdateInfo) {
                            if (!categoryEntity?.image.isNullOrEmpty())
                                showRemoveImageAlertDialog()
                            else {
                                categoryViewModel.categoryImage = null
                                binding.imgCategory.load(R.drawable.ic_add_image)
                                binding.rlEditCategoryImage.gone()
                            }
                        } else {
                            categoryViewModel.categoryImage = null
                            binding.imgCategory.load(R.drawable.ic_add_image)
                            binding.rlEditCategoryImage.gone()
                        }
                        imagePickerSheet?.dismiss()
                    }
                }
            }
        ).also{ it.show(supportFragmentManager, "") }
    }

    private fun showRemoveCategoryAlertDialog(){
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.manage_category_remove_category_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_category_remove_category_dialog_message)),
            positiveButtonText = LocaleUtil.translate(getString(R.string.manage_category_remove_category_dialog_button_positive)),
            positiveButtonClickListener = { dialog, _ ->
                categoryEntity?.apply {
                    // The outcome arrives through removeCategoryResult, which finishes the screen
                    // on success.
                    categoryViewModel.removeCategory(id)
                }
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.manage_category_remove_category_dialog_button_negative)),
            negativeButtonClickListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun showRemoveImageAlertDialog(){
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.manage_category_remove_category_image_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_category_remove_category_image_dialog_message)),
            positiveButtonText = LocaleUtil.translate(getString(R.string.manage_category_remove_category_image_dialog_button_positive)),
            positiveButtonClickListener = { dialog, _ ->
                categoryEntity?.apply {
                    // Asks the view model to remove the image for the edited category's id.
                    // Nothing is sent when categoryEntity is null.
                    categoryViewModel.removeCategoryImage(id)
                }
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.manage_category_remove_category_image_dialog_button_negative)),
            negativeButtonClickListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun registerLauncher() {
        pickImageReceiveData =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled or failed pick returns without changing anything.
                if (it.resultCode == Activity.RESULT_OK) {
                    // Media list returned by the picker
                    @Suppress("UNCHECKED_CAST", "DEPRECATION")
                    val result = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Reads the media list under the key "selected_media", then casts it
                        // unchecked to a list of MiMedia. Only the first item is used, and only
                        // when its path is not blank.
                        it.data?.getSerializableExtra("selected_media", ArrayList::class.java)
                    } else {
                        it.data?.getSerializableExtra("selected_media") as? ArrayList<*>
                    }) as ArrayList<MiMedia>?
                    if (!result.isNullOrEmpty() && !result[0].path.isNullOrBlank()) {
                        // Edit mode uploads the pick at once and lets updateCategoryImageResult
                        // refresh the view. Create mode stores the pick on the view model and
                        // previews it from its local path.
                        if(isForUpdateInfo){
                            categoryEntity?.let{ safeInfo ->
                                categoryViewModel.updateCategoryImage(safeInfo.id, result[0])
                            }
                        }else {
                            categoryViewModel.categoryImage = result[0]
                            binding.imgCategory.load(result[0].path)
                            binding.rlEditCategoryImage.visible()
                        }
                    }
                }
            }
    }

    /**
     * The toolbar up arrow goes through the same path as back, so a pending result is still
     * delivered.
     */
    override fun onSupportNavigateUp() : Boolean {
        handleBackEvent()
        return true
    }

    private fun exitOnBackPressed() {
        // API 33 and above register with OnBackInvokedDispatcher. Older versions add a
        // lifecycle-bound OnBackPressedCallback. Both paths call handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    /**
     * Example: an image update succeeds and the user then presses back. shouldResetList is true,
     * so the caller gets RESULT_OK with the reset flag and a null message. When nothing succeeded,
     * no result is set and the caller sees the default RESULT_CANCELED.
     */
    private fun handleBackEvent(message: String? = null) {
        if(shouldResetList){
            val returnIntent = Intent()
            returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
            returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        finish()
    }
}
