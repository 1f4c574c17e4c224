/*
 * Retrofit endpoints for local forecasts: the delegation list, the day's time slots, the number of
 * forecast days, the forecasts of all delegations for a date and slot, and one delegation's daily
 * forecasts, with or without a date.
 */
package com.caldabex.inm.managers.localForecast;

import com.caldabex.inm.models.DelegationLocalForecast;
import com.caldabex.inm.models.DelegationLocalForecastPerDay;
import com.caldabex.inm.models.RepositoryResponse;
import com.caldabex.inm.models.TimeSlot;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LocalForecastApiService {

    @GET("/api/referenciel/filtre/Refdelegation")
    Call<RepositoryResponse> getAllDelegations();

    /**
     * Unlike the delegation-list path, this one and the paths below it lack a leading slash, so
     * they resolve under the base URL's path.
     */
    @GET("api/drupal/prevision_echeance/locale")
    Call<List<TimeSlot>> getDayTimeSlots();

    /**
     * The response body is a JSON object whose keys become the map keys, and each key holds a list
     * of delegation forecasts.
     */
    @GET("api/drupal/prevision_locale/{date}/{timeSlot}")
    Call<Map<String, List<DelegationLocalForecast>>> getAllLocalPrevision(@Path("date") String date, @Path("timeSlot") String timeSlot);

    @GET("api/drupal/prevision_nbjours/locale")
    Call<Integer> getDaysNumber();

    @GET("api/drupal/meteo/prevision_locale/{delegationCode}")
    Call<List<DelegationLocalForecastPerDay>> getLocalForecastForSpecificDelegation(@Path("delegationCode") String delegationCode);

    @GET("api/drupal/mobile/meteo/prevision_locale/{date}/{delegationCode}")
    Call<List<DelegationLocalForecastPerDay>> getLocalForecastForSpecificDelegationDate(@Path("date") String date, @Path("delegationCode") String delegationCode);

}
