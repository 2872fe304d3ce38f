/*
 * Passes a language and currency choice from the picker bottom sheet into the receipt screen's
 * view model, then asks the activity to refresh the matching UI.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

internal class MakeReceiptCurrencyLanguagePickerListener(val activity: MakeReceiptActivity): CurrencyLanguagePickerBottomSheet.PickerListener {
    override fun onItemClick(
        selectedLanguage: SupportedLanguagesCurrencyFields?,
        selectedCurrency: SupportedLanguagesCurrencyFields?
    ) {
        activity.makeReceiptViewModel.selectedLanguage = selectedLanguage
        activity.makeReceiptViewModel.selectedCurrency = selectedCurrency
        // Runs after both fields are set, so the refresh sees the new pair. Either value may be
        // null.
        activity.handleSelectedCurrencyLanguageInfoUI()
    }
}
