/*
 * Builds a reverse-geocoding URL from a string resource template and the coordinates, then sends
 * it asynchronously and reports the outcome through BaseCallback.
 */
package com.caldabex.inm.managers.nominatimOsm;

import android.content.Context;

import com.caldabex.inm.R;
import com.caldabex.inm.managers.ws.BaseCallback;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.NominatimResponse;

public class NominatimManagerImpl implements NominatimManager {

    private Context context;

    private NominatimApiService nominatimApiService;

    public NominatimManagerImpl(Context context, NominatimApiService nominatimApiService) {
        this.context = context;
        this.nominatimApiService = nominatimApiService;
    }

    @Override
    public void getDelegationAddressFromCoordinate(RestApiCallback<NominatimResponse> callback, String latitude, String longitude) {
        // Longitude is passed before latitude, so the resource's format placeholders must expect
        // them in that order; swapping the arguments here would query a different point.
        String reverseGeocoding = context.getString(R.string.nominatim_url, longitude, latitude);
        nominatimApiService.getDelegationAddressFromCoordinate(reverseGeocoding).enqueue(new BaseCallback<>(callback));
    }

}
