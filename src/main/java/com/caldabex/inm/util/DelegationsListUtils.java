package com.caldabex.inm.util;

import com.caldabex.inm.models.RepositoryDelegation;

import java.util.ArrayList;

public final class DelegationsListUtils {

    private DelegationsListUtils() {}

    /** The delegation nearest to the position, or null for an empty list. */
    public static RepositoryDelegation getClosestDelegationToCurrentLocation(
            ArrayList<RepositoryDelegation> delegations, double longitude, double latitude) {
        RepositoryDelegation closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (RepositoryDelegation delegation : delegations) {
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
