/*
 * Feeds a fixed list of time slots to a RecyclerView: each row is inflated from forecast_adapter,
 * and MyHolderTimeSlot binds the slot at that position. The item count follows the list's size.
 */
package com.caldabex.inm.ui.main.localForecast

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldabex.inm.R
import com.caldabex.inm.models.DelegationLocalForecastPerTimeSlot

class ForecastTimeSlotAdapter(var forecastTimesSots: List<DelegationLocalForecastPerTimeSlot>) : RecyclerView.Adapter<MyHolderTimeSlot> () {

    override fun getItemCount(): Int {
        return forecastTimesSots.size
    }


    override fun onBindViewHolder(myHolder: MyHolderTimeSlot, position:Int) = myHolder.bind(forecastTimesSots[position])

    override fun onCreateViewHolder(
            parent: ViewGroup,
            position: Int
    ): MyHolderTimeSlot {
        val view = LayoutInflater.from(parent.context).
                inflate(R.layout.forecast_adapter, parent, false)
        return MyHolderTimeSlot(view)
    }

}
