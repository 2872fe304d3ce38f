/*
 * Factory for the PDF preview presenter. get() resolves a PreviewPdfFragmentMVP.Model through
 * modelProvider and passes it to PreviewPdfFragmentModule.providePreviewPdfFragmentPresneter.
 * create builds the factory from a module and a provider. The static proxy invokes the module
 * method directly with a model the caller already has.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewPdfFragmentModule_ProvidePreviewPdfFragmentPresneterFactory
    implements Factory<PreviewPdfFragmentMVP.Presenter> {
  private final PreviewPdfFragmentModule module;

  /**
   * Called once per get(); the factory itself keeps no presenter or model instance.
   */
  private final Provider<PreviewPdfFragmentMVP.Model> modelProvider;

  public PreviewPdfFragmentModule_ProvidePreviewPdfFragmentPresneterFactory(
      PreviewPdfFragmentModule module, Provider<PreviewPdfFragmentMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PreviewPdfFragmentMVP.Presenter get() {
    // Turns a null from the module into a NullPointerException with this message rather than
    // returning null.
    return Preconditions.checkNotNull(
        module.providePreviewPdfFragmentPresneter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreviewPdfFragmentModule_ProvidePreviewPdfFragmentPresneterFactory create(
      PreviewPdfFragmentModule module, Provider<PreviewPdfFragmentMVP.Model> modelProvider) {
    return new PreviewPdfFragmentModule_ProvidePreviewPdfFragmentPresneterFactory(
        module, modelProvider);
  }

  /** Proxies {@link PreviewPdfFragmentModule#providePreviewPdfFragmentPresneter(PreviewPdfFragmentMVP.Model)}. */
  public static PreviewPdfFragmentMVP.Presenter proxyProvidePreviewPdfFragmentPresneter(
      PreviewPdfFragmentModule instance, PreviewPdfFragmentMVP.Model model) {
    return Preconditions.checkNotNull(
        instance.providePreviewPdfFragmentPresneter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
