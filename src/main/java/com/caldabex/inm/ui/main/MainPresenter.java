/*
 * Presents the main screen. Each public fetch method usually shows the loader, asks one of the
 * injected managers for data through a RestApiCallback, and on success hands the result to the
 * view. Most error paths either show a web-service error while a view is attached or are ignored.
 * Shared state lives in the injected MainModel, which holds the forecast and astronomy delegation
 * lists and the menu header and child lists, plus a few fields set here. The repository methods
 * must fill the delegation lists before the nearest-delegation lookups can return anything but
 * null.
 */
package com.caldabex.inm.ui.main;

import android.graphics.drawable.PictureDrawable;
import android.location.Location;

import com.caldabex.inm.R;
import com.caldabex.inm.glidesvg.GlideRequest;
import com.caldabex.inm.managers.astronomy.AstronomyManager;
import com.caldabex.inm.managers.authentication.AuthenticationManager;
import com.caldabex.inm.managers.beach.BeachManager;
import com.caldabex.inm.managers.localForecast.LocalForecastManager;
import com.caldabex.inm.managers.marine.ForecastMarineZoneType;
import com.caldabex.inm.managers.marine.MarineManager;
import com.caldabex.inm.managers.nominatimOsm.NominatimManager;
import com.caldabex.inm.managers.satellite.SatelliteApiService;
import com.caldabex.inm.managers.satellite.SatelliteManager;
import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.vigilance.VigilanceManager;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.AstronomyDelegationResponse;
import com.caldabex.inm.models.AstronomyDelegationWithParent;
import com.caldabex.inm.models.AstronomyGovernorate;
import com.caldabex.inm.models.AstronomyResponse;
import com.caldabex.inm.models.BeachForecastPerManyDay;
import com.caldabex.inm.models.BeachZone;
import com.caldabex.inm.models.CurrentPriere;
import com.caldabex.inm.models.DelegationLocalForecast;
import com.caldabex.inm.models.DelegationLocalForecastPerDay;
import com.caldabex.inm.models.ForecastDay;
import com.caldabex.inm.models.ForecastMarker;
import com.caldabex.inm.models.GovernorateVigilance;
import com.caldabex.inm.models.MarineBMS;
import com.caldabex.inm.models.MarineSubZoneForecastPerDay;
import com.caldabex.inm.models.MarineZone;
import com.caldabex.inm.models.Menu;
import com.caldabex.inm.models.NominatimResponse;
import com.caldabex.inm.models.RepositoryDelegation;
import com.caldabex.inm.models.RepositoryResponse;
import com.caldabex.inm.models.SateliteImageList;
import com.caldabex.inm.models.TimeSlot;
import com.caldabex.inm.models.VigilanceDetail;
import com.caldabex.inm.models.VigilanceValidity;
import com.caldabex.inm.util.AstronomyDelegationWithParentListUtils;
import com.caldabex.inm.util.DelegationsListUtils;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Manager callbacks run after the calling method has returned, so every view update here happens
 * asynchronously, some time after the request was issued.
 */
public class MainPresenter extends MainContract.Presenter {

    @Inject
    AuthenticationManager authenticationManager;

    @Inject
    MainModel mainModel;

    @Inject
    LocalForecastManager localForecastManager;

    @Inject
    NominatimManager nominatimManager;

    @Inject
    UserManager userManager;
    @Inject
    VigilanceManager vigilanceManager;
    @Inject
    AstronomyManager astronomyManager ;
    @Inject
    MarineManager marineManager;
    @Inject
    SatelliteManager satelliteManager;
    @Inject
    BeachManager beachManager;

