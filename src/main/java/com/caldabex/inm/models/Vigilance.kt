package com.caldabex.inm.models

/**
 * Groups an id, Arabic and English texts and a validity; every field is required.
 */
data class Vigilance (
    val id: Int,
    val description_ar: String,
    val description_en: String,
    val analyse_intensite_ar: String,
    val validite: String
)
