/*
 * Shows the settings menu, where each row opens another screen or runs an action, and sets which
 * rows are visible from the user's role and plan. onCreate wires everything up and then asks the
 * ViewModel for business settings. Those results reach updateUI, which rebuilds the custom-heading
 * label, toggles the custom-settings row and reapplies the role-based visibility. Screens opened
 * through resultLauncher can return a flag that triggers a new fetch. The shared session state
 * redirects to sign-in when its token or user id is missing, and it also blocks logout while a
 * session operation is loading.
 */
package com.seldavik.quotationpro.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySettingOptionsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.profile.ProfileActivity
import com.seldavik.quotationpro.ui.salesperson.SalespersonListActivity
import com.seldavik.quotationpro.ui.settings.column.ColumnSettingsActivity
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsActivity
import com.seldavik.quotationpro.ui.settings.date_currency.DateAndCurrencySettings
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettings
import com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterSettingsActivity
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettings
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettings
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettings
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsActivity
import com.seldavik.quotationpro.ui.settings.receipt.ReceiptSettings
import com.seldavik.quotationpro.ui.settings.report.ReportExportActivity
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserOtherSettings
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettings
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingOptionsActivity : Hilt_SettingOptionsActivity<ActivitySettingOptionsBinding>() {

    /**
     * Assigned in registerLauncher during onCreate, before any click listener exists, so rows that
     * use it never see it uninitialised. registerForActivityResult must run before the activity is
     * started, and onCreate meets that.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Scoped to this activity, so fetched results survive configuration changes and are
     * re-delivered to the observers after recreation.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * The order matters. setupUI already reads binding and applies role visibility. The launcher
     * is registered before bindClickEvents so the subscription, column and custom rows can use it.
     * The fetch runs last, after its observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupUI()
        setupViewModel()
        registerLauncher()
        bindClickEvents()
        subscribeObserver()

        settingsViewModel.fetchBusinessSettings()
    }

    /**
     * Inflates the layout's generated binding from this activity's layoutInflater.
     */
    override fun createBinding(): ActivitySettingOptionsBinding = ActivitySettingOptionsBinding.inflate(layoutInflater)

    private fun setupActionBar() {
        // The title goes through LocaleUtil.translate, so it follows the app's own language
        // handling and not only the resource lookup.
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // When the session state or its data is null, StringBuilder.append writes the text null in
        // place of the id.
        binding.labelSupportPin.text = StringBuilder()
            .append(getString(R.string.contact_us_support_pin)).append(" : ")
            .append(sessionManager.sessionState.value?.data?.userId)
        binding.labelAppVersion.text = StringBuilder()
            .append("App Version : 3.0.7")
        // Role visibility is applied at once, so the rows already match the user's role before any
        // business settings arrive.
        onRestoreAppInstanceState()
    }

    private fun setupViewModel() {
        // These binding variables let layout expressions read the session and the ViewModel; the
        // lifecycle owner lets bound LiveData refresh the views.
        binding.sessionManager = sessionManager
        binding.settingsViewModel = settingsViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.llContactMe.setOnClickListener {
            startActivity(ContactUsActivity::class.java)
        }
        binding.llChatWithSupport.setOnClickListener {
            CommonUtils.openWhatsApp(
                this,
                sessionManager,
                CommonUtils.seldaVikContactNumber,
                CommonUtils.seldaVikContactEmail
            )
        }
        binding.llMyAccount.setOnClickListener {
            startActivity(ProfileActivity::class.java)
        }
        binding.llBusinessInfo.setOnClickListener {
            // Opens business info in its "FOR_UPDATE" mode.
            startActivity(BusinessInfoActivity.getStartIntent(this, "FOR_UPDATE"))
        }
        binding.llSubscriptionSettings.setOnClickListener {
            // Started through resultLauncher, so a returning reset flag refetches business
            // settings.
            SubscriptionActivity.showScreen(resultLauncher, this)
        }
        binding.llRateUs.setOnClickListener {
                 // When DeviceUtils.isHuaweiDevice() holds and Play services are unavailable, the
                 // app details page from IntentUtils is opened and the store intent below is
                 // skipped.
                 if(DeviceUtils.isHuaweiDevice() && !AppUtils.isGooglePlayServicesAvailable(this)){
              IntentUtils.launchHuaweiAppDetailsPage(this)
              return@setOnClickListener
          }

          // The market URI needs a store app to handle it; if none exists,
          // ActivityNotFoundException falls back to the https store page, which a browser can
          // open.
          try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.seldavik.quotationmaker")
                    )
                )
            } catch (exception: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.seldavik.quotationmaker")
                    )
                )
            }
        }
        binding.llShareApp.setOnClickListener {
            IntentUtils.shareMyApp(
                this,
                "https://play.google.com/store/apps/details?id=com.seldavik.quotationmaker",
                "Quotation Maker",
                ""
            )
        }
        binding.llCustomHeading.setOnClickListener {
            // Uses the launcher so a returning reset flag can refresh the custom heading label
            // built in updateUI.
            ColumnSettingsActivity.showScreen(resultLauncher, this)
        }
        binding.llQuotationSettings.setOnClickListener {
            startActivity(QuotationSettingsActivity.getStartIntent(this))
        }
        binding.llInvoiceSettings.setOnClickListener {
            startActivity(InvoiceSettings.getStartIntent(this))
        }
        binding.llPurchaseOrderSettings.setOnClickListener {
            startActivity(PurchaseOrderSettings.getStartIntent(this))
        }
        binding.llProformaInvoiceSettings.setOnClickListener {
            startActivity(ProformaInvoiceSettings.getStartIntent(this))
        }
        binding.llDeliveryNoteSettings.setOnClickListener {
            startActivity(DeliveryNoteSettings.getStartIntent(this))
        }
        binding.llDateSettings.setOnClickListener {
            // Passes true as the second argument to the date and currency screen.
            startActivity(DateAndCurrencySettings.getStartIntent(this, true))
        }
        binding.llLogout.setOnClickListener {
            showLogoutAlertDialog()
        }
        binding.llCustomSettings.setOnClickListener {
            CustomSettingsActivity.showScreen(resultLauncher, this)
        }
        binding.llManageSalesperson.setOnClickListener {
            startActivity(SalespersonListActivity.getStartIntent(this))
        }
        binding.llManageSalesUserAccess.setOnClickListener {
            startActivity(SalesUserSettings::class.java)
        }
        binding.llSalesUserOtherSettings.setOnClickListener {
            startActivity(SalesUserOtherSettings::class.java)
        }
        binding.llReportDownload.setOnClickListener {
            startActivity(ReportExportActivity.getStartIntent(this))
        }
        binding.llReceiptSettings.setOnClickListener {
            startActivity(ReceiptSettings.getStartIntent(this))
        }
        binding.llHeaderFooterTemplate.setOnClickListener {
            // Marks header/footer as opened before launching, so the isHeaderFooterOpened observer
            // hides the new tag.
            settingsViewModel.setHeaderFooterOpened(true)
            startActivity(HeaderFooterSettingsActivity.getStartIntent(this))
        }
    }

    private fun subscribeObserver() {
        // A null state is ignored. SUCCESS with a null token or a userId of -1 counts as signed
        // out and leaves for sign-in. ERROR shows the message, and LOADING does nothing.
        sessionManager.sessionState.observe(this) {
            if (it == null) {
                return@observe
            }
            when (it.status) {
                Status.SUCCESS -> {
                    // A missing token or user id means the session is no longer valid
                    val authToken = it.data
                    if (authToken?.token == null || authToken.userId == -1L) {
                        navAuthActivity()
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
        // Data is rendered in every state that carries it. Cached settings can show while LOADING
        // and stale ones on ERROR, so one fetch may call updateUI twice, for example once during
        // LOADING and again on SUCCESS.
        settingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        updateUI(response)
                    }
                }
                Status.ERROR -> {
                    it.data?.let { response ->
                        updateUI(response)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error
                    )
                }
                Status.LOADING -> {
                    it.data?.let { response ->
                        updateUI(response)
                    }
                }
                else -> {}
            }
        }
        // SUCCESS with non-null data only opens the subscription screen; the data itself is not
        // read beyond the null check.
        settingsViewModel.activeSubscriptionDetailResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        startActivity(SubscriptionActivity.getStartIntent(this))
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
        // The new tag shows only when all three hold: a base plan is active, header/footer is not
        // enabled, and the flag is exactly false. A null flag fails it == false and hides the tag.
        settingsViewModel.isHeaderFooterOpened.observe(this) {
            if (App.businessSettings.anyBasePlanActivated && !AppSettingsUtils.isHeaderFooterEnabled() && it == false) {
                binding.cardHeaderFooterNewTag.visible()
            } else {
                binding.cardHeaderFooterNewTag.gone()
            }
        }
    }

    private fun updateUI(businessSettings: BusinessSettings) {
        // Blank labels are dropped before joining. For example, "Tax", "" and "Charges" become
        // "Tax, Charges". If all three are blank the result is empty, and the label below ends in
        // "()".
        val tax = listOf(
            AppSettingsUtils.getTaxLabel(),
            AppSettingsUtils.getHSNCodeLabel(),
            AppSettingsUtils.getOtherChargesLabel()
        ).filter { it.isNotBlank() }.joinToString(", ")
        binding.labelCustomHeading.text = StringBuffer()
            .append(getString(R.string.quotation_settings_menu_custom_heading_label))
            .append("(").append(tax).append(")")
        // Only the presence of the key counts; its value is ignored. A null map or a missing key
        // hides the row.
        if (businessSettings.customSettings?.containsKey("is_display_total") == true) {
            binding.llCustomSettings.visible()
        } else {
            binding.llCustomSettings.gone()
        }
        // Role visibility is reapplied after each settings update. llCustomSettings is not touched
        // there, so it keeps what was set just above.
        onRestoreAppInstanceState()
    }

    /**
     * The salesperson check comes first, so a salesperson sees the restricted menu even under a
     * multi-user plan. Each branch sets every listed row and heading, so the outcome does not
     * depend on earlier visibility.
     */
    override fun onRestoreAppInstanceState() {
        // A salesperson sees only My Account, Logout and the account heading.
        if (AppUtils.isSalesperson()) {
            binding.llMyAccount.visible()
            binding.llBusinessInfo.gone()
            binding.llManageSalesperson.gone()
            binding.llManageSalesUserAccess.gone()
            binding.llSalesUserOtherSettings.gone()
            binding.llCustomHeading.gone()
            binding.llQuotationSettings.gone()
            binding.llInvoiceSettings.gone()
            binding.llPurchaseOrderSettings.gone()
            binding.llProformaInvoiceSettings.gone()
            binding.llDeliveryNoteSettings.gone()
            binding.llReceiptSettings.gone()
            binding.llDateSettings.gone()
            binding.llSubscriptionSettings.gone()
            binding.llHeaderFooterTemplate.gone()
            binding.llContactMe.gone()
            binding.llChatWithSupport.gone()
            binding.llRateUs.gone()
            binding.llShareApp.gone()
            binding.llLogout.visible()
            binding.llReportDownload.gone()
            binding.labelHeadingAccount.visible()
            binding.labelHeadingMultiUserManage.gone()
            binding.labelHeadingQuotationInvoice.gone()
            binding.labelHeadingSupport.gone()
        } else if (AppUtils.isMultiUserPlanActivated()) {
            binding.llMyAccount.visible()
            binding.llBusinessInfo.visible()
            binding.llManageSalesperson.visible()
            binding.llManageSalesUserAccess.visible()
            binding.llSalesUserOtherSettings.visible()
            binding.llCustomHeading.visible()
            binding.llQuotationSettings.visible()
            binding.llInvoiceSettings.visible()
            binding.llPurchaseOrderSettings.visible()
            binding.llProformaInvoiceSettings.visible()
            binding.llDeliveryNoteSettings.visible()
            binding.llReceiptSettings.visible()
            binding.llDateSettings.visible()
            // The subscription row is shown only to the owner on a multi-user plan and hidden
            // for everyone else.
            if(AppUtils.isOwnerUser()){
                binding.llSubscriptionSettings.visible()
            } else {
                binding.llSubscriptionSettings.gone()
            }
            binding.llHeaderFooterTemplate.visible()
            binding.llContactMe.visible()
            binding.llChatWithSupport.visible()
            binding.llRateUs.visible()
            binding.llShareApp.visible()
            binding.llLogout.visible()
            binding.llReportDownload.visible()
            binding.labelHeadingAccount.visible()
            binding.labelHeadingMultiUserManage.visible()
            binding.labelHeadingQuotationInvoice.visible()
            binding.labelHeadingSupport.visible()
        } else {
            binding.llMyAccount.visible()
            binding.llBusinessInfo.visible()
            binding.llManageSalesperson.gone()
            binding.llManageSalesUserAccess.gone()
            binding.llSalesUserOtherSettings.gone()
            binding.llCustomHeading.visible()
            binding.llQuotationSettings.visible()
            binding.llInvoiceSettings.visible()
            binding.llPurchaseOrderSettings.visible()
            binding.llProformaInvoiceSettings.visible()
            binding.llDeliveryNoteSettings.visible()
            binding.llReceiptSettings.visible()
            binding.llDateSettings.visible()
            binding.llSubscriptionSettings.visible()
            binding.llHeaderFooterTemplate.visible()
            binding.llContactMe.visible()
            binding.llChatWithSupport.visible()
            binding.llRateUs.visible()
            binding.llShareApp.visible()
            binding.llLogout.visible()
            binding.llReportDownload.visible()
            binding.labelHeadingAccount.visible()
            binding.labelHeadingMultiUserManage.gone()
            binding.labelHeadingQuotationInvoice.visible()
            binding.labelHeadingSupport.visible()
        }
    }

    /**
     * The callback refetches only when all of these hold: the result is RESULT_OK, it carries
     * data, and the extra is true. A missing extra reads as false, and cancelled results are
     * ignored.
     */
    private fun registerLauncher() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val data = result.data
                // Launched screens must set this exact key for the refresh to happen.
                val isNeedToUpdateView = data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false)
                if (isNeedToUpdateView == true) {
                    settingsViewModel.fetchBusinessSettings()
                }
            }
        }
    }

    private fun showLogoutAlertDialog() {
        // Taps while the session is loading are ignored so a second logout cannot be started on
        // top of one in progress. A null value does not block the dialog.
        if (sessionManager.sessionState.value?.status?.isLoading() == true) {
            return
        }
        // All dialog texts are translated. The positive button calls sessionManager.logout and
        // then dismisses; the negative button only dismisses.
        showCustomAlert(
            LocaleUtil.translate(getString(R.string.profile_logout_alert_title)),
            LocaleUtil.translate(getString(R.string.profile_logout_alert_message)),
            true,
            LocaleUtil.translate(getString(R.string.profile_logout_alert_positive_button)),
            { dialog, _ ->
                sessionManager.logout()
                dialog.dismiss()
            },
            LocaleUtil.translate(getString(R.string.profile_logout_alert_negative_button)),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    companion object {
        /**
         * Callers use this intent to open the settings menu; it carries no extras.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SettingOptionsActivity::class.java)
        }
    }

    /**
     * Up finishes this activity, so the user returns to whichever screen started it rather than to
     * a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
