/*
 * Lists beaches, each row showing the beach name above a horizontal RecyclerView of its forecast
 * days. onBindViewHolder copies the first two entries of the beach's forecast list into a new
 * list. It gives that list to a new BeachPerDayAdapter with a new horizontal LinearLayoutManager,
 * so each bind replaces the nested list's adapter.
 */
package com.caldabex.inm.ui.main.beach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldabex.inm.R;
import com.caldabex.inm.models.BeachForecastPerDayForcast;
import com.caldabex.inm.models.BeachForecastPerManyDay;

import java.util.ArrayList;

public class BeachItemsAdapter extends RecyclerView.Adapter<BeachItemsAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Kept by reference, so the outer list shows changes only after a notify call.
     */
    private ArrayList<BeachForecastPerManyDay> forecastPerDay;
    private Context context;

    public BeachItemsAdapter(Context context, ArrayList<BeachForecastPerManyDay> forecastPerDay) {
        this.inflater = LayoutInflater.from(context);
        this.forecastPerDay = forecastPerDay;
        this.context=context;
    }

    public BeachForecastPerManyDay getItem(int position) {
        return forecastPerDay.get(position);
    }

    @Override
    public int getItemCount() {
        return forecastPerDay.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        BeachForecastPerManyDay beach = forecastPerDay.get(position);
        try {
            holder.name.setText(beach.getPlage().getIntituleFr());
            // A fresh manager is made on each bind because RecyclerView needs one before it can
            // lay out, and it is set before the adapter below. The false argument means items are
            // not laid out in reverse.
            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // A new list per bind, so the nested adapter never shares a list with another row.
            ArrayList<BeachForecastPerDayForcast> beachForecastDates = new ArrayList<>();
        // Reads only indexes 0 and 1. With fewer than two entries the exception is caught and
        // logged, and the nested list is emptied so it shows no other beach's days.
        beachForecastDates.add(beach.getPrevision().get(0));
        beachForecastDates.add(beach.getPrevision().get(1));
            holder.rc.setLayoutManager(horizontalLayoutManager);
            BeachPerDayAdapter beacPerDay= new BeachPerDayAdapter(context, beachForecastDates);
            holder.rc.setAdapter(beacPerDay);
        }
        catch (IndexOutOfBoundsException e1) {e1.printStackTrace(); holder.rc.setAdapter(null);}
        catch (NullPointerException e1) {e1.printStackTrace(); holder.rc.setAdapter(null);}

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, as RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.beach_items, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        /**
         * The nested horizontal list; its adapter and layout manager are replaced on every bind.
         */
        private RecyclerView rc;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.beach_name);
            rc= view.findViewById(R.id.my_recycler_view_beach);

        }
    }
}
