/*
 * Shows one receipt's PDF and lets the user share, delete, edit, duplicate, convert it to a
 * delivery note, or mark it paid or unpaid. getIntentData reads the receipt id and asks
 * InvoiceDetailViewModel for a cached PDF. If the cache lookup reports an error, the observer asks
 * the view model to generate the PDF instead, and either result ends in loadPdfFile. Action taps
 * pass a free-usage-limit gate before calling the view model, and subscribeObserver reacts to each
 * result stream. Removal and status changes set flags that handleBackEvent turns into the activity
 * result, while edit, duplicate and convert open another screen and finish this one.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import android.Manifest
import android.app.Activity
import android.content.ClipData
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
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityReceiptDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ReceiptUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies dependencies through the generated base class. That base is typed by the layout
 * binding, which createBinding builds and which the code here reaches as binding.
 */
@AndroidEntryPoint
class ReceiptDetailActivity : Hilt_ReceiptDetailActivity<ActivityReceiptDetailBinding>() {

    /**
     * Activity-scoped view model. Every PDF, detail, removal and status request goes through it,
     * and its result streams are observed in subscribeObserver.
     */
    internal val invoiceViewModel: InvoiceDetailViewModel by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    /**
     * Receipt id from the launch intent. handleBackEvent puts it in the result intent. It is null
     * only when the intent carried no extras, because Bundle.getLong returns 0 for a missing key.
     */
    private var invId: Long? = null
    /**
     * Path of the PDF most recently passed to loadPdfFile.
     */
    internal var pdfAbsolutePath: String? = null
    /**
     * Status text from ReceiptUtils. It starts from the entity in the intent, is replaced after a
     * successful status update, and is returned to the caller as EXTRA_INVOICE_STATUS.
     */
    private var invoiceStatus: String? = null
    /**
     * Whether the action menu is expanded. The addFab toggle, the PDF tap and the back handling
     * all read it. setupUI, openFabActionButton and closeFabActionButton are the only places that
     * set it.
     */
    private var isAllFabsVisible: Boolean = false
    /**
     * The sheet references are kept so the show methods can skip a second copy while one is
     * visible, and so click handlers inside a sheet can dismiss it.
     */
    private var invoiceStatusSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    /**
     * File handed to FileProvider when sharing. It is set by the cache, generate and detail
     * results, and the share action does nothing while it is null.
     */
    private var tempPdfFile: File? = null
    private var shouldResetList: Boolean = false
    /**
     * Receipt from the latest detail result, passed to the editor screen that this activity opens.
     */
    private var receipt: ReceiptDetail.Receipt? = null
    /**
     * Set when the removal result arrives. It makes handleBackEvent return the removal extras.
     */
    private var shouldRemove: Boolean = false
    /**
     * Set after a successful status update so the caller can refresh that row. handleBackEvent
     * ignores it when shouldRemove is also set.
     */
    private var shouldUpdateStatus: Boolean = false
    /**
     * Passed to AdsUtils, which uses it to pick the banner unit and to decide whether this screen
     * shows the usage-limit sheet.
     */
    private val TAG: String = "ReceiptDetailActivity"

