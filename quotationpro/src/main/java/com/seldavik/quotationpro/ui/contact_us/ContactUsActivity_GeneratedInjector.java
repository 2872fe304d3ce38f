/*
 * Declares the single method Hilt calls to inject a ContactUsActivity.
 */
package com.seldavik.quotationpro.ui.contact_us;

public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
