/*
 * Declares the three roles of the main screen in a model-view-presenter split. View holds
 * callbacks that switch the visible section and push fetched data into it, Presenter is the
 * abstract base that requests data and reacts to menu clicks, and Model supplies the navigation
 * menu. Presenter extends BasePresenter parametrised with View, and View extends BaseView
 * parametrised with MainPresenter, so the concrete presenter and this view type are bound to each
 * other. Most presenter operations return void, so what they obtain can only reach the screen
 * through side effects such as the View's show and update methods.
 */
package com.caldabex.inm.ui.main;

import android.graphics.drawable.PictureDrawable;
import android.location.Location;

import com.caldabex.inm.base.BasePresenter;
import com.caldabex.inm.base.BaseView;
import com.caldabex.inm.glidesvg.GlideRequest;
import com.caldabex.inm.managers.marine.ForecastMarineZoneType;
import com.caldabex.inm.managers.satellite.SatelliteApiService;
import com.caldabex.inm.models.AstronomyDelegationWithParent;
import com.caldabex.inm.models.AstronomyResponse;
import com.caldabex.inm.models.BeachForecastPerManyDay;
import com.caldabex.inm.models.BeachForecastPerTwoDay;
import com.caldabex.inm.models.BeachZone;
import com.caldabex.inm.models.CurrentPriere;
import com.caldabex.inm.models.DelegationLocalForecastPerDay;
import com.caldabex.inm.models.ForecastDay;
import com.caldabex.inm.models.GovernorateVigilance;
import com.caldabex.inm.models.MarineBMS;
import com.caldabex.inm.models.MarineSubZoneForecastPerDay;
import com.caldabex.inm.models.MarineZone;
import com.caldabex.inm.models.Menu;
import com.caldabex.inm.models.RepositoryDelegation;
import com.caldabex.inm.models.SateliteImageList;
import com.caldabex.inm.models.TimeSlot;
import com.caldabex.inm.models.VigilanceDetail;
import com.google.common.collect.BiMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves only as a namespace grouping the three nested types; it holds no state of its own.
 */
public class MainContract {

    /**
     * Most sections pair a show method that selects the section with update methods that carry its
     * data, while the Boolean parameters on the loader and error methods switch a visible state on
     * or off.
     */
    public interface View extends BaseView<MainPresenter> {

        void showLocalForecastFragment();

        void updateLocalForecastData(List<DelegationLocalForecastPerDay> rawData);

        void showMarineForecastFragment(ForecastMarineZoneType zoneType);

        void updateMarineData(ForecastMarineZoneType zoneType, List<MarineZone> zones);

        void updateMarineForecastData(ForecastMarineZoneType zoneType, List<MarineSubZoneForecastPerDay> data);

        void showBeachFragment();

        void updateBeachData(List<BeachZone> data);

        void updateBeachForcastData(List<BeachForecastPerTwoDay> data);

        void updateBeachForcastManyData(List<BeachForecastPerManyDay> data);

        void showAstronomyFragment();

        void updateAstronomyData(AstronomyResponse data);

        void updateAstronomyDataDate(CurrentPriere data);

        void updateForecastDelegationList(ArrayList<RepositoryDelegation> forecastDelegationsList);

        void updateAstronomyDelegationList(ArrayList<AstronomyDelegationWithParent> astronomyDelegationWithParentArrayList);

        void showVigilanceFragment();

        void updateVigilanceData(List<GovernorateVigilance> data);

        void showVigilanceBuletin(String rawData);

        void updateVigilanceAlert(HashMap<Integer, List<VigilanceDetail>> alertData);

        void showVigilanceDate(Date startDate, Date endDate);

        void updateVigilanceAlertAll(List<GovernorateVigilance> data);

        void showMentionFragment();

        void showSettingsFragment();

        void showSatelliteFragment();

        void updateSateliteData(SateliteImageList data);

        void showBmsFragment();

        void updateBMSData(MarineBMS data);

        void updateBMSAlert(MarineBMS data);

        void showLoder(Boolean isShow);

        void showCustomerOpinionFragment();

        void showWSError();

        void showErrorNoData(Boolean isShow);

        void showErrorNoBMS(Boolean isShow);
    }

    /**
     * Static nested and abstract, so the concrete presenter extends it and inherits whatever
     * BasePresenter provides for holding the View.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * At -1 it lies outside any zero-based list position, so it can stand for the absence of a
         * child entry without colliding with a real index.
         */
        public static final int WITHOUT_CHILD = -1;

        public abstract void prepareMenuData();


        public abstract void getDelegationLocalForecastDate(String date, String delegationCode);

        public abstract void getMarineForecast(ForecastMarineZoneType type, int associationId, String periode);

        public abstract void getMarineBMS();

        public abstract void getMarineByZone(ForecastMarineZoneType type);

        /**
         * Returns its answer directly rather than through a View callback; note that it takes
         * longitude before latitude, the reverse of the usual latitude, longitude order.
         */
        public abstract RepositoryDelegation getNearestDelegationToCurrentPosition(double longitude, double latitude);

        public abstract void getBeachForecastByZone(int idZone);

        public abstract void getBeach();

        public abstract void getAstronomyDelegationDate(int delegationId, int governorateId, String date);

        /**
         * Exposes the concrete MainModel rather than the abstract Model, so callers can reach its
         * delegation-list accessors, which Model does not declare.
         */
        public abstract MainModel getMainModel();

        /**
         * A Guava BiMap keeps keys and values unique in both directions, so each string maps to
         * exactly one integer and the reverse lookup is available through inverse().
         */
        public abstract BiMap<String, Integer> getGouvernoratesIdsEquivalenceMap();

        public abstract void getDelegationsListFromRepository();

        public abstract void getDelegationsAstronomyListFromRepository();

        public abstract void getDelegationAddressFromNominativ(Location location);

        public abstract void getVigilanceState();

        public abstract void getVigilanceAlert(String date);

        /**
         * These are package-private, so only a subclass in com.caldabex.inm.ui.main can override them.
         * A concrete presenter must therefore live in this package.
         */
        abstract ArrayList<ForecastDay> getDaysList();

        abstract ArrayList<TimeSlot> getTimeSlotsList();

        public abstract void setGlideRequestBuilder(GlideRequest<PictureDrawable> glideRequestBuilder);

        public abstract void getVigilanceAlertAll();

        public abstract void getVigilanceValidity();

        public abstract void getSatelliteImages(SatelliteApiService.SatelliteZone satelliteZone, SatelliteApiService.ImageType imageType);

        public abstract void getCuurentsPriere();

        /**
         * Receives the calling MainActivity plus the clicked header and child positions, which
         * correspond to the header list and child map that Model builds.
         */
        public abstract void menuItemClicked(MainActivity callingActivity, int headerPosition, int childPosition);

        public abstract void showLoaders(boolean show);

        public abstract void noBms(boolean show);

        public abstract void getBmsAlert();

        public abstract void showVigilance();

        public abstract void errorNoData(boolean show);

        public abstract ArrayList<Integer> getGrandTunisIdsInMap();

        public abstract AstronomyDelegationWithParent getNearestDelegationAstronomyToCurrentPosition(double longitude, double latitude);

        public abstract void showBmsMarine();

        public abstract void showLoader(boolean show);
    }


    /**
     * In MainModel, prepareMenuData fills the structures that getHeaderList and getChildList
     * return, so it has to run before either getter yields any entries.
     */
    public abstract static class Model {

        public abstract void prepareMenuData();

        public abstract List<Menu> getHeaderList();

        public abstract HashMap<Menu, List<Menu>> getChildList();
    }


}
