/*
 * Parcelable data model holding three label strings, a deleted flag that defaults to false when
 * omitted, and four day/night image strings.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Pictogramme (
    val id:Int,
    val intituleAn:String,
    val intituleFr:String,
    val intituleAr : String,
    val deleted: Boolean = false,
    val imageNuitMobile:String,
    val imageJourMobile:String,
    val imageBackgroundNuit:String,
    val imageBackgroundJour:String
) : Parcelable
