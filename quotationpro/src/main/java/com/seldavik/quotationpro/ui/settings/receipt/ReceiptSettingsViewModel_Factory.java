/*
 * Builds ReceiptSettingsViewModel instances for Dagger, fetching a SettingsRepository from its
 * provider on every get() call and passing it to the constructor.
 */
package com.seldavik.quotationpro.ui.settings.receipt;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReceiptSettingsViewModel_Factory implements Factory<ReceiptSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ReceiptSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ReceiptSettingsViewModel get() {
    // A new ViewModel is made per call; whether the repository is shared depends on how its
    // provider is scoped.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static ReceiptSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ReceiptSettingsViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Direct construction path for callers already holding a repository.
   */
  public static ReceiptSettingsViewModel newInstance(SettingsRepository settingsRepository) {
    return new ReceiptSettingsViewModel(settingsRepository);
  }
}
