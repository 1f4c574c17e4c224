package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Beach attached to a zone (parent)
 * @property id unique id
 * @property parent parent zone
 * @property intituleAn beach name in English
 * @property intituleFr beach name in French
 * @property intituleAr beach name in Arabic
 * @property code beach code
 * @property latitude beach location latitude
 * @property longitude beach location longitude
 */
@Parcelize
data class Beach(val id: Int,
                 val parent: BeachZone,
                 val intituleAn: String,
                 val intituleFr: String,
                 val intituleAr: String,
                 val code: String,
                 val latitude: Double,
                 val longitude: Double) : Parcelable
