/*
 * Shows a dialog with one delegation's local forecast, either its temperatures and weather
 * pictogram or its wind force, gust and direction. newInstance stores the DelegationLocalForecast
 * and the wind flag in the arguments, and onCreate reads them back. onViewCreated fills the same
 * two labels, two values, caption and image in whichever mode the flag selects. The show-more
 * button is made visible only when the delegation code matches a governorate id, and a click on it
 * or on the close button dismisses the dialog.
 */
package com.caldabex.inm.ui.popup.forecastDetails

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.caldabex.inm.R
import com.caldabex.inm.models.DelegationLocalForecast
import com.caldabex.inm.models.GovernoratesInfo
import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 * Use the [ForecastDetailsPopup.newInstance] factory method to
 * create an instance of this fragment.
 */
class ForecastDetailsPopup: DialogFragment() {
    /**
     * Assigned in onAttach, which throws instead of attaching when the host lacks the interface.
     */
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var delegationLocalForecast: DelegationLocalForecast
    /**
     * Selects the display mode: false shows temperatures and the weather pictogram, true shows
     * wind values and the wind direction.
     */
    private var isWindDirection: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when the host doesn't implement the interface, which leads to
        // the exception below, so the dialog can't attach to such a host.
        if (context as? OnFragmentInteractionListener != null) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! makes a missing forecast fail here rather than later in onViewCreated, which
            // reads this lateinit field.
            delegationLocalForecast = it.getParcelable(DELEGATION_LOCAL_PREVISION)!!
            // getBoolean returns false when the key is absent, which falls back to the temperature
            // mode.
            isWindDirection = it.getBoolean(IS_WIND_DIRECTION)
            Timber.d("onCreate :%s ", delegationLocalForecast.delegation.intituleFr)
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.details_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.details_popup_name).apply {
            // capitalize upper-cases only the first character and leaves the rest of the name
            // unchanged.
            text = delegationLocalForecast.delegation.intituleFr.capitalize()
        }
        // Both branches write to the same view ids, so the layout holds a single set of fields
        // shared by the two modes.
        if (!isWindDirection) {
            requireView().findViewById<TextView>(R.id.details_popup_label1).apply {
                text = this@ForecastDetailsPopup.resources.getString(R.string.minimal_temperature)
            }
            requireView().findViewById<TextView>(R.id.details_popup_label2).apply {
                text = this@ForecastDetailsPopup.resources.getString(R.string.maximal_temperature)
            }
            requireView().findViewById<TextView>(R.id.details_popup_value1).apply {
                text = delegationLocalForecast.tmpMin
            }
            requireView().findViewById<TextView>(R.id.details_popup_value2).apply {
                text = delegationLocalForecast.tmpMax
            }
            requireView().findViewById<TextView>(R.id.details_popup_pictogram_label).apply {
                text = delegationLocalForecast.pictogramme?.intituleFr
            }
            delegationLocalForecast.pictogramme?.let {
                // The image loads only when both the pictogram and its image string are non-null,
                // and Glide.with(this) ties the load to this fragment's lifecycle; otherwise the
                // ImageView keeps what the layout gives it.
                it.imageJourMobile?.let { image -> Glide.with(this).load(Uri.parse(image)).into(requireView().findViewById(R.id.details_popup_pictogram)) }
            }
        } else {
            requireView().findViewById<TextView>(R.id.details_popup_label1).apply {
                text = this@ForecastDetailsPopup.resources.getString(R.string.wind_force)
            }
            requireView().findViewById<TextView>(R.id.details_popup_label2).apply {
                text = this@ForecastDetailsPopup.resources.getString(R.string.wind_gust)
            }
            requireView().findViewById<TextView>(R.id.details_popup_value1).apply {
                text = delegationLocalForecast.forceVent
            }
            requireView().findViewById<TextView>(R.id.details_popup_value2).apply {
                text = delegationLocalForecast.rafalVent
            }
            requireView().findViewById<TextView>(R.id.details_popup_pictogram_label).apply {
                text = delegationLocalForecast.directionvent?.intituleFr
            }
            delegationLocalForecast.directionvent?.let {
                // Same conditional load as the temperature branch, using the wind direction's
                // image instead of the daytime pictogram.
                it.image?.let { image -> Glide.with(this).load(Uri.parse(image)).into(requireView().findViewById(R.id.details_popup_pictogram)) }
            }
        }
        // One listener serves both buttons, and whichever of them is clicked, the dialog is
        // dismissed.
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                when(v.id){
                    R.id.details_popup_close_button->{
                        dismiss()
                    }
                }
                dismiss()
            }
        }
        // the "show more" button is only offered for delegations that are governorates
        for (item in GovernoratesInfo.governorateList){
            // The first match ends the loop; with no match, the button keeps the visibility set in
            // the layout.
            if (delegationLocalForecast?.delegation?.code == item.id){
                requireView().findViewById<Button>(R.id.details_popup_show_more_button).apply {
                    visibility = View.VISIBLE
                }
                break
            }
        }
        requireView().findViewById<ImageView>(R.id.details_popup_close_button).setOnClickListener(onClickListener)
        requireView().findViewById<Button>(R.id.details_popup_show_more_button).setOnClickListener(onClickListener)
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    interface OnFragmentInteractionListener

    companion object {
        @JvmStatic
        fun newInstance(delegationLocalForecast: DelegationLocalForecast,isWindDirection:Boolean): ForecastDetailsPopup {
            return ForecastDetailsPopup().apply {
                arguments = Bundle().apply {
                    putParcelable(DELEGATION_LOCAL_PREVISION,delegationLocalForecast)
                    putBoolean(IS_WIND_DIRECTION,isWindDirection)
                }
            }
        }
        const val TAG = "ForecastDetailsPopup"
        /**
         * These keys are shared by newInstance and onCreate, so a string changed in only one of
         * them would stop the arguments from being read back.
         */
        const val DELEGATION_LOCAL_PREVISION = "DelegationLocalForecast"
        const val IS_WIND_DIRECTION = "isWinDirection"
    }
}
