package com.caldabex.inm.util

import android.content.res.Resources

/** The tag a screen is added and found under, and its back-stack name. */
val Any.TAG: String
    get() = javaClass.simpleName

/** dp to px. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
