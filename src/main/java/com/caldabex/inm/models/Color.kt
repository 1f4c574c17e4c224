/*
 * Immutable color record; codecouleur falls back to DEFAULT_GREEN_COLOR when omitted.
 */
package com.caldabex.inm.models

data class Color(val id: Int, val intituleAn: String, val intituleFr: String, val intituleAr: String, val codecouleur: String = DEFAULT_GREEN_COLOR)
