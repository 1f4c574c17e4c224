/*
 * Shows a day's coastal marine forecast for a zone picked from a spinner, with previous and next
 * buttons that move a shared Calendar one day at a time. The host passes zones to updateData,
 * which fills the spinner; each selection asks the presenter for a forecast for that zone on
 * date_chosen. The presenter's reply comes back through updateforcastData, which rebuilds up to
 * three tabs in a ViewPager and shows or hides the day buttons. cal, date_chosen and marine_chosen
 * hold the shared state, and a zone must be selected before the day buttons can fetch anything.
 */
package com.caldabex.inm.ui.main.marine

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aminography.primecalendar.base.BaseCalendar
import com.aminography.primecalendar.civil.CivilCalendar
import com.caldabex.inm.R
import com.caldabex.inm.managers.marine.ForecastMarineZoneType
import com.caldabex.inm.models.MarineSubZoneForecastPerDay
import com.caldabex.inm.models.MarineZone
import com.caldabex.inm.ui.main.MainContract
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.fragment_marine_forecast.view.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Bundle key that newInstance writes the zone type under and onCreate reads it back from.
 */
private const val ZONE_TYPE = "zone_type"

/**
 * Activities containing this fragment MUST implement the
 * [MarineForecastFragment.OnListFragmentInteractionListener] interface.
 */
class MarineForecastFragment @Inject constructor() : Fragment() {
    /**
     * Every forecast request, loader toggle and no-data report goes through this presenter, and
     * each tab fragment gets the same instance.
     */
    @Inject
    lateinit var presenter: MainContract.Presenter

    private var spinnerAdapter: ArrayAdapter<String>? = null
    private var listener: OnListFragmentInteractionListener? = null
    /**
     * Stays null until the spinner reports its first selection. The day buttons and
     * updateDateInView read it with !!, so they depend on that selection having happened.
     */
    var marine_chosen : MarineZone?= null

    private var zoneType: ForecastMarineZoneType? = null
    private var mContext: Context? = null
    private lateinit var tabAdapter: MarineTabAdapter
    var button_date: Button? = null
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Holds the day to request as a "ddMMyyyy" string, so day 5 of month 3 becomes "0503" followed
     * by the four-digit year. onCreateView sets it to today, and the day buttons set it from cal.
     */
    var date_chosen: String? = ""
    /**
     * Set to the current moment when the fragment is built and only moved by the buttons and the
     * date listener. onCreateView does not reset it, so after the view is recreated it can differ
     * from date_chosen.
     */
    var cal = Calendar.getInstance()

