/*
 * Builds InvoiceDetailViewModel objects for Dagger. Each get call takes an InvoiceRepository from
 * its provider and passes it to the constructor. The static create wraps a given provider in a new
 * factory, and newInstance builds the view model from a repository with no provider involved.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail;

import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceDetailViewModel_Factory implements Factory<InvoiceDetailViewModel> {
  /**
   * Read on every get call, so whether two view models share one repository depends on how this
   * provider is scoped.
   */
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public InvoiceDetailViewModel_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public InvoiceDetailViewModel get() {
    return newInstance(invoiceRepositoryProvider.get());
  }

  public static InvoiceDetailViewModel_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new InvoiceDetailViewModel_Factory(invoiceRepositoryProvider);
  }

  public static InvoiceDetailViewModel newInstance(InvoiceRepository invoiceRepository) {
    return new InvoiceDetailViewModel(invoiceRepository);
  }
}
