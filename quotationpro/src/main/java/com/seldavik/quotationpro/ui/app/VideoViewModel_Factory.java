/*
 * Builds VideoViewModel objects for Dagger. The factory keeps an AppRepository provider, and each
 * get call fetches a repository and passes it to newInstance, which calls the VideoViewModel
 * constructor.
 */
package com.seldavik.quotationpro.ui.app;

import com.seldavik.quotationpro.data.repository.app.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  public VideoViewModel_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Returns a new VideoViewModel on each call, because nothing is cached in this factory.
    return newInstance(appRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<AppRepository> appRepositoryProvider) {
    return new VideoViewModel_Factory(appRepositoryProvider);
  }

  public static VideoViewModel newInstance(AppRepository appRepository) {
    return new VideoViewModel(appRepository);
  }
}
