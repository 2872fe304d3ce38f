/*
 * Factory for the DatabaseRepository binding. get() fetches a Context from contextProvider and
 * calls DatabaseModule.provideRepo, which builds a DatabaseSource over a fresh DbHelper.
 */
package com.seldavik.quotationmaker.di.module;

import android.content.Context;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRepoFactory implements Factory<DatabaseRepository> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideRepoFactory(DatabaseModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseRepository get() {  
    // provideRepo is unscoped and nothing is cached here, so every get() yields a new repository.
    // The null check turns an unexpected null into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRepo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ProvideRepoFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {  
    return new DatabaseModule_ProvideRepoFactory(module, contextProvider);
  }

  /** Proxies {@link DatabaseModule#provideRepo(Context)}. */
  public static DatabaseRepository proxyProvideRepo(DatabaseModule instance, Context context) {  
    // Takes the same path as get(), but with a Context supplied by the caller.
    return Preconditions.checkNotNull(
        instance.provideRepo(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
