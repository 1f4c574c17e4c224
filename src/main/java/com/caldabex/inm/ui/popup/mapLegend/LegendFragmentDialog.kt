/*
 * Bottom-sheet legend for the map. The MapType passed to newInstance travels through the arguments
 * Bundle and is read back in onCreate. onResume then shows the levels section only for
 * MapType.VIGILANCE. When the dialog is dismissed, the optional dismissListener is notified.
 */
package com.caldabex.inm.ui.popup.mapLegend

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.caldabex.inm.R
import com.caldabex.inm.ui.main.MapFragment.MapType
import com.caldabex.inm.ui.popup.BottomDialogFragment
import timber.log.Timber

class LegendFragmentDialog : BottomDialogFragment() {

  /**
   * The default only holds until onCreate overwrites it from the arguments.
   */
  private var mapType: MapType = MapType.VIGILANCE

  companion object {

    const val MAP_TYPE_KEY = "map_type"
    const val TAG = "LegendFragmentDialog"

    @JvmStatic
    fun newInstance(mapType: MapType) =
        LegendFragmentDialog().apply {
          Timber.d("newInstance")
          arguments = Bundle().apply {
            putSerializable(MAP_TYPE_KEY, mapType)
          }
        }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A non-null cast. If the arguments or the key are missing, this throws, so create the dialog
    // through newInstance.
    mapType = arguments?.getSerializable(MAP_TYPE_KEY) as MapType
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_legend, container, false)
  }

  interface DismissListener {
    fun onDismiss()
  }

  /**
   * Assigned by the caller after creation. It is not kept in the arguments, so a recreated
   * fragment starts with null.
   */
  var dismissListener: DismissListener? = null

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs after the base class has handled the dismissal. If no listener is set, nothing else
    // happens.
    if (dismissListener != null) dismissListener!!.onDismiss()
  }

  override fun onResume() {
    super.onResume()
    // Done in onResume, so visibility is applied again every time the dialog resumes.
    val levelsLayout: LinearLayout = requireView().findViewById(R.id.levels_layout)
    if (mapType == MapType.VIGILANCE) {
      levelsLayout.visibility = View.VISIBLE
    } else {
      levelsLayout.visibility = View.GONE
    }
  }
}
