/*
 * Parcelable image record with string date and time fields; not a data class, so instances compare
 * by reference.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SatelliteImage(
    val id: Int = 0,
    val type: String,
    val date: String,
    val heure: String,
    val minute: String,
    val zone: String,
    val tmpfile: String
): Parcelable
