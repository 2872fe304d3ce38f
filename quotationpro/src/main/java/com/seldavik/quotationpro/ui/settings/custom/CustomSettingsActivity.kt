/*
 * Shows whether totals are displayed for the business, lets the user choose yes or no in a bottom
 * sheet, and saves that choice. onCreate wires the data-bound view model, click handlers, LiveData
 * observers and back handling, then starts the settings fetch. Each fetched result fills the
 * selection label from the "is_display_total" entry, and Save reads the label text back through
 * DisplayTotal. A successful save sets shouldResetList and shows a message; when that message
 * times out, the screen closes. Every exit goes through handleBackEvent, which reports the reset
 * flag to the caller as a result extra.
 */
package com.seldavik.quotationpro.ui.settings.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityCustomSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetCustomSettingsDisplayTotalBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomSettingsActivity :
    Hilt_CustomSettingsActivity<ActivityCustomSettingsBinding>() {

    companion object {
        /**
         * Launches through the caller's ActivityResultLauncher, so the caller receives the
         * RESULT_OK intent that handleBackEvent sets.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context) {
            val intent = Intent(context, CustomSettingsActivity::class.java)
            activityResult.launch(intent)
        }
    }

    private val viewModel: CustomSettingsViewModel by viewModels()

    /**
     * Kept so the Yes and No handlers can dismiss the sheet, and so a second tap does not open a
     * duplicate while the sheet is visible.
     */
    private var isDisplayTotalSheet: BaseBottomSheet? = null

    /**
     * Set true after the first successful save and never cleared here, so leaving later still
     * reports a reset even if a later save fails.
     */
    private var shouldResetList: Boolean = false

    // Leaves the screen once the success message has timed out
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Only a timeout closes the screen; a swipe or any other dismissal leaves the user on
            // it.
            if (event == DISMISS_EVENT_TIMEOUT) {
                handleBackEvent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        exitOnBackPressed()

        // The view model survives configuration changes, so recreation fetches again, and the
        // observer also receives the last stored result.
        viewModel.fetchBusinessSettings()
    }

    override fun createBinding(): ActivityCustomSettingsBinding {
        return ActivityCustomSettingsBinding.inflate(layoutInflater)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.custom_settings_actionbar_title))
        }
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }
    }

    private fun setupViewModel() {
        binding.apply {
            this.viewModel = this@CustomSettingsActivity.viewModel
            lifecycleOwner = this@CustomSettingsActivity
        }
    }

    private fun bindClickEvents() {
        binding.llDisplayTotalType.setOnClickListener {
            showShouldDisplayTotalSheet()
        }

        binding.btnSave.setOnClickListener {
            val options = HashMap<String, String?>()
            options["group"] = "custom"
            // The label's visible text is mapped back to a parameter value; if DisplayTotal cannot
            // map it, the value is null and the view model drops the entry, leaving only "group".
            options["settings[is_display_total]"] = DisplayTotal
                .convertDisplayToParamValue(binding.labelSelectedDisplayTotalType.text.toString())?.toString()

            viewModel.updateSettings(options)
        }
    }

    private fun subscribeObserver() {
        viewModel.businessSettingsResult.observe(this) {
            // Data may arrive with any status, so SUCCESS, ERROR and LOADING each refresh the
            // label whenever data is present.
            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let { businessSettings ->
                        updateUI(businessSettings)
                    }
                }
                Status.ERROR -> {
                    it.data?.let { businessSettings ->
                        updateUI(businessSettings)
                    }

                    // The label is refreshed from any data first, so it still shows a value
                    // alongside the error.
                    showErrorMessage(error = it.error, message = it.message, bottomMargin = 60f)
                }
                Status.LOADING -> {
                    it.data?.let { businessSettings ->
                        updateUI(businessSettings)
                    }
                }
                else -> {}
            }
        }

        viewModel.updateSettingsResult.observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS without data neither sets the flag nor shows the message, so the
                    // screen stays open.
                    it.data?.apply {
                        this@CustomSettingsActivity.shouldResetList = true
                        showSuccessMessage(message = message, bottomMargin = 60f, callback = callback)
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(error = it.error, message = it.message, bottomMargin = 60f)
                }
                Status.LOADING -> { }
                else -> {}
            }
        }
    }

    private fun updateUI(businessSettings: BusinessSettings) {
        businessSettings.customSettings?.apply {
            // Without the key, the label keeps its current text, including a choice the user has
            // just made in the sheet.
            if (containsKey("is_display_total")) {
                val displayTotalValue = get(key = "is_display_total")?.value
                binding.labelSelectedDisplayTotalType.text = DisplayTotal.convertParamToDisplayValue(displayTotalValue)
            }
        }
    }

    private fun showShouldDisplayTotalSheet() {
        // Guards against stacking a second sheet when the row is tapped again.
        if (isDisplayTotalSheet?.isVisible == true) { return }
        isDisplayTotalSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_custom_settings_display_total,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetCustomSettingsDisplayTotalBinding
                binding.labelYes.setOnClickListener {
                    // The tapped row's own text becomes the selection, so saving works only if
                    // DisplayTotal recognises these exact strings.
                    this@CustomSettingsActivity.binding.labelSelectedDisplayTotalType.text = binding.labelYes.text
                    isDisplayTotalSheet?.dismiss()
                }

                binding.labelNo.setOnClickListener {
                    this@CustomSettingsActivity.binding.labelSelectedDisplayTotalType.text = binding.labelNo.text
                    isDisplayTotalSheet?.dismiss()
                }
            },
        )

        isDisplayTotalSheet?.show(supportFragmentManager, "")
    }

    private fun exitOnBackPressed() {
        // Android 13 and later use the platform back callback; older versions use the AndroidX
        // dispatcher, bound to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher
                .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                    handleBackEvent()
                }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() = handleBackEvent()
                },
            )
        }
    }

    private fun handleBackEvent() {
        // Without a successful save, no result is set, so the caller receives the default
        // cancelled result.
        if (shouldResetList) {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
            setResult(Activity.RESULT_OK, resultIntent)
        }

        finish()
    }

    /**
     * The up arrow takes the same path as back, so the reset result is also delivered this way.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }
}
