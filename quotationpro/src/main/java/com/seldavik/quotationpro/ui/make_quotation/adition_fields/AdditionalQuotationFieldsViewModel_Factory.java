/*
 * Builds AdditionalQuotationFieldsViewModel instances for Dagger. The factory holds one
 * SettingsRepository provider. Each get() call asks that provider for a repository and passes it
 * to the constructor through newInstance. create() wraps a provider in a new factory, and
 * newInstance builds the view model straight from an existing repository.
 */
package com.seldavik.quotationpro.ui.make_quotation.adition_fields;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdditionalQuotationFieldsViewModel_Factory implements Factory<AdditionalQuotationFieldsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AdditionalQuotationFieldsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AdditionalQuotationFieldsViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static AdditionalQuotationFieldsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AdditionalQuotationFieldsViewModel_Factory(settingsRepositoryProvider);
  }

  public static AdditionalQuotationFieldsViewModel newInstance(SettingsRepository settingsRepository) {
    return new AdditionalQuotationFieldsViewModel(settingsRepository);
  }
}
