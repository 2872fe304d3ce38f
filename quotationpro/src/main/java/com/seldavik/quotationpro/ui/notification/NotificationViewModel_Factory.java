/*
 * Creates NotificationViewModel objects for Dagger: get asks the stored AppRepository provider for
 * a repository and hands it to newInstance, which calls the constructor.
 */
package com.seldavik.quotationpro.ui.notification;

import com.seldavik.quotationpro.data.repository.app.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public NotificationViewModel_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The provider is queried on every call, and newInstance always uses new, so each get returns
    // a fresh view model.
    return newInstance(appRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider) {
    return new NotificationViewModel_Factory(appRepositoryProvider);
  }

  public static NotificationViewModel newInstance(AppRepository appRepository) {
    return new NotificationViewModel(appRepository);
  }
}
