package com.seldavik.quotationpro.ui.subscription;

/**
 * Holds the class key name of the view model for the lazy map binding.
 */
public final class SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubscriptionViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Map lookups use this string.
   */
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel";
}
