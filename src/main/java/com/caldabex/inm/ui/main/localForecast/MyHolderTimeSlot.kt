/*
 * Holds the views of one time-slot row and fills them from a single slot's forecast. Every field
 * has its own try block with a fallback. An outer block catches failures from the slot label, so a
 * slot without an echeance leaves the whole row as an earlier bind left it.
 */
package com.caldabex.inm.ui.main.localForecast

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caldabex.inm.R
import com.caldabex.inm.models.DelegationLocalForecastPerTimeSlot

/**
 * Looked up once per holder; because holders are reused, any view that bind does not rewrite keeps
 * older content.
 */
class MyHolderTimeSlot(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val vent_force = itemView.findViewById<TextView>(R.id.forecast_adapter_vent_force)
    val rafale = itemView.findViewById<TextView>(R.id.rafale_adapter)
    val timeslot = itemView.findViewById<TextView>(R.id.forecast_desc_adapter)
    val temperature = itemView.findViewById<TextView>(R.id.forecast_adapter_temerature)
    val imageView_pict = itemView.findViewById<ImageView>(R.id.forecast_adapter_img)
    val imageView_vent = itemView.findViewById<ImageView>(R.id.forecast_adapter_direction)

    fun bind(delegationLocalForecastPerTimeSlot: DelegationLocalForecastPerTimeSlot){
        try {
            // Read first: a NullPointerException here ends the bind through the outer catch before
            // any other view is written.
            timeslot.text = delegationLocalForecastPerTimeSlot.echeance.intituleFr

            try {
                // The value is shown as received followed by "C°"; for example, "18" gives "18C°".
                temperature.text = "${delegationLocalForecastPerTimeSlot.prevision.temperature}C°"
            }catch (e: Exception){
                when (e) {
                    is IndexOutOfBoundsException,is NullPointerException -> {
                        temperature.text = "--C°"
                    }
                    else -> throw e
                }

            }

            try {
                vent_force.text = delegationLocalForecastPerTimeSlot.prevision.forceVent + "km/h"
            }catch (e: Exception){
                when (e) {
                    is IndexOutOfBoundsException,is NullPointerException -> {
                        vent_force.text = "--km/h"
                    }
                    else -> throw e
                }
            }


            // Example: a gust of " 50 " and a mean of "25" differ by 25, so "50Km/h" is shown;
            // "40" and "25" differ by 15 and hide it, as does any value that is not a number.
            try {
                // Gusts are shown only when they exceed the mean wind by at least 20 km/h
                if (( delegationLocalForecastPerTimeSlot.prevision.rafalVent!!.trim().toInt() - delegationLocalForecastPerTimeSlot.prevision.forceVent.trim().toInt()) >= 20){
                    rafale.visibility = View.VISIBLE
                    rafale.text = delegationLocalForecastPerTimeSlot.prevision.rafalVent!!.trim() + "Km/h"
                } else { rafale.visibility = View.INVISIBLE }
            }catch (e: Exception){
                when (e) {
                    is IndexOutOfBoundsException,is NullPointerException,is NumberFormatException -> {
                        rafale.visibility = View.INVISIBLE
                    }
                    else -> throw e
                }
            }
            try {
                Glide.with(itemView.context).load(delegationLocalForecastPerTimeSlot.prevision.directionvent!!.imageMobile!!.trim()).into(imageView_vent)
            }catch (e: Exception){
                when (e) {
                    is IndexOutOfBoundsException,is NullPointerException -> {
                        // A missing direction image clears the view instead of leaving an older
                        // image in it.
                        Glide.with(itemView.context).clear(imageView_vent)

                    }
                    else -> throw e
                }
            }
            try{
                // An exact match on "Nuit", without the trim that the fragment applies, picks the
                // night picture; any other label uses the day picture, and a missing picture
                // leaves the view unchanged.
                if ( delegationLocalForecastPerTimeSlot.echeance.intituleFr.equals("Nuit")){
                    Glide.with(itemView.context).load(delegationLocalForecastPerTimeSlot.prevision.pictogramme!!.imageNuitMobile!!.trim()).into(imageView_pict)
                }else Glide.with(itemView.context).load(delegationLocalForecastPerTimeSlot.prevision.pictogramme!!.imageJourMobile!!.trim()).into(imageView_pict)

            }catch (e: Exception){
                when (e) {
                    is IndexOutOfBoundsException,is NullPointerException -> {
                    }
                    else ->  throw e
                }
            }
        }catch (e: Exception){
            when (e) {
                is IndexOutOfBoundsException,is NullPointerException -> {

                }
                else -> throw e
            }
        }

    }

}
