/*
 * Parcelable record of a named place with coordinates and its parent governorate, which in turn
 * lists child records of this same type.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AstronomyDelegationWithParent(
        var id: Int,
        var intituleAn: String,
        var intituleFr: String,
        var intituleAr: String,
        var latitude: Double,
        var longitude: Double,
        var parent: AstronomyGovernorate
) : Parcelable {

    /**
     * Returns the stored latitude unchanged, so it always matches the var after any reassignment.
     */
    val doubleLatitude: Double
        get() {
           return latitude
        }

    val doubleLongitude: Double
        get() {
            return longitude
        }
}
