/*
 * Parcelable marine zone with names in three languages, a zone type, a code and an active flag.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MarineZone(val id: Int = 0, val intituleAn: String, val intituleFr: String, val intituleAr: String,val typeZone: String,  val code: String, val active: Boolean) : Parcelable
