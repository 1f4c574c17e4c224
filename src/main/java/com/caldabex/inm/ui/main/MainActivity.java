/*
 * Hosts the app's shell: a navigation drawer built from the presenter's menu model, a toolbar with
 * a shared search list, a set of status overlays and a content frame where one injected instance
 * of each screen fragment is added or returned to. As MainContract.View it receives presenter
 * callbacks: show*Fragment methods switch the frame and ask the presenter for that screen's data,
 * and update* methods hand results to the matching fragment instance. The search list serves the
 * local forecast and astronomy delegation lists, and whichever update*DelegationList ran last owns
 * its adapter, click handler and current-position header. Location state (provider flags, nearest
 * delegations) comes from a default position, the permission flow or the location listener, and
 * drives today's forecast request. onCreate wires everything and opens the local forecast screen;
 * onResume binds the presenter, and onDestroy unbinds it, stops location updates and unregisters
 * the connectivity receiver.
 */
package com.caldabex.inm.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldabex.inm.R;
import com.caldabex.inm.glidesvg.GlideApp;
import com.caldabex.inm.glidesvg.GlideRequest;
import com.caldabex.inm.glidesvg.SvgSoftwareLayerSetter;
import com.caldabex.inm.managers.marine.ForecastMarineZoneType;
import com.caldabex.inm.managers.satellite.SatelliteApiService;
import com.caldabex.inm.models.AstronomyDelegationWithParent;
import com.caldabex.inm.models.AstronomyResponse;
import com.caldabex.inm.models.BeachForecastPerManyDay;
import com.caldabex.inm.models.BeachForecastPerTwoDay;
import com.caldabex.inm.models.BeachZone;
import com.caldabex.inm.models.CurrentPriere;
import com.caldabex.inm.models.DelegationLocalForecastPerDay;
import com.caldabex.inm.models.GovernorateVigilance;
import com.caldabex.inm.models.GovernoratesInfo;
import com.caldabex.inm.models.MarineBMS;
import com.caldabex.inm.models.MarineSubZoneForecastPerDay;
import com.caldabex.inm.models.MarineZone;
import com.caldabex.inm.models.RepositoryDelegation;
import com.caldabex.inm.models.SateliteImageList;
import com.caldabex.inm.models.VigilanceDetail;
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
import com.caldabex.inm.ui.popup.datePicker.DatePickerPopup;
import com.caldabex.inm.ui.popup.forecastDetails.ForecastDetailsPopup;
import com.caldabex.inm.ui.popup.governoaratePicker.GovernoratePickerPopup;
import com.caldabex.inm.util.ActivityUtils;
import com.caldabex.inm.util.ExtensionsKt;
import com.caldabex.inm.util.MyReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Implements the listener interface of every fragment and popup listed, so each can call back into
 * this activity, and the two Dagger Has*Injector interfaces, served by the injectors below.
 */
