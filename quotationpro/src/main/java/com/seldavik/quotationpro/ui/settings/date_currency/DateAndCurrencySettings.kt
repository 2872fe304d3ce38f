/*
 * Lets the user choose a date format and a region (whose currency is shown) and saves both as
 * business settings. onCreate reads the launch extras, wires the click listeners and LiveData
 * observers, and then asks the view models for business settings, cached business info and the
 * region list. The region list and the stored region code can arrive in either order, so each
 * observer matches the two against each other and fills the currency label once a region is found.
 * Two bottom sheets change selectedDateFormat and selectedRegion, and the save button sends both
 * values. After a successful save, the screen either shows a message and closes when it times out,
 * or, when not opened for an update, opens the home screen and clears this task.
 */
package com.seldavik.quotationpro.ui.settings.date_currency

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityDateCurrencySettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetCurrencyPickerBinding
import com.seldavik.quotationpro.databinding.DialogSheetDateFormatBinding
import com.seldavik.quotationpro.service.NotificationPayload
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessViewModel
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.settings.SettingsViewModel
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.defaultLocale
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale

/**
 * Hilt generates the base class named by the Hilt_ prefix; the binding type argument is the one
 * produced by createBinding.
 */
@AndroidEntryPoint
class DateAndCurrencySettings : Hilt_DateAndCurrencySettings<ActivityDateCurrencySettingsBinding>() {
    /**
     * Both view models are scoped to this activity, so they and their LiveData outlive
     * configuration changes.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val businessViewModel: BusinessViewModel by viewModels()
    /**
     * Created only when the currency sheet binds; filter relies on it, so it may be called only
     * after that sheet has been shown.
     */
    private lateinit var currencyPickerAdapter: CurrencyPickerAdapter
    /**
     * Kept so that a second tap is ignored while this sheet is visible; a new sheet is built on
     * every open.
     */
    private var dateFormatSheet: BaseBottomSheet? = null
    internal var currencyPickerSheet: BaseBottomSheet? = null
    /**
     * Starts empty and is replaced by the filtered region cache; a currency sheet opened before
     * that shows no rows.
     */
    private var regionList: List<RegionEntity> = ArrayList()
    internal var selectedRegion: RegionEntity? = null
    /**
     * Empty until cached business info or a picker tap sets it, so no region matches before then;
     * it is uppercased when saved.
     */
    internal var selectedRegionCode: String = ""
    /**
     * Used until updateUI replaces it with the stored format or its own fallback.
     */
    private var selectedDateFormat: String? = DateFormat.FORMAT_1.paramValue
    /**
     * Set in getIntentData; when the extra is absent, calling toString on null stores the text
     * "null", which is forwarded to the home screen.
     */
    private lateinit var from: String
    /**
     * Decides both whether the up button is shown and what happens after a successful save.
     */
    private var isForUpdateInfo: Boolean = false
    /**
     * Read from the "fcm_data" extra and only passed on to HomeActivity after saving.
     */
    private var notificationPayload: NotificationPayload? = null

    companion object {
        private const val EXTRA_IS_FOR_UPDATE =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"

        /**
         * Builds the launch intent without a payload; isFrom may be null and is read back as the
         * text "null".
         */
        fun getStartIntent(
            context: Context,
            isForUpdateInfo: Boolean,
            isFrom: String? = null
        ): Intent {
            val intent = Intent(context, DateAndCurrencySettings::class.java)
            intent.putExtra(EXTRA_IS_FOR_UPDATE, isForUpdateInfo)
            intent.putExtra(EXTRA_FROM, isFrom)
            return intent
        }

        /**
         * Same as the overload above, but it also stores the payload under "fcm_data", the key
         * that getIntentData reads.
         */
        fun getStartIntent(
            context: Context, isForUpdateInfo: Boolean, isFrom: String? = null,
            notificationPayload: NotificationPayload?,
        ): Intent {
            val intent = Intent(context, DateAndCurrencySettings::class.java)
            intent.putExtra(EXTRA_IS_FOR_UPDATE, isForUpdateInfo)
            intent.putExtra(EXTRA_FROM, isFrom)
            intent.putExtra("fcm_data", notificationPayload)
            return intent

        }
    }

    /**
     * Called by the base activity to inflate the layout that binding refers to from then on.
     */
    override fun createBinding(): ActivityDateCurrencySettingsBinding {
        return ActivityDateCurrencySettingsBinding.inflate(layoutInflater)
    }

