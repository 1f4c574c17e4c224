/*
 * Implements AstronomyManager by delegating each method to the injected AstronomyApiService. Each
 * method builds a fresh Retrofit Call and enqueues it with a BaseCallback that wraps the caller's
 * callback, so the method returns at once and the result arrives later. No state is kept besides
 * the service and nothing is cached, so every invocation makes a new request.
 */
package com.caldabex.inm.managers.astronomy;

import com.caldabex.inm.managers.ws.BaseCallback;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.AstronomyDelegationResponse;
import com.caldabex.inm.models.AstronomyResponse;
import com.caldabex.inm.models.CurrentPriere;
import com.caldabex.inm.models.LunarPhase;

import java.util.List;

public class AstronomyManagerImpl implements AstronomyManager {

    /**
     * Set once in the constructor; if it is null, the first method call throws a
     * NullPointerException.
     */
    private AstronomyApiService astronomyApiService;

    public AstronomyManagerImpl(AstronomyApiService astronomyApiService) {
        this.astronomyApiService = astronomyApiService;
    }

    /**
     * get AstronomyDelegations
     *
     * @param callback callback called
     */
    @Override
    public void getAstronomyDelegationsRepository(final RestApiCallback<AstronomyDelegationResponse> callback) {
        // A new Call is created on each invocation, which matters because a Retrofit Call can be
        // enqueued only once.
        astronomyApiService.getAllAstronomyDelegations().enqueue(new BaseCallback<>(callback));
    }

    @Override
    public void getAstronomyForDelegation(String date, int governorateId, int delegationId, int year, final RestApiCallback<AstronomyResponse> callback) {
        astronomyApiService.getAstronomyPerDelegation(date, governorateId, delegationId, year).enqueue(new BaseCallback<>(callback));
    }

    @Override
    public void getCurrentPriereAll(final RestApiCallback<CurrentPriere> callback) {
        astronomyApiService.getCurrentPriere().enqueue(new BaseCallback<>(callback));
    }

    @Override
    public void getLunarPhase(int month, int year, RestApiCallback<List<LunarPhase>> callback) {
        astronomyApiService.getAllLunarPhase(month, year).enqueue(new BaseCallback<>(callback));
    }

}
