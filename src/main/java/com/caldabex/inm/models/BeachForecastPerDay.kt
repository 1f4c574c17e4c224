/*
 * Groups one day's forecasts by time slot, under its day name and date.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeachForecastPerDay (
    val jour: String,
    val date: String,
    val listeprev: List<BeachForecastPerTimeSlot>
): Parcelable
