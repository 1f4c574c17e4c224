/*
 * Immutable record of one governorate's vigilance entry; only phenomene may be null, every other
 * field is required.
 */
package com.caldabex.inm.models

data class GovernorateVigilance(
    val gouvernerat_id: Int,
    val intituleAn: String,
    val intituleFr: String,
    val intituleAr: String,
    val code: String,
    val couleur_id: String,
    val phenomene: String?,
    val phenomeneAn: String,
    val phenomeneFr: String,
    val phenomeneAr: String,
    val codeCouleur: String,
    val datevalidite: String
)
