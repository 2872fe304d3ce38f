/*
 * Connects the currency and language picker bottom sheet to MakeDeliveryNoteActivity, holding the
 * activity it updates.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

/**
 * Stores both picks on the view model, then refreshes the currency and language card.
 */
internal class CurrencyLanguagePickerListener(val activity: MakeDeliveryNoteActivity) : CurrencyLanguagePickerBottomSheet.PickerListener {
    override fun onItemClick(
        selectedLanguage: SupportedLanguagesCurrencyFields?,
        selectedCurrency: SupportedLanguagesCurrencyFields?
    ) {
        activity.makeDeliveryNoteViewModel.selectedLanguage = selectedLanguage
        activity.makeDeliveryNoteViewModel.selectedCurrency = selectedCurrency
        // Both fields are written before this call, so the refresh reads the new picks. A null
        // pick is stored as null.
        activity.handleSelectedCurrencyLanguageInfoUI()
    }
}
