package com.caldabex.inm.ui.main.astronomy

/**
 * Private to this file, so these argument keys are not visible elsewhere.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
