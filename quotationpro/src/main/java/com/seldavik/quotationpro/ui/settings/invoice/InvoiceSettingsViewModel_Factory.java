/*
 * Creates InvoiceSettingsViewModel instances for Dagger: get fetches a SettingsRepository from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.seldavik.quotationpro.ui.settings.invoice;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceSettingsViewModel_Factory implements Factory<InvoiceSettingsViewModel> {
  /**
   * No repository is fetched until get runs.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public InvoiceSettingsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public InvoiceSettingsViewModel get() {
    // The provider is queried on each call, so every get returns a fresh view model rather than a
    // cached one.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static InvoiceSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new InvoiceSettingsViewModel_Factory(settingsRepositoryProvider);
  }

  public static InvoiceSettingsViewModel newInstance(SettingsRepository settingsRepository) {
    return new InvoiceSettingsViewModel(settingsRepository);
  }
}
