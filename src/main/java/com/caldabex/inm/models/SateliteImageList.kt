/*
 * Parcelable container holding a list of satellite images and one vitesse value.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SateliteImageList(
    val data: List<SatelliteImage>,
    val vitesse: Double
): Parcelable
