/*
 * Fills the injectable fields of a MainActivity from fifteen Providers: the activity and fragment
 * dispatching injectors, the main presenter and twelve fragment instances. create and the
 * constructor only store the providers. injectMembers then calls get on each one in declaration
 * order and passes the result to a static inject method, which writes it straight into the
 * matching MainActivity field. Because these are plain field assignments from this package, the
 * target fields cannot be private. Whether get returns a new or a shared object is decided by
 * whatever supplies each Provider, not here.
 */
package com.caldabex.inm.ui.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.caldabex.inm.ui.main.astronomy.AstronomyFragment;
import com.caldabex.inm.ui.main.beach.BeachFragment;
import com.caldabex.inm.ui.main.bms.BmsFragment;
import com.caldabex.inm.ui.main.customerReviews.CustomerReviewsFragment;
import com.caldabex.inm.ui.main.localForecast.ForecastFragment;
import com.caldabex.inm.ui.main.marine.MarineForecastFragment;
import com.caldabex.inm.ui.main.marine.MarineForecastLargeFragment;
import com.caldabex.inm.ui.main.marine.MarineTabFragment;
import com.caldabex.inm.ui.main.satellite.SatelliteFragment;
import com.caldabex.inm.ui.main.settings.MentionFragment;
import com.caldabex.inm.ui.main.settings.SettingsFragment;
import com.caldabex.inm.ui.main.vigilance.VigilanceFragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held instead of values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Activity>>
      activityDispatchingAndroidInjectorProvider;

  /**
   * Uses the androidx Fragment type and ends up in MainActivity.dispatchingFragmentInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingInjectorProvider;

  /**
   * Source of the object written into MainActivity.presenter.
   */
  private final Provider<MainContract.Presenter> presenterProvider;

  /**
   * The fragment providers keep an m prefix, but the MainActivity fields they fill drop it; for
   * example, mVigilanceFragmentProvider fills vigilanceFragment.
   */
  private final Provider<VigilanceFragment> mVigilanceFragmentProvider;

  private final Provider<MentionFragment> mMentionFragmentProvider;

  private final Provider<AstronomyFragment> mAstronomyFragmentProvider;

  private final Provider<ForecastFragment> mForecastFragmentProvider;

  private final Provider<BmsFragment> mBmsFragmentProvider;

  private final Provider<BeachFragment> mBeachFragmentProvider;

  private final Provider<SatelliteFragment> mSatelliteFragmentProvider;

  private final Provider<SettingsFragment> mSettingsFragmentProvider;

  /**
   * mmarineTabFragmentProvider fills MainActivity.marineTabFragment through
   * injectMmarineTabFragment.
   */
  private final Provider<MarineTabFragment> mmarineTabFragmentProvider;

  /**
   * Supplies a MarineForecastFragment written to marineForecastFragment; the large variant below
   * fills marineForecastLargeFragment the same way.
   */
  private final Provider<MarineForecastFragment> mMarineFragmentProvider;

  private final Provider<MarineForecastLargeFragment> mMarineLargeFragmentProvider;

  private final Provider<CustomerReviewsFragment> mCustomerReviewsFragmentProvider;

  /**
   * Stores each provider without calling it; nothing is checked for null, so a null provider fails
   * only when injectMembers calls get on it.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingInjectorProvider,
      Provider<MainContract.Presenter> presenterProvider,
      Provider<VigilanceFragment> mVigilanceFragmentProvider,
      Provider<MentionFragment> mMentionFragmentProvider,
      Provider<AstronomyFragment> mAstronomyFragmentProvider,
      Provider<ForecastFragment> mForecastFragmentProvider,
      Provider<BmsFragment> mBmsFragmentProvider,
      Provider<BeachFragment> mBeachFragmentProvider,
      Provider<SatelliteFragment> mSatelliteFragmentProvider,
      Provider<SettingsFragment> mSettingsFragmentProvider,
      Provider<MarineTabFragment> mmarineTabFragmentProvider,
      Provider<MarineForecastFragment> mMarineFragmentProvider,
      Provider<MarineForecastLargeFragment> mMarineLargeFragmentProvider,
      Provider<CustomerReviewsFragment> mCustomerReviewsFragmentProvider) {
    // Every field is final, so the set of providers is fixed for the life of this injector.
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingInjectorProvider = fragmentDispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.mVigilanceFragmentProvider = mVigilanceFragmentProvider;
    this.mMentionFragmentProvider = mMentionFragmentProvider;
    this.mAstronomyFragmentProvider = mAstronomyFragmentProvider;
    this.mForecastFragmentProvider = mForecastFragmentProvider;
    this.mBmsFragmentProvider = mBmsFragmentProvider;
    this.mBeachFragmentProvider = mBeachFragmentProvider;
    this.mSatelliteFragmentProvider = mSatelliteFragmentProvider;
    this.mSettingsFragmentProvider = mSettingsFragmentProvider;
    this.mmarineTabFragmentProvider = mmarineTabFragmentProvider;
    this.mMarineFragmentProvider = mMarineFragmentProvider;
    this.mMarineLargeFragmentProvider = mMarineLargeFragmentProvider;
    this.mCustomerReviewsFragmentProvider = mCustomerReviewsFragmentProvider;
  }

  /**
   * Static factory that returns the injector as the MembersInjector interface, passing its
   * arguments to the constructor in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingInjectorProvider,
      Provider<MainContract.Presenter> presenterProvider,
      Provider<VigilanceFragment> mVigilanceFragmentProvider,
      Provider<MentionFragment> mMentionFragmentProvider,
      Provider<AstronomyFragment> mAstronomyFragmentProvider,
      Provider<ForecastFragment> mForecastFragmentProvider,
      Provider<BmsFragment> mBmsFragmentProvider,
      Provider<BeachFragment> mBeachFragmentProvider,
      Provider<SatelliteFragment> mSatelliteFragmentProvider,
      Provider<SettingsFragment> mSettingsFragmentProvider,
      Provider<MarineTabFragment> mmarineTabFragmentProvider,
      Provider<MarineForecastFragment> mMarineFragmentProvider,
      Provider<MarineForecastLargeFragment> mMarineLargeFragmentProvider,
      Provider<CustomerReviewsFragment> mCustomerReviewsFragmentProvider) {
    return new MainActivity_MembersInjector(
        activityDispatchingAndroidInjectorProvider,
        fragmentDispatchingInjectorProvider,
        presenterProvider,
        mVigilanceFragmentProvider,
        mMentionFragmentProvider,
        mAstronomyFragmentProvider,
        mForecastFragmentProvider,
        mBmsFragmentProvider,
        mBeachFragmentProvider,
        mSatelliteFragmentProvider,
        mSettingsFragmentProvider,
        mmarineTabFragmentProvider,
        mMarineFragmentProvider,
        mMarineLargeFragmentProvider,
        mCustomerReviewsFragmentProvider);
  }

  /**
   * Each static inject method writes one value into one MainActivity field with no checks, so a
   * single field can be set without the other fourteen providers.
   */
  public static void injectActivityDispatchingAndroidInjector(
      MainActivity instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.dispatchingActivityInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingInjector(
      MainActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingInjector) {
    instance.dispatchingFragmentInjector = fragmentDispatchingInjector;
  }

  public static void injectPresenter(
      MainActivity instance,
      MainContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The parameter keeps the m prefix but the target field is vigilanceFragment; the same holds for
   * every fragment method below.
   */
  public static void injectMVigilanceFragment(
      MainActivity instance,
      VigilanceFragment mVigilanceFragment) {
    instance.vigilanceFragment = mVigilanceFragment;
  }

  public static void injectMMentionFragment(
      MainActivity instance,
      MentionFragment mMentionFragment) {
    instance.mentionFragment = mMentionFragment;
  }

  public static void injectMAstronomyFragment(
      MainActivity instance,
      AstronomyFragment mAstronomyFragment) {
    instance.astronomyFragment = mAstronomyFragment;
  }

  public static void injectMForecastFragment(
      MainActivity instance,
      ForecastFragment mForecastFragment) {
    instance.forecastFragment = mForecastFragment;
  }

  public static void injectMBmsFragment(
      MainActivity instance,
      BmsFragment mBmsFragment) {
    instance.bmsFragment = mBmsFragment;
  }

  public static void injectMBeachFragment(
      MainActivity instance,
      BeachFragment mBeachFragment) {
    instance.beachFragment = mBeachFragment;
  }

  public static void injectMSatelliteFragment(
      MainActivity instance,
      SatelliteFragment mSatelliteFragment) {
    instance.satelliteFragment = mSatelliteFragment;
  }

  public static void injectMSettingsFragment(
      MainActivity instance,
      SettingsFragment mSettingsFragment) {
    instance.settingsFragment = mSettingsFragment;
  }

  public static void injectMmarineTabFragment(
      MainActivity instance,
      MarineTabFragment mmarineTabFragment) {
    instance.marineTabFragment = mmarineTabFragment;
  }

  public static void injectMMarineFragment(
      MainActivity instance,
      MarineForecastFragment mMarineFragment) {
    instance.marineForecastFragment = mMarineFragment;
  }

  public static void injectMMarineLargeFragment(
      MainActivity instance,
      MarineForecastLargeFragment mMarineLargeFragment) {
    instance.marineForecastLargeFragment = mMarineLargeFragment;
  }

  public static void injectMCustomerReviewsFragment(
      MainActivity instance,
      CustomerReviewsFragment mCustomerReviewsFragment) {
    instance.customerReviewsFragment = mCustomerReviewsFragment;
  }

  /**
   * Calls get on every provider once per call, so injecting the same activity again replaces all
   * fifteen fields with whatever the providers return that time.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Order follows the field declarations: dispatching injectors first, then the presenter, then
    // the fragments.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingInjector(instance, fragmentDispatchingInjectorProvider.get());
    // If any get throws, injection stops at that point and the later fields keep their previous
    // values.
    injectPresenter(instance, presenterProvider.get());
    // Each fragment is obtained here, when the activity is injected, not lazily on first use.
    injectMVigilanceFragment(instance, mVigilanceFragmentProvider.get());
    injectMMentionFragment(instance, mMentionFragmentProvider.get());
    injectMAstronomyFragment(instance, mAstronomyFragmentProvider.get());
    injectMForecastFragment(instance, mForecastFragmentProvider.get());
    injectMBmsFragment(instance, mBmsFragmentProvider.get());
    injectMBeachFragment(instance, mBeachFragmentProvider.get());
    injectMSatelliteFragment(instance, mSatelliteFragmentProvider.get());
    injectMSettingsFragment(instance, mSettingsFragmentProvider.get());
    injectMmarineTabFragment(instance, mmarineTabFragmentProvider.get());
    injectMMarineFragment(instance, mMarineFragmentProvider.get());
    injectMMarineLargeFragment(instance, mMarineLargeFragmentProvider.get());
    // Last assignment; once this returns, the activity holds all fifteen dependencies.
    injectMCustomerReviewsFragment(instance, mCustomerReviewsFragmentProvider.get());
  }
}
