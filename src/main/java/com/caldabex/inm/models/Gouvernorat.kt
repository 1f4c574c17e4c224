/*
 * Holds an id, a code and three title strings, with value-based equality.
 */
package com.caldabex.inm.models

data class Gouvernorat(
    val id: Int,
    val intituleAn: String,
    val intituleFr: String,
    val intituleAr: String,
    val code: String
)
