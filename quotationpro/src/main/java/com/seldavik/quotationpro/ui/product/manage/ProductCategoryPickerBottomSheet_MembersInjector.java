/*
 * Fills the sessionManager field of a ProductCategoryPickerBottomSheet for Dagger: injectMembers
 * takes a SessionManager from the stored provider and passes it to injectSessionManager, which
 * assigns the field directly.
 */
package com.seldavik.quotationpro.ui.product.manage;

import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductCategoryPickerBottomSheet_MembersInjector implements MembersInjector<ProductCategoryPickerBottomSheet> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ProductCategoryPickerBottomSheet_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ProductCategoryPickerBottomSheet> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new ProductCategoryPickerBottomSheet_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(ProductCategoryPickerBottomSheet instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(ProductCategoryPickerBottomSheet instance,
      SessionManager sessionManager) {
    // The field is written from the same package, so sessionManager cannot be private; it is set
    // only when injectMembers or this method is called.
    instance.sessionManager = sessionManager;
  }
}
