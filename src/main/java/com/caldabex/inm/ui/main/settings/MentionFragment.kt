/*
 * Mostly static screen. Its only computed part is the version line, formatted from the app name,
 * the version name and the version code of the build.
 */
package com.caldabex.inm.ui.main.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.caldabex.inm.BuildConfig
import com.caldabex.inm.R
import com.caldabex.inm.ui.main.MainContract
import javax.inject.Inject

/**
 * The app's legal mentions: its name and version, and where the weather data comes from.
 */
class MentionFragment @Inject constructor() : Fragment() {

    @Inject
    lateinit var presenter: MainContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_mention, container, false)
        // The mention_version format takes, in order, the app name, the version name and the
        // version code, so changing its placeholders means changing these arguments.
        view.findViewById<TextView>(R.id.mention_version).text =
            getString(R.string.mention_version, getString(R.string.app_name), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
        return view
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
