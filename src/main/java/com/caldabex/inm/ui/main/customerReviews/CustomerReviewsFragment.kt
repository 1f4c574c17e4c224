package com.caldabex.inm.ui.main.customerReviews

import android.net.Uri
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

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
