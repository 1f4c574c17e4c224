/*
 * Feeds the list of following days to a RecyclerView: each row is inflated from
 * next_day_local_item, and MyHolder binds the day at its position. The row count follows the
 * list's current size.
 */
package com.caldabex.inm.ui.main.localForecast

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldabex.inm.R
import com.caldabex.inm.models.DelegationLocalForecastPerDay

class NextDayAdapter(var days: MutableList<DelegationLocalForecastPerDay>) : RecyclerView.Adapter<MyHolder> () {

    override fun getItemCount(): Int {
        return days.size
    }


    override fun onBindViewHolder(myHolder: MyHolder, position:Int) = myHolder.bind(days[position])

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): MyHolder {
        val view = LayoutInflater.from(parent.context).
            inflate(R.layout.next_day_local_item, parent, false)
        return MyHolder(view)
    }

}
