package com.caldabex.inm.ui.main.localForecast

// Fragment argument keys
private const val ARG_PARAM1 = "param1"
/**
 * Must differ from ARG_PARAM1, because a Bundle keeps one value per key.
 */
private const val ARG_PARAM2 = "param2"
