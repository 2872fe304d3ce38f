/*
 * Supplies the PDF preview screen's presenter and model as singletons. The model takes the
 * injected DatabaseRepository, and the presenter takes that model.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragmentMVP;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragmentModel;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragmentPresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PreviewPdfFragmentModule {

    /**
     * Builds a PreviewPdfFragmentPresenter around the model bound below.
     */
    @Provides
    @Singleton
    PreviewPdfFragmentMVP.Presenter providePreviewPdfFragmentPresneter(PreviewPdfFragmentMVP.Model model){
        return new PreviewPdfFragmentPresenter(model);
    }

    /**
     * Each component holding this binding gets one PreviewPdfFragmentModel.
     */
    @Provides
    @Singleton
    PreviewPdfFragmentMVP.Model providePreviewPdfModel(DatabaseRepository repository){
        return new PreviewPdfFragmentModel(repository);
    }
}
