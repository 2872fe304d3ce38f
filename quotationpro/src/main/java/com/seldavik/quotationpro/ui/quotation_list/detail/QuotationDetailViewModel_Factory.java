/*
 * Builds QuotationDetailViewModel instances for Dagger from a SavedStateHandle provider and a
 * QuotationRepository provider. Each get call pulls one value from each provider and passes them
 * to newInstance with the handle first, and newInstance calls the constructor. create wraps the
 * two providers in a new factory.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail;

import androidx.lifecycle.SavedStateHandle;

import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuotationDetailViewModel_Factory implements Factory<QuotationDetailViewModel> {
  // Read again on every get call rather than held as a value, so each view model receives whatever
  // handle this provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuotationRepository> quotationRepositoryProvider;

  public QuotationDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuotationRepository> quotationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.quotationRepositoryProvider = quotationRepositoryProvider;
  }

  @Override
  public QuotationDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get(), quotationRepositoryProvider.get());
  }

  public static QuotationDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuotationRepository> quotationRepositoryProvider) {
    return new QuotationDetailViewModel_Factory(savedStateHandleProvider, quotationRepositoryProvider);
  }

  // Takes resolved arguments, so a caller can build the view model without going through
  // providers.
  public static QuotationDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      QuotationRepository quotationRepository) {
    return new QuotationDetailViewModel(savedStateHandle, quotationRepository);
  }
}
