/*
 * Groups five text fields, each kept in ar, en and fr variants, with the diffusion and validite
 * strings into one immutable value object.
 */
package com.caldabex.inm.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in Intent extras or Bundles.
 */
@Parcelize
data class VigilanceData(
    val description_ar: String,
    val description_en: String,
    val description_fr: String,

    val analyse_intensite_ar: String,
    val analyse_intensite_en: String,
    val analyse_intensite_fr: String,

    val degats_possibles_fr: String,
    val degats_possibles_ar: String,
    val degats_possibles_en: String,

    val guide_prevention_fr: String,
    val guide_prevention_ar: String,
    val guide_prevention_en: String,

    val bulletin_suivi_ar: String,
    val bulletin_suivi_en: String,
    val bulletin_suivi_fr: String,

    val diffusion: String,
    val validite: String

) : Parcelable
