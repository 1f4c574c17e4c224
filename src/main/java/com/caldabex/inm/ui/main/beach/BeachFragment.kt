/*
 * Shows beach forecasts. On creation it asks the injected presenter for beach zones, and results
 * come back through the public update methods. updateData fills a spinner with the zones, and each
 * selection asks the presenter for that zone's forecast by id. The forecast arrives in
 * updateForecastBeachData or updateForecastManyBeachData. Each hides the list, attaches a two-day
 * or many-day adapter, and shows the list only when data exists, otherwise raising the no-data
 * error. All three update methods call requireView, so they must run while the fragment's view
 * exists.
 */
package com.caldabex.inm.ui.main.beach

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldabex.inm.R
import com.caldabex.inm.models.BeachForecastPerManyDay
import com.caldabex.inm.models.BeachForecastPerTwoDay
import com.caldabex.inm.models.BeachZone
import com.caldabex.inm.ui.main.MainContract
import javax.inject.Inject

/**
 * Activities containing this fragment MUST implement the
 * [BeachFragment.OnListFragmentInteractionListener] interface.
 */
class BeachFragment @Inject constructor() : Fragment() {

  /**
   * Field-injected, so it must be set before onCreate, which uses it at once.
   */
  @Inject
  lateinit var presenter: MainContract.Presenter

  private var listener: OnListFragmentInteractionListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The zone request starts before the view is inflated; a reply reaching updateData earlier
    // than onCreateView would throw in requireView.
    presenter.getBeach()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_beach, container, false)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that lacks the listener fails at attach time rather than later.
    if (context is OnListFragmentInteractionListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement OnListFragmentInteractionListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared so the fragment keeps no reference to a detached host.
    listener = null
  }

  interface OnListFragmentInteractionListener {
    fun onFragmentInteraction(uri: Uri?)
  }

  fun updateData(beachZone: List<BeachZone>) {
    // This lookup is outside the try, so a missing view throws instead of being reported as
    // missing data.
    val beach_linear_layout: LinearLayout = requireView().findViewById(R.id.beach_linear_layout)
    beach_linear_layout.visibility = View.VISIBLE
    try {
      val beachItemAdapter = BeachZoneAdapter(context, ArrayList(beachZone))
      val spinner: Spinner = requireView().findViewById(R.id.beach_zone_spinner)
      spinner.adapter = beachItemAdapter
      spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          try {
            // position indexes the original list, whose order the adapter's copy keeps item for
            // item; for example, position 2 sends the third zone's id.
            presenter.getBeachForecastByZone(beachZone[position].id)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Any failure while building the spinner is shown to the user as missing data.
      presenter.errorNoData(true)
    }
  }

  fun updateForecastBeachData(beachForecastPerDay: List<BeachForecastPerTwoDay>) {
    // Loaders are raised and the error cleared first, then the list stays invisible until an
    // adapter with items is attached.
    presenter.showLoader(true)
    presenter.errorNoData(false)
    presenter.showLoaders(true)
    val constraintLayout = requireView().findViewById<ViewGroup>(R.id.beach_recycler_view)
    constraintLayout.visibility = View.INVISIBLE
    val recyclerView = requireView().findViewById<RecyclerView>(R.id.beach_recycler_view)
    recyclerView.layoutManager =
      LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    try {
      // An empty list leaves the view invisible and reports no data instead.
      if (!beachForecastPerDay.isEmpty()) {

        val beachItemAdapter = BeachItemAdapter(context, ArrayList(beachForecastPerDay))
        recyclerView.adapter = beachItemAdapter
        val temp_recycler_view = requireView().findViewById<ViewGroup>(R.id.beach_recycler_view)
        temp_recycler_view.visibility = View.VISIBLE
      } else {
        presenter.errorNoData(true)
      }
    } catch (e: NullPointerException) {
    }
    // Runs after either branch, so showLoaders ends false whether or not data came.
    presenter.showLoaders(false)
  }

  fun updateForecastManyBeachData(beachForecastPerDay: List<BeachForecastPerManyDay>) {
    // Same sequence as the two-day method; only the adapter differs.
    presenter.showLoader(true)
    presenter.errorNoData(false)
    presenter.showLoaders(true)
    val constraintLayout = requireView().findViewById<ViewGroup>(R.id.beach_recycler_view)
    constraintLayout.visibility = View.INVISIBLE
    val recyclerView = requireView().findViewById<RecyclerView>(R.id.beach_recycler_view)
    recyclerView.layoutManager =
      LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    try {
      if (!beachForecastPerDay.isEmpty()) {

        val beachItemAdapter = BeachItemsAdapter(context, ArrayList(beachForecastPerDay))
        recyclerView.adapter = beachItemAdapter
        val temp_recycler_view = requireView().findViewById<ViewGroup>(R.id.beach_recycler_view)
        temp_recycler_view.visibility = View.VISIBLE
      } else {
        presenter.errorNoData(true)
      }
    } catch (e: NullPointerException) {
    }
    presenter.showLoaders(false)
  }

  companion object {

    const val ARG_COLUMN_COUNT = "column-count"

    @JvmStatic
    fun newInstance(columnCount: Int): BeachFragment {
      // The column count goes into the arguments bundle under ARG_COLUMN_COUNT, so it survives
      // when the system re-creates the fragment.
      val fragment = BeachFragment()
      val args = Bundle()
      args.putInt(ARG_COLUMN_COUNT, columnCount)
      fragment.arguments = args
      return fragment
    }
  }
}
