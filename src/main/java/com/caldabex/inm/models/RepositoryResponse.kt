/*
 * Parcelable wrapper pairing an integer code with a list of delegations.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RepositoryResponse(
    val code: Int,
    val data: List<RepositoryDelegation>
): Parcelable
