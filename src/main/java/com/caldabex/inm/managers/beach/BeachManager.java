/*
 * Asynchronous beach queries; none returns a value, each passes a list result to the given
 * callback, and the forecast methods take a zone id.
 */
package com.caldabex.inm.managers.beach;

import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.BeachForecastPerManyDay;
import com.caldabex.inm.models.BeachForecastPerTwoDay;
import com.caldabex.inm.models.BeachZone;

import java.util.List;

public interface BeachManager {

    void getBeachZoneList(final RestApiCallback<List<BeachZone>> callback);

    void getBeachForecastPerZone(int zoneId, final RestApiCallback<List<BeachForecastPerTwoDay>> callback);

    void getBeachForecastManyPerZone(int zoneId, final RestApiCallback<List<BeachForecastPerManyDay>> callback);
}
