/*
 * Implements BeachManager by turning each call into a fresh request on the injected
 * BeachApiService and enqueueing it with a BaseCallback that wraps the caller's callback. The zone
 * id is passed through unchanged, so any range check happens on the server.
 */
package com.caldabex.inm.managers.beach;

import com.caldabex.inm.managers.ws.BaseCallback;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.BeachForecastPerManyDay;
import com.caldabex.inm.models.BeachForecastPerTwoDay;
import com.caldabex.inm.models.BeachZone;

import java.util.List;

public class BeachManagerImpl implements BeachManager {

    private BeachApiService beachApiService;

    public BeachManagerImpl(BeachApiService beachApiService) {
        this.beachApiService = beachApiService;
    }

    @Override
    public void getBeachZoneList(RestApiCallback<List<BeachZone>> callback) {
        beachApiService.getBeachZones().enqueue(new BaseCallback<>(callback));
    }

    @Override
    public void getBeachForecastPerZone(int zoneId, RestApiCallback<List<BeachForecastPerTwoDay>> callback) {
        beachApiService.getBeachForecastPerZone(zoneId).enqueue(new BaseCallback<>(callback));
    }

    @Override
    public void getBeachForecastManyPerZone(int zoneId, RestApiCallback<List<BeachForecastPerManyDay>> callback) {
        // This uses the same zone id as the two-day forecast but calls a different endpoint and
        // returns a different model.
        beachApiService.getBeachForecastManyPerZone(zoneId).enqueue(new BaseCallback<>(callback));
    }
}
