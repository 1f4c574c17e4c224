/*
 * Parcelable id with three title strings; defaults on every field allow construction without
 * arguments.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Parent(
    val intituleFr: String = "",
    val intituleAn: String = "",
    val intituleAr: String = "",
    val id: Int = 0
) : Parcelable
