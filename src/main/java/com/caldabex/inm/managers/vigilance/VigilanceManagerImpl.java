/*
 * Implements the vigilance calls by enqueuing each VigilanceApiService request and adapting the
 * response through BaseCallback into the caller's ok, nok or failure methods. The three methods
 * share no state and may be called in any order; each returns before its result arrives.
 */
package com.caldabex.inm.managers.vigilance;

import android.content.Context;

import com.caldabex.inm.managers.ws.BaseCallback;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.GovernorateVigilance;
import com.caldabex.inm.models.VigilanceDetail;
import com.caldabex.inm.models.VigilanceValidity;

import java.util.List;

import retrofit2.Retrofit;

public class VigilanceManagerImpl implements VigilanceManager {

    private Context context;
    private Retrofit retrofit;

    private VigilanceApiService vigilanceApiService;

    public VigilanceManagerImpl(Context context, Retrofit retrofit, VigilanceApiService vigilanceApiService) {
        this.context = context;
        this.retrofit = retrofit;
        this.vigilanceApiService = vigilanceApiService;
    }

    /**
     * Fetch vigilance state for each governorate
     * @param callback : our basic callback methode
     */
    @Override
    public void fetchVigilanceState(RestApiCallback<List<GovernorateVigilance>> callback) {
        vigilanceApiService.getVigilanceState().enqueue(
                new BaseCallback<>(callback)
        );
    }

    /**
     * Fetch vigilance detail for particular governorate
     * @param callback
     */
    @Override
    public void fetchVigilanceDetail(RestApiCallback<List<VigilanceDetail>> callback, String governorateCode) {
        // The governorate code is placed in the path unchanged apart from Retrofit's default URL
        // encoding, and it must not be null.
        vigilanceApiService.getVigilanceDetail(governorateCode).enqueue(
                new BaseCallback<>(callback)
        );
    }

    /**
     * Fetch validity date for Vigilance
     * @param callback : our generic methode for callback
     */
    @Override
    public void fetchVigilanceValidity(RestApiCallback<VigilanceValidity> callback) {
        // Validity arrives as one object rather than a list, so ok receives a single
        // VigilanceValidity, or null when a successful reply has no body.
        vigilanceApiService.getVigilanceValidity().enqueue(
                new BaseCallback<>(callback)
        );
    }
}
