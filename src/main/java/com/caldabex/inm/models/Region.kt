/*
 * Parcelable record pairing a numeric id with three label strings.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Region(
    val id: Int,
    val intituleAn: String,
    val intituleFr: String,
    val intituleAr: String
): Parcelable
