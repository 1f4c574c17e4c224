/*
 * Shows sunrise and sunset, imsakia times and prayer times for one delegation on one day, and lets
 * the user change the day. onCreate asks the presenter for the delegation list. The date picker
 * and the previous and next buttons move the shared `cal` and request that day through
 * presenter.getAstronomyDelegationDate, using the ids of
 * `nearestDelegationAstronomyToCurrentPosition`. updateData draws an AstronomyResponse, stores its
 * delegation and resets `cal` to its date, so later navigation starts from the day on screen.
 * updateDate fills the Hijri line from a CurrentPriere.
 */
package com.caldabex.inm.ui.main.astronomy

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aminography.primecalendar.base.BaseCalendar
import com.aminography.primecalendar.civil.CivilCalendar
import com.caldabex.inm.R
import com.caldabex.inm.models.AstronomyDelegationWithParent
import com.caldabex.inm.models.AstronomyResponse
import com.caldabex.inm.models.CurrentPriere
import com.caldabex.inm.ui.main.MainContract
import com.caldabex.inm.util.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 *
 */
class AstronomyFragment @Inject constructor() : Fragment() {

    /**
     * The host activity, set in onAttach and cleared in onDetach, so onButtonPressed does nothing
     * while the fragment is detached.
     */
    private var listener: OnFragmentInteractionListener? = null

    private var param1: String? = null
    private var param2: String? = null
    var prev: Button? = null
    var next: Button? = null
    /**
     * The day being shown or requested. The picker sets it, prev and next move it by one day, and
     * updateData resets it to the date of each response.
     */
    var cal = Calendar.getInstance()
    /**
     * The date parsed from the last response's priere.date, kept at midnight precision by the
     * yyyy-MM-dd pattern.
     */
    var dateJ:Date = Date()
    var button_date:Button?=null
    /**
     * Delegation taken from the last response. Until updateData first sets it, the `!!` in each
     * navigation handler throws NullPointerException, which is caught, so no request goes out and
     * only `cal` moves.
     */
    var nearestDelegationAstronomyToCurrentPosition: AstronomyDelegationWithParent? = null
    /**
     * Must be injected before onCreate, which calls it at once.
     */
    @Inject
    lateinit var  presenter: MainContract.Presenter

    /**
     * Attaching to a context that does not implement OnFragmentInteractionListener fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Starts loading the delegation list when the fragment is created. The result is handled
        // outside this fragment.
        presenter.getDelegationsAstronomyListFromRepository()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_astrnomy, container, false)
        val button: Button? = rootView.findViewById(R.id.btn_date_piker)
        button!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View) {
                // The picker opens on the day held in `cal`, and a new dialog is built on each
                // click.
                datePicker = DatePickerDialog(context!!, dateSetListener,
                        (cal.get(Calendar.YEAR)), (cal.get(Calendar.MONTH)),
                        (cal.get(Calendar.DAY_OF_MONTH))
                )
                val calSecond: Calendar = Utils.dateToCalendar(Date())
                val calFirst: Calendar = Utils.dateToCalendar(Date())
                // The selectable range runs from the current moment, as the minimum, to calFirst
                // advanced by seven days through Utils.addDayCalandar, as the maximum.
                datePicker.datePicker.maxDate = (Utils.addDayCalandar(calFirst,7).timeInMillis)
                datePicker.datePicker.minDate = (calSecond.timeInMillis)
                datePicker.show()
            }

        })
        // Moves `cal` one day forward and requests that day as a yyyy-MM-dd string. Calendar.add
        // rolls over month ends, so day 31 of a 31-day month becomes day 1 of the next month.
        rootView.findViewById<Button>(R.id.btn_next_date).setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View) {
                // Locale.US keeps the digits ASCII, so the request date always reads like 2-digit
                // month and day after a 4-digit year.
                var sdfFr = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                var month_date = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH)
                month_date.applyPattern("EEE, d MMM yyyy")

                    cal.add(Calendar.DATE,1)
                try {
                    presenter.getAstronomyDelegationDate(nearestDelegationAstronomyToCurrentPosition!!.id,nearestDelegationAstronomyToCurrentPosition!!.parent.id,sdfFr.format(cal.time))
                }catch (e:NullPointerException){}

            }

        })
        // Same as the next handler, but moves `cal` one day back before requesting.
        rootView.findViewById<Button>(R.id.btn_prev_date).setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View) {
                var sdfFr = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                var month_date = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH)
                month_date.applyPattern("EEE, d MMM yyyy")
                    cal.add(Calendar.DATE,-1)
                try {
                    presenter.getAstronomyDelegationDate(nearestDelegationAstronomyToCurrentPosition!!.id,nearestDelegationAstronomyToCurrentPosition!!.parent.id,sdfFr.format(cal.time))
                }catch (e:NullPointerException){}

            }

        })

        return rootView

    }
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {

        /**
         * Builds the fragment with both strings stored in its arguments Bundle under ARG_PARAM1
         * and ARG_PARAM2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                AstronomyFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
    /**
     * Set on each click of the date button, before show() is called.
     */
    lateinit var datePicker: DatePickerDialog


