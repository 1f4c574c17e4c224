package com.caldabex.inm.ui.main.customerReviews

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

// Fragment argument keys
private const val ARG_PARAM1 = "param1"
/**
 * Must differ from ARG_PARAM1, because a Bundle keeps one value per key.
 */
private const val ARG_PARAM2 = "param2"

/**
 * Customer reviews; no screen shows it yet.
 */
class CustomerReviewsFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CustomerReviewsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
