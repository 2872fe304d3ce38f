/*
 * Builds PurchaseOrderSettingsViewModel objects for Dagger, fetching a SettingsRepository from the
 * held provider in get and passing it through newInstance to the constructor.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchaseOrderSettingsViewModel_Factory implements Factory<PurchaseOrderSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public PurchaseOrderSettingsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PurchaseOrderSettingsViewModel get() {
    // No caching: every get asks the provider and constructs a new view model.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static PurchaseOrderSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PurchaseOrderSettingsViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Static so a view model can be built from an existing repository without a factory or provider.
   */
  public static PurchaseOrderSettingsViewModel newInstance(SettingsRepository settingsRepository) {
    return new PurchaseOrderSettingsViewModel(settingsRepository);
  }
}
