/*
 * Builds AdditionalPurchaseOrderFieldsViewModel instances for Dagger. The factory holds a Provider
 * of SettingsRepository. On each get call it asks that provider for a repository and passes it
 * through newInstance to the view model's constructor.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.addition_fields;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalPurchaseOrderFieldsViewModel_Factory implements Factory<AdditionalPurchaseOrderFieldsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AdditionalPurchaseOrderFieldsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AdditionalPurchaseOrderFieldsViewModel get() {
    // Each call builds a new view model, using the repository the provider returns at that moment
    // rather than one captured when the factory was built.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static AdditionalPurchaseOrderFieldsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AdditionalPurchaseOrderFieldsViewModel_Factory(settingsRepositoryProvider);
  }

  public static AdditionalPurchaseOrderFieldsViewModel newInstance(
      SettingsRepository settingsRepository) {
    return new AdditionalPurchaseOrderFieldsViewModel(settingsRepository);
  }
}
