/*
 * Shows a screen of switches for sales-user module access and permissions, keeps each switch value
 * in the view model, and sends them all when Save is pressed. On create it wires the action bar,
 * data binding, switch listeners and LiveData observers, and only then asks the view model to
 * fetch business settings. Each fetch result that carries data refreshes every switch and pushes
 * the same values into the view model. Save collects the view model's map under "sales_user" and
 * sends it, and a successful update shows a snackbar whose timeout closes the screen.
 */
package com.seldavik.quotationpro.ui.settings.sales_user

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySalesUserSettingsBinding
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.SalesUserUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SalesUserSettings :
    Hilt_SalesUserSettings<ActivitySalesUserSettingsBinding>() {

    /**
     * Scoped to this activity by viewModels(), so switch state kept here survives configuration
     * changes while the activity is alive.
     */
    private val settingsViewModel: SalesUserSettingsViewModel by viewModels()

    override fun createBinding() = ActivitySalesUserSettingsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        // Runs last, after subscribeObserver has attached the observers that react to its result.
        settingsViewModel.fetchBusinessSettings()
    }

    /**
     * The Up arrow simply finishes this activity, and returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.sales_user_settings_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.settingsViewModel = settingsViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
    }

    /**
     * Each listener stores its switch under a fixed key, and those keys must match the ones
     * updateUI writes, or a loaded value and a user change would land in different entries.
     */
    private fun bindClickEvents() {
        binding.switchDisplayQuotationModule.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("canAccessQuotation", isChecked)
        }

        binding.switchDisplayInvoiceModule.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("canAccessInvoice", isChecked)
        }

        binding.switchDisplayPurchaseOrderModule.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("canAccessPo", isChecked)
        }

        binding.switchDisplayProformaInvoiceModule.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("canAccessPi", isChecked)
        }

        binding.switchDisplayDeliveryNoteModule.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("canAccessDeliveryNote", isChecked)
        }

        binding.switchDisplayReceiptModule.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("canAccessReceipt", isChecked)
        }

        binding.switchAllowCreateEditProducts.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("shouldAllowCreateProduct", isChecked)
        }

        binding.switchAllowCreateEditTerms.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("shouldAllowCreateTerms", isChecked)
        }

        binding.switchDisplayOtherSalesUsersCustomers.addOnStatusChangedListener { isChecked ->
            settingsViewModel.updateSwitchState("shouldDisplayOtherCustomers", isChecked)
        }

        // Until this click, switch changes live only in the view model, so leaving the screen
        // without Save sends nothing.
        binding.btnSave.setOnClickListener {
            val settingsMap = settingsViewModel.collectSwitchSettings("sales_user")
            settingsViewModel.updateSettings(settingsMap)
        }
    }

    private fun subscribeObserver() {
        settingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                // Loading can still carry data, and when it does the switches are filled in before
                // the request ends.
                Status.LOADING -> it.data?.let { data -> updateUI(data) }

                Status.SUCCESS -> it.data?.let { data -> updateUI(data) }

                // Any data attached to the error is applied first, so the switches still show
                // values while the message appears 60 above the bottom.
                Status.ERROR -> {
                    it.data?.let { data -> updateUI(data) }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> Unit
            }
        }

        settingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                // A success with no data shows no message, so the callback never runs and the
                // screen stays open.
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        showSuccessMessage(
                            message = response.message,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f,
                            callback = callback
                        )
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Each block sets the switch and then writes the same value into the view model, so pressing
     * Save without touching a switch still sends the current values for all nine keys.
     */
    private fun updateUI(businessSettings: BusinessSettings) {
        // The switch values below are read through SalesUserUtils, not from businessSettings.
        with(binding) {
            // can access quotation
            val canAccessQuotation = SalesUserUtils.isCanAccessQuotation()
            switchDisplayQuotationModule.setChecked(canAccessQuotation)
            // The this@SalesUserSettings qualifier is needed because inside with(binding) a bare
            // settingsViewModel would resolve to the binding's own variable set in setupViewModel.
            this@SalesUserSettings.settingsViewModel.updateSwitchState("canAccessQuotation", canAccessQuotation)

            // can access invoice
            val canAccessInvoice = SalesUserUtils.isCanAccessInvoice()
            switchDisplayInvoiceModule.setChecked(canAccessInvoice)
            this@SalesUserSettings.settingsViewModel.updateSwitchState("canAccessInvoice", canAccessInvoice)

            // can access po
            val canAccessPO = SalesUserUtils.isCanAccessPO()
            switchDisplayPurchaseOrderModule.setChecked(canAccessPO)
            this@SalesUserSettings.settingsViewModel.updateSwitchState("canAccessPo", canAccessPO)

            // can access pi
            val canAccessPI = SalesUserUtils.isCanAccessPI()
            switchDisplayProformaInvoiceModule.setChecked(canAccessPI)
            this@SalesUserSettings.settingsViewModel.updateSwitchState("canAccessPi", canAccessPI)

            // can access dn
            val canAccessDeliveryNote = SalesUserUtils.isCanAccessDeliveryNote()
            switchDisplayDeliveryNoteModule.setChecked(canAccessDeliveryNote)
            this@SalesUserSettings.settingsViewModel.updateSwitchState("canAccessDeliveryNote", canAccessDeliveryNote)

            // can access receipt
            val canAccessReceipt = SalesUserUtils.isCanAccessReceipt()
            switchDisplayReceiptModule.setChecked(canAccessReceipt)
            this@SalesUserSettings.settingsViewModel.updateSwitchState("canAccessReceipt", canAccessReceipt)

            // allow sales user to create new products
            val shouldAllowCreateProduct = SalesUserUtils.shouldAllowCreateProduct()
            switchAllowCreateEditProducts.setChecked(shouldAllowCreateProduct)
            this@SalesUserSettings.settingsViewModel.updateSwitchState(
                "shouldAllowCreateProduct",
                shouldAllowCreateProduct
            )

            // allow sales user to create new terms
            val shouldAllowCreateTerms = SalesUserUtils.shouldAllowCreateTerms()
            switchAllowCreateEditTerms.setChecked(shouldAllowCreateTerms)
            this@SalesUserSettings.settingsViewModel.updateSwitchState("shouldAllowCreateTerms", shouldAllowCreateTerms)

            // display other sales user customers
            val shouldDisplayOtherCustomers = SalesUserUtils.shouldDisplayOtherCustomers()
            switchDisplayOtherSalesUsersCustomers.setChecked(shouldDisplayOtherCustomers)
            this@SalesUserSettings.settingsViewModel.updateSwitchState("shouldDisplayOtherCustomers", shouldDisplayOtherCustomers)
        }
    }

    /**
     * Passed to the success snackbar after an update, so it can close the screen once the message
     * has run its course.
     */
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        // Only defers to the base callback and adds no behaviour of its own.
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Only a timeout dismissal closes the screen; if the snackbar is swiped away or
            // dismissed by an action, the event differs from DISMISS_EVENT_TIMEOUT and the user
            // stays on the settings screen.
            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }
}
