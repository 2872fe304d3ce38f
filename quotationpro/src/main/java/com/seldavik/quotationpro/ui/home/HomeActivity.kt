/*
 * Runs the home screen: on creation it reads the launch extras, builds a two-column grid of
 * document cards, wires fixed shortcut views, observes the HomeViewModel's user,
 * device-registration, start-destination and sync LiveData, and then starts device registration,
 * the user fetch and the sync. manageAccessFeatures fills the grid. It picks a card list by build
 * flavor and keeps only cards whose feature flag and access flag are both true, and it runs again
 * for salespeople each time user data arrives. Ads, force-update checks and notification dialogs
 * are driven by the launch payload and two local broadcasts. Both lateinit fields are set in
 * onCreate's early steps, so the call order there matters.
 */
package com.seldavik.quotationpro.ui.home

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.databinding.DialogSheetNotificationInfoBinding
import com.seldavik.quotationpro.service.NotificationPayload
import com.seldavik.quotationpro.ui.app.ForceUpdateDialogFragment
import com.seldavik.quotationpro.ui.app.VideoActivity
import com.seldavik.quotationpro.ui.app.VideoType
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListActivity
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import com.seldavik.quotationpro.ui.notification.NotificationActivity
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.ui.profile.ProfileActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListActivity
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity
import com.seldavik.quotationpro.ui.receipt_list.list.ReceiptListActivity
import com.seldavik.quotationpro.ui.settings.SettingOptionsActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.BuildFlavorUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.ContactUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.ForceUpdateChecker
import com.seldavik.quotationpro.utils.GridItemDecoration
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.ReceiptUtils
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.screenRectPx
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point. The type argument ties the base activity to ActivityHomeBinding, which
 * createBinding inflates.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {
    companion object {
        /**
         * Builds a launch intent that carries an optional origin tag and an already-built payload.
         * A null payload makes handleNotificationAction return at once, and it lets
         * onRestoreAppInstanceState go on to set up app-open ads.
         */
        fun getStartIntent(
            context: Context,
            notificationPayload: NotificationPayload?,
            isFrom: String? = null
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
                // getIntentData reads this key only as a NotificationPayload, which the other
                // overload also stores here.
                putExtra("fcm_data", notificationPayload)
            }
        }

        /**
         * Builds the launch intent from raw notification strings. All other payload fields are
         * null, so the info sheet hides its title and cover image and shows only the data string
         * as the message. For example, type "contactUs" with data "Hi" gives a sheet whose text is
         * "Hi" and whose positive button opens ContactUsActivity.
         */
        fun getStartIntent(
            context: Context,
            notificationType: String?,
            notificationPayloadData: String?,
            isFrom: String? = null
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
                putExtra("fcm_type", notificationType)
                // The type and the data travel in a NotificationPayload, the data as its message,
                // as the first overload stores it.
                putExtra("fcm_data", NotificationPayload(notificationType, null, null, null, null, null, notificationPayloadData, null, null))
            }
        }
    }

    /**
     * Log tag, also passed to AdsUtils for the banner unit id and to the analytics event tracker.
     */
    private val TAG = "HomeActivity"

    /**
     * Activity-scoped view model, so its LiveData and running work survive configuration changes.
     */
    internal val homeViewModel: HomeViewModel by viewModels()

    /**
     * Assigned in setupUI. toggleSyncDataSheet reads it, so it must not run before setupUI, which
     * is why attemptSync comes later in onCreate.
     */
    private lateinit var syncDataSheetBehavior: BottomSheetBehavior<*>

    /**
     * Created empty in setupRecyclerView and refilled by manageAccessFeatures, so that method
     * needs setupRecyclerView to have run first.
     */
    private lateinit var listAdapter: HomeCardListAdapter

    /**
     * Once set, later setupAppOpenAds calls return before asking App to load an ad, so at most one
     * load request is made per activity instance.
     */
    private var isAppOpenAdsSetupCalled = false

    /**
     * Read only by the buttons bound in bindNotificationInfoSheet. Its safe-call dismissals do
     * nothing while it is null.
     */
    private var notificationInfoSheet: BaseBottomSheet? = null

    /**
     * Set by getIntentData. Besides choosing which notification dialog appears, a non-null value
     * stops onRestoreAppInstanceState from setting up app-open ads.
     */
    private var notificationPayload: NotificationPayload? = null

    /**
     * The order matters. The payload is read before onRestoreAppInstanceState checks it, the sheet
     * behavior exists before attemptSync can expand it, the adapter exists before
     * manageAccessFeatures fills it, and the observers are attached before the view model starts
     * its work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupUI()
        setupRecyclerView()
        bindViewEvents()
        subscribeObservers()
        attemptSync()
        checkForceUpdate()
        askPermission()
        exitOnBackPressed()
        onRestoreAppInstanceState()
        homeViewModel.setCrashlyticsAndAnalyticsUserIds()
    }

    /**
     * Android 13 and later have a typed getParcelableExtra. The older path casts with as?, so a
     * missing extra or one of another Parcelable type yields null instead of throwing.
     */
    private fun getIntentData() {
        notificationPayload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("fcm_data", NotificationPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("fcm_data") as? NotificationPayload
        }
        // Only the exact origin tag FROM_MIGRATION shows the migration dialog. Any other tag, or
        // no tag, is ignored here.
        intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM")?.let { from ->
            if (from == "FROM_MIGRATION") {
                showMigrationSuccessDialog()
            }
        }

        handleNotificationAction(notificationPayload)
    }

    /**
     * Returns early for a null payload or an empty type. Types not listed below match no branch
     * and are ignored without any feedback.
     */
    private fun handleNotificationAction(payload: NotificationPayload?) {
        if (payload == null || payload.type.isNullOrEmpty()) return
        when (payload.type) {
            "webURL", "whatsApp", "subscription", "contactUs", "general" -> {
                showNotificationInfoSheet(payload)
            }
            "app-update-notification" -> {
                val message = payload.message ?: getString(R.string.force_update_alert_message)
                showAppUpdateAlertDialog(message)
            }
        }
    }

    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the container's parent is a
     * CoordinatorLayout with a bottom-sheet behavior attached, so the layout must keep that
     * structure.
     */
    private fun setupUI() {
        syncDataSheetBehavior = BottomSheetBehavior.from(binding.syncDataSheet.container)
    }

    private fun setupRecyclerView() {
        // Starts with an empty list; the cards arrive later through manageAccessFeatures. The
        // click lambda ignores the view and routes by the item alone.
        listAdapter = HomeCardListAdapter(arrayListOf()) { view, item ->
            handleClickEvent(item)
        }
        binding.rvCard.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = listAdapter
            // The 16 dp spacing is converted to pixels for the current density. The span count
            // given to the decoration matches the grid's two columns.
            addItemDecoration(GridItemDecoration(16f.dp2px, 2, true))
        }
    }

    /**
     * Runs from onRestoreAppInstanceState and again whenever the banner broadcast arrives, so
     * AdsUtils may be asked to show a banner more than once per instance.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adaptiveAdbUnitID = AdsUtils.getBannerAdsUnitId(this@HomeActivity, TAG)
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView, adaptiveAdbUnitID, sessionManager)
        }
    }

    /**
     * Wires the fixed views in the layout. Several of them open the same screens that grid cards
     * open through handleClickEvent.
     */
    private fun bindViewEvents() {
        binding.apply {
            cardUserProfile.setOnClickListener {
                startActivity(ProfileActivity::class.java)
            }

            cardNotification.setOnClickListener {
                startActivity(NotificationActivity::class.java)
            }

            cardSettings.setOnClickListener {
                startActivity(SettingOptionsActivity.getStartIntent(this@HomeActivity))
            }

            cardContainer.llNotification.setOnClickListener {
                startActivity(NotificationActivity::class.java)
            }

            llBusinessInfo.setOnClickListener {
                val intent = BusinessInfoActivity.getStartIntent(this@HomeActivity, "FOR_UPDATE")
                startActivity(intent)
            }

            llCustomer.setOnClickListener {
                val intent = CustomerListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            llProduct.setOnClickListener {
                // Opens the category browser when categories are enabled. Otherwise it lists every
                // product, passing null as the third argument.
                if (AppUtils.shouldShowProductCategory()) {
                    val intent = CategoryListActivity.getStartIntent(this@HomeActivity)
                    startActivity(intent)
                } else {
                    val intent = ProductListActivity.getStartIntent(
                        this@HomeActivity,
                        ProductListActivity.Type.SHOW_ALL_PRODUCTS,
                        null
                    )
                    startActivity(intent)
                }
            }

            llTerms.setOnClickListener {
                val intent = TermsListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            cardContainer.apply {
                llQuotation.setOnClickListener {
                    startActivity(QuotationListActivity::class.java)
                }

                llMakeQuotation.setOnClickListener {

                }
            }

            llCreateQuotationFooterButton.setOnClickListener {

            }

            cardContainer.llAppSettings.setOnClickListener {
                startActivity(SettingOptionsActivity.getStartIntent(this@HomeActivity))
            }

            cardContainer.llSubscription.setOnClickListener {
                startActivity(SubscriptionActivity.getStartIntent(this@HomeActivity))
            }

            cardContainer.llContactUs.setOnClickListener {
                startActivity(ContactUsActivity::class.java)
            }

            imgYoutube.setOnClickListener {
                // The tap is recorded before the intro video opens at the dashboard start time
                // taken from AppSettingsUtils.
                AnalyticsEvents.trackYoutubeButtonTappedEvent(sessionManager, TAG)
                val intent = VideoActivity.getStartIntent(
                    this@HomeActivity,
                    VideoType.INTRO_VIDEO,
                    AppSettingsUtils.dashboardIntroVideoStartTime
                )
                startActivity(intent)
            }

            cardContainer.llMakeInvoice.setOnClickListener {
                val intent = MakeInvoiceActivity.getStartIntent(
                    this@HomeActivity,
                    invoiceType = MakeInvoiceActivity.InvoiceType.DEFAULT_MAKE_INVOICE
                )
                startActivity(intent)
            }

            cardContainer.llInvoiceList.setOnClickListener {
                val intent = InvoiceListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            cardContainer.llMakeProformaInvoice.setOnClickListener {
                val intent = MakeProformaInvoiceActivity.getStartIntent(
                    this@HomeActivity,
                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
                )
                startActivity(intent)
            }

            cardContainer.llProformaInvoiceList.setOnClickListener {
                val intent = ProformaInvoiceListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            cardContainer.llMakePurchaseOrder.setOnClickListener {
                val intent = MakePurchaseOrderActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            cardContainer.llPurchaseOrderList.setOnClickListener {
                val intent = PurchaseOrderListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            cardContainer.llMakeDeliveryNote.setOnClickListener {
                val intent = MakeDeliveryNoteActivity.getStartIntent(
                    this@HomeActivity,
                    invoiceType = MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE
                )
                startActivity(intent)
            }

            cardContainer.llDeliveryNoteList.setOnClickListener {
                val intent = DeliveryNoteListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }
        }
    }

    /**
     * All observers are bound to this activity's lifecycle, so they receive values only while it
     * is started and are removed when it is destroyed.
     */
    private fun subscribeObservers() {
        homeViewModel.authUserResult.observe(this@HomeActivity) { result ->
            when (result.status) {
                // Only LOADING passes true, so the pending-information check runs solely on user
                // data that arrives while loading. SUCCESS and ERROR just refresh the header.
                Status.LOADING -> {
                    result.data?.let { user ->
                        updateUserUI(user, true)
                    }
                }

                Status.SUCCESS -> {
                    result.data?.let { user ->
                        updateUserUI(user)
                    }
                }

                Status.ERROR -> {
                    // On ERROR the message is shown first, and any user data the result still
                    // carries is rendered anyway.
                    showErrorMessage(message = result.message, error = result.error)

                    result.data?.let { user ->
                        updateUserUI(user)
                    }
                }

                else -> Unit
            }
        }

        // Only a failed device registration is surfaced; loading and success are silent.
        homeViewModel.registerDeviceResult.observe(this@HomeActivity) { result ->
            result?.let {
                when (it.status) {
                    Status.ERROR -> {
                        showErrorMessage(message = it.message)
                    }

                    else -> Unit
                }
            }
        }

        // Null values and any route other than the showcase route are ignored.
        homeViewModel.startDestination.observe(this) { result ->
            if (result == null) return@observe
            if (result == HomeViewModel.Screen.SHOW_CASE_SCREEN.route) {
                showIntroShowcase()
            }
        }

        // Sync progress text is shown in the sheet while loading. Both success and failure just
        // collapse it, and this observer shows no error message.
        homeViewModel.syncDataFlowResult.observe(this@HomeActivity) { result ->
            if (result == null) return@observe

            when (result.status) {
                Status.LOADING -> {

                    binding.syncDataSheet.labelSyncMessage.text = result.data?.message
                }

                Status.SUCCESS -> {

                    toggleSyncDataSheet(false)
                }

                Status.ERROR -> {

                    toggleSyncDataSheet(false)
                }

                else -> Unit
            }
        }
    }

    /**
     * Device registration, the user fetch and the sync all start whether or not the device is
     * online. Only the progress sheet depends on connectivity, and when offline an error is shown
     * instead of expanding it.
     */
    private fun attemptSync() {
        homeViewModel.registerDevice()

        if (!CommonUtils.isOnline(this@HomeActivity)) {
            showErrorMessage(message = "The Internet connection appears to be offline")
        } else {
            toggleSyncDataSheet(true)
        }

        homeViewModel.fetchAuthUser()

        homeViewModel.startSync()
    }

    /**
     * Same connectivity handling as attemptSync, but it calls syncData and does not fetch the
     * user.
     */
    private fun attemptSyncOld() {
        homeViewModel.registerDevice()

        if (!CommonUtils.isOnline(this@HomeActivity)) {
            showErrorMessage(message = "The Internet connection appears to be offline")
        } else {
            toggleSyncDataSheet(true)
        }

        homeViewModel.syncData()
    }

    /**
     * Each call resets the header and avatar. A null user clears the company name and shows the
     * default avatar.
     */
    private fun updateUserUI(authUser: AuthUserEntity?, fromLoadingStatus: Boolean = false) {
        binding.labelCompanyName.text = authUser?.business?.name?.titlecaseFirstCharIfItIsLowercase()

        binding.imgUserProfile.apply {
            // A profile URL is loaded with 32-pixel rounded corners and falls back to the default
            // icon if it fails. With no URL, the default icon is loaded directly with the same
            // corners.
            authUser?.profilePic?.let { profilePic ->
                load(profilePic) {
                    transformations(RoundedCornersTransformation(32f))
                    error(R.drawable.ic_user)
                }
            } ?: load(R.drawable.ic_user) {
                transformations(RoundedCornersTransformation(32f))
            }
        }

        // For salespeople the grid is rebuilt from the current access flags each time user data
        // arrives.
        if (AppUtils.isSalesperson()) {
            manageAccessFeatures()
        }

        if (fromLoadingStatus) {
            Log.i(TAG, "isAuthUsersPhoneVerified: ${CommonUtils.isAuthUsersPhoneVerified(authUser?.isPhoneVerified)}")
            Log.i(
                TAG,
                "isBusinessCategoryValid: ${CommonUtils.isBusinessCategoryValid(authUser?.business?.categoryId, authUser?.business?.otherCategory)}"
            )
            // Either failed check starts PendingInformationActivity, and each check's result is
            // passed along. For example, a verified phone with an invalid category passes (true,
            // false). This runs on every LOADING emission whose user fails a check.
            if (!CommonUtils.isAuthUsersPhoneVerified(authUser?.isPhoneVerified) || !CommonUtils.isBusinessCategoryValid(
                    authUser?.business?.categoryId,
                    authUser?.business?.otherCategory
                )
            ) {
                startActivity(
                    PendingInformationActivity.getStartIntent(
                        this@HomeActivity,
                        CommonUtils.isAuthUsersPhoneVerified(authUser?.isPhoneVerified),
                        CommonUtils.isBusinessCategoryValid(authUser?.business?.categoryId, authUser?.business?.otherCategory)
                    )
                )
            }
        }
    }


    /**
     * When contact access is not allowed by the app's setting, or write-contacts is not granted,
     * it asks for notifications and both contact permissions together and hands the result to
     * HomeActivityPermissionResultListener. Otherwise it asks only for notifications and ignores
     * the result.
     */
    private fun askPermission() {
        if (!ContactUtils.isAllowedContactPermission() || !ContactUtils.checkWriteContactPermission(this@HomeActivity)) {
            val request = permissionsBuilder(
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            ).build()

            request.addListener(HomeActivityPermissionResultListener(request, this@HomeActivity))
            request.send()
        } else {
            val request = permissionsBuilder(
                Manifest.permission.POST_NOTIFICATIONS
            ).build()

            request.send { }
        }
    }

    /**
     * Highlights the video button with a spotlight. Tapping the target or the outer circle clicks
     * the button, which logs the tap and opens the intro video.
     */
    private fun showIntroShowcase() {
        TapTargetView.showFor(this@HomeActivity, TapTarget.forView(findViewById(R.id.imgYoutube), "Click here to learn", "How to create awesome and professional quotations").apply {
            outerCircleColor(R.color.red)
            outerCircleAlpha(0.96f)
            targetCircleColor(R.color.white)
            titleTextSize(20)
            titleTextColor(R.color.text_color_white)
            descriptionTextSize(18)
            descriptionTextColor(R.color.text_color_white)
            textTypeface(Typeface.SANS_SERIF)
            dimColor(R.color.black)
            drawShadow(true)
            cancelable(true)
            tintTarget(true)
            transparentTarget(false)
            targetRadius(60)
        }, object : TapTargetView.Listener() {
            override fun onTargetClick(view: TapTargetView) {
                super.onTargetClick(view)
                binding.imgYoutube.performClick()
            }

            override fun onOuterCircleClick(view: TapTargetView?) {
                super.onOuterCircleClick(view)
                super.onTargetClick(view)
                binding.imgYoutube.performClick()
            }

            // However the spotlight is dismissed, the shown state is saved through the view model.
            override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                super.onTargetDismissed(view, userInitiated)
                homeViewModel.saveScreenState(true)
            }
        })
    }

    /**
     * Routes a card by its option, so the card id does not affect navigation. The quotation list
     * and template cards open the same activity and differ only in the FromSection passed.
     * Unlisted options do nothing.
     */
    private fun handleClickEvent(cardItem: HomeCardItem) {
        when (cardItem.optionTitle) {
            HomeScreenOptions.MAKE_QUOTATION -> {
                val intent = MakeQuotationActivity.getStartIntent(
                    this@HomeActivity,
                    MakeQuotationActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                    fromSection = FromSection.QUOTATION
                )
                startActivity(intent)
            }

            HomeScreenOptions.QUOTATION_LIST -> {
                val intent = QuotationListActivity.getStartIntent(
                    this@HomeActivity,
                    FromSection.QUOTATION
                )
                startActivity(intent)
            }

            HomeScreenOptions.QUOTATION_TEMPLATE -> {
                val intent = QuotationListActivity.getStartIntent(
                    this@HomeActivity,
                    FromSection.TEMPLATE
                )
                startActivity(intent)
            }

            HomeScreenOptions.MAKE_INVOICE -> {
                val intent = MakeInvoiceActivity.getStartIntent(
                    this@HomeActivity,
                    invoiceType = MakeInvoiceActivity.InvoiceType.DEFAULT_MAKE_INVOICE
                )
                startActivity(intent)
            }

            HomeScreenOptions.INVOICE_LIST -> {
                val intent = InvoiceListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            HomeScreenOptions.MAKE_PURCHASE_ORDER -> {
                val intent = MakePurchaseOrderActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            HomeScreenOptions.PURCHASE_ORDER_LIST -> {
                val intent = PurchaseOrderListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            HomeScreenOptions.MAKE_PROFORMA_INVOICE -> {
                val intent = MakeProformaInvoiceActivity.getStartIntent(
                    this@HomeActivity,
                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
                )
                startActivity(intent)
            }

            HomeScreenOptions.PROFORMA_INVOICE_LIST -> {
                val intent = ProformaInvoiceListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            HomeScreenOptions.MAKE_DELIVERY_NOTE -> {
                val intent = MakeDeliveryNoteActivity.getStartIntent(
                    this@HomeActivity,
                    invoiceType = MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE
                )
                startActivity(intent)
            }

            HomeScreenOptions.DELIVERY_NOTE_LIST -> {
                val intent = DeliveryNoteListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            HomeScreenOptions.MAKE_RECEIPT -> {
                val intent = MakeReceiptActivity.getStartIntent(
                    this@HomeActivity,
                    receiptType = MakeReceiptActivity.ReceiptType.DEFAULT_MAKE_INVOICE
                )
                startActivity(intent)
            }

            HomeScreenOptions.RECEIPT_LIST -> {
                val intent = ReceiptListActivity.getStartIntent(this@HomeActivity)
                startActivity(intent)
            }

            HomeScreenOptions.SETTINGS -> {
                startActivity(SettingOptionsActivity.getStartIntent(this@HomeActivity))
            }

            HomeScreenOptions.CONTACT_US -> {
                startActivity(ContactUsActivity::class.java)
            }

            else -> Unit
        }
    }

    /**
     * Title, message and button text are passed through LocaleUtil.translate. The single button
     * only closes the dialog.
     */
    private fun showMigrationSuccessDialog() {
        val title = LocaleUtil.translate(getString(R.string.migration_success_alert_title))
        val message = LocaleUtil.translate(getString(R.string.migration_success_alert_message))
        showCustomAlert(
            title,
            message,
            true,
            LocaleUtil.translate(getString(R.string.migration_success_alert_positive_button)),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Each receiver is unregistered before it is registered again, so repeated onStart calls never
     * leave it registered twice. LocalBroadcastManager ignores unregistering a receiver that is
     * not registered.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appStateBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            appStateBroadcastReceiver, IntentFilter("event_apps_state_foreground")
        )

        LocalBroadcastManager.getInstance(this).unregisterReceiver(launchBannerAdsBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            launchBannerAdsBroadcastReceiver, IntentFilter("load_banner_ads_in_home_screen")
        )
    }

    /**
     * Receivers registered in onStart stay active until here, so they also fire while the activity
     * is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            appStateBroadcastReceiver
        )

        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            launchBannerAdsBroadcastReceiver
        )
    }

    /**
     * A foreground event re-runs the force-update check, so the dialog can appear on any return to
     * the app, not only at creation.
     */
    private val appStateBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "event_apps_state_foreground" -> {
                    checkForceUpdate()
                }
            }
        }
    }

    /**
     * A banner request runs setupAds, which still checks AdsUtils before showing anything.
     */
    private val launchBannerAdsBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "load_banner_ads_in_home_screen" -> setupAds()
            }
        }
    }

    /**
     * Runs at creation and on every foreground broadcast, and shows the dialog whenever
     * ForceUpdateChecker.check returns true.
     */
    private fun checkForceUpdate() {
        if (ForceUpdateChecker.check(this@HomeActivity)) {
            showAppUpdateAlertDialog()
        }
    }

    /**
     * The default message applies to checker-driven updates. Update notifications pass their own
     * text instead.
     */
    private fun showAppUpdateAlertDialog(message: String = getString(R.string.force_update_alert_message)) {
        ForceUpdateDialogFragment.show(
            supportFragmentManager,
            message,
        )
    }

    /**
     * On a device that DeviceUtils flags and that lacks Google Play services, it opens the
     * vendor's app store and drops ActivityNotFoundException. Otherwise it tries the market URI
     * first and falls back to the web page. If that also fails, the exception propagates.
     */
    private fun openAppStore(activity: HomeActivity, view: View) {
        if (DeviceUtils.isHuaweiDevice() && !AppUtils.isGooglePlayServicesAvailable(activity)) {
            try {
                IntentUtils.startHuaweiAppGallery(activity)
            } catch (exception: ActivityNotFoundException) {

            }
        } else {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.quotationmaker"),
                    ),
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.quotationmaker"),
                    ),
                )
            }
        }
    }

    /**
     * The image is loaded asynchronously into the dialog view, so the dialog can appear before the
     * image does. Touches outside do not close it; only the cancel button does.
     */
    private fun showNotificationImage(coverImage: String) {
        val dialog = AlertDialog.Builder(this, R.style.CustomAlertDialog).create()
        val dialogView = layoutInflater.inflate(R.layout.layout_notification_image_alert, null)
        val cancelButton = dialogView.findViewById<Button>(R.id.btnCancel)
        val coverImageView = dialogView.findViewById<ImageView>(R.id.imgCoverImage)
        dialog.setView(dialogView)
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        val request: ImageRequest = ImageRequest.Builder(coverImageView.context)
            .data(coverImage)
            .target(coverImageView)
            .build()
        Coil.imageLoader(coverImageView.context).enqueue(request)

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // The width is set after show because AlertDialog applies its own window layout when
        // shown. For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        val screenWidth = screenRectPx.width()
        dialog.window?.setLayout(
            (screenWidth * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Builds the notification dialog by hand with findViewById. Empty titles and messages are
     * hidden rather than shown blank.
     */
    private fun showNotificationInfoSheet(notificationPayload: NotificationPayload) {
        val dialog = AlertDialog.Builder(this@HomeActivity, R.style.CustomAlertDialog).create()
        val dialogView = layoutInflater.inflate(R.layout.dialog_sheet_notification_info, null)

        dialog.setView(dialogView)

        val titleTextView = dialogView.findViewById<TextView>(R.id.labelNotificationTitle)
        val coverImageMaterialCardView = dialogView.findViewById<MaterialCardView>(R.id.cardCoverImage)
        val coverImageView = dialogView.findViewById<ImageView>(R.id.imgCoverImage)
        val imageLoaderProgressBar = dialogView.findViewById<ProgressBar>(R.id.pbCoverImage)
        val messageTextView = dialogView.findViewById<TextView>(R.id.labelNotificationMessage)
        val positiveButton = dialogView.findViewById<Button>(R.id.btnPositive)
        val cancelButton = dialogView.findViewById<Button>(R.id.btnCancel)


        if (!notificationPayload.title.isNullOrEmpty()) {
            titleTextView.text = notificationPayload.title
        } else {
            titleTextView.gone()
        }

        if (!notificationPayload.message.isNullOrEmpty()) {
            messageTextView.text = notificationPayload.message
        } else {
            messageTextView.gone()
        }

        // When there is a cover, the progress bar shows while Coil loads and hides on success or
        // error. The drawable is set only on success.
        if (!notificationPayload.coverImage.isNullOrEmpty()) {
            coverImageMaterialCardView.visible()
            val request = ImageRequest.Builder(this@HomeActivity)
                .data(notificationPayload.coverImage)
                .target(
                    onStart = {
                        imageLoaderProgressBar.visible()
                    },
                    onError = {
                        imageLoaderProgressBar.gone()
                    },
                    onSuccess = { result ->
                        coverImageView.setImageDrawable(result)
                        imageLoaderProgressBar.gone()
                    }
                )
                .build()
            Coil.imageLoader(this@HomeActivity).enqueue(request)
        } else {
            coverImageMaterialCardView.gone()
        }

        // "general" notices show only the positive button, which just closes the dialog because
        // the action switch has no branch for that type.
        if (notificationPayload.type == "general") {
            cancelButton.gone()
        } else {
            cancelButton.visible()
        }


        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog is closed after any action, including types with no branch.
        positiveButton.setOnClickListener {
            when (notificationPayload.type) {
                "webURL" -> {

                    // Opens the web view with an empty title and the payload's action URL.
                    startActivity(
                        WebViewActivity.getStartIntent(
                            this@HomeActivity, "", notificationPayload.actionUrl
                        )
                    )
                }

                "whatsApp" -> {
                    // Opens the chat helper with the app's contact number and email.
                    CommonUtils.openWhatsApp(this@HomeActivity, sessionManager, CommonUtils.seldaVikContactNumber, CommonUtils.seldaVikContactEmail)
                }

                "subscription" -> {
                    startActivity(SubscriptionActivity.getStartIntent(this@HomeActivity))
                }

                "contactUs" -> {
                    startActivity(ContactUsActivity::class.java)
                }
            }

            dialog.dismiss()
        }

        // Unlike the image dialog, this one can be closed by touching outside it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        // Sizes the dialog once its content has been laid out
        dialogView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Removed at once, so the width of 80 percent of the screen is applied only on the
                // first layout pass.
                override fun onGlobalLayout() {
                    dialogView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    dialog.window?.setLayout(
                        (screenRectPx.width() * 0.8).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        )
    }

    /**
     * Fills the notification binding inside a bottom sheet instead of a dialog. The cast throws
     * ClassCastException for any other binding type. It has no "subscription" branch, so that type
     * only dismisses the sheet.
     */
    private fun bindNotificationInfoSheet(payload: NotificationPayload, activity: HomeActivity,
        view: View, viewBinder: ViewDataBinding, lifecycleOwner: LifecycleOwner, dialog: Dialog) {
        viewBinder as DialogSheetNotificationInfoBinding

        if (!payload.title.isNullOrEmpty()) {
            viewBinder.labelNotificationTitle.text = payload.title
        } else {
            viewBinder.labelNotificationTitle.gone()
        }

        if (!payload.message.isNullOrEmpty()) {
            viewBinder.labelNotificationMessage.text = payload.message
        } else {
            viewBinder.labelNotificationMessage.gone()
        }

        if (!payload.coverImage.isNullOrEmpty()) {
            viewBinder.cardCoverImage.visible()
            viewBinder.imgCoverImage.apply {
                load(payload.coverImage)
            }
        } else {
            viewBinder.cardCoverImage.gone()
        }

        if (payload.type == "general") {
            viewBinder.btnCancel.gone()
        } else {
            viewBinder.btnCancel.visible()
        }


        viewBinder.btnPositive.setOnClickListener {
            when (payload.type) {
                "webURL" -> {

                    activity.startActivity(
                        WebViewActivity.getStartIntent(
                            activity, "", payload.actionUrl
                        )
                    )
                }

                "whatsApp" -> {
                    CommonUtils.openWhatsApp(activity, activity.sessionManager, CommonUtils.seldaVikContactNumber, CommonUtils.seldaVikContactEmail)
                }

                "contactUs" -> {
                    activity.startActivity(ContactUsActivity::class.java)
                }
            }

            // The sheet is closed through the activity's field, not through the dialog parameter.
            activity.notificationInfoSheet?.dismiss()
        }

        viewBinder.btnCancel.setOnClickListener {
            activity.notificationInfoSheet?.dismiss()
        }
    }

    /**
     * Android 13 and later use the platform back callback; older versions use an AndroidX callback
     * that is always enabled. Both paths route to handleBackEvent, so back never finishes the
     * activity directly.
     */
    private fun exitOnBackPressed() {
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
                },
            )
        }
    }

    private fun handleBackEvent() {
        showExitAppAlert()
    }

    /**
     * Confirming calls finishAffinity, which finishes this activity and every activity below it in
     * the task with the same affinity. Declining only closes the alert.
     */
    private fun showExitAppAlert() {
        showCustomAlert(
            getString(R.string.exit_app_alert_title),
            getString(R.string.exit_app_alert_message),
            true,
            getString(R.string.exit_app_alert_position_button),
            { dialog, _ ->
                finishAffinity()
                dialog.dismiss()
            },
            getString(R.string.exit_app_alert_negative_button),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Also called at the end of onCreate. It sets up the banner and rebuilds the grid, and it sets
     * up app-open ads only when the activity was not opened with a notification payload.
     */
    override fun onRestoreAppInstanceState() {
        setupAds()
        manageAccessFeatures()

        if (notificationPayload == null) {
            setupAppOpenAds()
        }
    }

    /**
     * Supplies the binding that the base activity uses as its content.
     */
    override fun createBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Picks the estimate-maker list only for that flavor; every other flavor gets the default
     * list. A card stays only if both flags are true. For example, with invoicing enabled but no
     * canAccessInvoice right, both invoice cards are dropped.
     */
    private fun manageAccessFeatures() {
        val list = if (BuildFlavorUtils.isQuotationMakerApp) {
            createHomeItemList()
        } else if (BuildFlavorUtils.isEstimateMakerApp) {
            createHomeItemListForEstimateMaker()
        } else {
            createHomeItemList()
        }.filter {
            it.isFeatureEnabled && it.canAccessFeature
        }
        listAdapter.updateList(list)
    }

    /**
     * Flags are read when the list is built, so calling it again picks up changed settings or
     * permissions. Settings and Contact Us are always shown.
     */
    private fun createHomeItemList(): ArrayList<HomeCardItem> {
        return arrayListOf(
            HomeCardItem(
                1,
                getString(R.string.home_card_make_quotation_title),
                getString(R.string.home_card_make_quotation_subtitle),
                R.drawable.ic_make_quotation,
                HomeScreenOptions.MAKE_QUOTATION,
                QuotationUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessQuotation")
            ),
            HomeCardItem(
                2,
                getString(R.string.home_card_quotation_title),
                getString(R.string.home_card_quotation_subtitle),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.QUOTATION_LIST,
                QuotationUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessQuotation")
            ),
            HomeCardItem(
                4,
                getString(R.string.home_card_quotation_template_title),
                getString(R.string.home_card_quotation_template_subtitle),
                R.drawable.ic_make_quotation,
                HomeScreenOptions.QUOTATION_TEMPLATE,
                QuotationUtils.isQuotationTemplateSectionEnabled(),
                AppUtils.isAuthUserCanAccessFeature("")
            ),
            HomeCardItem(
                5,
                getString(R.string.home_card_make_invoice_title),
                getString(R.string.home_card_make_invoice_subtitle),
                R.drawable.ic_make_quotation,
                HomeScreenOptions.MAKE_INVOICE,
                InvoiceUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")
            ),
            HomeCardItem(
                6,
                getString(R.string.home_card_invoice_title),
                getString(R.string.home_card_invoice_subtitle),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.INVOICE_LIST,
                InvoiceUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")
            ),
            HomeCardItem(
                8,
                getString(R.string.home_card_purchase_order_title),
                getString(R.string.home_card_purchase_order_subtitle),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.PURCHASE_ORDER_LIST,
                PurchaseOrderUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessPo")
            ),
            HomeCardItem(
                10,
                getString(R.string.home_card_proforma_invoice_title),
                getString(R.string.home_card_proforma_invoice_subtitle),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.PROFORMA_INVOICE_LIST,
                ProformaInvoiceUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessPi")
            ),
            HomeCardItem(
                12,
                getString(R.string.home_card_delivery_note_list_title),
                getString(R.string.home_card_delivery_note_list_subtitle),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.DELIVERY_NOTE_LIST,
                DeliveryNoteUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessDeliveryNote")
            ),
            HomeCardItem(
                14,
                getString(R.string.home_card_receipt_list_title),
                getString(R.string.home_card_receipt_list_subtitle),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.RECEIPT_LIST,
                ReceiptUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessReceipt")
            ),
            HomeCardItem(
                16,
                getString(R.string.home_card_settings_title),
                getString(R.string.home_card_settings_subtitle),
                R.drawable.ic_menu_settings,
                HomeScreenOptions.SETTINGS,
                true,
                true
            ),
            HomeCardItem(
                17,
                getString(R.string.home_card_contact_us_title_estimate_maker),
                getString(R.string.home_card_contact_us_subtitle_estimate_maker),
                R.drawable.ic_support_agent,
                HomeScreenOptions.CONTACT_US,
                true,
                true
            )
        )
    }

    /**
     * Contains list cards only, with no cards for creating documents, plus settings and contact.
     * It uses the estimate-maker titles.
     */
    private fun createHomeItemListForEstimateMaker(): ArrayList<HomeCardItem> {
        return arrayListOf(
            HomeCardItem(
                2,
                getString(R.string.home_card_quotation_title_estimate_maker),
                getString(R.string.home_card_quotation_subtitle_estimate_maker),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.QUOTATION_LIST,
                QuotationUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessQuotation")
            ),
            HomeCardItem(
                6,
                getString(R.string.home_card_invoice_title_estimate_maker),
                getString(R.string.home_card_invoice_subtitle_estimate_maker),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.INVOICE_LIST,
                InvoiceUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")
            ),
            HomeCardItem(
                8,
                getString(R.string.home_card_purchase_order_title_estimate_maker),
                getString(R.string.home_card_purchase_order_subtitle_estimate_maker),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.PURCHASE_ORDER_LIST,
                PurchaseOrderUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessPo")
            ),
            HomeCardItem(
                10,
                getString(R.string.home_card_proforma_invoice_title_estimate_maker),
                getString(R.string.home_card_proforma_invoice_subtitle_estimate_maker),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.PROFORMA_INVOICE_LIST,
                ProformaInvoiceUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessPi")
            ),
            HomeCardItem(
                12,
                getString(R.string.home_card_delivery_note_list_title_estimate_maker),
                getString(R.string.home_card_delivery_note_list_subtitle_estimate_maker),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.DELIVERY_NOTE_LIST,
                DeliveryNoteUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessDeliveryNote")
            ),
            HomeCardItem(
                13,
                getString(R.string.home_card_receipt_title_estimate_maker),
                getString(R.string.home_card_receipt_subtitle_estimate_maker),
                R.drawable.ic_quotation_list,
                HomeScreenOptions.RECEIPT_LIST,
                ReceiptUtils.isFeatureEnabled(),
                AppUtils.isAuthUserCanAccessFeature("canAccessReceipt")
            ),
            HomeCardItem(
                16,
                getString(R.string.home_card_settings_title),
                getString(R.string.home_card_settings_subtitle),
                R.drawable.ic_menu_settings,
                HomeScreenOptions.SETTINGS,
                true,
                true
            ),
            HomeCardItem(
                16,
                getString(R.string.home_card_contact_us_title_estimate_maker),
                getString(R.string.home_card_contact_us_subtitle_estimate_maker),
                R.drawable.ic_support_agent,
                HomeScreenOptions.CONTACT_US,
                true,
                true
            )
        )
    }

    /**
     * Only moves collapsed to expanded, or expanded to collapsed. In any other state, such as
     * dragging, settling or hidden, the sheet is left alone. For example, a show request while
     * STATE_SETTLING does nothing.
     */
    private fun toggleSyncDataSheet(show: Boolean) {
        if (show) {
            if (syncDataSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                syncDataSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            if (syncDataSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                syncDataSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Runs only when AdsUtils allows app-open ads. The ads SDK is initialized on every call.
     */
    private fun setupAppOpenAds() {
        if (AdsUtils.shouldDisplayAppOpenAds()) {
            MobileAds.initialize(this) { status ->  }
            val appOpenUnitId = AdsUtils.getAppOpenAdsUnitId()
            // With an empty unit id the loader overlay is never hidden here. With a valid id it is
            // hidden before the guard, so later calls hide it again but do not load another ad.
            if (!appOpenUnitId.isNullOrEmpty()) {
                binding.pbAppOpenAdsLoader.container.gone()

                if (isAppOpenAdsSetupCalled) return
                isAppOpenAdsSetupCalled = true
                App.instance.loadAndDisplayAppOpenAd(appOpenUnitId) {

                }
            }
        }
    }
}
