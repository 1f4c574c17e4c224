package com.caldabex.inm.util;

import com.caldabex.inm.models.RepositoryDelegation;

import java.util.ArrayList;

public final class DelegationsListUtils {

    private DelegationsListUtils() {}

    /** The delegation nearest to the position, or null for an empty list. */
    public static RepositoryDelegation getClosestDelegationToCurrentLocation(
            ArrayList<RepositoryDelegation> delegations, double longitude, double latitude) {
        return GeoDistance.nearest(delegations, longitude, latitude,
                RepositoryDelegation::getDoubleLatitude, RepositoryDelegation::getDoubleLongitude);
    }
}
