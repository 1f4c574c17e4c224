/*
 * Menu entry with a label, an icon id, and group and children flags.
 */
package com.caldabex.inm.models

data class Menu(
    val menuName: String,
    val menuIconId: Int,
    @get:JvmName("isGroup") val isGroup: Boolean, @get:JvmName("hasChildren") val hasChildren: Boolean)
