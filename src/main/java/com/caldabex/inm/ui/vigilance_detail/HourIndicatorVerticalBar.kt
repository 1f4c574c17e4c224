/*
 * A small inflated view that shows one hour label, set through setHour.
 */
package com.caldabex.inm.ui.vigilance_detail

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.caldabex.inm.R

@SuppressLint("ViewConstructor")
class HourIndicatorVerticalBar(context: Context) : LinearLayout(context) {

  init {
    inflate(context, R.layout.hour_vertical_bar, this)
  }

  fun setHour(hour: Int) {
    val hourTextView: TextView = findViewById(R.id.hour_tv)

    // The hour goes in as the format argument of the hour_label string resource.
    hourTextView.text = resources.getString(R.string.hour_label, hour)
  }
}
