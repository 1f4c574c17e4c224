/*
 * Maps a user to its screen names and details, both optional.
 */
package com.caldabex.inm.models

import com.squareup.moshi.Json

data class User(
    @Json(name = "ecrans")
    val ecrans : List<String>? = null,
    @Json(name = "details")
    val details : Details? = null

)
