/*
 * Shows and edits the delivery-note settings for a business: numbering, discount and tax modes,
 * tax rate, HSN, bank, UPI and signature-block display, and top and bottom messages. On create it
 * binds the view model to the layout, attaches observers and then requests the business settings.
 * Each result redraws the fields through updateUI. Choice rows open bottom sheets that only write
 * the chosen text into a label. On save, the label and field texts are turned back into form
 * parameters and passed to updateSettings. A successful save shows a snackbar whose timeout closes
 * the screen.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.BinarySetting
import com.seldavik.quotationpro.ui.settings.YesNoSelectionBottomSheet
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliveryNoteSettings : Hilt_DeliveryNoteSettings<ActivityDeliveryNoteSettingsBinding>() {

    /**
     * Handed to the layout in setupViewModel, and the source of both observed results:
     * businessSettingsResult for loading and updateSettingsResult for saving.
     */
    private val deliveryNoteSettingsViewModel: DeliveryNoteSettingsViewModel by viewModels()

    /**
     * A reference to each open sheet is kept for two reasons: a second tap returns early while the
     * sheet is visible, and the sheet's own click handlers can dismiss it.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null

    /**
     * Attached only to the success snackbar after a save. onShown adds nothing beyond super.
     */
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Only a timeout dismissal closes the screen. A swipe or other dismissal leaves the
            // user here, with the saved values still shown.
            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras because the screen loads its own data in onCreate.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, DeliveryNoteSettings::class.java)
        }
    }

    /**
     * Supplies the view binding type that the base class is parameterized with; the rest of the
     * class reads the views through binding.
     */
    override fun createBinding(): ActivityDeliveryNoteSettingsBinding {
        return ActivityDeliveryNoteSettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()

        // The layout gets its view model and lifecycle owner before the observers are attached and
        // before the fetch is started.
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        // Requested last, after the binding and observers are in place. Its states come back
        // through businessSettingsResult.
        deliveryNoteSettingsViewModel.fetchBusinessSettings()
    }

    //  region Init All Required
    private fun setupActionBar() {
        // The title goes through LocaleUtil.translate, like the alert texts further down.
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.delivery_note_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        with(binding) {
            viewModel = deliveryNoteSettingsViewModel
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = this@DeliveryNoteSettings
        }
    }

    private fun bindClickEvents() {

        // The multi-line message field sits inside a scrolling parent. On each touch the parent is
        // told not to intercept, so the field scrolls its own text; on ACTION_UP the parent is
        // released again. Masking with ACTION_MASK strips the pointer-index bits before the
        // comparison. Returning false lets the field still handle the event for focus and cursor
        // placement.
        binding.inputTopMessage.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
        // Same handling as the top message, for the bottom message field.
        binding.inputBottomMessage.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
        // A tap anywhere on the row focuses its field, moves the cursor to the end of the current
        // text and opens the keyboard. The same pattern is used for the serial number and the two
        // message rows.
        binding.llPrefixNumber.setOnClickListener {
            binding.inputPrefixNumber.requestFocus()
            binding.inputPrefixNumber.setSelection(binding.inputPrefixNumber.text.length)
            binding.inputPrefixNumber.showKeyboard()
        }
        binding.llSerialNumber.setOnClickListener {
            binding.inputSerialNumber.requestFocus()
            binding.inputSerialNumber.setSelection(binding.inputSerialNumber.text.length)
            binding.inputSerialNumber.showKeyboard()
        }
        // These rows open choice sheets. The chosen text is written into the row's label, and that
        // label text is what the save button converts.
        binding.llDiscountType.setOnClickListener {
            showDiscountTypeSheet()
        }
        binding.llTaxType.setOnClickListener {
            showTaxTypeSheet()
        }
        binding.llProductHsnType.setOnClickListener {
            showProductHsnDisplaySheet()
        }
        binding.llInvoiceTopMessage.setOnClickListener {
            binding.inputTopMessage.requestFocus()
            binding.inputTopMessage.setSelection(binding.inputTopMessage.text.length)
            binding.inputTopMessage.showKeyboard()
        }
        binding.llInvoiceBottomMessage.setOnClickListener {
            binding.inputBottomMessage.requestFocus()
            binding.inputBottomMessage.setSelection(binding.inputBottomMessage.text.length)
            binding.inputBottomMessage.showKeyboard()
        }

        binding.llBankInfoDisplayType.setOnClickListener {
            showBankInfoDisplaySheet()
        }

        binding.llSignatureBlockDisplay.setOnClickListener {
            showSignatureBlockDisplaySheet()
        }

        binding.llDisplayUpiDetails.setOnClickListener {
            showDisplayUpiDetailsSheet()
        }

        // Only the keys below are sent. The discount, tax, HSN, bank, signature-block and UPI
        // values come from the text shown in their labels, not from separate state. If a label's
        // text does not convert, that entry's value is empty, 0 or null.
        binding.btnSave.setOnClickListener {
            // Keys use bracketed form-style names. Each value is either the raw field text or the
            // label text mapped through its display enum.
            val map = HashMap<String, String?>()
            map["settings[business][dnPrefix]"] =
                binding.inputPrefixNumber.text.toString()
            map["settings[business][dnNumber]"] =
                binding.inputSerialNumber.text.toString()
            map["settings[delivery_note][discount_settings]"] =
                DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text?.toString())
            map["settings[delivery_note][tax_settings]"] =
                TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text?.toString())
            // Sent whatever the tax type, even while llTaxInPer is hidden for no tax or per-item
            // tax.
            map["settings[delivery_note][tax_rate_on_total]"] =
                binding.inputTaxInPer.text.toString()
            // convertDisplayToParamValue can yield null here; ?.toString() keeps that null, so the
            // map entry is null rather than text.
            map["settings[delivery_note][is_display_hsn_code]"] =
                DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text?.toString())
                    ?.toString()
            map["settings[delivery_note][top_message]"] =
                binding.inputTopMessage.text.toString()
            map["settings[delivery_note][bottom_message]"] =
                binding.inputBottomMessage.text.toString()
            map["settings[delivery_note][is_display_bank_details]"] =
                DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text?.toString())
                    ?.toString()
            // UPI display uses the shared BinarySetting conversion rather than a display enum like
            // the entries around it.
            map["settings[delivery_note][isDisplayUpiDetails]"] =
                BinarySetting.fromDisplay(binding.labelSelectedDisplayUpiDetails.text?.toString()).toString()
            map["settings[delivery_note][isDisplaySignatureBlock]"] =
                DisplaySignatureBlock.convertDisplayToParamValue(binding.labelSelectedSignatureBlock.text?.toString())
                    ?.toString()
            // The response arrives on updateSettingsResult, which subscribeObserver handles.
            deliveryNoteSettingsViewModel.updateSettings(map)
        }
    }

    private fun subscribeObserver() {
        // All three states redraw from any data they carry, so values present during loading or
        // alongside an error still reach the fields. ERROR also shows its message, using the same
        // bottom margin as the save messages.
        deliveryNoteSettingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    it.data?.let { data -> updateUI(data) }
                }

                Status.SUCCESS -> {
                    it.data?.let { data -> updateUI(data) }
                }

                Status.ERROR -> {
                    it.data?.let { data -> updateUI(data) }
                    showErrorMessage(
                        message = it.message, error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {}
            }
        }

        // LOADING and any other state are ignored. A success carrying no data shows nothing, so
        // the timeout callback never fires and the screen stays open.
        deliveryNoteSettingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        showSuccessMessage(
                            data.message,
                            shouldAddBottomMargin = true, bottomMargin = 60F,
                            callback = callback
                        )
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message, error = it.error,
                        shouldAddBottomMargin = true, bottomMargin = 60f
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Every field except the discount and tax labels is first reset to a default and then
     * overwritten when a value exists, so a repeated call never leaves an earlier value behind.
     * Only the prefix and serial number come from the businessSettings argument; every other value
     * is read from DeliveryNoteUtils. Example: with dnPrefix and dnNumber both null, the fields
     * show "DN-" and "1".
     */
    private fun updateUI(businessSettings: BusinessSettings) {

        // Prefix
        binding.inputPrefixNumber.setText("DN-".toEditable())
        if (businessSettings.business?.dnPrefix != null) {
            binding.inputPrefixNumber.setText(businessSettings.business?.dnPrefix?.toEditable())
        }
        // Serial Number
        binding.inputSerialNumber.setText(1.toString().toEditable())
        if (businessSettings.business?.dnNumber != null) {
            binding.inputSerialNumber.setText(businessSettings.business?.dnNumber?.toString()?.toEditable())
        }


        // Discount
        if (DeliveryNoteUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.setText(
                DiscountType.convertParamToDisplayValue(DeliveryNoteUtils.getDiscountSettingsValue())
                    ?.toEditable()
            )
        }

        // Tax
        if (DeliveryNoteUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.setText(
                TaxType.convertParamToDisplayValue(
                    DeliveryNoteUtils.getTaxSettingsValue()
                )?.toEditable()
            )
            // The rate row is shown or hidden only inside this block. If no tax setting is
            // available, the row keeps its current visibility.
            if (DeliveryNoteUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }
        // Set regardless of tax type, so a hidden rate row still holds a value that the save
        // button will send.
        binding.inputTaxInPer.setText(DeliveryNoteUtils.getTaxRateOnTotalTax().toString().toEditable())

        // Product HSN
        binding.labelSelectedProductHsnType.setText(DisplayHSNCode.getDefaultDisplayValue())
        // The default display value is written first and replaced only when the HSN key exists.
        if (DeliveryNoteUtils.isDisplayHSNCodeKeyAvailable()) {
            binding.labelSelectedProductHsnType.setText(
                DisplayHSNCode.convertParamToDisplayValue(
                    DeliveryNoteUtils.getDisplayHSNCodeValue()
                )
            )
        }

        // Bank Info Display
        binding.labelSelectedBankInfoDisplayType.setText(DisplayBankInfo.getDefaultDisplayValue())
        // Same default-then-override order as the HSN label, applied to bank-details display.
        if (DeliveryNoteUtils.isDisplayBankDetailsKeyAvailable()) {
            binding.labelSelectedBankInfoDisplayType.setText(
                DisplayBankInfo.convertParamToDisplayValue(
                    DeliveryNoteUtils.getDisplayBankDetailsValue()
                )
            )
        }

        // Display UPI Details
        binding.labelSelectedDisplayUpiDetails.setText(
            BinarySetting.toDisplay(DeliveryNoteUtils.getDisplayUpiDetailsValue().toByteOrNull())
        )

        // Top Message
        binding.inputTopMessage.setText("".toEditable())
        // Both message fields are emptied first, so a missing key clears any earlier text.
        if (DeliveryNoteUtils.isTopMessageKeyAvailable()) {
            binding.inputTopMessage.setText(DeliveryNoteUtils.getTopMessageValue().toEditable())
        }
        // Bottom Message
        binding.inputBottomMessage.setText("".toEditable())
        if (DeliveryNoteUtils.isBottomMessageKeyAvailable()) {
            binding.inputBottomMessage.setText(DeliveryNoteUtils.getBottomMessageValue().toEditable())
        }

        // Row titles are built from the tax label. Example: if getTaxLabel returned "VAT", the
        // rows would read "VAT Display" and "VAT (IN %)".
        binding.labelTax.text = DeliveryNoteUtils.getTaxLabel().plus(" Display")
        binding.labelTaxInPer.text = DeliveryNoteUtils.getTaxLabel().plus(" (IN %)")
        // The HSN row title joins a localized string with the HSN code label from
        // DeliveryNoteUtils.
        binding.labelProductHsn.text =
            getString(R.string.quotation_settings_hsn_display_label)
                .plus(" ${DeliveryNoteUtils.getHSNCodeLabel()} Display")

        binding.labelSelectedSignatureBlock.setText(DisplaySignatureBlock.getDefaultDisplayValue())
        // Same default-then-override order as the HSN and bank-info labels.
        if (DeliveryNoteUtils.hasSignatureBlockDisplaySetting()) {
            binding.labelSelectedSignatureBlock.setText(
                DisplaySignatureBlock.convertParamToDisplayValue(
                    DeliveryNoteUtils.getSignatureBlockDisplayValue()
                )
            )
        }
    }

    // endregion


    private fun showDiscountTypeSheet() {
        // While the sheet is visible a tap does nothing. Otherwise a new sheet is built each time,
        // replacing the stored reference.
        if (discountTypeSheet?.isVisible == true) return
        discountTypeSheet = BaseBottomSheet(
            R.layout.dialog_sheet_discount_type,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, bind, _, _ ->
                val binding = bind as DialogSheetDiscountTypeBinding
                binding.labelNoDiscount.setOnClickListener {
                    // The sheet's own binding shadows the activity's, so this.binding here means
                    // the activity layout.
                    this.binding.labelSelectedDiscountType.setText(binding.labelNoDiscount.text)
                    discountTypeSheet?.dismiss()
                }
                binding.labelPerItemDiscount.setOnClickListener {
                    this.binding.labelSelectedDiscountType.setText(binding.labelPerItemDiscount.text)
                    discountTypeSheet?.dismiss()
                }
                binding.labelOnTotalDiscount.setOnClickListener {
                    this.binding.labelSelectedDiscountType.setText(binding.labelOnTotalDiscount.text)
                    discountTypeSheet?.dismiss()
                    // Picking on-total discount while per-item tax is selected shows a warning,
                    // but both selections stay as they are. The comparison trims the label text
                    // and matches it against TaxType.PER_ITEM.displayValue.
                    if (this.binding.labelSelectedTaxType.text.toString()
                            .trim() == TaxType.PER_ITEM.displayValue
                    ) {
                        showPerItemTaxWithOnTotalDiscountAlertDialog()
                    }
                }
            },
            isExpanded = true
        )
        discountTypeSheet?.show(supportFragmentManager, "")
    }

    private fun showTaxTypeSheet() {
        if (taxTypeSheet?.isVisible == true) return

        taxTypeSheet = BaseBottomSheet(
            R.layout.dialog_sheet_tax_type,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, bind, _, _ ->
                val binding = bind as DialogSheetTaxTypeBinding
                binding.labelNoTax.setOnClickListener {
                    // this@DeliveryNoteSettings is spelled out because the sheet's binding shadows
                    // the activity's binding inside this lambda.
                    this@DeliveryNoteSettings.binding.labelSelectedTaxType.setText(
                        binding.labelNoTax.text
                    )
                    // The rate row is hidden for no tax and per-item tax and shown only for
                    // on-total tax, matching what updateUI does with isOnTotalTaxApplied.
                    this@DeliveryNoteSettings.binding.llTaxInPer.gone()
                    taxTypeSheet?.dismiss()
                }
                binding.labelPerItemTax.setOnClickListener {
                    // Both tax modes check GSTUtils; no tax does not. When the check fails an
                    // alert is shown and the label stays unchanged, but the sheet is still
                    // dismissed.
                    if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                        showGSTNumberRequiredAlert()
                    } else {
                        this@DeliveryNoteSettings.binding.labelSelectedTaxType.setText(
                            binding.labelPerItemTax.text
                        )
                        this@DeliveryNoteSettings.binding.llTaxInPer.gone()
                        // The mirror of the check made on the discount sheet: per-item tax chosen
                        // while on-total discount is selected gives the same warning without
                        // reverting either choice.
                        if (this@DeliveryNoteSettings.binding.labelSelectedDiscountType.text.toString()
                                .trim() == DiscountType.ON_TOTAL.displayValue
                        ) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                    taxTypeSheet?.dismiss()
                }
                binding.labelOnTotalTax.setOnClickListener {
                    if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                        showGSTNumberRequiredAlert()
                    } else {
                        this@DeliveryNoteSettings.binding.labelSelectedTaxType.setText(
                            binding.labelOnTotalTax.text
                        )
                        // The rate row appears here, but inputTaxInPer keeps whatever value it
                        // held before.
                        this@DeliveryNoteSettings.binding.llTaxInPer.visible()
                    }
                    taxTypeSheet?.dismiss()
                }
            },
            isExpanded = true
        )
        taxTypeSheet?.show(supportFragmentManager, "")
    }

    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet?.isVisible == true) return
        productHsnDisplaySheet = BaseBottomSheet(
            R.layout.dialog_sheet_product_hsn_display,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, bind, _, _ ->
                val binding = bind as DialogSheetProductHsnDisplayBinding
                binding.labelYes.setOnClickListener {
                    // The save button maps this text back through DisplayHSNCode, so the sheet's
                    // labels and that mapping have to agree.
                    this.binding.labelSelectedProductHsnType.setText(binding.labelYes.text)
                    productHsnDisplaySheet?.dismiss()
                }
                binding.labelNo.setOnClickListener {
                    this.binding.labelSelectedProductHsnType.setText(binding.labelNo.text)
                    productHsnDisplaySheet?.dismiss()
                }
            },
            isExpanded = true
        )
        productHsnDisplaySheet?.show(supportFragmentManager, "")
    }

    private fun showBankInfoDisplaySheet() {
        if (bankInfoDisplaySheet?.isVisible == true) return
        bankInfoDisplaySheet = BaseBottomSheet(
            R.layout.dialog_sheet_bank_info_display,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, bind, _, _ ->
                val binding = bind as DialogSheetBankInfoDisplayBinding
                binding.labelYes.setOnClickListener {
                    // Like the HSN sheet, the chosen label text is later converted by
                    // DisplayBankInfo when saving.
                    this.binding.labelSelectedBankInfoDisplayType.setText(binding.labelYes.text)
                    bankInfoDisplaySheet?.dismiss()
                }
                binding.labelNo.setOnClickListener {
                    this.binding.labelSelectedBankInfoDisplayType.setText(binding.labelNo.text)
                    bankInfoDisplaySheet?.dismiss()
                }
            },
            isExpanded = true
        )
        bankInfoDisplaySheet?.show(supportFragmentManager, "")
    }


    /**
     * Shows a bottom sheet for selecting Signature Block Display.
     */
    private fun showSignatureBlockDisplaySheet() {
        // Unlike the sheets above, no reference is kept and no visibility check is made, so each
        // tap builds and shows a new sheet. The current label text is passed in as the existing
        // selection.
        val title = "Signature Block Display"
        YesNoSelectionBottomSheet(
            title = title,
            currentSelection = binding.labelSelectedSignatureBlock.text.toString()
        ) { selectedItem ->
            binding.labelSelectedSignatureBlock.setText(selectedItem)
        }.show(supportFragmentManager, "YesNoSelectionBottomSheet")
    }

    /**
     * Shows a bottom sheet for selecting display UPI details.
     */
    private fun showDisplayUpiDetailsSheet() {
        // Built the same way as the signature-block sheet, with the same tag; the chosen text is
        // read back through BinarySetting on save.
        val title = "Display UPI Details"
        YesNoSelectionBottomSheet(
            title = title,
            currentSelection = binding.labelSelectedDisplayUpiDetails.text.toString()
        ) { selectedItem ->
            binding.labelSelectedDisplayUpiDetails.setText(selectedItem)
        }.show(supportFragmentManager, "YesNoSelectionBottomSheet")
    }


    /**
     * The title is a fixed literal, while the message and button text go through
     * LocaleUtil.translate. The button only dismisses the dialog and changes no selection.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        this.showCustomAlert(
            "Quotation Maker",
            LocaleUtil.translate(getString(R.string.delivery_note_settings_per_item_tax_with_on_total_discount_alert_message)),
            false,
            LocaleUtil.translate(getString(R.string.delivery_note_settings_per_item_tax_with_on_total_discount_alert_button)),
            { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }

    /**
     * Same layout as the previous alert. It is shown when a tax mode is refused by the GST check.
     */
    private fun showGSTNumberRequiredAlert() {
        this.showCustomAlert(
            "Quotation Maker",
            LocaleUtil.translate(getString(R.string.delivery_note_settings_gst_number_required_alert_message)),
            false,
            LocaleUtil.translate(getString(R.string.delivery_note_settings_gst_number_required_alert_button)),
            { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes without saving, so any unsaved edits on the screen are dropped.
        finish()
        return true
    }
}
