package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

/**
 * Stores both picks on the view model before refreshing the currency and language card, so the
 * refresh sees the new values.
 */
internal class CurrencyPickerListener(private val activity: MakeInvoiceActivity) :
    CurrencyLanguagePickerBottomSheet.PickerListener {
    override fun onItemClick(
        language: SupportedLanguagesCurrencyFields?,
        currency: SupportedLanguagesCurrencyFields?
    ) {
        activity.makeInvoiceViewModel.selectedLanguage = language
        activity.makeInvoiceViewModel.selectedCurrency = currency
        activity.handleSelectedCurrencyLanguageInfoUI()
    }
}
