/*
 * Converts the zone and image-type enums into their path strings, enqueues the satellite image
 * request, and forwards the outcome through BaseCallback.
 */
package com.caldabex.inm.managers.satellite;

import com.caldabex.inm.managers.ws.BaseCallback;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.SateliteImageList;

public class SatelliteManagerImpl implements SatelliteManager {
    private SatelliteApiService satelliteApiService;

    public SatelliteManagerImpl(SatelliteApiService satelliteApiService) {
        this.satelliteApiService = satelliteApiService;
    }

    @Override
    public void getSatelliteImages(final SatelliteApiService.SatelliteZone satelliteZone, final SatelliteApiService.ImageType imageType,
                                   final RestApiCallback<SateliteImageList> callback) {
        // A null zone or image type throws NullPointerException here, before any request starts.
        satelliteApiService.getSatelliteImages(satelliteZone.getZone(), imageType.getImageType()).enqueue(
                new BaseCallback<>(callback)
        );
    }

}
