/*
 * Parcelable record shaped like Imsakia, but holding lever and coucher time strings in place of
 * imsek and iftar.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Lune(

        var id: Int,
        var gouvernorat: AstronomyGovernorate,
        var delegation: AstronomyDelegationWithParent,
        var date: String,

        var lever: String,

        var coucher: String,

        var lat: String,
        var lng: String,
        var annee: Int,
        var active: Boolean

    ) : Parcelable {

        /**
         * Converted on each access, so a malformed lat throws NumberFormatException here.
         */
        val doubleLatitude: Double
            get() = lat.toDouble()

        val doubleLongitude: Double
            get() = lng.toDouble()

    }
