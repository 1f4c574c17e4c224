package com.caldabex.inm.ui.main.customerReviews

// Fragment argument keys
private const val ARG_PARAM1 = "param1"
/**
 * Must differ from ARG_PARAM1, because a Bundle keeps one value per key.
 */
private const val ARG_PARAM2 = "param2"
