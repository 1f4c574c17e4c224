/*
 * RecyclerView adapter over a fixed list of governorates. Each row inflates search_listview_item
 * and shows the item's name, and the list size sets the row count.
 */
package com.caldabex.inm.ui.popup.governoaratePicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldabex.inm.R
import com.caldabex.inm.models.GovernoratesInfo

/**
 * Lists the governorates by name. The listener declares no method, so a row reports nothing.
 */
class GovernorateAdapter(
    private val governorates: ArrayList<GovernoratesInfo.GovernorateItem>,
    private val listener: GovernoratePickerPopup.OnFragmentInteractionListener?
) : RecyclerView.Adapter<GovernorateAdapter.ViewHolder>() {

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The view is looked up once per holder, so rebinding a recycled row only sets its text.
     */
    val name: TextView = view.findViewById(R.id.name)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_listview_item, parent, false))

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // position runs from 0 to getItemCount() - 1. If the list changes elsewhere, the rows show it
    // only after a notify call.
    holder.name.text = governorates[position].name
  }

  override fun getItemCount(): Int = governorates.size
}
