/*
 * Holds the login credentials that Moshi writes out under the JSON keys username and password.
 */
package com.caldabex.inm.models

import com.squareup.moshi.Json

data class AuthenticationRequestBody(
    @Json(name = "username") val username : String,
    @Json(name = "password") val password : String)
