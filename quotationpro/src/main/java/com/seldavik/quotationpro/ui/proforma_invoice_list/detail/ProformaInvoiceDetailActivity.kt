/*
 * Shows one proforma invoice as a rendered PDF and offers the follow-up actions on it: share,
 * delete, edit, duplicate, change payment status, and convert to an invoice, delivery note or
 * receipt. onCreate reads the launch extras and asks the view model for a cached PDF. When that
 * lookup errors, it asks for a generated PDF instead, then renders whichever path arrives. Each
 * action first passes a free-usage-limit check and then calls the view model; the observers in
 * subscribeObserver react to the LiveData results by opening the matching editor, updating the
 * status card or finishing. Back handling collapses the FAB menu first and otherwise hands delete
 * or status changes back to the caller through setResult.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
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
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.fondesa.kpermissions.isGranted
import com.fondesa.kpermissions.isPermanentlyDenied
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.toReceipt
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceStatusBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ReceiptUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view models are supplied through viewModels(); the screen also keeps its own reference to
 * the PDF file, the FAB menu state and the pending result flags, all of which live only as long as
 * this activity instance.
 */
@AndroidEntryPoint
class ProformaInvoiceDetailActivity : Hilt_ProformaInvoiceDetailActivity<ActivityProformaInvoiceDetailBinding>() {

    /**
     * Proforma invoice id from the launch extras; the status result in handleBackEvent uses it,
     * while most actions read the id from the intent again.
     */
    private var invId: Long? = null
    internal val viewModel: ProformaInvoiceDetailViewModel by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Temporary PDF file set by whichever view model result last delivered one; sharing does
     * nothing while it is null.
     */
    private var tempPdfFile: File? = null
    /**
     * Set once the removal succeeds; makes handleBackEvent return EXTRA_SHOULD_REMOVE_ITEM to the
     * caller.
     */
    private var shouldRemove: Boolean = false
    private var shouldResetList: Boolean = false
    /**
     * Last proforma invoice fetched for an edit or conversion; it is handed to the next screen as
     * is, through a Gson round trip or through toReceipt.
     */
    private var proformaInvoice: ProformaInvoiceDetail.ProformaInvoice? = null
    /**
     * Whether the FAB menu is expanded; only openFabActionButton and closeFabActionButton change
     * it, and handleBackEvent checks it before anything else.
     */
    private var isAllFabsVisible: Boolean = false
    /**
     * Each bottom sheet reference is kept so the sheet's own buttons can dismiss it; for the
     * usage-limit and status sheets it also stops a second tap from stacking another copy.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var proformaInvoiceStatusSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    /**
     * Set after a successful status change; together with proformaInvoiceStatus it forms the
     * status result sent back on exit.
     */
    private var shouldUpdateStatus: Boolean = false
    /**
     * API value of the status shown on the card, first derived from the launch entity and replaced
     * after each successful status update.
     */
    private var proformaInvoiceStatus: String? = null
    /**
     * Path last passed to loadPdfFile; being lateinit, reading it before the first load throws.
     */
    internal lateinit var pdfAbsolutePath: String
    private val TAG: String = "ProformaInvoiceDetailActivity"
    /**
     * Local midnight of the day this activity object was built; property initializers run in
     * declaration order, so calendar is ready before startOfTodayMillis reads it.
     */
    private val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Day reference given to DocumentStatus when deriving the status; it is taken once, so a
     * screen left open past midnight still compares against the earlier day.
     */
    private val startOfTodayMillis = calendar.timeInMillis

    override fun createBinding(): ActivityProformaInvoiceDetailBinding {
        return ActivityProformaInvoiceDetailBinding.inflate(layoutInflater)
    }

