/*
 * Mutable, parcelable holder of temps and priere strings plus a Hijri list.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CurrentPriere(var temps: String, var priere: String, var hijri: List<Hijri>):Parcelable
