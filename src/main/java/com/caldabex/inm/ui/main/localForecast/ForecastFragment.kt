/*
 * Shows the local forecast screen for one delegation: the current conditions for the chosen day,
 * that day's time slots, the following days, and banners for the marine bulletin and vigilance
 * alerts. onCreate starts presenter requests for the delegation list and both alerts, and
 * onCreateView wires the previous and next date buttons. The public update methods take forecast
 * and alert data and write it into the inflated views. updateData stores the shown day in cal and
 * the delegation code in codeDelegation, and the date buttons then use both to request the
 * neighbouring day. Whether alerts appear also depends on the "bms" and "vigilance" flags read
 * through SharedPreference, which onCreate must create before any update method runs.
 */
package com.caldabex.inm.ui.main.localForecast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldabex.inm.R
import com.caldabex.inm.models.DelegationLocalForecastPerDay
import com.caldabex.inm.models.DelegationLocalForecastPerTimeSlot
import com.caldabex.inm.models.ForecastDelegation
import com.caldabex.inm.models.GovernorateVigilance
import com.caldabex.inm.models.MarineBMS
import com.caldabex.inm.models.Observations
import com.caldabex.inm.models.VigilanceDetail
import com.caldabex.inm.ui.main.MainContract
import com.caldabex.inm.util.ResizeImages
import com.caldabex.inm.util.SharedPreference
import com.caldabex.inm.util.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlin.concurrent.schedule
import timber.log.Timber

// Fragment argument keys
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Needs a host activity that implements OnFragmentInteractionListener, since onAttach throws
 * otherwise, and an injected presenter before onCreate runs, because onCreate calls it straight
 * away.
 */
class ForecastFragment @Inject constructor(): Fragment() {
    /**
     * Filled from the argument bundle that newInstance builds; both stay null when the fragment is
     * created without arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while the fragment
     * is detached.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Must be injected before onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
     lateinit var  presenter:MainContract.Presenter
    /**
     * The day being browsed. It starts at creation time and moves one day per date-button press.
     * updateData sets it to the day shown, so the date buttons step from that day.
     */
    var cal: Calendar = Calendar.getInstance()
    var nearestDelegationToCurrentPosition: ForecastDelegation? = null
    /**
     * Empty until updateData reads it from the chosen slot's prevision; every date-button request
     * sends it.
     */
    var codeDelegation: String =""
    /**
     * Only meaningful while boolObservations is true; reading it before updateData has assigned it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var observations: Observations
    /**
     * Recomputed on each updateData call. It is true when the first day has an observation, which
     * then replaces the slot forecast for the background, pictogram, description, temperature and
     * wind.
     */
    var boolObservations = false
    /**
     * Created in onCreate. The alert methods read the "bms" and "vigilance" flags through it with
     * a default of false, so without a stored flag those alerts stay hidden.
     */
    private lateinit var sharedPreference : SharedPreference




    /**
     * Blocks the calling thread until Glide has loaded and decoded the image at 600 by 600 pixels.
     * When the load fails or is interrupted, the expression becomes null and the !! turns that
     * into a NullPointerException for the caller.
     */
    fun getBmp(url: String): Bitmap {
        return try {

            Glide.with(this)
                .asBitmap()
                .load(url).submit(600, 600).get()
        } catch (e: ExecutionException) {

            null
        } catch (e: InterruptedException) {
            null
        }!!
    }

