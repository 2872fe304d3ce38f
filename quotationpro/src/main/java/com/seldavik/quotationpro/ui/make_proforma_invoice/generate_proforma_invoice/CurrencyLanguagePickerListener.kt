package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

/**
 * Stores both picks on the view model before refreshing the currency and language card, so the
 * refresh sees the new values.
 */
internal class CurrencyLanguagePickerListener(private val activity: MakeProformaInvoiceActivity) :
    CurrencyLanguagePickerBottomSheet.PickerListener {
    override fun onItemClick(
        language: SupportedLanguagesCurrencyFields?,
        currency: SupportedLanguagesCurrencyFields?
    ) {
        activity.makeProformaInvoiceViewModel.selectedLanguage = language
        activity.makeProformaInvoiceViewModel.selectedCurrency = currency
        activity.handleSelectedCurrencyLanguageInfoUI()
    }
}
