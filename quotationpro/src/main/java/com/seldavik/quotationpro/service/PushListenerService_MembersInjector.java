/*
 * Supplies the cacheManager field of a PushListenerService through Dagger's MembersInjector
 * contract. The constructor or create stores a CacheManager provider, and each injectMembers call
 * takes one value from that provider and hands it to the static setter.
 */
package com.seldavik.quotationpro.service;

import com.seldavik.quotationpro.data.datastore.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PushListenerService_MembersInjector implements MembersInjector<PushListenerService> {
  private final Provider<CacheManager> cacheManagerProvider;

  public PushListenerService_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<PushListenerService> create(
      Provider<CacheManager> cacheManagerProvider) {
    return new PushListenerService_MembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(PushListenerService instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(PushListenerService instance, CacheManager cacheManager) {
    // Writes the field directly, so cacheManager cannot be private and must be visible within this
    // package.
    instance.cacheManager = cacheManager;
  }
}
