/*
 * Parcelable record pairing a governorate and delegation with string-valued times and coordinates.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Soleil(
    var id: Int,
    var gouvernorat: AstronomyGovernorate,
    var delegation: AstronomyDelegationWithParent,
    var date: String,
    var lever: String,
    var pm: String,
    var coucher: String,
    var lat: String,
    var lng: String,
    var annee: Int,
    var active: Boolean
) : Parcelable {
    /**
     * Parsed anew on each read, throwing NumberFormatException if lat is not a number; lng below
     * works the same way.
     */
    val doubleLatitude: Double
        get() = lat.toDouble()
    val doubleLongitude: Double
        get() = lng.toDouble()
}
