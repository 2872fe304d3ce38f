/*
 * Produces ReceiptListViewModel objects for Dagger by combining a ReceiptRepository and a
 * CacheManager, which it obtains from two Providers.
 */
package com.seldavik.quotationpro.ui.receipt_list.list;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReceiptListViewModel_Factory implements Factory<ReceiptListViewModel> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public ReceiptListViewModel_Factory(Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ReceiptListViewModel get() {
    // Resolves the repository first and then the cache on every call, so each call constructs a
    // separate view model.
    return newInstance(receiptRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static ReceiptListViewModel_Factory create(
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ReceiptListViewModel_Factory(receiptRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Static path that get uses; callers that already hold both dependencies can also use it
   * directly.
   */
  public static ReceiptListViewModel newInstance(ReceiptRepository receiptRepository,
      CacheManager cacheManager) {
    return new ReceiptListViewModel(receiptRepository, cacheManager);
  }
}
