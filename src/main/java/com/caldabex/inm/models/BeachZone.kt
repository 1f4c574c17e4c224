/*
 * Zone record with three labels, a deleted flag and its child Beach list.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeachZone(val id: Int, val intituleFr: String, val intituleAn: String, val intituleAr: String, val children: List<Beach>, val deleted: Boolean, val numZone : String):
    Parcelable
