/*
 * Binds the dashboard activity's presenter and model for Dagger, both scoped as singletons. The
 * model wraps the injected DatabaseRepository, and the presenter wraps that model.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashboardActivityMVP;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashboardActivityModel;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashboardActivityPresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DashboardActivityModule {


    /**
     * Returns a DashboardActivityPresenter as the dashboard screen's presenter binding.
     */
    @Provides
    @Singleton
    DashboardActivityMVP.Presenter provideProducListPresenter(DashboardActivityMVP.Model model){
        return new DashboardActivityPresenter(model);
    }

    /**
     * Returns a DashboardActivityModel over the injected repository.
     */
    @Provides
    @Singleton
    DashboardActivityMVP.Model  providesProductListModel(DatabaseRepository repository){

        return new DashboardActivityModel(repository);
    }
}
