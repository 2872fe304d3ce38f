/*
 * Shows one purchase order's PDF and offers delete, share, edit, duplicate, follow-up history and
 * convert-to-invoice actions from an expandable floating button menu. onCreate reads the intent
 * extras and asks the view model for a cached PDF. Below Android 11 it first requests storage
 * permission. The observers then load that PDF into the viewer or, when the cache lookup fails,
 * ask the view model to generate one. Each action checks the free-usage limit, then calls the view
 * model, and its observers open the purchase order editor, finish the screen, or mark the order as
 * removed. The flags shouldRemove and shouldUpdateStatus decide what result handleBackEvent sends
 * back to the caller.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlin.properties.Delegates
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The binding, sessionManager and showErrorMessage members used throughout are inherited rather
 * than declared here, and createBinding supplies the layout binding.
 */
@AndroidEntryPoint
class PurchaseOrderDetailActivity : Hilt_PurchaseOrderDetailActivity<ActivityPurchaseOrderDetailBinding>() {

    private val TAG = "PurchaseOrderDetailActivity"

    /**
     * Activity-scoped view model that looks up the cached PDF, generates a new one, fetches the
     * order detail and removes the order. Every one of its results arrives through the observers
     * registered in subscribeObserver, not as return values.
     */
    internal val purchaseOrderViewModel: PurchaseOrderDetailViewModel by viewModels()

    /**
     * Used only by the free-usage-limit sheet, to load cached subscription plans for its price
     * label.
     */
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    /**
     * Path last passed to loadPdfFile. It is set before the viewer starts loading, so it holds
     * that path even if loading later fails.
     */
    var pdfAbsolutePath: String? = null

    /**
     * True while the action menu is expanded. The main button, a tap on the PDF and the back
     * handler read it to decide whether to collapse the menu first.
     */
    private var isAllFabVisible = false
    /**
     * File handed to the share intent. A successful cache, generate or detail response may replace
     * it, and the share action does nothing while it is null.
     */
    private var tempPdfFile: File? = null

    /**
     * Taken from the reset extra; it defaults to false when the extra or the whole extras bundle
     * is missing.
     */
    private var shouldResetList = false
    /**
     * Assigned once in getIntentData before any view-model call. Because of Delegates.notNull,
     * reading it before then throws IllegalStateException. A missing extra yields 0.
     */
    var purchaseOrderId by Delegates.notNull<Long>()
        private set

    /**
     * Set when the result launcher receives RESULT_OK with data. It makes handleBackEvent return
     * the status and follow-up date, unless shouldRemove is also set.
     */
    private var shouldUpdateStatus = false
    /**
     * Set after a successful removal. It takes priority over shouldUpdateStatus when the result is
     * built.
     */
    private var shouldRemove = false

    /**
     * Sheet references are kept so that the sheets' own buttons can dismiss them, and so the limit
     * sheet can check whether it is already visible.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null

    /**
     * Latest status and follow-up date, returned to the caller by handleBackEvent. The date stays
     * null unless a launcher result carries a value other than -1.
     */
    private var purchaseOrderStatus:String? = null
    private var purchaseOrderFollowupDate:Long? = null

    /**
     * Tells the single purchaseOrderDetailResult observer which action requested the detail, so
     * one fetch call serves editing, duplicating, follow-up history and conversion.
     */
    enum class ResponseFor {
        UPDATE_QUOTATION, DUPLICATE_QUOTATION, FOLLOWUP_HISTORY, CONVERT_PURCHASE_ORDER_TO_INVOICE
    }

    override fun createBinding() = ActivityPurchaseOrderDetailBinding.inflate(layoutInflater)

    /**
     * Empty hook, called at the end of setupUI.
     */
    override fun onRestoreAppInstanceState() {
    }

