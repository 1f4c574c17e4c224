/*
 * Shows one marine sub-zone forecast as a tab. newInstance puts the forecast in the fragment
 * arguments, onCreate reads it back into prevision, and onCreateView fills the layout labels from
 * it, with the presenter's loaders switched on before and off after. Each label is built by adding
 * pieces of the forecast to a shared text buffer. Most pieces have their own try block, so a
 * NullPointerException or IndexOutOfBoundsException from one piece drops only that piece. The host
 * context must implement OnFragmentInteractionListener, or attaching throws.
 */
package com.caldabex.inm.ui.main.marine

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.caldabex.inm.R
import com.caldabex.inm.models.MarineSubZoneForecast
import com.caldabex.inm.ui.main.MainContract

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_marine_tab.view.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Create it through newInstance so the arguments carry the forecast. presenter is a lateinit field
 * and must be injected before onCreateView, because that method calls it first.
 */
class MarineTabFragment @Inject constructor() : Fragment() {
    @Inject
    lateinit var presenter: MainContract.Presenter

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Holds the host activity only between onAttach and onDetach, so the fragment does not keep a
     * reference to a detached context.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Set only in onCreate from the arguments. If the fragment was built without them, the first
     * read in onCreateView throws UninitializedPropertyAccessException, and no catch there handles
     * it.
     */
    private lateinit var prevision : MarineSubZoneForecast

