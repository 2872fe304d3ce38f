/*
 * Declares how the terms fragment's presenter and model are built: the repository goes into a
 * TermFragmentModel, and that model goes into a TermFragmentPresenter, so resolving the presenter
 * first resolves the model.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermFragmentMVP;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermFragmentModel;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermFragmentPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TermFragmentModule {
    @Singleton
    @Provides
    TermFragmentMVP.Presenter provideTeamFragment(TermFragmentMVP.Model model) {
        return new TermFragmentPresenter(model);
    }

    @Singleton
    @Provides
    TermFragmentMVP.Model provideTearmFragment(DatabaseRepository databaseRepository) {
        return new TermFragmentModel(databaseRepository);
    }
}