    /**
     * getIntentData writes the status card and starts the first PDF request before the observers
     * are attached. The result still reaches them if the view model keeps its latest value, as
     * LiveData does for new observers.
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

    /**
     * Reads the launch extras, shows the status card and starts loading the PDF.
     * btnSharePermission calls it again, so it must stay repeatable: each call re-reads the extras
     * and issues a new request.
     */
    private fun getIntentData() {
        val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
        invId = invoiceId
        val invoicePdfName = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME")
        // The entity is optional. A missing extra gives null, and then the status card is left as
        // the layout defines it.
        val invoice = intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_INVOICE_INFO") as ReceiptEntity?

        invoice?.let {
            // A null status hides the card. Otherwise the card shows the status text and takes the
            // colour ReceiptUtils picks for this entity, if it returns one.
            invoiceStatus = ReceiptUtils.getInvoiceStatus(it)
            if (invoiceStatus != null) {
                binding.cardInvoiceStatus.visible()
                binding.labelInvoiceStatus.text = invoiceStatus
                val color = ReceiptUtils.getInvoiceStatusColor(this, it)
                color?.let { binding.cardInvoiceStatus.setCardBackgroundColor(it) }
            } else {
                binding.cardInvoiceStatus.gone()
            }
        }

        shouldResetList = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST") ?: false

        // From Android R up, the cache read runs without runtime storage permissions. Below R,
        // read and write storage permissions must be granted first.
        if (invoiceId != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                invoiceViewModel.getPdfFromCacheStorage(invoicePdfName, invoiceId)
            } else {
                val request =
                    permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build()
                // Nothing happens if the user denies without a permanent denial, and the user can
                // retry through btnSharePermission. A permanent denial opens the settings sheet,
                // because the system no longer shows the prompt.
                request.send { result ->
                    if (result.allGranted()) {
                        invoiceViewModel.getPdfFromCacheStorage(invoicePdfName, invoiceId)
                    } else if (result.anyPermanentlyDenied()) {
                        showOpenSettingsSheet()
                    }
                }
            }
        }
    }

    /**
     * The title goes through LocaleUtil.translate like the other visible strings here. The up
     * arrow is routed to onSupportNavigateUp.
     */
    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.receipt_detail_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts with the action menu collapsed, so that the first addFab tap opens it.
     */
    private fun setupUI() {
        binding.fabShareInvoice.gone()
        binding.fabDeleteInvoice.gone()
        binding.fabUpdateInvoice.gone()
        binding.fabDuplicateInvoice.gone()
        binding.labelShareInvoice.gone()
        binding.labelDeleteInvoice.gone()
        binding.labelEditInvoice.gone()
        binding.labelDuplicateInvoice.gone()
        isAllFabsVisible = false
        binding.addFab.shrink()
        onRestoreAppInstanceState()
    }

    /**
     * The banner is added only when AdsUtils allows banners, and the unit id is chosen for this
     * screen's TAG.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adId = AdsUtils.getBannerAdsUnitId(this, TAG)
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView, adId, sessionManager)
        }
    }

    /**
     * Each real action first checks the free-usage limit and shows the limit sheet instead of
     * acting. Rows, labels and menu items forward with performClick, so the gate and the menu
     * closing stay in one handler per action.
     */
    private fun bindClickEvents() {
        binding.addFab.setOnClickListener {
            if (!isAllFabsVisible) {
                openFabActionButton()
            } else {
                closeFabActionButton()
            }
        }

        // A tap on the document collapses an open action menu and otherwise does nothing.
        binding.pdfView.setOnClickListener {
            if (isAllFabsVisible) {
                closeFabActionButton()
            }
        }

        // Delete closes the menu before asking for confirmation. Because of that, the later
        // removal result meets a collapsed menu and handleBackEvent finishes the screen.
        binding.fabDeleteInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            closeFabActionButton()
            showConfirmationAlertDialog()
        }

        binding.llFabDelete.setOnClickListener {
            binding.fabDeleteInvoice.performClick()
        }

        binding.fabShareInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            closeFabActionButton()
            // Sharing needs a file from one of the load results. Until one arrives, the tap only
            // closes the menu.
            if (tempPdfFile == null) return@setOnClickListener
            // The authority is packageName plus ".provider", which must match the FileProvider
            // declared for the app, or getUriForFile throws.
            val photoURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    this@ReceiptDetailActivity,
                    this@ReceiptDetailActivity.packageName + ".provider",
                    this.tempPdfFile!!
                )
            } else {
                FileProvider.getUriForFile(
                    this@ReceiptDetailActivity,
                    this@ReceiptDetailActivity.packageName + ".provider",
                    this.tempPdfFile!!
                )
            }
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // The URI is also placed in ClipData, so the read and write grant flags reach the app
            // chosen in the chooser and not just the chooser itself.
            sendIntent.clipData = ClipData(
                "Share",
                arrayOf("application/pdf"),
                ClipData.Item(photoURI)
            )
            sendIntent.type = "application/pdf"
            sendIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
            sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(Intent.createChooser(sendIntent, "Share"))
        }

        binding.fabUpdateInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            closeFabActionButton()
            // The id is re-read from the intent, the same value as invId. Passing true as the
            // first flag marks an update, and the detail result then opens MakeReceiptActivity in
            // UPDATE_INVOICE mode.
            val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
            invoiceId?.let {
                invoiceViewModel.fetchInvoiceDetail(
                    it,
                    true,
                    false,
                    MakeReceiptActivity.ReceiptType.UPDATE_INVOICE
                )
            }
        }

        binding.llFabConvertToDeliveryNote.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            closeFabActionButton()
            val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
            invoiceId?.let {
                // Conversion passes the same flags as duplicate, false and true. The
                // CONVERT_INVOICE_TO_DELIVERY_NOTE type makes the detail observer open
                // MakeDeliveryNoteActivity instead of the receipt editor.
                invoiceViewModel.fetchInvoiceDetail(
                    it,
                    false,
                    true,
                    MakeReceiptActivity.ReceiptType.CONVERT_INVOICE_TO_DELIVERY_NOTE
                )
            }
        }

        // The label and the small fab both forward to the row handler, where the limit check and
        // the view model call live.
        binding.labelConvertToDeliveryNote.setOnClickListener {
            binding.llFabConvertToDeliveryNote.performClick()
        }

        binding.fabConvertToDeliveryNote.setOnClickListener {
            binding.llFabConvertToDeliveryNote.performClick()
        }

        binding.fabDuplicateInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            closeFabActionButton()
            val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
            invoiceId?.let {
                // A duplicate request opens MakeReceiptActivity in DUPLICATE_INVOICE mode once the
                // detail result arrives.
                invoiceViewModel.fetchInvoiceDetail(
                    it,
                    false,
                    true,
                    MakeReceiptActivity.ReceiptType.DUPLICATE_INVOICE
                )
            }
        }

        // Retries after a storage permission denial by running the whole intent-reading and
        // loading step again.
        binding.btnSharePermission.setOnClickListener {
            getIntentData()
        }

        binding.llDuplicate.setOnClickListener {
            binding.fabDuplicateInvoice.performClick()
        }

        binding.llEdit.setOnClickListener {
            binding.fabUpdateInvoice.performClick()
        }

        binding.llDelete.setOnClickListener {
            binding.fabDeleteInvoice.performClick()
        }

        binding.llShare.setOnClickListener {
            binding.fabShareInvoice.performClick()
        }

        // Status changes skip the action menu and open the paid/unpaid sheet directly once the
        // limit check passes.
        binding.llStatus.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            showInvoiceStatusSheet()
        }

        // The More row is gated by the usage limit before it toggles the action menu through
        // addFab.
        binding.llMore.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }
            binding.addFab.performClick()
        }
    }

    /**
     * Builds a localized delete confirmation. Confirming asks the view model to remove the
     * receipt, and removeReceiptResult then finishes the screen with a removal result. Cancelling
     * only dismisses the dialog.
     */
    private fun showConfirmationAlertDialog() {
        val title = LocaleUtil.translate(getString(R.string.delete_receipt_dialog_title))
        val message = LocaleUtil.translate(getString(R.string.delete_receipt_dialog_message))
        val positiveButton = LocaleUtil.translate(getString(R.string.delete_receipt_dialog_button_positive))
        val positiveButtonListener = DialogInterface.OnClickListener { dialogInterface, _ ->
            val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
            invoiceId?.let { invoiceViewModel.removeInvoice(it) }
            dialogInterface.dismiss()
        }
        val negativeButton =
            LocaleUtil.translate(getString(R.string.delete_receipt_dialog_button_negative))
        val negativeButtonListener =
            DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        // The two listeners are passed as method references because showCustomAlert takes the
        // click functions, not the listener objects.
        this.showCustomAlert(
            title,
            message,
            true,
            positiveButton,
            positiveButtonListener::onClick,
            negativeButton,
            negativeButtonListener::onClick
        )
    }

    /**
     * Expanding shows only the delete fab and its label and turns addFab into its extended form.
     * Share, edit and duplicate stay reachable through their rows and the options menu.
     */
    private fun openFabActionButton() {
        binding.fabDeleteInvoice.show()
        if (DeliveryNoteUtils.isFeatureEnabled() && AppUtils.isAuthUserCanAccessFeature(
                "canAccessDeliveryNote"
            )
        ) {
        }
        binding.labelDeleteInvoice.visible()
        if (DeliveryNoteUtils.isFeatureEnabled() && AppUtils.isAuthUserCanAccessFeature(
                "canAccessDeliveryNote"
            )
        ) {
        }
        binding.addFab.extend()
        isAllFabsVisible = true
    }

    /**
     * Hides all five action fabs and labels whichever were shown, so any caller can collapse the
     * menu without knowing its current contents.
     */
    private fun closeFabActionButton() {
        binding.fabShareInvoice.hide()
        binding.fabDeleteInvoice.hide()
        binding.fabUpdateInvoice.hide()
        binding.fabDuplicateInvoice.hide()
        binding.fabConvertToDeliveryNote.hide()
        binding.labelShareInvoice.gone()
        binding.labelDeleteInvoice.gone()
        binding.labelEditInvoice.gone()
        binding.labelDuplicateInvoice.gone()
        binding.labelConvertToDeliveryNote.gone()
        binding.addFab.shrink()
        isAllFabsVisible = false
    }

    /**
     * Attaches one observer per view model stream: cached PDF, generated PDF, receipt detail,
     * removal and status update. Each stream drives the progress bar through LOADING, SUCCESS and
     * ERROR.
     */
    private fun subscribeObserver() {
        invoiceViewModel.getPdfStorageCacheResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success without data means there is nothing to show. The spinner stops and
                    // the page stays blank.
                    if (it.data == null) {
                        binding.progressBar.gone()
                        return@observe
                    }
                    // The cached result is a pair of the file path and the file. A non-empty path
                    // is rendered, and the file is kept for sharing.
                    val (filePath, file) = it.data
                    if (!filePath.isNullOrEmpty()) {
                        tempPdfFile = file
                        loadPdfFile(filePath)
                    } else {
                        binding.progressBar.gone()
                    }
                }
                // A failed cache lookup is not shown to the user. It falls back to building the
                // PDF, and that outcome arrives in generateReceiptPdfResult.
                Status.ERROR -> {
                    val invoiceIdd = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                    if (invoiceIdd != null) {
                        invoiceViewModel.generatePdf(invoiceIdd)
                    }
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {
                }
            }
        }

        // The generated result is wrapped twice. tempPdfFile is updated even when the path is
        // empty, but only a non-empty path is rendered.
        invoiceViewModel.generateReceiptPdfResult.observe(this@ReceiptDetailActivity) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    val invoiceResponseData = it.data
                    invoiceResponseData?.let {
                        val invData = it.data
                        invData?.let {
                            tempPdfFile = it.tempPdfFile
                            val filePath = it.pdfAbsolutePath
                            if (!filePath.isNullOrEmpty()) {
                                loadPdfFile(filePath)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    this.showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {
                }
            }
        }

        // Answers fetchInvoiceDetail. On success it opens the editor chosen by receiptType, tells
        // listeners to close, and finishes this screen.
        invoiceViewModel.receiptDetailResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    data?.let {
                        val receiptData = it.data
                        receiptData?.let {
                            receipt = it.receipt
                            tempPdfFile = it.tempPdfFile
                            // Only the conversion type goes to the delivery-note editor. Update
                            // and duplicate both go to the receipt editor with their own type.
                            if (it.receiptType == MakeReceiptActivity.ReceiptType.CONVERT_INVOICE_TO_DELIVERY_NOTE) {
                                // Receipt is turned into InvoiceDetail.Invoice by a JSON round
                                // trip. Fields are matched by their serialized names, and any
                                // field with no counterpart in Invoice is dropped. The lines are
                                // moved from receiptItems to invoiceItems first.
                                val gson = Gson()
                                val invoice = gson.fromJson(
                                    (gson.toJsonTree(receipt) as? JsonObject)
                                        ?.apply { add("invoiceItems", remove("receiptItems")) },
                                    InvoiceDetail.Invoice::class.java
                                )
                                // The delivery-note editor gets the converted Invoice and the
                                // flags from the detail result.
                                this.startActivity(
                                    MakeDeliveryNoteActivity.getStartIntent(
                                        this@ReceiptDetailActivity,
                                        it.isForUpdateInvoice,
                                        it.isForDuplicateInvoice,
                                        invoice,
                                        invoiceType = MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE,
                                    )
                                )
                            } else {
                                // receiptType is passed through, so the receipt editor knows
                                // whether it is updating or duplicating.
                                this.startActivity(
                                    MakeReceiptActivity.getStartIntent(
                                        this@ReceiptDetailActivity,
                                        it.isForUpdateInvoice,
                                        it.isForDuplicateInvoice,
                                        receipt,
                                        receiptType = it.receiptType,
                                    )
                                )
                            }
                            // The action string must match the one the listening screen registers
                            // with LocalBroadcastManager. finish is then called directly,
                            // bypassing handleBackEvent, so no result intent is set on this path.
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_invoice_list_activity_event"))
                            finish()
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    this.showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {
                }
            }
        }

        // On success, removal sets shouldRemove and passes the server's receiptId to
        // handleBackEvent. That finishes the screen and returns the removal extras.
        invoiceViewModel.removeReceiptResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    data?.let { it1 ->
                        val invoiceLong = it1.data
                        invoiceLong?.let { invoiceId ->
                            shouldRemove = true
                            handleBackEvent(invoiceId = invoiceId.receiptId)
                        }
                    }
                }
                // Removal has no loading branch, so the progress bar is not changed while the
                // request runs.
                Status.ERROR -> {
                    this.showErrorMessage(binding.rootView, it.message, it.error)
                }
                else -> {
                }
            }
        }

        // On success, the status update shows the server message and marks the change for the
        // caller. It then redraws the status card from the returned receipt.
        invoiceViewModel.updateReceiptStatusResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    val data = it.data
                    data?.let { response ->
                        val invoiceData = response.data
                        invoiceData?.let {
                            this.showSuccessMessage(response.message, binding.rootView)
                            shouldUpdateStatus = true
                            it.receipt?.let { updatedReceipt ->
                                val invoiceEntity = updatedReceipt.toInvoiceEntity()
                                invoiceStatus = ReceiptUtils.getInvoiceStatus(invoiceEntity)
                                if (invoiceStatus != null) {
                                    binding.cardInvoiceStatus.visible()
                                    binding.labelInvoiceStatus.text = invoiceStatus
                                    val color = ReceiptUtils.getInvoiceStatusColor(this, invoiceEntity)
                                    color?.let { binding.cardInvoiceStatus.setCardBackgroundColor(it) }
                                } else {
                                    binding.cardInvoiceStatus.gone()
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    this.showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Records the path and renders the file. From R up it uses explicit viewer options: vertical
     * scrolling from page 0, 4 of spacing, no annotations, and antialiasing. The spinner stops on
     * load or on error.
     */
    internal fun loadPdfFile(filePath: String) {
        pdfAbsolutePath = filePath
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
                .onLoad { binding.progressBar.gone() }
                .onError { _ -> binding.progressBar.gone() }
                .load()
        } else {
            // Below R, storage permissions are requested on every call, and the viewer uses its
            // default options. A permanent denial opens the settings sheet, as in getIntentData.
            val request =
                permissionsBuilder(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build()
            request.send { result ->
                if (result.allGranted()) {
                    binding.progressBar.visible()
                    binding.pdfView.fromFile(File(filePath))
                        .onLoad { binding.progressBar.gone() }
                        .onError { _ -> binding.progressBar.gone() }
                        .load()
                } else if (result.anyPermanentlyDenied()) {
                    showOpenSettingsSheet()
                }
            }
        }
    }

    /**
     * Returns early while the sheet is visible, so repeated taps do not stack copies. Each option
     * sends "paid" or "unpaid" and closes the sheet without waiting, and the outcome arrives in
     * updateReceiptStatusResult.
     */
    private fun showInvoiceStatusSheet() {
        if (invoiceStatusSheet?.isVisible == true) {
            return
        }
        invoiceStatusSheet =
            BaseBottomSheet(
                R.layout.dialog_sheet_invoice_status, R.style.BottomSheetStyle,
                isCancelable = true,
                onBind = { view, binding, viewLifeCycleOwner, dialog ->
                    binding as DialogSheetInvoiceStatusBinding

                    binding.labelPaid.setOnClickListener {
                        val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                        invoiceId?.let {
                            invoiceViewModel.updateInvoiceStatus(it, "paid")
                        }
                        invoiceStatusSheet?.dismiss()
                    }

                    binding.labelUnpaid.setOnClickListener {
                        val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                        invoiceId?.let {
                            invoiceViewModel.updateInvoiceStatus(it, "unpaid")
                        }
                        invoiceStatusSheet?.dismiss()
                    }
                },
                isExpanded = true,
            )
        invoiceStatusSheet?.show(supportFragmentManager, "")
    }

    /**
     * Explains why storage access is needed and opens this app's system settings page, where the
     * user can grant the permission that was permanently denied.
     */
    internal fun showOpenSettingsSheet() {
        openSettingsSheet =
            BaseBottomSheet(
                R.layout.dialog_sheet_open_settings, R.style.BottomSheetStyle,
                isCancelable = true,
                onBind = { view, binding, viewLifeCycleOwner, dialog ->
                    binding as DialogSheetOpenSettingsBinding

                    binding.labelPermissionTitle.text =
                        getString(R.string.receipt_detail_storage_permission_header)

                    binding.labelPermissionMessage.text =
                        getString(R.string.receipt_detail_storage_permission_message)

                    binding.btnOpenSettings.setOnClickListener {
                        startActivity(createAppSettingsIntent(this))
                        openSettingsSheet?.dismiss()
                    }
                },
                isExpanded = true,
            )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun loadPdf(url: String) {
        binding.progressBar.visible()
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                loadPdfFile(url)
            }
        }
    }

    /**
     * Returns early while visible. When bound, it requests the cached plan list and shows the
     * cheapest plan for "receipt". Its header, subtitle and button tint depend on whether AdsUtils
     * limits the offer to subscription only.
     */
    private fun showFreeUsageLimitReachedSheet() {
        if (freeUsageLimitReachedSheet?.isVisible == true) {
            return
        }
        freeUsageLimitReachedSheet =
            BaseBottomSheet(
                R.layout.dialog_sheet_free_usage_limit_reached,
                R.style.BottomSheetStyle,
                isCancelable = true,
                onBind = { view, binding, viewLifeCycleOwner, dialog ->
                    binding as DialogSheetFreeUsageLimitReachedBinding
                    binding.lifecycleOwner = viewLifeCycleOwner

                    subscriptionViewModel.getPlanListCache()

                    subscriptionViewModel.planListCacheResult.observe(viewLifeCycleOwner) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                val data = it.data

                                data?.let {
                                    val minPricingPlan = AppUtils.getMinPricePlan(it, "receipt")
                                    binding.labelSubscription.text =
                                        AppUtils.getFreeUsageLimitReachedPlanMinPriceString(
                                            this,
                                            minPricingPlan
                                        )
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    val shouldDisplayWatchVideoAd =
                        !AdsUtils.shouldDisplaySubscriptionOnly()
                    binding.labelSubscriptionSubtitle.text =
                        getText(R.string.free_usage_limit_reached_subscription_subtitle_receipt)
                    if (shouldDisplayWatchVideoAd) {
                        binding.llWatchVideoAd.visible()
                        binding.labelSubHeader.text =
                            getText(R.string.free_usage_limit_reached_sub_header_receipt)
                        // With video ads allowed, the subscription button takes the back tint. The
                        // subscription-only branch below uses the orange tint.
                        binding.llSubscription.backgroundTintList =
                            ContextCompat.getColorStateList(
                                this,
                                R.color.free_usage_limit_reached_button_tint_back
                            )
                        binding.labelWatchVideoSubtitle.text =
                            getText(R.string.free_usage_limit_reached_watch_video_subtitle_receipt)
                    } else {
                        binding.llWatchVideoAd.gone()
                        binding.labelSubHeader.text =
                            getText(R.string.free_usage_limit_reached_sub_header_subscribe_receipt)
                        binding.llSubscription.backgroundTintList =
                            ContextCompat.getColorStateList(
                                this,
                                R.color.free_usage_limit_reached_button_tint_orange
                            )
                    }
                    binding.llWatchVideoAd.gone()

                    binding.llSubscription.setOnClickListener {
                        // The sheet is dismissed before SubscriptionActivity opens, so it is gone
                        // when the user returns.
                        freeUsageLimitReachedSheet?.dismiss()
                        startActivity(SubscriptionActivity.getStartIntent(this))
                    }
                },
                isExpanded = true,
            )
        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    /**
     * From Android 13 the system back callback is registered at default priority, and earlier
     * versions use the lifecycle-bound OnBackPressedDispatcher. In both cases back goes through
     * handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { handleBackEvent() }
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
     * Back is two-step. An open action menu is collapsed first. Otherwise the flags decide the
     * result and the screen finishes. invoiceId is given only by the removal observer.
     */
    private fun handleBackEvent(invoiceId: Long? = null) {
        if (isAllFabsVisible) {
            closeFabActionButton()
        } else {
            // Only the last setResult call counts. If both a removal and a status update happened,
            // the caller receives only the removal extras.
            if (shouldRemove) {
                val resultIntent = Intent()
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                // Without an id, falls back to the id this screen was opened with
                resultIntent.putExtra(
                    "com.seldavik.quotationpro.EXTRA_INVOICE_ID",
                    invoiceId ?: invId
                )
                setResult(Activity.RESULT_OK, resultIntent)
            }
            if (shouldUpdateStatus && !shouldRemove) {
                val resultIntent = Intent()
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", true)
                // The status result returns the launch id and the same text shown on the status
                // card.
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invId)
                resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_STATUS", invoiceStatus)
                setResult(Activity.RESULT_OK, resultIntent)
            }
            // If neither flag is set, no result is set and the caller sees the default
            // RESULT_CANCELED.
            finish()
        }
    }

    /**
     * Inflates the layout binding that the base class exposes as binding.
     */
    override fun createBinding(): ActivityReceiptDetailBinding {
        return ActivityReceiptDetailBinding.inflate(layoutInflater)
    }

    override fun onRestoreAppInstanceState() {

    }

    /**
     * The share menu holds the share and delete items handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Menu items reuse the fab click handlers, so they pass the same usage-limit check and menu
     * closing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuShare -> binding.fabShareInvoice.performClick()
            R.id.menuDelete -> binding.fabDeleteInvoice.performClick()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The toolbar up arrow follows the same collapse-or-finish rule as back. Returning true marks
     * it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    companion object {
        /**
         * Builds a plain launch intent carrying the id, PDF name, reset flag and optional entity.
         * The context may be null, which the Intent constructor accepts.
         */
        fun getStartIntent(
            context: Context?,
            invoiceId: Long,
            pdfFileName: String?,
            invoice: ReceiptEntity?,
            shouldResetList: Boolean = false
        ): Intent {
            return Intent(context, ReceiptDetailActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invoiceId)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME", pdfFileName)
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_INFO", invoice)
            }
        }

        /**
         * Launches through an ActivityResultLauncher so the caller receives the removal or status
         * result from handleBackEvent. The reset flag is left out, so this screen reads it as
         * false.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            invoiceId: Long,
            pdfFileName: String?,
            invoice: ReceiptEntity?
        ) {
            activityResult.launch(
                Intent(context, ReceiptDetailActivity::class.java).apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invoiceId)
                    putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME", pdfFileName)
                    putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_INFO", invoice)
                }
            )
        }
    }

}
