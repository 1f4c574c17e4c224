/*
 * Parcelable record tying a governorate, delegation and date to imsek and iftar time strings, with
 * coordinates stored as text.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Imsakia(

        var id: Int,
        var gouvernorat: AstronomyGovernorate,
        var delegation: AstronomyDelegationWithParent,
        var date: String,

        var imsek: String,

        var iftar: String,

        var lat: String,
        var lng: String,
        var annee: Int,
        var active: Boolean

    ) : Parcelable {

        /**
         * Parsed on every read, so a non-numeric lat throws NumberFormatException.
         */
        val doubleLatitude: Double
            get() = lat.toDouble()

        val doubleLongitude: Double
            get() = lng.toDouble()

    }
