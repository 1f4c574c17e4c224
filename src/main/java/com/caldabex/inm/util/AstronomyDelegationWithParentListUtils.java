package com.caldabex.inm.util;

import com.caldabex.inm.models.AstronomyDelegationWithParent;

import java.util.ArrayList;

public final class AstronomyDelegationWithParentListUtils {

    private AstronomyDelegationWithParentListUtils() {}

    /** The astronomy delegation nearest to the position, or null for an empty list. */
    public static AstronomyDelegationWithParent getClosestDelegationToCurrentLocation(
            ArrayList<AstronomyDelegationWithParent> delegations, double longitude, double latitude) {
        AstronomyDelegationWithParent closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (AstronomyDelegationWithParent delegation : delegations) {
            double distance = GeoDistance.squared(latitude, longitude,
                    delegation.getDoubleLatitude(), delegation.getDoubleLongitude());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = delegation;
            }
        }
        return closest;
    }
}
