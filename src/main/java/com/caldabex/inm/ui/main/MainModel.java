/*
 * Builds and holds the main navigation menu, and keeps the delegation lists loaded for the
 * forecast and astronomy searches. prepareMenuData reads titles from string resources through the
 * injected Context and appends nine header entries; only the marine header has a child list built
 * for it. The getters then hand out the same list and map objects it filled. The delegation lists
 * are stored by their setters and read back by their getters, which return null until a setter has
 * run.
 */
package com.caldabex.inm.ui.main;

import android.content.Context;

import com.caldabex.inm.R;
import com.caldabex.inm.models.AstronomyDelegationWithParent;
import com.caldabex.inm.models.Menu;
import com.caldabex.inm.models.RepositoryDelegation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainModel extends MainContract.Model {

    /**
     * Passed in place of a drawable resource for the two marine child entries, which carry no
     * icon.
     */
    public static final int WITHOUT_ICON = -1;
    /**
     * Filled by field injection after the constructor runs, so it is still null inside the
     * constructor, and prepareMenuData needs that injection done first.
     */
    @Inject
    Context context;
    private List<Menu> headerList = new ArrayList<Menu>();
    /**
     * Keys are header Menu objects; only the headers that pass through a hasChildren check in
     * prepareMenuData can get an entry, so the other headers have no key at all.
     */
    private HashMap<Menu, List<Menu>> childList = new HashMap<Menu, List<Menu>>();
    private ArrayList<RepositoryDelegation> forecastDelegationsList;
    private ArrayList<AstronomyDelegationWithParent> astronomyDelegationWithParentArrayList;


    @Inject
    public MainModel() {

    }



    /**
     * Nothing clears headerList or childList first, so a second call appends another copy of all
     * nine headers.
     */
    @Override
    public void prepareMenuData() {

        Menu menu;
        List<Menu> child;

        menu = new Menu(context.getString(R.string.menu_local_forecast), R.drawable.tunisia_icon, true, false);
        headerList.add(menu);

        // If Menu reports no children here, this header is stored with a null child list, so a
        // reader of childList must handle null values as well as missing keys.
        if (!menu.hasChildren()) {
            childList.put(menu, null);
        }

        menu = new Menu(context.getString(R.string.menu_marin), R.drawable.marine_icon, true, true);
        headerList.add(menu);

        child = new ArrayList<Menu>();
        child.add(new Menu(context.getString(R.string.menu_marin_cote), WITHOUT_ICON, false, false));
        child.add(new Menu(context.getString(R.string.menu_marin_large), WITHOUT_ICON, false, false));

        // The child list is built unconditionally but is stored only when this header reports
        // children.
        if (menu.hasChildren()) {
            childList.put(menu, child);
        }

        menu = new Menu(context.getString(R.string.menu_beach), R.drawable.beach_icon, true, false);
        headerList.add(menu);

        menu = new Menu(context.getString(R.string.menu_astronomy), R.drawable.astronomy_icon, true, false);
        headerList.add(menu);

        menu = new Menu(context.getString(R.string.menu_satellite_image), R.drawable.satellite_icon, true, false);
        headerList.add(menu);

        menu = new Menu(context.getString(R.string.menu_bms_marin), R.drawable.bms_marine_icon, true, false);
        headerList.add(menu);

        menu = new Menu(context.getString(R.string.menu_vigilance), R.drawable.vigilance_icon, true, false);
        headerList.add(menu);

        menu = new Menu(context.getString(R.string.menu_setting), R.drawable.configuration_icon, true, false);
        headerList.add(menu);

        menu = new Menu(context.getString(R.string.menu_mention), R.drawable.notification_icon, true, false);
        headerList.add(menu);

    }

    @Override
    public List<Menu> getHeaderList() {
        // Returns the live list, not a copy, so any change a caller makes shows up inside the
        // model.
        return headerList;
    }

    @Override
    public HashMap<Menu, List<Menu>> getChildList() {
        return childList;
    }

    public void setForecastDelegationsList(ArrayList<RepositoryDelegation> forecastDelegationsList) {
        this.forecastDelegationsList = forecastDelegationsList;
    }

    public ArrayList<RepositoryDelegation> getForecastDelegationsList() {
        return forecastDelegationsList;
    }

    public void setAstronomyDelegationWithParentArrayList(ArrayList<AstronomyDelegationWithParent> astronomyDelegationWithParentArrayList) {
        this.astronomyDelegationWithParentArrayList = astronomyDelegationWithParentArrayList;
    }

    public ArrayList<AstronomyDelegationWithParent> getAstronomyDelegationWithParentArrayList() {
        return astronomyDelegationWithParentArrayList;
    }
}
