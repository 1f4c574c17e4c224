/*
 * Links a fixed id to a reassignable name and a mil.nga.sf Geometry.
 */
package com.caldabex.inm.models

import mil.nga.sf.Geometry

data class Governorate(
    val id: Int,
    var name: String,
    var geometry: Geometry
)
