/*
 * Supplies the client list screen's presenter and model to the Dagger graph. The model is built
 * from an injected DatabaseRepository, so a repository binding must exist elsewhere in the graph.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListFragmentMVP;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListModel;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListPresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ClientListFragmentModule {

    /**
     * Builds a ClientListPresenter around the model bound below, once per scoped component.
     */
    @Provides
    @Singleton
    ClientListFragmentMVP.Presenter providesClientListFragmentPresenter(ClientListFragmentMVP.Model model){
        return new ClientListPresenter(model);
    }

    /**
     * Returns a ClientListModel wrapping the injected repository.
     */
    @Provides
    @Singleton
    ClientListFragmentMVP.Model provideClientListModel(DatabaseRepository repository){
        return new ClientListModel(repository);
    }
}
