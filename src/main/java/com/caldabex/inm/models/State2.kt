/*
 * Like State but with an extra type string; all five constructor fields go into the parcel.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class State2(
    val id: Int,
    val intituleAn: String,
    val intituleFr: String,
    val type: String,
    val intituleAr: String
) : Parcelable
