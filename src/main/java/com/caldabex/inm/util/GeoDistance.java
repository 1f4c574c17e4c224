package com.caldabex.inm.util;

/** Compares distances between nearby points (an equirectangular approximation). */
final class GeoDistance {

    private GeoDistance() {}

    /** Squared distance, in degrees of latitude, between two points in degrees. */
    static double squared(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLongitude = (longitude2 - longitude1) * Math.cos(Math.toRadians((latitude1 + latitude2) / 2));
        double dLatitude = latitude2 - latitude1;
        return dLatitude * dLatitude + dLongitude * dLongitude;
    }
}
