/*
 * Builds InvoiceDetailViewModel from a ReceiptRepository supplied by a provider. create() wraps
 * the given provider in a new factory, and each get() asks that provider for a repository and
 * hands it to newInstance().
 */
package com.seldavik.quotationpro.ui.receipt_list.detail;

import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceDetailViewModel_Factory implements Factory<InvoiceDetailViewModel> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public InvoiceDetailViewModel_Factory(Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public InvoiceDetailViewModel get() {
    return newInstance(receiptRepositoryProvider.get());
  }

  public static InvoiceDetailViewModel_Factory create(
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new InvoiceDetailViewModel_Factory(receiptRepositoryProvider);
  }

  /**
   * Takes an already resolved repository, so callers can build the view model without any
   * provider.
   */
  public static InvoiceDetailViewModel newInstance(ReceiptRepository receiptRepository) {
    return new InvoiceDetailViewModel(receiptRepository);
  }
}
