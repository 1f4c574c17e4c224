/*
 * Bundles imsakia, lune, soleil and priere data into one object, which is not Parcelable, unlike
 * the other models.
 */
package com.caldabex.inm.models

data class AstronomyResponse(
        var imsakia: Imsakia,
        var lune: Lune,
        var soleil: Soleil,
        var priere: Priere
)
