/*
 * Single entry through which the activity component injects ManageTermsActivity's fields.
 */
package com.seldavik.quotationpro.ui.terms;

public interface ManageTermsActivity_GeneratedInjector {
  void injectManageTermsActivity(ManageTermsActivity manageTermsActivity);
}
