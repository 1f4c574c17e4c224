/*
 * Assigns MainPresenter's model and its nine manager fields. An instance holds one Provider per
 * dependency and, in injectMembers, pulls a value from each and passes it to the matching static
 * inject method. Those static methods are also called by MainPresenter_Factory right after it
 * constructs a presenter. Each one writes a non-private field of MainPresenter directly, so making
 * any of those fields private would stop this class from compiling.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Providers are only stored here; none of them is asked for a value until injectMembers runs.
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
   * Takes the providers in the same positional order as MainPresenter_Factory; every type is
   * distinct, so a swapped argument fails to compile.
   */
  public MainPresenter_MembersInjector(Provider<MainModel> modelProvider,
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

  /**
   * Returns the interface type, so callers depend only on MembersInjector of MainPresenter rather
   * than on this class.
   */
  public static MembersInjector<MainPresenter> create(Provider<MainModel> modelProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LocalForecastManager> localForecastManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<VigilanceManager> vigilanceManagerProvider,
      Provider<AstronomyManager> astronomyManagerProvider,
      Provider<MarineManager> marineManagerProvider,
      Provider<NominatimManager> nominatimManagerProvider,
      Provider<SatelliteManager> satelliteManagerProvider,
      Provider<BeachManager> beachManagerProvider) {
    return new MainPresenter_MembersInjector(modelProvider, authenticationManagerProvider, localForecastManagerProvider, userManagerProvider, vigilanceManagerProvider, astronomyManagerProvider, marineManagerProvider, nominatimManagerProvider, satelliteManagerProvider, beachManagerProvider);
  }

  /**
   * Overwrites every dependency on an already-built presenter, so a second call replaces all ten
   * fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    // Pulls from the providers in the same order that MainPresenter_Factory.provideInstance uses.
    injectModel(instance, modelProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectLocalForecastManager(instance, localForecastManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectVigilanceManager(instance, vigilanceManagerProvider.get());
    injectAstronomyManager(instance, astronomyManagerProvider.get());
    injectMarineManager(instance, marineManagerProvider.get());
    injectNominatimManager(instance, nominatimManagerProvider.get());
    injectSatelliteManager(instance, satelliteManagerProvider.get());
    injectBeachManager(instance, beachManagerProvider.get());
  }

  /**
   * The model goes into the field named mainModel, not model, so renaming that field means
   * changing this assignment too.
   */
  public static void injectModel(MainPresenter instance, MainModel model) {
    instance.mainModel = model;
  }

  public static void injectAuthenticationManager(MainPresenter instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectLocalForecastManager(MainPresenter instance,
      LocalForecastManager localForecastManager) {
    instance.localForecastManager = localForecastManager;
  }

  /**
   * Like the other manager setters this is a single assignment; a null from the provider is stored
   * as it is.
   */
  public static void injectUserManager(MainPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectVigilanceManager(MainPresenter instance,
      VigilanceManager vigilanceManager) {
    instance.vigilanceManager = vigilanceManager;
  }

  public static void injectAstronomyManager(MainPresenter instance,
      AstronomyManager astronomyManager) {
    instance.astronomyManager = astronomyManager;
  }

  public static void injectMarineManager(MainPresenter instance, MarineManager marineManager) {
    instance.marineManager = marineManager;
  }

  public static void injectNominatimManager(MainPresenter instance,
      NominatimManager nominatimManager) {
    instance.nominatimManager = nominatimManager;
  }

  public static void injectSatelliteManager(MainPresenter instance,
      SatelliteManager satelliteManager) {
    instance.satelliteManager = satelliteManager;
  }

  public static void injectBeachManager(MainPresenter instance, BeachManager beachManager) {
    instance.beachManager = beachManager;
  }
}
