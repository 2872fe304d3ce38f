/*
 * Factory for the PDF preview model. get() asks databaseRepositoryProvider for a repository and
 * passes it to PreviewPdfFragmentModule.providePreviewPdfModel, which returns a new
 * PreviewPdfFragmentModel. The static proxy offers the same call to a caller holding a module
 * instance and a repository.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewPdfFragmentModule_ProvidePreviewPdfModelFactory
    implements Factory<PreviewPdfFragmentMVP.Model> {
  private final PreviewPdfFragmentModule module;

  /**
   * Stored unresolved and called on each get(); the factory caches nothing itself.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public PreviewPdfFragmentModule_ProvidePreviewPdfModelFactory(
      PreviewPdfFragmentModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {  
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public PreviewPdfFragmentMVP.Model get() {  
    // The module method shown returns a new object on each call; a null would instead raise a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePreviewPdfModel(databaseRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreviewPdfFragmentModule_ProvidePreviewPdfModelFactory create(
      PreviewPdfFragmentModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {  
    return new PreviewPdfFragmentModule_ProvidePreviewPdfModelFactory(module, databaseRepositoryProvider);
  }

  /** Proxies {@link PreviewPdfFragmentModule#providePreviewPdfModel(DatabaseRepository)}. */
  public static PreviewPdfFragmentMVP.Model proxyProvidePreviewPdfModel(PreviewPdfFragmentModule instance, DatabaseRepository databaseRepository) {  
    return Preconditions.checkNotNull(
        instance.providePreviewPdfModel(databaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
