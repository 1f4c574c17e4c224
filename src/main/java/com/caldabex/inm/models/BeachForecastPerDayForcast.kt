/*
 * Pairs a date with optional morning and afternoon forecasts, both null by default.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeachForecastPerDayForcast(
    val date: String,
    val Afternoon: BeachForecast? = null,
    val Morning: BeachForecast? = null
) : Parcelable
