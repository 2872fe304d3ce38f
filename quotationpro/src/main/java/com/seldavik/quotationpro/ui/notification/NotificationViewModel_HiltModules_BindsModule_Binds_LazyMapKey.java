/*
 * Holds NotificationViewModel's class name as the lazy map key string for the BindsModule binding.
 */
package com.seldavik.quotationpro.ui.notification;

public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.notification.NotificationViewModel";
}
