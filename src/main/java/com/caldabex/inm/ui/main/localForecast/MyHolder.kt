/*
 * Holds the views of one next-day row and fills them from a day's forecast, reading only that
 * day's first time slot. Each field is written inside its own try block, so one missing value
 * leaves the others intact. Where a failure has no fallback, the view keeps whatever an earlier
 * bind wrote, because rows are reused.
 */
package com.caldabex.inm.ui.main.localForecast

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caldabex.inm.R
import com.caldabex.inm.models.DelegationLocalForecastPerDay

class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView)
{
    /**
     * Looked up once when the holder is created; bind only writes to these views.
     */
    val date = itemView.findViewById<TextView>(R.id.item_forecast_date)
    val imageView = itemView.findViewById<ImageView>(R.id.item_forecast_img)
    val temperature = itemView.findViewById<TextView>(R.id.item_forecast_temperature)
    val rafale = itemView.findViewById<TextView>(R.id.item_forecast_rafale)
    val ventforce = itemView.findViewById<TextView>(R.id.item_forecast_vent_force)
    val ventDirection = itemView.findViewById<ImageView>(R.id.item_forecast_direction)



    fun bind(day: DelegationLocalForecastPerDay)
    {
        // Only index and null failures, and a gust that is not a number, are swallowed below; any
        // other exception is rethrown from bind.
        val len = day.date.length
        // Appends the last two characters of date directly after jour. A date shorter than two
        // characters throws IndexOutOfBoundsException, and the row then keeps its previous date
        // text.
        try {
            date.text = day.jour.toString() + "" +day.date.subSequence(len-2,len)
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException -> {
                }
                else -> throw e
            }

        }
        // Builds "min°/max°" in two steps so that each half falls back to "--" on its own; for
        // example, 12 and 24 give "12°/24°", and a day with no slot gives "--°/--°".
        var tempThere = try {
            "${day.listeprev[0].prevision.tmpMin}°/"
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException -> "--°/"
                else -> throw e
            }
        }
        tempThere = try {
            val tempmaxThere =  "${day.listeprev[0].prevision.tmpMax}°"
            tempThere+tempmaxThere
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException -> tempThere + "--°"
                else -> throw e
            }
        }
        try{
            temperature.text= tempThere
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException -> {
                    temperature.text = "--°/--°C"
                }
                else -> throw e
            }
        }
        // Wind speed uses lowercase "km/h", while the gust text below uses "Km/h".
        try {
            ventforce.text = day.listeprev[0].prevision.forceVent + "km/h"
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException -> {
                    ventforce.text = "--km/h"
                }
                else -> throw e
            }
        }
        try {
            // A missing direction image clears the view.
            Glide.with(itemView.context).load(day.listeprev[0].prevision.directionvent!!.imageMobile!!.trim()).into(ventDirection)
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException -> {
                    Glide.with(itemView.context).clear(ventDirection)

                }
                else -> throw e
            }
        }
        // Example: rafalVent "45", forceVent "20" gives a difference of 25, so "45Km/h" is shown.
        // A null gust, no entry or a value that is not a whole number hides the view.
        try {
            // Gusts are shown only when they exceed the mean wind by at least 20 km/h
            if (( day.listeprev[0].prevision.rafalVent!!.trim().toInt() - day.listeprev[0].prevision.forceVent.trim().toInt()) >= 20){
                rafale.visibility = View.VISIBLE
                rafale.text = day.listeprev[0].prevision.rafalVent!!.trim() + "Km/h"
            } else { rafale.visibility = View.INVISIBLE }
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException,is NumberFormatException -> {
                    rafale.visibility = View.INVISIBLE
                }
                else -> throw e
            }
        }

        // Always loads the day pictogram, whatever the slot; when it cannot be read, the image
        // keeps its earlier content.
        try{
            Glide.with(itemView.context).load(day.listeprev[0].prevision.pictogramme!!.imageJourMobile!!.trim()).into(imageView)
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException -> {
                }
                else ->  throw e
            }
        }
    }

}
