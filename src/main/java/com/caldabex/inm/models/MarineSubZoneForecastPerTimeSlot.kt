/*
 * Parcelable pairing of one time slot with its marine sub-zone forecast.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarineSubZoneForecastPerTimeSlot(val echeance: TimeSlot, val prevision: MarineSubZoneForecast) : Parcelable
