/*
 * Binds the product list screen's presenter and model as singletons. The model wraps the injected
 * DatabaseRepository, and the presenter wraps that model.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragmentMVP;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragmentModel;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragmentPresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ProductListFragmentModule {


    /**
     * Builds a ProductListFragmentPresenter on the model from the binding below.
     */
    @Provides
    @Singleton
    ProductListFragmentMVP.Presenter provideProducListPresenter(ProductListFragmentMVP.Model model){
        return new ProductListFragmentPresenter(model);
    }

    /**
     * Returns a ProductListFragmentModel over the injected repository.
     */
    @Provides
    @Singleton
    ProductListFragmentMVP.Model  providesProductListModel(DatabaseRepository repository){

        return new ProductListFragmentModel(repository);
    }
}
