package com.caldabex.inm.ui.main.marine

/**
 * Keys for argument bundles; writer and reader must use the same string.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
