/*
 * Shows a dialog where the user picks a forecast day on a calendar and a time slot from radio
 * buttons. newInstance packs the forecast days and time slots into the arguments, and onCreate
 * reads them back. onViewCreated limits the calendar to the span those days cover, builds one
 * radio button per time slot and checks the first. On submit, the picked calendar date is matched
 * against the forecast days by day, month and year, and the checked button's id is mapped back to
 * the TimeSlot stored in its tag.
 */
package com.caldabex.inm.ui.popup.datePicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.caldabex.inm.R
import com.caldabex.inm.models.ForecastDay
import com.caldabex.inm.models.TimeSlot
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import timber.log.Timber

// the fragment initialization parameters
private const val FORECAST_DAYS = "forecast_days"
private const val FORECAST_TIME_SLOTS = "forecast_time_slots"

/**
 * A simple [Fragment] subclass.
 * Use the [DatePickerPopup.newInstance] factory method to
 * create an instance of this fragment.
 */
class DatePickerPopup : DialogFragment() {

    /**
     * Set in onAttach by casting the host context, so the host activity must implement
     * OnFragmentInteractionListener.
     */
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var daysList: ArrayList<ForecastDay>
    private lateinit var  timeSlots:ArrayList<TimeSlot>
    /**
     * Mirrors the buttons added to the radio group, each tagged with its TimeSlot, so
     * getRadioButtonTag can turn a checked id back into a slot.
     */
    private val radioButtonList = ArrayList<RadioButton>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as OnFragmentInteractionListener
    }
    /**
     * Calendar.getInstance starts at the current moment, and set replaces only the year, the
     * zero-based month as DatePicker reports it, and the day, so the result keeps the current time
     * of day.
     */
    private fun getDateFromDatePicker(datePicker: DatePicker): Date {

        val day = datePicker.dayOfMonth
        val month = datePicker.month
        val year = datePicker.year
        val cal = Calendar.getInstance()
        cal.set(year, month, day)
        return cal.time
    }
    /**
     * Returns the first forecast day that falls on the same calendar day as checkedDate, or null
     * when none matches or checkedDate is null.
     */
    private fun getCheckedForecastDate(checkedDate:Date?): ForecastDay?{
        var res:ForecastDay? = null
        for (day in daysList){
            if (dateAreEqual(day.date,checkedDate)){
                res = day
                break
            }
        }
        return res
    }
    /**
     * RadioGroup gives each added button a generated id; when nothing is checked,
     * checkedRadioButtonId is -1, no button matches and null is returned.
     */
    private fun getRadioButtonTag(radioButtonId: Int) : TimeSlot?{
        var timeSlot : TimeSlot? = null
        for (button in radioButtonList) {
            if (button.id == radioButtonId) {
                timeSlot = button.tag as TimeSlot
                break
            }
        }
        return timeSlot
    }
    private fun addRadioButton(radioGroup: RadioGroup, context: Context?, text: String?, tag: TimeSlot): RadioButton {
            val rdBtn = RadioButton(context)
            rdBtn.text = text
            rdBtn.tag = tag
            radioGroup.addView(rdBtn)
        return rdBtn
    }

    /**
     * Compares by day only, because both dates pass through the ddMMyyyy pattern; 14:30 and 08:00
     * on the same day both give the same string and match, and a null on either side gives false.
     */
    private fun dateAreEqual(date1: Date?,date2: Date?): Boolean {
        if (date1 != null && date2 != null) {
            val dateFormat = SimpleDateFormat("ddMMyyyy")
            val date1String = dateFormat.format(date1)
            val date2String = dateFormat.format(date2)
            if (date1String.compareTo(date2String) == 0) {
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lists must be in the arguments built by newInstance, and the casts assume they were
        // stored as ArrayLists.
        daysList = arguments?.getSerializable(FORECAST_DAYS) as ArrayList<ForecastDay>
        Timber.d("dayNumber:%s",daysList)
        timeSlots = arguments?.getSerializable(FORECAST_TIME_SLOTS) as ArrayList<TimeSlot>
        Timber.d("timeSlots:%d",timeSlots.size)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_date_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.date_picker_submit_button).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Read at click time, so the values reflect the current selection rather
                        // than the initial one.
                        val radioButtonCheckedId = requireView().findViewById<RadioGroup>(R.id.time_slot_picker_rg).checkedRadioButtonId
                        val desiredForecastDate = getDateFromDatePicker(requireView().findViewById<DatePicker>(R.id.date_picker_calendar))
                        val desiredForecastDay = getCheckedForecastDate(desiredForecastDate)
                        val timeSlot = getRadioButtonTag(radioButtonCheckedId)
                    }
                }
        )
        // Setting the lower bound one second in the past keeps today selectable; with 5 forecast
        // days the upper bound set next becomes now plus 4 × 86400000 ms, that is 4 days ahead.
        requireView().findViewById<DatePicker>(R.id.date_picker_calendar).minDate = System.currentTimeMillis() - 1000
        // last selectable day: one day per forecast entry, starting today
        requireView().findViewById<DatePicker>(R.id.date_picker_calendar).maxDate = System.currentTimeMillis() + ((daysList.size - 1) * 86400000)
        // Cleared because the view can be recreated while this fragment instance survives, which
        // would otherwise leave buttons of the old view in the list.
        radioButtonList.clear()
        // One button per slot, labelled with intituleFr and added in list order, so the first slot
        // is the one checked by default just after.
        for (item in timeSlots){
            radioButtonList.add(addRadioButton(requireView().findViewById(R.id.time_slot_picker_rg),context,item.intituleFr,item))
        }
        (requireView().findViewById<RadioGroup>(R.id.time_slot_picker_rg).getChildAt(0) as RadioButton).isChecked = true
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    interface OnFragmentInteractionListener
    companion object {
        @JvmStatic
        fun newInstance(forecastDays: ArrayList<ForecastDay>,timeSlots: ArrayList<TimeSlot>): DatePickerPopup {
            Timber.d("newInstance")
            val popup = DatePickerPopup()
            popup.arguments = Bundle().apply {
                putSerializable(FORECAST_DAYS,forecastDays)
                putSerializable(FORECAST_TIME_SLOTS,timeSlots)
            }
            return popup
        }
        const val TAG = "LegendFragmentDialog"
    }
}
