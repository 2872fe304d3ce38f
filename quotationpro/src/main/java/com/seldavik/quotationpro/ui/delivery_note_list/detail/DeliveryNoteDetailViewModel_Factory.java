/*
 * Builds DeliveryNoteDetailViewModel instances for Dagger. get takes a DeliveryNoteRepository from
 * the stored provider and passes it to newInstance, which calls the one-argument constructor. The
 * static create wraps a given provider in a new factory.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.detail;

import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliveryNoteDetailViewModel_Factory implements Factory<DeliveryNoteDetailViewModel> {
  private final Provider<DeliveryNoteRepository> repositoryProvider;

  public DeliveryNoteDetailViewModel_Factory(Provider<DeliveryNoteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeliveryNoteDetailViewModel get() {
    // The provider is queried on each call, so whether view models share a repository depends on
    // its scoping.
    return newInstance(repositoryProvider.get());
  }

  public static DeliveryNoteDetailViewModel_Factory create(
      Provider<DeliveryNoteRepository> repositoryProvider) {
    return new DeliveryNoteDetailViewModel_Factory(repositoryProvider);
  }

  public static DeliveryNoteDetailViewModel newInstance(DeliveryNoteRepository repository) {
    return new DeliveryNoteDetailViewModel(repository);
  }
}
