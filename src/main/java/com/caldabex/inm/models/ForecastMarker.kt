/*
 * Pairs a DelegationLocalForecast with its map position, nullable day, night and wind-direction
 * pictures, and an optional osmdroid Marker; every field except the forecast can be reassigned.
 */
package com.caldabex.inm.models

import android.graphics.drawable.PictureDrawable
import org.osmdroid.api.IGeoPoint
import org.osmdroid.views.overlay.Marker

data class ForecastMarker(
    val delegationLocalForecast: DelegationLocalForecast,
    var geoPoint: IGeoPoint,
    var pictogramDayPictureDrawable: PictureDrawable?,
    var pictogramNightPictureDrawable: PictureDrawable?,
    var windDirectionPictureDrawable: PictureDrawable?,
    var osmMarker: Marker?
)
