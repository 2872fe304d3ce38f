/*
 * Builds and holds the single object graph that hands shared services and MVP presenters to the
 * app's activities and fragments. The Builder collects module instances and requires only
 * ApplicationModule, creating the rest with default constructors. The constructor then runs
 * initialize once, which chains providers from the context to a repo, then to a Model, then to a
 * Presenter for each screen. Each public inject overload forwards to a private method that pulls
 * values from those providers and writes them into the target's fields. Apart from the repo, every
 * provider is cached, so all targets injected from one component share the same instances.
 */
package com.seldavik.quotationmaker.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seldavik.quotationmaker.di.module.ApplicationModule;
import com.seldavik.quotationmaker.di.module.ApplicationModule_ProvideContextFactory;
import com.seldavik.quotationmaker.di.module.ApplicationModule_ProvidesGSONFactory;
import com.seldavik.quotationmaker.di.module.ApplicationModule_ProvidesSharedPreferencesFactory;
import com.seldavik.quotationmaker.di.module.ClientListFragmentModule;
import com.seldavik.quotationmaker.di.module.ClientListFragmentModule_ProvideClientListModelFactory;
import com.seldavik.quotationmaker.di.module.ClientListFragmentModule_ProvidesClientListFragmentPresenterFactory;
import com.seldavik.quotationmaker.di.module.DashboardActivityModule;
import com.seldavik.quotationmaker.di.module.DashboardActivityModule_ProvideProducListPresenterFactory;
import com.seldavik.quotationmaker.di.module.DashboardActivityModule_ProvidesProductListModelFactory;
import com.seldavik.quotationmaker.di.module.DatabaseModule;
import com.seldavik.quotationmaker.di.module.DatabaseModule_ProvideRepoFactory;
import com.seldavik.quotationmaker.di.module.NewQuotationFragmentModule;
import com.seldavik.quotationmaker.di.module.NewQuotationFragmentModule_ProvideNewQuotationNModelFactory;
import com.seldavik.quotationmaker.di.module.NewQuotationFragmentModule_ProvideNewQuotationPresenterFactory;
import com.seldavik.quotationmaker.di.module.PreviewPdfFragmentModule;
import com.seldavik.quotationmaker.di.module.PreviewPdfFragmentModule_ProvidePreviewPdfFragmentPresneterFactory;
import com.seldavik.quotationmaker.di.module.PreviewPdfFragmentModule_ProvidePreviewPdfModelFactory;
import com.seldavik.quotationmaker.di.module.ProductListFragmentModule;
import com.seldavik.quotationmaker.di.module.ProductListFragmentModule_ProvideProducListPresenterFactory;
import com.seldavik.quotationmaker.di.module.ProductListFragmentModule_ProvidesProductListModelFactory;
import com.seldavik.quotationmaker.di.module.TermFragmentModule;
import com.seldavik.quotationmaker.di.module.TermFragmentModule_ProvideTeamFragmentFactory;
import com.seldavik.quotationmaker.di.module.TermFragmentModule_ProvideTearmFragmentFactory;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity_MembersInjector;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashboardActivityMVP;
import com.seldavik.quotationmaker.ui.activity.introactivity.IntroActivity;
import com.seldavik.quotationmaker.ui.activity.introactivity.IntroActivity_MembersInjector;
import com.seldavik.quotationmaker.ui.activity.setting.SettingActivity;
import com.seldavik.quotationmaker.ui.activity.setting.SettingActivity_MembersInjector;
import com.seldavik.quotationmaker.ui.activity.splash.SplashActivity;
import com.seldavik.quotationmaker.ui.activity.splash.SplashActivity_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.companyprofile.CompanyProfileFragment;
import com.seldavik.quotationmaker.ui.fragment.companyprofile.CompanyProfileFragment_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListFragment;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListFragmentMVP;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListFragment_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.home.HomeFragment;
import com.seldavik.quotationmaker.ui.fragment.home.HomeFragment_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragment;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragment_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragmmentMVP;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragment;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragment1;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragment1_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragmentMVP;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragment_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragment;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragmentMVP;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragment_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.setting.SettingFragment;
import com.seldavik.quotationmaker.ui.fragment.setting.SettingFragment_MembersInjector;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermFragmentMVP;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermsFragment;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only a Builder can create this component, because the constructor is private. Its provider
 * fields are assigned once in initialize and never reassigned, so the component keeps no other
 * state.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Fields ending in Provider are read by the inject methods. They are also passed into later
     * factories in initialize, so one instance feeds several consumers.
     */
    private Provider<Context> provideContextProvider;
    private Provider<SharedPreferences> providesSharedPreferencesProvider;
    private Provider<Gson> providesGSONProvider;
    /**
     * Kept as the concrete factory type rather than a cached Provider, because initialize does not
     * wrap it in DoubleCheck.
     */
    private DatabaseModule_ProvideRepoFactory provideRepoProvider;
    /**
     * Despite its name, this field holds the dashboard activity's Model. The product list
     * fragment's Model is the separate field ending in 2.
     */
    private Provider<DashboardActivityMVP.Model> providesProductListModelProvider;
    private Provider<DashboardActivityMVP.Presenter> provideProducListPresenterProvider;
    private Provider<ClientListFragmentMVP.Model> provideClientListModelProvider;
    private Provider<ClientListFragmentMVP.Presenter> providesClientListFragmentPresenterProvider;
    private Provider<NewQuotationFragmmentMVP.Model> provideNewQuotationNModelProvider;
    private Provider<NewQuotationFragmmentMVP.Presenter> provideNewQuotationPresenterProvider;
    private Provider<TermFragmentMVP.Model> provideTearmFragmentProvider;
    private Provider<TermFragmentMVP.Presenter> provideTeamFragmentProvider;
    private Provider<PreviewPdfFragmentMVP.Model> providePreviewPdfModelProvider;
    private Provider<PreviewPdfFragmentMVP.Presenter> providePreviewPdfFragmentPresneterProvider;
    /**
     * The trailing 2 keeps it apart from the dashboard fields with the same stem. The two chains
     * come from different modules and never share instances.
     */
    private Provider<ProductListFragmentMVP.Model> providesProductListModelProvider2;
    private Provider<ProductListFragmentMVP.Presenter> provideProducListPresenterProvider2;

    /**
     * All provider wiring happens here through initialize. A component is usable as soon as build
     * returns it.
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for construction. Callers must call applicationModule on the returned Builder
     * before build, or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory's create receives the current value of the provider fields
     * passed to it. A field read before its own assignment would hand null into the chain. So the
     * context comes first, then the repo that needs it, then each Model that needs the repo, then
     * each Presenter that needs its Model.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider memoizes the first value and returns it on every later get. The
        // context, SharedPreferences and Gson therefore each exist once per component, however
        // many targets are injected.
        this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
        this.providesSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidesSharedPreferencesFactory.create(builder.applicationModule));
        this.providesGSONProvider = DoubleCheck.provider(ApplicationModule_ProvidesGSONFactory.create(builder.applicationModule));
        // Not wrapped in DoubleCheck, so this line caches no repo. Six Model providers take it as
        // input, and each of them asks it for a repo the first time that Model is created.
        this.provideRepoProvider = DatabaseModule_ProvideRepoFactory.create(builder.databaseModule, provideContextProvider);
        // The Model is cached here. Its repo request happens at most once, on the first get of
        // this provider or of the presenter below that depends on it.
        this.providesProductListModelProvider = DoubleCheck.provider(DashboardActivityModule_ProvidesProductListModelFactory.create(builder.dashboardActivityModule, provideRepoProvider));
        // Cached as well, so every DashBoardActivity injected by this component receives the same
        // presenter object. That object wraps the one Model from the line above.
        this.provideProducListPresenterProvider = DoubleCheck.provider(DashboardActivityModule_ProvideProducListPresenterFactory.create(builder.dashboardActivityModule, providesProductListModelProvider));
        this.providesProductListModelProvider2 = DoubleCheck.provider(ProductListFragmentModule_ProvidesProductListModelFactory.create(builder.productListFragmentModule, provideRepoProvider));
        this.provideProducListPresenterProvider2 = DoubleCheck.provider(ProductListFragmentModule_ProvideProducListPresenterFactory.create(builder.productListFragmentModule, providesProductListModelProvider2));
        this.provideClientListModelProvider = DoubleCheck.provider(ClientListFragmentModule_ProvideClientListModelFactory.create(builder.clientListFragmentModule, provideRepoProvider));
        this.providesClientListFragmentPresenterProvider = DoubleCheck.provider(ClientListFragmentModule_ProvidesClientListFragmentPresenterFactory.create(builder.clientListFragmentModule, provideClientListModelProvider));
        this.provideNewQuotationNModelProvider = DoubleCheck.provider(NewQuotationFragmentModule_ProvideNewQuotationNModelFactory.create(builder.newQuotationFragmentModule, provideRepoProvider));
        this.provideNewQuotationPresenterProvider = DoubleCheck.provider(NewQuotationFragmentModule_ProvideNewQuotationPresenterFactory.create(builder.newQuotationFragmentModule, provideNewQuotationNModelProvider));
        this.provideTearmFragmentProvider = DoubleCheck.provider(TermFragmentModule_ProvideTearmFragmentFactory.create(builder.termFragmentModule, provideRepoProvider));
        // The Tearm provider supplies the terms Model and the Team provider supplies its
        // Presenter. The Presenter is built from that Model, so the Model line must stay above
        // this one.
        this.provideTeamFragmentProvider = DoubleCheck.provider(TermFragmentModule_ProvideTeamFragmentFactory.create(builder.termFragmentModule, provideTearmFragmentProvider));
        this.providePreviewPdfModelProvider = DoubleCheck.provider(PreviewPdfFragmentModule_ProvidePreviewPdfModelFactory.create(builder.previewPdfFragmentModule, provideRepoProvider));
        // This one cached Presenter is read by both PreviewPdfFragment and PreviewPdfFragment1.
        // Both fragments get the same instance.
        this.providePreviewPdfFragmentPresneterProvider = DoubleCheck.provider(PreviewPdfFragmentModule_ProvidePreviewPdfFragmentPresneterFactory.create(builder.previewPdfFragmentModule, providePreviewPdfModelProvider));
    }

    /**
     * Each public overload just delegates to a private inject method. Callers pick the overload by
     * the static type of the argument they pass in.
     */
    @Override
    public void inject(DashBoardActivity dashBoardActivity) {
        injectDashBoardActivity(dashBoardActivity);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(ProductListFragment productListFragment) {
        injectProductListFragment(productListFragment);
    }

    @Override
    public void inject(IntroActivity introActivity) {
        injectIntroActivity(introActivity);
    }

    @Override
    public void inject(CompanyProfileFragment companyProfileFragment) {
        injectCompanyProfileFragment(companyProfileFragment);
    }

    @Override
    public void inject(ClientListFragment clientListFragment) {
        injectClientListFragment(clientListFragment);
    }

    @Override
    public void inject(NewQuotationFragment newQuotationFragment) {
        injectNewQuotationFragment(newQuotationFragment);
    }

    @Override
    public void inject(SettingFragment settingFragment) {
        injectSettingFragment(settingFragment);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(TermsFragment termsFragment) {
        injectTermsFragment(termsFragment);
    }

    /**
     * Shares its presenter source with the PreviewPdfFragment1 overload below, so swapping between
     * the two fragments keeps one presenter.
     */
    @Override
    public void inject(PreviewPdfFragment previewPdfFragment) {
        injectPreviewPdfFragment(previewPdfFragment);
    }

    @Override
    public void inject(PreviewPdfFragment1 previewPdfFragment1) {
        injectPreviewPdfFragment1(previewPdfFragment1);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    /**
     * Writes four fields: context, SharedPreferences, Gson and the dashboard presenter. The
     * instance is returned only for chaining; the public inject ignores the return value.
     */
    private DashBoardActivity injectDashBoardActivity(DashBoardActivity instance) {
        DashBoardActivity_MembersInjector.injectContext(instance, provideContextProvider.get());
        DashBoardActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        DashBoardActivity_MembersInjector.injectGson(instance, providesGSONProvider.get());
        DashBoardActivity_MembersInjector.injectPresenter(instance, provideProducListPresenterProvider.get());
        return instance;
    }

    /**
     * Only the context is supplied, so HomeFragment gets no presenter from this component.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
        return instance;
    }

    /**
     * Uses the "2" presenter chain, not the dashboard one. A product list fragment and the
     * dashboard activity therefore hold different presenter objects even though their provider
     * names look alike.
     */
    private ProductListFragment injectProductListFragment(ProductListFragment instance) {
        ProductListFragment_MembersInjector.injectPresenter(instance, provideProducListPresenterProvider2.get());
        ProductListFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
        ProductListFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * IntroActivity, CompanyProfileFragment, SettingFragment, SplashActivity and SettingActivity
     * receive only shared services. None of them gets a presenter from this component.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
        IntroActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    private CompanyProfileFragment injectCompanyProfileFragment(CompanyProfileFragment instance) {
        CompanyProfileFragment_MembersInjector.injectGson(instance, providesGSONProvider.get());
        CompanyProfileFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * The fields are written in the order shown, each value coming from a cached provider. A
     * second ClientListFragment receives the same presenter, Gson and SharedPreferences objects as
     * the first.
     */
    private ClientListFragment injectClientListFragment(ClientListFragment instance) {
        ClientListFragment_MembersInjector.injectPresenter(instance, providesClientListFragmentPresenterProvider.get());
        ClientListFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
        ClientListFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        ClientListFragment_MembersInjector.injectGson(instance, providesGSONProvider.get());
        return instance;
    }

    /**
     * The presenter's first get triggers creation of the new-quotation Model, which in turn makes
     * that Model's one request to the repo factory.
     */
    private NewQuotationFragment injectNewQuotationFragment(NewQuotationFragment instance) {
        NewQuotationFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        NewQuotationFragment_MembersInjector.injectGson(instance, providesGSONProvider.get());
        NewQuotationFragment_MembersInjector.injectPresenter(instance, provideNewQuotationPresenterProvider.get());
        return instance;
    }

    private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * The presenter comes from the provider named Team, which wraps the Model supplied by the
     * provider named Tearm.
     */
    private TermsFragment injectTermsFragment(TermsFragment instance) {
        TermsFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        TermsFragment_MembersInjector.injectPresenter(instance, provideTeamFragmentProvider.get());
        return instance;
    }

    /**
     * Gets the same Gson, SharedPreferences and presenter objects as injectPreviewPdfFragment1.
     */
    private PreviewPdfFragment injectPreviewPdfFragment(PreviewPdfFragment instance) {
        PreviewPdfFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        PreviewPdfFragment_MembersInjector.injectGson(instance, providesGSONProvider.get());
        PreviewPdfFragment_MembersInjector.injectPresenter(instance, providePreviewPdfFragmentPresneterProvider.get());
        return instance;
    }

    /**
     * Mirrors injectPreviewPdfFragment field for field but goes through PreviewPdfFragment1's own
     * members injector.
     */
    private PreviewPdfFragment1 injectPreviewPdfFragment1(PreviewPdfFragment1 instance) {
        PreviewPdfFragment1_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        PreviewPdfFragment1_MembersInjector.injectGson(instance, providesGSONProvider.get());
        PreviewPdfFragment1_MembersInjector.injectPresenter(instance, providePreviewPdfFragmentPresneterProvider.get());
        return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
        SettingActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * Collects the module instances that the factories read in initialize. Each setter rejects
     * null and returns this for chaining.
     */
    public static final class Builder {
        private DatabaseModule databaseModule;
        private ApplicationModule applicationModule;
        private DashboardActivityModule dashboardActivityModule;
        private ProductListFragmentModule productListFragmentModule;
        private ClientListFragmentModule clientListFragmentModule;
        private NewQuotationFragmentModule newQuotationFragmentModule;
        private TermFragmentModule termFragmentModule;
        private PreviewPdfFragmentModule previewPdfFragmentModule;

        private Builder() {
        }

        /**
         * Each call makes a new component with its own freshly cached providers. Objects injected
         * by two components built from the same Builder do not share instances. Modules filled in
         * by one build stay set for later builds.
         */
        public ApplicationComponent build() {
            // ApplicationModule has no default here and must be supplied by the caller, so a
            // missing one fails at build time rather than on the first inject.
            if (this.applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // The remaining modules fall back to no-argument instances when unset. Calling their
            // setters is optional, and only useful to supply a preconfigured module.
            if (this.databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (this.dashboardActivityModule == null) {
                this.dashboardActivityModule = new DashboardActivityModule();
            }
            if (this.productListFragmentModule == null) {
                this.productListFragmentModule = new ProductListFragmentModule();
            }
            if (this.clientListFragmentModule == null) {
                this.clientListFragmentModule = new ClientListFragmentModule();
            }
            if (this.newQuotationFragmentModule == null) {
                this.newQuotationFragmentModule = new NewQuotationFragmentModule();
            }
            if (this.termFragmentModule == null) {
                this.termFragmentModule = new TermFragmentModule();
            }
            if (this.previewPdfFragmentModule == null) {
                this.previewPdfFragmentModule = new PreviewPdfFragmentModule();
            }
            // The Builder passes itself to the constructor, and initialize reads the module fields
            // straight from it. Every field is non-null by this point.
            return new DaggerApplicationComponent(this);
        }

        /**
         * The one required setter. Preconditions.checkNotNull throws a NullPointerException at
         * once on null, so a null module cannot reach build.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Overrides the DatabaseModule that build would otherwise create. It affects only the repo
         * factory, and through it all six Models.
         */
        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public Builder productListFragmentModule(ProductListFragmentModule productListFragmentModule) {
            this.productListFragmentModule = Preconditions.checkNotNull(productListFragmentModule);
            return this;
        }

        public Builder clientListFragmentModule(ClientListFragmentModule clientListFragmentModule) {
            this.clientListFragmentModule = Preconditions.checkNotNull(clientListFragmentModule);
            return this;
        }

        public Builder termFragmentModule(TermFragmentModule termFragmentModule) {
            this.termFragmentModule = Preconditions.checkNotNull(termFragmentModule);
            return this;
        }

        public Builder newQuotationFragmentModule(NewQuotationFragmentModule newQuotationFragmentModule) {
            this.newQuotationFragmentModule = Preconditions.checkNotNull(newQuotationFragmentModule);
            return this;
        }

        public Builder previewPdfFragmentModule(PreviewPdfFragmentModule previewPdfFragmentModule) {
            this.previewPdfFragmentModule = Preconditions.checkNotNull(previewPdfFragmentModule);
            return this;
        }

        /**
         * Supplies the module behind the dashboard activity's Model and Presenter chain. It does
         * not touch the product list fragment's chain, which uses productListFragmentModule.
         */
        public Builder dashboardActivityModule(DashboardActivityModule dashboardActivityModule) {
            this.dashboardActivityModule = Preconditions.checkNotNull(dashboardActivityModule);
            return this;
        }
    }
}
