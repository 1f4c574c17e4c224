/*
 * Declares a GET whose full URL is passed at call time through @Url rather than fixed in an
 * annotation.
 */
package com.caldabex.inm.managers.nominatimOsm;

import com.caldabex.inm.models.NominatimResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface NominatimApiService {

    @GET
    Call<NominatimResponse> getDelegationAddressFromCoordinate(@Url String url);
}
