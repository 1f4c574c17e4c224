/*
 * Declares the Retrofit endpoints for astronomy data: lunar phases for a month, the list of
 * governorates and delegations, astronomy for one delegation on a date, and the current prayer
 * entry. Every path here begins with a slash, so Retrofit resolves it from the host root rather
 * than under any path segment in the base URL.
 */
package com.caldabex.inm.managers.astronomy;

import com.caldabex.inm.models.AstronomyDelegationResponse;
import com.caldabex.inm.models.AstronomyResponse;
import com.caldabex.inm.models.CurrentPriere;
import com.caldabex.inm.models.LunarPhase;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AstronomyApiService {
    //types
    enum AstronomyType {
        SUN("soleil"), MOON("lune"), IMSAKYA("imsakia"),
        PRAY("priere");

        private String type;


        AstronomyType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Retrofit substitutes the ints as plain decimal text, so month 3 becomes the segment 3 with
     * no zero padding.
     */
    @GET("/api/drupal/phaselune/{mois}/{annee}")
    Call<List<LunarPhase>> getAllLunarPhase(@Path("mois") int month, @Path("annee") int year);

    @GET("/api/referenciel/filtre/Refastronomiegouvernorat")
    Call<AstronomyDelegationResponse> getAllAstronomyDelegations();

    /**
     * The date string is inserted as given after Retrofit's URL encoding, so callers must already
     * have it in the form the server expects.
     */
    @GET("/api/drupal/mobile/astronomie/one/{date}/{gouvernorat_id}/{delegation_id}/{annee}")
    Call<AstronomyResponse> getAstronomyPerDelegation(@Path("date") String date, @Path("gouvernorat_id") int governorateId,
                                                      @Path("delegation_id") int delegationId, @Path("annee") int year);

    @GET("/api/drupal/curent/priere")
    Call<CurrentPriere> getCurrentPriere();
}
