/*
 * Creates SettingsViewModel instances for Dagger from a SettingsRepository, a
 * SubscriptionRepository and a CacheManager, each obtained through its own Provider.
 */
package com.seldavik.quotationpro.ui.settings;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Holds the providers without calling them, so no dependency is resolved until get runs.
   */
  public SettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Resolves the three providers left to right on every call and passes them in that order,
    // which must match the order of the SettingsViewModel constructor's parameters.
    return newInstance(settingsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static SettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SettingsViewModel_Factory(settingsRepositoryProvider, subscriptionRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, skipping the
   * providers; get delegates here.
   */
  public static SettingsViewModel newInstance(SettingsRepository settingsRepository,
      SubscriptionRepository subscriptionRepository, CacheManager cacheManager) {
    return new SettingsViewModel(settingsRepository, subscriptionRepository, cacheManager);
  }
}
