/*
 * Declares the one method that injects members into a ProfileActivity.
 */
package com.seldavik.quotationpro.ui.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
