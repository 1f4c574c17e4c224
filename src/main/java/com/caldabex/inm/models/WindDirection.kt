/*
 * Parcelable wind direction record with two image strings, three intitule labels, an abbreviation
 * and an integer id.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel read and write code from these constructor properties.
 */
@Parcelize
data class WindDirection(
    val image:String,
    val imageMobile:String,
    val intituleAn:String,
    val intituleFr:String,
    val intituleAr:String,
    val abreviation:String,
    val id:Int
):Parcelable
