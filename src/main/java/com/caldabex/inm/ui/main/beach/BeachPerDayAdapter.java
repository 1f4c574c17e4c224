/*
 * Binds one row per day of a beach forecast: a capitalised French date, then a morning panel and
 * an afternoon panel, each with a weather pictogram, a wind-direction image, a temperature, a wind
 * speed and a gust label that may be hidden. Each bind reads the device clock to choose day or
 * night pictograms, then parses the day's date string. The two panels are filled in separate try
 * blocks, so a failure in one leaves the other intact. Images load through Glide on the adapter's
 * context. The list is kept by reference, so getItemCount follows its current size.
 */
package com.caldabex.inm.ui.main.beach;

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
import com.caldabex.inm.models.BeachForecastPerDayForcast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class BeachPerDayAdapter extends RecyclerView.Adapter<BeachPerDayAdapter.ViewHolder> {


    /**
     * Built once from the constructor's context and reused by onCreateViewHolder for every row.
     */
    private LayoutInflater inflater;

    private ArrayList<BeachForecastPerDayForcast> forecastPerDay;
    /**
     * Used for every Glide load and clear in onBindViewHolder.
     */
    private Context context;

    public BeachPerDayAdapter(Context context, ArrayList<BeachForecastPerDayForcast> info) {
        this.inflater = LayoutInflater.from(context);
        this.forecastPerDay = info;
        this.context = context;
    }

    /**
     * Returns the day at that position; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public BeachForecastPerDayForcast getItem(int position) {
        return forecastPerDay.get(position);
    }


    @Override
    public int getItemCount() {
        return this.forecastPerDay.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {

        // Hour in the default time zone, from 0 to 23. The tests below treat 8 through 19 as
        // daytime: at 7:59 heure is 7 and the night pictogram is used, and at 19:59 heure is 19
        // and the day pictogram is used.
        Date currentTime = new Date();
        int heure = currentTime.getHours();
        BeachForecastPerDayForcast perDayForcast = forecastPerDay.get(pos);

        System.out.println(perDayForcast.getDate());
        try {
            // If the string fails to parse, d2 keeps the current date and the row shows today's
            // label. A null date throws NullPointerException at trim; the outer catch takes it and
            // no label is set.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
            Date d2 = new Date();
            try {
                d2 = sdf2.parse(perDayForcast.getDate().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The same formatter is reused with a new pattern: French weekday, a comma, the
            // two-digit day and the month name, all in lower case. That is why the next line
            // upper-cases only the first character.
            sdf2.applyPattern("EEEE , dd MMMM");
            String dayLabel = sdf2.format(d2);
            holder.beach_date1.setText(dayLabel.substring(0, 1).toUpperCase() + dayLabel.substring(1));
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }

        try {
            String img1;
            // The literal 07 is octal, which equals 7.
            if (heure > 07 && heure <= 19) {
                img1 = perDayForcast.getMorning().getPictogramme().getImageJourMobile().toString();
            } else {
                img1 = perDayForcast.getMorning().getPictogramme().getImageNuitMobile().toString();
            }
            Glide.with(context)
                    .load(img1)
                    .into(holder.beach_img_matin1);
            Glide.with(context)
                    .load(perDayForcast.getMorning().getDirectionvent().getImageMobile().trim())
                    .into(holder.beach_img_vent_matin1);
            // The temperature is the model value followed by the degree sign, with no unit letter.
            holder.beach_temperature_matin1.setText(perDayForcast.getMorning().getTemperature() + "" + (char) 0x00B0);
            // Temperature and wind speed are set before the gust check, so a non-numeric value
            // there changes only the gust label.
            holder.beach_vent_matin1.setText(perDayForcast.getMorning().getForceVent() + "Km/h");
            // The gust label shows only when gusts exceed the mean wind by 20 or more. For
            // example, gust 45 with wind 25 gives 20 and shows "45Km/h". Both values must be
            // integer strings after trimming, or no gust is shown.
            if (Integer.parseInt(perDayForcast.getMorning().getRafalVent().trim()) - Integer.parseInt(perDayForcast.getMorning().getForceVent().trim()) >= 20) {
                holder.rafale_matin1.setVisibility(View.VISIBLE);
                holder.rafale_matin1.setText(perDayForcast.getMorning().getRafalVent().trim() + "Km/h");
            } else {
                holder.rafale_matin1.setVisibility(View.INVISIBLE);
            }
        } catch (NumberFormatException e) {
            // A wind or gust that is not a whole number shows no gust.
            holder.rafale_matin1.setVisibility(View.INVISIBLE);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            // Reached when the morning forecast, its pictogram or its wind direction is missing.
            // The Glide targets are cleared so the row shows no image from an earlier bind, and
            // placeholders replace the text.
            Timber.e(" IndexOutOfBoundsException" + " 1");
            Glide.with(context).clear(holder.beach_img_matin1);
            Glide.with(context).clear(holder.beach_img_vent_matin1);

            holder.beach_temperature_matin1.setText("--" + (char) 0x00B0);
            holder.beach_vent_matin1.setText("--Km/h");
            holder.rafale_matin1.setVisibility(View.INVISIBLE);
        }
        try {

            // Repeats the morning logic using getAfternoon and the fields ending in midi1. Its own
            // catches keep a failure here from touching the morning panel.
            String img2;
            if (heure > 07 && heure <= 19) {
                img2 = perDayForcast.getAfternoon().getPictogramme().getImageJourMobile().toString();
            } else {
                img2 = perDayForcast.getAfternoon().getPictogramme().getImageNuitMobile().toString();
            }
            Glide.with(context)
                    .load(img2)
                    .into(holder.beach_img_midi1);
            Glide.with(context)
                    .load(perDayForcast.getAfternoon().getDirectionvent().getImageMobile().trim())
                    .into(holder.beach_img_vent_midi1);
            holder.beach_temperature_midi1.setText(perDayForcast.getAfternoon().getTemperature() + "" + (char) 0x00B0);
            holder.beach_vent_midi1.setText(perDayForcast.getAfternoon().getForceVent() + "Km/h");
            // For example, gust 30 with wind 15 gives 15, so the label is hidden. INVISIBLE keeps
            // the label's space in the layout.
            if (Integer.parseInt(perDayForcast.getAfternoon().getRafalVent().trim()) - Integer.parseInt(perDayForcast.getAfternoon().getForceVent().trim()) >= 20) {
                holder.rafale_midi1.setVisibility(View.VISIBLE);
                holder.rafale_midi1.setText(perDayForcast.getAfternoon().getRafalVent().trim() + "Km/h");
            } else {
                holder.rafale_midi1.setVisibility(View.INVISIBLE);
            }
        } catch (NumberFormatException e) {
            // A wind or gust that is not a whole number shows no gust.
            holder.rafale_midi1.setVisibility(View.INVISIBLE);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            // The same placeholders as the morning panel, applied to the afternoon views.
            Timber.e(" IndexOutOfBoundsException" + " 2");
            Glide.with(context).clear(holder.beach_img_midi1);
            Glide.with(context).clear(holder.beach_img_vent_midi1);

            holder.beach_temperature_midi1.setText("--" + (char) 0x00B0);
            holder.beach_vent_midi1.setText("--Km/h");
            holder.rafale_midi1.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to supply layout params.
        View view = inflater.inflate(R.layout.beach_perday_adapter, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up each row's views once per inflated layout. Fields ending in matin1 are filled from
     * getMorning, and those ending in midi1 from getAfternoon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name, beach_date1;
        private TextView beach_temperature_matin1, beach_temperature_midi1;
        private TextView beach_vent_matin1, beach_vent_midi1;
        private ImageView beach_img_matin1, beach_img_midi1;
        private ImageView beach_img_vent_matin1, beach_img_vent_midi1;
        private TextView rafale_matin1, rafale_midi1;


        /**
         * Every id looked up here must exist in beach_perday_adapter, or the field is null.
         */
        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.beach_name);

            beach_date1 = view.findViewById(R.id.beach_perday_date);
            beach_temperature_matin1 = view.findViewById(R.id.beach_perday_temperature_matin1);
            beach_img_matin1 = view.findViewById(R.id.beach_perday_img_matin1);
            beach_vent_matin1 = view.findViewById(R.id.beach_perday_vent_matin1);
            beach_img_midi1 = view.findViewById(R.id.beach_perday_img_midi1);
            beach_temperature_midi1 = view.findViewById(R.id.beach_perday_temperature_midi1);
            beach_vent_midi1 = view.findViewById(R.id.beach_perday_vent_midi1);

            rafale_matin1 = view.findViewById(R.id.rafale1_perday);
            rafale_midi1 = view.findViewById(R.id.rafale2_perday);

            beach_img_vent_matin1 = view.findViewById(R.id.beach_perday_img_vent_matin1);
            beach_img_vent_midi1 = view.findViewById(R.id.beach_perday_img_vent_midi1);

        }

    }
}
