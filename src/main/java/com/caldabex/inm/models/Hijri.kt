/*
 * Mutable Parcelable holder of three strings; @Parcelize generates the parcel code.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Hijri(var hijrimonth: String,var hijriyear: String,var hijribegindate: String) : Parcelable
