/*
 * Fills the sessionManager field of a BusinessCategoryPickerBottomSheet for Dagger. create or the
 * constructor keeps a SessionManager provider, and injectMembers asks it for a value and passes
 * that to the static injectSessionManager.
 */
package com.seldavik.quotationpro.ui;

import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BusinessCategoryPickerBottomSheet_MembersInjector implements MembersInjector<BusinessCategoryPickerBottomSheet> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BusinessCategoryPickerBottomSheet_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<BusinessCategoryPickerBottomSheet> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new BusinessCategoryPickerBottomSheet_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BusinessCategoryPickerBottomSheet instance) {
    // get runs on every injection, so whether sheets share one SessionManager depends on how the
    // provider is scoped.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(BusinessCategoryPickerBottomSheet instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
