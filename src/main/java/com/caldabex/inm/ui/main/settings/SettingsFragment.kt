/*
 * Screen with two switches, each bound to a boolean in SharedPreference. A switch reads its stored
 * state each time the view is created and writes its new state on every toggle, so other screens
 * see the change the next time they read the same key.
 */
package com.caldabex.inm.ui.main.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.caldabex.inm.R
import com.caldabex.inm.ui.main.MainContract
import com.caldabex.inm.util.SharedPreference
import javax.inject.Inject

/**
 * Turns the forecast screen's alerts on or off: the BMS badge ("bms") and the vigilance banner
 * ("vigilance"), both off until the user turns them on.
 */
class SettingsFragment @Inject constructor() : Fragment() {

    @Inject
    lateinit var presenter: MainContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new wrapper on each view creation is enough, since it opens the same named preferences
        // file and holds no state of its own.
        val sharedPreference = SharedPreference(requireContext())
        bindSwitch(view.findViewById(R.id.settings_bms_switch), "bms", sharedPreference)
        bindSwitch(view.findViewById(R.id.settings_vigilance_switch), "vigilance", sharedPreference)
    }

    private fun bindSwitch(switch: SwitchCompat, key: String, sharedPreference: SharedPreference) {
        // The stored state is set before the listener is attached, so loading it does not write it
        // back.
        switch.isChecked = sharedPreference.getValueBoolien(key, false)
        // save applies the edit asynchronously, yet reads in this process see the new value at
        // once.
        switch.setOnCheckedChangeListener { _, isChecked -> sharedPreference.save(key, isChecked) }
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
