/*
 * Parcelable record of an id plus three text labels; equality compares all four fields.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class State(
    val id: Int,
    val intituleAn: String,
    val intituleFr: String,
    val intituleAr: String
):Parcelable
