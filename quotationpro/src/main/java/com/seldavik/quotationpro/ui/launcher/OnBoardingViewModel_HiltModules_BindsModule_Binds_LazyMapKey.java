/*
 * Holds the class name string that stands as the lazy map key for BindsModule's
 * OnBoardingViewModel binding.
 */
package com.seldavik.quotationpro.ui.launcher;

public final class OnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.launcher.OnBoardingViewModel";

  static OnBoardingViewModel keepFieldType;
}