    /**
     * Holds the latest validity response; it is replaced on each successful getVigilanceValidity
     * call and read back inside that same callback.
     */
    private VigilanceValidity vigilanceValidity;
    private ArrayList<TimeSlot> timeSlotsList;
    /**
     * Null until getForecastDays succeeds. Each success builds a fresh list rather than appending
     * to the old one.
     */
    private ArrayList<ForecastDay> daysList;
    /**
     * Pairs each code string with an integer map id. As a Guava BiMap it keeps values unique, so
     * inverse() maps an id back to its code, and putting an id already bound to a different code
     * throws IllegalArgumentException.
     */
    private BiMap<String, Integer> governoratesIdsEquivalenceBiMap = HashBiMap.create();
    /**
     * Filled once by initDelegations. getGrandTunisIdsInMap hands out this same list object, so
     * any change a caller makes is seen here too.
     */
    private ArrayList<Integer> leGrandTunisIdsList = new ArrayList<>();
    private List<ForecastMarker> forecastMarkersList = new ArrayList<>();

    private GlideRequest<PictureDrawable> requestBuilder;
    private int requestedPictogramNumber = 0;
    private int responsePictogramNumber = 0;

    private HashMap<String , List<DelegationLocalForecast>> latestLocalForecastMap = new HashMap<>();

    @Inject
    public MainPresenter() {
        initDelegations();
    }
    @Override
    public void errorNoData(boolean show) {
        getView().showErrorNoData(show);
    }

    @Override
    public ArrayList<ForecastDay> getDaysList() {
        return daysList;
    }

    /**
     * Builds the list of forecast days once the server reports how many there are. Day i is today
     * plus i calendar days and carries its Date and Calendar.DAY_OF_WEEK (1 for Sunday through 7
     * for Saturday). For a size of 3 the list holds today, tomorrow and the day after. nok and
     * failure leave daysList as it was.
     */
    private void getForecastDays() {
        localForecastManager.fetchDaysNumber(new RestApiCallback<Integer>() {
            @Override
            public void ok(Integer daysSize) {
                daysList = new ArrayList<>();
                for (int i = 0; i < daysSize; i++){
                    // A fresh Calendar per iteration starts each day from the current moment, so
                    // add(DATE, i) never compounds across iterations.
                    Calendar forecastCalendar = Calendar.getInstance();
                    forecastCalendar.add(Calendar.DATE , i);
                    ForecastDay day = new ForecastDay(forecastCalendar.getTime() , forecastCalendar.get(Calendar.DAY_OF_WEEK) );
                    daysList.add(day);
                }
                Timber.d("days:%s" , daysSize);
                Timber.d("days List:%s" , daysList);
            }

            @Override
            public void nok(int code, String message) {

            }

            @Override
            public void failure(String message) {

            }
        });
    }

