/*
 * Shows Tunisia's governorates as clickable, recolorable polygons on an offline osmdroid map. In
 * onActivityCreated the map gets a local tile source and fixed zoom and scroll limits, the
 * GeoPackage is imported from assets if the manager does not already hold it, and each row of the
 * governorate table becomes a Governorate that is drawn through OsmMapShapeConverter and cached.
 * The cache lives in the companion object, so it is shared by all instances, and once it holds 24
 * entries later loads skip the database. Polygon taps go to the subclass's
 * delegationPolygoneClicked, and updateGeometryColors needs the options and converter set up in
 * onActivityCreated.
 */
package com.caldabex.inm.ui.main

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.Toast

import com.caldabex.inm.models.Governorate
import com.caldabex.inm.util.Utils

import dagger.android.support.DaggerFragment

import java.io.IOException
import java.io.InputStream
import java.util.HashMap

import mil.nga.geopackage.GeoPackageFactory
import mil.nga.geopackage.GeoPackageManager
import mil.nga.geopackage.features.user.FeatureRow
import mil.nga.sf.Geometry

import org.osmdroid.gpkg.overlay.OsmMapShapeConverter
import org.osmdroid.gpkg.overlay.features.PolygonOptions
import org.osmdroid.gpkg.overlay.features.PolylineOptions
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon

import timber.log.Timber

const val GOVERNORATE_DATABASE_NAME = "tunisia_governorate_db"

const val GOVERNORATE_DATABASE_FILE_NAME = "tunisia.gpkg"

const val GOVERNORATE_TABLE_NAME = "tunisia"

abstract class MapFragment : DaggerFragment(), Polygon.OnClickListener {

    private val strokeColor: Int = Color.argb(100, 0, 0, 255)
    private val greenColor: Int = Color.argb(255, 49, 180, 49)
    abstract val mapView: MapView
    private lateinit var osmMapShapeConverter: OsmMapShapeConverter
    private lateinit var polygonOptions: PolygonOptions
    private lateinit var geoPackageManager: GeoPackageManager
    private var alertDialog: AlertDialog? = null
    var listener: OnFragmentInteractionListener? = null
    /**
     * Set to false when addGeoPackageOverlays starts and to true when it ends, even if the table
     * was empty or every row failed.
     */
    var allGovernoratesWasAdded = false

    companion object Governorates {
        /**
         * Keyed by the row's ID_1 value, so a repeated id replaces the earlier entry instead of
         * adding a new one.
         */
        var governorateGeometryMap: HashMap<Int, Governorate> = HashMap()
        const val north: Double = 36.500
        const val east: Double = 12.019
        const val south: Double = 31.230
        const val west: Double = 7.471
        const val DEFAULT_MAX_ZOOM_LEVEL: Double = 7.5
        const val DEFAULT_MIN_ZOOM_LEVEL: Double = 7.5
        /**
         * BoundingBox takes its arguments as north, east, south, west; the box limits both the
         * initial view and scrolling.
         */
        val defaultBounds: BoundingBox = BoundingBox(north, east, south, west)
    }

    abstract fun getMapType(): MapType

    enum class MapType {
        LOCAL_PREVISION, VIGILANCE
    }

    interface OnFragmentInteractionListener {
        fun dismissLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated")

        //Handle density of display

        val metrics = DisplayMetrics()
        // The !! throws if the fragment has no activity.
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels

        val defaultZoom = Utils.calculateZoomLevel(width)
        println("---------------------------------")
        println(defaultZoom)

        mapView.run {
            // Tiles are 256 px PNGs at zoom 6 only, and no base URLs are given; with the data
            // connection turned off, tiles come only from local storage.
            setTileSource(XYTileSource("tunisia_map", 6, 6, 256, ".png", arrayOf()))
            setUseDataConnection(false)
            getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
            val startPoint = GeoPoint(33.865, 9.745000000000001)
            controller.setCenter(startPoint)
            // Runs after centering so that the zoom limits and the scroll area end up fixed to the
            // default bounds.
            zoomToDefaultBound()
        }

        // This single options object is changed in place: addGeomtryToMap and updateGeometryColors
        // set its id, and the latter also its fill color, just before each addToMap call.
        polygonOptions = PolygonOptions().apply {
            strokeWidth = 2F
            fillColor = greenColor
            strokeColor = this@MapFragment.strokeColor
        }

        val polylineOptions = PolylineOptions()

        osmMapShapeConverter = OsmMapShapeConverter(
            this, null, null, polylineOptions, polygonOptions
        )

        // If the import fails, no polygons are drawn and the user gets no message.
        if (getGovernoratesDatabase()) {
            addGeoPackageOverlays()
        }
    }

