/*
 * Builds CategoryViewModel from a single provider. get asks it for one CategoryRepository and
 * passes that to newInstance, which calls the constructor, and create only wraps the provider.
 */
package com.seldavik.quotationpro.ui.category;

import com.seldavik.quotationpro.data.repository.category.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  /**
   * This provider is queried on every get call, so each new view model receives whatever
   * repository it yields at that moment.
   */
  private final Provider<CategoryRepository> productRepositoryProvider;

  public CategoryViewModel_Factory(Provider<CategoryRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<CategoryRepository> productRepositoryProvider) {
    return new CategoryViewModel_Factory(productRepositoryProvider);
  }

  public static CategoryViewModel newInstance(CategoryRepository productRepository) {
    return new CategoryViewModel(productRepository);
  }
}
