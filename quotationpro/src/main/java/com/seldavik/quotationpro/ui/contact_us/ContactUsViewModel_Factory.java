/*
 * Builds ContactUsViewModel from one AppRepository provider. get fetches a repository on each call
 * and hands it to newInstance, which calls the constructor.
 */
package com.seldavik.quotationpro.ui.contact_us;

import com.seldavik.quotationpro.data.repository.app.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public ContactUsViewModel_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public ContactUsViewModel get() {
    return newInstance(appRepositoryProvider.get());
  }

  public static ContactUsViewModel_Factory create(Provider<AppRepository> appRepositoryProvider) {
    return new ContactUsViewModel_Factory(appRepositoryProvider);
  }

  /**
   * Lets code that already holds an AppRepository build the view model directly, bypassing any
   * provider.
   */
  public static ContactUsViewModel newInstance(AppRepository appRepository) {
    return new ContactUsViewModel(appRepository);
  }
}
