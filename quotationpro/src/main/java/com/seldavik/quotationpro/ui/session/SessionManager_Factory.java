/*
 * Supplies SessionManager instances to Dagger, each built from a SessionRepository and a
 * CacheManager that are resolved through Providers.
 */
package com.seldavik.quotationpro.ui.session;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public SessionManager_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SessionManager get() {
    // Both providers are queried on every call, so each call yields a new SessionManager; whether
    // its dependencies are shared depends on how those providers are scoped.
    return newInstance(sessionRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static SessionManager_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SessionManager_Factory(sessionRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Builds a SessionManager straight from resolved dependencies without touching the providers.
   */
  public static SessionManager newInstance(SessionRepository sessionRepository,
      CacheManager cacheManager) {
    return new SessionManager(sessionRepository, cacheManager);
  }
}
