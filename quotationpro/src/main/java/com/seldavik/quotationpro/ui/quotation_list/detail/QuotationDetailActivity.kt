/*
 * Shows one quotation as a PDF preview and offers duplicate, edit, convert to invoice or proforma
 * invoice, share, delete and status change. onCreate hands the quotation from the intent to the
 * view model, or asks it to load one, then builds the UI and ads and registers LiveData observers.
 * A quotation state flagged for reload triggers a cache read of the PDF; on a cache error the
 * screen asks the view model to generate the PDF, and both results end in loadPdfFile. Edit,
 * duplicate and convert taps pass the free-usage gate and call fetchQuotationDetail with flags;
 * its result opens the matching editor and finishes this screen. Delete and status changes are
 * recorded in the view model as a result event, which handleBackEvent turns into result extras
 * when the screen closes.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityQuotationDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationConvertOptionsBinding
import com.seldavik.quotationpro.ui.DocumentStatusSelectionBottomSheet
import com.seldavik.quotationpro.ui.FreeUsageLabel
import com.seldavik.quotationpro.ui.FreeUsageLimitCallback
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet
import com.seldavik.quotationpro.ui.PermissionSettingsBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.BottomActionItem
import com.seldavik.quotationpro.utils.BottomActionUtils
import com.seldavik.quotationpro.utils.DocumentPermissionUtils
import com.seldavik.quotationpro.utils.DocumentShareUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.DocumentStatusUtils
import com.seldavik.quotationpro.utils.FloatingMenuAction
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Implements FreeUsageLimitCallback so the free-usage sheet can ask this screen for
 * quotation-specific texts, plan choice and button handling. binding, sessionManager and the
 * message helpers are inherited, since none of them is declared here.
 */
