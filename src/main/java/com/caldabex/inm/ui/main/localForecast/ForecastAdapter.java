/*
 * Binds one row per forecast time slot: the slot label, a temperature, a gust label that may be
 * hidden, a weather pictogram, a wind-direction image and the wind speed. onBindViewHolder fills
 * each value in its own nested try, so one missing value does not stop the others from being
 * shown. Images load through Glide using each row's own view context. The list is kept by
 * reference, so its size drives getItemCount.
 */
package com.caldabex.inm.ui.main.localForecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldabex.inm.R;
import com.caldabex.inm.models.DelegationLocalForecastPerTimeSlot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<DelegationLocalForecastPerTimeSlot> forecastPerDays;
    private Context context;

    public ForecastAdapter(Context context, ArrayList<DelegationLocalForecastPerTimeSlot> forecast) {
        this.inflater = LayoutInflater.from(context);
        // The context is used here only to build the inflater; image loads take their context from
        // the row view.
        this.forecastPerDays = forecast;
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    public DelegationLocalForecastPerTimeSlot getItem(int position) {
        return forecastPerDays.get(position);
    }

    @Override
    public int getItemCount() {
        return this.forecastPerDays.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DelegationLocalForecastPerTimeSlot delegationLocalForecastPerTimeSlot = this.forecastPerDays.get(position);
        // IndexOutOfBoundsException is caught here and in the nested blocks; the gust, pictogram
        // and wind blocks also catch a missing or non-numeric value. Any other exception from the
        // model reaches RecyclerView.
        try {
            holder.timeslot.setText(delegationLocalForecastPerTimeSlot.getEcheance().getIntituleFr());
            // This placeholder is kept if the temperature lookup throws IndexOutOfBoundsException.
            // Otherwise the value is followed by "C" and the degree sign, so 24 gives "24C°".
            String temp = "--C" + (char) 0x00B0;
            try {
                temp = delegationLocalForecastPerTimeSlot.getPrevision().getTemperature() + "C" + (char) 0x00B0;
            } catch (IndexOutOfBoundsException e) {
            }
            try {
                holder.temperature.setText(temp);
            } catch (IndexOutOfBoundsException e) {
                holder.temperature.setText("--C" + (char) 0x00B0);
            }
            try {
                // The gust label shows when the gust is at least 20 above the mean wind. Gust 50
                // with wind 28 gives 22 and shows "50Km/h"; gust 40 with wind 25 gives 15 and
                // hides it. INVISIBLE keeps the label's space.
                if ((Integer.parseInt(delegationLocalForecastPerTimeSlot.getPrevision().getRafalVent().trim()) - Integer.parseInt(delegationLocalForecastPerTimeSlot.getPrevision().getForceVent().trim())) >= 20) {
                    holder.rafale.setText(delegationLocalForecastPerTimeSlot.getPrevision().getRafalVent().trim()+"Km/h");
                    holder.rafale.setVisibility(View.VISIBLE);
                } else {
                    holder.rafale.setVisibility(View.INVISIBLE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException | NumberFormatException e) {
                holder.rafale.setVisibility(View.INVISIBLE);
            }

            // Reads the current hour, from 0 to 23, as a two-digit "HH" string and parses it to an
            // Integer.
            SimpleDateFormat timformat = new SimpleDateFormat("HH", Locale.FRANCE);

            Date currentTime = new Date();
            Integer heure = Integer.parseInt(timformat.format(currentTime));

            try {
                String img2;
                // The pictogram follows the slot rather than the clock: only a slot labelled
                // exactly "Nuit" gets the night image. A null label throws NullPointerException
                // here, which is caught below, and then no image is loaded.
                if (delegationLocalForecastPerTimeSlot.getEcheance().getIntituleFr().equals("Nuit")) {
                    img2 = delegationLocalForecastPerTimeSlot.getPrevision().getPictogramme().getImageNuitMobile();
                } else {
                    img2 = delegationLocalForecastPerTimeSlot.getPrevision().getPictogramme().getImageJourMobile();
                }
                Glide.with(holder.itemView.getContext())
                        .load(img2)
                        .into(holder.imageView_pict);
            } catch (IndexOutOfBoundsException | NullPointerException e){
                Timber.e(" IndexOutOfBoundsException");

            }
            try {
                Glide.with(holder.itemView.getContext())
                        .load(delegationLocalForecastPerTimeSlot.getPrevision().getDirectionvent().getImageMobile())
                        .into(holder.imageView_vent);
            }catch (IndexOutOfBoundsException | NullPointerException e){
                Timber.e(" IndexOutOfBoundsException");

            }
            try {
                // The wind speed uses lower-case "km/h", while the gust label uses "Km/h".
                holder.vent_force.setText(delegationLocalForecastPerTimeSlot.getPrevision().getForceVent() + "km/h");
            }catch (IndexOutOfBoundsException e){
                Timber.e(" IndexOutOfBoundsException");

            }
        } catch (IndexOutOfBoundsException e) {
            Timber.e(" IndexOutOfBoundsException");


        }
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.forecast_adapter, parent, false);
        return new ForecastAdapter.ViewHolder(view);

    }


    /**
     * Holds the row's six views, looked up once per inflated forecast_adapter layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView_pict, imageView_vent;
        private TextView vent_force, timeslot, temperature, rafale;

        /**
         * The inflated layout must contain these ids.
         */
        ViewHolder(View view) {
            super(view);
            vent_force = view.findViewById(R.id.forecast_adapter_vent_force);
            rafale = view.findViewById(R.id.rafale_adapter);
            timeslot = view.findViewById(R.id.forecast_desc_adapter);
            temperature = view.findViewById(R.id.forecast_adapter_temerature);
            imageView_pict = view.findViewById(R.id.forecast_adapter_img);
            imageView_vent = view.findViewById(R.id.forecast_adapter_direction);
        }

    }
}
