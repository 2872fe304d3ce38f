/*
 * Hilt_StatePickerBottomSheet.inject() casts its component to this interface and calls its one
 * method with the sheet.
 */
package com.seldavik.quotationpro.ui;

public interface StatePickerBottomSheet_GeneratedInjector {
  void injectStatePickerBottomSheet(StatePickerBottomSheet statePickerBottomSheet);
}
