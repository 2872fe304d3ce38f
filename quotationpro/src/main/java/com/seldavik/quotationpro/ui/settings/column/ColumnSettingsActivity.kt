/*
 * Lets the user edit the tax, HSN and other-charges column labels and turn a second quantity
 * column on or off with its own label, then saves them through SettingsViewModel. onCreate wires
 * up the binding, click handlers, back handling and observers, then starts a fetch of business
 * settings, whose results fill the inputs through updateUI. Save validates the fields, builds a
 * map of bracketed setting keys and passes it to updateSettings. A successful save sets
 * shouldResetList, and handleBackEvent turns that into RESULT_OK with an extra for the caller.
 * When the success snackbar times out, the screen closes by the same path.
 */
package com.seldavik.quotationpro.ui.settings.column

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
import com.seldavik.quotationpro.databinding.ActivityColumnSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.settings.SettingsViewModel
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

@AndroidEntryPoint
class ColumnSettingsActivity :
    Hilt_ColumnSettingsActivity<ActivityColumnSettingsBinding>() {

    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Set to true only after a successful save. handleBackEvent reads it and sets a result only
     * when it is true, so otherwise the caller gets no result intent.
     */
    private var shouldResetList = false
    /**
     * Follows the switch. The switch listener and updateUI write it, and validation and save read
     * it to decide whether a qty2 label is required and whether to send "1" or "0".
     */
    private var isQty2Enabled = false

    companion object {
        /**
         * Launches through the caller's launcher so that the result set in handleBackEvent reaches
         * that caller.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context) {
            activityResult.launch(
                Intent(context, ColumnSettingsActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        exitOnBackPressed()
        subscribeObserver()
        // The fetch is started last, after the binding, click handlers and observers are in place.
        settingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.column_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.settingsViewModel = settingsViewModel
        // Lets data-binding expressions in the layout observe LiveData on the view model with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        // Tapping the whole row focuses its field, puts the cursor at the end of the text and
        // opens the keyboard. The HSN row below does the same.
        binding.llTaxLabel.setOnClickListener {
            binding.inputTaxLabel.requestFocus()
            binding.inputTaxLabel.setSelection(binding.inputTaxLabel.text.length)
            binding.inputTaxLabel.showKeyboard()
        }
        binding.llProductHsnLabel.setOnClickListener {
            binding.inputProductHsnLabel.requestFocus()
            binding.inputProductHsnLabel.setSelection(binding.inputProductHsnLabel.text.length)
            binding.inputProductHsnLabel.showKeyboard()
        }
        // Keeps isQty2Enabled in step with the switch and shows or hides the qty2 label input.
        binding.switchQty2Column.addOnStatusChangedListener { isEnabled ->
            isQty2Enabled = isEnabled
            binding.llQty2InputContainer.apply { if (isEnabled) visible() else gone() }
        }

        binding.btnSave.setOnClickListener {
            hideSoftKeyboard()
            // Nothing is sent unless every check passes. The saved values are the raw text, not
            // the trimmed text that was checked.
            if (isValidate()) {
                val updateSettingsMap = HashMap<String, String>()
                val taxLabel = binding.inputTaxLabel.text.toString()
                val hsnCodeLabel = binding.inputProductHsnLabel.text.toString()
                val otherChargesLabel = binding.inputOtherChargesLabel.text.toString()

                val qty2Label = binding.inputQty2LabelValue.text.toString()
                // The qty2 label is sent even when the column is off, so the stored label is kept.
                val qty2Enabled = if (isQty2Enabled) "1" else "0"
                val settingsCategories = listOf("app", "quotation", "invoice", "proforma_invoice")

                // Keys use bracketed form-field names. With qty2 on and label "Box", the map holds
                // 3 app labels plus 4 categories × 2 qty2 keys, 11 entries in all. For example,
                // settings[invoice][is_qty2_enabled]="1" and settings[invoice][qty2_label]="Box".
                updateSettingsMap["settings[app][tax_label]"] = taxLabel
                updateSettingsMap["settings[app][hsn_code_label]"] =
                    hsnCodeLabel
                updateSettingsMap["settings[app][other_charges_label]"] =
                    otherChargesLabel

                // Qty2 settings are stored for every document category
                settingsCategories.forEach { category ->
                    updateSettingsMap["settings[$category][is_qty2_enabled]"] = qty2Enabled
                    updateSettingsMap["settings[$category][qty2_label]"] = qty2Label
                }

                settingsViewModel.updateSettings(updateSettingsMap)
            }
        }
    }

    /**
     * Checks the fields in screen order and reports only the first one that is blank after
     * trimming. The qty2 label is required only while the switch is on.
     */
    private fun isValidate(): Boolean {
        if (binding.inputTaxLabel.text.toString().trim().isEmpty()) {
            showErrorMessage(message = getString(R.string.column_settings_tax_label_empty_message))
            return false
        } else if (binding.inputProductHsnLabel.text.toString().trim().isEmpty()) {
            showErrorMessage(message = getString(R.string.column_settings_hsn_label_empty_message))
            return false
        } else if (binding.inputOtherChargesLabel.text.toString().trim().isEmpty()) {
            showErrorMessage(message = getString(R.string.column_settings_other_charges_label_empty_message))
            return false
        } else if (isQty2Enabled && binding.inputQty2LabelValue.text.trim().isEmpty()) {
            showErrorMessage(message = getString(R.string.column_settings_qty2_label_empty_message))
            return false
        }
        return true
    }

    private fun subscribeObserver() {
        // Every status fills the form from any data it carries, so a loading emission that has
        // data also shows it. An error also shows a snackbar raised 60 above the bottom.
        settingsViewModel.businessSettingsResult.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    response.data?.let { data ->
                        updateUI(data)
                    }
                }

                Status.SUCCESS -> {
                    response.data?.let { data ->
                        updateUI(data)
                    }
                }

                Status.ERROR -> {
                    response.data?.let { data ->
                        updateUI(data)
                    }
                    showErrorMessage(
                        message = response.message,
                        error = response.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f,
                    )
                }

                else -> {}
            }
        }

        // On success, marks the list for reset and shows the server's message with callback
        // attached, so the screen closes when that snackbar times out.
        settingsViewModel.updateSettingsResult.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { result ->
                        shouldResetList = true
                        showSuccessMessage(
                            message = result.message,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f,
                            callback = callback,
                        )
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = response.message,
                        error = response.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f,
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * If appSettings is present, each label falls back to its default when its key or value is
     * missing. The qty2 state and label come from AppSettingsUtils, not from this map. If
     * appSettings is absent, only the three labels are reset, and the switch and qty2 input stay
     * as they are.
     */
    private fun updateUI(businessSettings: BusinessSettings) {
        businessSettings.appSettings?.let { appSettings ->
            binding.inputTaxLabel.text =
                appSettings["tax_label"]?.value?.toEditable() ?: "Tax".toEditable()
            binding.inputProductHsnLabel.text =
                appSettings["hsn_code_label"]?.value?.toEditable() ?: "HSN".toEditable()
            binding.inputOtherChargesLabel.text =
                appSettings["other_charges_label"]?.value?.toEditable() ?: "Other Charges".toEditable()
            // The field is set directly rather than left to the switch listener, so validation and
            // save use the loaded state.
            isQty2Enabled = AppSettingsUtils.isQty2Enabled()
            binding.switchQty2Column.isChecked = isQty2Enabled
            binding.inputQty2LabelValue.text = AppSettingsUtils.getQty2Label().toEditable()
        } ?: run {
            binding.inputTaxLabel.text = "Tax".toEditable()
            binding.inputProductHsnLabel.text = "HSN".toEditable()
            binding.inputOtherChargesLabel.text = "Other Charges".toEditable()
        }
    }

    /**
     * The single exit path for up navigation, system back and snackbar timeout. The result is set
     * before finish() so it reaches the launcher.
     */
    private fun handleBackEvent() {
        if (shouldResetList) {
            val resultIntent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
            }
            setResult(RESULT_OK, resultIntent)
        }
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    private fun exitOnBackPressed() {
        // On API 33 and above, back goes through OnBackInvokedDispatcher. Older versions use a
        // lifecycle-bound OnBackPressedCallback. Both end in handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * Passed to the success snackbar in the update observer.
     */
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Only a timeout closes the screen. A swipe or any other dismissal leaves the user on
            // the form.
            if (event == DISMISS_EVENT_TIMEOUT) {
                handleBackEvent()
            }
        }
    }

    /**
     * Inflates the layout binding that is handed back to the base activity.
     */
    override fun createBinding(): ActivityColumnSettingsBinding {
        return ActivityColumnSettingsBinding.inflate(layoutInflater)
    }

}
