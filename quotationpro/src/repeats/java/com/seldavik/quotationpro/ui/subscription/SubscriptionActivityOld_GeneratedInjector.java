/*
 * Declares one method that injects members into a SubscriptionActivityOld instance.
 */
package com.seldavik.quotationpro.ui.subscription;

public interface SubscriptionActivityOld_GeneratedInjector {
  void injectSubscriptionActivityOld(SubscriptionActivityOld subscriptionActivityOld);
}
