/*
 * Shows one invoice's PDF and lets the user share, delete, edit, duplicate or convert it to a
 * delivery note or receipt, and change its payment status. onCreate reads the invoice id, PDF file
 * name and an InvoiceEntity from the intent, then asks InvoiceDetailViewModel for the PDF in cache
 * storage. When the cache lookup fails, the observer falls back to generating the PDF, and both
 * success paths end in loadPdfFile. Most actions first check the free-usage limit and otherwise
 * call the view model, whose LiveData results drive the screen. A fetched detail opens the
 * matching editor and finishes this screen; a removal or status change sets flags that
 * handleBackEvent turns into an activity result for the caller.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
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
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.toReceipt
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityInvoiceDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity.InvoiceType
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.DocumentStatus.InvoiceStatus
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
 * Extending the Hilt-generated base lets Hilt inject this activity, and the type argument is the
 * view binding that createBinding below inflates.
 */
@AndroidEntryPoint
class InvoiceDetailActivity : Hilt_InvoiceDetailActivity<ActivityInvoiceDetailBinding>() {

    /* Object fields of class */
    private var invId: Long? = null
    /**
     * Set only after a successful removal. handleBackEvent then returns the remove-item result and
     * skips the status-update result.
     */
    private var shouldRemove: Boolean = false
    /**
     * Set after a successful status change, so that leaving the screen reports the new status back
     * to the caller.
     */
    private var shouldUpdateStatus: Boolean = false
    /**
     * API value of the invoice's current status. It is first derived from the entity in the intent
     * and refreshed after each successful update, then sent back to the caller by handleBackEvent.
     */
    private var invoiceStatus: String? = null
    private var shouldResetList: Boolean = false
    /**
     * Last path handed to loadPdfFile. It is internal, so other code in the same module can read
     * the path of the PDF being shown.
     */
    internal var pdfAbsolutePath: String? = null
    private val TAG = InvoiceDetailActivity::class.java.simpleName
    /**
     * True while the fab menu is expanded. addFab toggles on it, taps on the PDF close the menu,
     * and the first back press closes the menu instead of leaving.
     */
    private var isAllFabsVisible = false
    /**
     * Kept in a field so the sheet's own button can dismiss it after opening the system settings.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    internal val invoiceViewModel: InvoiceDetailViewModel by viewModels()
    /**
     * PDF file offered to other apps by the share action. It is set from the cache result, the
     * generated PDF or the fetched detail, and sharing does nothing while it is null.
     */
    private var tempPdfFile: File? = null
    /**
     * Invoice from the last successful detail fetch, which is handed to the next editor screen.
     */
    private var invoice: InvoiceDetail.Invoice? = null
    /**
     * Held so a second tap while the sheet is already visible returns early instead of stacking
     * another sheet.
     */
    private var invoiceStatusSheet: BaseBottomSheet? = null
    /**
     * Same guard as the status sheet, so repeated taps on a limited action show at most one limit
     * sheet.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    /**
     * Midnight of the current day in the default time zone. For example, 15:42:10.500 becomes
     * 00:00:00.000 on the same date.
     */
    private val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    /**
     * Computed once when the activity is created and passed to every status calculation. An
     * invoice's status is therefore judged against the day the screen opened, even if it stays
     * open past midnight.
     */
    private val startOfTodayMillis = calendar.timeInMillis

    override fun createBinding(): ActivityInvoiceDetailBinding =
        ActivityInvoiceDetailBinding.inflate(layoutInflater)

