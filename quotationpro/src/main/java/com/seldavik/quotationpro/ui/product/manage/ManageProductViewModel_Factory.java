/*
 * Creates ManageProductViewModel objects for Dagger: get takes a ProductRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. create only wraps the
 * provider, so nothing is resolved before get.
 */
package com.seldavik.quotationpro.ui.product.manage;

import com.seldavik.quotationpro.data.repository.product.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ManageProductViewModel_Factory implements Factory<ManageProductViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ManageProductViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ManageProductViewModel get() {
    // The provider is asked on every call, and newInstance always uses new, so each get yields a
    // separate view model.
    return newInstance(productRepositoryProvider.get());
  }

  public static ManageProductViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ManageProductViewModel_Factory(productRepositoryProvider);
  }

  public static ManageProductViewModel newInstance(ProductRepository productRepository) {
    return new ManageProductViewModel(productRepository);
  }
}
