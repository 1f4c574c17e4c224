/*
 * Parcelable delegation record with its parent, titles, code, visit count and coordinates.
 */
package com.caldabex.inm.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ForecastDelegation(
    val parent: Parent,
    val intituleAn: String = "",
    val intituleFr: String = "",
    val intituleAr: String = "",
    val id: Int = 0,
    val code: String,
    val nbvisite: Int = 0,
    val latitude: Double,
    val longitude: Double
) : Parcelable