    /**
     * Copies the picked day into `cal`. monthOfYear is zero-based, which matches Calendar.MONTH,
     * so no shift is needed here.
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
     * Requests the day now held in `cal` for the stored delegation. The year, month and day are
     * cut from the yyyy-MM-dd text at fixed positions 0–4, 5–7 and 8–10, so a month of 03 becomes
     * 2 after the `month-1` passed to CivilCalendar.set.
     */
    private fun updateDateInView() {
        var sdfEn = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        var month_date = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH)
        month_date.applyPattern("EEE, d MMM yyyy")
        var year=Integer.parseInt(sdfEn.format(cal.time).substring(0,4))
        var month=Integer.parseInt(sdfEn.format(cal.time).substring(5,7))
        var day= Integer.parseInt(sdfEn.format(cal.time).substring(8,10))

        val civil: BaseCalendar = CivilCalendar(Locale.FRENCH)
        civil.set(year, month-1, day)
        try {
            presenter.getAstronomyDelegationDate(nearestDelegationAstronomyToCurrentPosition!!.id,nearestDelegationAstronomyToCurrentPosition!!.parent.id,sdfEn.format(cal.time))
        }catch (e:NullPointerException){}

    }
    /**
     * Resets every field to a placeholder and white text, then fills four independent sections
     * (date, sun, imsakia, prayers), each in its own try. Only IndexOutOfBoundsException and
     * NullPointerException count as a failed section; any other exception is rethrown and skips
     * the final loader hiding.
     */
    fun updateData(astronmy:AstronomyResponse){
        presenter.showLoaders(true)
        view!!.findViewById<TextView>(R.id.gregorian_date).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_lever).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_coucher).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_delegation).text="------"
        view!!.findViewById<TextView>(R.id.astronomy_imsek).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_iftar).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_fajr).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_fajr).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_fajr_text).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_dhohr).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_dhohr).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_dhohr_text).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_asr).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_asr).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_asr_text).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_maghreb).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_maghreb).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_maghreb_text).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_ichaa).text="--:--"
        view!!.findViewById<TextView>(R.id.astronomy_ichaa).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.astronomy_ichaa_text).setTextColor(Color.WHITE)

        // Both navigation buttons stay hidden unless the date section succeeds and shows them.
        view!!.findViewById<Button>(R.id.btn_prev_date).visibility= View.INVISIBLE
        view!!.findViewById<Button>(R.id.btn_next_date).visibility=View.INVISIBLE
        view!!.findViewById<LinearLayout>(R.id.astronomy_linearLayout).visibility=View.VISIBLE
        // Counts the sections that failed. It reaches 4 only when every section failed.
        var exception=0
        //prayer date
        try {
            // Today at midnight, built with the deprecated Date setters, is the reference point
            // for the button checks below.
            var date= java.util.Date()
            date.hours=0
            date.minutes=0
            date.seconds=0
            nearestDelegationAstronomyToCurrentPosition=astronmy.priere.delegation
            var sdfFr = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH)
            dateJ=  sdfFr.parse(astronmy.priere.date)
            // Syncs `cal` to the shown day so that prev and next step from it.
            cal.time = dateJ

            // A response for today parses to exactly midnight, which is not after `date`, so prev
            // is hidden. A response for any later day shows prev.
            if (dateJ.after(date))
                view!!.findViewById<Button>(R.id.btn_prev_date).visibility= View.VISIBLE
            else
                view!!.findViewById<Button>(R.id.btn_prev_date).visibility= View.INVISIBLE
            // Next is shown only while the shown day is before the result of Utils.addDay(date,
            // 6).
            if (dateJ.before(Utils.addDay(date,6)))
                view!!.findViewById<Button>(R.id.btn_next_date).visibility= View.VISIBLE
            else
                view!!.findViewById<Button>(R.id.btn_next_date).visibility= View.INVISIBLE

            if (dateJ.before(Utils.addDay(date,0)))
                view!!.findViewById<TextView>(R.id.islamic_date).visibility=View.VISIBLE
            else
                view!!.findViewById<TextView>(R.id.islamic_date).visibility=View.INVISIBLE

            var month_date = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH)
            month_date.applyPattern("EEE, d MMM yyyy")
            var s=month_date.format(dateJ)
            // The response date must have at least 10 characters. A shorter one throws
            // IndexOutOfBoundsException, which counts as a failed section.
            var year=Integer.parseInt(astronmy.priere.date.substring(0,4))
            var month=Integer.parseInt(astronmy.priere.date.substring(5,7))
            var day= Integer.parseInt(astronmy.priere.date.substring(8,10))
            val civil = CivilCalendar(Locale.FRENCH)
            civil.set(year, month-1, day)
            var hijri = civil.toHijri()
            val format =  SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
            val date2 = format.parse(astronmy.priere.date)
            val format2 = SimpleDateFormat("EEEE, dd MMMM", Locale.FRANCE)
            // Shows the full French weekday, the day and the month name, with the first letter
            // upper-cased.
            view!!.findViewById<TextView>(R.id.gregorian_date).text= format2.format(date2).capitalize()

            }catch(e:Exception)
            {
                if (e is IndexOutOfBoundsException || e is NullPointerException) {
                    exception++
                }
                else
                    throw e

             }
        //astroomy
        try {
            // Sun section: the sunrise and sunset strings and the delegation name, written as
            // given.
            view!!.findViewById<TextView>(R.id.astronomy_lever).text=astronmy.soleil.lever
            view!!.findViewById<TextView>(R.id.astronomy_coucher).text=astronmy.soleil.coucher
            view!!.findViewById<TextView>(R.id.astronomy_delegation).text=astronmy.soleil.delegation.intituleFr
        }catch(e:Exception)
        {
            if (e is IndexOutOfBoundsException || e is NullPointerException) {
                exception++
            }
            else
                throw e





        }
        //ishmakia
        try {
            // The imsakia section also writes the delegation label. The last section that succeeds
            // sets the final label.
            view!!.findViewById<TextView>(R.id.astronomy_imsek).text=astronmy.imsakia.imsek
            view!!.findViewById<TextView>(R.id.astronomy_iftar).text=astronmy.imsakia.iftar
            view!!.findViewById<TextView>(R.id.astronomy_delegation).text=astronmy.imsakia.delegation.intituleFr
        }catch(e:Exception)
        {
            if (e is IndexOutOfBoundsException || e is NullPointerException) {
                exception++
            }
            else
                throw e




        }
        //priers
        try {
            view!!.findViewById<TextView>(R.id.astronomy_delegation).text=astronmy.priere.delegation.intituleFr
            // Formats the current time as HH:mm and parses it back, which gives a minute-precision
            // time on the same base day as the parsed prayer times, so the two can be compared.
            var format = SimpleDateFormat("HH:mm", Locale.FRENCH)
            val pre_date = format.parse(format.format(Date()))
            var sdfFr = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH)
            val pre_date2 = sdfFr.parse(astronmy.priere.date)

            // The current prayer is highlighted only when the response date equals today's date.
            if(pre_date2!!.equals(sdfFr.parse(sdfFr.format(Date())))) {

                // The highlighted prayer is the next one to come. At 13:00, with dhohr at 12:30
                // and aser at 15:45, asr is highlighted. The comparisons are strict, so a time
                // before sobh, after isha or exactly on a boundary falls through to fajr.
                if (    pre_date.after(format.parse(astronmy.priere.sobh)) && pre_date.before(format.parse(astronmy.priere.dhohr)))
                {
                    view!!.findViewById<TextView>(R.id.astronomy_dhohr).setTextColor(Color.parseColor("#FF9100"))
                    view!!.findViewById<TextView>(R.id.astronomy_dhohr_text).setTextColor(Color.parseColor("#FF9100"))
                }

                else if(pre_date.after(format.parse(astronmy.priere.dhohr)) && pre_date.before(format.parse(astronmy.priere.aser)))
                {
                    view!!.findViewById<TextView>(R.id.astronomy_asr).setTextColor(Color.parseColor("#FF9100"))
                    view!!.findViewById<TextView>(R.id.astronomy_asr_text).setTextColor(Color.parseColor("#FF9100"))
                }
                else if(pre_date.after(format.parse(astronmy.priere.aser))  && pre_date.before(format.parse(astronmy.priere.magreb)))
                {
                    view!!.findViewById<TextView>(R.id.astronomy_maghreb).setTextColor(Color.parseColor("#FF9100"))
                    view!!.findViewById<TextView>(R.id.astronomy_maghreb_text).setTextColor(Color.parseColor("#FF9100"))
                }
                else if(pre_date.after(format.parse(astronmy.priere.magreb)) && pre_date.before(format.parse(astronmy.priere.isha)))
                {
                    view!!.findViewById<TextView>(R.id.astronomy_ichaa).setTextColor(Color.parseColor("#FF9100"))
                    view!!.findViewById<TextView>(R.id.astronomy_ichaa_text).setTextColor(Color.parseColor("#FF9100"))
                }
                else
                {
                    view!!.findViewById<TextView>(R.id.astronomy_fajr).setTextColor(Color.parseColor("#FF9100"))
                    view!!.findViewById<TextView>(R.id.astronomy_fajr_text).setTextColor(Color.parseColor("#FF9100"))
                }
            }
            // The times are written after the highlight. If any parse above throws, these fields
            // keep their placeholders.
            view!!.findViewById<TextView>(R.id.astronomy_fajr).text=astronmy.priere.sobh
            view!!.findViewById<TextView>(R.id.astronomy_dhohr).text=astronmy.priere.dhohr
            view!!.findViewById<TextView>(R.id.astronomy_asr).text=astronmy.priere.aser
            view!!.findViewById<TextView>(R.id.astronomy_maghreb).text=astronmy.priere.magreb
            view!!.findViewById<TextView>(R.id.astronomy_ichaa).text=astronmy.priere.isha
        }catch(e:Exception)
        {
            if (e is IndexOutOfBoundsException || e is NullPointerException) {
                exception++
            }
            else
                throw e




        }

        // The no-data error is raised only when all four sections failed. A partial response is
        // shown without it.
        if (exception==4)
        {
            presenter.errorNoData(true)
        }
        presenter.showLoaders(false)
    }

    /**
     * Day number = Utils.getCountOfDays(today, hijribegindate) + 1. A count of 0 shows day 1. Only
     * results under 31 are shown, as day, month and year from the first hijri entry.
     */
    fun updateDate(currentPriere: CurrentPriere){
        try {
            var format =  SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
            val date2 = format.format(Date())
            val d= (Utils.getCountOfDays(date2,currentPriere.hijri[0].hijribegindate)+1)
            print(d)
            if (Utils.getCountOfDays(date2,currentPriere.hijri[0].hijribegindate)+1<31)
            view!!.findViewById<TextView>(R.id.islamic_date).text=(Utils.getCountOfDays(date2,currentPriere.hijri[0].hijribegindate)+1).toString()+" "+currentPriere.hijri[0].hijrimonth+" "+currentPriere.hijri[0].hijriyear
            else
                view!!.findViewById<TextView>(R.id.islamic_date).text="في إنتظار التحيين"
        }catch(e:Exception)
        {
            // An empty hijri list or a null field is ignored, and the Islamic date text keeps its
            // previous value.
            if (e is IndexOutOfBoundsException || e is NullPointerException) {

            }
            else
                throw e

        }
        // Loaders are hidden after every call, unless an unexpected exception was rethrown above.
        presenter.showLoaders(false)
    }
}
