/*
 * Dagger singleton component that merges eight modules into one graph and exposes one inject
 * method per screen type. A screen obtains the component from the application and calls
 * inject(this), as SplashActivity does in onCreate; until then its @Inject fields are null.
 * Singleton-scoped providers, such as ApplicationModule's Context, SharedPreferences and Gson,
 * yield one instance per component.
 */
package com.seldavik.quotationmaker.di.component;

import com.seldavik.quotationmaker.di.module.ApplicationModule;
import com.seldavik.quotationmaker.di.module.ClientListFragmentModule;
import com.seldavik.quotationmaker.di.module.DashboardActivityModule;
import com.seldavik.quotationmaker.di.module.DatabaseModule;
import com.seldavik.quotationmaker.di.module.NewQuotationFragmentModule;
import com.seldavik.quotationmaker.di.module.PreviewPdfFragmentModule;
import com.seldavik.quotationmaker.di.module.ProductListFragmentModule;
import com.seldavik.quotationmaker.di.module.TermFragmentModule;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.activity.introactivity.IntroActivity;
import com.seldavik.quotationmaker.ui.activity.setting.SettingActivity;
import com.seldavik.quotationmaker.ui.activity.splash.SplashActivity;
import com.seldavik.quotationmaker.ui.fragment.companyprofile.CompanyProfileFragment;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListFragment;
import com.seldavik.quotationmaker.ui.fragment.home.HomeFragment;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragment;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragment;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragment1;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragment;
import com.seldavik.quotationmaker.ui.fragment.setting.SettingFragment;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermsFragment;

import javax.inject.Singleton;

import dagger.Component;

/**
 * All eight modules share one graph, so a type provided by two of them fails compilation as a
 * duplicate binding.
 */
@Singleton
@Component(modules = {ApplicationModule.class, DatabaseModule.class, ProductListFragmentModule.class,
        ClientListFragmentModule.class, TermFragmentModule.class, NewQuotationFragmentModule.class,
        PreviewPdfFragmentModule.class, DashboardActivityModule.class})
public interface ApplicationComponent {

    // Members injection uses the declared parameter type. Passing a subclass fills only the fields
    // known to the declared class and its supertypes, not the subclass's own @Inject fields.
    void inject(DashBoardActivity dashBoardActivity);

    void inject(HomeFragment homeFragment);

    void inject(ProductListFragment productListFragment);

    void inject(IntroActivity introActivity);

    void inject(CompanyProfileFragment companyProfileFragment);

    void inject(ClientListFragment clientListFragment);

    void inject(NewQuotationFragment newQuotationFragment);

    void inject(SettingFragment settingFragment);

    // SplashActivity calls this in onCreate before it reads its SharedPreferences field.
    void inject(SplashActivity splashActivity);

    void inject(TermsFragment termsFragment);

    void inject(PreviewPdfFragment previewPdfFragment);

    // A separate method is needed for this class, because each inject method fills only its own
    // parameter type.
    void inject(PreviewPdfFragment1 previewPdfFragment1);

    void inject(SettingActivity settingActivity);
}
