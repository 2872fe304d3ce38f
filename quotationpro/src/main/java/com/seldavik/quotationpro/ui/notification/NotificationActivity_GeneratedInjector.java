/*
 * Declares the method Hilt_NotificationActivity calls on its component to inject a
 * NotificationActivity.
 */
package com.seldavik.quotationpro.ui.notification;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
