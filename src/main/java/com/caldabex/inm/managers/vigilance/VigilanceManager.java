package com.caldabex.inm.managers.vigilance;

import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.GovernorateVigilance;
import com.caldabex.inm.models.VigilanceDetail;
import com.caldabex.inm.models.VigilanceValidity;

import java.util.List;

/**
 * All three fetches are asynchronous, and results come through the callback. In
 * fetchVigilanceDetail the callback comes before the governorate code.
 */
public interface VigilanceManager {
    /**
     * Fetch vigilance state for each governorate
     *
     * @param callback
     */
    void fetchVigilanceState(RestApiCallback<List<GovernorateVigilance>> callback);

    /**
     * Fetch vigilance detail depending on particular governorate
     *
     * @param callback
     */
    void fetchVigilanceDetail(RestApiCallback<List<VigilanceDetail>> callback, String governorateCode);

    /**
     * Fetch Validity date for vigilance *
     *
     * @param callback : our basic methode to call locally
     */
    void fetchVigilanceValidity(RestApiCallback<VigilanceValidity> callback);
}
