/*
 * Starts the app process: super.onCreate() runs first so DaggerApplication can inject the
 * application, then the default FirebaseApp is configured from string resources, and osmdroid gets
 * the application id as the user agent it sends with its tile requests. applicationInjector()
 * supplies the generated component that the dagger.android base classes use to inject screens.
 */
package com.caldabex.inm;

import com.caldabex.inm.di.DaggerAppComponent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import org.osmdroid.config.Configuration;

/**
 * The application: builds the Dagger graph, and sets up Firebase and osmdroid before any screen.
 */
public class INMApp extends DaggerApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    // Skips setup when a default app already exists, because initializing the default name a
    // second time throws.
    if (FirebaseApp.getApps(this).isEmpty()) {
      FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
          .setApplicationId(getString(R.string.google_app_id))
          .setApiKey(getString(R.string.google_api_key))
          .setProjectId(getString(R.string.project_id))
          .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
          .build());
    }
    Configuration.getInstance().setUserAgentValue(BuildConfig.APPLICATION_ID);
  }

  @Override
  protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
    return DaggerAppComponent.builder().application(this).build();
  }
}