@AndroidEntryPoint
class QuotationDetailActivity : Hilt_QuotationDetailActivity<ActivityQuotationDetailBinding>(),
    FreeUsageLimitCallback {

    /**
     * Kept as a field so the row click handlers inside the sheet's onBind can dismiss the sheet
     * that contains them. It is replaced with a new instance each time
     * showQuotationConvertOptionsSheet builds the sheet.
     */
    private var quotationConvertOptionsSheet: BaseBottomSheet? = null

    /**
     * Scoped to this activity, so the quotation passed to setQuotation in getIntentData stays in
     * place across configuration changes.
     */
    private val quotationViewModel: QuotationDetailViewModel by viewModels()

    companion object {

        // Key for the Serializable QuotationEntity extra, which getIntentData reads back.
        private const val EXTRA_QUOTATION_INFO = "extra_quotation_info"

        // Builds an intent for a plain startActivity. A null entity is still put in, and
        // getIntentData then falls back to loadQuotationFromRoomIfNeeded.
        fun getStartIntent(context: Context?, quotationEntity: QuotationEntity?): Intent {
            return Intent(context, QuotationDetailActivity::class.java).apply {
                putExtra(EXTRA_QUOTATION_INFO, quotationEntity)
            }
        }

        // Launches through the caller's result launcher, so the caller receives the RESULT_OK
        // extras that handleBackEvent sets after a delete or a status change.
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, quotationEntity: QuotationEntity?) {
            activityResult.launch(
                Intent(context, QuotationDetailActivity::class.java).apply {
                    putExtra(EXTRA_QUOTATION_INFO, quotationEntity)
                }
            )
        }
    }

    override fun createBinding() = ActivityQuotationDetailBinding.inflate(layoutInflater)

    /**
     * The quotation reaches the view model before the observers are attached; LiveData still
     * delivers its current value to observers added later once the activity starts. The back
     * handler is registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        setupAds()
        bindClickEvents()
        subscribeObserver()
        exitOnBackPressed()
    }

    private fun getIntentData() {
        // On API 33 and above the typed getSerializable is used. Older versions use the untyped
        // call with a safe cast, so a missing extra or one of another type yields null instead of
        // throwing.
        val quotationEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(EXTRA_QUOTATION_INFO, QuotationEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getSerializable(EXTRA_QUOTATION_INFO) as? QuotationEntity
        }

        if (quotationEntity != null) {
            quotationViewModel.setQuotation(quotationEntity)
        } else {
            // Used when the intent carries no entity, for example after a launch through
            // getStartIntent with null.
            quotationViewModel.loadQuotationFromRoomIfNeeded()
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            // The resource string passes through LocaleUtil.translate before it is shown, as every
            // dialog text in this screen does.
            title = LocaleUtil.translate(getString(R.string.quotation_detail_actionbar_title))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupUI() {
        // Destructures three strings (title, message, button text) prepared for the "quotation"
        // document type.
        val (title, message, buttonText) = DocumentPermissionUtils.getPermissionStrings(
            this,
            "quotation"
        )
        setupPermissionBlock(title, message, buttonText)
        // Calls the override directly, so the bottom actions and the FAB menu are also built when
        // the activity is created.
        onRestoreAppInstanceState()
    }

    private fun setupPermissionBlock(
        title: String,
        message: String,
        buttonText: String = getString(R.string.quotation_detail_permission_button_allow)
    ) {
        binding.includePermissionBlock.labelPermissionHeader.text = title
        binding.includePermissionBlock.labelPermissionMessage.text = message
        binding.includePermissionBlock.btnSharePermission.text = buttonText
    }

    override fun onRestoreAppInstanceState() {
        setupBottomActions()
        setupFabActions()
    }

    private fun setupBottomActions() {
        // Five actions in this order. Duplicate and share use BottomActionItem's default
        // visibility. The convert entry is shown when the user can access at least one of the
        // proforma invoice or invoice features.
        val actions = listOf(
            BottomActionItem(
                id = "duplicate",
                iconResId = R.drawable.ic_duplicate,
                labelResId = R.string.quotation_detail_fab_label_duplicate,
                onClick = { onClickDuplicate() }
            ),
            BottomActionItem(
                id = "edit",
                iconResId = R.drawable.ic_edit_quotation_invoice,
                labelResId = R.string.quotation_detail_fab_label_edit,
                isVisible = true,
                onClick = { onClickEdit() }
            ),
            BottomActionItem(
                id = "invoice",
                iconResId = R.drawable.ic_convert_qut_to_inv,
                labelResId = R.string.quotation_detail_fab_label_convert_to_invoice,
                isVisible = AppUtils.isAuthUserCanAccessFeature("canAccessPi") ||
                        AppUtils.isAuthUserCanAccessFeature("canAccessInvoice"),
                onClick = { onClickConvertToInvoiceOrPI() }
            ),
            BottomActionItem(
                id = "share",
                iconResId = R.drawable.ic_share,
                labelResId = R.string.quotation_detail_fab_label_share,
                onClick = { onClickShare() }
            ),
            BottomActionItem(
                id = "more",
                iconResId = R.drawable.ic_more_horiz,
                labelResId = R.string.quotation_detail_fab_label_more,
                isVisible = true,
                onClick = { onClickMore() }
            )
        )
        // Renders the action list into the container; each onClick lambda runs the matching
        // handler below.
        BottomActionUtils.createBottomActions(this, binding.bottomActionContainer, actions)
    }

    private fun setupFabActions() {
        // The two actions of the expandable menu that the "more" action opens. Their labels are
        // literal strings and are not passed through LocaleUtil.
        val fabActions = listOf(
            FloatingMenuAction("delete", R.drawable.ic_delete, "Delete") { onClickDeleteFabAction() },
            FloatingMenuAction("status", R.drawable.ic_invoice_status, "Status") { onClickStatusFabAction() }
        )
        binding.fabActionMenu.setActions(fabActions)
    }

    /**
     * Collapses the menu, checks the free-usage limit, and only then fetches the detail with the
     * duplicate flag. The quotationDetailResult observer later opens MakeQuotationActivity with
     * isForDuplicateQuotation true.
     */
    private fun onClickDuplicate() {
        closeFabActionButton()
        if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(QuotationDetailActivity::class.java.simpleName)) {
            showFreeUsageLimitReachedSheet()
            return
        }
        quotationViewModel.fetchQuotationDetail(
            isForUpdateQuotation = false,
            isForDuplicateQuotation = true,
            isForConvertQuotationToInvoice = false,
            isForConvertQuotationToProformaInvoice = false
        )
    }

    /**
     * Same path as duplicate, but with isForUpdateQuotation, so the editor opens in update mode.
     */
    private fun onClickEdit() {
        closeFabActionButton()
        if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(QuotationDetailActivity::class.java.simpleName)) {
            showFreeUsageLimitReachedSheet()
            return
        }
        quotationViewModel.fetchQuotationDetail(
            isForUpdateQuotation = true,
            isForDuplicateQuotation = false,
            isForConvertQuotationToInvoice = false,
            isForConvertQuotationToProformaInvoice = false
        )
    }

    /**
     * Unlike duplicate and edit, this does not collapse the FAB menu. It checks the free-usage
     * gate and opens the convert options sheet.
     */
    private fun onClickConvertToInvoiceOrPI() {
        if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(QuotationDetailActivity::class.java.simpleName)) {
            showFreeUsageLimitReachedSheet()
            return
        }
        showQuotationConvertOptionsSheet()
    }

    /**
     * The limit check and the limit-reached action are passed as lambdas, so DocumentShareUtils
     * decides when to run them. The file shared is the one the observers last stored with
     * updateInternalPdfFile.
     */
    private fun onClickShare() {
        closeFabActionButton()
        DocumentShareUtils.sharePdf(
            activity = this,
            pdfFile = quotationViewModel.getInternalPdfFile(),
            checkFreeUsageLimit = { AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(QuotationDetailActivity::class.java.simpleName) },
            onFreeLimitReached = { showFreeUsageLimitReachedSheet() }
        )
    }

    /**
     * The FAB menu opens or closes only when the free-usage gate passes.
     */
    private fun onClickMore() {
        if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(QuotationDetailActivity::class.java.simpleName)) {
            showFreeUsageLimitReachedSheet()
            return
        }
        binding.fabActionMenu.toggle()
    }

    /**
     * The gate is checked before the menu collapses, so when the limit is reached the menu stays
     * open behind the limit sheet.
     */
    private fun onClickDeleteFabAction() {
        if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(QuotationDetailActivity::class.java.simpleName)) {
            showFreeUsageLimitReachedSheet()
            return
        }
        // The delete itself runs only after the user confirms in the dialog.
        closeFabActionButton()
        showConfirmationAlertDialog()
    }

    /**
     * Same gating and ordering as delete, then opens the status selection sheet.
     */
    private fun onClickStatusFabAction() {
        if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(QuotationDetailActivity::class.java.simpleName)) {
            showFreeUsageLimitReachedSheet()
            return
        }
        closeFabActionButton()
        showStatusSheet()
    }

    /**
     * The banner appears only when AdsUtils allows it. The ad unit id is looked up by this class's
     * simple name.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adsUnitId = AdsUtils.getBannerAdsUnitId(this, QuotationDetailActivity::class.java.simpleName)
            AdsUtils.showAdaptiveBannerAd(
                context = this,
                adContainerView = binding.adContainerView,
                adUnitId = adsUnitId,
                sessionManager = sessionManager
            )
        }
    }

    private fun bindClickEvents() {
        // A tap on the PDF only collapses the action menu when it is expanded; it does nothing
        // otherwise.
        binding.pdfView.setOnClickListener {
            if (binding.fabActionMenu.isExpanded()) {
                closeFabActionButton()
            }
        }
        // Retries the storage permission flow only below Android 11 (R) and only once a quotation
        // is loaded. On R and above the button does nothing, because that path needs no storage
        // permission.
        binding.includePermissionBlock.btnSharePermission.setOnClickListener {
            val currentState = quotationViewModel.uiState.value
            if (currentState?.quotation != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                checkAndLoadPdf()
            }
        }
    }

    private fun showConfirmationAlertDialog() {
        val title = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_title))
        val message = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_message))
        val positiveButtonText = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_button_positive))
        val negativeButtonText = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_button_negative))
        // Confirmation triggers removeQuotation; its outcome arrives in the removeQuotationResult
        // observer.
        val onPositive = DialogInterface.OnClickListener { dialog, _ ->
            quotationViewModel.removeQuotation()
            dialog.dismiss()
        }
        val onNegative = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        // The method references adapt the DialogInterface listeners to the function parameters
        // that showCustomAlert takes.
        showCustomAlert(
            title = title,
            message = message,
            isCancelable = true,
            positiveButtonText = positiveButtonText,
            positiveButtonClickListener = onPositive::onClick,
            negativeButtonText = negativeButtonText,
            negativeButtonClickListener = onNegative::onClick
        )
    }

    private fun closeFabActionButton() {
        binding.fabActionMenu.collapse()
    }

    /**
     * The status card is shown, with the status name and its colour resource, only when statusInfo
     * is present; otherwise it is hidden.
     */
    private fun renderQuotation(uiState: QuotationUIState) {
        val statusData = uiState.statusInfo
        if (statusData != null) {
            binding.includeDocumentStatusCard.cardInvoiceStatus.visible()
            binding.includeDocumentStatusCard.labelInvoiceStatus.text = statusData.displayName
            binding.includeDocumentStatusCard.cardInvoiceStatus.setCardBackgroundColor(
                ContextCompat.getColor(this, statusData.colorRes)
            )
        } else {
            binding.includeDocumentStatusCard.cardInvoiceStatus.gone()
        }
    }

    /**
     * Android 11 and above read the cached PDF directly. Older versions first request read and
     * write external storage. Either way the result comes back through getPdfStorageCacheResult.
     */
    private fun checkAndLoadPdf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            quotationViewModel.getPdfFromCacheStorage()
        } else {
            val request = permissionsBuilder(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
            request.addListener(object : PermissionRequest.Listener {
                // Each call builds a new request. The listener removes itself after one result, so
                // the request does not keep this activity-bound object.
                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    if (result.allGranted()) {
                        binding.progressBar.visible()
                        binding.includePermissionBlock.permissionRoot.gone()
                        quotationViewModel.getPdfFromCacheStorage()
                    } else if (result.anyShouldShowRationale()) {
                        binding.progressBar.gone()
                        binding.includePermissionBlock.permissionRoot.visible()
                        showOpenSettingsSheet()
                    } else if (result.anyPermanentlyDenied()) {
                        binding.progressBar.gone()
                        binding.includePermissionBlock.permissionRoot.visible()
                        showOpenSettingsSheet()
                    }
                    request.removeListener(this)
                }
            })
            request.send()
        }
    }

    private fun subscribeObserver() {
        // The branches are checked in order. isLoading wins over errorMessage, which wins over
        // quotation, so a state that is loading and also has a quotation only shows progress until
        // a later emission. A state with none of the three set changes nothing.
        quotationViewModel.uiState.observe(this) { uiState ->
            when {
                uiState.isLoading -> binding.progressBar.visible()
                uiState.errorMessage != null -> {
                    binding.progressBar.gone()
                    showErrorMessage(
                        message = uiState.errorMessage,
                        anchorView = binding.bottomActionContainer
                    )
                }
                uiState.quotation != null -> {
                    binding.progressBar.gone()
                    renderQuotation(uiState)
                    // The PDF is reloaded only when the state asks for it. Other emissions with a
                    // quotation just hide progress and refresh the status card.
                    if (uiState.shouldReloadPdf) {
                        checkAndLoadPdf()
                    }
                }
            }
        }

        // Outcome of the cache read. SUCCESS with no data, or with an empty path, only hides
        // progress. ERROR leaves progress as it is and starts generatePdf, whose outcome arrives
        // in generateQuotationPdfResult.
        quotationViewModel.getPdfStorageCacheResult.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    val details = result.data
                    if (details == null) {
                        binding.progressBar.gone()
                        return@observe
                    }
                    // The file is recorded before it is displayed, so share and later actions use
                    // the same file that is on screen.
                    val (path, pdfFile) = details
                    if (!path.isNullOrEmpty()) {
                        quotationViewModel.updateInternalPdfFile(pdfFile)
                        loadPdfFile(path)
                    } else {
                        binding.progressBar.gone()
                    }
                }
                Status.ERROR -> {
                    quotationViewModel.generatePdf()
                }
                else -> {}
            }
        }

        // Outcome of PDF generation. On success the temp file is recorded even when the absolute
        // path is empty, and the PDF is displayed only when the path is non-empty.
        quotationViewModel.generateQuotationPdfResult.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    val path = result.data?.data
                    if (path != null) {
                        quotationViewModel.updateInternalPdfFile(path.tempPdfFile)
                        val pdfAbsolutePath = path.pdfAbsolutePath
                        if (!pdfAbsolutePath.isNullOrEmpty()) {
                            loadPdfFile(pdfAbsolutePath)
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(
                        targetView = binding.rootView,
                        message = result.message,
                        error = result.error,
                        anchorView = binding.bottomActionContainer
                    )
                }
                else -> {}
            }
        }

        // Outcome of fetchQuotationDetail. The flags on the data choose the target, and the
        // invoice flag is checked before the proforma flag. For example, a duplicate tap sets both
        // convert flags false, so the else branch opens MakeQuotationActivity with
        // isForDuplicateQuotation true and isForUpdateQuotation false.
        quotationViewModel.quotationDetailResult.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    val data = result.data?.data
                    if (data != null) {
                        quotationViewModel.updateInternalPdfFile(data.tempPdfFile)
                        when {
                            data.isForConvertQuotationToInvoice -> {
                                startActivity(
                                    MakeInvoiceActivity.getStartIntent(
                                        context = this,
                                        invoiceType = MakeInvoiceActivity.InvoiceType.CONVERT_QUOTATION_TO_INVOICE,
                                        quotationData = data.quotation
                                    )
                                )
                            }
                            data.isForConvertQuotationToProformaInvoice -> {
                                startActivity(
                                    MakeProformaInvoiceActivity.getStartIntent(
                                        context = this,
                                        proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
                                        quotationDetail = data.quotation
                                    )
                                )
                            }
                            else -> {
                                startActivity(
                                    MakeQuotationActivity.getStartIntent(
                                        context = this,
                                        quotationType = MakeQuotationActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                                        isForUpdateQuotation = data.isForUpdateQuotation,
                                        isForDuplicateQuotation = data.isForDuplicateQuotation,
                                        quotationDetail = data.quotation,
                                        fromSection = FromSection.QUOTATION
                                    )
                                )
                            }
                        }
                        // After opening the editor, this sends a local "finish_activity_event"
                        // broadcast and finishes. It does not go through handleBackEvent, so this
                        // path sets no result extras.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("finish_activity_event"))
                        finish()
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(
                        targetView = binding.rootView,
                        message = result.message,
                        error = result.error,
                        anchorView = binding.bottomActionContainer
                    )
                }
                else -> {}
            }
        }

        // There is no LOADING branch, so deleting shows no progress. On success the removal is
        // recorded as the result event, and handleBackEvent closes the screen with the removal
        // extras, unless the FAB menu is still expanded.
        quotationViewModel.removeQuotationResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    val data = result.data?.data
                    if (data != null) {
                        quotationViewModel.markQuotationAsRemoved(data.quotationId)
                        handleBackEvent()
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        targetView = binding.rootView,
                        message = result.message,
                        error = result.error,
                        anchorView = binding.bottomActionContainer
                    )
                }
                else -> {}
            }
        }

        // On success this shows the server's message. The quotation in the response is converted
        // to an entity and recorded, which makes it the StatusUpdated event that handleBackEvent
        // reports back.
        quotationViewModel.updateQuotationStatusResult.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    val data = result.data?.data
                    if (data != null) {
                        showSuccessMessage(
                            result.data?.message,
                            binding.rootView,
                            binding.bottomActionContainer
                        )
                        val quotationEntity = data.quotation?.toQuotationEntity()
                        if (quotationEntity != null) {
                            quotationViewModel.markQuotationStatusUpdated(quotationEntity)
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(
                        targetView = binding.rootView,
                        message = result.message,
                        error = result.error,
                        anchorView = binding.bottomActionContainer
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Renders the PDF with vertical scrolling from page 0, 4 spacing, double tap zoom and no
     * scroll handle. Progress is hidden on load or on error. Below Android 11 storage permission
     * is requested again before rendering, even when checkAndLoadPdf already asked for it.
     */
    private fun loadPdfFile(filePath: String) {
        val pdfFile = File(filePath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.progressBar.visible()
            binding.pdfView.fromFile(pdfFile)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .spacing(4)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .onLoad { binding.progressBar.gone() }
                .onError { binding.progressBar.gone() }
                .load()
        } else {
            val request = permissionsBuilder(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
            request.addListener(object : PermissionRequest.Listener {
                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    when {
                        result.allGranted() -> {
                            binding.progressBar.visible()
                            binding.pdfView.fromFile(pdfFile)
                                .enableSwipe(true)
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                .spacing(4)
                                .enableAnnotationRendering(false)
                                .password(null)
                                .scrollHandle(null)
                                .enableAntialiasing(true)
                                .onLoad { binding.progressBar.gone() }
                                .onError { binding.progressBar.gone() }
                                .load()
                        }
                        result.anyShouldShowRationale() -> {
                            binding.progressBar.gone()
                            binding.includePermissionBlock.permissionRoot.visible()
                            showOpenSettingsSheet()
                        }
                        // Only opens the settings sheet; progress and the permission block are
                        // left as they are.
                        result.anyPermanentlyDenied() -> {
                            showOpenSettingsSheet()
                        }
                    }
                    // The listener removes itself after one result, as in checkAndLoadPdf.
                    request.removeListener(this)
                }
            })
            request.send()
        }
    }

    /**
     * Returns early if the sheet is already showing, so repeated taps do not stack sheets. Every
     * QuotationStatus entry is offered. The chosen status's apiValue goes to updateInvoiceStatus,
     * and the outcome arrives in updateQuotationStatusResult.
     */
    private fun showStatusSheet() {
        if (DocumentStatusSelectionBottomSheet.isSheetVisible(supportFragmentManager)) return
        val sheet = DocumentStatusSelectionBottomSheet.newInstance(
            title = getString(R.string.quotation_status_sheet_title),
            statusEntries = DocumentStatus.QuotationStatus.entries,
            getInfo = { DocumentStatusUtils.getStatusInfo(it) },
            onSelected = { quotationViewModel.updateInvoiceStatus(it.apiValue) }
        )
        sheet.show(supportFragmentManager, "DocumentStatusSelectionBottomSheet")
    }

    /**
     * Guarded the same way as the status sheet, so several denied results show only one settings
     * sheet.
     */
    private fun showOpenSettingsSheet() {
        if (PermissionSettingsBottomSheet.isSheetVisible(supportFragmentManager)) return
        PermissionSettingsBottomSheet.newInstance(
            getString(R.string.quotation_detail_storage_permission_header),
            getString(R.string.quotation_detail_storage_permission_message),
            getString(R.string.settings_sheet_button)
        ).show(supportFragmentManager, "PermissionSettingsBottomSheet")
    }

    private fun showQuotationConvertOptionsSheet() {
        // A visibility check by tag keeps repeated taps from stacking a second convert sheet.
        if (supportFragmentManager.findFragmentByTag("QuotationConvertOptionsSheet")?.isVisible == true) {
            return
        }
        // A new sheet is built on each call. onBind shows each convert row only when the user has
        // access to the matching feature. Each row dismisses the sheet before fetching, with
        // exactly one convert flag set.
        quotationConvertOptionsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_quotation_convert_options,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                val sheetBinding = binding as DialogSheetQuotationConvertOptionsBinding
                if (AppUtils.isAuthUserCanAccessFeature("canAccessPi")) {
                    sheetBinding.llConvertToProformaInvoice.visible()
                } else {
                    sheetBinding.llConvertToProformaInvoice.gone()
                }
                if (AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")) {
                    sheetBinding.llConvertToInvoice.visible()
                } else {
                    sheetBinding.llConvertToInvoice.gone()
                }
                sheetBinding.llConvertToProformaInvoice.setOnClickListener {
                    quotationConvertOptionsSheet?.dismiss()
                    quotationViewModel.fetchQuotationDetail(
                        isForUpdateQuotation = false,
                        isForDuplicateQuotation = false,
                        isForConvertQuotationToInvoice = false,
                        isForConvertQuotationToProformaInvoice = true
                    )
                }
                sheetBinding.llConvertToInvoice.setOnClickListener {
                    quotationConvertOptionsSheet?.dismiss()
                    quotationViewModel.fetchQuotationDetail(
                        isForUpdateQuotation = false,
                        isForDuplicateQuotation = false,
                        isForConvertQuotationToInvoice = true,
                        isForConvertQuotationToProformaInvoice = false
                    )
                }
                sheetBinding.llCancel.setOnClickListener {
                    quotationConvertOptionsSheet?.dismiss()
                }
            },
            isExpanded = true
        )
        quotationConvertOptionsSheet?.show(supportFragmentManager, "QuotationConvertOptionsSheet")
    }

    /**
     * Opens the limit sheet with the "quotation" usage context, unless it is already showing.
     */
    private fun showFreeUsageLimitReachedSheet() {
        if (FreeUsageLimitReachedSheet.isSheetVisible(supportFragmentManager)) return
        val sheet = FreeUsageLimitReachedSheet.newInstance("quotation")
        sheet.show(supportFragmentManager, "FreeUsageLimitReachedSheet")
    }

    /**
     * Gives the sheet its quotation-specific texts. For SubHeader, label.isAd chooses between the
     * ad wording and the subscribe wording.
     */
    override fun getFreeUsageLimitText(label: FreeUsageLabel): CharSequence {
        return when (label) {
            is FreeUsageLabel.SubHeader -> if (label.isAd) {
                getText(R.string.free_usage_limit_reached_sub_header_quotation)
            } else {
                getText(R.string.free_usage_limit_reached_sub_header_subscribe_quotation)
            }
            is FreeUsageLabel.SubscriptionSubtitle -> getText(R.string.free_usage_limit_reached_subscription_subtitle_quotation)
            is FreeUsageLabel.WatchVideoSubtitle -> getText(R.string.free_usage_limit_reached_watch_video_subtitle_quotation)
        }
    }

    override fun onWatchAdClicked(usageContext: String?) {}

    override fun onSubscriptionClicked(usageContext: String?) {
        startActivity(SubscriptionActivity.getStartIntent(this))
    }

    /**
     * Returns false for any usage context, and onWatchAdClicked above has an empty body.
     */
    override fun shouldShowAd(usageContext: String?): Boolean = false

    /**
     * Picks the cheapest plan for the given feature from the list through
     * AppUtils.getMinPricePlan; the usage context is not used.
     */
    override fun getPlanOverride(
        planList: List<SubscriptionPlanWithPricing>,
        feature: String,
        usageContext: String?
    ): SubscriptionPlanWithPricing? {
        return AppUtils.getMinPricePlan(planList, feature)
    }

    /**
     * Inflates menu_share and then returns the superclass result.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The menu entries reuse the delete and share handlers, so the same free-usage gate and menu
     * collapsing apply. Every item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDelete -> onClickDeleteFabAction()
            R.id.menuShare -> onClickShare()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The up arrow goes through the same path as back, so it also collapses an expanded menu first
     * and reports result events.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    private fun exitOnBackPressed() {
        // On API 33 and above the platform back dispatcher is used. Older versions use the
        // AndroidX dispatcher, bound to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * When the FAB menu is expanded, back only collapses it, and a second back is needed to leave.
     */
    private fun handleBackEvent() {
        if (binding.fabActionMenu.isExpanded()) {
            closeFabActionButton()
            return
        }
        // Reads the pending event once. Removed sets RESULT_OK with the remove flag and id.
        // StatusUpdated sets RESULT_OK with the update flag, id and new status. For example, after
        // a status change, back returns EXTRA_SHOULD_UPDATE_QUOTATION_STATUS true together with
        // that quotation's id and status. Edited, NoChange or no event set no result.
        when (val event = quotationViewModel.resultEvent.value) {
            is QuotationResultEvent.Removed -> {
                val intent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", event.quotationId)
                }
                setResult(Activity.RESULT_OK, intent)
            }
            is QuotationResultEvent.StatusUpdated -> {
                val intent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_QUOTATION_STATUS", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", event.quotationId)
                    putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS", event.newStatus)
                }
                setResult(Activity.RESULT_OK, intent)
            }
            is QuotationResultEvent.Edited, QuotationResultEvent.NoChange, null -> {
                // No specific result intent needed, just finish.
            }
        }
        // The event is cleared before finishing, so it is used once.
        quotationViewModel.clearResultEvent()
        finish()
    }
}
