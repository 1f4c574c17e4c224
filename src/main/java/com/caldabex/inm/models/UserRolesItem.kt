package com.caldabex.inm.models

import com.squareup.moshi.Json

/**
 * Defaults make deleted false and leave role and id null when absent.
 */
data class UserRolesItem(
    @Json(name = "role")
    val role :String? = null,
    @Json(name = "deleted")
    val deleted : Boolean = false,
    @Json(name = "id")
    val id : Int? = null

)
