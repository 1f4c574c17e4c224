/*
 * Holds one immutable record of an integer id, text fields and State values, including three State
 * lists, that can be passed between Android components through a Parcel.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the primary constructor, so every
 * property here is carried across, and each type used, including State, must be one the plugin can
 * write.
 */
@Parcelize
data class MarineBMS(
        val id:Int,
        val status: String,
        val avisDe: State,
        val avisTransition: State,
        val avisA:State,
        val avischiffre1:String,
        val avischiffre2:String,
        val avisStatus1:State,
        val avisStatus2:State,
        val referenceHeure:String,
        val heurereferencedate:String,
        val validiteNbheure:State,
        val validatedebut:String,
        val validiteTransition:State,
        val validateheuredebut:String,
        val validatefin:String,
        val validiteTransition2:State,
        val validateheurefin:String,
        val zone1:List<State>,
        val zonestatus1:State,
        val zone2:List<State>,
        val zonestatus2:State,
        val zone3:List<State>,
        val meteorologieFr:String,
        val meteorologieAr:String,
        val meteorologieAn:String
        ,val phenomeneevolutionFr:String
        ,val phenomeneevolutionAr:String
        ,val phenomeneevolutionAn:String
) : Parcelable
