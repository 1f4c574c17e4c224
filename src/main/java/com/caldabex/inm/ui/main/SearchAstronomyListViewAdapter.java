/*
 * Backs a searchable list of astronomy delegations, one row per delegation showing its French
 * name. The constructor sorts the given list and copies it into a second, filtered list.
 * filterDelegations rebuilds that filtered list from the sorted one, and getCount, getItem and
 * getView read only the filtered list, so the rows always reflect the last query.
 */
package com.caldabex.inm.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldabex.inm.R;
import com.caldabex.inm.models.AstronomyDelegationWithParent;
import com.caldabex.inm.util.Utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * an adapter class with a french filtering capability
 */
public class SearchAstronomyListViewAdapter extends BaseAdapter {


    private LayoutInflater inflater;

    private ArrayList<AstronomyDelegationWithParent> filteredDelegationsList;
    /**
     * This is the same object the caller passed in, so it is the caller's list that gets sorted in
     * place, and later changes the caller makes to it reach the filter.
     */
    private ArrayList<AstronomyDelegationWithParent> initialDelegationsList;

    public SearchAstronomyListViewAdapter(Context context, ArrayList<AstronomyDelegationWithParent> delegationsList) {

        inflater = LayoutInflater.from(context);
        // Collections.sort reorders the caller's list itself, using Utils.nameComparator.
        Collections.sort(delegationsList, Utils.nameComparator);
        this.initialDelegationsList = delegationsList;
        this.filteredDelegationsList = new ArrayList<>();
        this.filteredDelegationsList.addAll(initialDelegationsList);
    }


    /**
     * Does a case-insensitive substring match on the French name and keeps the sorted order. For
     * example, the query "AR" becomes "ar" and keeps every name containing "ar". A null query
     * throws at toLowerCase, and the lowercasing follows the default locale.
     */
    void filterDelegations(String query) {

        query = query.toLowerCase();

        filteredDelegationsList.clear();
        // length == 0 => the query is erased so we show the whole list
        if (query.length() == 0) {
            filteredDelegationsList.addAll(initialDelegationsList);
        } else {
            for (AstronomyDelegationWithParent delegation : initialDelegationsList) {
                if (delegation.getIntituleFr().toLowerCase().contains(query)) {
                    filteredDelegationsList.add(delegation);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredDelegationsList.size();
    }

    @Override
    public AstronomyDelegationWithParent getItem(int position) {
        return filteredDelegationsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position in the filtered list, so the same delegation gets a
        // different id after each change of filter.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with a null parent, so it is not attached here. Its ViewHolder
            // is stored as the view's tag, which lets recycled rows skip findViewById.
            convertView = inflater.inflate(R.layout.search_listview_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(filteredDelegationsList.get(position).getIntituleFr());
        return convertView;
    }


    public class ViewHolder {
        TextView nameText;
    }
}
