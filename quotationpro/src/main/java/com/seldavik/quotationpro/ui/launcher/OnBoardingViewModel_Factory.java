/*
 * Builds OnBoardingViewModel objects for Dagger. Each get call takes a CacheManager from its
 * provider and passes it to the constructor. The static create wraps a given provider in a new
 * factory, and newInstance builds the view model from a cache manager directly.
 */
package com.seldavik.quotationpro.ui.launcher;

import com.seldavik.quotationpro.data.datastore.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  /**
   * Read on every get call, so sharing of the cache manager depends on the provider's scope.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  public OnBoardingViewModel_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    return newInstance(cacheManagerProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<CacheManager> cacheManagerProvider) {
    return new OnBoardingViewModel_Factory(cacheManagerProvider);
  }

  public static OnBoardingViewModel newInstance(CacheManager cacheManager) {
    return new OnBoardingViewModel(cacheManager);
  }
}
