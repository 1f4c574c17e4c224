package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Carries no coordinates itself; only its children hold latitude and longitude.
 */
@Parcelize
data class AstronomyGovernorate(
    var id: Int,
    var intituleAn: String,
    var intituleFr: String,
    var children: List<AstronomyDelegationWithParent>,
    var intituleAr: String

    ) : Parcelable
