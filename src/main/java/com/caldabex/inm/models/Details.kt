/*
 * Holds account details read from JSON through Moshi, each property bound to the key named in its
 * @Json annotation.
 */
package com.caldabex.inm.models

import com.squareup.moshi.Json

data class Details(

	@Json(name="prenomFr")
	val prenomFr: String? = null,

	@Json(name="userRoles")
	val userRoles: List<UserRolesItem>? = null,

	@Json(name="deleted")
	val deleted: Boolean = false,

	@Json(name="enable")
	val enable: Boolean = true,

	@Json(name="nomFr")
	val nomFr: String? = null,

	@Json(name="id")
	val id: Int? = null,

	@Json(name="email")
	val email: String? = null,

	@Json(name="nomAr")
	val nomAr: String? = null,

	@Json(name="prenomAr")
	val prenomAr: String? = null,

	@Json(name="username")
	val username: String? = null
)
