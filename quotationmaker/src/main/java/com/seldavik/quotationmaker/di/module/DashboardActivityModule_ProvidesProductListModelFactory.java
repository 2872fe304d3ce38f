/*
 * Factory behind the dashboard model binding. get() takes a DatabaseRepository from its provider
 * and passes it to DashboardActivityModule.providesProductListModel, returning the
 * DashboardActivityModel built there. create pairs a module with a repository provider. The static
 * proxy lets callers supply the module instance and repository themselves, with the same null
 * check.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashboardActivityMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardActivityModule_ProvidesProductListModelFactory
    implements Factory<DashboardActivityMVP.Model> {
  private final DashboardActivityModule module;

  /**
   * Read lazily in get(); construction stores the provider without calling it.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DashboardActivityModule_ProvidesProductListModelFactory(
      DashboardActivityModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DashboardActivityMVP.Model get() {
    // The module returns a new object here, but a null would be turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providesProductListModel(databaseRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DashboardActivityModule_ProvidesProductListModelFactory create(
      DashboardActivityModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DashboardActivityModule_ProvidesProductListModelFactory(
        module, databaseRepositoryProvider);
  }

  /** Proxies {@link DashboardActivityModule#providesProductListModel(DatabaseRepository)}. */
  public static DashboardActivityMVP.Model proxyProvidesProductListModel(
      DashboardActivityModule instance, DatabaseRepository databaseRepository) {
    return Preconditions.checkNotNull(
        instance.providesProductListModel(databaseRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
