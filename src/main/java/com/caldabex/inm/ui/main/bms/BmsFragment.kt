/*
 * Shows a marine bulletin (MarineBMS) on screen: onCreate asks the injected presenter to fetch it,
 * and updateData later fills the inflated layout's views from the result. updateData sets the
 * block's visibility from the end time and status, colours the notice by status, and builds the
 * notice, reference time, validity and threatened-zone strings. Several fields are blanked when
 * reading their value throws a NullPointerException or IndexOutOfBoundsException. The host context
 * must implement OnFragmentInteractionListener, which onButtonPressed forwards to until onDetach.
 * updateData dereferences view!!, so it may only run while the inflated view exists.
 */
package com.caldabex.inm.ui.main.bms

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.caldabex.inm.R
import com.caldabex.inm.models.MarineBMS
import com.caldabex.inm.models.State
import com.caldabex.inm.ui.main.MainContract
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BmsFragment @Inject constructor(): Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null

    @Inject
    lateinit var presenter: MainContract.Presenter

    // Joins the zone names with " et"; lists after the first get a leading space when not empty
    private fun getAreasOfThreat(areaList: List<State>?, areaStatus: State?, listId :Int): String{
        var areas = ""
        if(areaList != null){
            // A list of exactly 8 gives the fixed text instead of the names; an empty list adds
            // nothing, so only the status can appear.
            if(areaList.size == 8){
                areas += "Toutes les zones"
            }else if(areaList.size == 1){
                areas += areaList[0].intituleFr
            }else if(areaList.size > 1){
                areas += areaList[0].intituleFr + " et"
                // For two names the range 1..0 is empty, so the result is "A et B"; for
                // ["A","B","C"] it gives "A et B et C".
                for (i in 1..(areaList.size - 2)){
                    areas += " " + areaList[i].intituleFr + " et"
                }
                areas += " " + areaList[areaList.size - 1].intituleFr
            }
            // The status is appended after the names even when the list is empty, e.g. ["A","B"]
            // with status S gives "A et B S".
            if(areaStatus != null){
                areas += " "+ areaStatus.intituleFr
            }
        }

        // Any listId other than 1 gets a leading space so that it can follow the first list's text
        // when concatenated.
        if(listId == 1 ){
            return areas
        }else{
            return if (areas.isNotEmpty()){
                " $areas"
            }else{
                ""
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is checked here so that onButtonPressed can forward without knowing the host
        // type.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // The presenter is lateinit, so it must be injected before onCreate or this access throws.
        presenter.getMarineBMS()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bms, container, false)
    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference makes onButtonPressed do nothing once detached.
        listener = null
    }


    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BmsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    fun updateData(marineBMS: MarineBMS) {

        // Paired with showLoaders(false) at the end of updateData.
        presenter.showLoaders(true)
        try {
            // The bulletin's times are UTC, as the screen labels them.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // The pattern fixes the expected end format, e.g. "2000-01-01 12:00".
            val dateFin = sdf.parse(marineBMS.validatefin)
            // Current time truncated to the minute
            val currentDate: Date = sdf.parse(sdf.format(Date()))

            // The block is shown only while the end time is strictly later than the current minute
            // and the status is one of the three listed values; an end equal to the current minute
            // counts as expired.
            if(dateFin.after(currentDate) && (marineBMS.status == "prevu" || marineBMS.status == "en cours" || marineBMS.status == "encours")){
                view!!.findViewById<LinearLayout>(R.id.bms_linear_layout).visibility = View.VISIBLE
            }else{
                view!!.findViewById<LinearLayout>(R.id.bms_linear_layout).visibility = View.INVISIBLE
                // Only this expired or unknown-status path reports noBms.
                presenter.noBms(true)
            }

        }catch (ex: Exception) {
            // These two exceptions hide the block without calling noBms; any other exception is
            // rethrown.
            if (ex is IndexOutOfBoundsException || ex is NullPointerException){
                view!!.findViewById<LinearLayout>(R.id.bms_linear_layout).visibility = View.INVISIBLE
            }else{
                throw ex
            }
        }

        // The background is left unchanged for any other status.
        if(marineBMS.status.equals("en cours") || marineBMS.status.equals("encours")){
            view!!.findViewById<TextView>(R.id.bms_avis).setBackgroundColor(Color.parseColor("#FF0000"))
        }else if (marineBMS.status.equals("prevu")){
            view!!.findViewById<TextView>(R.id.bms_avis).setBackgroundColor(Color.parseColor("#FFEA00"))
        }

        // Each part is added only when present and not blank, e.g. de X, à Y, chiffre1 3, status1
        // Z gives "Avis de X à Y N° 3 (Z)".
        var bmsAvis = ""

        marineBMS.avisDe?.apply {
            this.intituleFr?.apply {
                if(this.isNotBlank()) {
                    bmsAvis += "Avis de $this"
                }
            }
        }
        marineBMS.avisA?.apply {
            this.intituleFr?.apply {
                if(this.isNotBlank()) {
                    bmsAvis += " à $this"
                }
            }
        }
        marineBMS.avischiffre1?.apply {
            if(this.isNotBlank()) {
                bmsAvis += " N° $this"
            }
        }
        marineBMS.avisStatus1?.apply {
            this.intituleFr?.apply {
                if(this.isNotBlank()) {
                    bmsAvis += " ($this)"
                }
            }
        }
        marineBMS.avischiffre2?.apply {
            if(this.isNotBlank()) {
                bmsAvis += " N° $this"
            }
        }
        marineBMS.avisStatus2?.apply {
            this.intituleFr?.apply {
                if(this.isNotBlank()) {
                    bmsAvis += " ($this)"
                }
            }
        }

        view!!.findViewById<TextView>(R.id.bms_avis).text = bmsAvis

        var bmsDateReference = ""
        marineBMS.heurereferencedate?.apply {
            // Keeps only the first ten characters of the reference date.
            bmsDateReference = this.substring(0,10)
        }
        // The hour is appended even when no date was set, giving e.g. " à 06H UTC".
        marineBMS.referenceHeure?.apply {
            bmsDateReference += " à $this" + "H UTC"
        }

        view!!.findViewById<TextView>(R.id.bms_date_reference).text = bmsDateReference

        // This pattern repeats for the remaining fields: a NullPointerException or
        // IndexOutOfBoundsException while reading the value leaves the field empty instead of
        // stopping the update.
        try {
            view!!.findViewById<TextView>(R.id.bms_validite_nb_heure).text = marineBMS.validiteNbheure.intituleFr + " Heures"
        }catch (e: IndexOutOfBoundsException){
            view!!.findViewById<TextView>(R.id.bms_validite_nb_heure).text = ""
        }catch (e: NullPointerException){
            view!!.findViewById<TextView>(R.id.bms_validite_nb_heure).text = ""
        }


        try {
            view!!.findViewById<TextView>(R.id.bms_validite_heure_debut).text = marineBMS.validatedebut + "H UTC"
        }catch (e: IndexOutOfBoundsException){
            view!!.findViewById<TextView>(R.id.bms_validite_heure_debut).text = ""
        }catch (e: NullPointerException){
            view!!.findViewById<TextView>(R.id.bms_validite_heure_debut).text = ""
        }

        try {
            view!!.findViewById<TextView>(R.id.bms_validite_heure_fin).text = marineBMS.validatefin + "H UTC"
        }catch (e: IndexOutOfBoundsException){
            view!!.findViewById<TextView>(R.id.bms_validite_heure_fin).text = ""
        }catch (e: NullPointerException){
            view!!.findViewById<TextView>(R.id.bms_validite_heure_fin).text = ""
        }

        var zoneMenace = ""

        // Only the first list has no leading space, and zone3 has no status; e.g. zone1 ["A"],
        // zone2 null, zone3 ["B","C"] gives "A B et C".
        zoneMenace += getAreasOfThreat(marineBMS.zone1, marineBMS.zonestatus1, 1)
        zoneMenace += getAreasOfThreat(marineBMS.zone2, marineBMS.zonestatus2, 2)
        zoneMenace += getAreasOfThreat(marineBMS.zone3, null, 3)

        view!!.findViewById<TextView>(R.id.bms_zone_menace).text = zoneMenace

        try {
            view!!.findViewById<TextView>(R.id.bms_element_meterologique).text = marineBMS.meteorologieFr
        }catch (e: IndexOutOfBoundsException){
            view!!.findViewById<TextView>(R.id.bms_element_meterologique).text = ""
        }catch (e: NullPointerException){
            view!!.findViewById<TextView>(R.id.bms_element_meterologique).text = ""
        }

        try {
            view!!.findViewById<TextView>(R.id.bms_phenomene_generateur).text = marineBMS.phenomeneevolutionFr
        }catch (e: IndexOutOfBoundsException){
            view!!.findViewById<TextView>(R.id.bms_phenomene_generateur).text = ""
        }catch (e: NullPointerException){
                    view!!.findViewById<TextView>(R.id.bms_phenomene_generateur).text = ""
        }

        // Reached only if no exception escaped the method.
        presenter.showLoaders(false)

    }

}
