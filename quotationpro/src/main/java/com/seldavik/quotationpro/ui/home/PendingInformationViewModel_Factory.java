/*
 * Creates PendingInformationViewModel for Dagger from providers of AppRepository,
 * ProfileRepository and BusinessRepository. create() forwards the providers to the constructor,
 * get() resolves each one and hands the results to newInstance(), and newInstance() calls the view
 * model constructor directly for callers that already hold the three repositories.
 */
package com.seldavik.quotationpro.ui.home;

import com.seldavik.quotationpro.data.repository.app.AppRepository;
import com.seldavik.quotationpro.data.repository.business.BusinessRepository;
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PendingInformationViewModel_Factory implements Factory<PendingInformationViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BusinessRepository> businessRepositoryProvider;

  public PendingInformationViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.businessRepositoryProvider = businessRepositoryProvider;
  }

  @Override
  public PendingInformationViewModel get() {
    // Resolves the providers in constructor order on every call, so each call yields a new view
    // model; an exception from any provider stops construction before the view model constructor
    // runs.
    return newInstance(appRepositoryProvider.get(), profileRepositoryProvider.get(), businessRepositoryProvider.get());
  }

  public static PendingInformationViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider) {
    return new PendingInformationViewModel_Factory(appRepositoryProvider, profileRepositoryProvider, businessRepositoryProvider);
  }

  /**
   * Parameter order must match the PendingInformationViewModel constructor; the three types
   * differ, so a mismatch fails to compile.
   */
  public static PendingInformationViewModel newInstance(AppRepository appRepository,
      ProfileRepository profileRepository, BusinessRepository businessRepository) {
    return new PendingInformationViewModel(appRepository, profileRepository, businessRepository);
  }
}
