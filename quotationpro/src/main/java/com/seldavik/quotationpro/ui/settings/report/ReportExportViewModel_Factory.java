/*
 * Builds ReportExportViewModel instances for Dagger, fetching a ReportExportRepository from its
 * provider on every get() call and passing it to the constructor.
 */
package com.seldavik.quotationpro.ui.settings.report;

import com.seldavik.quotationpro.data.repository.report.ReportExportRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportExportViewModel_Factory implements Factory<ReportExportViewModel> {
  private final Provider<ReportExportRepository> repositoryProvider;

  public ReportExportViewModel_Factory(Provider<ReportExportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportExportViewModel get() {
    // A new ViewModel is made per call; whether the repository is shared depends on its provider's
    // scoping.
    return newInstance(repositoryProvider.get());
  }

  public static ReportExportViewModel_Factory create(
      Provider<ReportExportRepository> repositoryProvider) {
    return new ReportExportViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers already holding a repository.
   */
  public static ReportExportViewModel newInstance(ReportExportRepository repository) {
    return new ReportExportViewModel(repository);
  }
}