    /**
     * Copies the picked year, the zero-based month that DatePickerDialog delivers, and the day
     * into cal before requesting that day.
     */
    val dateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int,
                               dayOfMonth: Int) {
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
    }
    /**
     * Stores cal as "ddMMyyyy" in date_chosen and requests that day's coast forecast, so it needs
     * marine_chosen to be set first.
     */
    private fun updateDateInView() {
        val sdf = SimpleDateFormat("ddMMyyyy", Locale.US)
        val j_chosen = Integer.parseInt(sdf.format(cal.time).substring(4, 7))
        val m_chosen = Integer.parseInt(sdf.format(cal.time).substring(2, 4))
        val a_chosen = Integer.parseInt(sdf.format(cal.time).substring(0, 2))
        val civilCalendar: BaseCalendar = CivilCalendar(Locale.FRENCH)
        civilCalendar.set(j_chosen, m_chosen - 1, a_chosen)
        date_chosen = sdf.format(cal.time)
        presenter.getMarineForecast(
            ForecastMarineZoneType.COAST,
            marine_chosen!!.id,
            sdf.format(cal.time)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Throwing here means a host without the listener fails when the fragment is attached, not
        // later when the listener is used.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only fragments built through newInstance carry this argument.
            zoneType = it.getSerializable(ZONE_TYPE) as ForecastMarineZoneType


        }
        // Gives tabAdapter a value from the start because it is lateinit; updateforcastData
        // replaces it on every response.
        tabAdapter = MarineTabAdapter(fragmentManager)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_marine_forecast, container, false)
        val sdf = SimpleDateFormat("ddMMyyyy", Locale.US)
        val dateString = sdf.format(Date())
        date_chosen = dateString
        // Both day buttons start hidden and only updateforcastData makes them visible, based on
        // each response.
        view.btn_next_date_marine.visibility = View.INVISIBLE
        view.btn_prev_date_marine.visibility = View.INVISIBLE
        view.btn_next_date_marine.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val sdf = SimpleDateFormat("ddMMyyyy", Locale.US)

                //add one day to date
                cal.add(Calendar.DATE, 1)
                // cal is moved before the request, so a click with no zone chosen still shifts the
                // day even though the NullPointerException is swallowed. date_chosen follows cal,
                // so a later spinner selection requests the same day.
                date_chosen = sdf.format(cal.time)
                try{presenter.getMarineForecast(
                    ForecastMarineZoneType.COAST,
                    marine_chosen!!.id,
                    sdf.format(cal.time)
                )}
                catch (e:NullPointerException){

                }
            }
        })
        // Same as the next button, but moves back one day; a missing zone is ignored in the same
        // way.
        view.btn_prev_date_marine.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val sdf = SimpleDateFormat("ddMMyyyy", Locale.US)
                //remove one day to date
                cal.add(Calendar.DATE, -1)
                date_chosen = sdf.format(cal.time)

                try{presenter.getMarineForecast(
                    ForecastMarineZoneType.COAST,
                    marine_chosen!!.id,
                    sdf.format(cal.time)
                )}
                catch (e:NullPointerException){

                }
            }
        })

        return view
    }


    override fun onDetach() {

        super.onDetach()
        listener = null
    }

    interface OnListFragmentInteractionListener {

        fun onFragmentInteraction(uri: Uri?)
    }

    /**
     * Fills the spinner with the given zones. Android spinners report their first selection once
     * laid out, so the first zone is usually requested without a tap.
     */
    fun updateData(marineZone: List<MarineZone>) {
        presenter.showLoader(true)
        val linearLayout: LinearLayout = view!!.findViewById<LinearLayout>(R.id.marine_linear_layout)
         linearLayout.visibility = View.VISIBLE
        var adapter = MarineZoneAdapter(getContext() , ArrayList(marineZone))
        val spinner = view!!.findViewById<View>(R.id.marine_zone_spinner) as Spinner
        if (spinner != null) {
            spinner.adapter = adapter
        }
        presenter.showLoader(false)

        spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            @SuppressLint("SimpleDateFormat")
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {

                // position indexes the same list that was handed to the adapter, so the chosen
                // zone matches the spinner row.
                marine_chosen = marineZone[position]
                // Uses date_chosen, so switching zones keeps the day already on screen.
                presenter.getMarineForecast(ForecastMarineZoneType.COAST , marineZone[position].id , date_chosen)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    /**
     * Reads only the first element of the list. An empty list throws at the parse below, before
     * any of the guarded blocks run.
     */
    @SuppressLint("SimpleDateFormat")
    fun updateforcastData(marineSubZoneForecastPerDay: List<MarineSubZoneForecastPerDay>) {
        presenter.showLoader(true)
        val dateFormatterOld = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
        val date = dateFormatterOld.parse(marineSubZoneForecastPerDay.get(0).date)
        val current = Date()
        // Sets the time to local midnight today. A forecast dated today parses to that same
        // instant, which is not after it, so the previous button is hidden; a forecast for
        // tomorrow shows it.
        current.hours = 0
        current.minutes = 0
        current.seconds = 0
        if (date.after(current)){
            view!!.btn_prev_date_marine!!.visibility = View.VISIBLE
        }
        else{
            view!!.btn_prev_date_marine!!.visibility = View.INVISIBLE
        }
        try {
            // hasNext decides whether the next button is shown. The catch below leaves the button
            // unchanged on a missing element or null and rethrows any other exception.
            val x = marineSubZoneForecastPerDay.get(0).hasNext
            if (x == true){
                view!!.btn_next_date_marine!!.visibility = View.VISIBLE
            }
            else{
                view!!.btn_next_date_marine!!.visibility = View.INVISIBLE

            }
        }
        catch (E: Exception){
            when(E){
                is IndexOutOfBoundsException,is NullPointerException -> E
                else -> throw E
            }
        }

        // Formats with French weekday and month names; capitalize() then uppercases only the first
        // letter of the weekday.
        val dateFormatterPrint = SimpleDateFormat("EEEE , dd MMMM", Locale.FRANCE)
        val txtDate: TextView = view!!.findViewById(R.id.date_tv)
        txtDate.text = dateFormatterPrint.format(date).capitalize()
        // A fresh adapter for each response keeps the previous day's tabs from piling up.
        tabAdapter = MarineTabAdapter(fragmentManager)
        // Counts how many of listeprev indices 0 to 2 are missing. For example, a list of size 1
        // gives x = 2 and a single tab, and no error is reported.
        var x = 0
        try {
            var tab1 :MarineTabFragment = MarineTabFragment.newInstance(
                marineSubZoneForecastPerDay.get(0).listeprev[0].prevision
            )
            tab1.presenter = presenter
            tabAdapter.addFragment(
                tab1,

                marineSubZoneForecastPerDay.get(0).listeprev[0].echeance.intituleFr
            )
            x = 0
        }
        catch (E:IndexOutOfBoundsException){
            println(E)
            x++
        }

        try {
            var tab2  : MarineTabFragment = MarineTabFragment.newInstance(
                marineSubZoneForecastPerDay.get(0).listeprev[1].prevision,
            )
            tab2.presenter = presenter
            tabAdapter.addFragment(
                tab2,
                marineSubZoneForecastPerDay.get(0).listeprev[1].echeance.intituleFr
            )
            }
        catch (E:IndexOutOfBoundsException){
            println(E)
            x = x + 1
            }

        try {
            var tab3  : MarineTabFragment = MarineTabFragment.newInstance(
                marineSubZoneForecastPerDay.get(0).listeprev[2].prevision,
            )
            tab3.presenter = presenter
            tabAdapter.addFragment(
                tab3,
                marineSubZoneForecastPerDay.get(0).listeprev[2].echeance.intituleFr
            )
        }
        catch (E:IndexOutOfBoundsException){
            println(E)
            x = x + 1
        }
        println("-----------------")
        println(x)
        // The loader shown by showLoader(true) above is hidden before the empty case is
        // reported; the pager below is still attached with whatever tabs were added.
        presenter.showLoader(false)
        // No data is reported only when all three entries are missing.
        if (x == 3){
            presenter.errorNoData(true)
        }

            val tabLayout = view!!.findViewById<TabLayout>(R.id.tab_layout)
            val pager = view!!.findViewById<ViewPager>(R.id.view_pager)
            pager.adapter = tabAdapter
            // Old listeners are cleared before new ones are added, so repeated responses do not
            // stack duplicate handlers. setupWithViewPager then builds the tabs from the adapter's
            // titles.
            pager.clearOnPageChangeListeners()
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.setupWithViewPager(pager)
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

            // Makes tapping a tab move the pager to the matching page.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    pager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })


    }

    /**
     * Puts the zone type into the arguments Bundle so that onCreate can read it back.
     */
    companion object {
        @JvmStatic
        fun newInstance(zoneType: ForecastMarineZoneType) =
            MarineForecastFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ZONE_TYPE, zoneType)
                }
            }
    }
}
