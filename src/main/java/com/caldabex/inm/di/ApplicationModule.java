/*
 * Declares how to build each network service interface and the manager that wraps it, all as
 * component-wide singletons. Every service comes from retrofit.create on the one injected
 * Retrofit, so all services share that instance's configuration. Each manager receives its
 * singleton service, and some also receive the Context and the Retrofit itself. Dagger calls these
 * static methods in dependency order, so a manager's service is built before the manager.
 * UserManager is the only manager built with no dependencies.
 */
package com.caldabex.inm.di;

import android.content.Context;

import com.caldabex.inm.managers.astronomy.AstronomyApiService;
import com.caldabex.inm.managers.astronomy.AstronomyManager;
import com.caldabex.inm.managers.astronomy.AstronomyManagerImpl;
import com.caldabex.inm.managers.authentication.AuthenticationApiService;
import com.caldabex.inm.managers.authentication.AuthenticationManager;
import com.caldabex.inm.managers.authentication.AuthenticationManagerImpl;
import com.caldabex.inm.managers.beach.BeachApiService;
import com.caldabex.inm.managers.beach.BeachManager;
import com.caldabex.inm.managers.beach.BeachManagerImpl;
import com.caldabex.inm.managers.localForecast.LocalForecastApiService;
import com.caldabex.inm.managers.localForecast.LocalForecastManager;
import com.caldabex.inm.managers.localForecast.LocalForecastManagerImpl;
import com.caldabex.inm.managers.marine.MarineApiService;
import com.caldabex.inm.managers.marine.MarineManager;
import com.caldabex.inm.managers.marine.MarineManagerImpl;
import com.caldabex.inm.managers.nominatimOsm.NominatimApiService;
import com.caldabex.inm.managers.nominatimOsm.NominatimManager;
import com.caldabex.inm.managers.nominatimOsm.NominatimManagerImpl;
import com.caldabex.inm.managers.satellite.SatelliteApiService;
import com.caldabex.inm.managers.satellite.SatelliteManager;
import com.caldabex.inm.managers.satellite.SatelliteManagerImpl;
import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.user.UserManagerImpl;
import com.caldabex.inm.managers.vigilance.VigilanceApiService;
import com.caldabex.inm.managers.vigilance.VigilanceManager;
import com.caldabex.inm.managers.vigilance.VigilanceManagerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Expose components only for the application: all managers.
 */
@Module
public abstract class ApplicationModule {

    //region MANAGERS
    //region AUTHENTICATION
    @Provides
    @Singleton
    static AuthenticationApiService provideAuthenticationApiService(Retrofit retrofit) {
        // Retrofit.create returns a proxy that implements the interface, and each annotated method
        // becomes an HTTP call resolved against the Retrofit's base URL. @Singleton keeps one
        // proxy per component.
        return retrofit.create(AuthenticationApiService.class);
    }

    @Provides
    @Singleton
    static AuthenticationManager provideAuthenticationManager(Context context,
                                                              Retrofit retrofit,
                                                              AuthenticationApiService authenticationApiService) {
        // Besides the service, the manager gets the Context and the Retrofit. The service passed
        // is the singleton above, not a new proxy.
        return new AuthenticationManagerImpl(context, retrofit, authenticationApiService);
    }
    //endregion AUTHENTICATION

    //region SATELLITE
    @Provides
    @Singleton
    static SatelliteApiService provideSatelliteApiService(Retrofit retrofit) {
        return retrofit.create(SatelliteApiService.class);
    }

    @Provides
    @Singleton
    static SatelliteManager provideSatelliteManager(SatelliteApiService satelliteApiService) {
        // Only the service is passed; unlike the authentication manager, this one gets no Context
        // or Retrofit.
        return new SatelliteManagerImpl(satelliteApiService);
    }
    //endregion SATELLITE

    //region LOCAL_FORECAST
    @Provides
    @Singleton
    static LocalForecastApiService provideLocalForecastApiService(Retrofit retrofit) {
        // Built from the same shared Retrofit, so its relative paths resolve against the same base
        // URL as every other service.
        return retrofit.create(LocalForecastApiService.class);
    }

    @Provides
    @Singleton
    static LocalForecastManager provideLocalForecastManager(Context context,
                                                        Retrofit retrofit,
                                                        LocalForecastApiService localForecastApiService) {
        // Uses the same three-argument shape as the authentication and vigilance managers:
        // Context, Retrofit and the singleton service.
        return new LocalForecastManagerImpl(context, retrofit, localForecastApiService) {};
    }
    //endregion

    //region VIGILANCE
    @Provides
    @Singleton
    static VigilanceApiService provideVigilanceApiService(Retrofit retrofit) {
        return retrofit.create(VigilanceApiService.class);
    }

    @Provides
    @Singleton
    static VigilanceManager provideVigilanceManager(Context context,
                                                    Retrofit retrofit,
                                                    VigilanceApiService vigilanceApiService) {
        // Gets the same Context and Retrofit instances as the other three-argument managers,
        // because both are single bindings in this component.
        return new VigilanceManagerImpl(context, retrofit, vigilanceApiService);
    }
    //endregion VIGILANCE

    //region ASTRONOMY
    @Provides
    @Singleton
    static AstronomyApiService provideAstronomyApiService(Retrofit retrofit) {
        return retrofit.create(AstronomyApiService.class);
    }

    @Provides
    @Singleton
    static AstronomyManager provideAstronomyManager(AstronomyApiService astronomyApiService) {
        // Depends only on the astronomy service, so building it creates or reuses just that proxy
        // and the Retrofit behind it.
        return new AstronomyManagerImpl(astronomyApiService);
    }
    //endregion ASTRONOMY

    //region MARINE
    @Provides
    @Singleton
    static MarineApiService provideMarineApiService(Retrofit retrofit) {
        return retrofit.create(MarineApiService.class);
    }

    @Provides
    @Singleton
    static MarineManager provideMarineManager(MarineApiService marineApiService) {
        // Needs only its service; the Retrofit reaches it indirectly through that proxy.
        return new MarineManagerImpl(marineApiService);
    }
    //endregion MARINE

    //region BEACH
    @Provides
    @Singleton
    static BeachApiService provideBeachApiService(Retrofit retrofit) {
        return retrofit.create(BeachApiService.class);
    }

    @Provides
    @Singleton
    static BeachManager provideBeachManager(BeachApiService beachApiService) {
        // Single-dependency manager, built like the marine and astronomy ones.
        return new BeachManagerImpl(beachApiService);
    }
    //endregion BEACH

    //region USER
    @Provides
    @Singleton
    static UserManager provideUserManager() {
        // Has no dependencies and is built with a no-arg constructor; @Singleton makes every
        // injection share this one instance.
        return new UserManagerImpl();
    }
    //endregion USER

    //region NOMINATIM
    @Provides
    @Singleton
    static NominatimApiService provideNominatimApiService(Retrofit retrofit) {
        return retrofit.create(NominatimApiService.class);
    }

    @Provides
    @Singleton
    static NominatimManager provideNominatimManager(Context context, NominatimApiService nominatimApiService) {
        // Takes the Context and the service but, unlike the authentication, forecast and vigilance
        // managers, not the Retrofit.
        return new NominatimManagerImpl(context, nominatimApiService);
    }
    //endregion NOMINATIM
    //endregion MANAGERS
}
