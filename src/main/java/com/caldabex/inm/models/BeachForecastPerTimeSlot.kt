/*
 * Groups the beach forecasts that share one time slot, so they can be passed as a single
 * Parcelable.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeachForecastPerTimeSlot(val echeance: TimeSlot,
                                    val prevision: List<BeachForecast>): Parcelable
