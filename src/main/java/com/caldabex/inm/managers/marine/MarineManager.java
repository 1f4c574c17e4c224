package com.caldabex.inm.managers.marine;

import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.MarineBMS;
import com.caldabex.inm.models.MarineSubZoneForecastPerDay;
import com.caldabex.inm.models.MarineZone;

import java.util.List;

/**
 * Each method returns at once. The result arrives later through the callback's ok, nok or failure.
 */
public interface MarineManager {

    /**
     * Fetch latest active BMS
     * @param callback
     */
    void getLatestActiveBMS(RestApiCallback<MarineBMS> callback);

    /**
     * Get Marine List of forecast depending on zone type
     * @param marineZoneType : zone type (coast or large)
     * @param callback : our basic callback
     */
    void getMarineSubZoneList(ForecastMarineZoneType marineZoneType, RestApiCallback<List<MarineZone>> callback);

    /**
     * Get Marine forecast for a subzone at a given date
     * @param subZoneId
     * @param date
     * @param callback
     */
    void getForecastMarinePerSubZone(int subZoneId, String date, RestApiCallback<List<MarineSubZoneForecastPerDay>> callback);
}
