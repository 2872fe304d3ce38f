package com.seldavik.quotationpro.ui.terms;

/**
 * Holds the class key name of the view model for the lazy map binding.
 */
public final class TermsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TermsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, since lookups match this string.
   */
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.terms.TermsViewModel";
}