    private fun addGeoPackageOverlays() {
        allGovernoratesWasAdded = false

        // With a full cache, the polygons are drawn again from memory and the database is not
        // opened; a partial cache leads to a full reread.
        if (governorateGeometryMap.size == 24) {
            for (entry in governorateGeometryMap) {
                addGeomtryToMap(entry.value)
            }
        } else {
            val geoPackage = geoPackageManager.open(GOVERNORATE_DATABASE_NAME)

            val features = geoPackage.featureTables

            if (features.isNotEmpty()) {
                for (table in features) {
                    val dao = geoPackage.getFeatureDao(table)

                    val featureCursor = dao.queryForAll()
                    // use closes the cursor even if the loop throws.
                    featureCursor.use { featureCursorIt ->
                        while (featureCursorIt.moveToNext()) {
                            // A failed cast (NAME_1 not a String, ID_1 not a Long) or a missing
                            // geometry skips only that row.
                            try {
                                val featureRow: FeatureRow =
                                    featureCursorIt.row as FeatureRow

                                // Rows from other feature tables are read but ignored.
                                if(table == GOVERNORATE_TABLE_NAME) {
                                    val introName = featureRow.getValue("NAME_1") as String
                                    val introAltName = featureRow.getValue("ID_1") as Long
                                    val geometry: Geometry =
                                        featureRow.geometry.geometry

                                    Timber.d(
                                        "getGeometryType: %s id:%s",
                                        introName,
                                        introAltName.toInt()
                                    )

                                    val governorate =
                                        Governorate(
                                            introAltName.toInt(),
                                            introName,
                                            geometry
                                        )
                                    // The governorate is drawn before it is cached, so if drawing
                                    // throws, the map gets no entry for it.
                                    addGeomtryToMap(governorate)
                                    governorateGeometryMap[introAltName.toInt()] = governorate
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                Timber.d("No feature tables available")

                Toast.makeText(
                    context, "No feature tables available in " + geoPackage.name,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
            geoPackage.close()
        }

        allGovernoratesWasAdded = true
        // Forces a redraw so that the new overlays appear.
        mapView.invalidate()
    }

    private fun addGeomtryToMap(governorate: Governorate) {
        Timber.d("addGeomtryToMap %s ->%s", governorate.name, governorate.id)
        // The converter is given this id for the polygon; onClick later parses it back to an int.
        polygonOptions.setId(governorate.id)


        osmMapShapeConverter.addToMap(
            mapView,
            governorate.geometry, true
        )
    }

    private fun getGovernoratesDatabase(): Boolean {
        geoPackageManager = GeoPackageFactory.getManager(context)

        // The import runs only when the manager has no database under this name, so the asset is
        // normally copied once.
        if (!geoPackageManager.exists(GOVERNORATE_DATABASE_NAME)) {
            try {
                Timber.d("Import database")

                var hasImported =
                    geoPackageManager.importGeoPackage(
                        GOVERNORATE_DATABASE_NAME,
                        getInputStream(context)
                    )
                if (hasImported)
                    return true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached when the import returned false or threw, including when the asset stream was
            // null.
            return false
        }

        return true
    }

    private fun getInputStream(context: Context?): InputStream? {
        Timber.d("getInputStream%s", context)

        var inputStream: InputStream? = null
        try {
            // Stays null when there is no context or the asset cannot be opened.
            inputStream = context?.getAssets()?.open(GOVERNORATE_DATABASE_FILE_NAME)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return inputStream
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the map view's work together with the fragment view.
        mapView.onDetach()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener; any other host makes attaching fail.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Always returns true, so the tap is consumed even when the polygon has no id; a non-numeric
     * id makes parseInt throw NumberFormatException.
     */
    override fun onClick(polygon: Polygon?, mapView: MapView?, eventPos: GeoPoint?): Boolean {
        if (polygon != null && polygon.id != null) {
            val governorateId = Integer.parseInt((polygon.id))
            delegationPolygoneClicked(governorateId)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        // Also dropped here so that a dialog is not kept across a pause.
        alertDialog?.let {
            it.hide()
            it.dismiss()
        }
        alertDialog = null
    }

    override fun onDestroy() {
        super.onDestroy()
        alertDialog?.let {
            it.hide()
            it.dismiss()
        }
        alertDialog = null
    }

    abstract fun delegationPolygoneClicked(id: Int)

    /**
     * Redraws the polygon of the given governorate with the given fill color,
     * once all governorates have been loaded.
     */
    fun updateGeometryColors(governorateIndex: Int, colorCode: String) {

        // Does nothing until the cache holds 24 entries; if governorateIndex is not in the map, a
        // null geometry is passed.
        if (governorateGeometryMap.size == 24) {
            polygonOptions.setId(governorateIndex)
            // The fill color stays changed for later draws. For example, "#FF0000" makes
            // governorate 5 and every polygon drawn after it red until the color is set again.
            // parseColor throws IllegalArgumentException for a string it cannot parse.
            polygonOptions.fillColor = Color.parseColor(colorCode)
            osmMapShapeConverter.addToMap(
                mapView,
                governorateGeometryMap[governorateIndex]?.geometry, true
            )
        }
    }

    /**
     * Sets the minimum and maximum zoom to the same width-based level, which stops the user from
     * zooming, and limits scrolling to the default bounds.
     */
    fun zoomToDefaultBound() {
        val displaymetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels
        activity!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
        mapView.minZoomLevel =
            Utils.calculateZoomLevel(width)
        mapView.maxZoomLevel =
            Utils.calculateZoomLevel(width)
        mapView.zoomToBoundingBox(defaultBounds, false)
        mapView.setScrollableAreaLimitDouble(defaultBounds)
    }
}
