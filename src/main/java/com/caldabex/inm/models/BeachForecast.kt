/*
 * Holds one beach's forecast record (wind, temperatures and coordinates, all as strings), made
 * Parcelable by @Parcelize.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Wind direction and pictogram default to null, and active defaults to false.
 */
@Parcelize
data class BeachForecast(
    val id: Int,
    val codePlage: String,
    val plage: Beach,
    val datePrevision: String,
    val date: String,
    val active: Boolean = false,
    val directionvent: WindDirection? = null,
    val pictogramme: Pictogramme? = null,
    val rafalVent: String,
    val forceVent: String,
    val temperature: String,
    val tmpMin: String,
    val tmpMax: String,
    val longitude: String,
    val latitude: String
) : Parcelable
