/*
 * Shows a governorate list, received as a Serializable argument, in a RecyclerView inside a
 * dialog. newInstance packs the list into the arguments Bundle. onCreate unpacks it, and
 * onViewCreated hands it to a GovernorateAdapter together with the listener. onAttach takes the
 * listener from the host context and onDetach drops it, so the adapter only gets a listener while
 * the dialog is attached. The submit button only closes the dialog.
 */
package com.caldabex.inm.ui.popup.governoaratePicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldabex.inm.R
import com.caldabex.inm.models.GovernoratesInfo.GovernorateItem

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * [GovernoratePickerPopup.OnFragmentInteractionListener] interface.
 */
class GovernoratePickerPopup : DialogFragment() {

  /**
   * Set only in onCreate, and only when arguments exist. Build the dialog through newInstance, or
   * onViewCreated reads this before it is set and throws.
   */
  private lateinit var GovernoratesList: ArrayList<GovernorateItem>

  /**
   * Non-null from onAttach until onDetach. The adapter keeps whatever value this held when the
   * view was built.
   */
  private var listener: OnFragmentInteractionListener? = null

  companion object {

    const val TAG = "GovernoratePickerPopup"
    const val ARG_GOVERNORATE_LIST = "governorate_list"

    @JvmStatic
    fun newInstance(governorateList:ArrayList<GovernorateItem>) =
        GovernoratePickerPopup().apply {
          arguments = Bundle().apply {
            // Stored in the arguments so the framework can rebuild the list if it recreates the
            // fragment.
            putSerializable(ARG_GOVERNORATE_LIST,governorateList)
          }
        }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host context that does not implement the interface makes attachment fail with a
    // RuntimeException.
    if (context is OnFragmentInteractionListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement OnListFragmentInteractionListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // This is an unchecked cast. A value of another type under this key fails here or later,
      // when the adapter reads it.
      GovernoratesList = it.getSerializable(ARG_GOVERNORATE_LIST) as ArrayList<GovernorateItem>
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    val view = inflater.inflate(R.layout.fragment_governorate_picker, container, false)

    return view
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // requireView() returns the view inflated in onCreateView, the same one passed in as view.
    val governorateListRecyclerView: RecyclerView = requireView().findViewById(R.id.governorate_list_rv)
    with(governorateListRecyclerView) {
      layoutManager = LinearLayoutManager(context)
      adapter = GovernorateAdapter(GovernoratesList, listener)
    }

    // Closing is all this button does. Any per-item handling is up to GovernorateAdapter and the
    // listener.
    val submitButton: Button = requireView().findViewById(R.id.date_picker_submit_button)
    submitButton.setOnClickListener {
      dismiss()
    }
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment.
   */
  interface OnFragmentInteractionListener {
  }
}
