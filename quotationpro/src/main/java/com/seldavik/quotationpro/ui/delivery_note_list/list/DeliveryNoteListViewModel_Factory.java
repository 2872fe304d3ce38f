/*
 * Builds DeliveryNoteListViewModel for Dagger from a DeliveryNoteRepository provider and a
 * CacheManager provider. create() stores them, get() resolves one value from each and passes them
 * to newInstance(), which calls the view model constructor directly.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliveryNoteListViewModel_Factory implements Factory<DeliveryNoteListViewModel> {
  private final Provider<DeliveryNoteRepository> repositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public DeliveryNoteListViewModel_Factory(Provider<DeliveryNoteRepository> repositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public DeliveryNoteListViewModel get() {
    // Each call asks both providers again and returns a new view model; whether the repository or
    // cache object is shared between calls depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), cacheManagerProvider.get());
  }

  public static DeliveryNoteListViewModel_Factory create(
      Provider<DeliveryNoteRepository> repositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new DeliveryNoteListViewModel_Factory(repositoryProvider, cacheManagerProvider);
  }

  public static DeliveryNoteListViewModel newInstance(DeliveryNoteRepository repository,
      CacheManager cacheManager) {
    return new DeliveryNoteListViewModel(repository, cacheManager);
  }
}
