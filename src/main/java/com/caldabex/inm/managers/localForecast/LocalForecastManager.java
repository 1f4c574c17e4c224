/*
 * Asynchronous local-forecast queries; none returns a value, and each result reaches the supplied
 * callback. Unlike the other managers, the forecast methods here take the callback as their first
 * parameter.
 */
package com.caldabex.inm.managers.localForecast;

import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.DelegationLocalForecast;
import com.caldabex.inm.models.DelegationLocalForecastPerDay;
import com.caldabex.inm.models.RepositoryResponse;
import com.caldabex.inm.models.TimeSlot;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface LocalForecastManager {

    void fetchTimeSlots(final RestApiCallback<List<TimeSlot>> callback);

    /**
     * Takes a Date and a TimeSlot object, which the implementation converts into the text path
     * segments.
     */
    void fetchAllLocalPrevision(final RestApiCallback<Map<String, List<DelegationLocalForecast>>> callback, Date date, TimeSlot timeSlot);

    void fetchDaysNumber(final RestApiCallback<Integer> callback);

    void getAllDelegationForecast(RestApiCallback<RepositoryResponse> callback);

    void getSpecificDelegationForecast(RestApiCallback<List<DelegationLocalForecastPerDay>> callback, String delegationCode);

    void getLocalForecastForSpecificDelegationDate(RestApiCallback<List<DelegationLocalForecastPerDay>> callback, String date, String delegationCode);
}
