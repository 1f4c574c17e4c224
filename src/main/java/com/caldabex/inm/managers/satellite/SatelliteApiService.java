/*
 * Declares the satellite image request and the two enums whose strings fill its path segments,
 * zone first and image type second.
 */
package com.caldabex.inm.managers.satellite;

import com.caldabex.inm.models.SateliteImageList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SatelliteApiService {

    @GET("/api/drupal/satellite/{satellite_zone}/{image_type}")
    Call<SateliteImageList> getSatelliteImages(@Path("satellite_zone") String satelliteZone,
                                                                    @Path("image_type") String imageType);
    /**
     * Each constant carries the exact path segment the server uses; renaming a constant leaves
     * requests unchanged, but changing its string alters the request URL.
     */
    enum SatelliteZone {
        NORTH_AFRICA("Nord_Afrique"), TUNISIA("Tunisie"), WORLD("Globe");

        private String zone;

        SatelliteZone(String zone) {
            this.zone = zone;
        }

        public String getZone() {
            return zone;
        }
    }

    enum ImageType {
        SATELLITE("sat"), RADAR("rad");

        private String imageType;

        ImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getImageType() {
            return imageType;
        }
    }
}
