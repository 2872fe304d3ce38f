/*
 * Binds the new-quotation screen's model and presenter, each a singleton in its component. The
 * model is built on the injected DatabaseRepository, and the presenter is built on that model.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragmentModel;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragmentPresenter;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragmmentMVP;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NewQuotationFragmentModule {

    /**
     * Depends on the model binding below, so the model is created before the presenter.
     */
    @Provides
    @Singleton
    NewQuotationFragmmentMVP.Presenter provideNewQuotationPresenter(NewQuotationFragmmentMVP.Model model){
        return new NewQuotationFragmentPresenter(model);
    }


    @Provides
    @Singleton
    NewQuotationFragmmentMVP.Model provideNewQuotationNModel(DatabaseRepository repository){

        return new NewQuotationFragmentModel(repository);
    }
}
