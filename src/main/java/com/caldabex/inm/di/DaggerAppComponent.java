/*
 * Builds and wires the application's object graph: a top-level component holds lazily created,
 * cached providers for the HTTP stack and the feature managers, and hands out per-activity
 * subcomponents through a class-keyed injector map. Construction runs through AppComponentBuilder,
 * which requires an Application and then calls initialize to assign every provider in dependency
 * order. INMApp receives dispatching injectors; when an activity asks to be injected, the Activity
 * map yields a fresh subcomponent builder for that activity. MainActivity's subcomponent shares
 * one presenter with the fragments it injects, while VigilanceDetailsActivity's subcomponent keeps
 * a separate presenter built from the same shared managers.
 */
package com.caldabex.inm.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContentProvider;

import com.caldabex.inm.INMApp;
import com.caldabex.inm.managers.astronomy.AstronomyApiService;
import com.caldabex.inm.managers.astronomy.AstronomyManager;
import com.caldabex.inm.managers.authentication.AuthenticationApiService;
import com.caldabex.inm.managers.authentication.AuthenticationManager;
import com.caldabex.inm.managers.beach.BeachApiService;
import com.caldabex.inm.managers.beach.BeachManager;
import com.caldabex.inm.managers.localForecast.LocalForecastApiService;
import com.caldabex.inm.managers.localForecast.LocalForecastManager;
import com.caldabex.inm.managers.marine.MarineApiService;
import com.caldabex.inm.managers.marine.MarineManager;
import com.caldabex.inm.managers.nominatimOsm.NominatimApiService;
import com.caldabex.inm.managers.nominatimOsm.NominatimManager;
import com.caldabex.inm.managers.satellite.SatelliteApiService;
import com.caldabex.inm.managers.satellite.SatelliteManager;
import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.vigilance.VigilanceApiService;
import com.caldabex.inm.managers.vigilance.VigilanceManager;
import com.caldabex.inm.managers.ws.HeaderInterceptor;
import com.caldabex.inm.ui.main.MainActivity;
import com.caldabex.inm.ui.main.MainActivityModule_AstronomyFragment;
import com.caldabex.inm.ui.main.MainActivityModule_BeachFragment;
import com.caldabex.inm.ui.main.MainActivityModule_CustomerReviewsFragment;
import com.caldabex.inm.ui.main.MainActivityModule_ForecastFragment;
import com.caldabex.inm.ui.main.MainActivityModule_MarineForecastFragment;
import com.caldabex.inm.ui.main.MainActivityModule_SatelliteFragment;
import com.caldabex.inm.ui.main.MainActivityModule_SettingsFragment;
import com.caldabex.inm.ui.main.MainActivityModule_VigilanceFragment;
import com.caldabex.inm.ui.main.MainActivity_MembersInjector;
import com.caldabex.inm.ui.main.MainContract;
import com.caldabex.inm.ui.main.MainModel_Factory;
import com.caldabex.inm.ui.main.MainPresenter_Factory;
import com.caldabex.inm.ui.main.astronomy.AstronomyFragment;
import com.caldabex.inm.ui.main.astronomy.AstronomyFragment_Factory;
import com.caldabex.inm.ui.main.astronomy.AstronomyFragment_MembersInjector;
import com.caldabex.inm.ui.main.beach.BeachFragment;
import com.caldabex.inm.ui.main.beach.BeachFragment_Factory;
import com.caldabex.inm.ui.main.beach.BeachFragment_MembersInjector;
import com.caldabex.inm.ui.main.bms.BmsFragment;
import com.caldabex.inm.ui.main.bms.BmsFragment_Factory;
import com.caldabex.inm.ui.main.bms.BmsFragment_MembersInjector;
import com.caldabex.inm.ui.main.customerReviews.CustomerReviewsFragment;
import com.caldabex.inm.ui.main.localForecast.ForecastFragment;
import com.caldabex.inm.ui.main.localForecast.ForecastFragment_Factory;
import com.caldabex.inm.ui.main.localForecast.ForecastFragment_MembersInjector;
import com.caldabex.inm.ui.main.marine.MarineForecastFragment;
import com.caldabex.inm.ui.main.marine.MarineForecastFragment_Factory;
import com.caldabex.inm.ui.main.marine.MarineForecastFragment_MembersInjector;
import com.caldabex.inm.ui.main.marine.MarineForecastLargeFragment;
import com.caldabex.inm.ui.main.marine.MarineForecastLargeFragment_Factory;
import com.caldabex.inm.ui.main.marine.MarineForecastLargeFragment_MembersInjector;
import com.caldabex.inm.ui.main.marine.MarineTabFragment;
import com.caldabex.inm.ui.main.marine.MarineTabFragment_Factory;
import com.caldabex.inm.ui.main.marine.MarineTabFragment_MembersInjector;
import com.caldabex.inm.ui.main.satellite.SatelliteFragment;
import com.caldabex.inm.ui.main.satellite.SatelliteFragment_Factory;
import com.caldabex.inm.ui.main.satellite.SatelliteFragment_MembersInjector;
import com.caldabex.inm.ui.main.settings.MentionFragment;
import com.caldabex.inm.ui.main.settings.MentionFragment_Factory;
import com.caldabex.inm.ui.main.settings.MentionFragment_MembersInjector;
import com.caldabex.inm.ui.main.settings.SettingsFragment;
import com.caldabex.inm.ui.main.settings.SettingsFragment_Factory;
import com.caldabex.inm.ui.main.settings.SettingsFragment_MembersInjector;
import com.caldabex.inm.ui.main.vigilance.VigilanceFragment;
import com.caldabex.inm.ui.main.vigilance.VigilanceFragment_Factory;
import com.caldabex.inm.ui.main.vigilance.VigilanceFragment_MembersInjector;
import com.caldabex.inm.ui.vigilance_detail.VigilanceDetailContract;
import com.caldabex.inm.ui.vigilance_detail.VigilanceDetailPresenter_Factory;
import com.caldabex.inm.ui.vigilance_detail.VigilanceDetailsActivity;
import com.caldabex.inm.ui.vigilance_detail.VigilanceDetailsActivity_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements AppComponent. Instances come only from AppComponentBuilder.build, because the
 * constructor is private. The provider fields below are assigned once, in initialize, and are then
 * read by the nested subcomponent classes. Those classes are inner classes, so they reach these
 * providers directly instead of receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the builder and exposes it as a Context. Each get returns that
   * same object. The header interceptor, several managers and the MainModel factories in both
   * activity subcomponents read it.
   */
  private Provider<Context> applicationProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<UserManager> provideUserMangerProvider;

  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  /**
   * One cached client for this component, assembled from the logging interceptor and the header
   * interceptor providers assigned just before it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * The cached Retrofit that every ApiService provider below is handed. Because of the DoubleCheck
   * wrapper, they all draw from one Retrofit object per component.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthenticationApiService> provideAuthenticationApiServiceProvider;

  private Provider<AuthenticationManager> provideAthenticationManagerProvider;

  private Provider<LocalForecastApiService> provideLocalPrevisionApiServiceProvider;

  private Provider<LocalForecastManager> provideLocalPrevisionManagerProvider;

  private Provider<VigilanceApiService> provideVigilanceApiServiceProvider;

  private Provider<VigilanceManager> provideVigilanceMangerProvider;

  private Provider<AstronomyApiService> astronomyApiServiceProvider;

  private Provider<AstronomyManager> provideAstronomyManagerProvider;

  private Provider<MarineApiService> marineApiServiceProvider;

  private Provider<MarineManager> provideMarineManagerProvider;

  private Provider<NominatimApiService> nominatimApiServiceProvider;

  private Provider<NominatimManager> provideNomitatimMangerProvider;

  private Provider<SatelliteApiService> satelliteApiServiceProvider;

  private Provider<SatelliteManager> provideSatelliteManagerProvider;

  private Provider<BeachApiService> beachApiServiceProvider;

  private Provider<BeachManager> provideBeachManagerProvider;

  /**
   * Each get yields a new MainActivity subcomponent builder. It is assigned in initialize before
   * getMapOfClassOfAndProviderOfFactoryOf can read it.
   */
  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_VigilanceActivity.VigilanceDetailsActivitySubcomponent.Builder> vigilanceDetailsActivitySubcomponentBuilderProvider;

  /**
   * Entry point for callers. Each call returns a fresh builder, and the Application must be set
   * before build, as in builder().application(app).build().
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Creates a new Activity dispatcher on each call, keyed by the two-entry class map, and passes
   * an empty second map. It is called from injectINMApp and from both activity subcomponents, so
   * each caller gets its own dispatcher over the same builder providers.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Both maps are empty, so this dispatcher knows no BroadcastReceiver class, and a receiver
   * handed to it finds no factory. The ContentProvider, framework Fragment and Service dispatchers
   * below are built the same way.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * This is the platform android.app.Fragment. The androidx fragments used by the activities are
   * routed through each activity subcomponent's own child injector instead.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Holds two entries: MainActivity.class and VigilanceDetailsActivity.class, each mapped to the
   * provider of its subcomponent builder. Example: injecting a MainActivity looks up
   * MainActivity.class and finds mainActivitySubcomponentBuilderProvider. Its get returns a new
   * MainActivitySubcomponentBuilder, which the dispatching injector uses to create the
   * subcomponent for that activity. The raw Provider casts let the concrete builder providers
   * stand in for providers of the generic injector factory type. The fields are read at call time,
   * so initialize must already have run; the constructor guarantees that.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>of(MainActivity.class, ((Provider) mainActivitySubcomponentBuilderProvider), VigilanceDetailsActivity.class, ((Provider) vigilanceDetailsActivitySubcomponentBuilderProvider));
  }

  /**
   * Assignment order matters here. Each create call receives the current value of the provider
   * fields passed to it, so a provider must be assigned before any line that passes it. For
   * example, provideOkHttpClientProvider takes both interceptor providers and therefore follows
   * them; placed above them, it would be handed null. DoubleCheck builds each object on the first
   * get and returns that same instance afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Each anonymous provider returns a brand-new builder per get. As a result, every activity
    // injection gets its own subcomponent and its own cached presenter. These providers capture no
    // other fields, so they can be assigned first.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.vigilanceDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_VigilanceActivity.VigilanceDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_VigilanceActivity.VigilanceDetailsActivitySubcomponent.Builder get() {
        return new VigilanceDetailsActivitySubcomponentBuilder();
      }
    };
    // The Application is bound as Context. InstanceFactory hands back the same object each time,
    // so it needs no caching wrapper.
    this.applicationProvider = InstanceFactory.<Context>create(builder.application);
    // The RetrofitModule instance comes from the builder. The logging interceptor, header
    // interceptor, OkHttpClient and Retrofit factories all use this one module object.
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(builder.retrofitModule));
    // The UserManager is cached at component level. The header interceptor and both presenter
    // factories therefore reach the same instance through this provider.
    this.provideUserMangerProvider = DoubleCheck.provider(ApplicationModule_ProvideUserMangerFactory.create());
    // Needs applicationProvider and provideUserMangerProvider, both assigned on the lines above.
    this.provideHeaderInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvideHeaderInterceptorFactory.create(builder.retrofitModule, applicationProvider, provideUserMangerProvider));
    // The first get here triggers creation of any interceptor not built yet. Later gets return the
    // cached client without touching the interceptors again.
    this.provideOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(builder.retrofitModule, provideHttpLoggingInterceptorProvider, provideHeaderInterceptorProvider));
    // Trace of a first get: it asks for the OkHttpClient, which asks for the logging interceptor
    // and the header interceptor. The header interceptor in turn asks for the Context and the
    // UserManager. Each result is cached, so a second get returns the same Retrofit without
    // repeating any of that work.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(builder.retrofitModule, provideOkHttpClientProvider));
    // Each ApiService provider is built from the cached Retrofit and is then cached itself, giving
    // one service object per component.
    this.provideAuthenticationApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthenticationApiServiceFactory.create(provideRetrofitProvider));
    // The authentication, local forecast and vigilance managers take the Context, the Retrofit and
    // their own service. The astronomy, marine, satellite and beach managers further down take
    // only their service.
    this.provideAthenticationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAthenticationManagerFactory.create(applicationProvider, provideRetrofitProvider, provideAuthenticationApiServiceProvider));
    this.provideLocalPrevisionApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideLocalPrevisionApiServiceFactory.create(provideRetrofitProvider));
    this.provideLocalPrevisionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideLocalPrevisionManagerFactory.create(applicationProvider, provideRetrofitProvider, provideLocalPrevisionApiServiceProvider));
    this.provideVigilanceApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideVigilanceApiServiceFactory.create(provideRetrofitProvider));
    this.provideVigilanceMangerProvider = DoubleCheck.provider(ApplicationModule_ProvideVigilanceMangerFactory.create(applicationProvider, provideRetrofitProvider, provideVigilanceApiServiceProvider));
    this.astronomyApiServiceProvider = DoubleCheck.provider(ApplicationModule_AstronomyApiServiceFactory.create(provideRetrofitProvider));
    this.provideAstronomyManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAstronomyManagerFactory.create(astronomyApiServiceProvider));
    this.marineApiServiceProvider = DoubleCheck.provider(ApplicationModule_MarineApiServiceFactory.create(provideRetrofitProvider));
    this.provideMarineManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideMarineManagerFactory.create(marineApiServiceProvider));
    this.nominatimApiServiceProvider = DoubleCheck.provider(ApplicationModule_NominatimApiServiceFactory.create(provideRetrofitProvider));
    // The Nominatim manager is the only one of the later group that also needs the Context
    // alongside its service.
    this.provideNomitatimMangerProvider = DoubleCheck.provider(ApplicationModule_ProvideNomitatimMangerFactory.create(applicationProvider, nominatimApiServiceProvider));
    this.satelliteApiServiceProvider = DoubleCheck.provider(ApplicationModule_SatelliteApiServiceFactory.create(provideRetrofitProvider));
    this.provideSatelliteManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideSatelliteManagerFactory.create(satelliteApiServiceProvider));
    this.beachApiServiceProvider = DoubleCheck.provider(ApplicationModule_BeachApiServiceFactory.create(provideRetrofitProvider));
    // Last assignment. By this point all nine manager-related providers used by
    // MainPresenter_Factory are set, and MainActivitySubcomponentImpl reads them when it
    // initializes.
    this.provideBeachManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideBeachManagerFactory.create(beachApiServiceProvider));
  }

  /**
   * Called by the app to receive its injectors; it delegates to injectINMApp.
   */
  @Override
  public void inject(INMApp app) {
    injectINMApp(app);
  }

  @CanIgnoreReturnValue
  private INMApp injectINMApp(INMApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Private, so components are created only through AppComponentBuilder.build, after its checks
   * have passed.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Holds the construction inputs. No method on this class sets retrofitModule, so build always
   * installs a new RetrofitModule.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private RetrofitModule retrofitModule;

    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder setApplication(Application application) {
      // Rejects a null Application right away, instead of letting build report it as unset.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Collects the MainActivity to seed. A new instance comes from each get of
   * mainActivitySubcomponentBuilderProvider. Calling build without seedInstance throws
   * IllegalStateException, and seeding with null is rejected by Preconditions.
   */
  private final class MainActivitySubcomponentBuilder extends ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder  {
    private MainActivity activity;

    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // The seeded activity is not read by the impl. The activity arrives again through inject.
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One instance per MainActivity injection. It holds the presenter cache for that activity and
   * the builder providers for its fragments. As an inner class, it reads the outer component's
   * manager providers directly.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent  {
    private MainModel_Factory mainModelFactory;

    private MainPresenter_Factory mainPresenterFactory;

    /**
     * Cached with DoubleCheck. Within this subcomponent, the activity and every fragment injected
     * through it share one presenter instance. A second MainActivity gets a new subcomponent and
     * therefore a new presenter.
     */
    private Provider<MainContract.Presenter> presenter;

    /**
     * This field and the seven after it are the eight fragment builder providers, one per key of
     * createFragmentProviderMap. Each get yields a new builder.
     */
    private Provider<MainActivityModule_ForecastFragment.ForecastFragmentSubcomponent.Builder> forecastFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_VigilanceFragment.VigilanceFragmentSubcomponent.Builder> vigilanceFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_MarineForecastFragment.MarineForecastFragmentSubcomponent.Builder> marineForecastFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_AstronomyFragment.AstronomyFragmentSubcomponent.Builder> astronomyFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_BeachFragment.BeachFragmentSubcomponent.Builder> beachFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_SatelliteFragment.SatelliteFragmentSubcomponent.Builder> satelliteFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_CustomerReviewsFragment.CustomerReviewsFragmentSubcomponent.Builder> customerReviewsFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.forecastFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ForecastFragment.ForecastFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_ForecastFragment.ForecastFragmentSubcomponent.Builder get() {
          return new ForecastFragmentSubcomponentBuilder();
        }
      };
      this.vigilanceFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_VigilanceFragment.VigilanceFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_VigilanceFragment.VigilanceFragmentSubcomponent.Builder get() {
          return new VigilanceFragmentSubcomponentBuilder();
        }
      };
      this.marineForecastFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_MarineForecastFragment.MarineForecastFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_MarineForecastFragment.MarineForecastFragmentSubcomponent.Builder get() {
          return new MarineForecastFragmentSubcomponentBuilder();
        }
      };
      this.astronomyFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_AstronomyFragment.AstronomyFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_AstronomyFragment.AstronomyFragmentSubcomponent.Builder get() {
          return new AstronomyFragmentSubcomponentBuilder2();
        }
      };
      this.beachFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BeachFragment.BeachFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BeachFragment.BeachFragmentSubcomponent.Builder get() {
          return new BeachFragmentSubcomponentBuilder2();
        }
      };
      this.satelliteFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_SatelliteFragment.SatelliteFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_SatelliteFragment.SatelliteFragmentSubcomponent.Builder get() {
          return new SatelliteFragmentSubcomponentBuilder2();
        }
      };
      this.customerReviewsFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_CustomerReviewsFragment.CustomerReviewsFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_CustomerReviewsFragment.CustomerReviewsFragmentSubcomponent.Builder get() {
          return new CustomerReviewsFragmentSubcomponentBuilder2();
        }
      };
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Builder get() {
          return new SettingsFragmentSubcomponentBuilder2();
        }
      };
      // MainModel is not cached: each presenter the factory builds gets its own model. Because of
      // the presenter wrapper below, that happens once per subcomponent.
      this.mainModelFactory = MainModel_Factory.create(applicationProvider);
      // The argument order must match MainPresenter_Factory.create. The model factory comes first,
      // followed by the nine providers from the outer component.
      this.mainPresenterFactory = MainPresenter_Factory.create(mainModelFactory, provideAthenticationManagerProvider, provideLocalPrevisionManagerProvider, provideUserMangerProvider, provideVigilanceMangerProvider, provideAstronomyManagerProvider, provideMarineManagerProvider, provideNomitatimMangerProvider, provideSatelliteManagerProvider, provideBeachManagerProvider);
      // The raw cast lets the concrete presenter factory be stored as a provider of the
      // MainContract.Presenter interface.
      this.presenter = (Provider) DoubleCheck.provider(mainPresenterFactory);
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Builds a new dispatcher on each call from the eight-entry fragment map. MainActivity and
     * each VigilanceFragment receive separate dispatchers over the same builder providers.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> createChildFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(createFragmentProviderMap(), ImmutableMap.of());
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, presenter.get());
      return instance;
    }

    private AstronomyFragment injectAstronomyFragment(AstronomyFragment astronomyFragment) {
      AstronomyFragment_MembersInjector.injectPresenter(astronomyFragment, presenter.get());
      return astronomyFragment;
    }

    private BeachFragment injectBeachFragment(BeachFragment beachFragment) {
      BeachFragment_MembersInjector.injectPresenter(beachFragment, presenter.get());
      return beachFragment;
    }

    /**
     * BmsFragment is absent from createFragmentProviderMap, as are MarineTabFragment,
     * MarineForecastLargeFragment and MentionFragment. In this component, their only injection
     * path is through the matching create method.
     */
    private BmsFragment injectBmsFragment(BmsFragment bmsFragment) {
      BmsFragment_MembersInjector.injectPresenter(bmsFragment, presenter.get());
      return bmsFragment;
    }

    @CanIgnoreReturnValue
    private ForecastFragment injectForecastFragment(ForecastFragment instance) {
      ForecastFragment_MembersInjector.injectPresenter(instance, presenter.get());
      return instance;
    }

    private MarineTabFragment injectMarineTabFragment(MarineTabFragment marineTabFragment) {
      MarineTabFragment_MembersInjector.injectPresenter(marineTabFragment, presenter.get());
      return marineTabFragment;
    }

    private MarineForecastFragment injectMarineForecastFragment(MarineForecastFragment marineForecastFragment) {
      MarineForecastFragment_MembersInjector.injectPresenter(marineForecastFragment, presenter.get());
      return marineForecastFragment;
    }

    @CanIgnoreReturnValue
    private MarineForecastLargeFragment injectMarineForecastLargeFragment(MarineForecastLargeFragment instance) {
      MarineForecastLargeFragment_MembersInjector.injectPresenter(instance, presenter.get());
      return instance;
    }

    private MentionFragment injectMentionFragment(MentionFragment mentionFragment) {
      MentionFragment_MembersInjector.injectPresenter(mentionFragment, presenter.get());
      return mentionFragment;
    }

    private SatelliteFragment injectSatelliteFragment(SatelliteFragment satelliteFragment) {
      SatelliteFragment_MembersInjector.injectPresenter(satelliteFragment, presenter.get());
      return satelliteFragment;
    }

    private VigilanceFragment injectVigilanceFragment(VigilanceFragment vigilanceFragment) {
      // Only VigilanceFragment also receives a child fragment injector, and it is set before its
      // presenter. That injector is a fresh dispatcher built from the same eight-entry map.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(vigilanceFragment, createChildFragmentInjector());
      VigilanceFragment_MembersInjector.injectPresenter(vigilanceFragment, presenter.get());
      return vigilanceFragment;
    }

    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> createFragmentProviderMap() {
      // The expected size of 8 matches the eight put calls. Example: a ForecastFragment asking for
      // injection is looked up by ForecastFragment.class and gets a new
      // ForecastFragmentSubcomponentBuilder. The resulting subcomponent calls
      // injectForecastFragment, which sets the shared presenter. Classes not listed here find no
      // entry. ImmutableMap rejects duplicate keys, so a second put for a listed class throws when
      // build runs.
      return ImmutableMap.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>builderWithExpectedSize(8).put(ForecastFragment.class, ((Provider) forecastFragmentSubcomponentBuilderProvider)).put(VigilanceFragment.class, ((Provider) vigilanceFragmentSubcomponentBuilderProvider)).put(MarineForecastFragment.class, ((Provider) marineForecastFragmentSubcomponentBuilderProvider)).put(AstronomyFragment.class, ((Provider) astronomyFragmentSubcomponentBuilderProvider)).put(BeachFragment.class, ((Provider) beachFragmentSubcomponentBuilderProvider)).put(SatelliteFragment.class, ((Provider) satelliteFragmentSubcomponentBuilderProvider)).put(CustomerReviewsFragment.class, ((Provider) customerReviewsFragmentSubcomponentBuilderProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentBuilderProvider)).build();
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // A new Activity dispatcher from the outer component, built over the same two-entry map.
      MainActivity_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
      MainActivity_MembersInjector.injectFragmentDispatchingInjector(instance, createChildFragmentInjector());
      MainActivity_MembersInjector.injectPresenter(instance, presenter.get());
      MainActivity_MembersInjector.injectMVigilanceFragment(instance, createVigilanceFragment());
      MainActivity_MembersInjector.injectMMentionFragment(instance, createMentionFragment());
      MainActivity_MembersInjector.injectMAstronomyFragment(instance, createAstronomyFragment());
      MainActivity_MembersInjector.injectMForecastFragment(instance, createForecastFragment());
      MainActivity_MembersInjector.injectMBmsFragment(instance, createBmsFragment());
      MainActivity_MembersInjector.injectMBeachFragment(instance, createBeachFragment());
      MainActivity_MembersInjector.injectMSatelliteFragment(instance, createSatelliteFragment());
      MainActivity_MembersInjector.injectMSettingsFragment(instance, createSettingsFragment());
      MainActivity_MembersInjector.injectMmarineTabFragment(instance, createMarineTabFragment());
      MainActivity_MembersInjector.injectMMarineFragment(instance, createMarineForecastFragment());
      MainActivity_MembersInjector.injectMMarineLargeFragment(instance, createMarineForecastLargeFragment());
      // CustomerReviewsFragment is built with its plain constructor and gets no injection here.
      // Its subcomponent's inject is likewise empty.
      MainActivity_MembersInjector.injectMCustomerReviewsFragment(instance, new CustomerReviewsFragment());
      return instance;
    }

    /**
     * Each create method pairs a factory constructor with the matching inject method, so the
     * fragment is returned with its presenter already set. Each call yields a new instance.
     */
    private VigilanceFragment createVigilanceFragment() {
      VigilanceFragment vigilanceFragment = VigilanceFragment_Factory.newVigilanceFragment();
      injectVigilanceFragment(vigilanceFragment);
      return vigilanceFragment;
    }

    private MentionFragment createMentionFragment() {
      MentionFragment mentionFragment = MentionFragment_Factory.newMentionFragment();
      injectMentionFragment(mentionFragment);
      return mentionFragment;
    }

    private AstronomyFragment createAstronomyFragment() {
      AstronomyFragment astronomyFragment = AstronomyFragment_Factory.newAstronomyFragment();
      injectAstronomyFragment(astronomyFragment);
      return astronomyFragment;
    }

    private ForecastFragment createForecastFragment() {
      ForecastFragment forecastFragment = ForecastFragment_Factory.newForecastFragment();
      injectForecastFragment(forecastFragment);
      return forecastFragment;
    }

    private BmsFragment createBmsFragment() {
      BmsFragment bmsFragment = BmsFragment_Factory.newBmsFragment();
      injectBmsFragment(bmsFragment);
      return bmsFragment;
    }

    private BeachFragment createBeachFragment() {
      BeachFragment beachFragment = BeachFragment_Factory.newBeachFragment();
      injectBeachFragment(beachFragment);
      return beachFragment;
    }

    private SatelliteFragment createSatelliteFragment() {
      SatelliteFragment satelliteFragment = SatelliteFragment_Factory.newSatelliteFragment();
      injectSatelliteFragment(satelliteFragment);
      return satelliteFragment;
    }

    private SettingsFragment createSettingsFragment() {
      SettingsFragment settingsFragment = SettingsFragment_Factory.newSettingsFragment();
      injectSettingsFragment(settingsFragment);
      return settingsFragment;
    }

    private MarineTabFragment createMarineTabFragment() {
      MarineTabFragment marineTabFragment = MarineTabFragment_Factory.newMarineTabFragment();
      injectMarineTabFragment(marineTabFragment);
      return marineTabFragment;
    }

    private MarineForecastFragment createMarineForecastFragment() {
      MarineForecastFragment marineForecastFragment = MarineForecastFragment_Factory.newMarineForecastFragment();
      injectMarineForecastFragment(marineForecastFragment);
      return marineForecastFragment;
    }

    private MarineForecastLargeFragment createMarineForecastLargeFragment() {
      MarineForecastLargeFragment marineForecastLargeFragment = MarineForecastLargeFragment_Factory.newMarineForecastLargeFragment();
      injectMarineForecastLargeFragment(marineForecastLargeFragment);
      return marineForecastLargeFragment;
    }

    /**
     * The Builder2 classes and the fragment builders follow the same contract as the activity
     * builder: seedInstance rejects null, and build throws IllegalStateException if nothing was
     * seeded.
     */
    private final class AstronomyFragmentSubcomponentBuilder2 extends MainActivityModule_AstronomyFragment.AstronomyFragmentSubcomponent.Builder  {
      private AstronomyFragment astronomyFragment;

      @Override
      public MainActivityModule_AstronomyFragment.AstronomyFragmentSubcomponent build() {
        if (astronomyFragment == null) {
          throw new IllegalStateException(AstronomyFragment.class.getCanonicalName() + " must be set");
        }
        // The impl keeps no reference to the builder or to the seeded fragment.
        return new AstronomyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AstronomyFragment arg0) {
        this.astronomyFragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Stateless. inject reaches the enclosing subcomponent's injectAstronomyFragment, so the
     * fragment gets that subcomponent's presenter.
     */
    private final class AstronomyFragmentSubcomponentImpl implements MainActivityModule_AstronomyFragment.AstronomyFragmentSubcomponent  {
      private AstronomyFragmentSubcomponentImpl(AstronomyFragmentSubcomponentBuilder2 builder) {
      }

      @Override
      public void inject(AstronomyFragment arg0) {
        injectAstronomyFragment(arg0);
      }
    }

    private final class BeachFragmentSubcomponentBuilder2 extends MainActivityModule_BeachFragment.BeachFragmentSubcomponent.Builder  {
      private BeachFragment beachFragment;

      @Override
      public MainActivityModule_BeachFragment.BeachFragmentSubcomponent build() {
        if (beachFragment == null) {
          throw new IllegalStateException(BeachFragment.class.getCanonicalName() + " must be set");
        }
        return new BeachFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BeachFragment arg0) {
        this.beachFragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Same shape as the astronomy impl: inject routes to injectBeachFragment in the enclosing
     * MainActivity subcomponent.
     */
    private final class BeachFragmentSubcomponentImpl implements MainActivityModule_BeachFragment.BeachFragmentSubcomponent  {
      private BeachFragmentSubcomponentImpl(BeachFragmentSubcomponentBuilder2 builder) {
      }

      @Override
      public void inject(BeachFragment arg0) {
        injectBeachFragment(arg0);
      }
    }

    private final class CustomerReviewsFragmentSubcomponentBuilder2 extends MainActivityModule_CustomerReviewsFragment.CustomerReviewsFragmentSubcomponent.Builder  {
      private CustomerReviewsFragment customerReviewsFragment;

      @Override
      public MainActivityModule_CustomerReviewsFragment.CustomerReviewsFragmentSubcomponent build() {
        if (customerReviewsFragment == null) {
          throw new IllegalStateException(CustomerReviewsFragment.class.getCanonicalName() + " must be set");
        }
        return new CustomerReviewsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CustomerReviewsFragment arg0) {
        this.customerReviewsFragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class CustomerReviewsFragmentSubcomponentImpl implements MainActivityModule_CustomerReviewsFragment.CustomerReviewsFragmentSubcomponent  {
      private CustomerReviewsFragmentSubcomponentImpl(CustomerReviewsFragmentSubcomponentBuilder2 builder) {
      }

      /**
       * The body is empty, so a CustomerReviewsFragment dispatched here has no members set.
       */
      @Override
      public void inject(CustomerReviewsFragment arg0) {
      }
    }

    private final class ForecastFragmentSubcomponentBuilder extends MainActivityModule_ForecastFragment.ForecastFragmentSubcomponent.Builder  {
      private ForecastFragment forecastFragment;

      @Override
      public MainActivityModule_ForecastFragment.ForecastFragmentSubcomponent build() {
        if (forecastFragment == null) {
          throw new IllegalStateException(ForecastFragment.class.getCanonicalName() + " must be set");
        }
        return new ForecastFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ForecastFragment arg0) {
        this.forecastFragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * inject routes to injectForecastFragment, which sets the presenter shared with MainActivity.
     */
    private final class ForecastFragmentSubcomponentImpl implements MainActivityModule_ForecastFragment.ForecastFragmentSubcomponent  {
      private ForecastFragmentSubcomponentImpl(ForecastFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ForecastFragment arg0) {
        injectForecastFragment(arg0);
      }
    }

    private final class MarineForecastFragmentSubcomponentBuilder extends MainActivityModule_MarineForecastFragment.MarineForecastFragmentSubcomponent.Builder  {
      private MarineForecastFragment marineForecastFragment;

      @Override
      public MainActivityModule_MarineForecastFragment.MarineForecastFragmentSubcomponent build() {
        if (marineForecastFragment == null) {
          throw new IllegalStateException(MarineForecastFragment.class.getCanonicalName() + " must be set");
        }
        return new MarineForecastFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MarineForecastFragment arg0) {
        this.marineForecastFragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class MarineForecastFragmentSubcomponentImpl implements MainActivityModule_MarineForecastFragment.MarineForecastFragmentSubcomponent  {
      private MarineForecastFragmentSubcomponentImpl(MarineForecastFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MarineForecastFragment arg0) {
        injectMarineForecastFragment(arg0);
      }
    }

    private final class SatelliteFragmentSubcomponentBuilder2 extends MainActivityModule_SatelliteFragment.SatelliteFragmentSubcomponent.Builder  {
      private SatelliteFragment satelliteFragment;

      @Override
      public MainActivityModule_SatelliteFragment.SatelliteFragmentSubcomponent build() {
        if (satelliteFragment == null) {
          throw new IllegalStateException(SatelliteFragment.class.getCanonicalName() + " must be set");
        }
        return new SatelliteFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SatelliteFragment arg0) {
        this.satelliteFragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * inject routes to injectSatelliteFragment, so the fragment gets the enclosing subcomponent's
     * presenter.
     */
    private final class SatelliteFragmentSubcomponentImpl implements MainActivityModule_SatelliteFragment.SatelliteFragmentSubcomponent  {
      private SatelliteFragmentSubcomponentImpl(SatelliteFragmentSubcomponentBuilder2 builder) {
      }

      @Override
      public void inject(SatelliteFragment arg0) {
        injectSatelliteFragment(arg0);
      }
    }

    private final class SettingsFragmentSubcomponentBuilder2 extends MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Builder  {
      private SettingsFragment settingsFragment;

      @Override
      public MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent build() {
        if (settingsFragment == null) {
          throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment arg0) {
        this.settingsFragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent  {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder2 builder) {
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }
    }

    private final class VigilanceFragmentSubcomponentBuilder extends MainActivityModule_VigilanceFragment.VigilanceFragmentSubcomponent.Builder  {
      private VigilanceFragment vigilanceFragment;

      @Override
      public MainActivityModule_VigilanceFragment.VigilanceFragmentSubcomponent build() {
        if (vigilanceFragment == null) {
          throw new IllegalStateException(VigilanceFragment.class.getCanonicalName() + " must be set");
        }
        return new VigilanceFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VigilanceFragment arg0) {
        this.vigilanceFragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Routing through injectVigilanceFragment also gives the fragment its own child fragment
     * injector, built before the presenter is set.
     */
    private final class VigilanceFragmentSubcomponentImpl implements MainActivityModule_VigilanceFragment.VigilanceFragmentSubcomponent  {
      private VigilanceFragmentSubcomponentImpl(VigilanceFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(VigilanceFragment arg0) {
        injectVigilanceFragment(arg0);
      }
    }
  }

  /**
   * Seeded with the detail activity. build fails with IllegalStateException if seedInstance never
   * ran, and the seeded activity is not read by the impl.
   */
  private final class VigilanceDetailsActivitySubcomponentBuilder extends ActivityBindingModule_VigilanceActivity.VigilanceDetailsActivitySubcomponent.Builder  {
    private VigilanceDetailsActivity activity;

    @Override
    public ActivityBindingModule_VigilanceActivity.VigilanceDetailsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(VigilanceDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new VigilanceDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VigilanceDetailsActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Separate from MainActivity's subcomponent. It builds its own MainModel factory and its own
   * cached detail presenter, so the detail screen does not share a presenter with MainActivity.
   */
  private final class VigilanceDetailsActivitySubcomponentImpl implements ActivityBindingModule_VigilanceActivity.VigilanceDetailsActivitySubcomponent  {
    private MainModel_Factory mainModelFactory;

    private VigilanceDetailPresenter_Factory vigilanceDetailPresenterFactory;

    private Provider<VigilanceDetailContract.Presenter> presenter;

    @SuppressWarnings("unchecked")
    private void initialize(final VigilanceDetailsActivitySubcomponentBuilder builder) {
      this.mainModelFactory = MainModel_Factory.create(applicationProvider);
      this.vigilanceDetailPresenterFactory = VigilanceDetailPresenter_Factory.create(mainModelFactory, provideUserMangerProvider, provideVigilanceMangerProvider);
      // Cached per subcomponent, so repeated inject calls on this subcomponent hand out one
      // presenter.
      this.presenter = (Provider) DoubleCheck.provider(vigilanceDetailPresenterFactory);
    }

    @Override
    public void inject(VigilanceDetailsActivity arg0) {
      injectVigilanceDetailsActivity(arg0);
    }

    @CanIgnoreReturnValue
    private VigilanceDetailsActivity injectVigilanceDetailsActivity(VigilanceDetailsActivity instance) {
      VigilanceDetailsActivity_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
      VigilanceDetailsActivity_MembersInjector.injectFragmentDispatchingInjector(instance, createChildFragmentInjector());
      VigilanceDetailsActivity_MembersInjector.injectPresenter(instance, presenter.get());
      return instance;
    }

    /**
     * Both maps are empty, so this activity's dispatcher has no fragment classes to route. A
     * fragment asking it for injection finds no factory.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> createChildFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(), ImmutableMap.of());
    }

    private VigilanceDetailsActivitySubcomponentImpl(VigilanceDetailsActivitySubcomponentBuilder builder) {
      // initialize runs from the constructor, so the presenter provider exists before any inject
      // call.
      initialize(builder);
    }
  }
}
