/*
 * Builds the NotificationTopicManager through RepositoryModule.provideNotificationTopicManager
 * from ten providers. These include an AppService, the session manager, a cache manager, six DAOs
 * and a SavedStateProvider. The constructor and create only keep references, and get() resolves
 * every provider before delegating through the static method. The delivery-note, invoice and main
 * repository factories take a Provider<NotificationTopicManager> as one of their inputs.
 */
package com.seldavik.quotationpro.di;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao;
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao;
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao;
import com.seldavik.quotationpro.data.remote.app.AppService;
import com.seldavik.quotationpro.data.repository.NotificationTopicManager;
import com.seldavik.quotationpro.data.repository.SavedStateProvider;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns off unchecked, raw-type, cast and Kotlin-internal access warnings for every member of this
 * class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoryModule_ProvideNotificationTopicManagerFactory implements Factory<NotificationTopicManager> {
  // Receiver of provideNotificationTopicManager; the manager is constructed there, not in this
  // class.
  private final RepositoryModule module;

  // The session manager comes first here, unlike in the repository factories, where it is passed
  // near the end.
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthUserDao> authUserDaoProvider;

  private final Provider<BusinessDao> businessDaoProvider;

  private final Provider<BusinessStatsDao> businessStatsDaoProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<AppService> appServiceProvider;

  // Auth token, business settings and active subscription DAOs are inputs of this manager only,
  // among the factories in this package.
  private final Provider<AuthTokenDao> authTokenDaoProvider;

  private final Provider<BusinessSettingsDao> businessSettingsDaoProvider;

  private final Provider<ActiveSubscriptionDao> activeSubscriptionDaoProvider;

  // Although named like the other fields, this is a Provider of SavedStateProvider; its get()
  // yields the SavedStateProvider object passed to the module.
  private final Provider<SavedStateProvider> savedStateProvider;

  // Keeps the module and ten providers; no provider is called until get().
  public RepositoryModule_ProvideNotificationTopicManagerFactory(RepositoryModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<AuthUserDao> authUserDaoProvider,
      Provider<BusinessDao> businessDaoProvider, Provider<BusinessStatsDao> businessStatsDaoProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<AppService> appServiceProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<BusinessSettingsDao> businessSettingsDaoProvider,
      Provider<ActiveSubscriptionDao> activeSubscriptionDaoProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authUserDaoProvider = authUserDaoProvider;
    this.businessDaoProvider = businessDaoProvider;
    this.businessStatsDaoProvider = businessStatsDaoProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.appServiceProvider = appServiceProvider;
    this.authTokenDaoProvider = authTokenDaoProvider;
    this.businessSettingsDaoProvider = businessSettingsDaoProvider;
    this.activeSubscriptionDaoProvider = activeSubscriptionDaoProvider;
    this.savedStateProvider = savedStateProvider;
  }

  // Resolves all ten providers once per call, in written order from session manager to
  // SavedStateProvider. Nothing is cached here, so each call asks the module for a manager again.
  @Override
  public NotificationTopicManager get() {
    return provideNotificationTopicManager(module, sessionManagerProvider.get(), authUserDaoProvider.get(), businessDaoProvider.get(), businessStatsDaoProvider.get(), cacheManagerProvider.get(), appServiceProvider.get(), authTokenDaoProvider.get(), businessSettingsDaoProvider.get(), activeSubscriptionDaoProvider.get(), savedStateProvider.get());
  }

  // Static counterpart of the constructor; create forwards its arguments positionally, so both
  // parameter lists must keep the same order.
  public static RepositoryModule_ProvideNotificationTopicManagerFactory create(
      RepositoryModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<AuthUserDao> authUserDaoProvider, Provider<BusinessDao> businessDaoProvider,
      Provider<BusinessStatsDao> businessStatsDaoProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<AppService> appServiceProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<BusinessSettingsDao> businessSettingsDaoProvider,
      Provider<ActiveSubscriptionDao> activeSubscriptionDaoProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    return new RepositoryModule_ProvideNotificationTopicManagerFactory(module, sessionManagerProvider, authUserDaoProvider, businessDaoProvider, businessStatsDaoProvider, cacheManagerProvider, appServiceProvider, authTokenDaoProvider, businessSettingsDaoProvider, activeSubscriptionDaoProvider, savedStateProvider);
  }

  // Takes resolved dependencies in the module method's parameter order, for use without a factory.
  public static NotificationTopicManager provideNotificationTopicManager(RepositoryModule instance,
      SessionManager sessionManager, AuthUserDao authUserDao, BusinessDao businessDao,
      BusinessStatsDao businessStatsDao, CacheManager cacheManager, AppService appService,
      AuthTokenDao authTokenDao, BusinessSettingsDao businessSettingsDao,
      ActiveSubscriptionDao activeSubscriptionDao, SavedStateProvider savedStateProvider) {
    // Throws NullPointerException if the module returns null, so every manager this factory hands
    // out is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationTopicManager(sessionManager, authUserDao, businessDao, businessStatsDao, cacheManager, appService, authTokenDao, businessSettingsDao, activeSubscriptionDao, savedStateProvider));
  }
}
