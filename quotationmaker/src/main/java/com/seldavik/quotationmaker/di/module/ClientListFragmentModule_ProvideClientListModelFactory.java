/*
 * Wraps ClientListFragmentModule.provideClientListModel as a Factory, so the container can build
 * the client list model on demand. get() pulls a repository from the stored provider and hands it
 * to the module. The static proxy does the same with a module instance and a repository the caller
 * already holds.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientListFragmentModule_ProvideClientListModelFactory implements Factory<ClientListFragmentMVP.Model> {
  private final ClientListFragmentModule module;

  /**
   * Queried once per get() call, so which repository instance arrives depends on how that binding
   * is scoped.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ClientListFragmentModule_ProvideClientListModelFactory(ClientListFragmentModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {  
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ClientListFragmentMVP.Model get() {  
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(
        module.provideClientListModel(databaseRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientListFragmentModule_ProvideClientListModelFactory create(ClientListFragmentModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {  
    return new ClientListFragmentModule_ProvideClientListModelFactory(module, databaseRepositoryProvider);
  }

  /** Proxies {@link ClientListFragmentModule#provideClientListModel(DatabaseRepository)}. */
  public static ClientListFragmentMVP.Model proxyProvideClientListModel(ClientListFragmentModule instance, DatabaseRepository databaseRepository) {  
    return Preconditions.checkNotNull(
        instance.provideClientListModel(databaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
