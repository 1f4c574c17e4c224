/*
 * Builds a fully wired MainPresenter for Dagger. The constructor stores one Provider for the model
 * and one for each of nine managers; every get call goes through provideInstance, which creates a
 * presenter with its no-argument constructor and then assigns each dependency through the static
 * setters of MainPresenter_MembersInjector. Because the presenter is filled field by field after
 * construction, neither its model nor any of its managers is available inside its own constructor.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.managers.astronomy.AstronomyManager;
import com.caldabex.inm.managers.authentication.AuthenticationManager;
import com.caldabex.inm.managers.beach.BeachManager;
import com.caldabex.inm.managers.localForecast.LocalForecastManager;
import com.caldabex.inm.managers.marine.MarineManager;
import com.caldabex.inm.managers.nominatimOsm.NominatimManager;
import com.caldabex.inm.managers.satellite.SatelliteManager;
import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.vigilance.VigilanceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each provider is asked for a value once per presenter built; whether two presenters end up
   * sharing one manager depends on how that provider is bound, not on this class.
   */
  private final Provider<MainModel> modelProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<LocalForecastManager> localForecastManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<VigilanceManager> vigilanceManagerProvider;

  private final Provider<AstronomyManager> astronomyManagerProvider;

  private final Provider<MarineManager> marineManagerProvider;

  private final Provider<NominatimManager> nominatimManagerProvider;

  private final Provider<SatelliteManager> satelliteManagerProvider;

  private final Provider<BeachManager> beachManagerProvider;

  /**
   * The ten providers arrive in the same positional order that create and provideInstance use;
   * each has a distinct type, so swapping two arguments fails to compile.
   */
  public MainPresenter_Factory(Provider<MainModel> modelProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LocalForecastManager> localForecastManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<VigilanceManager> vigilanceManagerProvider,
      Provider<AstronomyManager> astronomyManagerProvider,
      Provider<MarineManager> marineManagerProvider,
      Provider<NominatimManager> nominatimManagerProvider,
      Provider<SatelliteManager> satelliteManagerProvider,
      Provider<BeachManager> beachManagerProvider) {
    this.modelProvider = modelProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.localForecastManagerProvider = localForecastManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.vigilanceManagerProvider = vigilanceManagerProvider;
    this.astronomyManagerProvider = astronomyManagerProvider;
    this.marineManagerProvider = marineManagerProvider;
    this.nominatimManagerProvider = nominatimManagerProvider;
    this.satelliteManagerProvider = satelliteManagerProvider;
    this.beachManagerProvider = beachManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Returns a new presenter on every call, since this factory caches nothing.
    return provideInstance(modelProvider, authenticationManagerProvider, localForecastManagerProvider, userManagerProvider, vigilanceManagerProvider, astronomyManagerProvider, marineManagerProvider, nominatimManagerProvider, satelliteManagerProvider, beachManagerProvider);
  }

  public static MainPresenter_Factory create(Provider<MainModel> modelProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LocalForecastManager> localForecastManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<VigilanceManager> vigilanceManagerProvider,
      Provider<AstronomyManager> astronomyManagerProvider,
      Provider<MarineManager> marineManagerProvider,
      Provider<NominatimManager> nominatimManagerProvider,
      Provider<SatelliteManager> satelliteManagerProvider,
      Provider<BeachManager> beachManagerProvider) {
    return new MainPresenter_Factory(modelProvider, authenticationManagerProvider, localForecastManagerProvider, userManagerProvider, vigilanceManagerProvider, astronomyManagerProvider, marineManagerProvider, nominatimManagerProvider, satelliteManagerProvider, beachManagerProvider);
  }

  /**
   * Skips injection entirely, so the returned presenter has a null model and null managers until a
   * MembersInjector fills them.
   */
  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }

  /**
   * Static, so a presenter can be built from a set of providers without holding a factory
   * instance.
   */
  public static MainPresenter provideInstance(Provider<MainModel> modelProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LocalForecastManager> localForecastManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<VigilanceManager> vigilanceManagerProvider,
      Provider<AstronomyManager> astronomyManagerProvider,
      Provider<MarineManager> marineManagerProvider,
      Provider<NominatimManager> nominatimManagerProvider,
      Provider<SatelliteManager> satelliteManagerProvider,
      Provider<BeachManager> beachManagerProvider) {
    // The model is assigned first, then the managers in declaration order; each step is a plain
    // field assignment, so the order only matters if some provider's get has side effects.
    MainPresenter instance = new MainPresenter();
    MainPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    MainPresenter_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
    MainPresenter_MembersInjector.injectLocalForecastManager(instance, localForecastManagerProvider.get());
    MainPresenter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    MainPresenter_MembersInjector.injectVigilanceManager(instance, vigilanceManagerProvider.get());
    MainPresenter_MembersInjector.injectAstronomyManager(instance, astronomyManagerProvider.get());
    MainPresenter_MembersInjector.injectMarineManager(instance, marineManagerProvider.get());
    MainPresenter_MembersInjector.injectNominatimManager(instance, nominatimManagerProvider.get());
    MainPresenter_MembersInjector.injectSatelliteManager(instance, satelliteManagerProvider.get());
    MainPresenter_MembersInjector.injectBeachManager(instance, beachManagerProvider.get());
    return instance;
  }
}
