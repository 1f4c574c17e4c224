/*
 * Asynchronous astronomy operations; no method returns a result, and each one hands the parsed
 * response of a single request to the RestApiCallback it receives.
 */
package com.caldabex.inm.managers.astronomy;

import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.AstronomyDelegationResponse;
import com.caldabex.inm.models.AstronomyResponse;
import com.caldabex.inm.models.CurrentPriere;
import com.caldabex.inm.models.LunarPhase;

import java.util.List;

public interface AstronomyManager {

    void getAstronomyDelegationsRepository(final RestApiCallback<AstronomyDelegationResponse> callback);

    /**
     * The ids, date and year are passed unchanged to the matching path segments of the service.
     */
    void getAstronomyForDelegation(String date, int governorateId, int delegationId, int year,
                                   final RestApiCallback<AstronomyResponse> callback);

    void getCurrentPriereAll(final RestApiCallback<CurrentPriere> callback);

    void getLunarPhase(int month, int year,
                       final RestApiCallback<List<LunarPhase>> callback);


}
