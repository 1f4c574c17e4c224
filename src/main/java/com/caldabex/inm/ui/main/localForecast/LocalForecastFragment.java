/*
 * Shows local forecast markers on an osmdroid map and opens a details popup when a marker or a
 * delegation polygon is tapped. refreshForecastOverlay is the entry point: it replaces the shown
 * marker list, removes the previous osmdroid markers, adds new ones, calls updateMarkers to set
 * icons and labels for the current mode, then zooms the map. The wind and forecast buttons switch
 * the mode held in isWindDirection and restyle the same markers, while the back icon replays the
 * last general list saved by refreshForecastOverlay. onCreateView must run first, since the
 * refresh and click paths use the views it binds.
 */
package com.caldabex.inm.ui.main.localForecast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldabex.inm.R;
import com.caldabex.inm.models.DelegationLocalForecast;
import com.caldabex.inm.models.ForecastMarker;
import com.caldabex.inm.models.TimeSlot;
import com.caldabex.inm.ui.main.MainContract;
import com.caldabex.inm.ui.main.MapFragment;
import com.caldabex.inm.ui.popup.forecastDetails.ForecastDetailsPopup;
import com.caldabex.inm.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import timber.log.Timber;

/**
 * Acts as the click listener for every osmdroid marker it creates and for the three views bound in
 * onCreateView.
 */
public class LocalForecastFragment extends MapFragment implements Marker.OnMarkerClickListener, View.OnClickListener {

    /**
     * Set through LocalForecastFragment_MembersInjector; here it is used only to turn polygon ids
     * back into delegation codes.
     */
    @Inject
    MainContract.Presenter presenter;


    private MapView mMapView;
    private ImageButton windButton, previsionButton;
    private TextView dateAndTimeSlotTv;
    /**
     * Last list shown by a general, non-delegation refresh, kept so the back icon can show it
     * again.
     */
    private List<ForecastMarker> latestGenearalMarkersList = new ArrayList<>();
    /**
     * Markers currently shown; marker lookups and mode switches walk this list.
     */
    private List<ForecastMarker> currentForecastMarkersList = new ArrayList<>();
    /**
     * osmdroid markers added to the map by the last refresh, kept so the next refresh can take
     * them off the map.
     */
    private ArrayList<Marker> currentOsmMarkersList;

