package com.caldabex.inm.util;

import java.util.List;
import java.util.function.ToDoubleFunction;

/** Finds the nearest of nearby places (an equirectangular approximation). */
final class GeoDistance {

    private GeoDistance() {}

    /** The place nearest to the position, or null for an empty list. */
    static <T> T nearest(List<T> places, double longitude, double latitude,
                         ToDoubleFunction<T> latitudeOf, ToDoubleFunction<T> longitudeOf) {
        T nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (T place : places) {
            double dLatitude = latitudeOf.applyAsDouble(place) - latitude;
            double dLongitude = (longitudeOf.applyAsDouble(place) - longitude)
                    * Math.cos(Math.toRadians((latitude + latitudeOf.applyAsDouble(place)) / 2));
            double distance = dLatitude * dLatitude + dLongitude * dLongitude;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = place;
            }
        }
        return nearest;
    }
}