    /**
     * getIntentData must run first, because setupActionBar and the save observer depend on
     * isForUpdateInfo. Observers are registered before any fetch is started. Without a businessId
     * in the session, no business info is fetched, and the region stays unmatched until the user
     * picks one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        settingsViewModel.fetchBusinessSettings()
        val businessId = sessionManager.sessionState.value?.data?.businessId
        businessId?.let { businessViewModel.fetchBusinessInfoCache(it) }
        settingsViewModel.fetchRegionList()
    }

    /**
     * From API 33 the typed getParcelableExtra is used; older versions use the untyped call with a
     * safe cast, which leaves the payload null when the extra is missing or of another type.
     */
    private fun getIntentData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPayload = intent.getParcelableExtra(
                "fcm_data",
                NotificationPayload::class.java
            )
        } else {
            notificationPayload =
                intent.getParcelableExtra<Parcelable>("fcm_data") as? NotificationPayload
        }
        // Missing extras give false, which means the after-save path goes to the home screen.
        isForUpdateInfo = intent?.extras?.getBoolean(EXTRA_IS_FOR_UPDATE) ?: false
        from = intent?.extras?.getString(EXTRA_FROM).toString()
    }

    private fun setupActionBar() {
        // The title string is passed through LocaleUtil.translate before it is shown.
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.quotation_date_settings_actionbar_title))
        // The up arrow is shown only when editing existing info; onSupportNavigateUp then just
        // finishes.
        if (isForUpdateInfo) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun setupViewModel() {
        // Exposes the view model to layout binding expressions; the lifecycle owner lets LiveData
        // used in the layout update the views.
        binding?.settingsViewModel = settingsViewModel
        binding?.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding?.apply {
            llDateFormat.setOnClickListener {
                showDateFormatSheet()
            }
            llCurrency.setOnClickListener {
                showCurrencyPickerSheet()
            }
            // Sends the date pattern under the nested form key and the region code in upper case,
            // for example "us" becomes "US"; the result comes back through updateSettingsResult.
            btnSave.setOnClickListener {
                val params = HashMap<String, Any?>()
                params["settings[app][date_format]"] = selectedDateFormat
                params["regionCode"] = selectedRegionCode.uppercase()
                this@DateAndCurrencySettings.settingsViewModel.updateSettings(params)
            }
        }
    }

    private fun subscribeObserver() {
        // Cached data is drawn during loading, success and error alike, so the stored format shows
        // before the network answers; error also shows a message raised 60 above the bottom.
        settingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    it.data?.let { it1 -> updateUI(it1) }
                }
                Status.SUCCESS -> {
                    it.data?.let { it1 -> updateUI(it1) }
                }

                Status.ERROR -> {
                    it.data?.let { it1 -> updateUI(it1) }
                    showErrorMessage(
                        message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f
                    )
                }

                else -> {}
            }
        }
        // Without a stored region code, the device country is used in upper case, for example
        // "US".
        businessViewModel.businessCacheResult.observe(this@DateAndCurrencySettings) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { businessInfo ->
                        selectedRegionCode =
                            businessInfo.regionCode ?: defaultLocale.country.uppercase()
                        // The match ignores case; if the region list has not arrived yet, this
                        // finds nothing and the region observer does the match later.
                        selectedRegion =
                            regionList.find { region -> region.code.lowercase() == selectedRegionCode.lowercase() }
                        if (selectedRegion != null) {
                            handleSelectedCurrency()
                        }
                    }
                }

                else -> {}
            }
        }

        settingsViewModel.updateSettingsResult.observe(this@DateAndCurrencySettings) {
            when (it.status) {
                Status.SUCCESS -> {
                    // When editing, success shows the server message, and callback closes the
                    // screen once the snackbar times out.
                    if (isForUpdateInfo) {
                        it.data?.let { data ->
                            showSuccessMessage(
                                message = data.message,
                                shouldAddBottomMargin = true,
                                bottomMargin = 60f,
                                callback = callback
                            )
                        }
                    } else {
                        // In first-time setup, the home screen receives the payload and origin,
                        // and finishAffinity removes this activity and the ones below it in the
                        // task.
                        startActivity(
                            HomeActivity.getStartIntent(
                                this@DateAndCurrencySettings,
                                notificationPayload, from
                            )
                        )
                        finishAffinity()
                    }
                }


                Status.ERROR -> showErrorMessage(
                    message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f
                )

                else -> {}
            }
        }
        // Loading and success handle data the same way, so cached regions can fill the picker
        // before fresh ones replace them.
        settingsViewModel.regionCacheResult.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    response.data?.let { list ->
                        regionList = list.filter { !it.name.isNullOrEmpty() && it.code != "AQ" }
                        selectedRegion =
                            regionList.find { it.code.lowercase() == selectedRegionCode.lowercase() }
                        if (selectedRegion != null) {
                            handleSelectedCurrency()
                        }
                    }
                }

                Status.SUCCESS -> {
                    response.data?.let { list ->
                        regionList = list.filter { !it.name.isNullOrEmpty() && it.code != "AQ" }
                        selectedRegion =
                            regionList.find { it.code.lowercase() == selectedRegionCode.lowercase() }
                        if (selectedRegion != null) {
                            handleSelectedCurrency()
                        }
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = response.message, error = response.error, shouldAddBottomMargin = true, bottomMargin = 60f
                )

                else -> {}
            }
        }
    }

    /**
     * Shows the stored date pattern with today's date formatted in it, and sets selectedDateFormat
     * so that saving without changes sends the same value.
     */
    private fun updateUI(businessSettings: BusinessSettings) {
        // With no app settings map, the label and selectedDateFormat keep their previous values.
        if (businessSettings.appSettings == null) return
        // A key whose value is null or empty counts as unset and falls through to the fixed
        // pattern.
        if (businessSettings.appSettings?.containsKey("date_format") ?: false &&
            !businessSettings.appSettings?.get("date_format")?.value.isNullOrEmpty()
        ) {
            selectedDateFormat = businessSettings.appSettings?.get("date_format")?.value
            binding?.labelSelectedDateFormat?.text = buildString {
                append(businessSettings.appSettings?.get("date_format")?.value)
                append(" (")
                append(DateTimeUtils.formatWithPattern(Date(), businessSettings.appSettings?.get("date_format")?.value))
                append(")")
            }
        } else {
            // The fallback is the literal "dd/MM/yyyy" rather than a DateFormat entry, and the
            // label shows it as "dd/MM/yyyy (today in that pattern)".
            selectedDateFormat = "dd/MM/yyyy"
            binding?.labelSelectedDateFormat?.text = buildString {
                append("dd/MM/yyyy (")
                append(DateTimeUtils.formatWithPattern(Date(), "dd/MM/yyyy"))
                append(")")
            }
        }
    }

    /**
     * Each row shows a pattern followed by today's date in that pattern, so the user sees a sample
     * before choosing.
     */
    private fun showDateFormatSheet() {
        // Prevents stacking a second sheet while one is already showing.
        if (dateFormatSheet?.isVisible == true) return
        dateFormatSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_date_format,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, viewDataBinding, _, _ ->
                val binding = viewDataBinding as DialogSheetDateFormatBinding
                binding.apply {
                    labelDateFormat1.text = buildString {
                        append(DateFormat.FORMAT_1.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_1.paramValue))
                        append(")")
                    }
                    labelDateFormat2.text = buildString {
                        append(DateFormat.FORMAT_2.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_2.paramValue))
                        append(")")
                    }
                    labelDateFormat3.text = buildString {
                        append(DateFormat.FORMAT_3.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_3.paramValue))
                        append(")")
                    }
                    labelDateFormat4.text = buildString {
                        append(DateFormat.FORMAT_4.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_4.paramValue))
                        append(")")
                    }
                    labelDateFormat5.text = buildString {
                        append(DateFormat.FORMAT_5.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_5.paramValue))
                        append(")")
                    }
                    labelDateFormat6.text = buildString {
                        append(DateFormat.FORMAT_6.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_6.paramValue))
                        append(")")
                    }
                    labelDateFormat7.text = buildString {
                        append(DateFormat.FORMAT_7.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_7.paramValue))
                        append(")")
                    }
                    labelDateFormat8.text = buildString {
                        append(DateFormat.FORMAT_8.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_8.paramValue))
                        append(")")
                    }
                    labelDateFormat9.text = buildString {
                        append(DateFormat.FORMAT_9.paramValue)
                        append(" (")
                        append(DateTimeUtils.formatWithPattern(Date(), DateFormat.FORMAT_9.paramValue))
                        append(")")
                    }
                    // The row's text is copied to the main label, so it reads exactly as updateUI
                    // would write it for the same pattern; the choice is only kept in memory until
                    // Save is pressed.
                    labelDateFormat1.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_1.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat1.text
                        dateFormatSheet?.dismiss()
                    }
                    labelDateFormat2.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_2.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat2.text
                        dateFormatSheet?.dismiss()
                    }
                    labelDateFormat3.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_3.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat3.text
                        dateFormatSheet?.dismiss()
                    }
                    labelDateFormat4.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_4.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat4.text
                        dateFormatSheet?.dismiss()
                    }
                    labelDateFormat5.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_5.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat5.text
                        dateFormatSheet?.dismiss()
                    }
                    labelDateFormat6.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_6.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat6.text
                        dateFormatSheet?.dismiss()
                    }
                    labelDateFormat7.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_7.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat7.text
                        dateFormatSheet?.dismiss()
                    }
                    labelDateFormat8.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_8.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat8.text
                        dateFormatSheet?.dismiss()
                    }
                    labelDateFormat9.setOnClickListener {
                        selectedDateFormat = DateFormat.FORMAT_9.paramValue
                        this@DateAndCurrencySettings.binding?.labelSelectedDateFormat?.text = labelDateFormat9.text
                        dateFormatSheet?.dismiss()
                    }
                }
            })
        dateFormatSheet?.show(supportFragmentManager, "")
    }

    /**
     * The adapter is built from regionList as it stands when the sheet binds, so regions that load
     * later appear only after the sheet is reopened.
     */
    private fun showCurrencyPickerSheet() {
        if (currencyPickerSheet?.isVisible == true) return
        currencyPickerSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_currency_picker,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, viewDataBinding, _, _ ->
                val binding = viewDataBinding as DialogSheetCurrencyPickerBinding
                binding.apply {
                    recyclerview.layoutManager = LinearLayoutManager(this@DateAndCurrencySettings)
                    currencyPickerAdapter =
                        CurrencyPickerAdapter(list = regionList, clickListener = object : CurrencyPickerAdapter.ClickListener {
                            override fun onItemClick(region: RegionEntity) {
                                // A region with a blank code is not selected, but the sheet is
                                // still dismissed.
                                if (!region.code.isNullOrBlank()) {
                                    selectedRegionCode = region.code
                                    selectedRegion = region
                                    handleSelectedCurrency()
                                }
                                currencyPickerSheet?.dismiss()
                            }
                        })
                    recyclerview.adapter = currencyPickerAdapter
                    inputSearch.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence, start: Int, count: Int, after: Int
                        ) {

                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // Re-filters on every keystroke against the full regionList, not the
                            // currently shown rows.
                            filter(this@apply, s.toString())
                        }

                        override fun afterTextChanged(editable: Editable) {
                            // Resource id 0 means no drawable, so the clear icon appears only
                            // while there is text to clear.
                            val drawable =
                                if (editable.isNotEmpty()) R.drawable.ic_input_close else 0
                            try {
                                inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, drawable, 0
                                )
                            } catch (_: Exception) { }
                        }
                    })
                    // Tapping the end icon empties the field, and the watcher then runs filter
                    // with empty text, which restores every region.
                    inputSearch.onDrawableEndClick { clearSearchInput(this@apply) }
                }
            })
        currencyPickerSheet?.show(supportFragmentManager, "")
    }

    /**
     * Builds "CODE (Name amount)", with the currency code uppercased and 999999.1234 formatted for
     * the region's locale; for example a code of "usd" is shown as "USD". Every caller sets or
     * checks selectedRegion before calling.
     */
    internal fun handleSelectedCurrency() {
        binding?.apply {
            labelSelectedCurrency.text = buildString {
                append(selectedRegion!!.currencyCode?.uppercase())
                append(" (")
                append(selectedRegion!!.name)
                append(" ")
                append(
                    CurrencyUtils.numberToCurrencyStringByLocale(
                        999999.1234,
                        selectedRegion?.locale
                    )
                )
                append(")")
            }
        }
    }

    /**
     * Keeps regions whose name or currency code contains the text, ignoring case; empty text
     * matches every region because contains("") is true.
     */
    internal fun filter(binding: DialogSheetCurrencyPickerBinding, text: String) {
        binding.apply {
            val filteredList = ArrayList<RegionEntity>()
            for (region in regionList) {
                if (region.name?.lowercase()?.contains(text.lowercase(Locale.ROOT)) == true ||
                    region.currencyCode?.lowercase()?.contains(text.lowercase(Locale.ROOT)) == true
                ) filteredList.add(region)
            }
            currencyPickerAdapter.filterList(filteredList)
        }
    }

    /**
     * Clearing the text also triggers the text watcher, so the list resets and the clear icon is
     * removed; focus and the keyboard are then dropped.
     */
    private fun clearSearchInput(binding: DialogSheetCurrencyPickerBinding) {
        binding.apply {
            inputSearch.text?.clear()
            inputSearch.clearFocus()
            inputSearch.hideKeyboard()
        }
    }

    /**
     * Attached only to the success snackbar shown when editing existing info.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> =
        object : BaseTransientBottomBar.BaseCallback<Snackbar>() {

            // Adds nothing beyond the base behavior.
            override fun onShown(transientBottomBar: Snackbar?) {
                super.onShown(transientBottomBar)
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Only a timeout closes the screen; a swipe or other dismissal leaves the user on
                // it.
                if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                    finish()
                }
            }
        }

    /**
     * Closes this screen when the up arrow is pressed, which is shown only in update mode.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
