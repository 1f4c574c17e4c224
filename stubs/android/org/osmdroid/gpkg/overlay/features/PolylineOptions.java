/*
 * Stand-in for osmdroid-geopackage's PolylineOptions (org.osmdroid:osmdroid-geopackage is not
 * served by any registry here). The app only creates one and hands it to OsmMapShapeConverter.
 */
package org.osmdroid.gpkg.overlay.features;

public class PolylineOptions {
}
