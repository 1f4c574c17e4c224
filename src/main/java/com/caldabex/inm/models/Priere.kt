/*
 * Parcelable, mutable record of five named time strings for one date, tied to a governorate and
 * delegation, with string coordinates parsed to Double on each read.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Priere (
    var id: Int,
    var gouvernorat: AstronomyGovernorate,
    var delegation: AstronomyDelegationWithParent,
    var date: String,
    var sobh: String,
    var dhohr: String,
    var aser: String,
    var magreb: String,
    var isha: String,
    var lat: String,
    var lng: String,
    var annee: Int,
    var active: Boolean
) : Parcelable {
    /**
     * Parses lat anew on every access; a non-numeric or empty string throws NumberFormatException.
     */
    val doubleLatitude: Double get() {
        return lat.toDouble()
    }

    /**
     * Same parsing and failure rule, applied to lng.
     */
    val doubleLongitude: Double get() {
        return lng.toDouble()
    }
}
