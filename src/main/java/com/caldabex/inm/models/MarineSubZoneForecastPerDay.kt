/*
 * Parcelable value for one day's marine sub-zone forecast, held as a list of per-time-slot
 * entries.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * next_day_number is 0 when not given, but hasNext must always be passed.
 */
@Parcelize
data class MarineSubZoneForecastPerDay(val jour: String, val date: String,  val next_day_number : Int = 0,val hasNext: Boolean,
                                       val listeprev:List<MarineSubZoneForecastPerTimeSlot>): Parcelable
