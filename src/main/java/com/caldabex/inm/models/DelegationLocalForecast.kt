/*
 * Holds one delegation's forecast record, with wind, pictogram and temperature values kept as
 * strings alongside its coordinates.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code; only codeDelegation, delegation, longitude and latitude
 * must be given, the rest default to empty, false, zero or null.
 */
@Parcelize
data class DelegationLocalForecast (
    val codeDelegation: String,
    val delegation: ForecastDelegation,
    val date: String = "",
    val active: Boolean = false,
    val datePrevision: String = "",
    val directionvent: WindDirection? = null,
    val pictogramme: Pictogramme? = null,
    val rafalVent: String = "",
    val marge: String = "",
    val forceVent: String = "",
    val id: Int = 0,
    val temperature: String = "",
    val tmpMin: String = "",
    val tmpMax: String = "",
    val longitude: String,
    val latitude: String
) : Parcelable
