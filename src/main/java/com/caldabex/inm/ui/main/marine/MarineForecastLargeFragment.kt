/*
 * Shows the marine forecast for one chosen large zone on one chosen day, and lets the user step
 * between days. The selected day lives in cal and is mirrored as a ddMMyyyy string in date_chosen.
 * The arrow buttons and the date-set listener move cal and then ask the presenter for that zone
 * and day. updateData fills the zone spinner and records the selected zone. updateforcastData
 * turns a loaded day into the date label, the arrow visibility and up to three pager tabs. A zone
 * must be selected through the spinner before any day change can send a request.
 */
package com.caldabex.inm.ui.main.marine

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
import android.widget.Spinner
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
import kotlinx.android.synthetic.main.fragment_marine_large_forecast.*
import kotlinx.android.synthetic.main.fragment_marine_large_forecast.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Bundle key that newInstance writes the zone type under and onCreate reads back.
 */
private const val ZONE_TYPE = "zone_type"

/**
 * A simple [Fragment] subclass.
 * Use the [MarineForecastLargeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MarineForecastLargeFragment @Inject constructor() : Fragment() {

    @Inject
    lateinit var presenter: MainContract.Presenter
    private lateinit var tabAdapter: MarineTabAdapter
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    /**
     * Selected day. It starts at the moment the fragment is created and only ever moves by whole
     * days or by picked dates.
     */
    var cal = Calendar.getInstance()
    private var zoneType: ForecastMarineZoneType? = null
    private var listener: OnListFragmentInteractionListener? = null

    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Writes the picked year, month and day into cal, leaving its time of day alone. monthOfYear
     * is zero-based, which is what Calendar.MONTH expects.
     */
    val dateSetListener = object : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
    }

    var button_date: Button? = null
    var marine_chosen: MarineZone? = null
    /**
     * Day sent with every request, in ddMMyyyy form. The spinner uses it directly, so it must stay
     * in step with cal.
     */
    var date_chosen: String? = ""
    private lateinit var mContext  : Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host context must implement the listener, otherwise attaching fails with a
        // RuntimeException.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments must carry ZONE_TYPE. A null entry makes this non-null cast throw.
            zoneType = it.getSerializable(ZONE_TYPE) as ForecastMarineZoneType
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view : View = inflater.inflate(R.layout.fragment_marine_large_forecast, container, false)
        // Each new view restarts the requested day at today, formatted the same way as in the
        // button handlers.
        date_chosen = SimpleDateFormat("ddMMyyyy", Locale.US).format(Date())
        // Both arrows stay hidden until updateforcastData judges from the loaded day whether to
        // show them.
        view.btn_next_date_marine_large.visibility=View.INVISIBLE
        view.btn_prev_date_marine_large.visibility=View.INVISIBLE
        view.btn_next_date_marine_large.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var format = SimpleDateFormat("ddMMyyyy",Locale.US)
                // The date moves even if no zone is chosen yet; the resulting NullPointerException
                // is swallowed and no request is sent. date_chosen follows cal, so a later zone
                // selection requests the same day.
                cal.add(Calendar.DATE, 1)
                date_chosen = format.format(cal.time)
                try {
                    presenter.getMarineForecast(ForecastMarineZoneType.LARGE,marine_chosen!!.id,  format.format(cal.time))

                }catch (e: NullPointerException){}
            }
        })
        // Mirrors the next button, one day back. A zone that is not yet chosen is handled the same
        // way.
        view.btn_prev_date_marine_large.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val format =  SimpleDateFormat("ddMMyyyy", Locale.US)
                cal.add(Calendar.DATE, -1)
                date_chosen = format.format(cal.time)
                try {
                    presenter.getMarineForecast(ForecastMarineZoneType.LARGE,marine_chosen!!.id,  format.format(cal.time))
                }
                catch (e: NullPointerException){}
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
     * Rebuilds date_chosen from cal and requests that day. marine_chosen must already be set
     * before a date is picked, because the !! is not caught here.
     */
    private fun updateDateInView() {
        var format: SimpleDateFormat = SimpleDateFormat("ddMMyyyy", Locale.US)
        var year = Integer.parseInt(format.format(cal.time).substring(4, 7))
        var month = Integer.parseInt(format.format(cal.time).substring(2, 4))
        var day = Integer.parseInt(format.format(cal.time).substring(0, 2))
        var calendar: BaseCalendar = CivilCalendar(Locale.FRENCH)
        calendar.set(year, month - 1, day)
       date_chosen = format.format(cal.time)
        presenter.getMarineForecast(ForecastMarineZoneType.LARGE,marine_chosen!!.id,  format.format(cal.time))
    }


    companion object {
        /**
         * Lets Java callers reach newInstance as a static method of the class.
         */
        @JvmStatic
        fun newInstance(zoneType: ForecastMarineZoneType) =
            MarineForecastLargeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ZONE_TYPE, zoneType)
                }
            }
    }

    /**
     * Needs the view to exist, since the layout fields and view!! are read directly. Setting an
     * adapter normally makes the spinner report its first item as selected, which loads that zone
     * for date_chosen without any user action.
     */
    fun updateData(marineZone : List<MarineZone>){
        marine_large_linear_layout.visibility =View.VISIBLE
        val adapter = MarineZoneAdapter(context, ArrayList<MarineZone>(marineZone))
        val spinner = view!!.findViewById<View>(R.id.marine_large_marine_zone_spinner) as Spinner
        spinner.adapter=adapter
        spinner.onItemSelectedListener=object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }

            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                // Kept so that the arrows and the date picker can request the same zone later.
                marine_chosen= marineZone[i]
                presenter.getMarineForecast(ForecastMarineZoneType.LARGE,marineZone[i].id,  date_chosen)
            }
        }

    }

    /**
     * Only the first element of the list is read. An empty list throws at the parse below, outside
     * any catch.
     */
    fun updateforcastData(marineSubZoneForecastPerDay : List<MarineSubZoneForecastPerDay>){
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
        val currentTimeStamp = sdf.parse(marineSubZoneForecastPerDay[0].date)
        val sdf1 = SimpleDateFormat("EEEE ,  dd MMMM", Locale.FRANCE)
        marine_large_date_tv.text = sdf1.format(currentTimeStamp).capitalize()
        // Today's midnight, set through the deprecated Date setters. The back arrow appears only
        // for days strictly after it. For example, a loaded day equal to today parses to 00:00,
        // after() is false, and the arrow is hidden. Tomorrow shows it.
        val today = Date()
        today.hours = 0
        today.minutes = 0
        today.seconds =0
        if (currentTimeStamp.after(today)) {
            btn_prev_date_marine_large.visibility=View.VISIBLE
        }
        else {
            btn_prev_date_marine_large.visibility=View.INVISIBLE
        }
        try {
            if (marineSubZoneForecastPerDay[0].hasNext) {
                btn_next_date_marine_large.visibility=View.VISIBLE
            } else {
                btn_next_date_marine_large.visibility=View.INVISIBLE
            }
        }
        catch (e:Exception){
            // A missing element or a null value leaves the next arrow's visibility unchanged. Any
            // other exception propagates.
            when (e) {
                is IndexOutOfBoundsException -> {}
                is NullPointerException -> {}
                else -> throw e
            }
        }
        // Counts how many of the first three listeprev slots are missing. Each try adds a tab only
        // when its index exists. For a listeprev of size 2, two tabs are added, count ends at 1,
        // and no error is raised. Only all three missing reports errorNoData(true).
        var count = 0

        // A fresh adapter on each load, so tabs from the previous day or zone are not carried
        // over.
        tabAdapter = MarineTabAdapter(fragmentManager)
        try{var tab1 = MarineTabFragment.newInstance(marineSubZoneForecastPerDay[0].listeprev.get(0).prevision)
            tab1!!.presenter = presenter
            tabAdapter.addFragment(tab1,
                marineSubZoneForecastPerDay[0].listeprev.get(0).echeance.intituleFr)}
        catch(e:IndexOutOfBoundsException){
            count++}
        try{ var tab2 = MarineTabFragment.newInstance(marineSubZoneForecastPerDay[0].listeprev.get(1).prevision)
            tab2!!.presenter = presenter
            tabAdapter.addFragment(tab2,
                marineSubZoneForecastPerDay[0].listeprev.get(1).echeance.intituleFr)}
        catch(e:IndexOutOfBoundsException){
            count++}
        try{ var tab3 = MarineTabFragment.newInstance(marineSubZoneForecastPerDay[0].listeprev.get(2).prevision)
            tab3!!.presenter = presenter
            tabAdapter.addFragment(tab3,
                marineSubZoneForecastPerDay[0].listeprev.get(2).echeance.intituleFr)}
        catch(e:IndexOutOfBoundsException){
            count++}
        if (count==3){
            presenter.errorNoData(true)
        }

        val tabLayout : TabLayout = marine_large_tab_layout
        val viewPager : ViewPager = marine_large_view_pager
        viewPager.adapter =tabAdapter
        // Old listeners are cleared before new ones are added, so repeated loads don't stack
        // duplicate page and tab callbacks.
        viewPager.clearOnPageChangeListeners()
        tabLayout.clearOnTabSelectedListeners()
        // Builds the tab strip from the pager's new adapter. This happens before the custom tab
        // listener below is attached.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Change the view pager to the selected tab
                viewPager.currentItem = tab.position

            }
        })
    }

}
