/*
 * Shows a screen with two switches for multi-user options, loads business settings through the
 * view model and saves the switch states back. Switch toggles and the values set in updateUI both
 * go into the view model through updateSwitchState under the same keys, so it tracks what the
 * switches show. Load and save results arrive through two LiveData observers. A successful save
 * shows a message, and the screen closes when that message times out.
 */
package com.seldavik.quotationpro.ui.settings.sales_user

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySalesUserOtherSettingsSettingsBinding
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.SalesUserUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SalesUserOtherSettings : Hilt_SalesUserOtherSettings<ActivitySalesUserOtherSettingsSettingsBinding>() {

    private val settingsViewModel: SalesUserSettingsViewModel by viewModels()

    /**
     * Closes the screen only when the snackbar times out; a swipe or any other dismissal leaves
     * the user on the screen.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (event == DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }

    }

    /**
     * The binding and the observers are set up before fetchBusinessSettings runs, so the switches
     * and result handlers are ready when data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        settingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.sales_user_other_settings_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // Initialize the ViewModel with Data Binding
    private fun setupViewModel() {
        binding.settingsViewModel = settingsViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        // Each toggle stores its new state under the same key that updateUI uses, so user changes
        // and loaded values share one entry.
        binding.switchDisplayQuotationModule.addOnStatusChangedListener {
            settingsViewModel.updateSwitchState("shouldAllowProductCategory", it)
        }
        binding.switchDisplaySalesUserInfoOnDocument.addOnStatusChangedListener {
            settingsViewModel.updateSwitchState("isDisplaySalesPerson", it)
        }
        binding.btnSave.setOnClickListener {
            // Gathers the tracked switch states under the "multi_user" group and sends them; the
            // outcome arrives through updateSettingsResult.
            val updatedMap = settingsViewModel.collectSwitchSettings("multi_user")
            settingsViewModel.updateSettings(updatedMap)
        }
    }
    private fun subscribeObserver() {
        settingsViewModel.businessSettingsResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    resource.data?.let {
                        updateUI(it)
                    }
                }

                Status.SUCCESS -> {
                    resource.data?.let {
                        updateUI(it)
                    }
                }

                Status.ERROR -> {
                    resource.data?.let {
                        updateUI(it)
                    }
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        showOnTop = true,
                        topMargin = 60f
                    )
                }
                else -> {}
            }
        }

        settingsViewModel.updateSettingsResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The success message uses the shared callback, so the screen closes when it
                    // times out; a success without data shows nothing.
                    resource.data?.let {
                        showSuccessMessage(
                            message = it.message,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f,
                            callback = callback
                        )
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        showOnTop = true,
                        topMargin = 60f
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Ignores the data argument and reads both switch values from SalesUserUtils, then mirrors
     * them into the view model so its tracked states match what the switches show.
     */
    private fun updateUI(data: BusinessSettings) {
        val shouldAllowProductCategory = SalesUserUtils.shouldAllowProductCategory()
        binding.switchDisplayQuotationModule.isChecked = shouldAllowProductCategory
        settingsViewModel.updateSwitchState("shouldAllowProductCategory", shouldAllowProductCategory)
        val isDisplaySalesPerson = SalesUserUtils.shouldDisplaySalesUserInfoOnDocument()
        binding.switchDisplaySalesUserInfoOnDocument.isChecked = isDisplaySalesPerson
        settingsViewModel.updateSwitchState("isDisplaySalesPerson", isDisplaySalesPerson)
    }

    /**
     * Up navigation just finishes the activity; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Supplies the view binding that the base class exposes as binding.
     */
    override fun createBinding() = ActivitySalesUserOtherSettingsSettingsBinding.inflate(layoutInflater)

}
