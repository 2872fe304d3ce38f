/*
 * Builds SubscriptionViewModel objects for Dagger from five providers: the subscription, app,
 * profile and business repositories plus a session manager. The constructor and create() only
 * store the providers, so no dependency is resolved until get() runs. get() resolves all five and
 * passes them to newInstance, which can also be used on its own when the dependencies are already
 * at hand.
 */
package com.seldavik.quotationpro.ui.subscription;

import com.seldavik.quotationpro.data.repository.app.AppRepository;
import com.seldavik.quotationpro.data.repository.business.BusinessRepository;
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository;
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  /**
   * The five provider fields are final and set once. They are kept in the order that newInstance
   * passes them to the SubscriptionViewModel constructor.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BusinessRepository> businessRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.businessRepositoryProvider = businessRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the subscription repository first to the session manager last. If any provider throws, the
    // view model is not built.
    return newInstance(subscriptionRepositoryProvider.get(), appRepositoryProvider.get(), profileRepositoryProvider.get(), businessRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SubscriptionViewModel_Factory(subscriptionRepositoryProvider, appRepositoryProvider, profileRepositoryProvider, businessRepositoryProvider, sessionManagerProvider);
  }

  public static SubscriptionViewModel newInstance(
      SubscriptionRepository subscriptionRepository, AppRepository appRepository,
      ProfileRepository profileRepository, BusinessRepository businessRepository,
      SessionManager sessionManager) {
    // Always creates a new view model, even when the dependencies passed in are reused.
    return new SubscriptionViewModel(subscriptionRepository, appRepository, profileRepository, businessRepository, sessionManager);
  }
}
