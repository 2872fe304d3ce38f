/*
 * Holds VideoViewModel's qualified class name as the string key for KeyModule.provide's lazy map
 * entry.
 */
package com.seldavik.quotationpro.ui.app;

public final class VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.app.VideoViewModel";

  static VideoViewModel keepFieldType;
}
