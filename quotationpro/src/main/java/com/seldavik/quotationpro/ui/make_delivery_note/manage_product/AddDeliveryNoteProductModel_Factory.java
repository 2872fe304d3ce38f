/*
 * Builds AddDeliveryNoteProductModel objects for Dagger from a product-repository provider and a
 * settings-repository provider. get() resolves both providers on every call and passes them to
 * newInstance, so each call gives a new model. create wraps a pair of providers in a new factory.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product;

import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddDeliveryNoteProductModel_Factory implements Factory<AddDeliveryNoteProductModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddDeliveryNoteProductModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AddDeliveryNoteProductModel get() {
    // The product repository is fetched before the settings repository, in the order of the
    // constructor parameters.
    return newInstance(productRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static AddDeliveryNoteProductModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AddDeliveryNoteProductModel_Factory(productRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Builds the model directly from resolved repositories, without using the providers.
   */
  public static AddDeliveryNoteProductModel newInstance(ProductRepository productRepository,
      SettingsRepository settingsRepository) {
    return new AddDeliveryNoteProductModel(productRepository, settingsRepository);
  }
}
