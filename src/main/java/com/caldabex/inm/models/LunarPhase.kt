/*
 * Immutable record of one phase entry; unlike its sibling models, it is not Parcelable.
 */
package com.caldabex.inm.models

data class LunarPhase(
        val id: Double,
        val date : String,
        val mois : Int,
        val heure : String,
        val phase : String,
        val phaseid : Int)
