/*
 * Pairs one time slot with its delegation forecast as a Parcelable value.
 */
package com.caldabex.inm.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DelegationLocalForecastPerTimeSlot(
    val echeance : TimeSlot,
    val prevision : DelegationLocalForecast
) : Parcelable {
}
