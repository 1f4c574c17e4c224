/*
 * One table row made of a pictogram, a text label and a timeline view supplied by the caller.
 */
package com.caldabex.inm.ui.vigilance_detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caldabex.inm.R

@SuppressLint("ViewConstructor")
class VigilancePhenomenonRow(context: Context) : LinearLayout(context) {

  init {
    inflate(context, R.layout.vigilance_row_layout, this)
  }

  fun setVigilanceData(
      image: PictureDrawable,
      label: String,
      vigilanceTimeline: VigilancePhenomenonTimeline
  ) {
    val timelinesLayout: LinearLayout = findViewById(R.id.vigilance_timeline_containers)
    // Each call appends another timeline. Calling this twice on one row gives two timelines.
    timelinesLayout.addView(vigilanceTimeline)

    findViewById<ImageView>(R.id.vigilance_pictogram)
        .setImageDrawable(image)

    val labelTextView: TextView = findViewById(R.id.vigilance_pictogram_label)
    labelTextView.text = label
  }
}