    @Override
    public void getVigilanceValidity() {
        vigilanceManager.fetchVigilanceValidity(new RestApiCallback<VigilanceValidity>() {
            @Override
            public void ok(VigilanceValidity vigilanceValidity) {
                MainPresenter.this.vigilanceValidity = vigilanceValidity;

                // The first entry is only logged when present; the parses below handle the empty
                // case through their own IndexOutOfBoundsException catch.
                if (!MainPresenter.this.vigilanceValidity.getVigilane().isEmpty()) {
                    Timber.d("valid to:%s" , MainPresenter.this.vigilanceValidity.getVigilane().get(0).getValidite());
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date issuedDate = null;


                //Validity date
                Date validityDate = null;
                // A null issue string makes parse throw NullPointerException. That case and an
                // unparsable string both fall back to a fixed literal date, so issuedDate is not
                // left null when that literal parses.
                try {
                    issuedDate = sdf.parse(MainPresenter.this.vigilanceValidity.getDiffusion());
                } catch (ParseException | IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                    try {
                        issuedDate = sdf.parse("2020-01-01 00:01");
                    } catch (ParseException parseException) {
                    }
                }

                // validityDate stays null when the list is empty or the string is missing or
                // malformed, and the view receives that null as it is.
                try {
                    validityDate = sdf.parse(MainPresenter.this.vigilanceValidity.getVigilane().get(0).getValidite());
                } catch (ParseException | IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }


                if (isViewAttached()) {

                    // Called before the bulletin check, so the dates reach the view even when the
                    // bulletin is skipped.
                    getView().showVigilanceDate(validityDate, issuedDate);

                    Date currentData = new Date();
                    // Formatting and reparsing drops seconds and milliseconds, so "now" has the
                    // same minute precision as the parsed validity. A clock at 14:37:52 becomes
                    // 14:37:00, and a validity of 14:37 is then not after it, so no bulletin is
                    // shown.
                    try {
                        currentData = sdf.parse(sdf.format(new Date()));
                    } catch (ParseException | IndexOutOfBoundsException | NullPointerException e) {
                        e.printStackTrace();
                    }

                    // A null validityDate, a null bulletin or an empty list throws inside this
                    // condition and is swallowed, so the bulletin is simply not shown in those
                    // cases.
                    try {
                        if( MainPresenter.this.vigilanceValidity.getVigilane().get(0).getBulletin_suivi_fr().length() >2 &&
                                validityDate.after(currentData)) {
                            getView().showVigilanceBuletin(MainPresenter.this.vigilanceValidity.getVigilane().get(0).getBulletin_suivi_fr());
                        }
                    } catch (IndexOutOfBoundsException | NullPointerException e) {
                    }

                }
            }

            @Override
            public void nok(int code, String message) {
            }

            @Override
            public void failure(String message) {
            }
        });
    }


    /**
     * Fills the two lookup tables the map uses. Any code added to the bimap needs an id not
     * already present as a value, or put throws.
     */
    private void initDelegations(){

        int[] grandTunisIds = new int[]{
                1, 3, 14, 23
        };

        for (int i = 0; i < grandTunisIds.length; i++){
            leGrandTunisIdsList.add(grandTunisIds[i]);
        }

        this.governoratesIdsEquivalenceBiMap.put("PG_0801" , 2);
        this.governoratesIdsEquivalenceBiMap.put("PG_0501" , 4);
        this.governoratesIdsEquivalenceBiMap.put("PG_1901" , 5);
        this.governoratesIdsEquivalenceBiMap.put("PG_2001" , 6);
        this.governoratesIdsEquivalenceBiMap.put("PG_1001" , 7);
        this.governoratesIdsEquivalenceBiMap.put("PG_1201" , 8);
        this.governoratesIdsEquivalenceBiMap.put("PG_1601" , 9);
        this.governoratesIdsEquivalenceBiMap.put("PG_2201" , 10);
        this.governoratesIdsEquivalenceBiMap.put("PG_1101" , 11);
        this.governoratesIdsEquivalenceBiMap.put("PG_2301" , 12);
        this.governoratesIdsEquivalenceBiMap.put("PG_1501" , 13);
        this.governoratesIdsEquivalenceBiMap.put("PG_1401" , 15);
        this.governoratesIdsEquivalenceBiMap.put("PG_0601" , 16);
        this.governoratesIdsEquivalenceBiMap.put("PG_1801" , 17);
        this.governoratesIdsEquivalenceBiMap.put("PG_1701" , 18);
        this.governoratesIdsEquivalenceBiMap.put("PG_0901" , 19);
        this.governoratesIdsEquivalenceBiMap.put("PG_1301" , 20);
        this.governoratesIdsEquivalenceBiMap.put("PG_2401" , 21);
        this.governoratesIdsEquivalenceBiMap.put("PG_2101" , 22);
        this.governoratesIdsEquivalenceBiMap.put("PG_0101" , 23);
        this.governoratesIdsEquivalenceBiMap.put("PG_0701" , 24);

    }

    @Override
    public BiMap<String, Integer> getGouvernoratesIdsEquivalenceMap() {
        return governoratesIdsEquivalenceBiMap;
    }

    @Override
    public ArrayList<Integer> getGrandTunisIdsInMap() {
        return leGrandTunisIdsList;
    }

    @Override
    public ArrayList<TimeSlot> getTimeSlotsList() {
        return timeSlotsList;
    }



    @Override
    public MainModel getMainModel() {
        return mainModel;
    }

    @Override
    public void showLoaders(boolean show) {
        getView().showLoder(show);
    }

    @Override
    public void showLoader(boolean show) {
        getView().showLoder(show);

    }
    @Override
    public void noBms(boolean show) {
        getView().showErrorNoBMS(show);
    }




    @Override
    public void getDelegationLocalForecastDate(String date ,String delegationCode){
        getView().showLoder(true);
        localForecastManager.getLocalForecastForSpecificDelegationDate(new RestApiCallback<List<DelegationLocalForecastPerDay>>() {
            @Override
            public void ok(List<DelegationLocalForecastPerDay> prevision) {

                Timber.d("prevision map size  %s" , prevision.size());

                if (isViewAttached()){
                    getView().showErrorNoBMS(false);
                   getView().updateLocalForecastData(prevision);
                }
            }
            @Override
            public void nok(int code, String message) {
                Timber.d("getPrevision nok msg:%s" , message);

            }

            @Override
            public void failure(String message) {
                Timber.d("getPrevision failure msg:%s" , message);
            }
        } , date , delegationCode) ;
    }

    @Override
    public void getDelegationAddressFromNominativ(Location location){
            nominatimManager.getDelegationAddressFromCoordinate(new RestApiCallback<NominatimResponse>() {
                @Override
                public void ok(NominatimResponse nominatimResponse) {
                }

                @Override
                public void nok(int code, String message) {
                    if (isViewAttached()){
                        getView().showWSError();
                    }

                }

                @Override
                public void failure(String message) {
                    if (isViewAttached()){
                        getView().showWSError();
                    }
                }
            }, Double.toString(location.getLatitude()), Double.toString(location.getLongitude()));
    }

    @Override
    public void getMarineForecast(ForecastMarineZoneType type , int subZoneId , String date){
        getView().showLoder(true);
        marineManager.getForecastMarinePerSubZone(subZoneId, date, new RestApiCallback<List<MarineSubZoneForecastPerDay>>() {
            @Override
            public void ok(List<MarineSubZoneForecastPerDay> marineCoastForecastPerDay) {
                if (type == ForecastMarineZoneType.COAST){
                    getView().updateMarineForecastData( ForecastMarineZoneType.COAST , marineCoastForecastPerDay);
                }else {
                    getView().updateMarineForecastData( ForecastMarineZoneType.LARGE , marineCoastForecastPerDay);
                }
            }

            @Override
            public void nok(int code, String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }

            @Override
            public void failure(String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }
        });
    }

    @Override
    public void getMarineBMS(){
        getView().showLoder(true);
        marineManager.getLatestActiveBMS(new RestApiCallback<MarineBMS>() {
            @Override
            public void ok(MarineBMS bms) {
                Timber.d("getMarineBMS Ok");
                getView().updateBMSData(bms);
            }

            @Override
            public void nok(int code, String message) {
                Timber.d("getMarineBMS nok");

                if (isViewAttached()){
                    getView().showWSError();
                }
            }

            @Override
            public void failure(String message) {
                Timber.d("getMarineBMS failure");

                if (isViewAttached()){
                    getView().showWSError();
                }
            }
        });
    }

    @Override
    public void getBmsAlert() {
        marineManager.getLatestActiveBMS(new RestApiCallback<MarineBMS>() {
            @Override
            public void ok(MarineBMS bms) {
                Timber.d("getMarineBMS Ok");
                getView().updateBMSAlert(bms);
            }

            @Override
            public void nok(int code, String message) {
                Timber.d("getMarineBMS nok");
            }

            @Override
            public void failure(String message) {
                Timber.d("getMarineBMS failure");
            }
        });
    }

    @Override
    public void getCuurentsPriere() {
        getView().showLoder(true);
        astronomyManager.getCurrentPriereAll(new RestApiCallback<CurrentPriere>() {
            @Override
            public void ok(CurrentPriere currentPriere) {
                getView().updateAstronomyDataDate(currentPriere);
            }

            @Override
            public void nok(int code, String message) {
            }

            @Override
            public void failure(String message) {
            }

        });
    }

    @Override
    public void getAstronomyDelegationDate(int delegationId , int governorateId ,String date){
        getView().showLoder(true);
        int year = 0;
        try {
            year = Integer.parseInt(date.substring(0, 4));
        }catch (NumberFormatException e){
        }
        astronomyManager.getAstronomyForDelegation(date, governorateId, delegationId, year, new RestApiCallback<AstronomyResponse>() {
            @Override
            public void ok(AstronomyResponse prevision) {

                getView().updateAstronomyData(prevision);

            }

            @Override
            public void nok(int code, String message) {

            }

            @Override
            public void failure(String message) {

            }
        }) ;
    }

    @Override
    public AstronomyDelegationWithParent getNearestDelegationAstronomyToCurrentPosition(double longitude, double latitude) {
        if (mainModel.getAstronomyDelegationWithParentArrayList() != null
                && !mainModel.getAstronomyDelegationWithParentArrayList().isEmpty()){

            Timber.d("model.getAstronomyDelegationWithParentArrayList()");
            // Like this method, the utility takes longitude before latitude.
            return AstronomyDelegationWithParentListUtils.getClosestDelegationToCurrentLocation(mainModel.getAstronomyDelegationWithParentArrayList(), longitude, latitude);
        } else {
            return null;
        }
    }

    @Override
    public void getDelegationsAstronomyListFromRepository(){

        astronomyManager.getAstronomyDelegationsRepository(new RestApiCallback<AstronomyDelegationResponse>() {
            @Override
            public void ok(AstronomyDelegationResponse astronomyDelegationResponse) {
                Timber.d("RepositoryResponse : %s", astronomyDelegationResponse.getData().size());

                mainModel.setAstronomyDelegationWithParentArrayList(new ArrayList<>());

                for (AstronomyGovernorate responseGovernorate : astronomyDelegationResponse.getData()) {
                    // The governorate is rebuilt once per outer iteration, so all delegations of
                    // one governorate share the same parent object.
                    AstronomyGovernorate governorate = new AstronomyGovernorate(responseGovernorate.getId(), responseGovernorate.getIntituleAn(), responseGovernorate.getIntituleFr() , responseGovernorate.getChildren() , responseGovernorate.getIntituleAr());

                    for (AstronomyDelegationWithParent astronomyDelegation : responseGovernorate.getChildren()) {
                        AstronomyDelegationWithParent delegation = new AstronomyDelegationWithParent(
                                astronomyDelegation.getId(), astronomyDelegation.getIntituleAn(), astronomyDelegation.getIntituleFr(), astronomyDelegation.getIntituleAr(), astronomyDelegation.getLatitude(),
                                astronomyDelegation.getLongitude(), governorate);
                        mainModel.getAstronomyDelegationWithParentArrayList().add(delegation);
                    }
                }


                getView().updateAstronomyDelegationList(mainModel.getAstronomyDelegationWithParentArrayList());

            }

            @Override
            public void nok(int code, String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }

            @Override
            public void failure(String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }
        });
    }

    @Override
    public void getDelegationsListFromRepository(){
        localForecastManager.getAllDelegationForecast( new RestApiCallback<RepositoryResponse>() {
            @Override
            public void ok(RepositoryResponse repositoryResponse) {
                Timber.d("RepositoryResponse : %s", repositoryResponse.getData().size());

                // Replacing the list before addAll means a second call keeps only the newest
                // response rather than both.
                mainModel.setForecastDelegationsList(new ArrayList<>());
                mainModel.getForecastDelegationsList().addAll(repositoryResponse.getData());

                getView().updateForecastDelegationList(mainModel.getForecastDelegationsList());
            }

            @Override
            public void nok(int code, String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }

            @Override
            public void failure(String message) {
                if (isViewAttached() ){
                    getView().showWSError();
                }
            }
        });

        astronomyManager.getAstronomyDelegationsRepository(new RestApiCallback<AstronomyDelegationResponse>() {
            @Override
            public void ok(AstronomyDelegationResponse astronomyDelegationResponse) {

                mainModel.setAstronomyDelegationWithParentArrayList(new ArrayList<>());

                for (AstronomyGovernorate responseGovernorate : astronomyDelegationResponse.getData()) {
                    AstronomyGovernorate governorate = new AstronomyGovernorate(responseGovernorate.getId(), responseGovernorate.getIntituleAn(), responseGovernorate.getIntituleFr() , responseGovernorate.getChildren() , responseGovernorate.getIntituleAr());

                    for (AstronomyDelegationWithParent astronomyDelegation : responseGovernorate.getChildren()) {
                        AstronomyDelegationWithParent delegation = new AstronomyDelegationWithParent(
                                astronomyDelegation.getId(), astronomyDelegation.getIntituleAn(), astronomyDelegation.getIntituleFr(), astronomyDelegation.getIntituleAr(), astronomyDelegation.getLatitude(),
                                astronomyDelegation.getLongitude(), governorate);
                        mainModel.getAstronomyDelegationWithParentArrayList().add(delegation);
                    }
                }


            }

            @Override
            public void nok(int code, String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }

            @Override
            public void failure(String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }
        });
    }

    @Override
    public RepositoryDelegation getNearestDelegationToCurrentPosition(double longitude, double latitude) {

        if (mainModel.getForecastDelegationsList() != null
                && !mainModel.getForecastDelegationsList().isEmpty()){

            Timber.d("model.getForecastDelegationsList()");
            // Like this method, the utility takes longitude before latitude.
            return DelegationsListUtils.getClosestDelegationToCurrentLocation(mainModel.getForecastDelegationsList(), longitude, latitude);
        } else {
            return null;
        }
    }



    @Override
    public void getVigilanceState() {
        getView().showLoder(true);
        vigilanceManager.fetchVigilanceState(new RestApiCallback<List<GovernorateVigilance>>() {
            @Override
            public void ok(List<GovernorateVigilance> governorateVigilances) {
                Timber.d("vigilanvce response size:%s", governorateVigilances.size() );

                if (isViewAttached()){
                    getView().updateVigilanceData(governorateVigilances);
                }

            }

            @Override
            public void nok(int code, String message) {

            }

            @Override
            public void failure(String message) {

            }
        });
    }

    @Override
    public void getVigilanceAlertAll() {
        vigilanceManager.fetchVigilanceState(new RestApiCallback<List<GovernorateVigilance>>() {
            @Override
            public void ok(List<GovernorateVigilance> governorateVigilances) {

                if (isViewAttached()){
                    getView().updateVigilanceAlertAll(governorateVigilances);
                }

            }

            @Override
            public void nok(int code, String message) {

            }

            @Override
            public void failure(String message) {

            }
        });
    }

    @Override
    public void getVigilanceAlert(String id) {
        vigilanceManager.fetchVigilanceDetail(new RestApiCallback<List<VigilanceDetail>>() {
            @Override
            public void ok(List<VigilanceDetail> vigilanceDetails) {
                Timber.d("vigilavce response size:%s", vigilanceDetails.size() );
                HashMap<Integer, List<VigilanceDetail>> vigilanceData = new HashMap<>();
                for (VigilanceDetail item : vigilanceDetails ) {
                    try {
                        int code = item.getPhenomene().getId();
                        if (vigilanceData.containsKey(code) == false) {
                            List<VigilanceDetail> vigilance = new ArrayList<>();
                            vigilanceData.put(code, vigilance);
                            vigilance.add(item);

                        } else {
                            vigilanceData.get(code).add(item);
                        }
                    } catch (NullPointerException e) {
                    }
                }

                getView().updateVigilanceAlert(vigilanceData);

            }

            @Override
            public void nok(int code, String message) {

            }

            @Override
            public void failure(String message) {

            }
        }, id );
    }

    @Override
    public void getSatelliteImages( SatelliteApiService.SatelliteZone zone , SatelliteApiService.ImageType type ) {
        getView().showLoder(true);
        satelliteManager.getSatelliteImages(zone , type , new RestApiCallback<SateliteImageList>() {
            @Override
            public void ok(SateliteImageList forecast) {
               getView().updateSateliteData( forecast);

            }

            @Override
            public void nok(int code, String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }

            @Override
            public void failure(String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }
        });
    }

    @Override
    public void getMarineByZone(ForecastMarineZoneType type ) {

        getView().showLoder(true);
        marineManager.getMarineSubZoneList(type  , new RestApiCallback<List<MarineZone>>() {
            @Override
            public void ok(List<MarineZone> marineSubZone) {
                getView().updateMarineData( type ,  marineSubZone);
            }

            @Override
            public void nok(int code, String message) {

            }

            @Override
            public void failure(String message) {

            }
        });
    }


    @Override
    public void getBeach() {
        getView().showLoder(true);
        beachManager.getBeachZoneList(new RestApiCallback<List<BeachZone>>() {
            @Override
            public void ok(List<BeachZone> getBeach) {
                getView().updateBeachData(getBeach);
            }

            @Override
            public void nok(int code, String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }

            @Override
            public void failure(String message) {
                if (isViewAttached()){
                    getView().showWSError();
                }
            }
        });
    }

    @Override
    public void getBeachForecastByZone(int id){
        getView().showLoder(true);
        beachManager.getBeachForecastManyPerZone(id, new RestApiCallback<List<BeachForecastPerManyDay>>() {
            @Override
            public void ok(List<BeachForecastPerManyDay> getBeachForecast) {
                getView().updateBeachForcastManyData(getBeachForecast);
            }

            @Override
            public void nok(int code, String message) {

            }

            @Override
            public void failure(String message) {

            }
        });
    }

    @Override
    public void prepareMenuData() {
        mainModel.prepareMenuData();

    }

    @Override
    public void setGlideRequestBuilder(GlideRequest<PictureDrawable> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void menuItemClicked(MainActivity activity, int groupPosition, int childPosition) {

        Menu menu=null;

        if (childPosition == WITHOUT_CHILD){
            if(mainModel.getHeaderList().get(groupPosition).isGroup() && !mainModel.getHeaderList().get(groupPosition).hasChildren()){
                menu=  mainModel.getHeaderList().get(groupPosition);
                Timber.d("*****************onGroupClick%s", menu.getMenuName());

            }
        }else{

            // A header with no child list gives null here and leaves menu null. A childPosition
            // outside the list makes get throw IndexOutOfBoundsException.
            if (mainModel.getChildList().get(mainModel.getHeaderList().get(groupPosition))!=null){
                menu=  mainModel.getChildList().get(mainModel.getHeaderList().get(groupPosition)).get(childPosition);
                Timber.d( "**********onChildClick %s", menu.getMenuName());

            }
        }

        if (menu!=null && isViewAttached()){
            // Matching compares the display name with the activity's localized strings, so it
            // depends on menu names built from these same resources in the current language. The
            // first equal string wins, and an unmatched name opens nothing.
            if (menu.getMenuName().equals(activity.getString(R.string.menu_local_forecast))){
                getView().showLocalForecastFragment();

            } else if (menu.getMenuName().equals(activity.getString(R.string.menu_vigilance))) {
                getView().showVigilanceFragment();

            } else if (menu.getMenuName().equals(activity.getString(R.string.menu_marin_cote))) {
                getView().showMarineForecastFragment(ForecastMarineZoneType.COAST);
            }else if (menu.getMenuName().equals(activity.getString(R.string.menu_marin_large))) {
                getView().showMarineForecastFragment( ForecastMarineZoneType.LARGE );
            } else if (menu.getMenuName().equals(activity.getString(R.string.menu_beach))) {
                getView().showBeachFragment();
            } else if (menu.getMenuName().equals(activity.getString(R.string.menu_astronomy))) {
                getView().showAstronomyFragment();
            } else if (menu.getMenuName().equals(activity.getString(R.string.menu_bms_marin))) {
                getView().showBmsFragment();
            } else if (menu.getMenuName().equals(activity.getString(R.string.menu_satellite_image))) {
                getView().showSatelliteFragment();
            } else if (menu.getMenuName().equals(activity.getString(R.string.menu_setting))) {
                getView().showSettingsFragment();
            } else if (menu.getMenuName().equals(activity.getString(R.string.menu_mention))) {
                getView().showMentionFragment();
            }
        }
    }

    @Override
    public void showBmsMarine() {
        getView().showBmsFragment();

    }

    @Override
    public void showVigilance() {
        getView().showVigilanceFragment();
    }

}
