/*
 * Factory for the new-quotation model. Each get() call asks databaseRepositoryProvider for a
 * repository and hands it to NewQuotationFragmentModule.provideNewQuotationNModel, returning the
 * NewQuotationFragmentModel it builds. create wires a module and a provider into a factory.
 * proxyProvideNewQuotationNModel runs the same module call with a caller-supplied repository.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragmmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewQuotationFragmentModule_ProvideNewQuotationNModelFactory
    implements Factory<NewQuotationFragmmentMVP.Model> {
  private final NewQuotationFragmentModule module;

  /**
   * Not called until get(). The factory holds only the provider, so each call may see a different
   * repository if that binding is unscoped.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public NewQuotationFragmentModule_ProvideNewQuotationNModelFactory(
      NewQuotationFragmentModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public NewQuotationFragmmentMVP.Model get() {
    // If the module method returned null, checkNotNull would throw a NullPointerException with
    // this message instead of returning it.
    return Preconditions.checkNotNull(
        module.provideNewQuotationNModel(databaseRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewQuotationFragmentModule_ProvideNewQuotationNModelFactory create(
      NewQuotationFragmentModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new NewQuotationFragmentModule_ProvideNewQuotationNModelFactory(
        module, databaseRepositoryProvider);
  }

  /**
   * Proxies {@link NewQuotationFragmentModule#provideNewQuotationNModel(DatabaseRepository)}.
   */
  public static NewQuotationFragmmentMVP.Model proxyProvideNewQuotationNModel(
      NewQuotationFragmentModule instance, DatabaseRepository databaseRepository) {
    return Preconditions.checkNotNull(
        instance.provideNewQuotationNModel(databaseRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
