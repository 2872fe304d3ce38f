/*
 * Creates ProductListViewModel objects for Dagger from three dependencies: a product repository, a
 * category repository and a cache manager. The factory keeps one provider for each, and get pulls
 * a value from all three before handing them to newInstance, which calls the constructor.
 */
package com.seldavik.quotationpro.ui.product.list;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.category.CategoryRepository;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductListViewModel_Factory implements Factory<ProductListViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ProductListViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ProductListViewModel get() {
    // All three providers are queried on every call, so each get builds a new view model with
    // whatever each binding supplies at that moment.
    return newInstance(productRepositoryProvider.get(), categoryRepositoryProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public static ProductListViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ProductListViewModel_Factory(productRepositoryProvider, categoryRepositoryProvider, cacheManagerProvider);
  }

  public static ProductListViewModel newInstance(ProductRepository productRepository,
      CategoryRepository categoryRepository, CacheManager cacheManager) {
    return new ProductListViewModel(productRepository, categoryRepository, cacheManager);
  }
}
