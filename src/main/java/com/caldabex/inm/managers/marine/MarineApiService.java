/*
 * Retrofit declarations for the marine forecast endpoints; each method returns an unstarted Call
 * that the caller must enqueue or execute before any request is sent.
 */
package com.caldabex.inm.managers.marine;

import com.caldabex.inm.models.MarineBMS;
import com.caldabex.inm.models.MarineSubZoneForecastPerDay;
import com.caldabex.inm.models.MarineZone;
import com.caldabex.inm.models.TimeSlot;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MarineApiService {

    @GET("/api/drupal/prevision_echeance/marine")
    Call<List<TimeSlot>> getForecastMarineTimeSlot();

    @GET("/api/drupal/prevision_marine/zone/{zone_type}")
    Call<List<MarineZone>> getForecastMarineSubZone(@Path("zone_type") String subZoneType);

    @GET("/api/drupal/prevision_nbjours/marine")
    Call<Integer> getForecastDayNumber();

    /**
     * The date goes into the path as given, so its format must match what the server expects;
     * Retrofit URL-encodes path values by default.
     */
    @GET("/api/drupal/mobile/prevision_marine/{sub_zone_id}/{date}")
    Call<List<MarineSubZoneForecastPerDay>> getForecastForSubZone(@Path("sub_zone_id") int subZoneId, @Path("date") String date);

    @GET("/api/drupal/Bms")
    Call<MarineBMS> getLatestActiveBMS();
}
