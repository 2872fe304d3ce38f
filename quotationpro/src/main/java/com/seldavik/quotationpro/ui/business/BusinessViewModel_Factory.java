/*
 * Builds BusinessViewModel instances from four providers. get pulls one business repository, app
 * repository, profile repository and session manager, in that order, and passes them to
 * newInstance, which calls the constructor. create only wraps the providers, while newInstance can
 * be called directly with ready values and skips the providers entirely.
 */
package com.seldavik.quotationpro.ui.business;

import com.seldavik.quotationpro.data.repository.app.AppRepository;
import com.seldavik.quotationpro.data.repository.business.BusinessRepository;
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BusinessViewModel_Factory implements Factory<BusinessViewModel> {
  private final Provider<BusinessRepository> businessRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public BusinessViewModel_Factory(Provider<BusinessRepository> businessRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.businessRepositoryProvider = businessRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Every call asks each provider again. Whether two view models end up sharing a repository or
   * session manager therefore depends on how those providers are scoped, not on this factory.
   */
  @Override
  public BusinessViewModel get() {
    return newInstance(businessRepositoryProvider.get(), appRepositoryProvider.get(), profileRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static BusinessViewModel_Factory create(
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new BusinessViewModel_Factory(businessRepositoryProvider, appRepositoryProvider, profileRepositoryProvider, sessionManagerProvider);
  }

  /**
   * This is kept apart from get so that code already holding the four dependencies can build the
   * view model, using the same argument order as the constructor.
   */
  public static BusinessViewModel newInstance(BusinessRepository businessRepository,
      AppRepository appRepository, ProfileRepository profileRepository,
      SessionManager sessionManager) {
    return new BusinessViewModel(businessRepository, appRepository, profileRepository, sessionManager);
  }
}
