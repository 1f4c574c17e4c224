package com.caldabex.inm.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.caldabex.inm.models.AstronomyDelegationWithParent;
import com.caldabex.inm.models.RepositoryDelegation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date, image and sorting helpers shared by the screens and managers.
 */
public final class Utils {

    /** Sorts the astronomy search list by French name. */
    public static final Comparator<AstronomyDelegationWithParent> nameComparator =
            (first, second) -> first.getIntituleFr().compareToIgnoreCase(second.getIntituleFr());

    /** Sorts the forecast search list by French name. */
    public static final Comparator<RepositoryDelegation> nameComparatorDelegation =
            (first, second) -> first.getIntituleFr().compareToIgnoreCase(second.getIntituleFr());

    /** Longitude span, in degrees, that the map shows across the screen width: Tunisia with a margin. */
    private static final double MAP_LONGITUDE_SPAN = 9.0;

    private static final String[] DAYS_FR = {
            "Dimanche", "Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi"};

    private Utils() {}

    /** The {date} path segment of the local forecast endpoints: yyyyMMdd with ASCII digits. */
    public static String formatDateAsForecastParam(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    /** The zoom level at which MAP_LONGITUDE_SPAN degrees fill a screen of the given width in px. */
    public static Double calculateZoomLevel(int screenWidth) {
        double worldWidthInTiles = screenWidth * 360.0 / (MAP_LONGITUDE_SPAN * 256.0);
        return Math.log(worldWidthInTiles) / Math.log(2);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** dayOfWeek is Calendar.DAY_OF_WEEK: 1 is Sunday, 7 is Saturday. */
    public static String getDayOfWeekInFr(int dayOfWeek) {
        return DAYS_FR[dayOfWeek - 1];
    }

    /** The date plus the given number of days, at the same time of day to the millisecond. */
    public static Date addDay(Date date, int days) {
        return addDayCalandar(dateToCalendar(date), days).getTime();
    }

    public static Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar addDayCalandar(Calendar calendar, int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /** Whole days from startDate to endDate, both "yyyy-MM-dd"; negative when endDate is earlier. */
    public static int getCountOfDays(String endDate, String startDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long millis = format.parse(endDate).getTime() - format.parse(startDate).getTime();
        return (int) Math.round(millis / (double) TimeUnit.DAYS.toMillis(1));
    }
}
