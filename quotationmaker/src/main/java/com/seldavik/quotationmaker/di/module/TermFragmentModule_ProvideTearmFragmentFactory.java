/*
 * Supplies the terms fragment model by passing a database repository from its provider to the
 * module's provideTearmFragment method. The instance path resolves the repository lazily at get(),
 * while the static proxy accepts one already built. Both fail with NullPointerException if the
 * module returns null.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermFragmentModule_ProvideTearmFragmentFactory implements Factory<TermFragmentMVP.Model> {
  private final TermFragmentModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public TermFragmentModule_ProvideTearmFragmentFactory(TermFragmentModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public TermFragmentMVP.Model get() {
    // Resolves the repository only now, not in the constructor, so building this factory does not
    // yet create a repository.
    return Preconditions.checkNotNull(
        module.provideTearmFragment(databaseRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TermFragmentModule_ProvideTearmFragmentFactory create(
      TermFragmentModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new TermFragmentModule_ProvideTearmFragmentFactory(module, databaseRepositoryProvider);
  }

  /**
   * Serves callers that already hold the repository and bypasses the provider.
   */
  public static TermFragmentMVP.Model proxyProvideTearmFragment(
      TermFragmentModule instance, DatabaseRepository databaseRepository) {
    return Preconditions.checkNotNull(
        instance.provideTearmFragment(databaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
