/*
 * Creates ProformaInvoiceDetailViewModel for Dagger from a ProformaInvoiceRepository provider.
 * create() wraps the provider, and get() resolves it and passes the repository to newInstance.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail;

import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProformaInvoiceDetailViewModel_Factory implements Factory<ProformaInvoiceDetailViewModel> {
  /**
   * Kept unresolved so the repository is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider;

  public ProformaInvoiceDetailViewModel_Factory(
      Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider) {
    this.proformaInvoiceRepositoryProvider = proformaInvoiceRepositoryProvider;
  }

  @Override
  public ProformaInvoiceDetailViewModel get() {
    return newInstance(proformaInvoiceRepositoryProvider.get());
  }

  public static ProformaInvoiceDetailViewModel_Factory create(
      Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider) {
    return new ProformaInvoiceDetailViewModel_Factory(proformaInvoiceRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without any
   * provider.
   */
  public static ProformaInvoiceDetailViewModel newInstance(
      ProformaInvoiceRepository proformaInvoiceRepository) {
    return new ProformaInvoiceDetailViewModel(proformaInvoiceRepository);
  }
}
