/*
 * Supplies RecyclerView rows for a list of per-day local forecasts. onCreateViewHolder inflates a
 * row and the ViewHolder keeps its views; onBindViewHolder fills the date, min and max
 * temperature, a gust label and a day or night pictogram from the day's first forecast entry, and
 * bind wires the row tap to the OnItemClickListener with that day's item. Missing entries or
 * values fall back to placeholder text or a hidden view, so a bad entry does not fail the bind.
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
import com.caldabex.inm.models.DelegationLocalForecastPerDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class NextDaysAdapter extends RecyclerView.Adapter<NextDaysAdapter.ViewHolder> {


    private LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Held as passed; getItem, getItemCount and binding all read this same list.
     */
    private ArrayList<DelegationLocalForecastPerDay> forecastPerDays;
    private Context context;

    // data is passed into the constructor
    public NextDaysAdapter(Context context, ArrayList<DelegationLocalForecastPerDay> data, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.forecastPerDays = data;
        this.listener = listener;
    }

    // returns the item at the given position
    public DelegationLocalForecastPerDay getItem(int id) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return forecastPerDays.get(id);
    }

    // binds the data from ArrayList to elements in the layout
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // get the data according to position
        DelegationLocalForecastPerDay forecastPerDay = forecastPerDays.get(position);
        holder.bind(forecastPerDay, listener);
        try {
            // The date label is getJour() followed directly by the last two characters of the date
            // string; a date shorter than two characters makes substring throw, and the outer
            // catch skips the rest of the bind.
            int lengthDate = forecastPerDay.getDate().length();
            //set date: day name followed by the day of month
            holder.date.setText(forecastPerDay.getJour() + forecastPerDay.getDate().substring(lengthDate - 2, lengthDate));
            //set temperature
            String temperatureValue = "--°/";
            // With no first entry the min part stays --°/ and the max part becomes --°C, giving
            // --°/--°C; with min 12 and max 20 the text is 12°/20°C.
            try {
                temperatureValue = forecastPerDay.getListeprev().get(0).getPrevision().getTmpMin() + "°/";
            } catch (IndexOutOfBoundsException e) {
            }
            try {
                temperatureValue += forecastPerDay.getListeprev().get(0).getPrevision().getTmpMax() + "°C";
            } catch (IndexOutOfBoundsException e) {
                temperatureValue += "--°C";
            }
            try {
                holder.temperature.setText(temperatureValue);
            } catch (IndexOutOfBoundsException e) {
                holder.temperature.setText("--°/--°C");
            }
            //set rafale
            try {
                // The gust shows only when it exceeds the wind force by 20 or more: gust 55 and
                // force 30 differ by 25, so 55Km/h is shown, while gust 40 differs by 10 and the
                // label is hidden. Unparseable or missing values also hide it, and INVISIBLE keeps
                // the row layout the same.
                if (Integer.parseInt(forecastPerDay.getListeprev().get(0).getPrevision().getRafalVent().trim())
                        - Integer.parseInt(forecastPerDay.getListeprev().get(0).getPrevision().getForceVent().trim()) >= 20) {
                    holder.rafale.setText(forecastPerDay.getListeprev().get(0).getPrevision().getRafalVent().trim() + "Km/h");
                    holder.rafale.setVisibility(View.VISIBLE);
                } else {
                    holder.rafale.setVisibility(View.INVISIBLE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException | NumberFormatException e) {
                //hide rafale TextView

                holder.rafale.setVisibility(View.INVISIBLE);
            }
            //load image: day or night pictogram depending on the current hour
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.FRANCE);
            // Hour of the device clock in the default time zone; hours 7 through 18 pick the day
            // pictogram, all other hours the night one.
            int heure = Integer.parseInt(dateFormat.format(new Date()));
            String urlIcon = "";
            // Unlike the steps above, this get(0) has no inner catch. An empty list or a missing
            // pictogram skips the image load through the outer catch.
            if (heure >= 7 && heure < 19)
                urlIcon = forecastPerDay.getListeprev().get(0).getPrevision().getPictogramme().getImageJourMobile();
            else
                urlIcon = forecastPerDay.getListeprev().get(0).getPrevision().getPictogramme().getImageNuitMobile();

            // Loads the chosen pictogram URL into the row image.
            Glide.with(holder.itemView.getContext())
                    .load(urlIcon)
                    .into(holder.imageView);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            Timber.e(" IndexOutOfBoundsException");
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return forecastPerDays.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView date, temperature, rafale;
        private ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.item_forecast_date);
            imageView = itemView.findViewById(R.id.item_forecast_img);
            temperature = itemView.findViewById(R.id.item_forecast_temperature);
            rafale = itemView.findViewById(R.id.item_forecast_rafale);
        }

        /**
         * The click listener is replaced on every bind, so a recycled row reports its current
         * item; listener is called without a null check, so the adapter needs a non-null one.
         */
        public void bind(final DelegationLocalForecastPerDay item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.next_day_local_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Receives the forecast of the tapped day.
     */
    public interface OnItemClickListener {
        void onItemClick(DelegationLocalForecastPerDay item);
    }
}
