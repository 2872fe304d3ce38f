package com.seldavik.quotationpro.ui.subscription;

/**
 * Holds the class key name of the view model for the lazy map binding.
 */
public final class SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The typed field keeps the key's class from being stripped.
   */
  static SubscriptionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel";
}
