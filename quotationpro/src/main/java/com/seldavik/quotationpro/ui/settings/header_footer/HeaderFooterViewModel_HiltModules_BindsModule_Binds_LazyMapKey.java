/*
 * Keeps the class-name string used as the lazy map key for BindsModule.binds, beside a field typed
 * as HeaderFooterViewModel.
 */
package com.seldavik.quotationpro.ui.settings.header_footer;

public final class HeaderFooterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HeaderFooterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterViewModel";
}
