/*
 * Creates ProformaInvoiceSettingsViewModel instances for Dagger: get takes a SettingsRepository
 * from the stored provider and passes it to newInstance, which runs the constructor.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProformaInvoiceSettingsViewModel_Factory implements Factory<ProformaInvoiceSettingsViewModel> {
  /**
   * Set once by the constructor; the repository itself is not fetched until get runs.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ProformaInvoiceSettingsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ProformaInvoiceSettingsViewModel get() {
    // Each call asks the provider again, so each get yields a new view model.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static ProformaInvoiceSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ProformaInvoiceSettingsViewModel_Factory(settingsRepositoryProvider);
  }

  public static ProformaInvoiceSettingsViewModel newInstance(SettingsRepository settingsRepository) {
    return new ProformaInvoiceSettingsViewModel(settingsRepository);
  }
}
