/*
 * Backs a list view with delegations sorted by French name and narrows it as the user types. The
 * constructor sorts the given list and copies it into a second list, which is the one the adapter
 * shows. filterDelegations rebuilds that second list from the sorted one and tells the list to
 * redraw, so getCount, getItem and getView all read the filtered list.
 */
package com.caldabex.inm.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldabex.inm.R;
import com.caldabex.inm.models.RepositoryDelegation;
import com.caldabex.inm.util.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class SearchListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The caller's list, sorted in place by the constructor and kept by reference. Filtering reads
     * it but never changes it.
     */
    private ArrayList<RepositoryDelegation> initialDelegationsList;
    private ArrayList<RepositoryDelegation> filteredDelegationsList;

    public SearchListViewAdapter(Context context, ArrayList<RepositoryDelegation> initialDelegationsList) {
        this.inflater = LayoutInflater.from(context);
        Collections.sort(initialDelegationsList, Utils.nameComparatorDelegation);
        this.initialDelegationsList = initialDelegationsList;
        this.filteredDelegationsList = new ArrayList<>();
        this.filteredDelegationsList.addAll(this.initialDelegationsList);
    }

    //filter delegations lists
    void filterDelegations(String chartext) {

        // chartext must be non-null. Both sides are lowercased, so "SOU" matches "Sousse". Matches
        // keep the sorted order because the loop walks the sorted list.
        chartext = chartext.toLowerCase();
        filteredDelegationsList.clear();
        // An empty query skips the loop and shows the whole list.
        if (chartext.length() == 0) {
            filteredDelegationsList.addAll(initialDelegationsList);
        } else {

            for (RepositoryDelegation rd : initialDelegationsList) {

                if (rd.getIntituleFr().toLowerCase().contains(chartext)) {

                    filteredDelegationsList.add(rd);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView name;
    }

    @Override
    public int getCount() {
        return filteredDelegationsList.size();
    }

    @Override
    public RepositoryDelegation getItem(int i) {
        return filteredDelegationsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // A recycled row's holder comes back from its tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {

            holder = new ViewHolder();
            view = inflater.inflate(R.layout.search_listview_item, null);
            holder.name = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(filteredDelegationsList.get(position).getIntituleFr());
        return view;
    }
}
