/*
 * Parcelable holder pairing a VigilanceData list with a diffusion string.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VigilanceValidity(
    val vigilane:List<VigilanceData>,
    val diffusion:String
):Parcelable
