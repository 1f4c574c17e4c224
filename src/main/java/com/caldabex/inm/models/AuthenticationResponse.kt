/*
 * Models the login reply that Moshi maps from the JSON keys Token, expirationDate (whose
 * constructor default is zero) and User.
 */
package com.caldabex.inm.models

import com.squareup.moshi.Json

data class AuthenticationResponse(
    @Json(name = "Token") val Token : String,
    @Json(name = "expirationDate") val expirationDate: Int = 0,
    @field:Json(name = "User") val user : User
    )