public class MainActivity extends AppCompatActivity
        implements
        HasActivityInjector,
        HasSupportFragmentInjector,
        MainContract.View,
        MapFragment.OnFragmentInteractionListener,
        DatePickerPopup.OnFragmentInteractionListener,
        GovernoratePickerPopup.OnFragmentInteractionListener,
        ForecastDetailsPopup.OnFragmentInteractionListener,
        AstronomyFragment.OnFragmentInteractionListener,
        ForecastFragment.OnFragmentInteractionListener,
        BmsFragment.OnFragmentInteractionListener,
        BeachFragment.OnListFragmentInteractionListener,
        SatelliteFragment.OnFragmentInteractionListener,
        CustomerReviewsFragment.OnFragmentInteractionListener,
        MarineForecastFragment.OnListFragmentInteractionListener,
        MarineForecastLargeFragment.OnListFragmentInteractionListener,
        SettingsFragment.OnFragmentInteractionListener,
        MentionFragment.OnFragmentInteractionListener,
        MarineTabFragment.OnFragmentInteractionListener
{

    /**
     * Returned by activityInjector so Dagger's Android injection can find the injector for
     * activities under this component.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    /**
     * Returned by supportFragmentInjector so support fragments hosted here can be injected.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    /**
     * Set by AndroidInjection.inject at the top of onCreate; bindView in onResume and unbindView
     * in onDestroy attach and detach this activity as its view.
     */
    @Inject
    MainContract.Presenter presenter;

    /**
     * Each screen field holds one injected instance that showFragment reuses: its tag from
     * ExtensionsKt.getTAG decides whether it is added or popped back to, and the update* methods
     * write into the same instance whether or not it is on screen.
     */
    @Inject
    MentionFragment mentionFragment;

    @Inject
    AstronomyFragment astronomyFragment;

    @Inject
    ForecastFragment forecastFragment;

    @Inject
    BmsFragment bmsFragment;

    @Inject
    BeachFragment beachFragment;

    @Inject
    SatelliteFragment satelliteFragment;

    @Inject
    CustomerReviewsFragment customerReviewsFragment;

    @Inject
    SettingsFragment settingsFragment;

    @Inject
    MarineTabFragment marineTabFragment;

    @Inject
    MarineForecastFragment marineForecastFragment;

    @Inject
    MarineForecastLargeFragment marineForecastLargeFragment;

    @Inject
    VigilanceFragment vigilanceFragment;

    /**
     * Created in initExpandableList; the drawer click listeners mark the selected group or child
     * on it.
     */
    DrawerExpandableListAdapter drawerExpandableAdapter;

    ExpandableListView expandableMenuListView;

    Toolbar toolbar;

    /**
     * Static, so these two views are set by the latest onCreate and shared by every instance of
     * this class; addFragmentToActivity reads them as well.
     */
    static TextView toolbarTitle;

    static DrawerLayout drawerLayout;

    /**
     * Shared by the forecast and astronomy search lists; expanding the search action shows it, and
     * collapsing or picking an item hides it with INVISIBLE.
     */
    ListView searchListView;

    private FirebaseAnalytics mFirebaseAnalytics;

    private NavigationView navigationView;

    private SweetAlertDialog quitDialog;

    /**
     * Read by onCreateOptionsMenu to show or hide the search action; changed only through
     * showOptionsMenu, which also rebuilds the menu.
     */
    boolean optionsMenuVisible = false;

    private AdView mAdView;

    /**
     * Status overlays switched between VISIBLE and INVISIBLE: loadingLayout by showProgressBar,
     * errorLayout by showError, noDataLayout by showErrorNoDatas, loaderLayout by showLoaderrs and
     * noBmsLayout by showErrorNoBms.
     */
    LinearLayout loadingLayout;

    LinearLayout errorLayout;

    LinearLayout noDataLayout;

    LinearLayout loaderLayout;

    LinearLayout noBmsLayout;

    /**
     * Obtained in onCreate; requestLocationUpdates in startLocationManager and removeUpdates in
     * stopLocationManager both use it with locationListener.
     */
    LocationManager locationManager;

    /**
     * Used by both startLocationManager and startLocationManagerAstroomy;
     * onRequestPermissionsResult handles only results carrying this code and passes the rest to
     * the base class.
     */
    private int ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE = 101;

    /**
     * Null until the matching update*DelegationList call; the header methods check for null before
     * notifying, and the search listener catches the failure.
     */
    SearchListViewAdapter searchDelegationAdapter;

    SearchAstronomyListViewAdapter searchAstronomyAdapter;

    LocationListener locationListener;

    /**
     * Null until a nearest-delegation lookup succeeds; while it is null, the current-position
     * header click and the forecast requests in startLocationManager and the location listener are
     * skipped.
     */
    RepositoryDelegation nearestDelegation = null;

    /**
     * Set only by the location listener, so the astronomy header click does nothing until a
     * location fix has arrived.
     */
    AstronomyDelegationWithParent nearestAstronomyDelegation = null;

    /**
     * Named like its class MyReceiver; created in onCreate before broadcastIntent registers it,
     * since registration needs the instance.
     */
    private BroadcastReceiver MyReceiver = null;

    /**
     * Overwritten by every provider check in this class; when isProviderEnabled throws, the empty
     * catch keeps the earlier value, which starts as false.
     */
    boolean gpsEnabled = false;
    boolean networkEnabled = false;

    /**
     * Adds the current-position header above the forecast delegation list, and only while fine
     * location is granted. The header is added as non-selectable and sits at list position 0,
     * which is why the item click handler reads position - 1 when a header is expected; taps on it
     * are handled by its own layout's click listener.
     */
    private void addHeaderToSearchList() {
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);

        if ((ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            View header = inflater.inflate(R.layout.search_listview_header, searchListView, false);
            LinearLayout positionActuelLayout = header.findViewById(R.id.header_position_actuel);
            // Both header methods use the same tag string, so the cleanup below finds either kind,
            // and the forecast and astronomy headers replace each other.
            header.setTag(MainActivity.class.getSimpleName() + "header");

            //Cleanup
            if (searchListView.getHeaderViewsCount() > 0) {
                // Removing the header found under that tag before adding the new one keeps
                // repeated location or permission passes from stacking headers.
                View oldHeader = searchListView.findViewWithTag(MainActivity.class.getSimpleName() + "header");
                if (oldHeader != null) {
                    searchListView.removeHeaderView(oldHeader);
                }
            }

            positionActuelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Today's date as eight digits, year then month then day; Locale.US keeps the
                    // digits ASCII whatever the device locale. The same format is used for every
                    // date request in this class.
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    Date date = new Date();

                    // Until a nearest delegation is known the tap does nothing; otherwise it loads
                    // today's forecast and the BMS alert for it, hides the search list and keeps
                    // the search action visible.
                    if (MainActivity.this.nearestDelegation != null) {
                        presenter.getDelegationLocalForecastDate(dateFormat.format(date), MainActivity.this.nearestDelegation.getCode());
                        presenter.getBmsAlert();

                        MainActivity.this.searchListView.setVisibility(View.INVISIBLE);
                        MainActivity.this.showOptionsMenu(true);
                    }

                }
            });
            // The notifyDataSetChanged below lets an adapter already set on the list redraw with
            // the new header in place.
            searchListView.addHeaderView(header, null, false);
            if (searchDelegationAdapter != null) {
                searchDelegationAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Astronomy counterpart of addHeaderToSearchList: same layout, tag and permission check, but
     * the header click asks for today's astronomy data of nearestAstronomyDelegation, by its id
     * and its parent's id.
     */
    private void addAstronomyHeaderToSearchList() {
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);

        if ((ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            View header = inflater.inflate(R.layout.search_listview_header, searchListView, false);
            LinearLayout positionActuelLayout = header.findViewById(R.id.header_position_actuel);
            header.setTag(MainActivity.class.getSimpleName() + "header");

            //Cleanup
            if (searchListView.getHeaderViewsCount() > 0) {
                View oldHeader = searchListView.findViewWithTag(MainActivity.class.getSimpleName() + "header");
                if (oldHeader != null) {
                    searchListView.removeHeaderView(oldHeader);
                }
            }

            positionActuelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (MainActivity.this.nearestAstronomyDelegation != null) {

                        String currentDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                        presenter.getAstronomyDelegationDate(MainActivity.this.nearestAstronomyDelegation.getId(),
                                MainActivity.this.nearestAstronomyDelegation.getParent().getId(),
                                currentDate);
                        MainActivity.this.searchListView.setVisibility(View.INVISIBLE);
                        MainActivity.this.showOptionsMenu(true);
                    }

                }
            });
            searchListView.addHeaderView(header, null, false);
            if (searchAstronomyAdapter != null) {
                searchAstronomyAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Builds the drawer menu from the presenter's model, so presenter.prepareMenuData must have
     * run first, as onCreate does. The loader is shown and hidden within this one synchronous
     * call.
     */
    private void initExpandableList(){
        showLoaderrs(true);
        drawerExpandableAdapter = new DrawerExpandableListAdapter(this);

        drawerExpandableAdapter.updateList(
                presenter.getMainModel().getHeaderList(),
                presenter.getMainModel().getChildList()
        );

        expandableMenuListView.setAdapter(drawerExpandableAdapter);

        expandableMenuListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // A childless group becomes the selected entry at once; a group with children only
                // expands or collapses, and its selection waits for a child click.
                if (!drawerExpandableAdapter.getGroup(groupPosition).hasChildren()){
                    drawerExpandableAdapter.setSelectedItemIndex(groupPosition, MainContract.Presenter.WITHOUT_CHILD);
                }

                // Every group click reaches the presenter with WITHOUT_CHILD, whether or not the
                // group has children, leaving it to decide what a parent-group click does.
                presenter.menuItemClicked(MainActivity.this, groupPosition, MainContract.Presenter.WITHOUT_CHILD);

                // Returning false lets ExpandableListView still expand or collapse the group
                // itself.
                return false;
            }
        });

        expandableMenuListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                drawerExpandableAdapter.setSelectedItemIndex(groupPosition, childPosition);

                presenter.menuItemClicked(MainActivity.this, groupPosition, childPosition);

                // false again, so the list keeps its default child-click handling.
                return false;
            }
        });
        showLoaderrs(false);
    }

    /**
     * Shows the date picker dialog built from the presenter's day and time-slot lists under the
     * tag LegendFragmentDialog. A dialog already under that tag is removed in the same
     * transaction, and the transaction goes on the back stack so back closes the dialog.
     */
    private void showDatePickerPopup() {
        Fragment prev = getSupportFragmentManager().findFragmentByTag("LegendFragmentDialog");
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();

        if (prev != null) {
            ft2.remove(prev);
        }

        DialogFragment dialogLegende = DatePickerPopup.newInstance(presenter.getDaysList(), presenter.getTimeSlotsList());

        ft2.addToBackStack(null);
        dialogLegende.show(ft2, "LegendFragmentDialog");
    }

    private void showError(boolean show) {
        Timber.d("showError %s", show);
        // INVISIBLE rather than GONE, so each overlay keeps its place in the layout while hidden.
        errorLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showErrorNoDatas(boolean show) {
        Timber.d("showError %s", show);
        noDataLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showErrorNoBms(boolean show) {
        noBmsLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Same pattern as showDatePickerPopup, with the governorate list from GovernoratesInfo and the
     * tag GovernoratePickerPopup.
     */
    private void showGovernoratePickerPopup() {
        Fragment prev = getSupportFragmentManager().findFragmentByTag("GovernoratePickerPopup");
        FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();

        if (prev != null) {
            ft2.remove(prev);
        }

        DialogFragment dialogLegende = GovernoratePickerPopup.newInstance(GovernoratesInfo.INSTANCE.getGovernorateList());

        ft2.addToBackStack(null);
        dialogLegende.show(ft2, "GovernoratePickerPopup");
    }

    private void showLoaderrs(boolean show) {
        loaderLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which is where
     * optionsMenuVisible takes effect.
     */
    private void showOptionsMenu(boolean show) {
        optionsMenuVisible = show;
        invalidateOptionsMenu();
    }

    private void showProgressBar(boolean show) {
        loadingLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Decides how the forecast screen finds the user's delegation. With either provider off, or
     * with both on but fine location not granted on API 23 and up, the delegation nearest a
     * default position is looked up, and today's forecast, the BMS alert and all vigilance alerts
     * are requested for it; the permission case also asks for the permission. Only with both
     * providers on and the permission held are location updates started and the current-position
     * header added.
     */
    private void startLocationManager() {
        // This local manager only reads provider state; updates are registered through the
        // locationManager field.
        LocationManager lm = (LocationManager) getBaseContext().getSystemService(Context.LOCATION_SERVICE);

        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // if the gps provider or the network provider is disabled
        if (!gpsEnabled || !networkEnabled) {
            // Use the default position
            MainActivity.this.nearestDelegation = presenter.getNearestDelegationToCurrentPosition(10.1793, 36.8179);
            // The default position is passed longitude first, 10.1793 then 36.8179, the same order
            // the location listener uses for a real fix.
            if (MainActivity.this.nearestDelegation != null) {
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                Date date = new Date();
                presenter.getDelegationLocalForecastDate(dateFormat.format(date), MainActivity.this.nearestDelegation.getCode());
                presenter.getBmsAlert();
                presenter.getVigilanceAlertAll();
            }


        } else {
            // SDK 23 is where runtime permissions and requestPermissions begin; below it the
            // permission is granted at install and the else branch runs.
            if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //default delegation for user
                MainActivity.this.nearestDelegation = presenter.getNearestDelegationToCurrentPosition(10.1793, 36.8179);

                //default delegation
                if (MainActivity.this.nearestDelegation != null) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    Date date = new Date();
                    presenter.getDelegationLocalForecastDate(dateFormat.format(date), MainActivity.this.nearestDelegation.getCode());
                    presenter.getBmsAlert();
                    presenter.getVigilanceAlertAll();
                }

                //Request permission of geolocation by the user
                String[] permissionlistImage = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                // The default forecast requested above stays in use while the system dialog is up;
                // the answer arrives in onRequestPermissionsResult.
                requestPermissions(permissionlistImage, ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE);

            } else {
                //if user accept geolocation we detect her position
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60 * 15, 20000, locationListener);
                // Both providers report to the same listener with a minimum interval of 1000 * 60
                // * 15 = 900000 ms, that is 15 minutes, and a minimum distance of 20000 m, so one
                // move can trigger onLocationChanged once per provider.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60 * 15, 20000, locationListener);
                // The header is added only here, once the permission is known to be held, which
                // matches the check inside addHeaderToSearchList.
                addHeaderToSearchList();
            }

        }

    }


    /**
     * Astronomy counterpart of startLocationManager, with no default-position step: unless both
     * providers are on it does nothing, so no header is added and no request is sent. With both
     * on, it asks for fine location or, if that is already granted, adds the astronomy header.
     */
    private void startLocationManagerAstroomy() {
        LocationManager lm = (LocationManager) getBaseContext().getSystemService(Context.LOCATION_SERVICE);

        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (gpsEnabled && networkEnabled) {
            if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //Request permission of geolocation by the user
                String[] permissionlistImage = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                requestPermissions(permissionlistImage, ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE);

            } else {

                addAstronomyHeaderToSearchList();
            }

        }

    }

    /**
     * Removes locationListener from every provider it was registered with; called from onDestroy.
     */
    private void stopLocationManager() {
        locationManager.removeUpdates(locationListener);
    }

    /**
     * This registers MyReceiver for connectivity changes. It is called from onCreate and again
     * each time the vigilance screen opens, always with the same receiver instance, which
     * onDestroy unregisters.
     */
    public void broadcastIntent() {
        registerReceiver(MyReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }




    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    /**
     * Brings the BMS screen forward without going through showFragment: it closes the drawer
     * without animation, sets the toolbar title to the literal text BMS Marine, then applies the
     * same add-or-pop-back rule keyed on bmsFragment's tag. It leaves alone the loader, the search
     * action and the analytics screen name, all of which showFragment changes.
     */
    public <T extends Fragment> void addFragmentToActivity(FragmentManager fragmentManager) {
        drawerLayout.closeDrawer(GravityCompat.START, false);
        toolbarTitle.setText("BMS Marine");
        Fragment curentFragment = fragmentManager.findFragmentById(R.id.content_main_fl);

        if (curentFragment == null || !(curentFragment instanceof BmsFragment)) {
            if (fragmentManager.findFragmentByTag(ExtensionsKt.getTAG(bmsFragment)) == null) {
                ActivityUtils.addFragmentToActivity(fragmentManager, bmsFragment, R.id.content_main_fl, ExtensionsKt.getTAG(bmsFragment));
            } else {
                fragmentManager.popBackStack(ExtensionsKt.getTAG(bmsFragment), 0);
            }
        }
    }

    public static void addBmsFragment(FragmentManager fragmentManager) {

    }



    /**
     * Builds the exit confirmation once, in onCreate, before onBackPressed can show it. Yes
     * finishes the activity, No only dismisses, and setCancelable(false) keeps back presses and
     * outside taps from closing it, so one of the two buttons must be chosen.
     */
    void setupQuitDialog() {
        quitDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        quitDialog.setContentText(getResources().getString(R.string.quit_application_message));
        quitDialog.setConfirmText(getResources().getString(R.string.yes));
        quitDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
        quitDialog.setCancelText(getResources().getString(R.string.no));
        quitDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        quitDialog.setCancelable(false);

    }

    @Override
    public void dismissLoadingDialog() {
        showProgressBar(false);
    }



    /**
     * Closes the open drawer when a finger lifts outside it. The drawer area is taken as the
     * rectangle from the window's top-left corner to the navigation view's width and height, which
     * assumes the drawer sits at the left edge. For example, with a 600 px wide drawer, lifting at
     * x = 800 closes it and consumes the event, while lifting at x = 300 passes through normally.
     * Only ACTION_UP is checked, so the down and move events of that gesture have already been
     * delivered.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean retval = false;
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                Rect drawerRect = new Rect(0, 0, navigationView.getWidth(), navigationView.getHeight());
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                if (!drawerRect.contains(x, y)) {
                    retval = true;
                }
            }
        }
        if (retval) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Back first closes the drawer; on the local forecast screen it asks for confirmation to quit
     * instead of leaving; on any other screen it pops one back-stack entry.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        } else {
            Fragment curentFragment = getSupportFragmentManager().findFragmentById(R.id.content_main_fl);

            if (curentFragment instanceof ForecastFragment) {
                quitDialog.show();
            } else {
                getSupportFragmentManager().popBackStack();
            }

        }
    }



    /**
     * Setup order matters: the receiver instance exists before broadcastIntent registers it,
     * setContentView runs before every findViewById, the view fields are set before showLoaderrs
     * and the menu setup use them, prepareMenuData runs before initExpandableList reads the menu
     * model, and setupQuitDialog runs before back can be pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger's AndroidInjection runs before super.onCreate so the presenter and fragment
        // fields are set before the base class restores any saved fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        MyReceiver = new MyReceiver();
        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        expandableMenuListView = findViewById(R.id.expandable_menu_list_view);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        searchListView = findViewById(R.id.toolbar_search_list);
        loadingLayout = findViewById(R.id.main_loading_layout);
        errorLayout = findViewById(R.id.main_error_layout);
        noDataLayout = findViewById(R.id.main_no_data_layout);
        loaderLayout = findViewById(R.id.main_loader_layout);
        noBmsLayout = findViewById(R.id.main_no_bms_layout);

        // The loader stays up during setup and is hidden near the end, just before the first
        // screen is shown.
        showLoaderrs(true);
        broadcastIntent();


        setSupportActionBar(toolbar);

        presenter.prepareMenuData();
        initExpandableList();

        // The toggle ties the toolbar's navigation icon to the drawer; syncState matches the icon
        // to the drawer's current open state, and the arrow is tinted white.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));



        // SVG drawables are rendered through a software layer by SvgSoftwareLayerSetter
        GlideRequest<PictureDrawable> requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());

        // The presenter keeps this builder, so its requests load PictureDrawable with a cross-fade
        // and the SVG listener already attached.
        presenter.setGlideRequestBuilder(requestBuilder);

        setupQuitDialog();

        // The field manager that both startLocationManager and stopLocationManager use together
        // with locationListener.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Each fix replaces both nearest delegations with the ones closest to the reported point,
        // passed longitude first, and when a forecast delegation is found, refreshes today's
        // forecast, the BMS alert and all vigilance alerts. nearestAstronomyDelegation is only
        // stored here, for the astronomy header click to use.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

                MainActivity.this.nearestDelegation = presenter.getNearestDelegationToCurrentPosition(10.1793, 36.8179);

                MainActivity.this.nearestDelegation = presenter.getNearestDelegationToCurrentPosition(location.getLongitude(), location.getLatitude());
                MainActivity.this.nearestAstronomyDelegation = presenter.getNearestDelegationAstronomyToCurrentPosition(
                        location.getLongitude(),
                        location.getLatitude());
                if (MainActivity.this.nearestDelegation != null) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    Date date = new Date();
                    presenter.getDelegationLocalForecastDate(dateFormat.format(date), MainActivity.this.nearestDelegation.getCode());
                    presenter.getBmsAlert();
                    presenter.getVigilanceAlertAll();
                }
                if (MainActivity.this.nearestAstronomyDelegation != null) {
                }

            }
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
            @Override
            public void onProviderEnabled(String provider) {
            }
            @Override
            public void onProviderDisabled(String provider) {
            }
        };


        // Subscribes this install to a fixed push topic; the completion callback does nothing with
        // the result.
        FirebaseMessaging.getInstance().subscribeToTopic("GFI-INM").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });


        //Firebase analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // One select_content event with content type image is logged on each onCreate, so every
        // recreation of the activity logs it again.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        //Mobile Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A banner ad request with default settings is loaded into the adView from the layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        showLoaderrs(false);

        // Opening the local forecast screen last makes it the first screen, the one onBackPressed
        // treats as the exit point.
        showLocalForecastFragment();
    }

    @Override
    public void onFragmentInteraction(@NotNull Uri uri) {

    }

    /**
     * Runs on first display and again after every showOptionsMenu call, so the listeners below are
     * attached to a freshly inflated SearchView each time.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_resources, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search_place);
        searchItem.setVisible(optionsMenuVisible);

        final SearchView searchView = (SearchView) searchItem.getActionView();

        // search_src_text is the appcompat SearchView's own text field; restyling it gives a light
        // grey hint and white typed text on the toolbar.
        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));

        txtSearch.setHint(getResources().getString(R.string.search_bar_default_text));
        txtSearch.setHintTextColor(Color.LTGRAY);
        txtSearch.setTextColor(Color.WHITE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each query filters both lists. The catches swallow failures such as the
                // NullPointerException from an adapter that has not been created yet, so a missing
                // list does not stop the other from filtering.
                try {
                    searchDelegationAdapter.filterDelegations(newText);
                } catch (Exception e) {

                }

                try {
                    searchAstronomyAdapter.filterDelegations(newText);
                } catch (Exception e) {

                }
                // Returning false leaves SearchView's own handling of the text change in place.
                return false;
            }
        });

        // Returning true from both callbacks lets the action view expand and collapse; the search
        // list is visible only while the search field is open.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                Timber.d("MenuItemActionExpand");
                searchListView.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                Timber.d("onMenuItemActionCollapse");
                searchListView.setVisibility(View.INVISIBLE);
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, then location updates stop and the connectivity
        // receiver is unregistered, all before the base class destroys the activity.
        presenter.unbindView();
        stopLocationManager();
        unregisterReceiver(MyReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // The search action is driven by its SearchView and expand listener, so selecting it
            // is simply consumed here.
            case R.id.action_search_place:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // startLocationManager and startLocationManagerAstroomy share this request code, and a
        // grant always leads to startLocationManager, which requests the location updates and adds
        // the forecast header. An empty grantResults, as when the request is interrupted, also
        // takes the else branch. addHeaderToSearchList checks the permission itself, so no header
        // is added in that case.
        if (requestCode == ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE) {
            // A denial lands here. If the system would still show a rationale,
            // startLocationManager runs again and, with both providers on, requests the default
            // forecast and asks once more; after a permanent denial the rationale check is false
            // and nothing else happens.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        startLocationManager();
                    }
                }
            } else if (grantResults.length > 0) {
                startLocationManager();
            } else {
                addHeaderToSearchList();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onResume() {
        super.onResume();
        // Bound on every resume, after onCreate's setup, and unbound only in onDestroy.
        presenter.bindView(this);
    }

    /**
     * Opens the astronomy screen with the search action visible. It asks for the astronomy
     * delegation list, for today's astronomy data of a fixed delegation (id 615, parent id 342, in
     * the same order the header click uses) and for getCuurentsPriere, then shows the fragment.
     */
    @Override
    public void showAstronomyFragment() {
        showError(false);
        showErrorNoDatas(false);
        showLoaderrs(true);
        presenter.getDelegationsAstronomyListFromRepository();

        String currentDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        presenter.getAstronomyDelegationDate(615, 342, currentDate);

        presenter.getCuurentsPriere();

        showFragment(AstronomyFragment.class, astronomyFragment, true, getResources().getString(R.string.menu_astronomy));
        showLoaderrs(false);
    }

    /**
     * The beach, BMS and satellite screens share one pattern: clear the error overlays, ask the
     * presenter for the screen's data, and show the fragment with the search action hidden; the
     * matching update* method later forwards the result to the same fragment instance.
     */
    @Override
    public void showBeachFragment() {

        showError(false);
        showErrorNoDatas(false);
        showLoaderrs(true);
        presenter.getBeach();
        showFragment(BeachFragment.class, beachFragment, false, getResources().getString(R.string.menu_beach));
        showLoaderrs(false);
    }

    @Override
    public void showBmsFragment() {

        showError(false);
        showErrorNoDatas(false);
        showLoaderrs(true);
        presenter.getMarineBMS();
        showFragment(BmsFragment.class, bmsFragment, false, getResources().getString(R.string.menu_bms_marin));
        showLoaderrs(false);
    }

    @Override
    public void showCustomerOpinionFragment() {
        showProgressBar(false);
        showError(false);
        showErrorNoDatas(false);
    }

    @Override
    public void showErrorNoBMS(Boolean show) {
        // When show is true every other overlay is hidden first, so the no-BMS layout stands
        // alone; when false only that layout is hidden and the others keep their state.
        if (show) {
            showProgressBar(false);
            showError(false);
            showLoaderrs(false);
            showErrorNoDatas(false);
        }
        showErrorNoBms(show);
    }

    @Override
    public void showErrorNoData(Boolean show) {
        // Same rule as showErrorNoBMS: showing the no-data layout hides every other overlay, while
        // hiding it touches nothing else.
        if (show) {
            showProgressBar(false);
            showError(false);

            showLoaderrs(false);
            showErrorNoBms(false);
        }
        showErrorNoDatas(show);
    }

    /**
     * This shows a screen in R.id.content_main_fl. callUpdate only decides whether the search
     * action is visible. A screen of class toShow already in front is left as it is. A fragment
     * not yet found by its tag is added under that tag. One already present is reached with
     * popBackStack(tag, 0), which pops back to the entry with that name and keeps that entry,
     * dropping every screen opened after it. If no entry has that name, nothing is popped.
     */
    public <T extends Fragment> void showFragment(Class<T> toShow, Fragment fragment, boolean callUpdate, String toolbarTxt) {
        Timber.d("showFragment %s", ExtensionsKt.getTAG(fragment));
        // The no-BMS overlay is hidden on every screen switch, whichever screen is being shown.
        noBmsLayout.setVisibility(View.INVISIBLE);
        showLoaderrs(true);

        drawerLayout.closeDrawer(GravityCompat.START, false);

        toolbarTitle.setText(toolbarTxt);
        // The activity title is blanked so only the custom toolbarTitle text appears in the
        // toolbar.
        this.setTitle("");

        showOptionsMenu(callUpdate);

        Fragment curentFragment = getSupportFragmentManager().findFragmentById(R.id.content_main_fl);

        if (curentFragment == null || !toShow.isInstance(curentFragment)) {
            if (getSupportFragmentManager().findFragmentByTag(ExtensionsKt.getTAG(fragment)) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_main_fl, ExtensionsKt.getTAG(fragment));
                // Both branches report the fragment's simple class name as the analytics screen,
                // and only when the frame actually changes.
                mFirebaseAnalytics.setCurrentScreen(this, fragment.getClass().getSimpleName(), fragment.getClass().getSimpleName());
            } else {
                getSupportFragmentManager().popBackStack(ExtensionsKt.getTAG(fragment), 0);
                mFirebaseAnalytics.setCurrentScreen(this, fragment.getClass().getSimpleName(), fragment.getClass().getSimpleName());
            }
        }

        showLoaderrs(false);
    }

    @Override
    public void showLocalForecastFragment() {
        // Asks for the delegation list, the BMS alert and all vigilance alerts, then shows the
        // forecast screen with the search action visible.
        showLoaderrs(true);
        presenter.getDelegationsListFromRepository();
        presenter.getBmsAlert();
        presenter.getVigilanceAlertAll();
        presenter.getDelegationsListFromRepository();
        showFragment(ForecastFragment.class, forecastFragment, true, getResources().getString(R.string.menu_local_forecast));

        showLoaderrs(false);
    }

    @Override
    public void showLoder(Boolean show) {
        // Showing the loader hides every other overlay first; hiding it leaves them as they are.
        if (show) {
            showProgressBar(false);
            showError(false);
            showErrorNoDatas(false);
            showErrorNoBms(false);
        }
        showLoaderrs(show);
    }

    @Override
    public void showMarineForecastFragment(ForecastMarineZoneType zoneType) {

        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);

        // COAST selects the coastal screen and any other ForecastMarineZoneType the large-zone
        // one; the screen is switched before the data request, and the same zoneType goes to the
        // presenter.
        if (zoneType == ForecastMarineZoneType.COAST) {

            showFragment(MarineForecastFragment.class, marineForecastFragment, false,
                    getResources().getString(R.string.menu_marin_cote));

            presenter.getMarineByZone(zoneType);
        } else {
            showFragment(MarineForecastLargeFragment.class, marineForecastLargeFragment, false,
                    getResources().getString(R.string.menu_marin_large));
            presenter.getMarineByZone(zoneType);
        }
        showLoaderrs(false);
    }

    @Override
    public void showMentionFragment() {

        // showFragment toggles the loader itself, so this screen only clears the progress and
        // error overlays beforehand.
        showProgressBar(false);
        showError(false);
        showErrorNoDatas(false);
        showFragment(MentionFragment.class, mentionFragment, false, getResources().getString(R.string.menu_mention));
    }

    @Override
    public void showSatelliteFragment() {
        showError(false);
        showErrorNoDatas(false);
        showLoaderrs(true);
        presenter.getSatelliteImages(SatelliteApiService.SatelliteZone.NORTH_AFRICA, SatelliteApiService.ImageType.SATELLITE);
        showFragment(SatelliteFragment.class, satelliteFragment, false, getResources().getString(R.string.menu_satellite_image));
        showLoaderrs(false);
    }

    @Override
    public void showSettingsFragment() {
        showProgressBar(false);
        showError(false);
        showErrorNoDatas(false);
        showLoaderrs(true);
        showFragment(SettingsFragment.class, settingsFragment, false, getResources().getString(R.string.menu_setting));
        showLoaderrs(false);
    }

    @Override
    public void showVigilanceBuletin(String url) {
        Timber.d("bulletin");
        // Both vigilance callbacks forward straight to vigilanceFragment, whichever screen is in
        // front.
        vigilanceFragment.showVigilanceBuletin(url);
    }

    @Override
    public void showVigilanceDate(Date startDate, Date endDate) {
        Timber.d("showVigilanceDate");
        vigilanceFragment.showVigilanceDate(startDate, endDate);
    }

    @Override
    public void showVigilanceFragment() {

        showLoaderrs(true);
        // Registers the connectivity receiver again before the vigilance screen is shown.
        broadcastIntent();

        showFragment(VigilanceFragment.class, vigilanceFragment, false, getResources().getString(R.string.menu_vigilance));
        showLoaderrs(false);
    }

    @Override
    public void showWSError() {
        // Service error state: every other overlay, the loader included, is hidden and only the
        // error layout is shown.
        showProgressBar(false);
        showErrorNoDatas(false);
        showErrorNoBms(false);
        showLoaderrs(false);
        showError(true);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }


    //Updaters , views update interface
    @Override
    public void updateAstronomyData(AstronomyResponse model) {
        // The update* methods hand each result to the fragment instance that owns it, whether or
        // not it is on screen, and clear the error overlays; the loader is shown and hidden within
        // the same call.
        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);
        astronomyFragment.updateData(model);
        showLoaderrs(false);
    }

    @Override
    public void updateAstronomyDataDate(CurrentPriere model) {
        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);
        astronomyFragment.updateDate(model);

        showLoaderrs(false);
    }

    @Override
    public void updateAstronomyDelegationList(ArrayList<AstronomyDelegationWithParent> delegationList) {
        // The search action appears only for a non-empty list; a null or empty list leaves the
        // menu as it was.
        if (delegationList != null && !delegationList.isEmpty()) {
            showOptionsMenu(true);
        }

        // A new adapter and click listener replace whatever the forecast list or an earlier
        // astronomy list set, so the shared search list now serves astronomy.
        searchAstronomyAdapter = new SearchAstronomyListViewAdapter(this, delegationList);
        searchListView.setAdapter(searchAstronomyAdapter);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Astronomy
                String currentDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                // Provider state is read again at tap time to tell whether the current-position
                // header should be at position 0.
                android.location.LocationManager gpsLocationManager = (android.location.LocationManager) getBaseContext().getSystemService(Context.LOCATION_SERVICE);

                try {
                    gpsEnabled = gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                try {
                    networkEnabled = gpsLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }

                if (gpsEnabled && networkEnabled) {
                    if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission no header was added, so position is the adapter
                        // index as it stands.
                        presenter.getAstronomyDelegationDate(searchAstronomyAdapter.getItem(position).getId(),
                                searchAstronomyAdapter.getItem(position).getParent().getId(),
                                currentDate);

                    } else {
                        // This is the same header offset as in the forecast list. With both
                        // providers on and the permission granted, addAstronomyHeaderToSearchList
                        // has put a header at position 0, so the adapter item is at position - 1.
                        presenter.getAstronomyDelegationDate(searchAstronomyAdapter.getItem(position - 1).getId(),
                                searchAstronomyAdapter.getItem(position - 1).getParent().getId(),
                                currentDate);
                    }

                } else {
                    // With either provider off the header is never added, so position maps
                    // straight to the adapter item.
                    presenter.getAstronomyDelegationDate(searchAstronomyAdapter.getItem(position).getId(),
                            searchAstronomyAdapter.getItem(position).getParent().getId(),
                            currentDate);
                }

                MainActivity.this.searchListView.setVisibility(View.INVISIBLE);
                MainActivity.this.showOptionsMenu(true);

            }
        });
        // Runs after the adapter is set, so addAstronomyHeaderToSearchList can notify it once the
        // header is in place.
        startLocationManagerAstroomy();
    }

    @Override
    public void updateBMSAlert(MarineBMS data) {
        // Alert updates go to forecastFragment whichever screen is in front.
        forecastFragment.updateAlertBms(data);
    }

    @Override
    public void updateBMSData(MarineBMS model) {
        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);
        bmsFragment.updateData(model);
        showLoaderrs(false);
    }

    @Override
    public void updateBeachData(List<BeachZone> model) {

        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);
        beachFragment.updateData(model);
        showLoaderrs(false);
    }

    @Override
    public void updateBeachForcastData(List<BeachForecastPerTwoDay> model) {

        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);
        beachFragment.updateForecastBeachData(model);
        showLoaderrs(false);
    }

    @Override
    public void updateBeachForcastManyData(List<BeachForecastPerManyDay> model) {

        showError(false);
        showErrorNoDatas(false);
        showLoaderrs(true);

        beachFragment.updateForecastManyBeachData(model);
        showLoaderrs(false);
    }

    /**
     * Same shape as updateAstronomyDelegationList, for the local forecast list, ending with
     * startLocationManager instead of the astronomy version.
     */
    @Override
    public void updateForecastDelegationList(final ArrayList<RepositoryDelegation> delegationList) {
        if (delegationList != null && !delegationList.isEmpty()) {
            showOptionsMenu(true);
        }
        searchDelegationAdapter = new SearchListViewAdapter(this, delegationList);
        searchListView.setAdapter(searchDelegationAdapter);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                Date date = new Date();
                android.location.LocationManager gpsLocationManager = (android.location.LocationManager) getBaseContext().getSystemService(Context.LOCATION_SERVICE);

                try {
                    gpsEnabled = gpsLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                try {
                    networkEnabled = gpsLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }

                // A header sits at position 0 only when both providers are on and fine location is
                // granted, as in startLocationManager; then the tapped delegation is at position -
                // 1, so the first delegation, shown at position 1, is adapter item 0.
                if (gpsEnabled && networkEnabled) {
                    if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        presenter.getDelegationLocalForecastDate(dateFormat.format(date), searchDelegationAdapter.getItem(position).getCode());

                    } else {
                        presenter.getDelegationLocalForecastDate(dateFormat.format(date), searchDelegationAdapter.getItem(position - 1).getCode());
                    }

                } else {
                    presenter.getDelegationLocalForecastDate(dateFormat.format(date), searchDelegationAdapter.getItem(position).getCode());
                }

                // The BMS alert is refreshed for every picked delegation, together with its
                // forecast.
                presenter.getBmsAlert();

                MainActivity.this.searchListView.setVisibility(View.INVISIBLE);
                MainActivity.this.showOptionsMenu(true);
            }
        });

        // startLocationManager then either requests the default-position forecast, asks for
        // permission, or starts updates and adds the header to this list.
        startLocationManager();
    }

    @Override
    public void updateLocalForecastData(List<DelegationLocalForecastPerDay> model) {
        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);
        forecastFragment.updateData(model);
        showLoaderrs(false);
    }

    @Override
    public void updateMarineData(ForecastMarineZoneType zoneType, List<MarineZone> model) {
        showLoaderrs(true);

        // COAST data goes to the coastal fragment and any other zone type to the large one,
        // matching the choice in showMarineForecastFragment.
        if (zoneType == ForecastMarineZoneType.COAST) {
            showError(false);
            showErrorNoDatas(false);
            marineForecastFragment.updateData(model);
        } else {
            showError(false);
            showErrorNoDatas(false);
            marineForecastLargeFragment.updateData(model);
        }
        showLoaderrs(false);
    }

    @Override
    public void updateMarineForecastData(ForecastMarineZoneType zoneType, List<MarineSubZoneForecastPerDay> model) {
        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);

        // Forecast data per sub-zone follows the same COAST-or-other split as updateMarineData.
        if (zoneType == ForecastMarineZoneType.COAST) {
            marineForecastFragment.updateforcastData(model);
        } else {
            marineForecastLargeFragment.updateforcastData(model);
        }
        showLoaderrs(false);
    }

    @Override
    public void updateSateliteData(SateliteImageList model) {
        showLoaderrs(true);
        showError(false);
        showErrorNoDatas(false);

        satelliteFragment.updateData(model);
        showLoaderrs(false);
    }

    @Override
    public void updateVigilanceAlert(HashMap<Integer, List<VigilanceDetail>> detailsList) {
        // Vigilance alerts, like the BMS alert, go to forecastFragment whichever screen is in
        // front.
        forecastFragment.updateAlertVigilance(detailsList);
    }

    @Override
    public void updateVigilanceAlertAll(List<GovernorateVigilance> governorateVigilanceList) {
        forecastFragment.updateAlertVigilanceall(governorateVigilanceList);
    }

    @Override
    public void updateVigilanceData(List<GovernorateVigilance> data) {
        vigilanceFragment.showVigilanceData(data);
    }

}
