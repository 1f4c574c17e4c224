/*
 * Contract for reverse geocoding: given latitude and longitude as strings, the address result goes
 * to the callback.
 */
package com.caldabex.inm.managers.nominatimOsm;

import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.NominatimResponse;

public interface NominatimManager {
    void getDelegationAddressFromCoordinate(RestApiCallback<NominatimResponse> callback, String latitude, String longitude);
}