    /**
     * Forwards the uri to the host activity, and does nothing once onDetach has cleared the
     * listener.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the listener interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }


        // context!! holds here because onCreate runs after onAttach. This must happen before any
        // update method runs, since they all read preference flags through it.
        sharedPreference = SharedPreference(context!!)

        // Only starts the three requests; nothing is drawn at this point.
        presenter.getDelegationsListFromRepository()
        presenter.getBmsAlert()
        presenter.getVigilanceAlertAll()
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_forecast, container, false)
        // Formats dates as eight digits, year then month then day, for the date requests; the
        // fixed locale keeps the output independent of the device settings.
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        val nextBtnDateLocal = view.findViewById<Button>(R.id.btn_next_date_local)
        nextBtnDateLocal.setOnClickListener(object : View.OnClickListener {


            override fun onClick(view: View?) {
                // Any NullPointerException from the step or the request is swallowed, so the click
                // then has no visible effect.
                try {


                    // cal moves before the request is made, so it stays moved even if the request
                    // fails; updateData later sets it back to the day actually displayed.
                    cal.add(Calendar.DATE, 1)
                    val format = dateFormat.format(cal.getTime())
                    presenter.getDelegationLocalForecastDate(format, codeDelegation)

                } catch (e: NullPointerException) {

                }
            }
        })
        val prevBtnDateLocal = view.findViewById<Button>(R.id.btn_prev_date_local)
        // Both buttons start hidden; updateData decides their visibility once a day is shown.
        prevBtnDateLocal.setVisibility(View.INVISIBLE)
        nextBtnDateLocal.setVisibility(View.INVISIBLE)

        prevBtnDateLocal.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                try {


                    // Steps back one day, mirroring the next button; updateData shows this button
                    // only for days after today.
                    cal.add(Calendar.DATE, -1)
                    val format = dateFormat.format(cal.getTime())
                    presenter.getDelegationLocalForecastDate(format, codeDelegation)


                } catch (e: NullPointerException) {

                }

            }
        })
        return view
    }



    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ForecastFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ForecastFragment().apply {
                // Arguments go in a bundle so they survive when the system recreates the fragment;
                // onCreate reads them back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }



    /**
     * Shows the marine bulletin badge only when the bulletin ends later than now, the "bms"
     * preference is on and the status is one of the three accepted spellings. Every other path
     * that completes collapses the badge and its text to zero size and hides them.
     */
    fun updateAlertBms(bms:MarineBMS) {
        try {
            // Formats now in the device time zone and parses it back, which drops the seconds and
            // milliseconds; the result is still an absolute instant, so it compares correctly with
            // the UTC bulletin times.
            val currentDateAndTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE)
            // The bulletin's times are UTC.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Both bounds must match "yyyy-MM-dd HH:mm"; any other text throws ParseException,
            // which the catch below passes on.
            val dateBegineBms = dateFormat.parse(bms.validatedebut)
            val dateEndBms = dateFormat.parse(bms.validatefin)
            val currentTime =
                currentDateAndTime.parse(currentDateAndTime.format(Date()))

                // Example: an end time one hour from now passes this test, while an end time a
                // minute ago falls through to the collapse below.
                if (dateEndBms.after(currentTime)) {

                            if (sharedPreference.getValueBoolien("bms",false)) {
                                if(bms.status == "prevu" || bms.status == "en cours" || bms.status == "encours" ) {

                                    // Restores the badge to a visible 260 by 180 pixel image with
                                    // a 60 pixel top margin, because the collapse path shrinks it
                                    // to zero.
                                    view!!.findViewById<ImageView>(R.id.local_forecast_bms)
                                        .visibility = View.VISIBLE
                                    val params =
                                        view!!.findViewById<ImageView>(R.id.local_forecast_bms)
                                            .layoutParams as RelativeLayout.LayoutParams
                                    params.setMargins(0, 60, 0, 0)
                                    view!!.findViewById<ImageView>(R.id.local_forecast_bms)
                                        .layoutParams = params
                                    view!!.findViewById<ImageView>(R.id.local_forecast_bms).layoutParams.width =
                                        260
                                    view!!.findViewById<ImageView>(R.id.local_forecast_bms).layoutParams.height =
                                        180
                                    view!!.findViewById<ImageView>(R.id.local_forecast_bms)
                                        .setPadding(20, 20, 20, 0)
                                    view!!.findViewById<TextView>(R.id.local_forecast_bms_bms_text).layoutParams.height =
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    view!!.findViewById<TextView>(R.id.local_forecast_bms_bms_text).layoutParams.width =
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    view!!.findViewById<TextView>(R.id.local_forecast_bms_bms_text)
                                        .setPadding(20, 0, 20, 0)
                                    view!!.findViewById<TextView>(R.id.local_forecast_bms_bms_text).visibility =
                                        View.VISIBLE
                                    view!!.findViewById<ImageView>(R.id.local_forecast_bms)
                                        .setClickable(true)
                                    // A click on the badge calls presenter.showBmsMarine.
                                    view!!.findViewById<ImageView>(R.id.local_forecast_bms)
                                        .setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(p0: View?) {
                                                presenter.showBmsMarine()
                                            }
                                        })
                                    // Leaves before the collapse code, which runs for every other
                                    // outcome.
                                    return

                                }
                            }

                }


            // Reached when the bulletin has ended, the preference is off or the status is not
            // accepted; zero width, height and padding take the badge and its text out of the
            // layout, and clicks are disabled.
            view!!.findViewById<ImageView>(R.id.local_forecast_bms).layoutParams.width = 0
            view!!.findViewById<ImageView>(R.id.local_forecast_bms).layoutParams.height = 0
            view!!.findViewById<ImageView>(R.id.local_forecast_bms)
                .setPadding(0, 0, 0, 0)
            view!!.findViewById<TextView>(R.id.local_forecast_bms_bms_text).setPadding(0, 0, 0, 0)
            view!!.findViewById<TextView>(R.id.local_forecast_bms_bms_text).layoutParams.height =
                0
            view!!.findViewById<TextView>(R.id.local_forecast_bms_bms_text).layoutParams.width = 0
            view!!.findViewById<ImageView>(R.id.local_forecast_bms).setClickable(false)
            view!!.findViewById<TextView>(R.id.local_forecast_bms_bms_text).visibility =
                View.INVISIBLE
            view!!.findViewById<ImageView>(R.id.local_forecast_bms).visibility = View.INVISIBLE

        } catch (ai: Exception) {

            // Steps applied before the failure stay applied; a ParseException, or any exception of
            // another type, reaches the caller.
            if (ai is IndexOutOfBoundsException ||  ai is NullPointerException) {
                // missing view or data: leave the alert as it is
            }else {
                throw ai
            }

        }



    }

    /**
     * Collects each colour code once from details whose French label is neither "Vert" nor
     * "Jaune". It shows the banner only when at least one code remains and the "vigilance"
     * preference is on; otherwise no view is touched.
     */
    fun updateAlertVigilance(vigilanceDetail: HashMap<Int,List<VigilanceDetail>>) {
        var gouvernoratList = ArrayList<String>()

        for ((key, value) in vigilanceDetail) {

            val details = vigilanceDetail.get(key)
            if (details != null) {
                for (vigilancedetail in details){

                    if (vigilancedetail.codecouleur.intituleFr.equals("Vert") || vigilancedetail.codecouleur.intituleFr.equals("Jaune")){
                    }else{
                            // The empty-list branch and the contains check together add each code
                            // only once.
                            if ( gouvernoratList.isEmpty()){

                                gouvernoratList.add(vigilancedetail.codecouleur.codecouleur)
                            }else if (!gouvernoratList.contains(vigilancedetail.codecouleur.codecouleur)){
                                gouvernoratList.add(vigilancedetail.codecouleur.codecouleur)
                            }

                    }
                }
            }
        }


        if (gouvernoratList.isNotEmpty()){

            if (sharedPreference.getValueBoolien("vigilance",false)){
                var alertColor: String
                val displayMetrics = DisplayMetrics()
                val windowManager = activity!!.windowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Precedence is "#e00629" if collected, else "#f9b212" if collected, else
                // "#ffff3f". Example: the codes ["#f9b212"] give "#f9b212", and a list that holds
                // only other codes gives "#ffff3f".
                alertColor = "#f9b212"

                if (!gouvernoratList.contains(alertColor)) {

                    alertColor = "#ffff3f"

                }

                if (gouvernoratList.contains("#e00629")) {

                    alertColor = "#e00629"

                }

                // Writes the chosen colour to standard output.
                System.out.println(alertColor)
                // The banner takes a fifth of the screen height in pixels; for example, 2000
                // pixels give 400.
                val height = displayMetrics.heightPixels

                requireView().findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).layoutParams.height = height/5
                requireView().findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).setBackgroundColor(Color.parseColor(alertColor))

                requireView().findViewById<TextView>(R.id.forecastalertTitle).text = "Attention! Vigilance"
                requireView().findViewById<TextView>(R.id.forecastalertTitle).gravity = Gravity.CENTER
                // Each call starts a new timer that collapses the banner ten seconds later; if the
                // fragment has lost its activity or view by then, nothing changes.
                Timer("SettingUp", false).schedule(10000) {
                    // the timer runs on a background thread, views are changed on the main thread
                    activity?.runOnUiThread {
                        val root = view ?: return@runOnUiThread
                        root.findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).layoutParams.height = 0
                        root.findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).visibility = View.INVISIBLE
                    }
                }
            }
        }

    }




    /**
     * Keeps colour codes that are non-empty, not "#ffff3f", and valid later than now. It then
     * colours both the banner and the header and makes a click on the header call
     * presenter.showVigilance. When nothing qualifies or the preference is off, only the header
     * colour is reset to "#1e6293".
     */
    fun updateAlertVigilanceall(vigilanceResponses:List<GovernorateVigilance>) {
            var gouvernoratList = ArrayList<String>()
            for (vigilance in vigilanceResponses) {
                // Validity times are read in the device time zone, unlike the UTC bulletin times
                // in updateAlertBms.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRENCH)
                val strDate = try {
                    // An empty validity string, or a NullPointerException while checking it, is
                    // replaced by a fixed past timestamp, so that entry never counts as valid.
                    // Other text that fails to parse throws ParseException out of the method.
                    if(!vigilance.datevalidite.equals("")){vigilance.datevalidite} else {"1999-01-02 03:44"}
                } catch (e: NullPointerException) {
                    "1999-01-02 03:44"
                }
                val date1 = dateFormat.parse(strDate)
                val date2 = Date()

                try {
                    if (!vigilance.codeCouleur.equals("") && !vigilance.codeCouleur.equals("#ffff3f")){
                        // An entry counts only while its validity lies strictly after now, and
                        // each colour is kept once.
                        if (!gouvernoratList.contains(vigilance.codeCouleur) && date1.after(date2)) {
                            gouvernoratList.add(vigilance.codeCouleur)
                        }
                    }
                } catch (e: NullPointerException) {
                    // entries without a colour code are skipped
                }
            }

            if (gouvernoratList.isNotEmpty()) {
                if (sharedPreference.getValueBoolien("vigilance", false)) {
                    var alertColor: String
                    val displayMetrics = DisplayMetrics()
                    val windowManager = activity!!.windowManager
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // Here "#e00629" wins when present and every other list falls to "#f9b212". So
                    // a list of other codes gives "#f9b212", where updateAlertVigilance would give
                    // "#ffff3f".
                    alertColor = "#e00629"
                    if (!gouvernoratList.contains(alertColor)) {
                            alertColor = "#f9b212"
                     }


                    val height = displayMetrics.heightPixels

                    requireView().findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).layoutParams.height = height / 5
                    requireView().findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).visibility = View.VISIBLE

                    requireView().findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).setBackgroundColor(
                        Color.parseColor(alertColor)
                    )

                    requireView().findViewById<TextView>(R.id.forecastalertTitle).text = "Attention! Vigilance"
                    requireView().findViewById<TextView>(R.id.forecastalertTitle).gravity = Gravity.CENTER
                    // The header keeps this colour after the timer collapses the banner, until a
                    // later call sets it again.
                    requireView().findViewById<RelativeLayout>(R.id.local_forecast_header_layout).setBackgroundColor(Color.parseColor(alertColor))
                    Timer("SettingUp", false).schedule(10000) {
                        // the timer runs on a background thread, views are changed on the main thread
                        activity?.runOnUiThread {
                            val root = view ?: return@runOnUiThread
                            root.findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).layoutParams.height =
                                0
                            root.findViewById<RelativeLayout>(R.id.forecast_alert_vigilance).visibility =
                                View.INVISIBLE
                        }
                    }

                    requireView().findViewById<RelativeLayout>(R.id.local_forecast_header_layout).isClickable = true
                    requireView().findViewById<RelativeLayout>(R.id.local_forecast_header_layout)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                presenter.showVigilance()
                            }
                        })
                    return

                }
            }
            // Default header colour, used when no entry qualifies or the preference is off.
            requireView().findViewById<RelativeLayout>(R.id.local_forecast_header_layout).setBackgroundColor(
                Color.parseColor("#1e6293")
            )
    }

    /**
     * Renders days whose first entry is the day on screen. It picks the time slot for the current
     * clock time, shows either the first observation or that slot's forecast, and fills the
     * time-slot and next-days lists. Both alerts are requested again on every call. An empty list
     * throws at the first index and the outer catch absorbs it after the main layouts were made
     * visible; showLoaders(false) runs in both cases.
     */
    fun updateData(forecastList: List<DelegationLocalForecastPerDay>) {
        presenter.noBms(false)
        presenter.errorNoData(false)
        presenter.showLoader(true)
        presenter.showLoaders(true)
        presenter.getBmsAlert()
        presenter.getVigilanceAlertAll()

        try {
            requireView().findViewById<RelativeLayout>(R.id.local_forecast_main_layout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_forcast_data).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.relative_layout_date).visibility = View.VISIBLE


            // hour is the device's local hour from 0 to 23; further down it decides between day
            // and night pictograms.
            val localhour = SimpleDateFormat("HH",Locale.FRANCE)
            val currentLocalHour = localhour.format(Date())
            val hour = currentLocalHour.toInt()
            var currentdelegationPrevision: DelegationLocalForecastPerTimeSlot
            // Formatting now as HH:mm and parsing it back gives a Date holding only the time of
            // day, comparable with slot bounds parsed the same way.
            val sdf = SimpleDateFormat("HH:mm", Locale.FRANCE)
            val date = sdf.format(Date())
            val currentTime = sdf.parse(date)

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
            // The first day's date must read "yyyy-MM-dd"; it becomes midnight of that day in the
            // device time zone.
            val localforecastdate = simpleDateFormat.parse(forecastList[0].date.toString())
            cal.time = localforecastdate


            // set the current day
            val sdf2 = SimpleDateFormat("EEEE ,  dd MMMM", Locale.FRANCE)
            // currentDay is today with hours, minutes and seconds zeroed but milliseconds kept, so
            // it lies slightly after midnight. A forecast for today is therefore not after it and
            // hides the previous button, while any later day shows the button.
            val currentDay = Date()
            currentDay.hours = 0
            currentDay.minutes = 0
            currentDay.seconds = 0
            if (localforecastdate.after(currentDay)){
                val prevBtnDateLocal = requireView().findViewById<Button>(R.id.btn_prev_date_local)
                prevBtnDateLocal.visibility = View.VISIBLE
            } else {
                val prevBtnDateLocal = requireView().findViewById<Button>(R.id.btn_prev_date_local)
                prevBtnDateLocal.visibility = View.INVISIBLE
            }
            val localForecastDate = requireView().findViewById<TextView>(R.id.local_forecast_date)
            // Shows the French weekday, day number and month, with the first letter capitalised.
            localForecastDate.text = sdf2.format(localforecastdate).capitalize()
            // hasNext must be non-null for the first day; otherwise the !! throws
            // NullPointerException, which the IndexOutOfBoundsException catch around this block
            // does not absorb.
            if (forecastList[0].hasNext!! && localforecastdate
                    .before(Utils.addDay(currentDay, 0))
            ) {
                val nextBtnDateLocal =
                    requireView().findViewById<Button>(R.id.btn_next_date_local)
                nextBtnDateLocal.visibility = View.VISIBLE
            } else
                requireView().findViewById<Button>(R.id.btn_next_date_local).visibility =
                    View.INVISIBLE





                    // The first slot is the default choice; an empty slot list throws here and
                    // skips the rest of the rendering.
                    currentdelegationPrevision = forecastList[0].listeprev[0]
                try {
                    // boolObservations is set on every call, so an observation from an earlier
                    // list never carries into this one.
                    observations = forecastList[0].observation[0]
                    boolObservations = true
                } catch (ai: Exception) {
                    if (ai is IndexOutOfBoundsException || ai is NullPointerException) {
                        boolObservations = false
                    } else {
                        throw ai
                    }
                }


                    // pick the time slot that covers the current time
                    if (!localforecastdate.equals(simpleDateFormat.format(Date()))){

                        try {
                            // Example: at 14:30 a slot from 12:00 to 18:00 matches, because both
                            // bounds are exclusive; at exactly 12:00 it would not. When several
                            // slots match, the last one wins, and when none does, the first slot
                            // stays.
                            for (slot in forecastList[0].listeprev) {

                                if ((currentTime.after(sdf.parse(slot.echeance!!.heuredebut)) && currentTime.before(
                                        sdf.parse(slot.echeance.heurefin)
                                    ))
                                ) {
                                    currentdelegationPrevision = slot

                                }
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            Timber.e("IndexOutOfBoundsException")
                        }
                    }

                var backgrounduri :String? = null

                try {
                    when {
                        // The trimmed French slot label "Nuit" selects the night background and
                        // every other label the day one; an observation's picture replaces the
                        // slot's when present.
                        currentdelegationPrevision.echeance!!.intituleFr.trim().equals("Nuit") -> {

                            if (!boolObservations){
                                backgrounduri =
                                    currentdelegationPrevision.prevision!!.pictogramme!!.imageBackgroundNuit.toString().trim()
                            }else {
                                backgrounduri =
                                    observations.pictogramme!!.imageBackgroundNuit.toString().trim()
                            }
                        }
                        else -> {
                            if (!boolObservations){
                                backgrounduri =
                                    currentdelegationPrevision.prevision!!.pictogramme!!.imageBackgroundJour.toString().trim()
                            }else {
                                backgrounduri =
                                    observations.pictogramme!!.imageBackgroundJour.toString().trim()
                            }

                        }
                    }
                // The screen size in pixels is read now and captured by the callback, which passes
                // it to ResizeImages.resizeImage once Glide delivers the drawable.
                val metrics = DisplayMetrics()

                val windowManager = activity!!.windowManager
                windowManager.defaultDisplay.getMetrics(metrics)
                val screenWidth = metrics.widthPixels
                val screenHeight = metrics.heightPixels
                try {
                    // Loading is asynchronous, so the background changes only when onResourceReady
                    // runs, after this method has returned; a cleared load does nothing.
                    Glide.with(this).asDrawable().load(backgrounduri).into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

                            requireView().findViewById<RelativeLayout>(R.id.ll_foreacst).background = ResizeImages.resizeImage(
                                context,
                                resource, screenWidth, screenHeight)


                        }

                        override fun onLoadCleared(placeholder: Drawable?) {


                        }
                    })



                } catch (e: IndexOutOfBoundsException) {
                    Timber.e("IndexOutOfBoundsException")
                }

                } catch (e: IndexOutOfBoundsException) {
                    Timber.e("IndexOutOfBoundsException")
                }
                var pictoImage :String? =null
                try {
                    // Set first in this block, so from then on the date buttons request this
                    // delegation.
                    codeDelegation = currentdelegationPrevision.prevision!!.codeDelegation
                    // Day or night comes from the clock here, not from the slot label: hours 7
                    // through 18 use the day image, so 18:59 is still day and 19:00 is night.
                    pictoImage = if (hour in 7..18) {
                        if (!boolObservations) {
                            currentdelegationPrevision.prevision!!.pictogramme?.imageJourMobile.toString()
                        } else {
                            observations.pictogramme?.imageJourMobile.toString()
                        }
                    } else {
                        if (!boolObservations) {
                            currentdelegationPrevision.prevision!!.pictogramme?.imageNuitMobile.toString()
                        } else {
                            observations.pictogramme?.imageNuitMobile.toString()
                        }
                    }
                    Glide.with(this).load(pictoImage)
                        .into(requireView().findViewById<ImageView>(R.id.pictogram_iv))
                }catch (e: IndexOutOfBoundsException) {
                    // ic_nd is the fallback image when the pictogram cannot be read.
                    Glide.with(this).load(R.drawable.ic_nd)
                        .into(requireView().findViewById<ImageView>(R.id.pictogram_iv))
                }

                try {
                    if(!boolObservations) {
                        requireView().findViewById<TextView>(R.id.forecast_description).text =
                            currentdelegationPrevision.prevision!!.pictogramme?.intituleFr
                    }else {
                        requireView().findViewById<TextView>(R.id.forecast_description).text =
                            observations.pictogramme?.intituleFr
                    }
                } catch (e: IndexOutOfBoundsException) {
                    requireView().findViewById<TextView>(R.id.forecast_description).text = ""

                }

                // The delegation name always comes from the forecast slot, even when an
                // observation is shown.
                try {
                    requireView().findViewById<TextView>(R.id.local_forecast_delegation).text =
                        currentdelegationPrevision.prevision!!.delegation!!.intituleFr
                } catch (e: IndexOutOfBoundsException) {
                    requireView().findViewById<TextView>(R.id.local_forecast_delegation).text = ""
                }
                try {
                    // Values are shown as received with a unit appended; for example, "21" becomes
                    // "21°C".
                    if (!boolObservations){
                        requireView().findViewById<TextView>(R.id.forecast_temperature).text =
                            currentdelegationPrevision.prevision!!.temperature+ "°C"
                    }else {
                        requireView().findViewById<TextView>(R.id.forecast_temperature).text =
                            observations.temperature + "°C"
                    }
                } catch (e: IndexOutOfBoundsException) {
                    requireView().findViewById<TextView>(R.id.forecast_temperature).text = ""
                }
                try {
                    if (!boolObservations) {
                        requireView().findViewById<TextView>(R.id.forecast_wind_speed).text =
                            currentdelegationPrevision.prevision!!.forceVent + "Km/h"
                    }else {
                        requireView().findViewById<TextView>(R.id.forecast_wind_speed).text =
                            observations.forcevent + "Km/h"
                    }
                }catch (e: IndexOutOfBoundsException) {
                    requireView().findViewById<TextView>(R.id.forecast_wind_speed).text = ""
                }


                try {
                    var wind_directionImage : String?
                    if (!boolObservations){
                        // The direction image address is trimmed before loading, and the catch
                        // below falls back to ic_nd.
                        wind_directionImage = currentdelegationPrevision.prevision!!.directionvent?.imageMobile?.trim()
                        Glide.with(this).load(wind_directionImage).into(requireView().findViewById<ImageView>(R.id.forecast_wind_direction))
                    } else {
                        wind_directionImage = observations.directionvent?.imageMobile?.trim()
                        Glide.with(this).load(wind_directionImage)
                            .into(requireView().findViewById<ImageView>(R.id.forecast_wind_direction))
                    }
                }catch (e: IndexOutOfBoundsException) {
                    Glide.with(this).load(R.drawable.ic_nd)
                        .into(requireView().findViewById<ImageView>(R.id.forecast_wind_direction))
                }
                try {
                    // Maximum and minimum temperatures always come from the slot forecast, never
                    // from the observation.
                    requireView().findViewById<TextView>(R.id.forecast_max_temperature).text = currentdelegationPrevision.prevision!!.tmpMax.toString() + "°"
                }catch (e: IndexOutOfBoundsException) {

                    requireView().findViewById<TextView>(R.id.forecast_max_temperature).text = ""
                }


                try {
                    requireView().findViewById<TextView>(R.id.forecast_min_temperature).text = currentdelegationPrevision.prevision!!.tmpMin + "°"
                }catch (e: IndexOutOfBoundsException) {
                    requireView().findViewById<TextView>(R.id.forecast_min_temperature).text = ""
                }
                // droppedData collects the following days that have at least one slot; for
                // example, with four days where the third has none, the next-days list shows the
                // second and the fourth.
                val droppedData = mutableListOf<DelegationLocalForecastPerDay>()
                val droppedForecastListecahance = mutableListOf<DelegationLocalForecastPerTimeSlot>()
                // Hidden first and shown again only when a following day qualifies, so a
                // single-day list leaves it hidden.
                requireView().findViewById<LinearLayout>(R.id.linear_recycler_view).visibility = View.INVISIBLE

                for (i in 1 until forecastList.size) {
                    if (!forecastList[i].listeprev.isEmpty()){
                        droppedData.add(forecastList[i])
                        requireView().findViewById<LinearLayout>(R.id.linear_recycler_view).visibility = View.VISIBLE

                    }
                }


                // Execution reaches this point only when the first day has at least one slot, so
                // this loop always runs and the slot list is always made visible.
                for (i in 0 until forecastList[0].listeprev.size) {
                    droppedForecastListecahance.add(forecastList[0].listeprev[i])
                    requireView().findViewById<LinearLayout>(R.id.linear_recycler_view_echance).visibility = View.VISIBLE

                }
                // New adapters are created on every call and replace whatever both horizontal
                // lists showed before.
                val myTimeSlotecahanceAdapter = ForecastTimeSlotAdapter(droppedForecastListecahance)
                requireView().findViewById<RecyclerView>(R.id.my_recycler_view_ecahance).apply {
                    layoutManager = LinearLayoutManager(this@ForecastFragment.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = myTimeSlotecahanceAdapter
                }

                val myAdapter = NextDayAdapter(droppedData)
                requireView().findViewById<RecyclerView>(R.id.my_recycler_view).apply {
                    layoutManager = LinearLayoutManager(this@ForecastFragment.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = myAdapter
                }



        } catch (e: IndexOutOfBoundsException) {
            // missing forecast entries leave the rest of the screen unchanged
        }
        // Turns the loaders off after a full render or an empty list.
        presenter.showLoaders(false)



    }



}
