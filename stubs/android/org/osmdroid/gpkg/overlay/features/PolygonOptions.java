/*
 * Stand-in for osmdroid-geopackage's PolygonOptions (org.osmdroid:osmdroid-geopackage is not
 * served by any registry here): the style and id that OsmMapShapeConverter gives the next polygon.
 */
package org.osmdroid.gpkg.overlay.features;

public class PolygonOptions {

    private float strokeWidth;
    private int fillColor;
    private int strokeColor;
    private int id;

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