    /**
     * The order matters. getIntentData assigns purchaseOrderId before any click handler or
     * observer can use it. The result launcher is registered during onCreate because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        setupAds()
        bindClickEvents()
        subscribeObserver()
        registerLauncher()
        exitOnBackPressed()
    }

    /**
     * Reads the extras and starts the PDF lookup. From Android 11 (R) it asks the view model
     * directly. Below that, it requests read and write external storage and only asks once both
     * are granted. A rationale or permanent denial hides the progress bar and main button, shows
     * the permission panel and opens the settings sheet. The panel's button calls this method
     * again to retry.
     */
    private fun getIntentData() {
        purchaseOrderId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID") ?: 0L
        val pdfFileName = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_PDF_NAME")
        shouldResetList = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST") ?: false
        setPurchaseOrderStatus(purchaseOrderStatus)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            purchaseOrderViewModel.getPdfFromCacheStorage(pdfFileName, purchaseOrderId)
        } else {
            val request = permissionsBuilder(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).build()
            // The listener removes itself after handling one result, so it reacts only once for
            // this request.
            request.addListener(object : PermissionRequest.Listener {
                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    // Branches are checked in order and only the first match runs. A result that
                    // matches none of them changes nothing on screen.
                    when {
                        result.allGranted() -> {
                            binding.progressBar.visible()
                            binding.llPermission.gone()
                            binding.addFab.visible()
                            purchaseOrderViewModel.getPdfFromCacheStorage(pdfFileName, purchaseOrderId)
                        }
                        result.anyShouldShowRationale() -> {
                            binding.progressBar.gone()
                            binding.addFab.gone()
                            binding.llPermission.visible()
                            showOpenSettingsSheet()
                        }
                        result.anyPermanentlyDenied() -> {
                            binding.progressBar.gone()
                            binding.addFab.gone()
                            binding.llPermission.visible()
                            showOpenSettingsSheet()
                        }
                    }
                    request.removeListener(this)
                }
            })
            request.send()
        }
    }

    /**
     * The up arrow enabled here is handled by onSupportNavigateUp, which routes to
     * handleBackEvent.
     */
    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.purchase_order_detail_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts with every action button and label hidden and the main button shrunk, which matches
     * isAllFabVisible being false.
     */
    private fun setupUI() {

        binding.fabSharePurchaseOrder.gone()
        binding.fabDeletePurchaseOrder.gone()
        binding.fabUpdatePurchaseOrder.gone()
        binding.fabDuplicatePurchaseOrder.gone()

        binding.labelSharePurchaseOrder.gone()
        binding.labelDeletePurchaseOrder.gone()
        binding.labelEditPurchaseOrder.gone()
        binding.labelDuplicatePurchaseOrder.gone()


        isAllFabVisible = false
        binding.addFab.shrink()

        onRestoreAppInstanceState()
    }

    /**
     * The banner is added only when AdsUtils allows it. The unit id is looked up under the key
     * "QuotationDetailActivity", and the banner is placed in adContainerView.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(
                this, "QuotationDetailActivity"
            )
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView, adUnitId, sessionManager)
        }
    }

    /**
     * Every action handler except manage follow-up starts with the same free-usage check. When the
     * limit sheet is shown, the action stops there. The ll* rows forward to the matching button
     * with performClick, so row and button share one code path. The toolbar menu does the same for
     * delete and share.
     */
    private fun bindClickEvents() {

        binding.addFab.setOnClickListener {
            if (!isAllFabVisible) {
                openFabActionButton()
            } else {
              closeFabActionButton()
            }
        }

        // Tapping the PDF only collapses an open menu; it never opens it.
        binding.pdfView.setOnClickListener {
            if (isAllFabVisible)
                closeFabActionButton()
        }

        /**On fab delete click */
        binding.fabDeletePurchaseOrder.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen("PurchaseOrderDetailActivity")) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            // Removal is not requested here. It happens only from the confirmation dialog's
            // positive button.
            closeFabActionButton()
            showConfirmationAlertDialog()
        }
        binding.llFabDelete.setOnClickListener {
            binding.fabDeletePurchaseOrder.performClick()
        }

        /**On fab share click */
        binding.fabSharePurchaseOrder.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen("PurchaseOrderDetailActivity")) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            closeFabActionButton()
            /*Share purchase order pdf */
            if (tempPdfFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = FileProvider.getUriForFile(
                        this, "$packageName.provider", tempPdfFile!!
                    )
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        clipData = ClipData(
                            "Share",
                            arrayOf("application/pdf"),
                            ClipData.Item(uri)
                        )
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share"))
                } else {
                    val uri = FileProvider.getUriForFile(
                        this, "${packageName}.provider", tempPdfFile!!
                    )
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        clipData = ClipData(
                            "Share",
                            arrayOf("application/pdf"),
                            ClipData.Item(uri)
                        )
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share"))
                }
            }
        }
        binding.llShare.setOnClickListener { binding.fabSharePurchaseOrder.performClick() }


        /**On fab update click */
        binding.fabUpdatePurchaseOrder.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen("PurchaseOrderDetailActivity")) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            closeFabActionButton()
            // The detail returns through purchaseOrderDetailResult tagged UPDATE_QUOTATION. That
            // opens the editor in update mode and finishes this screen.
            purchaseOrderViewModel.fetchPurchaseOrderDetail(
                purchaseOrderId = purchaseOrderId, responseFor = ResponseFor.UPDATE_QUOTATION
            )
        }
        binding.llEdit.setOnClickListener { binding.fabUpdatePurchaseOrder.performClick() }

        /**On fab duplicate click */
        binding.fabDuplicatePurchaseOrder.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen("PurchaseOrderDetailActivity")) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            closeFabActionButton()
            // The second positional argument is responseFor. DUPLICATE_QUOTATION opens the editor
            // in duplicate mode.
            purchaseOrderViewModel.fetchPurchaseOrderDetail(
                purchaseOrderId = purchaseOrderId, ResponseFor.DUPLICATE_QUOTATION
            )
        }
        // Retries the permission request and the PDF lookup after a denial.
        binding.btnSharePermission.setOnClickListener {
            getIntentData()
        }
        binding.llDuplicate.setOnClickListener { binding.fabDuplicatePurchaseOrder.performClick() }

        /** On fab manage followup click */
        binding.llManageFollowup.setOnClickListener {
        }

        /** On fab followup history click */
        binding.llFollowupHistory.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen("PurchaseOrderDetailActivity")) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            // On success, FOLLOWUP_HISTORY only stores tempPdfFile. No screen opens.
            purchaseOrderViewModel.fetchPurchaseOrderDetail(purchaseOrderId = purchaseOrderId, ResponseFor.FOLLOWUP_HISTORY)
        }

        /** On fab convert to invoice click */
        binding.llConvertToInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen("PurchaseOrderDetailActivity")) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            // Conversion needs confirmation first; the fetch is made from the dialog.
            showConvertQutToInvConfirmationAlert()
        }
        binding.llMore.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen("PurchaseOrderDetailActivity")) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            // Once past the limit check, this toggles the menu exactly as the main button does.
            binding.addFab.performClick() }
    }

    /**
     * Removal goes to the view model. Its outcome arrives in removePurchaseOrderResult, which sets
     * shouldRemove and leaves through handleBackEvent. The negative button only closes the dialog.
     */
    private fun showConfirmationAlertDialog() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.delete_purchase_order_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.delete_purchase_order_dialog_message)),
            positiveButtonText = LocaleUtil.translate(getString(R.string.delete_purchase_order_dialog_button_positive)),
            positiveButtonClickListener = { dialog, _ ->
                purchaseOrderViewModel.removePurchaseOrder(purchaseOrderId)
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.delete_purchase_order_dialog_button_negative)),
            negativeButtonClickListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * The positive button reads the id from the intent extras again. With no extras nothing is
     * fetched, but the dialog still closes. A successful CONVERT_PURCHASE_ORDER_TO_INVOICE
     * response broadcasts finish_activity_event and finishes this screen.
     */
    private fun showConvertQutToInvConfirmationAlert() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.convert_qut_to_inv_alert_title)),
            message = LocaleUtil.translate(getString(R.string.convert_qut_to_inv_alert_message)),
            positiveButtonText = LocaleUtil.translate(getString(R.string.convert_qut_to_inv_alert_button_positive)),
            positiveButtonClickListener = { dialog, _ ->
                intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID")?.let { purchaseOrderId ->
                    purchaseOrderViewModel.fetchPurchaseOrderDetail(
                        purchaseOrderId = purchaseOrderId, ResponseFor.CONVERT_PURCHASE_ORDER_TO_INVOICE
                    )
                }
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.convert_qut_to_inv_alert_button_negative)),
            negativeButtonClickListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Shows the delete action and its label, extends the main button and records the expanded
     * state.
     */
    private fun openFabActionButton() {
        binding.fabDeletePurchaseOrder.show()
        binding.labelDeletePurchaseOrder.visible()
        binding.addFab.extend()
        isAllFabVisible = true
    }

    /**
     * Hides all four action buttons and labels whether or not they were shown, so it can be called
     * when the menu is already closed.
     */
    private fun closeFabActionButton() {
        binding.fabSharePurchaseOrder.hide()
        binding.fabDeletePurchaseOrder.hide()
        binding.fabUpdatePurchaseOrder.hide()
        binding.fabDuplicatePurchaseOrder.hide()

        binding.labelSharePurchaseOrder.gone()
        binding.labelDeletePurchaseOrder.gone()
        binding.labelEditPurchaseOrder.gone()
        binding.labelDuplicatePurchaseOrder.gone()

        binding.addFab.shrink()
        isAllFabVisible = false
    }

    /**
     * All four observers are bound to this activity's lifecycle, so LiveData delivers to them only
     * while the activity is at least started.
     */
    private fun subscribeObserver() {
        // Cache lookup result, where data is a pair of path and file. A non-empty path loads the
        // PDF and keeps the file for sharing. An empty path or null data only hides the progress
        // bar. On ERROR the outcome of generation arrives in the next observer.
        purchaseOrderViewModel.getPdfStorageCacheResult.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                Status.SUCCESS -> {
                    response.data?.let { pdfStorageCache ->
                        if (pdfStorageCache.first.isNotEmpty()) {

                        // Stored before loading starts, so sharing works as soon as the viewer
                        // begins.
                        this.tempPdfFile = pdfStorageCache.second

                            loadPdfFile(pdfStorageCache.first)
                        } else {
                            binding.progressBar.gone()
                        }
                    } ?: run {
                        binding.progressBar.gone()
                    }
                }

                Status.ERROR -> {
                    // No cached pdf, generate a new one
                    purchaseOrderViewModel.generatePdf(
                        purchaseOrderId = purchaseOrderId
                    )
                }

                else -> {}
            }
        }

        // Generation result. The nested data carries tempPdfFile and pdfAbsolutePath. The file is
        // kept even when the path is null or empty, in which case nothing is displayed. Errors go
        // to showErrorMessage with the response's message and error.
        purchaseOrderViewModel.generatePurchaseOrderPdfResult.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    response?.data?.data?.let {
                        this.tempPdfFile = it.tempPdfFile
                        if (!it.pdfAbsolutePath.isNullOrEmpty()){
                            loadPdfFile(it.pdfAbsolutePath!!)
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, response.message, response.error)
                }
                else -> {}
            }
        }

        // Detail result, dispatched on responseFor. Edit and duplicate open
        // MakePurchaseOrderActivity with the fetched order and two booleans. For example,
        // DUPLICATE_QUOTATION gives isPurchaseOrderUpdate false and isPurchaseOrderDuplicate true.
        // Conversion and both editor paths send finish_activity_event and finish this screen
        // without setting a result.
        purchaseOrderViewModel.purchaseOrderDetailResult.observe(this){response ->
            when (response.status) {
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    response?.data?.data?.let {
                        this.tempPdfFile = it.tempPdfFile
                        if (it.responseFor == ResponseFor.FOLLOWUP_HISTORY) {
                            // Nothing to do for follow-up history
                        } else if (it.responseFor == ResponseFor.CONVERT_PURCHASE_ORDER_TO_INVOICE){
                            // LocalBroadcastManager delivers only inside this app, to receivers
                            // registered for the finish_activity_event action.
                            LocalBroadcastManager.getInstance(this@PurchaseOrderDetailActivity).sendBroadcast(
                                Intent("finish_activity_event")
                            )
                            finish()
                        } else {
                            startActivity(
                                MakePurchaseOrderActivity.getStartIntent(
                                    context = this,
                                    isPurchaseOrderUpdate = (it.responseFor == ResponseFor.UPDATE_QUOTATION),
                                    isPurchaseOrderDuplicate = (it.responseFor == ResponseFor.DUPLICATE_QUOTATION),
                                    purchaseOrder = it.purchaseOrder
                                )
                            )
                            LocalBroadcastManager.getInstance(this@PurchaseOrderDetailActivity).sendBroadcast(
                                Intent("finish_activity_event")
                            )
                            finish()
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, response.message, response.error)
                }
                else -> {}
            }
        }

        // Removal result. Only non-null nested data counts as success; it sets shouldRemove before
        // handleBackEvent so the caller is told to drop the item. Errors are shown and leave the
        // screen open.
        purchaseOrderViewModel.removePurchaseOrderResult.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    if (response.data?.data != null) {
                         shouldRemove = true
                        handleBackEvent()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(binding.rootView, response.message, response.error)
                }

                else -> {}
            }
        }
    }

    /**
     * Shows the PDF at filePath in pdfView with these settings: first page, vertical swipe,
     * double-tap zoom, 4 spacing, antialiasing, and no annotations, password or scroll handle. The
     * progress bar hides on load or on error. Below Android 11, storage permission is requested
     * before each load. A rationale result shows the permission panel and settings sheet, and a
     * permanent denial opens only the sheet.
     */
    internal fun loadPdfFile(filePath: String) {

        binding.progressBar.visible()
        this.pdfAbsolutePath = filePath

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.progressBar.visible()
            binding.pdfView.fromFile(File(filePath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .spacing(4)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .onLoad {
                    binding.progressBar.gone()
                }.onError {
                    binding.progressBar.gone()
                }.load()
        } else {
            val request = permissionsBuilder(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
            request.addListener(object : PermissionRequest.Listener {
                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    when {
                        result.allGranted() -> {
                            binding.progressBar.visible()
                            binding.pdfView.fromFile(File(filePath))
                                .enableSwipe(true)
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                .spacing(4)
                                .enableAnnotationRendering(false)
                                .password(null)
                                .scrollHandle(null)
                                .enableAntialiasing(true)
                                .onLoad {
                                    binding.progressBar.gone()
                                }.onError {
                                    binding.progressBar.gone()
                                }.load()
                        }
                        result.anyShouldShowRationale() -> {
                            binding.progressBar.gone()
                            binding.llPermission.visible()
                            showOpenSettingsSheet()
                        }
                        result.anyPermanentlyDenied() -> {
                            showOpenSettingsSheet()
                        }
                    }
                    request.removeListener(this)
                }
            })
            request.send()
        }
    }

    private fun loadPdf(url: String) {
        binding.progressBar.visible()
        GlobalScope.launch {
            val inputStream: InputStream = URL(url).openStream()
            binding.pdfView.fromStream(inputStream).enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .spacing(4)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .onLoad {
                    binding.progressBar.gone()
                }.onError {
                    binding.progressBar.gone()
                }.load()
        }
    }

    /**
     * A new sheet is built on every call and replaces the stored reference, so the button
     * dismisses the latest one. The button opens the app settings screen from
     * createAppSettingsIntent, where storage permission can be granted.
     */
    internal fun showOpenSettingsSheet()  {
        openSettingsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_open_settings, styleId = R.style.BottomSheetStyle, isCancelable = true, onBind = { view, binding, _, dialog ->
                (binding as DialogSheetOpenSettingsBinding).also {

                    with(it){
                        labelPermissionTitle.text = getString(R.string.purchase_order_detail_storage_permission_header)
                        labelPermissionMessage.text = getString(R.string.purchase_order_detail_storage_permission_message)

                        btnOpenSettings.setOnClickListener {
                            val intent = createAppSettingsIntent()
                            startActivity(intent)
                            openSettingsSheet?.dismiss()
                        }
                    }

                }
            }, isExpanded = true
        )

        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Returns early while a limit sheet is visible, so repeated taps do not stack sheets. The
     * sheet loads cached plans and, on success, shows the lowest price among plans for the
     * "purchase-order" feature. The observer is tied to the lifecycle owner passed to onBind, so
     * it stops with the sheet. Texts and tint depend on whether AdsUtils restricts the offer to
     * subscription only.
     */
    private fun showFreeUsageLimitReachedSheet()  {
        if (freeUsageLimitReachedSheet?.isVisible == true) return

        freeUsageLimitReachedSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_free_usage_limit_reached, styleId = R.style.BottomSheetStyle, isCancelable = true, onBind = { view, binding, lifecycleOwner, dialog ->
                (binding as DialogSheetFreeUsageLimitReachedBinding).also {
                    with(it){

                        // Giving the sheet's binding a lifecycle owner lets data-bound expressions
                        // in its layout follow the sheet's lifecycle.
                        this.lifecycleOwner = lifecycleOwner

                        subscriptionViewModel.getPlanListCache()

                        subscriptionViewModel.planListCacheResult.observe(lifecycleOwner) { response ->
                            when (response.status){
                                Status.SUCCESS -> {
                                    response?.data?.let { plans ->
                                        val minPricePlan = AppUtils.getMinPricePlan(list = plans, planFeature = "purchase-order")
                                        labelSubscription.text = AppUtils.getFreeUsageLimitReachedPlanMinPriceString(
                                            this@PurchaseOrderDetailActivity, minPricePlan)
                                    }
                                }
                                else -> {}
                            }
                        }

                        val showWatchVideoAd = !AdsUtils.shouldDisplaySubscriptionOnly()

                        labelSubscriptionSubtitle.text = getText(R.string.free_usage_limit_reached_subscription_subtitle_purchase_order)

                        // When the offer is not subscription-only, the watch-video texts are set
                        // and the subscription button gets the back tint. Otherwise,
                        // subscribe-only texts and the orange tint are used.
                        if (showWatchVideoAd){
                            llWatchVideoAd.visible()
                            labelSubHeader.text = getText(R.string.free_usage_limit_reached_sub_header_purchase_order)
                            llSubscription.backgroundTintList =
                                ContextCompat.getColorStateList(this@PurchaseOrderDetailActivity, R.color.free_usage_limit_reached_button_tint_back)
                            labelWatchVideoSubtitle.text = getText(R.string.free_usage_limit_reached_watch_video_subtitle_purchase_order)
                        } else {
                            llWatchVideoAd.gone()
                            labelSubHeader.text = getText(R.string.free_usage_limit_reached_sub_header_subscribe_purchase_order)
                            llSubscription.backgroundTintList =
                                ContextCompat.getColorStateList(this@PurchaseOrderDetailActivity, R.color.free_usage_limit_reached_button_tint_orange)
                        }

                        llWatchVideoAd.gone()

                        //go to subscription button
                        llSubscription.setOnClickListener {
                            // The sheet is dismissed before the subscription screen opens, so it
                            // is gone when the user returns.
                            freeUsageLimitReachedSheet?.dismiss()
                            val intent = SubscriptionActivity.getStartIntent(
                                context = this@PurchaseOrderDetailActivity
                            )
                            startActivity(intent)
                        }
                    }
                }
            }, isExpanded = true
        )

        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    /**
     * A null status leaves everything unchanged. Otherwise the raw value is mapped by
     * PurchaseOrderUtils. An unknown status hides the card. A known one is stored and shown, and
     * the card is colored from the raw value; the previous color stays when no color is returned.
     */
    private fun setPurchaseOrderStatus(purchaseOrderStatus: String?) {
        if (purchaseOrderStatus != null) {
            val status = PurchaseOrderUtils.getPurchaseOrderStatus(purchaseOrderStatus)

            if (status != null){
                this.purchaseOrderStatus = status

                binding.cardPurchaseOrderStatus.visible()
                binding.labelPurchaseOrderStatus.text = status

                val color = PurchaseOrderUtils.getPurchaseOrderStatusColor(this, purchaseOrderStatus)
                color?.let {
                    binding.cardPurchaseOrderStatus.setCardBackgroundColor(it)
                }
            } else {
                binding.cardPurchaseOrderStatus.gone()
            }

        }
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Handles RESULT_OK with data. Status and follow-up date are read, and -1 means no date, so a
     * returned -1 keeps the previous purchaseOrderFollowupDate. shouldUpdateStatus is set even
     * when the status extra is missing, and a null status leaves the card unchanged.
     */
    private fun registerLauncher(){
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null){
                val purchaseOrderStatus = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS")
                val purchaseOrderFollowupDate = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE", -1)
                if (purchaseOrderFollowupDate != -1L) {
                    this.purchaseOrderFollowupDate = purchaseOrderFollowupDate
                }
                shouldUpdateStatus = true
                setPurchaseOrderStatus(purchaseOrderStatus)
            }
        }
    }

    /**
     * From Android 13 (TIRAMISU) a platform back callback is registered at default priority.
     * Earlier versions use the AndroidX dispatcher, whose callback is tied to this activity's
     * lifecycle. Both route to handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { handleBackEvent() }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * With the menu open, back only collapses it. Otherwise the result is chosen: removal
     * (shouldRemove) wins over a status update. If neither flag is set, setResult is never called,
     * so the caller receives RESULT_CANCELED. Either way the activity finishes.
     */
    private fun handleBackEvent() {
        if (isAllFabVisible) {
            closeFabActionButton()
        } else {
            if (shouldRemove){
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", purchaseOrderId)
                setResult(RESULT_OK, intent)
            } else if (shouldUpdateStatus) {
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_PURCHASE_ORDER_STATUS", true)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", purchaseOrderId)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS", purchaseOrderStatus)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE", purchaseOrderFollowupDate)
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * Delete and share items from menu_share are handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Delete and share reuse the button handlers, including the free-usage check. For every item
     * the result of super is returned rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDelete -> {
                binding.fabDeletePurchaseOrder.performClick()
            }
            R.id.menuShare -> {
                binding.fabSharePurchaseOrder.performClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Up navigation behaves like back, including collapsing an open menu first, and reports the
     * event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    companion object {
        /**
         * Builds a launch intent with the id, PDF name, status and reset flag. These are the
         * extras getIntentData reads, so each key must match exactly.
         */
        fun getStartIntent(
            context: Context?, purchaseOrderId: Long, pdfFileName: String?, shouldResetList: Boolean = false, purchaseOrderStatus: String?
        ): Intent {
            val intent = Intent(context, PurchaseOrderDetailActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", purchaseOrderId)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_PDF_NAME", pdfFileName)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS", purchaseOrderStatus)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
            return intent
        }

        /**
         * Launches through the caller's launcher so the caller receives the removal or status
         * result set in handleBackEvent. No reset flag is added, so getIntentData reads false.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context, purchaseOrderId: Long, pdfFileName: String?,
            purchaseOrderStatus: String?
        ) {
            val intent = Intent(context, PurchaseOrderDetailActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", purchaseOrderId)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_PDF_NAME", pdfFileName)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS", purchaseOrderStatus)
            activityResult.launch(intent)
        }
    }

}