    /**
     * Tint for the selected mode button; whiteColor tints the other one.
     */
    private int orangeColor = Color.argb(0xFF, 0xFF, 0x91, 0x00);
    private int whiteColor = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);

    /**
     * Display mode: true shows wind pictograms and wind force, false shows day pictograms and
     * temperature; it carries over to later refreshes.
     */
    private boolean isWindDirection = false;
    /**
     * Set only by the back icon; read and reset by the next refreshForecastOverlay.
     */
    private boolean backFromSpecificGovernorate = false;

    private ImageView backIconIv;


    @Inject
    public LocalForecastFragment() {

        currentOsmMarkersList = new ArrayList<>();
    }

    /**
     * Turns the drawable into a bitmap and scales it to a fixed 100 by 100 pixels with filtering,
     * so non-square pictograms are stretched.
     */
    private BitmapDrawable resizerPictogtram(Drawable drawable) {
        final int width = 100, iconHeight = 100;
        Bitmap bmp = Utils.drawableToBitmap(drawable);
        BitmapDrawable result = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bmp, width, iconHeight, true));
        return result;
    }

    private void showDetailsPopup(DelegationLocalForecast delegationPrev) {
        Timber.d("showDetailsPopup :%s ", delegationPrev.getDelegation().getIntituleFr());
        // A popup already shown under the same tag is removed in the same transaction that shows
        // the new one, so taps through this method leave one popup open; addToBackStack lets Back
        // undo the show.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        ForecastDetailsPopup detailsPopup = (ForecastDetailsPopup) fragmentManager.findFragmentByTag("ForecastDetailsPopup");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (detailsPopup != null) {
            transaction.remove(detailsPopup);
        }

        // The popup receives the current mode flag along with the delegation forecast.
        DialogFragment dialog = ForecastDetailsPopup.newInstance(delegationPrev, isWindDirection);
        transaction.addToBackStack(null);
        dialog.show(transaction, "ForecastDetailsPopup");

    }


    /**
     * Searches the shown markers in order for the first one whose delegation code equals markerId;
     * with no match nothing opens.
     */
    private void showForecastDetailPopup(String markerId) {
        if (currentForecastMarkersList == null)
            return;
        for (ForecastMarker forecastMarker : currentForecastMarkersList) {
            if (forecastMarker.getDelegationLocalForecast().getDelegation().getCode().equals(markerId)) {
                showDetailsPopup(forecastMarker.getDelegationLocalForecast());
                break;
            }

        }
    }


    /**
     * Sets each shown marker's icon and title for the chosen mode. Example: in forecast mode with
     * temperature 24 the title is 24°; in wind mode it is the forecast's wind force string. A
     * missing pictogram gives the marker a null icon, and entries with no osmdroid marker are
     * skipped.
     */
    private void updateMarkers(boolean isWindDirectionRequired) {
        isWindDirection = isWindDirectionRequired;
        PictureDrawable pictureDrawable = null;
        String txtLabel;

        for (ForecastMarker forecastMarker : currentForecastMarkersList) {
            if (isWindDirectionRequired) {
                pictureDrawable = forecastMarker.getWindDirectionPictureDrawable();
                txtLabel = forecastMarker.getDelegationLocalForecast().getForceVent();
            } else {
                pictureDrawable = forecastMarker.getPictogramDayPictureDrawable();
                txtLabel = forecastMarker.getDelegationLocalForecast().getTemperature() + "°";
            }


            if (forecastMarker.getOsmMarker() != null) {

                BitmapDrawable icon = null;
                if (pictureDrawable != null) {
                    icon = resizerPictogtram(pictureDrawable);
                }
                forecastMarker.getOsmMarker().setIcon(icon);

                forecastMarker.getOsmMarker().setTitle(txtLabel);
            }

        }


        // The map is redrawn only when the inherited getAllGovernoratesWasAdded check returns
        // true.
        if (getAllGovernoratesWasAdded())
            mMapView.invalidate();
    }


    @Override
    public void delegationPolygoneClicked(int id) {

        Timber.d("delegationPolygoneClicked %d", id);
        // Reverses the presenter's code-to-id map to turn the polygon id back into a delegation
        // code, then finds the popup the same way a marker tap does.
        String gouvernoratCode = presenter.getGouvernoratesIdsEquivalenceMap().inverse().get(id);
        showForecastDetailPopup(gouvernoratCode);

    }

    @Override
    public MapType getMapType() {
        return MapType.LOCAL_PREVISION;
    }

    @Nullable
    @Override
    public MapView getMapView() {
        return mMapView;
    }


    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

    }


    @Override
    public void onClick(View view) {
        // The wind and forecast buttons set the mode, restyle the current markers and swap the
        // highlight tint between the two buttons.
        if (view.getId() == windButton.getId()) {
            isWindDirection = true;
            updateMarkers(isWindDirection);
            windButton.setColorFilter(orangeColor);
            previsionButton.setColorFilter(whiteColor);

        } else if (view.getId() == previsionButton.getId()) {
            isWindDirection = false;
            updateMarkers(isWindDirection);
            windButton.setColorFilter(whiteColor);
            previsionButton.setColorFilter(orangeColor);
        } else if (view.getId() == backIconIv.getId()) {
            // Replays the saved general list. The flag keeps latestGenearalMarkersList from being
            // overwritten by this refresh only; refreshForecastOverlay clears it.
            backFromSpecificGovernorate = true;
            refreshForecastOverlay(latestGenearalMarkersList, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the map, mode buttons, date label and back icon; refreshForecastOverlay and
        // onClick use these fields, so this must have run before them.
        View rootView = inflater.inflate(R.layout.fragment_local_forecast, container, false);
        mMapView = (MapView) rootView.findViewById(R.id.local_forecast_mapview);
        windButton = (ImageButton) rootView.findViewById(R.id.wind_pictogram_button);
        windButton.setOnClickListener(this);
        previsionButton = (ImageButton) rootView.findViewById(R.id.whether_pictogram_button);
        previsionButton.setOnClickListener(this);


        dateAndTimeSlotTv = (TextView) rootView.findViewById(R.id.local_prevision_day_and_timeslot);
        backIconIv = (ImageView) rootView.findViewById(R.id.local_forecats_back_iv);
        backIconIv.setOnClickListener(this);

        return rootView;
    }

    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        Timber.d("onMarkerClick :%s ", marker.getId());
        showForecastDetailPopup(marker.getId());
        // Returning true marks the tap as handled, so osmdroid does not run its own default marker
        // action.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Adds the forecast markers and removes the previous ones
     *
     * @param forecastMapList markers to show
     * @param fromDelegationRefresh whether the map should zoom on the given markers
     */
    public void refreshForecastOverlay(List<com.caldabex.inm.models.ForecastMarker> forecastMapList, final boolean fromDelegationRefresh) {
        currentForecastMarkersList.clear();
        currentForecastMarkersList.addAll(forecastMapList);
        // Saves the list only for general refreshes. The back flag matters because the back icon
        // passes latestGenearalMarkersList itself, and clearing it here would empty the argument
        // before addAll.
        if (!fromDelegationRefresh && !backFromSpecificGovernorate) {
            latestGenearalMarkersList.clear();
            latestGenearalMarkersList.addAll(forecastMapList);
        }
        // Reset so only the one refresh after a back tap skips the save.
        backFromSpecificGovernorate = false;

        // Old markers leave the map before new ones are added, so two sets never stack.
        if (!currentOsmMarkersList.isEmpty()) {
            for (Marker marker : currentOsmMarkersList) {
                marker.remove(mMapView);
            }
            currentOsmMarkersList.clear();
        }

        //  Bounding box

        double maxlong = -170, minLong = 170, minLat = 84, maxLat = -84;

        // Bounds start at values that any point inside them replaces. Example: points at lat 36.8
        // lon 10.2 and lat 35.8 lon 10.6 give north 36.8, east 10.6, south 35.8, west 10.2. Points
        // count only in delegation refreshes, and if none count the start values remain.
        for (ForecastMarker forecastMarker : currentForecastMarkersList) {
            String delegCode = forecastMarker.getDelegationLocalForecast().getDelegation().getCode();
            // Entries with these three codes stay in the current list but get no map marker and no
            // part in the bounds; a polygon tap can still open their popup, since that lookup
            // walks the whole list.
            if (delegCode.equals("PG_0201") || delegCode.equals("PG_0301") || delegCode.equals("PG_0401")) {
                continue;
            }
            Marker marker = new Marker(mMapView);
            marker.setPosition(new GeoPoint(forecastMarker.getGeoPoint()));
            // Centers the icon on the point; the id set below is the delegation code that marker
            // taps use for the lookup.
            marker.setAnchor(0.5f, 0.5f);
            marker.setId(forecastMarker.getDelegationLocalForecast().getDelegation().getCode());
            marker.setOnMarkerClickListener(this);
            currentOsmMarkersList.add(marker);
            // Links the model to its osmdroid marker so updateMarkers can restyle it when the mode
            // changes.
            forecastMarker.setOsmMarker(marker);
            mMapView.getOverlays().add(marker);

            if (fromDelegationRefresh) {

                if (forecastMarker.getGeoPoint().getLongitude() < minLong) {
                    minLong = forecastMarker.getGeoPoint().getLongitude();
                }
                if (forecastMarker.getGeoPoint().getLatitude() < minLat) {
                    minLat = forecastMarker.getGeoPoint().getLatitude();
                }

                if (forecastMarker.getGeoPoint().getLongitude() > maxlong) {
                    maxlong = forecastMarker.getGeoPoint().getLongitude();
                }
                if (forecastMarker.getGeoPoint().getLatitude() > maxLat) {
                    maxLat = forecastMarker.getGeoPoint().getLatitude();
                }
            }

        }

        // Gives the newly created markers the icons and titles of the current mode.
        updateMarkers(isWindDirection);

        Timber.d("Longitude min:%s // max:%s", minLong, maxlong);
        Timber.d("Latitude min:%s // max:%s", minLat, maxLat);
        BoundingBox defaultBounds = Governorates.getDefaultBounds();
        // osmdroid BoundingBox takes north, east, south, west; general refreshes use the default
        // bounds instead.
        final BoundingBox boundingBox = fromDelegationRefresh ? new BoundingBox(maxLat, maxlong, minLat, minLong) : defaultBounds;

        // The zoom and the back icon visibility run on the activity's UI thread; the back icon
        // shows only after a delegation refresh.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMapView.zoomToBoundingBox(boundingBox, true);
                backIconIv.setVisibility(fromDelegationRefresh ? View.VISIBLE : View.GONE);

            }
        });

        // Closes the loading dialog, when a listener is set, once the markers are on the map.
        if (getListener() != null) {
            getListener().dismissLoadingDialog();
        }

    }

    /**
     * Shows the date's day name and the slot label joined by " / "; the day name comes from
     * Utils.getDayOfWeekInFr given Calendar's day-of-week number in the default time zone.
     */
    public void setLocalForecastDateAndTimeSlot(Date date, TimeSlot timeSlot) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        String day = Utils.getDayOfWeekInFr(calendar.get(Calendar.DAY_OF_WEEK));
        String dayAndTimeSlotStr = day + " / " + timeSlot.getIntituleFr();
        dateAndTimeSlotTv.setText(dayAndTimeSlotStr);
    }
}
