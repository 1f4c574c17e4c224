/*
 * Holds one time slot mapped from JSON by Moshi names: labels in three languages, optional start
 * and end times, and a type.
 */
package com.caldabex.inm.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only id lacks a default; a missing label becomes an empty string, and a missing time or type
 * becomes null.
 */
data class TimeSlot(
    @Json(name = "intituleAn")
    val intituleAn : String = "" ,
    @Json(name = "intituleFr")
    val intituleFr: String = "" ,
    @Json(name = "intituleAr")
    val intituleAr : String = "" ,
    @Json(name = "heuredebut")
    val heuredebut : String? = null,
    @Json(name = "id")
    val id : String ,
    @Json(name = "heurefin")
    val heurefin : String? = null,
    @Json(name = "typecheance")
    val typecheance : String? = null,
): Serializable