    /**
     * Fails fast at attach time rather than later when onButtonPressed needs a callback target.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Does nothing after onDetach, because the safe call skips the null listener.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if arguments exist but hold no forecast under ARG_PARAM.
        arguments?.let {
            prevision = it.getParcelable<MarineSubZoneForecast>(ARG_PARAM)!!
        }
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        var v = inflater.inflate(R.layout.fragment_marine_tab, container, false)

        //show loading
        presenter.showLoaders(true)

        // One buffer is reused for every label and reset to empty before each group. A label whose
        // pieces all fail shows an empty string.
        var text: String = ""

        // BMS Traitment
        try {
            // Only the two exact status strings make the badge clickable and recoloured. Any other
            // status leaves the layout's default look but is still written as text below.
            if (prevision.status.equals("En cours")) {
                v.bms_statut_marine.setBackgroundColor(Color.parseColor("#e00629"))
                v.bms_statut_marine.isClickable = true
                v.bms_statut_marine.setOnClickListener {
                    presenter.showBmsMarine()
                }
            } else if(prevision.status.equals("prevu")) {
                v.bms_statut_marine.setBackgroundColor(Color.parseColor("#FFEA00"))
                v.bms_statut_marine.isClickable = true
                // Only the "prevu" branch recolours the status text.
                v.status.setTextColor(Color.parseColor("#1e6293"))
                v.bms_statut_marine.setOnClickListener {
                    presenter.showBmsMarine()
                }
            }
            // Runs after the branch, so the raw status is shown whatever its value.
            v.marine_tab_bms_Force.text = prevision.status

        } catch (e: IndexOutOfBoundsException) {
            // text is still empty here, so a failure clears the label. A background colour set
            // before the failure stays.
            v.marine_tab_bms_Force.text = text

        } catch (e: NullPointerException) {
            v.marine_tab_bms_Force.text = text
        }

        //Force Traitment
        try {
            // A force label equal to "0" is skipped, but the transition labels are always added.
            // For example, force1 "A", transitions "T1" and "T2", force2 "0" and force3 "C" give
            // "A T1 T2 C".
            if (!prevision.force1.intituleFr.equals("0")) {
                text += "${prevision.force1.intituleFr.toString()} "
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        try {
            text += "${prevision.force_de_transition.intituleFr.toString()} "

        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        try {

            if (!prevision.force2.intituleFr.equals("0")) {
                text += "${prevision.force2.intituleFr.toString()} "
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        try {
            text += "${prevision.force_a_transition.intituleFr.toString()} "
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        try {

            if (!prevision.force3.intituleFr.equals("0")) {
                text += "${prevision.force3.intituleFr.toString()}"
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        try {
            // Writes whatever pieces were added, even if some earlier blocks failed.
            v.marine_tab_Force.text = text

        } catch (e: IndexOutOfBoundsException) {
            v.marine_tab_Force.text = ""

        } catch (e: NullPointerException) {
            v.marine_tab_Force.text = ""
        }

        //Vent Direction Traitment
        text = ""
        try {

            // Builds the wind direction as from, wording, to, separated by spaces. A failed piece
            // leaves no gap of its own.
            text +=(prevision.vent_direction_de.intituleFr) + " "

        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        try {
            text +=(prevision.vent_direction_libelle.intituleFr) + " "

        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        try {
            text +=(prevision.vent_direction_a.intituleFr)

        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            v.marine_tab_vent_direction.text = text

        } catch (e: IndexOutOfBoundsException) {
            v.marine_tab_vent_direction.text = ""

        } catch (e: NullPointerException) {
            v.marine_tab_vent_direction.text = ""
        }

        //Vent Force Traitment
        text = ""
        try {
            // Zero bounds are omitted. Values 10, 15, label L, 20 and 25 give "10-15  L 20-25",
            // with a double space because both the preceding piece and the label add one. With
            // vent_force3 at 0 the end becomes "L -25".
            if (prevision.vent_force1 != 0) {
                text +=("${prevision.vent_force1.toString()}-")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        try {
            if (prevision.vent_force2 != 0) {
                text +=("${prevision.vent_force2.toString()} ")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=(" ${prevision.vent_force_libelle.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vent_force3 != 0) {
                text +=("${prevision.vent_force3}")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vent_force4 != 0) {
                text +=("-${prevision.vent_force4}")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            v.marine_tab_vent_force.text = text

        } catch (e: IndexOutOfBoundsException) {
            v.marine_tab_vent_force.text = ""

        } catch (e: NullPointerException) {
            v.marine_tab_vent_force.text = ""
        }
        //Vent Rafale Traitment
        try {
            // A gust of 0 is shown as blank rather than "0".
            if (prevision.vent_rafale != 0) {
                v.marine_tab_vent_rafale.text = prevision.vent_rafale.toString()
            } else {
                v.marine_tab_vent_rafale.text = ""

            }
        } catch (e: IndexOutOfBoundsException) {
            v.marine_tab_vent_rafale.text = ""

        } catch (e: NullPointerException) {

            v.marine_tab_vent_rafale.text = ""
        }

        //Mer Etat traitment
        text = ""
        // The sea state is the three levels with their two transitions, space-separated. The last
        // piece adds no trailing space.
        try {
            text +=("${prevision.mer_etat_1.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.mer_etat_transition1.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.mer_etat_2.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.mer_etat_transition2.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.mer_etat_3.intituleFr}")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            v.marine_tab_mer_etat.text = text

        } catch (e: IndexOutOfBoundsException) {
            v.marine_tab_mer_etat.text = ""

        } catch (e: NullPointerException) {
            v.marine_tab_mer_etat.text = ""
        }

        //Vague Mer Total Traitment
        text = ""
        try {
            if (prevision.vague_mer_total_1 != 0) {
                text +=("${prevision.vague_mer_total_1.toString()}-")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_mer_total_2 != 0) {
                text +=("${prevision.vague_mer_total_2.toString()} ")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.vague_mer_transition1.intituleFr} ")

        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_mer_total_3 != 0) {
                text +=("${prevision.vague_mer_total_3.toString()}-")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_mer_total_4 != 0) {
                text += ("${prevision.vague_mer_total_4.toString()}")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }


        //Vague Mer Vent Traitment
        text = ""
        try {
            if (prevision.vague_mer_vent_1 != 0) {
                text +=("${prevision.vague_mer_vent_1.toString()}-")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_mer_vent_2 != 0) {
                text +=("${prevision.vague_mer_vent_2.toString()} ")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.vague_mer_vent_transition1.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_mer_vent_3 != 0) {
                text +=("${prevision.vague_mer_vent_3.toString()}-")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_mer_vent_4 != 0) {
                text += ("${prevision.vague_mer_vent_4.toString()}")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }

        //Vague Mer H Siginificatif Traitment
        text = ""
        try {
            // Heights are compared with 0.0 and printed with Double.toString. So 1.5, 2.0,
            // transition T, 0.0 and 3.0 give "1.5-2.0 T 3.0", with the 0.0 bound left out.
            if (prevision.vague_h_siginificatif_1 != 0.0) {
                text +=("${prevision.vague_h_siginificatif_1.toString()}-")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_h_siginificatif_2 != 0.0) {
                text +=("${prevision.vague_h_siginificatif_2.toString()} ")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.vague_h_siginificatif_transition1.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_h_siginificatif_3 != 0.0) {
                text +=("${prevision.vague_h_siginificatif_3.toString()}-")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            if (prevision.vague_h_siginificatif_4 != 0.0) {
                text += ("${prevision.vague_h_siginificatif_4.toString()}")
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            // Of the three wave buffers, only this one is written to a view.
            v.marine_tab_mer_h_sign.text = text

        } catch (e: IndexOutOfBoundsException) {
            v.marine_tab_mer_h_sign.text = ""

        } catch (e: NullPointerException) {
            v.marine_tab_mer_h_sign.text = ""
        }
        //Direction Houle Traitment
        text = ""
        try {
            // Swell direction follows the same from, wording, to layout as the wind direction.
            text +=("${prevision.direction_houle_1.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.direction_houle_libelle.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.direction_houle_2.intituleFr}")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            v.marine_tab_mer_h_direction.text = text

        } catch (e: IndexOutOfBoundsException) {
            v.marine_tab_mer_h_direction.text = ""

        } catch (e: NullPointerException) {
            v.marine_tab_mer_h_direction.text = ""
        }


        //Visibilite de Traitment
        text = ""
        // Visibility joins from, transition and to. Each lookup is guarded, but the assignment
        // below is not.
        try {
            text +=("${prevision.visibilite_de.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.visibilite_transition.intituleFr} ")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        try {
            text +=("${prevision.visibilite_a.intituleFr}")
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: NullPointerException) {

        }
        // Unlike the other labels, this assignment has no catch, so an exception here ends
        // onCreateView before the loaders are hidden.
        v.marine_tab_visibility.text = text
        try {
            // Weather is shown as a single label, cleared if reading it throws.
            v.marine_tab_temps.text = prevision.temps.intituleFr

        } catch (e: IndexOutOfBoundsException) {
            v.marine_tab_temps.text = ""

        } catch (e: NullPointerException) {
            v.marine_tab_temps.text = ""
        }
        //hide loading
        presenter.showLoaders(false)

        // Returned only after every label is filled, so the view appears fully populated.
        return v
    }

    /**
     * Must be implemented by the host activity, which receives the Uri passed to onButtonPressed.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {

        /**
         * Must stay the key used in both newInstance and onCreate, or onCreate's non-null
         * assertion fails.
         */
        private var ARG_PARAM = "prevision"

        /**
         * The only place that sets the forecast argument. The bundle survives fragment
         * re-creation, so onCreate can restore prevision after a configuration change.
         */
        fun newInstance(prevision: MarineSubZoneForecast) =
            MarineTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM, prevision)
                }
            }
    }
}
