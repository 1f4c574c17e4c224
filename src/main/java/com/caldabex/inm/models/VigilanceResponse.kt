/*
 * Holds a default green color as a hex RGB string constant.
 */
package com.caldabex.inm.models

const val DEFAULT_GREEN_COLOR = "#63bb2c"
