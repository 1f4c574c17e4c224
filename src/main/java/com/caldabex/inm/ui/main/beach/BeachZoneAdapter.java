/*
 * Spinner-style adapter that shows the French label of each BeachZone in a spinner_dropdown_item
 * row. getView inflates a row only when no view is passed for reuse, and keeps a holder in the
 * view's tag so later calls skip the id lookup. Item ids are just positions.
 */
package com.caldabex.inm.ui.main.beach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldabex.inm.R;
import com.caldabex.inm.models.BeachZone;

import java.util.ArrayList;

public class BeachZoneAdapter  extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<BeachZone> beachZoneArrayList;

    public BeachZoneAdapter(Context context, ArrayList<BeachZone> beachZones) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.beachZoneArrayList = beachZones;
    }

    @Override
    public int getCount() {
        return beachZoneArrayList.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view == null) {
            holder = new ViewHolder();
            // No parent is given, so the inflated row gets no layout params from the parent.
            view = this.inflater.inflate(R.layout.spinner_dropdown_item,null);
            holder.zoneName = (TextView) view.findViewById(R.id.marine_zone_name);
            view.setTag(holder);
        } else {
            // A reused view always carries the holder set when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }

        holder.zoneName.setText(beachZoneArrayList.get(i).getIntituleFr());

        return view;
    }

    public class ViewHolder {
        TextView zoneName;
    }

    @Override
    public BeachZone getItem(int i) {
        return beachZoneArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids are stable only while the list's order does not change.
        return i;
    }
}
