/*
 * Parcelable observation tying temperature, wind and coordinate strings to a region and pictogram.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Observations(
    val id: Int,
    val region: Region,
    val pictogramme: Pictogramme,
    val directionvent: WindDirection?,
    val dateobservation: String,
    val date: String,
    val temperature: String,
    val latitude: String,
    val marge: Int,
    val longitude: String,
    val forcevent: String
) : Parcelable
