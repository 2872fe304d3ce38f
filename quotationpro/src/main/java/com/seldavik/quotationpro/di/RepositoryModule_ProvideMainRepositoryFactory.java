/*
 * Builds the AppRepository returned by RepositoryModule.provideMainRepository, the widest
 * dependency set among these factories. The constructor and create keep one Provider per input: a
 * remote AppService, a cache manager, the app Context, seven DAOs, the session manager and the
 * notification topic manager. Each call to get() resolves all twelve and passes them on through
 * the static provideMainRepository. That static method rejects a null result.
 */
package com.seldavik.quotationpro.di;

import android.content.Context;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao;
import com.seldavik.quotationpro.data.local.dao.notification.NotificationDao;
import com.seldavik.quotationpro.data.local.dao.region.RegionDao;
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao;
import com.seldavik.quotationpro.data.local.dao.state.StateDao;
import com.seldavik.quotationpro.data.remote.app.AppService;
import com.seldavik.quotationpro.data.repository.NotificationTopicManager;
import com.seldavik.quotationpro.data.repository.app.AppRepository;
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
public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<AppRepository> {
  // Module whose provideMainRepository method constructs the AppRepository; the factory only
  // gathers its arguments.
  private final RepositoryModule module;

  // Supplies the AppService that the module takes as its first argument, ahead of all local
  // sources.
  private final Provider<AppService> appServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<Context> appContextProvider;

  // The seven DAO providers that follow (notification, auth user, business, settings, region,
  // state, business category) each yield one DAO per get() call.
  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<AuthUserDao> authUserDaoProvider;

  private final Provider<BusinessDao> businessDaoProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<RegionDao> regionDaoProvider;

  private final Provider<StateDao> stateDaoProvider;

  private final Provider<BusinessCategoryDao> businessCategoryDaoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // The notification topic manager is resolved last in get(), after every DAO.
  private final Provider<NotificationTopicManager> notificationTopicManagerProvider;

  // Stores all thirteen references without calling any provider, so creating this factory resolves
  // none of its inputs.
  public RepositoryModule_ProvideMainRepositoryFactory(RepositoryModule module,
      Provider<AppService> appServiceProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<Context> appContextProvider, Provider<NotificationDao> notificationDaoProvider,
      Provider<AuthUserDao> authUserDaoProvider, Provider<BusinessDao> businessDaoProvider,
      Provider<SettingsDao> settingsDaoProvider, Provider<RegionDao> regionDaoProvider,
      Provider<StateDao> stateDaoProvider, Provider<BusinessCategoryDao> businessCategoryDaoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NotificationTopicManager> notificationTopicManagerProvider) {
    this.module = module;
    this.appServiceProvider = appServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.appContextProvider = appContextProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.authUserDaoProvider = authUserDaoProvider;
    this.businessDaoProvider = businessDaoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.regionDaoProvider = regionDaoProvider;
    this.stateDaoProvider = stateDaoProvider;
    this.businessCategoryDaoProvider = businessCategoryDaoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.notificationTopicManagerProvider = notificationTopicManagerProvider;
  }

  // Each call resolves the twelve providers strictly in written order, from AppService to
  // NotificationTopicManager, then delegates. Because no result is kept here, repeated calls
  // produce repeated module calls.
  @Override
  public AppRepository get() {
    return provideMainRepository(module, appServiceProvider.get(), cacheManagerProvider.get(), appContextProvider.get(), notificationDaoProvider.get(), authUserDaoProvider.get(), businessDaoProvider.get(), settingsDaoProvider.get(), regionDaoProvider.get(), stateDaoProvider.get(), businessCategoryDaoProvider.get(), sessionManagerProvider.get(), notificationTopicManagerProvider.get());
  }

  // Static counterpart of the constructor; its parameter order must stay aligned with the
  // constructor, since create forwards positionally.
  public static RepositoryModule_ProvideMainRepositoryFactory create(RepositoryModule module,
      Provider<AppService> appServiceProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<Context> appContextProvider, Provider<NotificationDao> notificationDaoProvider,
      Provider<AuthUserDao> authUserDaoProvider, Provider<BusinessDao> businessDaoProvider,
      Provider<SettingsDao> settingsDaoProvider, Provider<RegionDao> regionDaoProvider,
      Provider<StateDao> stateDaoProvider, Provider<BusinessCategoryDao> businessCategoryDaoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NotificationTopicManager> notificationTopicManagerProvider) {
    // Arguments are passed through positionally in the same order they were received.
    return new RepositoryModule_ProvideMainRepositoryFactory(module, appServiceProvider, cacheManagerProvider, appContextProvider, notificationDaoProvider, authUserDaoProvider, businessDaoProvider, settingsDaoProvider, regionDaoProvider, stateDaoProvider, businessCategoryDaoProvider, sessionManagerProvider, notificationTopicManagerProvider);
  }

  // Accepts already-resolved dependencies in the module method's own parameter order and returns a
  // checked AppRepository, with no factory needed.
  public static AppRepository provideMainRepository(RepositoryModule instance,
      AppService appService, CacheManager cacheManager, Context appContext,
      NotificationDao notificationDao, AuthUserDao authUserDao, BusinessDao businessDao,
      SettingsDao settingsDao, RegionDao regionDao, StateDao stateDao,
      BusinessCategoryDao businessCategoryDao, SessionManager sessionManager,
      NotificationTopicManager notificationTopicManager) {
    // If provideMainRepository returns null, checkNotNullFromProvides throws NullPointerException;
    // otherwise the same object is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(appService, cacheManager, appContext, notificationDao, authUserDao, businessDao, settingsDao, regionDao, stateDao, businessCategoryDao, sessionManager, notificationTopicManager));
  }
}
