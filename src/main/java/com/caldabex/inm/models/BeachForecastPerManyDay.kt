/*
 * Pairs one beach with a list of per-day forecasts so both can travel together in an Android
 * Parcel.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeachForecastPerManyDay(val plage: Beach,
                                   val prevision: List<BeachForecastPerDayForcast>
) : Parcelable
