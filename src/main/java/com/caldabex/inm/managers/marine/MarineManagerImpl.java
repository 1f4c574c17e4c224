/*
 * Implements the marine operations by turning typed arguments into API path values, starting each
 * request asynchronously with enqueue, and handing the outcome to the caller's callback through
 * BaseCallback, which splits it into ok, nok and failure. Each method returns at once, and results
 * arrive later through the callback.
 */
package com.caldabex.inm.managers.marine;

import com.caldabex.inm.managers.ws.BaseCallback;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.MarineBMS;
import com.caldabex.inm.models.MarineSubZoneForecastPerDay;
import com.caldabex.inm.models.MarineZone;

import java.util.List;

public class MarineManagerImpl implements MarineManager {
    private MarineApiService marineApiService;

    public MarineManagerImpl(MarineApiService marineApiService) {
        this.marineApiService = marineApiService;
    }

    @Override
    public void getForecastMarinePerSubZone(int subZoneId, String date, RestApiCallback<List<MarineSubZoneForecastPerDay>> callback) {
        marineApiService.getForecastForSubZone(subZoneId, date).enqueue(new BaseCallback<>(callback));

    }

    @Override
    public void getLatestActiveBMS(RestApiCallback<MarineBMS> callback) {
        marineApiService.getLatestActiveBMS().enqueue(new BaseCallback<>(callback));
    }

    @Override
    public void getMarineSubZoneList(ForecastMarineZoneType marineZoneType, RestApiCallback<List<MarineZone>> callback) {
        // A null zone type throws NullPointerException here, before any request is made; COAST
        // sends cote and LARGE sends large.
        marineApiService.getForecastMarineSubZone(marineZoneType.getType()).enqueue(new BaseCallback<>(callback));
    }





}