    /**
     * getIntentData fills the status card and starts the first PDF request before the observers
     * are attached. Because the results are LiveData, the latest value is still delivered once the
     * activity becomes active.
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
     * Reads the launch extras, fills the status card from the passed InvoiceEntity and starts the
     * PDF lookup. The permission retry button calls it again, so every step here must tolerate
     * running twice.
     */
    private fun getIntentData() {
        val pdfFileName: String? =
            intent.extras?.getString("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_PDF_NAME")

        val invoiceEntity =
            intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_INVOICE_INFO") as? InvoiceEntity
        // With no entity in the extras, the card keeps its layout visibility. With an entity whose
        // status DocumentStatus cannot resolve, the card is hidden and proformaInvoiceStatus
        // becomes null.
        invoiceEntity?.let {
            val invoiceStatusInfo = DocumentStatus.getInvoiceStatusInfo(it, startOfTodayMillis)
            proformaInvoiceStatus = invoiceStatusInfo?.apiValue
            invoiceStatusInfo?.let { statusInfo ->
                binding.cardInvoiceStatus.visible()
                binding.labelInvoiceStatus.text = statusInfo.displayName
                binding.cardInvoiceStatus.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        statusInfo.colorRes
                    )
                )
            } ?: binding.cardInvoiceStatus.gone()
        }

        shouldResetList =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST") ?: false
        // Bundle.getLong returns 0 for a missing key, so invId is null only when the intent
        // carries no extras at all.
        invId =
            intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")

        if (invId != null) {
            /**
             * Checking whether the local storage permission is granted or not.
             * if already granted, then directly display the pdf else request for permission
             * */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android 11, the cache read goes ahead without any runtime storage request;
                // a missing file name is passed as an empty string rather than skipping the
                // lookup.
                viewModel.getPdfFromCacheStorage(pdfFileName ?: "", invId!!)
            } else {
                permissionsBuilder(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build().send {
                    // A denial that is not permanent matches neither branch, so no PDF appears
                    // until btnSharePermission reruns this method; a permanent denial opens the
                    // settings sheet instead.
                    when {
                        it.all { permission -> permission.isGranted() } -> {
                            viewModel.getPdfFromCacheStorage(pdfFileName ?: "", invId!!)
                        }

                        it.any { permission -> permission.isPermanentlyDenied() } -> {
                            showOpenSettingsSheet()
                        }
                    }
                }
            }
        }
    }

    /**
     * The title resource is passed through LocaleUtil.translate; the up arrow this enables is
     * routed to handleBackEvent by onSupportNavigateUp.
     */
    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.proforma_invoice_detail_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts with the FAB menu collapsed, so isAllFabsVisible matches what is on screen before the
     * first tap on addFab.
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
     * Shows the convert-to-invoice entry only for users whose role grants the "canAccessInvoice"
     * feature.
     */
    override fun onRestoreAppInstanceState() {
        /**
         * Showing or hiding the convert to invoice option based on user role permissions
         * */

        if (AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")) {
            binding.llConvertToInvoice.visible()
        } else {
            binding.llConvertToInvoice.gone()
        }
    }

    /**
     * The banner is requested only when AdsUtils allows ads; the unit id is looked up under the
     * given screen key, and the base activity's session manager is passed along.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adId = AdsUtils.getBannerAdsUnitId(
                this,
                "InvoiceDetailActivity"
            )
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                adId,
                sessionManager
            )
        }
    }

    /**
     * Each action follows the same order: free-usage-limit check, collapse the FAB menu, then the
     * view model call. The row and label views only forward to a FAB through performClick, so the
     * check runs once, in that FAB's listener.
     */
    private fun bindClickEvents() {
        // addFab only toggles the menu and has no usage check of its own; llMore adds one before
        // forwarding here.
        binding.addFab.setOnClickListener {
            if (!isAllFabsVisible) {
                // when the FABs are hidden, make all the action name texts and FABs VISIBLE.
                openFabActionButton()
            } else {
                // when the FABs are visible, make all the action name texts and FABs GONE.
                closeFabActionButton()
            }
        }

        // Tapping the document collapses an open menu but never opens one.
        binding.pdfView.setOnClickListener {
            if (isAllFabsVisible) {
                closeFabActionButton()
            }
        }

        // Delete goes through a confirmation dialog; the removal result arrives later in
        // removeProformaInvoiceResult.
        binding.fabDeleteInvoice.setOnClickListener {
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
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
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }

            closeFabActionButton()
            // With no temporary file yet, for example while the PDF is still loading or after it
            // failed, the tap only collapses the menu.
            tempPdfFile?.let {
                val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority "$packageName.provider" must match a FileProvider declared for
                    // the app, and the file must lie under one of its configured paths; otherwise
                    // getUriForFile throws IllegalArgumentException.
                    FileProvider.getUriForFile(this, "$packageName.provider", it)
                } else {
                    FileProvider.getUriForFile(this, "$packageName.provider", it)
                }
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // The URI is set both as ClipData and as EXTRA_STREAM. The grant flags cover URIs
                // in ClipData, so the receiving app can open the content URI without any storage
                // permission of its own.
                sendIntent.clipData =
                    ClipData(
                        "Share",
                        arrayOf("application/pdf"),
                        ClipData.Item(contentUri)
                    )
                sendIntent.type = "application/pdf"
                sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // A chooser lets the user pick the target app each time.
                startActivity(Intent.createChooser(sendIntent, "Share"))
            }
        }

        binding.fabUpdateInvoice.setOnClickListener {
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }

            closeFabActionButton()
            // The id is read from the intent again rather than from invId. The fetched detail is
            // handled in proformaInvoiceDetailResult, which opens MakeProformaInvoiceActivity in
            // update mode.
            intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")?.let {
                viewModel.fetchInvoiceDetail(
                    invoiceId = it,
                    isForUpdateInvoice = true,
                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.UPDATE_PROFORMA_INVOICE
                )
            }
        }

        binding.llFabConvertToDeliveryNote.setOnClickListener {
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }

            closeFabActionButton()
            // Fetched as a duplicate with the delivery-note type; the observer converts the result
            // into a delivery-note Invoice and opens MakeDeliveryNoteActivity.
            intent?.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")?.let {
                viewModel.fetchInvoiceDetail(
                    invoiceId = it,
                    isForUpdateInvoice = false,
                    isForDuplicateInvoice = true,
                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.CONVERT_INVOICE_TO_DELIVERY_NOTE
                )
            }
        }

        binding.labelConvertToDeliveryNote.setOnClickListener {
            binding.llFabConvertToDeliveryNote.performClick()
        }

        binding.fabConvertToDeliveryNote.setOnClickListener {
            binding.llFabConvertToDeliveryNote.performClick()
        }

        binding.llFabConvertToReceipt.setOnClickListener {
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }

            closeFabActionButton()
            // Fetched with the receipt type; the observer maps the result through toReceipt and
            // opens MakeReceiptActivity.
            intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")?.let {
                viewModel.fetchInvoiceDetail(
                    invoiceId = it,
                    isForUpdateInvoice = false,
                    isForDuplicateInvoice = true,
                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.CONVERT_INVOICE_TO_RECEIPT
                )
            }
        }

        binding.labelConvertToReceipt.setOnClickListener {
            binding.llFabConvertToReceipt.performClick()
        }

        binding.fabConvertToReceipt.setOnClickListener {
            binding.llFabConvertToReceipt.performClick()
        }

        // isForUpdateInvoice is left to the view model's default here. The result opens
        // MakeProformaInvoiceActivity with the duplicate type.
        binding.fabDuplicateInvoice.setOnClickListener {
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }

            closeFabActionButton()
            intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")?.let {
                viewModel.fetchInvoiceDetail(
                    invoiceId = it,
                    isForDuplicateInvoice = true,
                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE
                )
            }
        }

        binding.llFabDuplicate.setOnClickListener {
            binding.fabDuplicateInvoice.performClick()
        }

        // Retry after a permission denial: rerunning getIntentData asks for storage access again
        // on older Android and repeats the PDF lookup.
        binding.btnSharePermission.setOnClickListener {
            // Retry reading the intent data and loading the pdf
            this.getIntentData()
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

        // The status sheet is opened without collapsing the FAB menu.
        binding.llStatus.setOnClickListener {
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }

            showInvoiceStatusSheet()
        }

        // Asks for confirmation before the detail is fetched for conversion to a full invoice.
        binding.llConvertToInvoice.setOnClickListener {
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }

            showConvertQutToInvConfirmationAlert()
        }

        // Opens the FAB menu from the bottom bar, with the usage-limit check that addFab itself
        // lacks.
        binding.llMore.setOnClickListener {
            // If user free usage limit is reached then we are showing the pop-up
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(
                    "ProformaInvoiceDetailActivity"
                )
            ) {
                showFreeUsageLimitReachedSheet()
                return@setOnClickListener
            }

            binding.addFab.performClick()
        }
    }

    /**
     * Removal runs only from the positive button, using the id from the launch intent; the view
     * model result, not this dialog, drives the exit.
     */
    private fun showConfirmationAlertDialog() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.delete_proforma_invoice_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.delete_proforma_invoice_dialog_message)),
            positiveButtonText = LocaleUtil.translate(getString(R.string.delete_proforma_invoice_dialog_button_positive)),
            positiveButtonClickListener = { dialogInterface: DialogInterface, _: Int ->
                intent?.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")?.let {
                    viewModel.removeInvoice(it)
                }
                dialogInterface.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.delete_proforma_invoice_dialog_button_negative)),
            negativeButtonClickListener = { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
        )
    }

    /**
     * Delete and duplicate are always shown. The delivery-note and receipt conversions appear only
     * when their feature is enabled and the user's role allows them. Both checks run on every
     * open, so a change to either shows up the next time the menu opens.
     */
    private fun openFabActionButton() {
        binding.fabDeleteInvoice.show()
        binding.fabDuplicateInvoice.show()
        if (DeliveryNoteUtils.isFeatureEnabled()) {
            if (AppUtils.isAuthUserCanAccessFeature("canAccessDeliveryNote")) {
                binding.fabConvertToDeliveryNote.show()
            }
        }
        if (ReceiptUtils.isFeatureEnabled()) {
            if (AppUtils.isAuthUserCanAccessFeature("canAccessReceipt")) {
                binding.fabConvertToReceipt.show()
            }
        }
        binding.labelDeleteInvoice.visible()
        binding.labelDuplicateInvoice.visible()
        if (DeliveryNoteUtils.isFeatureEnabled()) {
            if (AppUtils.isAuthUserCanAccessFeature("canAccessDeliveryNote")) {
                binding.labelConvertToDeliveryNote.visible()
            }
        }
        if (ReceiptUtils.isFeatureEnabled()) {
            if (AppUtils.isAuthUserCanAccessFeature("canAccessReceipt")) {
                binding.labelConvertToReceipt.visible()
            }
        }
        // Now extend the parent FAB, as user clicks on the shrinked parent FAB
        binding.addFab.extend()
        // make active boolean variable true
        isAllFabsVisible = true
    }

    /**
     * Hides every action FAB and label, including ones openFabActionButton may not have shown, so
     * the menu closes fully whatever was visible.
     */
    private fun closeFabActionButton() {
        //when isAllFabsVisible becomes true make all the action name texts and FABs GONE.
        binding.fabShareInvoice.hide()
        binding.fabDeleteInvoice.hide()
        binding.fabUpdateInvoice.hide()
        binding.fabDuplicateInvoice.hide()
        binding.fabConvertToDeliveryNote.hide()
        binding.fabConvertToReceipt.hide()
        binding.labelShareInvoice.gone()
        binding.labelDeleteInvoice.gone()
        binding.labelEditInvoice.gone()
        binding.labelDuplicateInvoice.gone()
        binding.labelConvertToDeliveryNote.gone()
        binding.labelConvertToReceipt.gone()
        binding.addFab.shrink()
        // make active boolean variable false
        isAllFabsVisible = false
    }

    /**
     * Attaches the five result observers. Each Resource carries a status; most observers use
     * LOADING, ERROR and SUCCESS to drive the shared progress bar, and every one ignores IDLE.
     */
    private fun subscribeObserver() {
        // Cache lookup result: data is a pair of an absolute path and the File behind it.
        viewModel.getPdfStorageCacheResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val pdfDetail = it.data
                    // A null pair or an empty path hides the progress bar without showing a
                    // document or an error.
                    if (pdfDetail != null) {
                        val pdfAbsolutePath = pdfDetail.first
                        // Loading pdf file
                        if (!pdfAbsolutePath.isNullOrEmpty()) {
                            tempPdfFile = pdfDetail.second
                            loadPdfFile(pdfAbsolutePath)
                        } else {
                            binding.progressBar.gone()
                        }
                    } else {
                        binding.progressBar.gone()
                    }
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                // Any cache error falls back to generating the PDF for the launch id instead of
                // showing a message.
                Status.ERROR -> {
                    intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")?.let {
                        // generate pdf file again
                        viewModel.generatePdf(it)
                    }
                }
                Status.IDLE -> {}
            }
        }

        // The generation result carries both the temporary file used for sharing and the path to
        // render.
        viewModel.generateProformaInvoicePdfResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    // Inside run, unqualified names resolve to the result data first, so the
                    // activity's own field has to be written through the qualified this. The path
                    // is rendered only when present and non-empty.
                    it.data?.data?.run {
                        this@ProformaInvoiceDetailActivity.tempPdfFile = tempPdfFile
                        pdfAbsolutePath?.let { path ->
                            if (path.isNotEmpty()) {
                                loadPdfFile(path)
                            }
                        }
                    }
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.IDLE -> {}
            }
        }

        // Routes the fetched detail to the next editor, checking in a fixed order: the
        // delivery-note type first, then the convert-to-invoice flag, then the receipt type.
        // Anything else opens the proforma editor with the type the fetch carried.
        viewModel.proformaInvoiceDetailResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.data?.run {
                        this@ProformaInvoiceDetailActivity.proformaInvoice = proformaInvoice
                        this@ProformaInvoiceDetailActivity.tempPdfFile = tempPdfFile

                        if (proformaInvoiceType == MakeProformaInvoiceActivity.ProformaInvoiceType.CONVERT_INVOICE_TO_DELIVERY_NOTE) {
                            // The proforma invoice becomes the delivery-note Invoice type through
                            // a JSON round trip. Only fields whose JSON names match carry over;
                            // source fields with no counterpart are dropped.
                            val gson = Gson()
                            val jsonElement = gson.toJson(this@ProformaInvoiceDetailActivity.proformaInvoice)
                            val invoice =
                                gson.fromJson(jsonElement, InvoiceDetail.Invoice::class.java)
                            val intent = MakeDeliveryNoteActivity.getStartIntent(
                                context = this@ProformaInvoiceDetailActivity,
                                isForUpdateInvoice = isForUpdateInvoice,
                                isForDuplicateInvoice = isForDuplicateInvoice,
                                invoice = invoice,
                                invoiceType = MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE
                            )
                            startActivity(intent)
                        } else {
                            // Example: confirming convert-to-invoice fetches with this flag true
                            // and the UPDATE type. That type is not the delivery-note one, so this
                            // branch wins and MakeInvoiceActivity opens rather than the proforma
                            // editor.
                            if (isForConvertProformaToInvoice) {
                                val gson = Gson()
                                val jsonElement = gson.toJson(proformaInvoice)
                                val invoice = gson.fromJson(
                                    jsonElement,
                                    com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail.Invoice::class.java
                                )
                                val intent = MakeInvoiceActivity.getStartIntent(
                                    context = this@ProformaInvoiceDetailActivity,
                                    isForUpdateInvoice = isForUpdateInvoice,
                                    isForDuplicateInvoice = isForDuplicateInvoice,
                                    invoice = invoice,
                                    invoiceType = MakeInvoiceActivity.InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE
                                )
                                startActivity(intent)
                            } else if (proformaInvoiceType == MakeProformaInvoiceActivity.ProformaInvoiceType.CONVERT_INVOICE_TO_RECEIPT) {
                                // The receipt is prefilled as fully paid: the paid amount is the
                                // proforma total and the payment note is its invoice number.
                                val receipt = proformaInvoice?.toReceipt()
                                receipt?.run {
                                    paidAmount = this@ProformaInvoiceDetailActivity.proformaInvoice?.totalAmount
                                    paymentNote = this@ProformaInvoiceDetailActivity.proformaInvoice?.invoiceNumber
                                }
                                val intent = MakeReceiptActivity.getStartIntent(
                                    context = this@ProformaInvoiceDetailActivity,
                                    isForUpdateInvoice = isForUpdateInvoice,
                                    isForDuplicateInvoice = isForDuplicateInvoice,
                                    receipt = receipt,
                                    receiptType = MakeReceiptActivity.ReceiptType.CONVERT_INVOICE_TO_RECEIPT
                                )
                                startActivity(intent)
                            } else {
                                // redirecting to MakeProformaInvoiceActivity
                                val intent = MakeProformaInvoiceActivity.getStartIntent(
                                    context = this@ProformaInvoiceDetailActivity,
                                    isForUpdateInvoice = isForUpdateInvoice,
                                    isForDuplicateInvoice = isForDuplicateInvoice,
                                    proformaInvoice = this@ProformaInvoiceDetailActivity.proformaInvoice,
                                    proformaInvoiceType = proformaInvoiceType
                                )
                                startActivity(intent)
                            }
                        }
                        // After every redirect, including one with a null receipt, a local
                        // broadcast with the finish_proforma_invoice_list_activity_event action is
                        // sent and this screen finishes, leaving the new editor on top without
                        // this detail behind it.
                        LocalBroadcastManager.getInstance(this@ProformaInvoiceDetailActivity)
                            .sendBroadcast(Intent("finish_proforma_invoice_list_activity_event"))
                        finish()
                    }
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.IDLE -> {}
            }
        }

        // Removal result: no progress is shown while it runs, and on success the removed id
        // returned with the data goes back to the caller.
        viewModel.removeProformaInvoiceResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.data?.let { removeProformaInvoice ->
                        shouldRemove = true
                        handleBackEvent(removeProformaInvoice.invoiceId)
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.IDLE -> {}
            }
        }

        // Status update: the new status is derived again from the returned invoice, the same way
        // getIntentData does from the launch entity, and kept in proformaInvoiceStatus for the
        // result on exit.
        viewModel.updateInvoiceStatusResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    it.data?.data?.let { invoiceDetailResponse ->
                        showSuccessMessage(it.data.message, binding.rootView)
                        // Set before the entity conversion, so the caller is told about a status
                        // change even when the returned invoice is null.
                        shouldUpdateStatus = true
                        val invoiceEntity = invoiceDetailResponse.proformaInvoice?.toInvoiceEntity()
                        invoiceEntity?.let { invoice ->
                            val invoiceStatusInfo = DocumentStatus.getInvoiceStatusInfo(invoice, startOfTodayMillis)
                            proformaInvoiceStatus = invoiceStatusInfo?.apiValue
                            invoiceStatusInfo?.let { statusInfo ->
                                binding.cardInvoiceStatus.visible()
                                binding.labelInvoiceStatus.text = statusInfo.displayName
                                binding.cardInvoiceStatus.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        this,
                                        statusInfo.colorRes
                                    )
                                )
                            } ?: binding.cardInvoiceStatus.gone()
                        }
                    }
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.IDLE -> {}
            }
        }
    }

    /**
     * load the pdf file and display using PDFView
     * */
    internal fun loadPdfFile(pdfAbsolutePath: String) {
        // Stored before the permission check, so the path is kept even when the render is refused
        // on older Android.
        this.pdfAbsolutePath = pdfAbsolutePath

        /**
         * Checking whether the local storage permission is granted or not.
         * if already granted, then directly display the pdf else request for permission
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the file is rendered directly; whichever of onLoad or onError fires
            // hides the progress bar.
            binding.progressBar.visible()
            val file = File(pdfAbsolutePath)

            // Pages scroll vertically, open at page 0 with a spacing of 4, are drawn with
            // antialiasing, and annotations are not rendered.
            binding.pdfView.fromFile(file)
                .enableSwipe(true) // allows to block changing pages using swipe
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
            // Older Android asks for storage access again before every render. A denial without
            // the permanent flag leaves the view empty and the progress bar as it was.
            permissionsBuilder(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).build().send {
                when {
                    it.all { permission -> permission.isGranted() } -> {
                        binding.progressBar.visible()
                        val file = File(pdfAbsolutePath)

                        binding.pdfView.fromFile(file)
                            .enableSwipe(true) // allows to block changing pages using swipe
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

                    it.any { permission -> permission.isPermanentlyDenied() } -> {
                        showOpenSettingsSheet()
                    }
                }
            }
        }
    }

    /**
     * Opens the status picker unless it is already showing. Each choice sends the matching
     * DocumentStatus API value and dismisses the sheet, and the outcome arrives in
     * updateInvoiceStatusResult.
     */
    private fun showInvoiceStatusSheet() {
        if (proformaInvoiceStatusSheet?.isVisible == true)
            return
        proformaInvoiceStatusSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_proforma_invoice_status,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, sheetBinding, _, _ ->
                val binding = sheetBinding as DialogSheetProformaInvoiceStatusBinding

                val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")
                binding.labelPaid.setOnClickListener {
                    // A missing id skips the request but still closes the sheet.
                    invoiceId?.let {
                        viewModel.updateInvoiceStatus(it, DocumentStatus.InvoiceStatus.PAID.apiValue)
                    }
                    proformaInvoiceStatusSheet?.dismiss()
                }
                binding.labelUnpaid.setOnClickListener {
                    invoiceId?.let {
                        viewModel.updateInvoiceStatus(it, DocumentStatus.InvoiceStatus.UNPAID.apiValue)
                    }
                    proformaInvoiceStatusSheet?.dismiss()
                }
                binding.labelPartiallyPaid.setOnClickListener {
                    invoiceId?.let {
                        viewModel.updateInvoiceStatus(it, DocumentStatus.InvoiceStatus.PARTIALLY_PAID.apiValue)
                    }
                    proformaInvoiceStatusSheet?.dismiss()
                }
                binding.labelCancelled.setOnClickListener {
                    invoiceId?.let {
                        viewModel.updateInvoiceStatus(it, DocumentStatus.InvoiceStatus.CANCELLED.apiValue)
                    }
                    proformaInvoiceStatusSheet?.dismiss()
                }
            },
            isExpanded = true
        )
        proformaInvoiceStatusSheet?.show(supportFragmentManager, "")
    }

    /**
     * Explains why storage access is needed and sends the user to this app's page in the system
     * settings, where the permission can be granted by hand.
     */
    internal fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_open_settings,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, sheetBinding, _, _ ->
                val binding = sheetBinding as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text = getString(R.string.proforma_invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text = getString(R.string.proforma_invoice_detail_storage_permission_message)
                binding.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            },
            isExpanded = true
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * The detail is fetched with the conversion flag; the UPDATE type passed along does not choose
     * the screen, because the observer checks the flag first.
     */
    private fun showConvertQutToInvConfirmationAlert() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.convert_proforma_invoice_to_invoice_alert_title)),
            message = LocaleUtil.translate(getString(R.string.convert_proforma_invoice_to_invoice_alert_message)),
            positiveButtonText = LocaleUtil.translate(getString(R.string.convert_proforma_invoice_to_invoice_alert_button_positive)),
            positiveButtonClickListener = { dialogInterface: DialogInterface, _: Int ->
                intent?.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")?.let {
                    viewModel.fetchInvoiceDetail(
                        invoiceId = it,
                        isForConvertProformaToInvoice = true,
                        proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.UPDATE_PROFORMA_INVOICE
                    )
                }
                dialogInterface.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.convert_proforma_invoice_to_invoice_alert_button_negative)),
            negativeButtonClickListener = { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
        )
    }

    private fun loadPdf(targetUrl: String) {
        binding.progressBar.visible()
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                binding.progressBar.gone()
                binding.pdfView.fromUri(Uri.parse(targetUrl)).load()
            }
        }
    }

    /**
     * Upsell sheet shown when the free limit blocks an action; the plan price line is filled in
     * once the cached plan list arrives.
     */
    private fun showFreeUsageLimitReachedSheet() {
        if (freeUsageLimitReachedSheet?.isVisible == true)
            return
        freeUsageLimitReachedSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_free_usage_limit_reached,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, sheetBinding, lifecycleOwner, _ ->
                val binding = sheetBinding as DialogSheetFreeUsageLimitReachedBinding
                binding.lifecycleOwner = lifecycleOwner

                subscriptionViewModel.getPlanListCache()
                subscriptionViewModel.planListCacheResult.observe(lifecycleOwner) {
                    // Observed with the lifecycleOwner the sheet passes in, so the observer stops
                    // when that owner is destroyed; states other than SUCCESS leave the default
                    // text.
                    when (it.status) {
                        Status.SUCCESS -> {
                            // The cheapest plan for the "proforma-invoice" key is turned into the
                            // price line.
                            it.data?.let { planList ->
                                val minPricePlan =
                                    AppUtils.getMinPricePlan(planList, "proforma-invoice")
                                binding.labelSubscription.text =
                                    AppUtils.getFreeUsageLimitReachedPlanMinPriceString(this, minPricePlan)
                            }
                        }
                        else -> {
                        }
                    }
                }

                val displayWatchVideoAd = !AdsUtils.shouldDisplaySubscriptionOnly()

                /**
                 * Setting the UI data
                 * */
                binding.labelSubscriptionSubtitle.text =
                    getText(R.string.free_usage_limit_reached_subscription_subtitle_proforma_order)
                if (displayWatchVideoAd) {
                    // When video ads are allowed, the headers use the video-ad wording and the
                    // subscription button gets a different tint than in subscription-only mode.
                    binding.llWatchVideoAd.visible()
                    binding.labelSubHeader.text =
                        getText(R.string.free_usage_limit_reached_sub_header_proforma_invoice)
                    binding.llSubscription.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.free_usage_limit_reached_button_tint_back)
                    binding.labelWatchVideoSubtitle.text =
                        getText(R.string.free_usage_limit_reached_watch_video_subtitle_proforma_invoice)
                } else {
                    binding.llWatchVideoAd.gone()
                    binding.labelSubHeader.text =
                        getText(R.string.free_usage_limit_reached_sub_header_subscribe_proforma_invoice)
                    binding.llSubscription.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.free_usage_limit_reached_button_tint_orange)
                }
                /**
                 * The watch video option is kept hidden
                 * */
                binding.llWatchVideoAd.gone()
                binding.llSubscription.setOnClickListener {
                    // The sheet is dismissed before SubscriptionActivity starts, so it is not left
                    // open behind it.
                    freeUsageLimitReachedSheet?.dismiss()
                    val intent = SubscriptionActivity.getStartIntent(this)
                    startActivity(intent)
                }
            },
            isExpanded = true
        )
        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    /**
     * Exit on app back press.
     *
     * If Fab button is available, then first collapse it.
     * otherwise if the [shouldRemove] value is true, then pass data to proforma invoice activity and finish current activity
     * otherwise finish current activity.
     * */
    private fun exitOnBackPressed() {
        // Android 13 and later register with the platform back dispatcher; older versions use the
        // AndroidX dispatcher tied to this activity's lifecycle. Both routes end in
        // handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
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
     * Shared exit path for back, up and a finished delete. An open FAB menu only closes and the
     * screen stays; otherwise any pending result is set and the activity finishes.
     * removedProformaInvoiceId is non-null only when the removal observer calls in.
     */
    private fun handleBackEvent(removedProformaInvoiceId: Long? = null) {
        if (isAllFabsVisible) {
            closeFabActionButton()
        } else {
            if (shouldRemove) {
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                // Prefers the id returned by the removal. A plain back press after a delete falls
                // back to the launch id, which is 0 if extras exist without that key.
                val invoiceId = removedProformaInvoiceId
                    ?: this@ProformaInvoiceDetailActivity.intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID")
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", invoiceId)
                setResult(RESULT_OK, intent)
            }
            // setResult keeps only the last intent, so a status result is sent only when the
            // invoice was not removed.
            if (shouldUpdateStatus && !shouldRemove) {
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", true)
                // invId is used here rather than the intent, so the id is sent as null only when
                // the intent had no extras.
                val invoiceId = invId
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", invoiceId)
                intent.putExtra(
                    "com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_STATUS",
                    proformaInvoiceStatus
                )
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * Inflates the share and delete menu; the item handlers reuse the FAB listeners, so the
     * usage-limit check applies to them as well.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuShare -> {
                binding.fabShareInvoice.performClick()
            }
            R.id.menuDelete -> {
                binding.fabDeleteInvoice.performClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handle Action Bar back button click.
     * */
    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up press as handled, so default up navigation does not also
        // run.
        handleBackEvent()
        return true
    }

    /**
     * getStartIntent builds an intent for the caller to start, including the reset-list flag.
     * showScreen launches through an ActivityResultLauncher, so the caller receives the delete and
     * status results set in handleBackEvent.
     */
    companion object {
        fun getStartIntent(
            context: Context?,
            invoiceId: Long,
            pdfFileName: String?,
            invoice: InvoiceEntity?,
            shouldResetList: Boolean = false
        ): Intent {
            // pass bundle of data to this activity
            val intent = Intent(context, ProformaInvoiceDetailActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", invoiceId)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_PDF_NAME", pdfFileName)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
            // getIntentData reads this entity back with getSerializable to derive the status card;
            // a null entity leaves the card as laid out.
            intent.putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_INFO", invoice)
            return intent
        }

        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            invoiceId: Long,
            pdfFileName: String?,
            invoice: InvoiceEntity?
        ) {
            // pass bundle of data to this activity
            val intent = Intent(context, ProformaInvoiceDetailActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", invoiceId)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_PDF_NAME", pdfFileName)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_INFO", invoice)
            // No reset flag is added here, so getIntentData reads shouldResetList as false.
            activityResult.launch(intent)
        }
    }
}
