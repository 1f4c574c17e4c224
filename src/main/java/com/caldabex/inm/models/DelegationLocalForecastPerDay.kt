/*
 * Groups one day's forecast: a day label and date, time-slot forecasts, observations and a hasNext
 * flag.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so both lists must hold parcelable items.
 */
@Parcelize
data class DelegationLocalForecastPerDay(
        val jour: String,
        val date: String,
        val hasNext: Boolean,
        val listeprev: List<DelegationLocalForecastPerTimeSlot>,
        val observation: List<Observations>
): Parcelable
