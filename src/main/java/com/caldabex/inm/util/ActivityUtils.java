package com.caldabex.inm.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class ActivityUtils {

    private ActivityUtils() {}

    /**
     * Adds the fragment to the container under tag, on the back stack under the same name, so
     * popBackStack(tag, 0) returns to it.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment,
                                             int containerViewId, String tag) {
        fragmentManager.beginTransaction()
                .add(containerViewId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
