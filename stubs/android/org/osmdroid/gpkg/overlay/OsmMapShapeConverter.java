/*
 * Stand-in for osmdroid-geopackage's OsmMapShapeConverter (org.osmdroid:osmdroid-geopackage is not
 * served by any registry here): draws mil.nga.sf polygons as osmdroid Polygons, styled and
 * identified by the shared PolygonOptions at the time of each addToMap.
 */
package org.osmdroid.gpkg.overlay;

import org.osmdroid.gpkg.overlay.features.PolygonOptions;
import org.osmdroid.gpkg.overlay.features.PolylineOptions;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Polygon;

import java.util.ArrayList;
import java.util.List;

import mil.nga.sf.Geometry;
import mil.nga.sf.LineString;
import mil.nga.sf.MultiPolygon;
import mil.nga.sf.Point;

public class OsmMapShapeConverter {

    private final Polygon.OnClickListener clickListener;
    private final PolygonOptions polygonOptions;

    /** The projection and marker options are not used: this app draws polygons only. */
    public OsmMapShapeConverter(Polygon.OnClickListener clickListener, Projection projection,
                                Object markerOptions, PolylineOptions polylineOptions,
                                PolygonOptions polygonOptions) {
        this.clickListener = clickListener;
        this.polygonOptions = polygonOptions;
    }

    /**
     * Adds the polygons of a Polygon or MultiPolygon geometry; a null geometry adds nothing. With
     * clickable, taps on them reach the click listener.
     */
    public void addToMap(MapView mapView, Geometry geometry, boolean clickable) {
        List<mil.nga.sf.Polygon> polygons = new ArrayList<>();
        if (geometry instanceof mil.nga.sf.Polygon) {
            polygons.add((mil.nga.sf.Polygon) geometry);
        } else if (geometry instanceof MultiPolygon) {
            polygons.addAll(((MultiPolygon) geometry).getPolygons());
        }
        for (mil.nga.sf.Polygon shape : polygons) {
            Polygon polygon = new Polygon(mapView);
            polygon.setPoints(toGeoPoints(shape.getExteriorRing()));
            List<List<GeoPoint>> holes = new ArrayList<>();
            for (int i = 1; i < shape.numRings(); i++) {
                holes.add(toGeoPoints(shape.getRing(i)));
            }
            polygon.setHoles(holes);
            polygon.getFillPaint().setColor(polygonOptions.getFillColor());
            polygon.getOutlinePaint().setColor(polygonOptions.getStrokeColor());
            polygon.getOutlinePaint().setStrokeWidth(polygonOptions.getStrokeWidth());
            polygon.setId(String.valueOf(polygonOptions.getId()));
            if (clickable) {
                polygon.setOnClickListener(clickListener);
            }
            mapView.getOverlays().add(polygon);
        }
    }

    private static List<GeoPoint> toGeoPoints(LineString ring) {
        List<GeoPoint> points = new ArrayList<>();
        for (Point point : ring.getPoints()) {
            points.add(new GeoPoint(point.getY(), point.getX()));
        }
        return points;
    }
}
