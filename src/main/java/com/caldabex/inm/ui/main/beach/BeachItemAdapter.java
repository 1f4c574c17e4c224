/*
 * Binds each two-day beach forecast to a card with the beach name, weekday labels for today and
 * tomorrow, and four forecast blocks: morning and afternoon of the first date, then of the second.
 * Every block reads the first entry of its period list, loads a day or night pictogram and a
 * wind-direction image through Glide, writes temperature and wind force, and shows a gust only
 * when it is well above the wind. Each block has its own try, so missing data blanks one block to
 * placeholders while the others still bind. Views are looked up once in ViewHolder and reused as
 * RecyclerView recycles cards.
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
import com.caldabex.inm.models.BeachForecast;
import com.caldabex.inm.models.BeachForecastPerTwoDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class BeachItemAdapter extends RecyclerView.Adapter<BeachItemAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied. A change to the caller's list shows only after a notify call
     * on this adapter.
     */
    private ArrayList<BeachForecastPerTwoDay> forecastPerDay;
    /**
     * Needed by Glide.with in every block of onBindViewHolder.
     */
    private Context context;

    public BeachItemAdapter(Context context, ArrayList<BeachForecastPerTwoDay> forecastPerDay) {
        this.inflater = LayoutInflater.from(context);
        this.forecastPerDay = forecastPerDay;
        this.context=context;

    }

    /**
     * There is no bounds check: a position outside 0..getItemCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public BeachForecastPerTwoDay getItem(int position) {
        return forecastPerDay.get(position);
    }

    @Override
    public int getItemCount() {
        return forecastPerDay.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Shared by the four blocks. Each block assigns it before loading it, so no block sees
        // another block's URL.
        String image = "";
        Date d = new Date();
        // Local hour 0 to 23 from the device clock, read once per bind. It picks day or night
        // pictograms for all four blocks, so both dates use the current hour rather than their
        // own.
        int currentHour = d.getHours();

///////// TITLE  ///////////// //DATE
//        the date of today and tomorrow
        BeachForecastPerTwoDay item = forecastPerDay.get(position);
        // The labels come from the device clock, not from item, so every card shows the same today
        // and tomorrow.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
            java.util.Date todaysDate = new java.util.Date();
            Date currentTime = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(currentTime);
            // Calendar rolls over the month and year, so the 31st of December becomes the 1st of
            // January.
            c.add(Calendar.DATE, 1);
            currentTime = c.getTime();

            // The pattern set above is replaced before any use. With the French locale this prints
            // the weekday name and day of month, such as "lundi - 05".
            sdf.applyPattern("EEEE - dd");
            String day = sdf.format(todaysDate);
            String day2 = sdf.format(currentTime);

            holder.beach_date1.setText(day);
            holder.beach_date2.setText(day2);
            // Set after the dates, so a null beach leaves the dates written and only the name
            // skipped, with the stack trace printed.
            holder.name.setText(item.getPlage().getIntituleFr());
        }
        catch (IndexOutOfBoundsException e1) {e1.printStackTrace();}
        catch (NullPointerException e1) {e1.printStackTrace();}

        //    image icone et vent et température matin
        try {
            // Hours 8 through 19 count as day: at 7 the night image is used, at 19 still the day
            // image, and at 20 the night image again.
            if (currentHour>7 && currentHour<=19){
                // Only the first morning entry is used. An empty morning list throws
                // IndexOutOfBoundsException and the block falls back to placeholders.
                image = item.getDate1().getMorning().get(0).getPictogramme().getImageJourMobile().toString();}
            else
                image =item.getDate1().getMorning().get(0).getPictogramme().getImageNuitMobile().toString();
            Glide.with(context).load(image).into(holder.beach_img_matin1);


//vent
            Glide.with(context).load(item.getDate1().getMorning().get(0).getDirectionvent().getImage().trim()).into(holder.beach_img_vent_matin1);
//     texte
            holder.beach_temperature_matin1.setText(item.getDate1().getMorning().get(0).getTemperature()+"°");
            // The wind force string is shown as received with "Km/h" appended; it is not parsed
            // here.
            holder.beach_vent_matin1.setText(item.getDate1().getMorning().get(0).getForceVent()+"Km/h");
//            RAFALE
            if (Integer.parseInt(item.getDate1().getMorning().get(0).getRafalVent().trim())-Integer.parseInt(item.getDate1().getMorning().get(0).getForceVent().trim()) >= 20){
                holder.rafale_matin1.setVisibility(View.VISIBLE);
                holder.rafale_matin1.setText(item.getDate1().getMorning().get(0).getRafalVent().trim()+"Km/h");
            } else {
                // Both branches set visibility because the card is recycled and may still carry
                // VISIBLE from an earlier row. INVISIBLE keeps the gust's space in the layout.
                holder.rafale_matin1.setVisibility(View.INVISIBLE);
            }
        }
        catch (NumberFormatException e1) {
            // A wind or gust that is not a whole number shows no gust.
            holder.rafale_matin1.setVisibility(View.INVISIBLE);
        }
        catch (IndexOutOfBoundsException e1) {
            // A missing list entry replaces temperature and wind with "--", even if they were
            // already written in this block, and hides the gust. The images are not cleared here.
            Timber.e( " IndexOutOfBoundsException 1");
            holder.beach_temperature_matin1.setText("--°");
            holder.beach_vent_matin1.setText("--Km/h");
            holder.rafale_matin1.setVisibility(View.INVISIBLE);
        }
        catch (NullPointerException e1) {
            // A null anywhere in the chain is handled exactly like a missing entry.
            Timber.e( " IndexOutOfBoundsException 1");
            holder.beach_temperature_matin1.setText("--°");
            holder.beach_vent_matin1.setText("--Km/h");
            holder.rafale_matin1.setVisibility(View.INVISIBLE);
        }

        //    image icone et vent et température midi
        try {
            // Afternoon of the first date, under the same day/night, first-entry and gust rules as
            // the morning block.
            if (currentHour>7 && currentHour<=19){
                image = item.getDate1().getAfternoon().get(0).getPictogramme().getImageJourMobile().toString();}
            else
                image =item.getDate1().getAfternoon().get(0).getPictogramme().getImageNuitMobile().toString();
            Glide.with(context).load(image).into(holder.beach_img_midi1);
//vent
            Glide.with(context).load(item.getDate1().getAfternoon().get(0).getDirectionvent().getImage().trim()).into(holder.beach_img_vent_midi1);
//     texte
            holder.beach_temperature_midi1.setText(item.getDate1().getAfternoon().get(0).getTemperature()+"°");
            holder.beach_vent_midi1.setText(item.getDate1().getAfternoon().get(0).getForceVent()+"Km/h");
            //rafale
            if (Integer.parseInt(item.getDate1().getAfternoon().get(0).getRafalVent().trim())-Integer.parseInt(item.getDate1().getAfternoon().get(0).getForceVent().trim()) >= 20){
                holder.rafale_midi1.setVisibility(View.VISIBLE);
                holder.rafale_midi1.setText(item.getDate1().getAfternoon().get(0).getRafalVent().trim()+"Km/h");
            } else {
                holder.rafale_midi1.setVisibility(View.INVISIBLE);
            }
        }
        catch (NumberFormatException e1) {
            // A wind or gust that is not a whole number shows no gust.
            holder.rafale_midi1.setVisibility(View.INVISIBLE);
        }
        catch (IndexOutOfBoundsException e1) {
            // The placeholders cover only the afternoon views of the first date; the morning block
            // above is untouched.
            Timber.e( " IndexOutOfBoundsException 2");
            holder.beach_temperature_midi1.setText("--°");
            holder.beach_vent_midi1.setText("--Km/h");
            holder.rafale_midi1.setVisibility(View.INVISIBLE);

        }
        catch (NullPointerException e1) {
            Timber.e( " IndexOutOfBoundsException 2");
            holder.beach_temperature_midi1.setText("--°");
            holder.beach_vent_midi1.setText("--Km/h");
            holder.rafale_midi1.setVisibility(View.INVISIBLE);
        }

        //     image icone et vent et température matin
        try {
            // The second date's blocks mirror the first and write to the views whose names end in
            // 2.
            if (currentHour>7 && currentHour<=19){
                image = item.getDate2().getMorning().get(0).getPictogramme().getImageJourMobile().toString();}
            else
                image =item.getDate2().getMorning().get(0).getPictogramme().getImageNuitMobile().toString();
            Glide.with(context).load(image).into(holder.beach_img_matin2);
//vent
            Glide.with(context).load(item.getDate2().getMorning().get(0).getDirectionvent().getImage().trim()).into(holder.beach_img_vent_matin2);
//     texte
            holder.beach_temperature_matin2.setText(item.getDate2().getMorning().get(0).getTemperature()+"°");
            holder.beach_vent_matin2.setText(item.getDate2().getMorning().get(0).getForceVent()+"Km/h");
            //rafale
            if (Integer.parseInt(item.getDate2().getMorning().get(0).getRafalVent().trim())-Integer.parseInt(item.getDate2().getMorning().get(0).getForceVent().trim()) >= 20){
                // rafale_matin2 is bound to R.id.rafale3 in ViewHolder, the layout's third gust
                // view.
                holder.rafale_matin2.setVisibility(View.VISIBLE);
                holder.rafale_matin2.setText(item.getDate2().getMorning().get(0).getRafalVent().trim()+"KM/h");
            } else {
                holder.rafale_matin2.setVisibility(View.INVISIBLE);
            }
        }
        catch (NumberFormatException e1) {
            // A wind or gust that is not a whole number shows no gust.
            holder.rafale_matin2.setVisibility(View.INVISIBLE);
        }
        catch (IndexOutOfBoundsException e) {
            // Fallback for the second date's morning only.
            Timber.e( " IndexOutOfBoundsException 3");
            holder.beach_temperature_matin2.setText("--°");
            holder.beach_vent_matin2.setText("--Km/h");
            holder.rafale_matin2.setVisibility(View.INVISIBLE);
        }
        catch (NullPointerException e1) {
            Timber.e( " IndexOutOfBoundsException 3");
            holder.beach_temperature_matin2.setText("--°");
            holder.beach_vent_matin2.setText("--Km/h");
            holder.rafale_matin2.setVisibility(View.INVISIBLE);
        }
        //    image icone et vent et température midi
        try {
            // Last block: the second date's afternoon, bound to the midi2 views and to
            // R.id.rafale4 for the gust.
            if (currentHour>7 && currentHour<=19){
                image = item.getDate2().getAfternoon().get(0).getPictogramme().getImageJourMobile().toString();}
            else
                image =item.getDate2().getAfternoon().get(0).getPictogramme().getImageNuitMobile().toString();
            Glide.with(context).load(image).into(holder.beach_img_midi2);
//vent
            Glide.with(context).load(item.getDate2().getAfternoon().get(0).getDirectionvent().getImage().trim()).into(holder.beach_img_vent_midi2);
//     texte
            holder.beach_temperature_midi2.setText(item.getDate2().getAfternoon().get(0).getTemperature()+"°");
            holder.beach_vent_midi2.setText(item.getDate2().getAfternoon().get(0).getForceVent()+"Km/h");
            //rafale
            if (Integer.parseInt(item.getDate2().getAfternoon().get(0).getRafalVent().trim())-Integer.parseInt(item.getDate2().getAfternoon().get(0).getForceVent().trim()) >= 20){
                holder.rafale_midi2.setVisibility(View.VISIBLE);
                holder.rafale_midi2.setText(item.getDate2().getAfternoon().get(0).getRafalVent().trim()+"Km/h");
            } else {
                holder.rafale_midi2.setVisibility(View.INVISIBLE);
            }
        }
        catch (NumberFormatException e1) {
            // A wind or gust that is not a whole number shows no gust.
            holder.rafale_midi2.setVisibility(View.INVISIBLE);
        }
        catch (IndexOutOfBoundsException e1) {
            // Here the placeholders are written before the log call; the order has no effect on
            // what is shown.
            holder.beach_temperature_midi2.setText("--°");
            holder.beach_vent_midi2.setText("--Km/h");
            holder.rafale_midi2.setVisibility(View.INVISIBLE);
            Timber.e( " IndexOutOfBoundsException 4");
        }
        catch (NullPointerException e1) {
            holder.beach_temperature_midi2.setText("--°");
            holder.beach_vent_midi2.setText("--Km/h");
            holder.rafale_midi2.setVisibility(View.INVISIBLE);
            Timber.e( " IndexOutOfBoundsException 4");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView adds
        // the view itself.
        View view = inflater.inflate(R.layout.beach_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Caches all views of one beach_item card, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;  private TextView beach_date1;
        private TextView beach_date2;
        private TextView beach_temperature_matin1;
        private TextView beach_temperature_matin2; private ImageView beach_img_matin1;
        private ImageView beach_img_matin2;
        private TextView beach_vent_matin1;
        private TextView beach_vent_matin2;
        private ImageView beach_img_midi1;  private ImageView beach_img_midi2; private TextView beach_temperature_midi1;
        private TextView beach_temperature_midi2;
        private TextView beach_vent_midi1;
        private TextView beach_vent_midi2;
        private TextView rafale_matin1;
        private TextView rafale_matin2;
        private TextView rafale_midi1; private TextView rafale_midi2;
        private ImageView beach_img_vent_matin1; private ImageView beach_img_vent_midi1;
        private ImageView beach_img_vent_matin2;   private ImageView beach_img_vent_midi2;

        ViewHolder(View view)
        {
            super(view);
            name = view.findViewById(R.id.beach_name);
            beach_date1 = view.findViewById(R.id.beach_date1);
            beach_date2 = view.findViewById(R.id.beach_date2);
            beach_temperature_matin1=view.findViewById(R.id.beach_temperature_matin1);
            beach_temperature_matin2=view.findViewById(R.id.beach_temperature_matin2);
            beach_img_matin1 = view.findViewById(R.id.beach_img_matin1);
            beach_img_matin2=view.findViewById(R.id.beach_img_matin2);
            beach_vent_matin1 = view.findViewById(R.id.beach_vent_matin1);
            beach_vent_matin2 = view.findViewById(R.id.beach_vent_matin2);
            beach_img_midi1 = view.findViewById(R.id.beach_img_midi1);
            beach_img_midi2 = view.findViewById(R.id.beach_img_midi2);
            beach_temperature_midi1=view.findViewById(R.id.beach_temperature_midi1);
            beach_temperature_midi2=view.findViewById(R.id.beach_temperature_midi2);
            beach_vent_midi1 = view.findViewById(R.id.beach_vent_midi1);
            beach_vent_midi2 = view.findViewById(R.id.beach_vent_midi2);
            // Gust views map by display order: the first date's morning to rafale1 and its
            // afternoon to rafale2, then the second date's morning to rafale3 and its afternoon to
            // rafale4.
            rafale_matin1 = view.findViewById(R.id.rafale1);
            rafale_matin2=view.findViewById(R.id.rafale3);
            rafale_midi1=view.findViewById(R.id.rafale2);
            rafale_midi2 = view.findViewById(R.id.rafale4);
            beach_img_vent_matin1=view.findViewById(R.id.beach_img_vent_matin1);
            beach_img_vent_midi1=view.findViewById(R.id.beach_img_vent_midi1);
            beach_img_vent_matin2=view.findViewById(R.id.beach_img_vent_matin2);
            beach_img_vent_midi2=view.findViewById(R.id.beach_img_vent_midi2);

        }

    }
}
