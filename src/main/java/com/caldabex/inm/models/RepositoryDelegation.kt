/*
 * Parcelable tree node: each delegation carries string coordinates, a mutable deleted flag and an
 * optional parent delegation.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RepositoryDelegation(
    val id: Int,
    val code: String,
    val intituleAn: String,
    val intituleFr: String,
    val intituleAr: String,
    val longitude: String,
    val latitude: String,
    var deleted: Boolean,
    val parent: RepositoryDelegation?
): Parcelable {
    /**
     * Parses the string on every read, so a non-numeric value throws NumberFormatException.
     */
    val doubleLatitude: Double get() = latitude.toDouble()
    val doubleLongitude: Double get() = longitude.toDouble()
}
