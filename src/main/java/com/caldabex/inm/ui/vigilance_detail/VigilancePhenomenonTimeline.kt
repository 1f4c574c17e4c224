/*
 * Builds a strip with one colored square per VigilanceDetail entry and hour bars in a separate
 * container. initData walks the list once, adding a bar where needed and then the entry's square.
 */
package com.caldabex.inm.ui.vigilance_detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.caldabex.inm.R
import com.caldabex.inm.models.VigilanceDetail
import com.caldabex.inm.util.toPx
import timber.log.Timber

@SuppressLint("ViewConstructor")
class VigilancePhenomenonTimeline(context: Context) : LinearLayout(context) {

  /**
   * One LayoutParams object, both sides 20 converted by toPx, is shared by every square.
   */
  private val params = LinearLayout.LayoutParams(20.toPx(), 20.toPx())

  init {
    inflate(context, R.layout.vigilance_timeline, this)
  }

  private fun addColoredSquare(colorCode: String) {
    Timber.d("addColoredSquare")

    val square = View(context)
    square.layoutParams = params
    // Color.parseColor throws IllegalArgumentException if the code string cannot be parsed.
    square.setBackgroundColor(Color.parseColor(colorCode))
    (findViewById<View>(R.id.colors_timeline) as LinearLayout)
        .addView(square)
  }

  private fun addHourVerticalBar(hour: Int) {
    Timber.d("addHourVerticalBar: %d", hour)

    (findViewById<View>(R.id.hours_timeline) as LinearLayout)
        .addView(HourIndicatorVerticalBar(context).apply {
          setHour(hour)
        })
  }

  fun initData(vigilanceListPerDay: List<VigilanceDetail>) {
    for ((index, level) in vigilanceListPerDay.withIndex()) {

      // The first matching branch wins. With 7 entries, bars appear at indices 0, 3 and 6, each
      // using its own heure. With 5 entries, bars appear at 0 and 3, and the last index, 4, gets
      // heure + 1.
      when {
        index % 3 == 0 -> {
          // add hour bar
          addHourVerticalBar(level.heure)
        }
        // Reached only when the index is not a multiple of 3. A last entry at a multiple of 3 gets
        // no closing hour.
        index == vigilanceListPerDay.size - 1 -> {
          // add hour bar and increment the hour
          addHourVerticalBar(level.heure + 1)
        }
      }

      // Every entry adds a square whether or not it got a bar. An empty list adds nothing at all.
      addColoredSquare(level.codecouleur.codecouleur)
    }
  }
}
