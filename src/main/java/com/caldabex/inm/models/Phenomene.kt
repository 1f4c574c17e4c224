/*
 * Plain, non-Parcelable record pairing a code and image string with three titles.
 */
package com.caldabex.inm.models

data class Phenomene(
    val id: Int,
    val intituleAn: String,
    val intituleFr: String,
    val intituleAr: String,
    val code: String,
    val image: String
)
