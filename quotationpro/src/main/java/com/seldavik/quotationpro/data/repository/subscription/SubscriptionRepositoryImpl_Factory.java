/*
 * Builds SubscriptionRepositoryImpl objects through Dagger's Factory interface, using fourteen
 * providers. The dependencies include a subscription remote service, a CacheManager, an Android
 * Context, auth, business, subscription and region DAOs, a SessionManager and a
 * SavedStateProvider. The constructor and the static create method only store the providers. Each
 * get() resolves them all in constructor order and passes the values to the static newInstance,
 * which calls the repository constructor with the same positional order. Because nothing is
 * resolved until get(), building the factory never triggers creation of a database, network or
 * session object.
 */
package com.seldavik.quotationpro.data.repository.subscription;

import android.content.Context;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao;
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao;
import com.seldavik.quotationpro.data.local.dao.region.RegionDao;
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao;
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao;
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanPricingDao;
import com.seldavik.quotationpro.data.remote.subscription.SubscriptionService;
import com.seldavik.quotationpro.data.repository.SavedStateProvider;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Turns off these compiler and lint warnings across the class, covering unchecked and raw generic
 * use of the providers and any deprecated types that are referenced.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
  // Each field is kept as a provider and read only inside get(). Whether two repositories built by
  // this factory share a DAO or service therefore depends on how each provider is scoped.
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<SubscriptionPlanDao> subscriptionPlanDaoProvider;

  private final Provider<SubscriptionPlanPricingDao> subscriptionPlanPricingDaoProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  // The name says application, but the type is a plain Context. It is passed as the fifth
  // argument, named application, of the repository constructor. The factory itself does not check
  // what kind of Context it receives.
  private final Provider<Context> applicationProvider;

  private final Provider<AuthUserDao> authUserDaoProvider;

  private final Provider<AuthTokenDao> authTokenDaoProvider;

  private final Provider<BusinessDao> businessDaoProvider;

  private final Provider<BusinessSettingsDao> businessSettingsDaoProvider;

  private final Provider<BusinessStatsDao> businessStatsDaoProvider;

  private final Provider<ActiveSubscriptionDao> activeSubscriptionDaoProvider;

  private final Provider<RegionDao> regionDaoProvider;

  // A SessionManager from the UI session package goes into this data-layer repository. Any scope
  // or lifecycle limits it has therefore apply to every repository this factory builds.
  private final Provider<SessionManager> sessionManagerProvider;

  // Holds a Provider whose value is a SavedStateProvider. The field name has no extra suffix, but
  // get() unwraps it the same way as the other fields.
  private final Provider<SavedStateProvider> savedStateProvider;

  // The constructor stores all fourteen providers and calls none of them. It does no null checks,
  // so a null provider only shows up as an exception on the first get().
  public SubscriptionRepositoryImpl_Factory(
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SubscriptionPlanDao> subscriptionPlanDaoProvider,
      Provider<SubscriptionPlanPricingDao> subscriptionPlanPricingDaoProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<Context> applicationProvider,
      Provider<AuthUserDao> authUserDaoProvider, Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<BusinessDao> businessDaoProvider,
      Provider<BusinessSettingsDao> businessSettingsDaoProvider,
      Provider<BusinessStatsDao> businessStatsDaoProvider,
      Provider<ActiveSubscriptionDao> activeSubscriptionDaoProvider,
      Provider<RegionDao> regionDaoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.subscriptionPlanDaoProvider = subscriptionPlanDaoProvider;
    this.subscriptionPlanPricingDaoProvider = subscriptionPlanPricingDaoProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.applicationProvider = applicationProvider;
    this.authUserDaoProvider = authUserDaoProvider;
    this.authTokenDaoProvider = authTokenDaoProvider;
    this.businessDaoProvider = businessDaoProvider;
    this.businessSettingsDaoProvider = businessSettingsDaoProvider;
    this.businessStatsDaoProvider = businessStatsDaoProvider;
    this.activeSubscriptionDaoProvider = activeSubscriptionDaoProvider;
    this.regionDaoProvider = regionDaoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public SubscriptionRepositoryImpl get() {
    // Resolves all fourteen providers from left to right, in the order the repository constructor
    // declares its parameters. The values go to newInstance, so each call returns a new
    // SubscriptionRepositoryImpl. Any exception thrown while a provider builds its value is passed
    // on to the caller.
    return newInstance(subscriptionServiceProvider.get(), subscriptionPlanDaoProvider.get(), subscriptionPlanPricingDaoProvider.get(), cacheManagerProvider.get(), applicationProvider.get(), authUserDaoProvider.get(), authTokenDaoProvider.get(), businessDaoProvider.get(), businessSettingsDaoProvider.get(), businessStatsDaoProvider.get(), activeSubscriptionDaoProvider.get(), regionDaoProvider.get(), sessionManagerProvider.get(), savedStateProvider.get());
  }

  // A static equivalent of the constructor that takes the same fourteen providers in the same
  // order. It returns a factory that has not resolved anything yet.
  public static SubscriptionRepositoryImpl_Factory create(
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SubscriptionPlanDao> subscriptionPlanDaoProvider,
      Provider<SubscriptionPlanPricingDao> subscriptionPlanPricingDaoProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<Context> applicationProvider,
      Provider<AuthUserDao> authUserDaoProvider, Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<BusinessDao> businessDaoProvider,
      Provider<BusinessSettingsDao> businessSettingsDaoProvider,
      Provider<BusinessStatsDao> businessStatsDaoProvider,
      Provider<ActiveSubscriptionDao> activeSubscriptionDaoProvider,
      Provider<RegionDao> regionDaoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    return new SubscriptionRepositoryImpl_Factory(subscriptionServiceProvider, subscriptionPlanDaoProvider, subscriptionPlanPricingDaoProvider, cacheManagerProvider, applicationProvider, authUserDaoProvider, authTokenDaoProvider, businessDaoProvider, businessSettingsDaoProvider, businessStatsDaoProvider, activeSubscriptionDaoProvider, regionDaoProvider, sessionManagerProvider, savedStateProvider);
  }

  // Builds the repository directly from dependencies that are already resolved. All fourteen
  // parameter types are different, so an argument in the wrong position is a compile error and not
  // a silent mix-up.
  public static SubscriptionRepositoryImpl newInstance(SubscriptionService subscriptionService,
      SubscriptionPlanDao subscriptionPlanDao,
      SubscriptionPlanPricingDao subscriptionPlanPricingDao, CacheManager cacheManager,
      Context application, AuthUserDao authUserDao, AuthTokenDao authTokenDao,
      BusinessDao businessDao, BusinessSettingsDao businessSettingsDao,
      BusinessStatsDao businessStatsDao, ActiveSubscriptionDao activeSubscriptionDao,
      RegionDao regionDao, SessionManager sessionManager, SavedStateProvider savedStateProvider) {
    return new SubscriptionRepositoryImpl(subscriptionService, subscriptionPlanDao, subscriptionPlanPricingDao, cacheManager, application, authUserDao, authTokenDao, businessDao, businessSettingsDao, businessStatsDao, activeSubscriptionDao, regionDao, sessionManager, savedStateProvider);
  }
}
