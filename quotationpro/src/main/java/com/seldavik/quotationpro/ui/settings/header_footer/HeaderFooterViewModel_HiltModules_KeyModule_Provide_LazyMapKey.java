/*
 * Keeps the class-name string used as the lazy map key for KeyModule.provide, beside a field typed
 * as HeaderFooterViewModel.
 */
package com.seldavik.quotationpro.ui.settings.header_footer;

public final class HeaderFooterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HeaderFooterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterViewModel";
}
