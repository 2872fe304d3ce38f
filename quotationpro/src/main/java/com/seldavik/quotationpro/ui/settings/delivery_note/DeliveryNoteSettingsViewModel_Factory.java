/*
 * Creates DeliveryNoteSettingsViewModel objects on Dagger's behalf. Each get() fetches a
 * SettingsRepository from the provider given at construction and passes it to newInstance, so each
 * call yields a new view model. The static create() builds a factory around a provider, and
 * newInstance builds the view model directly from a repository already in hand.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliveryNoteSettingsViewModel_Factory implements Factory<DeliveryNoteSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DeliveryNoteSettingsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DeliveryNoteSettingsViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static DeliveryNoteSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DeliveryNoteSettingsViewModel_Factory(settingsRepositoryProvider);
  }

  public static DeliveryNoteSettingsViewModel newInstance(SettingsRepository settingsRepository) {
    return new DeliveryNoteSettingsViewModel(settingsRepository);
  }
}
