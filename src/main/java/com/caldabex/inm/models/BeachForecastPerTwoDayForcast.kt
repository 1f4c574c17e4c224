/*
 * Splits one date's beach forecasts into afternoon and morning lists, with the Parcel code
 * generated by @Parcelize.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeachForecastPerTwoDayForcast(val Afternoon: List<BeachForecast>,
                                         val Morning: List<BeachForecast>): Parcelable
