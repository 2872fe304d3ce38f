package com.seldavik.quotationpro.ui.terms;

/**
 * Holds the class key name of the view model for the lazy map binding.
 */
public final class TermsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed field keeps the key's class from being stripped.
   */
  static TermsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.terms.TermsViewModel";
}
