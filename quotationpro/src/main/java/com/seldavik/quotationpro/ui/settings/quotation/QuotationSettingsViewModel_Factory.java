/*
 * Builds QuotationSettingsViewModel instances for Dagger by pulling a SettingsRepository and a
 * StringProvider from their providers on each get() call and handing both to the ViewModel
 * constructor.
 */
package com.seldavik.quotationpro.ui.settings.quotation;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.utils.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuotationSettingsViewModel_Factory implements Factory<QuotationSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringProvider> stringProvider;

  public QuotationSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public QuotationSettingsViewModel get() {
    // Each call asks both providers anew, so whether instances are shared depends on their
    // scoping; arguments go repository first, string provider second.
    return newInstance(settingsRepositoryProvider.get(), stringProvider.get());
  }

  public static QuotationSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    return new QuotationSettingsViewModel_Factory(settingsRepositoryProvider, stringProvider);
  }

  /**
   * Static path that bypasses the providers, letting callers supply both dependencies directly.
   */
  public static QuotationSettingsViewModel newInstance(SettingsRepository settingsRepository,
      StringProvider stringProvider) {
    return new QuotationSettingsViewModel(settingsRepository, stringProvider);
  }
}
