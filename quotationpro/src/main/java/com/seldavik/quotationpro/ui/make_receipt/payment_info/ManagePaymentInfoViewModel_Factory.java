/*
 * Creates ManagePaymentInfoViewModel for Dagger from one ReportExportRepository provider. The
 * provider is resolved again on each get() call, and its result is passed to newInstance.
 */
package com.seldavik.quotationpro.ui.make_receipt.payment_info;

import com.seldavik.quotationpro.data.repository.report.ReportExportRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ManagePaymentInfoViewModel_Factory implements Factory<ManagePaymentInfoViewModel> {
  private final Provider<ReportExportRepository> repositoryProvider;

  public ManagePaymentInfoViewModel_Factory(
      Provider<ReportExportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManagePaymentInfoViewModel get() {
    // The repository provider is consulted here rather than at construction, so the factory can
    // exist before its dependency is available.
    return newInstance(repositoryProvider.get());
  }

  public static ManagePaymentInfoViewModel_Factory create(
      Provider<ReportExportRepository> repositoryProvider) {
    return new ManagePaymentInfoViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that bypasses providers entirely.
   */
  public static ManagePaymentInfoViewModel newInstance(ReportExportRepository repository) {
    return new ManagePaymentInfoViewModel(repository);
  }
}
