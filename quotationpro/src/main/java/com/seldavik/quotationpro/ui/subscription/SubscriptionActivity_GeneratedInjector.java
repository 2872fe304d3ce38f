/*
 * Declares one method that injects members into a SubscriptionActivity instance.
 */
package com.seldavik.quotationpro.ui.subscription;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
