/*
 * Declares one callback that receives a single day's forecast.
 */
package com.caldabex.inm.ui.main.localForecast

import com.caldabex.inm.models.DelegationLocalForecastPerDay

interface OnItemClickListener {

    fun onItemClicked(day: DelegationLocalForecastPerDay)
}
