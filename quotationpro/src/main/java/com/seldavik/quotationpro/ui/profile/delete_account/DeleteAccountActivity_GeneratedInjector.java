/*
 * Declares the one method that injects members into a DeleteAccountActivity.
 */
package com.seldavik.quotationpro.ui.profile.delete_account;

public interface DeleteAccountActivity_GeneratedInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
