/*
 * Links one Phenomene and Color to a Gouvernorat, hour and date.
 */
package com.caldabex.inm.models

data class VigilanceDetail(
    val id: Int,
    val phenomene: Phenomene,
    val codecouleur: Color,
    val heure: Int,
    val date: String,
    val gouvernorat: Gouvernorat
)
