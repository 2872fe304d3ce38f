/*
 * Builds SettingsRepositoryImpl objects on request by implementing Dagger's Factory interface. The
 * factory holds eleven providers, one for each constructor argument of the repository: business
 * and app services, a CacheManager, several local DAOs, and a SavedStateProvider. Nothing is
 * resolved when the factory is built. Each get() call pulls one value from every provider and
 * passes them all through the static newInstance method. Callers can also use the static create
 * method in place of the constructor.
 */
package com.seldavik.quotationpro.data.repository.settings;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao;
import com.seldavik.quotationpro.data.local.dao.region.RegionDao;
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao;
import com.seldavik.quotationpro.data.local.dao.state.StateDao;
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao;
import com.seldavik.quotationpro.data.remote.app.AppService;
import com.seldavik.quotationpro.data.remote.business.BusinessService;
import com.seldavik.quotationpro.data.repository.SavedStateProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Turns off these compiler and lint warnings for the whole class, so the raw or unchecked generic
 * provider types and any deprecated members used here do not cause warnings.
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
public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  // The fields hold providers, not resolved dependencies. Whether get() reuses one BusinessService
  // or makes a new one each time depends on how that provider is scoped, not on this class.
  private final Provider<BusinessService> businessServiceProvider;

  private final Provider<BusinessDao> businessDaoProvider;

  private final Provider<BusinessSettingsDao> businessSettingsDaoProvider;

  private final Provider<AppService> appServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<RegionDao> regionDaoProvider;

  private final Provider<StateDao> stateDaoProvider;

  private final Provider<SubscriptionPlanDao> subscriptionPlanDaoProvider;

  private final Provider<BusinessCategoryDao> businessCategoryDaoProvider;

  // Unlike the other fields, this name has no extra Provider suffix. It still holds a Provider
  // whose value is a SavedStateProvider, and get() unwraps it like the rest.
  private final Provider<SavedStateProvider> savedStateProvider;

  // The constructor only stores the eleven providers and calls none of them, so no dependency is
  // created until the first get(). There are no null checks, so a null provider only fails when
  // get() calls it.
  public SettingsRepositoryImpl_Factory(Provider<BusinessService> businessServiceProvider,
      Provider<BusinessDao> businessDaoProvider,
      Provider<BusinessSettingsDao> businessSettingsDaoProvider,
      Provider<AppService> appServiceProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<SettingsDao> settingsDaoProvider, Provider<RegionDao> regionDaoProvider,
      Provider<StateDao> stateDaoProvider,
      Provider<SubscriptionPlanDao> subscriptionPlanDaoProvider,
      Provider<BusinessCategoryDao> businessCategoryDaoProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    this.businessServiceProvider = businessServiceProvider;
    this.businessDaoProvider = businessDaoProvider;
    this.businessSettingsDaoProvider = businessSettingsDaoProvider;
    this.appServiceProvider = appServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.regionDaoProvider = regionDaoProvider;
    this.stateDaoProvider = stateDaoProvider;
    this.subscriptionPlanDaoProvider = subscriptionPlanDaoProvider;
    this.businessCategoryDaoProvider = businessCategoryDaoProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Asks the providers for their values one by one, left to right in constructor order, then
    // builds a new repository through newInstance. Each call returns a separate
    // SettingsRepositoryImpl object.
    return newInstance(businessServiceProvider.get(), businessDaoProvider.get(), businessSettingsDaoProvider.get(), appServiceProvider.get(), cacheManagerProvider.get(), settingsDaoProvider.get(), regionDaoProvider.get(), stateDaoProvider.get(), subscriptionPlanDaoProvider.get(), businessCategoryDaoProvider.get(), savedStateProvider.get());
  }

  // A static twin of the constructor with the same arguments in the same order. It returns a fresh
  // factory that has resolved nothing yet.
  public static SettingsRepositoryImpl_Factory create(
      Provider<BusinessService> businessServiceProvider, Provider<BusinessDao> businessDaoProvider,
      Provider<BusinessSettingsDao> businessSettingsDaoProvider,
      Provider<AppService> appServiceProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<SettingsDao> settingsDaoProvider, Provider<RegionDao> regionDaoProvider,
      Provider<StateDao> stateDaoProvider,
      Provider<SubscriptionPlanDao> subscriptionPlanDaoProvider,
      Provider<BusinessCategoryDao> businessCategoryDaoProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    return new SettingsRepositoryImpl_Factory(businessServiceProvider, businessDaoProvider, businessSettingsDaoProvider, appServiceProvider, cacheManagerProvider, settingsDaoProvider, regionDaoProvider, stateDaoProvider, subscriptionPlanDaoProvider, businessCategoryDaoProvider, savedStateProvider);
  }

  // Lets code that already holds the resolved dependencies build the repository without providers.
  // All eleven parameter types are different, so passing arguments in the wrong order would fail
  // to compile instead of silently swapping dependencies.
  public static SettingsRepositoryImpl newInstance(BusinessService businessService,
      BusinessDao businessDao, BusinessSettingsDao businessSettingsDao, AppService appService,
      CacheManager cacheManager, SettingsDao settingsDao, RegionDao regionDao, StateDao stateDao,
      SubscriptionPlanDao subscriptionPlanDao, BusinessCategoryDao businessCategoryDao,
      SavedStateProvider savedStateProvider) {
    return new SettingsRepositoryImpl(businessService, businessDao, businessSettingsDao, appService, cacheManager, settingsDao, regionDao, stateDao, subscriptionPlanDao, businessCategoryDao, savedStateProvider);
  }
}
