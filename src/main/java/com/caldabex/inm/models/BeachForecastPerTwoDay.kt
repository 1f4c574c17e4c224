/*
 * Holds one beach's forecasts for two dates, each date split into a morning list and an afternoon
 * list.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeachForecastPerTwoDay(val plage: Beach,
                                  val date1: BeachForecastPerTwoDayForcast,
                                  val date2: BeachForecastPerTwoDayForcast) : Parcelable
