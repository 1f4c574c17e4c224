/*
 * Feeds a two-level drawer menu to an ExpandableListView: groups come from a list of Menu headers,
 * and each group's children come from a map keyed by that header. updateList must supply both
 * before the list asks for counts or views, because every lookup reads those two fields. The
 * selected item is a group position plus either a child position or
 * MainContract.Presenter.WITHOUT_CHILD. setSelectedItemIndex stores that pair and redraws,
 * refreshSelectedItem finds the pair from a menu name, and the view methods paint orange on
 * whichever row matches it.
 */
package com.caldabex.inm.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldabex.inm.R;
import com.caldabex.inm.models.Menu;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class DrawerExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Menu> listDataHeader;
    /**
     * Lookups use the header Menu objects as keys, so they depend on Menu's equals and hashCode; a
     * header with no entry counts as zero children in getChildrenCount.
     */
    private HashMap<Menu, List<Menu>> listDataChild;
    /**
     * Both fields start at 0, so until a selection is set, child 0 of group 0 is drawn as
     * selected.
     */
    private int selectedGroupPosition;
    private int selectedChildPosition;

    public DrawerExpandableListAdapter(Context context){
        this.context = context;
    }

    private void setSelectedBackground(View view, boolean isSelected){
        if(isSelected){
            view.setBackgroundResource(R.color.orange);
        }else{
            view.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Timber.d("getChildView");
        final String childText = getChild(groupPosition, childPosition).getMenuName();
        if(convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_group_child, null);
        }
        TextView txtListChild = convertView.findViewById(R.id.child_list_item_tv);
        txtListChild.setText(childText);
        // Recycled views keep their old background, so the colour is set on every call, whether
        // true or false.
        setSelectedBackground(convertView, groupPosition == selectedGroupPosition
                && childPosition == selectedChildPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)) == null ? 0 :
                listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Timber.d("getGroupView");
        String headerTitle = getGroup(groupPosition).getMenuName();
        int headerIcon = getGroup(groupPosition).getMenuIconId();
        boolean hasChildMenu = getGroup(groupPosition).hasChildren();
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_group_header, null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.list_header_title_tv);
        ImageView imageSign = convertView.findViewById(R.id.list_header_sign_iv);
        ImageView imageIcon = convertView.findViewById(R.id.list_header_icon_iv);
        lblListHeader.setText(headerTitle);
        imageIcon.setImageResource(headerIcon);

        // A header without children is itself an item and is highlighted only when the stored
        // child position is WITHOUT_CHILD. A header with children is never highlighted and shows
        // the substract drawable when expanded or plus when collapsed. Both branches set
        // visibility and background because a recycled view may carry either state.
        if (!hasChildMenu) {
            imageSign.setVisibility(View.GONE);
            setSelectedBackground(convertView, selectedChildPosition == MainContract.Presenter.WITHOUT_CHILD
                    && groupPosition == selectedGroupPosition);
        } else {
            imageSign.setVisibility(View.VISIBLE);
            setSelectedBackground(convertView, false);
            imageSign.setImageDrawable(isExpanded ? context.getResources().getDrawable(R.drawable.substract) :
                    context.getResources().getDrawable(R.drawable.plus));
        }
        return convertView;
    }

    /**
     * Scans headers in order and compares names ignoring case; a header match selects it with
     * WITHOUT_CHILD, otherwise the children of headers that have them are searched, and the first
     * match wins. Example: headers [A, B], B's children [B1, B2], menuName "b2" gives
     * setSelectedItemIndex(1, 1). With no match the selection stays unchanged.
     */
    public void refreshSelectedItem(String menuName){
        int groupPosition = -1;
        for(Menu group : listDataHeader){
            groupPosition++;
            if(group.getMenuName().equalsIgnoreCase(menuName)){
                setSelectedItemIndex(groupPosition, MainContract.Presenter.WITHOUT_CHILD);
                break;
            }else if(group.hasChildren()){
                Iterator<Menu> iterator = listDataChild.get(group).iterator();
                int childPosition = -1;
                while(iterator.hasNext()){
                    Menu child = iterator.next();
                    childPosition++;
                    if(child.getMenuName().equalsIgnoreCase(menuName)){
                        setSelectedItemIndex(groupPosition, childPosition);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A full notifyDataSetChanged is used because both the old and the new selected rows must
     * repaint.
     */
    public void setSelectedItemIndex(int groupPosition, int childPosition){
        this.selectedGroupPosition = groupPosition;
        this.selectedChildPosition = childPosition;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given references and does not notify the list, so new data appears only after a
     * later notify, such as the one in setSelectedItemIndex.
     */
    public void updateList(List<Menu> headers, HashMap<Menu, List<Menu>> childs){
        this.listDataHeader = headers;
        this.listDataChild = childs;
    }

    @Override
    public Menu getChild(int groupPosition,int childPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public Menu getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
}
