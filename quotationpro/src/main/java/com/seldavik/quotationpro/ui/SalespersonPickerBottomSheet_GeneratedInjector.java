/*
 * Hilt_SalespersonPickerBottomSheet.inject() casts its component to this interface and calls its
 * one method with the sheet.
 */
package com.seldavik.quotationpro.ui;

public interface SalespersonPickerBottomSheet_GeneratedInjector {
  void injectSalespersonPickerBottomSheet(SalespersonPickerBottomSheet salespersonPickerBottomSheet);
}
