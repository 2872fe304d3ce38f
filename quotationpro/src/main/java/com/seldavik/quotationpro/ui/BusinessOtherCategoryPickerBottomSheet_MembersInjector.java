/*
 * Injects a SessionManager into a BusinessOtherCategoryPickerBottomSheet. The provider given to
 * create is read once per injectMembers call. Its result goes through injectSessionManager, which
 * callers holding a ready SessionManager can also call directly.
 */
package com.seldavik.quotationpro.ui;

import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BusinessOtherCategoryPickerBottomSheet_MembersInjector implements MembersInjector<BusinessOtherCategoryPickerBottomSheet> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BusinessOtherCategoryPickerBottomSheet_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<BusinessOtherCategoryPickerBottomSheet> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new BusinessOtherCategoryPickerBottomSheet_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BusinessOtherCategoryPickerBottomSheet instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(BusinessOtherCategoryPickerBottomSheet instance,
      SessionManager sessionManager) {
    // A plain field write with no null check, so a null from the provider is stored as is.
    instance.sessionManager = sessionManager;
  }
}
