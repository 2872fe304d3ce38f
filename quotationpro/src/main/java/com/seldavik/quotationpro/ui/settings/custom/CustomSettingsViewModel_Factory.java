/*
 * Builds CustomSettingsViewModel objects for Dagger. get() asks the stored SettingsRepository
 * provider for a repository on each call and hands it to newInstance, so every get() constructs a
 * new view model. create() wraps a provider in a new factory, and newInstance serves callers that
 * already hold a repository.
 */
package com.seldavik.quotationpro.ui.settings.custom;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomSettingsViewModel_Factory implements Factory<CustomSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CustomSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CustomSettingsViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static CustomSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CustomSettingsViewModel_Factory(settingsRepositoryProvider);
  }

  public static CustomSettingsViewModel newInstance(SettingsRepository settingsRepository) {
    return new CustomSettingsViewModel(settingsRepository);
  }
}