    /**
     * getIntentData runs first so invId, the status card and the PDF request exist before the
     * rest. subscribeObserver comes later, but LiveData hands an observer the latest value once it
     * becomes active, so a result posted earlier still arrives.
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
     * Reads the launch extras, sets up the status card and starts loading the PDF.
     * btnSharePermission calls it again to retry the storage permission request.
     */
    private fun getIntentData() {

        val bundle = intent.extras
        // Bundle.getLong returns 0L for a missing key, so invId is null only when the intent has
        // no extras at all, not when the id alone is absent.
        this.invId = bundle?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
        val pdfFileName = bundle?.getString("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME")
        this.shouldResetList = bundle?.getBoolean("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST") ?: false
        // The entity arrives as a Serializable extra. It is null when it was not passed, and in
        // that case the status card is left as the layout defines it.
        val invoice = bundle?.getSerializable("com.seldavik.quotationpro.EXTRA_INVOICE_INFO") as InvoiceEntity?

        invoice?.let {
            // Status comes from the entity and the start of today. A null result means no status
            // applies, so the card is hidden.
            val invoiceStatusInfo =
                DocumentStatus.getInvoiceStatusInfo(it, startOfTodayMillis = startOfTodayMillis)

            invoiceStatus = invoiceStatusInfo?.apiValue

            if (invoiceStatusInfo != null) {
                binding.cardInvoiceStatus.visible()
                binding.labelInvoiceStatus.text = invoiceStatusInfo.displayName
                binding.cardInvoiceStatus.setCardBackgroundColor(
                    ContextCompat.getColor(this, invoiceStatusInfo.colorRes)
                )
            } else {
                binding.cardInvoiceStatus.gone()
            }
        }

        this.invId?.let {
            // From Android 11 (API 30) the PDF is loaded without asking for storage permissions.
            // Older versions must first be granted read and write external storage.
            if (SDK_INT >= Build.VERSION_CODES.R) {
                // A missing file name is passed as an empty string, and the view model receives
                // the non-null invoice id with it.
                invoiceViewModel.getPdfFromCacheStorage(pdfFileName ?: "", it)
            } else {
                val request = permissionsBuilder(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE
                ).build()

                // The callback runs once the user answers. A plain denial does nothing here, so
                // the permission button is the way to ask again.
                request.send { result ->
                    if (result.allGranted()) {
                        invoiceViewModel.getPdfFromCacheStorage(pdfFileName ?: "", it)
                    } else if (result.anyPermanentlyDenied()) {
                        // Once a permission is permanently denied the system will not prompt
                        // again, so the user is offered the app settings screen instead.
                        showOpenSettingsSheet()
                    }
                }
            }
        }
    }
    /**
     * The title goes through LocaleUtil.translate. The up arrow it enables reaches
     * onSupportNavigateUp, which behaves like back.
     */
    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil
            .translate(getString(R.string.invoice_detail_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts with the fab menu collapsed: share, delete, update and duplicate fabs and their
     * labels hidden, addFab shrunk and the visibility flag cleared.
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
     * Banner ads load only when AdsUtils allows them. TAG is passed so the ad unit id can be
     * chosen per screen.
     */
    private fun setupAds() {
        // Ad
        if (AdsUtils.shouldDisplayBannerAds()) {
            val bannerAdsUnitId = AdsUtils.getBannerAdsUnitId(this, TAG)
            AdsUtils.showAdaptiveBannerAd(
                context = this,
                adContainerView = binding.adContainerView,
                adUnitId = bannerAdsUnitId,
                sessionManager = sessionManager
            )
        }
    }

    /**
     * Many views forward to a few fab listeners through performClick. The free-usage check and the
     * action logic therefore live in one listener per action.
     */
    private fun bindClickEvents() {

        // addFab is a toggle: it opens the menu when collapsed and closes it when expanded.
        binding.addFab.setOnClickListener {
            if (!isAllFabsVisible) {
                this.openFabActionButton()
            } else {
                this.closeFabActionButton()
            }
        }

        // Tapping the PDF only closes an open menu and otherwise does nothing.
        binding.pdfView.setOnClickListener {
            if (isAllFabsVisible) this.closeFabActionButton()
        }

        // Every limited action checks the free-usage limit first. When the limit is reached only
        // the limit sheet opens, and the menu is left as it was.
        binding.fabDeleteInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
            } else {
                this.closeFabActionButton()
                this.showConfirmationAlertDialog()
            }
        }

        binding.llFabDelete.setOnClickListener { binding.fabDeleteInvoice.performClick() }

        // Shares the current PDF through a chooser. The menu is closed before the chooser opens.
        binding.fabShareInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
            } else {

                this.closeFabActionButton()

                // If no PDF file has been loaded or generated yet, tapping share does nothing.
                tempPdfFile?.let {

                    // getUriForFile needs a FileProvider declared with the authority
                    // "<packageName>.provider". If none matches it throws
                    // IllegalArgumentException, and the file must sit in a path that provider
                    // exposes.
                    val contentUri: Uri? =
                        if (SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(this, "$packageName.provider", it)
                        } else {
                            FileProvider.getUriForFile(this, "$packageName.provider", it)
                        }

                    // Share uri to another app
                    val intent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // The uri is placed in ClipData as well as EXTRA_STREAM because the grant
                        // flags below apply to the intent's data and ClipData uris. This is what
                        // lets the receiving app open the file.
                        clipData = ClipData(
                            "Share",
                            arrayOf("application/pdf"),
                            ClipData.Item(contentUri)
                        )
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(Intent.createChooser(intent, "Share"))
                }
            }
        }

        // Edit does not open the editor directly. It fetches the full invoice detail, and the
        // invoiceDetailResult observer launches MakeInvoiceActivity and finishes this screen.
        binding.fabUpdateInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
            } else {

                this.closeFabActionButton()

                // The id is read from the extras again here and in the other actions, so it
                // follows the same missing-key rule as invId.
                val ivId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                ivId?.let {
                    invoiceViewModel.fetchInvoiceDetail(
                        invId = it,
                        isForUpdateInvoice = true,
                        isForDuplicateInvoice = false,
                        invoiceType = InvoiceType.UPDATE_INVOICE
                    )
                }
            }
        }

        // Conversion is requested with the duplicate flag set and the update flag cleared. The
        // observer then routes it to MakeDeliveryNoteActivity by its invoice type.
        binding.llFabConvertToDeliveryNote.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
            } else {

                this.closeFabActionButton()

                val ivId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                ivId?.let {
                    invoiceViewModel.fetchInvoiceDetail(
                        invId = it,
                        isForUpdateInvoice = false,
                        isForDuplicateInvoice = true,
                        invoiceType = InvoiceType.CONVERT_INVOICE_TO_DELIVERY_NOTE
                    )
                }
            }
        }

        // The label and the small fab both forward to the container, so the limit check runs once
        // whichever part is tapped.
        binding.labelConvertToDeliveryNote.setOnClickListener {
            binding.llFabConvertToDeliveryNote.performClick()
        }

        binding.fabConvertToDeliveryNote.setOnClickListener {
            binding.llFabConvertToDeliveryNote.performClick()
        }

        // Same fetch as the delivery-note conversion, but the receipt type makes the observer
        // build a receipt from the invoice.
        binding.llFabConvertToReceipt.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
            } else {

                this.closeFabActionButton()

                val ivId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                ivId?.let {
                    invoiceViewModel.fetchInvoiceDetail(
                        invId = it,
                        isForUpdateInvoice = false,
                        isForDuplicateInvoice = true,
                        invoiceType = InvoiceType.CONVERT_INVOICE_TO_RECEIPT
                    )
                }
            }
        }

        binding.labelConvertToReceipt.setOnClickListener {
            binding.llFabConvertToReceipt.performClick()
        }

        binding.fabConvertToReceipt.setOnClickListener {
            binding.llFabConvertToReceipt.performClick()
        }

        // Duplicate is a fetch with the duplicate flag and DUPLICATE_INVOICE type, and it ends in
        // MakeInvoiceActivity.
        binding.fabDuplicateInvoice.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
            } else {

                this.closeFabActionButton()

                val ivId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                ivId?.let {
                    invoiceViewModel.fetchInvoiceDetail(
                        invId = it,
                        isForUpdateInvoice = false,
                        isForDuplicateInvoice = true,
                        invoiceType = InvoiceType.DUPLICATE_INVOICE
                    )
                }
            }
        }

        // Re-runs the whole intent setup: the status card, the permission request and the PDF
        // load.
        binding.btnSharePermission.setOnClickListener { getIntentData() }

        // Quick action buttons
        binding.llDuplicate.setOnClickListener { binding.fabDuplicateInvoice.performClick() }
        // performClick runs a view's listener even while that view is hidden. These quick actions
        // therefore work with the fab menu collapsed.
        binding.llEdit.setOnClickListener { binding.fabUpdateInvoice.performClick() }
        binding.llDelete.setOnClickListener { binding.fabDeleteInvoice.performClick() }
        binding.llShare.setOnClickListener { binding.fabShareInvoice.performClick() }
        // Opens the status picker unless the free-usage limit applies.
        binding.llStatus.setOnClickListener {

            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
            } else {
                showInvoiceStatusSheet()
            }
        }
        // Toggles the fab menu through addFab, so a second tap closes it again.
        binding.llMore.setOnClickListener {
            if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                showFreeUsageLimitReachedSheet()
            } else {
                binding.addFab.performClick()
            }
        }
    }

    /**
     * Removal happens only from the positive button. Its result comes back through
     * removeInvoiceResult, which sets shouldRemove and leaves the screen.
     */
    private fun showConfirmationAlertDialog() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.delete_invoice_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.delete_invoice_dialog_message)),
            positiveButtonText = LocaleUtil.translate(
                getString(R.string.delete_invoice_dialog_button_positive)
            ),
            positiveButtonClickListener = { dialog, _ ->
                val invId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                invId?.let {
                    // Delete invoice
                    invoiceViewModel.removeInvoice(it)
                }
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(
                getString(R.string.delete_invoice_dialog_button_negative)
            ),
            negativeButtonClickListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Shows the delete fab and, when both the feature flag and the user's access allow, the two
     * convert fabs. The share, edit and duplicate fabs are not shown here and are reached through
     * the quick-action row or the options menu.
     */
    private fun openFabActionButton() {
        binding.fabDeleteInvoice.show()

        // Each convert option needs the feature to be enabled and the authenticated user to have
        // the matching access key. The same pair of checks guards its label below.
        if (DeliveryNoteUtils.isFeatureEnabled() &&
            AppUtils.isAuthUserCanAccessFeature("canAccessDeliveryNote")
        ) {
            binding.fabConvertToDeliveryNote.show()
        }

        if (ReceiptUtils.isFeatureEnabled() &&
            AppUtils.isAuthUserCanAccessFeature("canAccessReceipt")
        ) {
            binding.fabConvertToReceipt.show()
        }

        binding.labelDeleteInvoice.visible()

        if (DeliveryNoteUtils.isFeatureEnabled() &&
            AppUtils.isAuthUserCanAccessFeature("canAccessDeliveryNote")
        ) {
            binding.labelConvertToDeliveryNote.visible()
        }

        if (ReceiptUtils.isFeatureEnabled() &&
            AppUtils.isAuthUserCanAccessFeature("canAccessReceipt")
        ) {
            binding.labelConvertToReceipt.visible()
        }

        // Extending addFab together with setting the flag is what the next addFab tap uses to
        // decide to close.
        binding.addFab.extend()

        isAllFabsVisible = true
    }

    /**
     * Hides all six fabs and labels whatever was shown, so it is safe to call with the menu
     * already closed.
     */
    private fun closeFabActionButton() {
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
        isAllFabsVisible = false
    }

    /**
     * Registers one observer per view-model result. Each maps LOADING to the progress bar and
     * ERROR to a message, except for the cache lookup.
     */
    private fun subscribeObserver() {
        // An error from the cache lookup is not shown to the user. It means the PDF has to be
        // generated, so the observer asks the view model to generate it.
        invoiceViewModel.getPdfStorageCacheResult.observe(this) { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    val ivId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                    ivId?.let { invoiceViewModel.generatePdf(it) }
                }
                Status.SUCCESS -> {
                    // The data is a path and file pair. A null or empty path only hides the
                    // progress bar, so nothing is loaded and share stays unavailable.
                    resource.data?.let { (dataPath, dataFile) ->
                        if (!dataPath.isNullOrEmpty()) {
                            tempPdfFile = dataFile
                            loadPdfFile(dataPath)
                        } else {
                            binding.progressBar.gone()
                        }
                    } ?: binding.progressBar.gone()
                }
                Status.LOADING -> binding.progressBar.visible()
                else -> {}
            }
        }

        // Result of generating the PDF when it was not found in cache.
        invoiceViewModel.generateInvoicePdfResult.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    // tempPdfFile is stored before the view loads, so sharing works as soon as the
                    // file exists. An empty path leaves the spinner hidden and the view blank.
                    it.data?.data?.let { pdf ->
                        tempPdfFile = pdf.tempPdfFile
                        pdf.pdfAbsolutePath?.let { url ->
                            if (url.isNotEmpty()) loadPdfFile(url)
                        }
                    }
                }
                Status.IDLE -> {}
            }
        }

        // Handles the detail fetched for edit, duplicate or conversion. Every success branch
        // starts another screen, broadcasts and then finishes this one.
        invoiceViewModel.invoiceDetailResult.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    it.data?.data?.let { response ->
                        this.invoice = response.invoice
                        this.tempPdfFile = response.tempPdfFile
                        // The delivery-note screen takes its own Invoice class. The invoice is
                        // serialized with Gson and parsed into that class, so fields with the same
                        // JSON names are copied and the rest keep their defaults.
                        if (response.invoiceType == InvoiceType.CONVERT_INVOICE_TO_DELIVERY_NOTE) {
                            val gson = Gson()
                            val invoiceJson = gson.toJson(this.invoice)
                            val invoice = gson.fromJson(
                                invoiceJson,
                                com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail.Invoice::class.java
                            )
                            MakeDeliveryNoteActivity.getStartIntent(
                                context = this,
                                isForUpdateInvoice = response.isForUpdateInvoice,
                                isForDuplicateInvoice = response.isForDuplicateInvoice,
                                invoice = invoice,
                                invoiceType = MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE
                            ).also(::startActivity)
                        } else if (response.invoiceType == InvoiceType.CONVERT_INVOICE_TO_RECEIPT) {
                            // The receipt starts fully paid, with the invoice number as payment
                            // note. For example, an invoice totalling 250 gives a receipt whose
                            // paidAmount is 250.
                            val invDetail = response.invoice?.toReceipt()?.apply {
                                paidAmount = this@InvoiceDetailActivity.invoice?.totalAmount
                                paymentNote = this@InvoiceDetailActivity.invoice?.invoiceNumber
                            }
                            MakeReceiptActivity.getStartIntent(
                                context = this,
                                isForUpdateInvoice = response.isForUpdateInvoice,
                                isForDuplicateInvoice = response.isForDuplicateInvoice,
                                receipt = invDetail,
                                receiptType = MakeReceiptActivity.ReceiptType.CONVERT_INVOICE_TO_RECEIPT
                            ).also(::startActivity)
                        } else {
                            // Covers UPDATE_INVOICE and DUPLICATE_INVOICE. The fetched invoice and
                            // type go to MakeInvoiceActivity unchanged.
                            MakeInvoiceActivity.getStartIntent(
                                context = this,
                                isForUpdateInvoice = response.isForUpdateInvoice,
                                isForDuplicateInvoice = response.isForDuplicateInvoice,
                                invoice = this.invoice,
                                invoiceType = response.invoiceType
                            ).also(::startActivity)
                        }

                        // A local broadcast with this action is sent for any receiver registered
                        // for it. Because finish is called directly, handleBackEvent is bypassed
                        // and no result intent is set here.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(
                            Intent("finish_invoice_list_activity_event")
                        )
                        finish()
                    }
                }
                Status.IDLE -> {}
            }
        }

        // Removal errors are only shown as a message. On success the id from the response is used
        // to build the result.
        invoiceViewModel.removeInvoiceResult.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.SUCCESS -> {
                    it.data?.data?.let { response ->
                        this.shouldRemove = true
                        this.handleBackEvent(invoiceId = response.invoiceId)
                    }
                }
                else -> {}
            }
        }

        // Shows the server message, marks the status as changed and redraws the status card from
        // the returned invoice. The card is redrawn with the same rules getIntentData applies to
        // the launch entity.
        invoiceViewModel.updateInvoiceStatusResult.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    it.data?.let { response ->
                        response.data?.let { data ->

                            showSuccessMessage(message = response.message, targetView = binding.rootView)

                            this.shouldUpdateStatus = true

                            data.invoice?.let { inv ->
                                val invoiceStatusInfo = DocumentStatus.getInvoiceStatusInfo(
                                    invoice = inv.toInvoiceEntity(),
                                    startOfTodayMillis = startOfTodayMillis
                                )
                                invoiceStatus = invoiceStatusInfo?.apiValue

                                if (invoiceStatusInfo != null) {
                                    binding.cardInvoiceStatus.visible()
                                    binding.labelInvoiceStatus.text = invoiceStatusInfo.displayName
                                    binding.cardInvoiceStatus.setCardBackgroundColor(
                                        ContextCompat.getColor(this, invoiceStatusInfo.colorRes)
                                    )
                                } else {
                                    binding.cardInvoiceStatus.gone()
                                }
                            }
                        }
                    }
                }
                Status.IDLE -> {}
            }
        }
    }

    /**
     * Records the path and renders the file in pdfView with vertical swipe, double-tap zoom, page
     * 0 first and antialiasing. The progress bar is hidden once the document loads or fails.
     */
    fun loadPdfFile(filePath: String) {
        this.pdfAbsolutePath = filePath
        // Same API 30 split as getIntentData. Older versions render only after read and write
        // storage permissions are granted.
        if (SDK_INT >= Build.VERSION_CODES.R) {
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
                }
                .onError {
                    binding.progressBar.gone()
                }
                .load()
        } else {
            val request = permissionsBuilder(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).build()
            request.send { result ->
                if (result.allGranted()) {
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
                        }
                        .onError {
                            binding.progressBar.gone()
                        }
                        .load()
                } else if (result.anyPermanentlyDenied()) {
                    showOpenSettingsSheet()
                }
            }
        }
    }

    /**
     * Returns early while the sheet is visible. Otherwise it builds a new sheet each time and
     * keeps it in the field.
     */
    private fun showInvoiceStatusSheet() {
        invoiceStatusSheet?.let {
            if (it.isVisible) {
                return
            }
        }

        // Each of the four options sends its status's API value for this invoice and dismisses the
        // sheet. The outcome arrives through updateInvoiceStatusResult.
        invoiceStatusSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_invoice_status,
            styleId = R.style.BottomSheetStyle,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetInvoiceStatusBinding

                val invoiceId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")

                binding.labelPaid.setOnClickListener {
                    invoiceId?.let {
                        invoiceViewModel.updateInvoiceStatus(
                            it,
                            InvoiceStatus.PAID.apiValue
                        )
                    }
                    invoiceStatusSheet?.dismiss()
                }
                binding.labelUnpaid.setOnClickListener {
                    invoiceId?.let {
                        invoiceViewModel.updateInvoiceStatus(
                            it,
                            InvoiceStatus.UNPAID.apiValue
                        )
                    }
                    invoiceStatusSheet?.dismiss()
                }
                binding.labelPartiallyPaid.setOnClickListener {
                    invoiceId?.let {
                        invoiceViewModel.updateInvoiceStatus(
                            it,
                            InvoiceStatus.PARTIALLY_PAID.apiValue
                        )
                    }
                    invoiceStatusSheet?.dismiss()
                }
                binding.labelCancelled.setOnClickListener {
                    invoiceId?.let {
                        invoiceViewModel.updateInvoiceStatus(
                            it,
                            InvoiceStatus.CANCELLED.apiValue
                        )
                    }
                    invoiceStatusSheet?.dismiss()
                }
            },
            isCancelable = true
        )
        invoiceStatusSheet?.show(supportFragmentManager, "")
    }

    /**
     * Explains the storage permission and offers to open this app's settings, closing the sheet
     * once the settings screen is started.
     */
    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_open_settings,
            styleId = R.style.BottomSheetStyle,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text = this.getString(
                    R.string.invoice_detail_storage_permission_header
                )
                binding.labelPermissionMessage.text = this.getString(
                    R.string.invoice_detail_storage_permission_message
                )
                binding.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent(this))
                    openSettingsSheet?.dismiss()
                }
            },
            isCancelable = true
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun loadPdf(url: String) {
        binding.progressBar.visible()
        GlobalScope.launch {
            // The pdf view has to be loaded on the main thread
            withContext(Dispatchers.Main) {
                binding.pdfView.fromUri(Uri.parse(url))
                    .onLoad {
                        binding.progressBar.gone()
                    }
                    .onError {
                        binding.progressBar.gone()
                    }
                    .load()
            }
        }
    }

    private fun showFreeUsageLimitReachedSheet() {
        freeUsageLimitReachedSheet?.let {
            if (it.isVisible) {
                return
            }
        }

        // Builds the limit sheet and uses the sheet's own lifecycle owner for its bindings and the
        // plan observer.
        freeUsageLimitReachedSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_free_usage_limit_reached,
            styleId = R.style.BottomSheetStyle,
            onBind = { _, binding, lifecycleOwner, _ ->
                binding as DialogSheetFreeUsageLimitReachedBinding
                binding.lifecycleOwner = lifecycleOwner

                // Plans
                subscriptionViewModel.getPlanListCache()
                subscriptionViewModel.planListCacheResult.observe(lifecycleOwner) {
                    // Plan-list errors and loading states are ignored, so the subscription text
                    // stays as the layout sets it until the cached plans arrive.
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { planList ->
                                val minPlan = AppUtils.getMinPricePlan(
                                    list = planList,
                                    planFeature = "invoice"
                                )
                                // The text comes from the cheapest plan that covers the invoice
                                // feature.
                                binding.labelSubscription.text =
                                    AppUtils.getFreeUsageLimitReachedPlanMinPriceString(
                                        this,
                                        minPlan
                                    )
                            }
                        }
                        else -> {}
                    }
                }

                val shouldDisplayWatchVideoBtn = !AdsUtils.shouldDisplaySubscriptionOnly()

                binding.labelSubscriptionSubtitle.text =
                    getText(R.string.free_usage_limit_reached_subscription_subtitle_invoice)
                if (shouldDisplayWatchVideoBtn) {
                    binding.llWatchVideoAd.visible()
                    binding.labelSubHeader.text =
                        getText(R.string.free_usage_limit_reached_sub_header_invoice)
                    // When subscription-only mode is off, the sheet uses the watch-video
                    // sub-header and the back tint for the subscription button. Otherwise it uses
                    // the subscribe sub-header and the orange tint.
                    binding.llSubscription.backgroundTintList = ContextCompat.getColorStateList(
                        this,
                        R.color.free_usage_limit_reached_button_tint_back
                    )
                    binding.labelWatchVideoSubtitle.text =
                        getText(R.string.free_usage_limit_reached_watch_video_subtitle_invoice)
                } else {
                    binding.llWatchVideoAd.gone()
                    binding.labelSubHeader.text =
                        getText(R.string.free_usage_limit_reached_sub_header_subscribe_invoice)
                    binding.llSubscription.backgroundTintList = ContextCompat.getColorStateList(
                        this,
                        R.color.free_usage_limit_reached_button_tint_orange
                    )
                }
                binding.llWatchVideoAd.gone()
                binding.llSubscription.setOnClickListener {
                    // Dismisses the sheet before starting the subscription screen.
                    freeUsageLimitReachedSheet?.dismiss()
                    SubscriptionActivity.getStartIntent(this).also(::startActivity)
                }
            },
            isCancelable = true
        )
        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    /**
     * API 33 and up registers an OnBackInvokedCallback, and older versions add an always-enabled
     * OnBackPressedCallback. Both paths go through handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (SDK_INT >= 33) {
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
     * Back, up and a successful delete all come here. An open fab menu is closed first; otherwise
     * the result is set and the screen finishes.
     */
    private fun handleBackEvent(invoiceId: Long? = null) {
        if (isAllFabsVisible) {
            closeFabActionButton()
        } else {

            // setResult keeps only the last intent, so a status result is sent only when the
            // invoice was not removed.
            if (shouldRemove) {
                /* When the invoice was removed, tell the caller to remove the item from its list */
                Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                    putExtra(
                        "com.seldavik.quotationpro.EXTRA_INVOICE_ID",
                        invoiceId ?: this@InvoiceDetailActivity.intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
                    )
                }.also {
                    setResult(RESULT_OK, it)
                }
            }

            // For example, after marking the invoice PAID and pressing back, the caller receives
            // RESULT_OK with the update flag, invId and the PAID API value.
            if (shouldUpdateStatus && !shouldRemove) {
                Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invId)
                    putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_STATUS", invoiceStatus)
                }.also {
                    setResult(RESULT_OK, it)
                }
            }

            finish()
        }
    }

    /**
     * The menu_share items are routed through onOptionsItemSelected below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Delete and share reuse the fab listeners, so the free-usage check applies to the menu too.
     * Every item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDelete -> binding.fabDeleteInvoice.performClick()
            R.id.menuShare -> binding.fabShareInvoice.performClick()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Up behaves exactly like back, including closing an open fab menu first. Returning true marks
     * the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * Overridden as a no-op, so the call at the end of setupUI restores nothing.
     */
    override fun onRestoreAppInstanceState() {}

    companion object {
        /**
         * Builds the launch intent with the extras getIntentData reads. The entity is carried as a
         * Serializable extra, and the reset-list flag defaults to false.
         */
        fun getStartIntent(
            context: Context?,
            invoiceId: Long,
            pdfFileName: String?,
            invoice: InvoiceEntity?,
            shouldResetList: Boolean = false,
        ) = Intent(context, InvoiceDetailActivity::class.java).apply {
            putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invoiceId)
            putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME", pdfFileName)
            putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
            putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_INFO", invoice)
        }

        /**
         * Launches through the caller's ActivityResultLauncher so it receives the result set in
         * handleBackEvent. No reset-list extra is added, so getIntentData reads it as false.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            invoiceId: Long,
            pdfFileName: String?,
            invoice: InvoiceEntity?
        ) {
            val intent = Intent(context, InvoiceDetailActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invoiceId)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME", pdfFileName)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_INFO", invoice)
            }
            activityResult.launch(intent)
        }
    }
}
