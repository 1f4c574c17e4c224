package com.caldabex.inm.util;

import com.caldabex.inm.models.AstronomyDelegationWithParent;

import java.util.ArrayList;

public final class AstronomyDelegationWithParentListUtils {

    private AstronomyDelegationWithParentListUtils() {}

    /** The astronomy delegation nearest to the position, or null for an empty list. */
    public static AstronomyDelegationWithParent getClosestDelegationToCurrentLocation(
            ArrayList<AstronomyDelegationWithParent> delegations, double longitude, double latitude) {
        return GeoDistance.nearest(delegations, longitude, latitude,
                AstronomyDelegationWithParent::getDoubleLatitude, AstronomyDelegationWithParent::getDoubleLongitude);
    }
}
