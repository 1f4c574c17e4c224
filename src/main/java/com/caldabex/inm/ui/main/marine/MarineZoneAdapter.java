/*
 * Feeds a dropdown list of MarineZone items, each row being one TextView filled with the zone's
 * getIntituleFr text. The list is kept by reference rather than copied, so later changes to it
 * alter what getCount, getItem and getView return. Rows are recycled through a ViewHolder kept in
 * each view's tag.
 */
package com.caldabex.inm.ui.main.marine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldabex.inm.R;
import com.caldabex.inm.models.MarineZone;

import java.util.ArrayList;

public class MarineZoneAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<MarineZone> beachZoneArrayList;

    public MarineZoneAdapter(Context context, ArrayList<MarineZone> marineZonesList) {
        inflater = LayoutInflater.from(context);
        // No null check is made here, so passing a null list makes the first getCount call throw.
        this.beachZoneArrayList = marineZonesList;
    }

    @Override
    public int getCount() {
        return beachZoneArrayList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // Only a view the list has not supplied for reuse is inflated and looked up; recycled
        // views take their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, layout parameters on the XML root are not applied to the row.
            convertView = inflater.inflate(R.layout.spinner_dropdown_item, null);
            holder.zoneName = (TextView) convertView.findViewById(R.id.marine_zone_name);

            // Storing the holder lets later calls skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        holder.zoneName.setText(beachZoneArrayList.get(position).getIntituleFr());

        return convertView;
    }

    public class ViewHolder {
        TextView zoneName;
    }

    @Override
    public MarineZone getItem(int position) {
        return beachZoneArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id names a slot rather than a particular zone.
        return position;
    }

}
