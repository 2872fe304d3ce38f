/*
 * Shows one delivery note as a PDF and lets the user share, delete, edit, duplicate or change its
 * paid status, then reports any deletion or status change to the screen that launched it. onCreate
 * reads the launch extras, fills the status card and asks the view model for a cached PDF; on
 * Android below 11 the storage permissions must be granted first. The view model's results arrive
 * through LiveData observers: a cache hit loads the file into the viewer, a cache error triggers
 * generation, and the edit or duplicate results hand the invoice to MakeDeliveryNoteActivity. Most
 * actions first check the free usage limit and show a limit sheet instead when it is reached. Back
 * and up both go through handleBackEvent, which collapses an open action menu first and otherwise
 * sets the activity result from the shouldRemove and shouldUpdateStatus flags before finishing.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.detail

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
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.URL
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeliveryNoteDetailActivity: Hilt_DeliveryNoteDetailActivity<ActivityDeliveryNoteDetailBinding>() {

    companion object {
        /**
         * Builds the launch intent with four extras whose keys must match the ones read in
         * getIntentData and handleBackEvent. The InvoiceEntity is read back with getSerializable,
         * so it travels as a Serializable extra. shouldResetList defaults to false.
         */
        fun getStartIntent(context: Context?, invoiceId: Long, pdfFileName: String?,
                           invoice: InvoiceEntity?, shouldResetList: Boolean = false): Intent {
            return Intent(context, DeliveryNoteDetailActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invoiceId)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME", pdfFileName)
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_INFO", invoice)
            }
        }

        /**
         * Starts the screen through an ActivityResultLauncher so the caller receives the result
         * set in handleBackEvent. The reset flag is not put here, so getIntentData reads it as
         * false.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>,
                       context: Context, invoiceId: Long, pdfFileName: String?,
                       invoice: InvoiceEntity?) {
            Intent(context, DeliveryNoteDetailActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invoiceId)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME", pdfFileName)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_INFO", invoice)
                activityResult.launch(this)
            }
        }
    }

    /**
     * Passed to AdsUtils to pick the banner unit and to decide whether the free usage limit
     * applies on this screen.
     */
    private val TAG = "DeliveryNoteDetailActivity"

    /**
     * Set from the extras. Bundle.getLong returns 0 for a missing key, so this is null only when
     * the intent has no extras at all.
     */
    private var invId: Long? = null
    /**
     * Filled only from the invoice detail result, just before it is handed to
     * MakeDeliveryNoteActivity.
     */
    private var invoice: InvoiceDetail.Invoice? = null
    /**
     * Set by both the cache result and the generation result. The share action does nothing while
     * it is still null.
     */
    private var tempPdfFile: File? = null
    /**
     * Holds the path last passed to loadPdfFile.
     */
    internal var pdfAbsolutePath: String? = null
    /**
     * Status label text, computed from the entity at launch and again after each status update. It
     * is returned to the caller in handleBackEvent.
     */
    private var invoiceStatus: String? = null
    /**
     * Set only after a successful delete; it makes handleBackEvent return the removal result.
     */
    private var shouldRemove = false
    /**
     * Set after a successful status change. handleBackEvent returns the new status only when no
     * removal happened.
     */
    private var shouldUpdateStatus = false
    /**
     * Read from the extras; it is false when the key is missing or the intent has no extras.
     */
    private var shouldResetList = false

    private val viewModel: DeliveryNoteDetailViewModel by viewModels()
    /**
     * True while the action menu is expanded. Taps on the PDF and the back handling check it and
     * collapse the menu instead of acting.
     */
    private var isAllFabsVisible: Boolean = false

    /**
     * Kept so the sheet's own buttons can dismiss it, and so a second tap is ignored while the
     * sheet is showing.
     */
    private var invoiceStatusSheet: BaseBottomSheet? = null
    /**
     * Kept so the sheet's settings button can dismiss it after opening system settings.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    /**
     * Kept for the visibility guard and so the subscribe button can dismiss the sheet.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    /**
     * Local midnight of the current day. For example, an activity created at 15:42:10.500 gets
     * 00:00:00.000 of that same date.
     */
    private val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    /**
     * Computed once when the activity is built. It is passed to DeliveryNoteUtils as the reference
     * day for the status text and color.
     */
    private val startOfTodayMillis = calendar.timeInMillis

    override fun createBinding(): ActivityDeliveryNoteDetailBinding {
        return ActivityDeliveryNoteDetailBinding.inflate(layoutInflater)
    }

    /**
     * Extras are read, and the PDF fetch started, before subscribeObserver runs. A LiveData value
     * posted in between is still delivered, because observe passes on the latest value once the
     * activity is started.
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
     * Reads the extras, fills the status card and starts the PDF lookup. The retry button calls it
     * again, which recomputes the card and sends a new permission request.
     */
    private fun getIntentData() {
        invId                 = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")
        val pdfFileName       = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME")
        // Null when the extra is absent; the status card then keeps whatever visibility the layout
        // gives it.
        val invoiceEntity     = intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_INVOICE_INFO") as InvoiceEntity?

        invoiceEntity?.let {
            // A null status hides the card entirely; a non-null one shows the text and, when
            // available, a matching background color.
            invoiceStatus = DeliveryNoteUtils.getInvoiceStatus(it, startOfTodayMillis)
            if (invoiceStatus != null) {
                binding.cardInvoiceStatus.visible()
                binding.labelInvoiceStatus.text = invoiceStatus
                DeliveryNoteUtils.getInvoiceStatusColor(this, it, startOfTodayMillis)?.let { statusColor ->
                    binding.cardInvoiceStatus.setCardBackgroundColor(statusColor)
                }
            } else {
                binding.cardInvoiceStatus.gone()
            }
        }

        // The elvis operator covers only the case of missing extras, because getBoolean itself
        // returns false for a missing key.
        shouldResetList = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST") ?: false
        invId?.let { invoiceId ->
            when {
                // On Android 11 and above the cache is read without asking for any storage
                // permission.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    viewModel.getPdfFromCacheStorage(pdfFileName, invoiceId)
                }
                else -> {
                    // here onwards we have to check for READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE
                    // permission
                    val request = permissionsBuilder(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build()

                    // The listener removes itself once it has handled a result, so each request
                    // handles exactly one result.
                    request.addListener(object : PermissionRequest.Listener {
                        override fun onPermissionsResult(result: List<PermissionStatus>) {
                            when {
                                // Hides the retry row and shows the action button before reading
                                // the cache, so a retry after an earlier denial restores the
                                // normal screen.
                                result.allGranted() -> {
                                    binding.progressBar.visible()
                                    binding.llPermission.gone()
                                    binding.addFab.visible()
                                    viewModel.getPdfFromCacheStorage(pdfFileName, invoiceId)
                                }

                                // The rationale case is checked before the permanent-denial case,
                                // but both give the same screen: no progress, no action button,
                                // the retry row and the settings sheet. Any other result leaves
                                // the UI unchanged.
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
                    // Shows the system permission prompt. The result arrives later through the
                    // listener above.
                    request.send()
                }
            }
        }
    }

    private fun setupActionBar() {
        // The title goes through LocaleUtil.translate like the other user-visible strings on this
        // screen.
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.delivery_note_detail_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts with every action button and label hidden and the main button shrunk, matching
     * isAllFabsVisible being false.
     */
    private fun setupUI() {
        binding.apply {
            fabShareInvoice.gone()
            fabDeleteInvoice.gone()
            fabUpdateInvoice.gone()
            fabDuplicateInvoice.gone()
            labelShareInvoice.gone()
            labelDeleteInvoice.gone()
            labelEditInvoice.gone()
            labelDuplicateInvoice.gone()
            isAllFabsVisible = false
            addFab.shrink()
        }
    }

    /**
     * Shows the banner only when AdsUtils allows it. The unit id is chosen using this screen's
     * TAG.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val bannerAdsUnitId = AdsUtils.getBannerAdsUnitId(this, TAG)
            AdsUtils.showAdaptiveBannerAd(context = this, adContainerView = binding.adContainerView,
                adUnitId = bannerAdsUnitId, sessionManager = sessionManager)
        }
    }

    /**
     * Binds every tap. The bottom-row items and the menu items forward to the floating buttons
     * through performClick, so every path to an action shares the same limit check.
     */
    private fun bindClickEvents() {
        binding.apply {
            // handle fab view ------------------------------------------------B E G I N--------------------------
            addFab.setOnClickListener {
                if (!isAllFabsVisible)
                    openFabActionButton() else closeFabActionButton()
            }

            // A tap on the PDF collapses an open menu and does nothing otherwise.
            pdfView.setOnClickListener {
                if (isAllFabsVisible)
                    closeFabActionButton()
            }

            // Every gated action checks the limit before closing the menu. When the limit is
            // reached, the limit sheet opens and the menu stays as it was. Delete then asks for
            // confirmation before calling the view model.
            fabDeleteInvoice.setOnClickListener {
                if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                    showFreeUsageLimitReachedSheet()
                    return@setOnClickListener
                }
                closeFabActionButton()
                showConfirmationAlertDialog()
            }

            llFabDelete.setOnClickListener {
                fabDeleteInvoice.performClick()
            }

            fabShareInvoice.setOnClickListener {
                if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                    showFreeUsageLimitReachedSheet()
                    return@setOnClickListener
                }
                closeFabActionButton()
                // When no PDF file has been loaded or generated yet, the tap only collapses the
                // menu.
                tempPdfFile?.let { pdfFile ->
                    val uriForFile = when {
                        // Both branches build a content URI through FileProvider with the
                        // authority packageName plus ".provider", which must match a provider
                        // declared with that authority.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                            FileProvider.getUriForFile(this@DeliveryNoteDetailActivity,
                                this@DeliveryNoteDetailActivity.packageName + ".provider", pdfFile)
                        }

                        else -> {
                            FileProvider.getUriForFile(this@DeliveryNoteDetailActivity,
                                this@DeliveryNoteDetailActivity.packageName + ".provider", pdfFile)
                        }
                    }
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // The URI goes into ClipData as well as EXTRA_STREAM so the read and write
                        // grant flags reach the app the user picks.
                        clipData = ClipData("Share", arrayOf("application/pdf"), ClipData.Item(uriForFile))
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uriForFile)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    // Wraps the intent in a chooser so the user picks the receiving app each time.
                    startActivity(Intent.createChooser(shareIntent, "Share"))
                }
            }

            fabUpdateInvoice.setOnClickListener {
                if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                    showFreeUsageLimitReachedSheet()
                    return@setOnClickListener
                }
                closeFabActionButton()
                // Asks for the full invoice in update mode. The invoiceDetailResult observer then
                // opens the editor and closes this screen.
                intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")?.let { viewModel.fetchInvoiceDetail(
                    invoiceId           = it,
                    isForUpdateInvoice  = true,
                    isForDuplicate      = false,
                    invoiceType         = MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE
                ) }
            }

            fabDuplicateInvoice.setOnClickListener {
                if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                    showFreeUsageLimitReachedSheet()
                    return@setOnClickListener
                }
                closeFabActionButton()
                // Same fetch as for editing, but flagged as a duplicate, so the editor opens in
                // duplicate mode.
                intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")?.let { viewModel.fetchInvoiceDetail(
                    invoiceId           = it,
                    isForUpdateInvoice  = false,
                    isForDuplicate      = true,
                    invoiceType         = MakeDeliveryNoteActivity.InvoiceType.DUPLICATE_INVOICE
                ) }
            }
            // handle fab view ------------------------------------------------E N D--------------------------

            btnSharePermission.setOnClickListener {
                // Retries the whole launch path, including the status card and the permission
                // request, after an earlier denial.
                getIntentData()
            }

            // Forwards to the duplicate button so the limit check and menu handling stay in one
            // place.
            llDuplicate.setOnClickListener {
                fabDuplicateInvoice.performClick()
            }

            // Forwards to the update button.
            llEdit.setOnClickListener {
                fabUpdateInvoice.performClick()
            }

            // Forwards to the delete button.
            llDelete.setOnClickListener {
                fabDeleteInvoice.performClick()
            }

            // Forwards to the share button.
            llShare.setOnClickListener {
                fabShareInvoice.performClick()
            }

            // Opens the paid or unpaid chooser, unless the free usage limit sheet has to be shown
            // first.
            llStatus.setOnClickListener {
                if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                    showFreeUsageLimitReachedSheet()
                    return@setOnClickListener
                }
                showInvoiceStatusSheet()
            }

            // After the limit check this acts like a tap on the main button, so it opens or closes
            // the menu.
            llMore.setOnClickListener {
                if (AdsUtils.shouldShowFreeUsageLimitSheetInDetailScreen(TAG)) {
                    showFreeUsageLimitReachedSheet()
                    return@setOnClickListener
                }
                addFab.performClick()
            }
        }
    }

    /**
     * Confirming the dialog asks the view model to remove the invoice whose id comes from the
     * extras. The screen only closes later, from the removeInvoiceResult observer.
     */
    private fun showConfirmationAlertDialog() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.delete_delivery_note_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.delete_delivery_note_dialog_message)),
            isCancelable = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.delete_delivery_note_dialog_button_positive)),
            positiveButtonClickListener = { dialog, _ ->
                intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")?.let { invoiceId -> viewModel.removeInvoice(invoiceId) }
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.delete_delivery_note_dialog_button_negative)),
            negativeButtonClickListener = { dialog, _ -> dialog.dismiss() },
        )
    }

    /**
     * Only the delete button and its label are shown when the menu opens; share, update and
     * duplicate stay hidden here.
     */
    private fun openFabActionButton() {
        binding.apply {
            fabDeleteInvoice.show()
            labelDeleteInvoice.visible()
            addFab.extend()
            isAllFabsVisible = true
        }
    }

    /**
     * Hides all four actions and their labels and shrinks the main button, returning to the state
     * set in setupUI.
     */
    private fun closeFabActionButton() {
        binding.apply {
            fabShareInvoice.hide()
            fabDeleteInvoice.hide()
            fabUpdateInvoice.hide()
            fabDuplicateInvoice.hide()
            labelShareInvoice.gone()
            labelDeleteInvoice.gone()
            labelEditInvoice.gone()
            labelDuplicateInvoice.gone()
            addFab.shrink()
            isAllFabsVisible = false
        }
    }

    /**
     * Subscribes to five view model streams. Each carries a status of SUCCESS, ERROR or LOADING,
     * and any other status is ignored.
     */
    private fun subscribeObserver() {
        // On success the data is a pair of a path and a file. A non-empty path stores the file and
        // loads the PDF; an empty path or missing data only hides the progress bar.
        viewModel.getPdfStorageCacheResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { result ->
                        if (!result.first.isNullOrEmpty()) {
                            tempPdfFile = result.second
                            loadPdfFile(result.first!!)
                        } else {
                            binding.progressBar.gone()
                        }
                    } ?: binding.progressBar.gone()
                }

                // An error here is treated as a cache miss. generatePdf then produces a new file,
                // which arrives through generateInvoicePdfResult.
                Status.ERROR -> {
                    // no cached pdf, so generate it again
                    intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")?.let { invoiceId -> viewModel.generatePdf(invoiceId) }
                }

                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {}
            }
        }

        // The temporary file is stored even when no path comes back, so sharing can still work;
        // the viewer loads only when the path is non-empty.
        viewModel.generateInvoicePdfResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    it.data?.data?.let { result ->
                        tempPdfFile = result.tempPdfFile
                        if (!result.pdfAbsolutePath.isNullOrEmpty()) {
                            loadPdfFile(result.pdfAbsolutePath!!)
                        }
                    }
                }

                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }

                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {}
            }
        }

        // On success the editor is opened with the fetched invoice and its mode flags. A local
        // broadcast then asks a listening list screen to finish, and this screen closes without
        // setting a result.
        viewModel.invoiceDetailResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.data?.let { result ->
                        invoice = result.invoice
                        tempPdfFile = result.tempPdfFile
                        startActivity(MakeDeliveryNoteActivity.getStartIntent(this, result.isForUpdateInvoice, result.isForDuplicateInvoice,
                            invoice = invoice, invoiceType = result.invoiceType))
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("finish_invoice_list_activity_event"))
                        finish()
                    }
                }

                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }

                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {}
            }
        }

        // On success the removal flag is set before handleBackEvent runs, so the result carries
        // the deleted id. LOADING shows no progress here.
        viewModel.removeInvoiceResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.data?.let { deletedInvoice ->
                        shouldRemove = true
                        handleBackEvent(deletedInvoice.invoiceId)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(binding.rootView, it.message, it.error)
                }

                Status.LOADING -> {
                }
                else -> {}
            }
        }

        // On success the new status is recomputed from the returned invoice, converted to an
        // entity, using the same rules as at launch. The status flag is set so the change is
        // reported on exit.
        viewModel.updateInvoiceStatusResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    it.data?.data?.let { invoiceStatusUpdated ->
                        showSuccessMessage(message = it.data.message, targetView = binding.rootView)
                        shouldUpdateStatus = true

                        invoiceStatusUpdated.invoice?.let { invoice ->
                            invoiceStatus = DeliveryNoteUtils.getInvoiceStatus(invoice.toInvoiceEntity(), startOfTodayMillis)
                            if (invoiceStatus != null) {
                                binding.cardInvoiceStatus.visible()
                                binding.labelInvoiceStatus.text = invoiceStatus
                                DeliveryNoteUtils.getInvoiceStatusColor(this, invoice.toInvoiceEntity(), startOfTodayMillis)
                                    ?.let { statusColor -> binding.cardInvoiceStatus.setCardBackgroundColor(statusColor) }
                            } else {
                                binding.cardInvoiceStatus.gone()
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }

                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {}
            }
        }
    }

    /**
     * The path is stored in pdfAbsolutePath before the file is loaded.
     */
    private fun loadPdfFile(filePath: String) {
        pdfAbsolutePath = filePath
        // On Android 11 and above the file is shown at once; below that, the storage permissions
        // are requested again before the file is shown.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                binding.progressBar.visible()
                // The viewer scrolls vertically with swipe, zooms on double-tap, starts at the
                // first page with 4 units between pages, and uses no password. It hides the
                // progress bar when the document loads or fails.
                binding.pdfView.fromFile(File(filePath)).apply {
                    enableSwipe(true)
                    swipeHorizontal(false)
                    enableDoubletap(true)
                    defaultPage(0)
                    spacing(4)
                    enableAnnotationRendering(false)
                    password(null)
                    scrollHandle(null)
                    enableAntialiasing(true)
                    onLoad { _ ->
                        binding.progressBar.gone()
                    }
                    onError { error ->
                        binding.progressBar.gone()
                    }
                }.load()
            }
            else -> {
                // here onwards we have to check for READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE
                // permission
                val request = permissionsBuilder(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build()

                // The listener removes itself after one result, like the one in getIntentData.
                request.addListener(object : PermissionRequest.Listener {
                    override fun onPermissionsResult(result: List<PermissionStatus>) {
                        when {
                            // The file is shown with the same viewer settings as the Android 11
                            // branch.
                            result.allGranted() -> {
                                binding.progressBar.visible()
                                binding.pdfView.fromFile(File(filePath)).apply {
                                    enableSwipe(true)
                                    swipeHorizontal(false)
                                    enableDoubletap(true)
                                    defaultPage(0)
                                    spacing(4)
                                    enableAnnotationRendering(false)
                                    password(null)
                                    scrollHandle(null)
                                    enableAntialiasing(true)
                                    onLoad { _ ->
                                        binding.progressBar.gone()
                                    }
                                    onError { error ->
                                        binding.progressBar.gone()
                                    }
                                }.load()
                            }

                            result.anyShouldShowRationale() -> {
                                // Shows the retry row and the settings sheet instead of asking
                                // again at once.
                                binding.progressBar.gone()
                                binding.llPermission.visible()
                                showOpenSettingsSheet()
                            }

                            // Only the settings sheet is opened, where the user can reach the
                            // app's system settings.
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
    }

    /**
     * Returns early while the sheet is already showing, so repeated taps do not stack copies of
     * it.
     */
    private fun showInvoiceStatusSheet() {
        if (invoiceStatusSheet?.isVisible == true) return
        invoiceStatusSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_status,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                (binding as DialogSheetInvoiceStatusBinding).apply {
                    // Each label sends its fixed status string with the id from the extras, then
                    // dismisses the sheet. The card update happens later, in the
                    // updateInvoiceStatusResult observer.
                    labelPaid.setOnClickListener {
                        intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")?.let { invoiceId ->
                            viewModel.updateInvoiceStatus(invoiceId, "paid")
                        }
                        invoiceStatusSheet?.dismiss()
                    }

                    labelUnpaid.setOnClickListener {
                        intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID")?.let { invoiceId ->
                            viewModel.updateInvoiceStatus(invoiceId, "unpaid")
                        }
                        invoiceStatusSheet?.dismiss()
                    }
                }
            },
            isExpanded = true,
        )
        invoiceStatusSheet?.show(supportFragmentManager, "")
    }

    /**
     * Fills the sheet with the storage permission header and message. Its button opens this app's
     * system settings page and then dismisses the sheet.
     */
    private fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                (binding as DialogSheetOpenSettingsBinding).apply {
                    labelPermissionTitle.text = getString(R.string.delivery_note_detail_storage_permission_header)
                    labelPermissionMessage.text = getString(R.string.delivery_note_detail_storage_permission_message)

                    btnOpenSettings.setOnClickListener {
                        startActivity(this@DeliveryNoteDetailActivity.createAppSettingsIntent())
                        openSettingsSheet?.dismiss()
                    }
                }
            },
            isExpanded = true
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Opens the URL stream inside a coroutine launched in GlobalScope, whose default dispatcher is
     * a background pool. The stream is passed to the viewer with the same settings as loadPdfFile.
     */
    private fun loadPdf(url: String) {
        binding.apply {
            progressBar.visible()
            GlobalScope.launch {
                pdfView.fromStream(URL(url).openStream()).apply {
                    enableSwipe(true)
                    swipeHorizontal(false)
                    enableDoubletap(true)
                    defaultPage(0)
                    spacing(4)
                    enableAnnotationRendering(false)
                    password(null)
                    scrollHandle(null)
                    enableAntialiasing(true)
                    onLoad { _ ->
                        progressBar.gone()
                    }
                    onError {
                        progressBar.gone()
                    }
                }.load()
            }
        }
    }

    /**
     * Returns early while the sheet is already showing. On bind it asks for the cached plan list
     * and observes it with the sheet's view lifecycle, so the observer goes away with the sheet.
     */
    private fun showFreeUsageLimitReachedSheet() {
        if (freeUsageLimitReachedSheet?.isVisible == true) return
        freeUsageLimitReachedSheet = BaseBottomSheet(
            R.layout.dialog_sheet_free_usage_limit_reached,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, viewLifecycleOwner, _ ->
                (binding as DialogSheetFreeUsageLimitReachedBinding).apply {
                    lifecycleOwner = viewLifecycleOwner

                    subscriptionViewModel.getPlanListCache()

                    // Only a SUCCESS result updates the label. It shows the lowest plan price for
                    // "delivery-note", formatted by AppUtils.
                    subscriptionViewModel.planListCacheResult.observe(viewLifecycleOwner) { planListResult ->
                        if (planListResult.status == Status.SUCCESS) {
                            planListResult.data?.let { planList ->
                                labelSubscription.text = AppUtils.getFreeUsageLimitReachedPlanMinPriceString(
                                    this@DeliveryNoteDetailActivity, AppUtils.getMinPricePlan(planList,
                                        "delivery-note"
                                    )
                                )
                            }
                        }
                    }

                    // hasAds picks the sub-header text and the tint of the subscribe button.
                    val hasAds = !AdsUtils.shouldDisplaySubscriptionOnly()

                    labelSubscriptionSubtitle.text = getText(R.string.free_usage_limit_reached_subscription_subtitle_delivery_note)

                    if (hasAds) {
                        llWatchVideoAd.visible()
                        labelSubHeader.text = getText(R.string.free_usage_limit_reached_sub_header_delivery_note)
                        llSubscription.backgroundTintList = ContextCompat.getColorStateList(this@DeliveryNoteDetailActivity,
                            R.color.free_usage_limit_reached_button_tint_back
                        )
                        labelWatchVideoSubtitle.text = getText(R.string.free_usage_limit_reached_watch_video_subtitle_delivery_note)
                    } else {
                        llWatchVideoAd.gone()
                        labelSubHeader.text = getText(R.string.free_usage_limit_reached_sub_header_subscribe_delivery_note)
                        llSubscription.backgroundTintList = ContextCompat.getColorStateList(this@DeliveryNoteDetailActivity,
                            R.color.free_usage_limit_reached_button_tint_orange
                        )
                    }

                    // The watch-video row ends up hidden whatever hasAds is, so the two cases
                    // differ only in text and tint.
                    llWatchVideoAd.gone()

                    // Dismisses the sheet before opening the subscription screen.
                    llSubscription.setOnClickListener {
                        freeUsageLimitReachedSheet?.dismiss()
                        startActivity(SubscriptionActivity.getStartIntent(this@DeliveryNoteDetailActivity))
                    }
                }
            },
            isExpanded = true
        )
        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    /**
     * From Android 13 the callback is registered with OnBackInvokedDispatcher at default priority;
     * earlier versions use an always-enabled OnBackPressedCallback. Both lead to handleBackEvent.
     */
    private fun exitOnBackPressed() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                    handleBackEvent()
                }
            }
            else -> {
                onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                })
            }
        }
    }

    /**
     * When the menu is open, this only collapses it and the screen stays. Otherwise the result is
     * set from the flags and the screen finishes. For example, after deleting invoice 42 the
     * caller gets RESULT_OK with the remove flag and id 42. With neither flag set, no result is
     * set, so the caller sees the default cancelled result.
     */
    private fun handleBackEvent(invoiceId: Long? = null) {
        if (isAllFabsVisible) {
            closeFabActionButton()
        } else {
            if (shouldRemove) {
                val intent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                    // Uses the id from the delete result when there is one, and falls back to the
                    // launch extra otherwise.
                    putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invoiceId ?: this@DeliveryNoteDetailActivity.intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_INVOICE_ID"))
                }
                setResult(Activity.RESULT_OK, intent)
            }
            // When both flags are set, the removal result is kept, so the caller then receives
            // only the removal.
            if (shouldUpdateStatus && !shouldRemove) {
                val intent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", true)
                    // The id comes from invId, the value read at launch, together with the status
                    // label last computed.
                    putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", invId)
                    putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_STATUS", invoiceStatus)
                }
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * Inflates the share menu and keeps the base class's return value.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Share and delete forward to the floating buttons, so they share the limit check. Every item,
     * handled or not, still goes to the base implementation.
     */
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
     * The toolbar up arrow takes the same path as back, so results are set the same way. Returning
     * true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

}
