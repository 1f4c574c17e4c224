package com.caldabex.inm.managers.satellite;

import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.SateliteImageList;

/**
 * Asynchronous: the image list always arrives through the callback, never as a return value.
 */
public interface SatelliteManager {
    /**
     * Get list of uri for both satellite images and radar image, depending on zone and imagetype entered ....
     * @param satelliteZone
     * @param imageType
     * @param callback
     */
    void getSatelliteImages(final SatelliteApiService.SatelliteZone satelliteZone, SatelliteApiService.ImageType imageType,
                                 final RestApiCallback<SateliteImageList> callback);
}
