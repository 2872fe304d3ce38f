/*
 * Method the activity component implements to fill TermsListActivity's injected fields.
 */
package com.seldavik.quotationpro.ui.terms;

public interface TermsListActivity_GeneratedInjector {
  void injectTermsListActivity(TermsListActivity termsListActivity);
}
