/*
 * Retrofit endpoints for beach data: the list of zones and two forecast lists for one zone, the
 * second served from the mobileplage path and mapped to a different model type.
 */
package com.caldabex.inm.managers.beach;

import com.caldabex.inm.models.BeachForecastPerManyDay;
import com.caldabex.inm.models.BeachForecastPerTwoDay;
import com.caldabex.inm.models.BeachZone;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BeachApiService {

    @GET("/api/drupal/Zoneplage")
    Call<List<BeachZone>> getBeachZones();

    @GET("/api/drupal/mobile/prevision_plage/{zone_id}")
    Call<List<BeachForecastPerTwoDay>> getBeachForecastPerZone(@Path("zone_id") int zoneId);

    @GET("/api/drupal/mobileplage/prevision_plage/{zone_id}")
    Call<List<BeachForecastPerManyDay>> getBeachForecastManyPerZone(@Path("zone_id") int zoneId);

}
