/*
 * Parcelable response that pairs an integer code with a list of governorates.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AstronomyDelegationResponse(
    val code: Int,
    val data: List<AstronomyGovernorate>
) : Parcelable
