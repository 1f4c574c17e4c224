/*
 * Part of the stand-in INM server (stubs/inm-api): sun and prayer times of an astronomy
 * delegation and day, computed from its coordinates with the solar position equations and the
 * settings in astronomy.properties; the current prayer and Hijri month; the month's lunar phases.
 */
package inm.api;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class Astronomy {

    /** A new moon, and the mean length of the synodic month. */
    private static final LocalDateTime REFERENCE_NEW_MOON = LocalDateTime.of(2000, 1, 6, 18, 14);
    private static final double SYNODIC_DAYS = 29.530588853;
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");

    private final Data data;

    Astronomy(Data data) {
        this.data = data;
    }

    /** The sun's declination (radians) and the equation of time (minutes) on a day. */
    private static double[] sun(LocalDate day) {
        double g = 2 * Math.PI / 365 * (day.getDayOfYear() - 1);
        double equationOfTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double declination = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        return new double[]{declination, equationOfTime};
    }

    /** Times of one place and day, in local minutes after midnight. */
    private static final class Times {
        final double noon;
        final double latitude;
        final double declination;

        Times(double latitude, double longitude, LocalDate day, int utcOffsetHours) {
            double[] sun = sun(day);
            this.declination = sun[0];
            this.latitude = Math.toRadians(latitude);
            this.noon = 720 - 4 * longitude - sun[1] + 60 * utcOffsetHours;
        }

        /** Minutes from noon until the sun stands at the altitude (degrees). */
        double fromNoon(double altitude) {
            double cos = (Math.sin(Math.toRadians(altitude)) - Math.sin(latitude) * Math.sin(declination))
                    / (Math.cos(latitude) * Math.cos(declination));
            return 4 * Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos))));
        }

        double asrAltitude(double shadowFactor) {
            return Math.toDegrees(Math.atan(1 / (shadowFactor + Math.tan(Math.abs(latitude - declination)))));
        }
    }

    private static String hour(double minutes) {
        return LocalTime.MIDNIGHT.plusMinutes(Math.round(minutes)).format(HOUR);
    }

    /** Sobh, dhohr, aser, magreb and isha, then imsak, sunrise and sunset, as "HH:mm". */
    private String[] prayers(String[] delegation, LocalDate day) throws IOException {
        Properties settings = data.properties("astronomy.properties");
        Times times = new Times(Double.parseDouble(delegation[5]), Double.parseDouble(delegation[6]), day,
                Integer.parseInt(settings.getProperty("utcOffsetHours")));
        double sunrise = times.noon - times.fromNoon(Double.parseDouble(settings.getProperty("sunriseAltitude")));
        double sunset = times.noon + times.fromNoon(Double.parseDouble(settings.getProperty("sunriseAltitude")));
        double fajr = times.noon - times.fromNoon(Double.parseDouble(settings.getProperty("fajrAltitude")));
        double isha = times.noon + times.fromNoon(Double.parseDouble(settings.getProperty("ishaAltitude")));
        double asr = times.noon + times.fromNoon(times.asrAltitude(Double.parseDouble(settings.getProperty("asrShadowFactor"))));
        double dhohr = times.noon + Double.parseDouble(settings.getProperty("dhohrMinutesAfterNoon"));
        double imsak = fajr - Double.parseDouble(settings.getProperty("imsakMinutesBeforeFajr"));
        return new String[]{hour(fajr), hour(dhohr), hour(asr), hour(sunset), hour(isha), hour(imsak),
                hour(sunrise), hour(sunset), hour(times.noon)};
    }

    /**
     * GET /api/drupal/mobile/astronomie/one/{date}/{gouvernorat_id}/{delegation_id}/{annee}, the
     * date as yyyyMMdd or yyyy-MM-dd.
     */
    Object day(InmApiServer.Request request) throws IOException {
        String[] governorate = data.row("governorates.tsv", 2, request.param(2));
        String[] delegation = data.row("delegations.tsv", 2, request.param(3));
        LocalDate day = InmApiServer.parseDay(request.param(1), InmApiServer.DAY_PATH, InmApiServer.DAY);
        if (governorate == null || delegation == null || day == null || !delegation[4].equals(governorate[0])) {
            return null;
        }
        String[] times = prayers(delegation, day);
        Map<String, Object> parent = Places.astronomyGovernorate(governorate);
        Map<String, Object> common = Json.obj("gouvernorat", parent,
                "delegation", Places.astronomyDelegation(delegation, parent),
                "date", day.format(InmApiServer.DAY), "lat", delegation[5], "lng", delegation[6],
                "annee", day.getYear(), "active", true);
        Map<String, Object> imsakia = Json.obj("id", 1, "imsek", times[5], "iftar", times[3]);
        Map<String, Object> lune = Json.obj("id", 2, "lever", "", "coucher", "");
        Map<String, Object> soleil = Json.obj("id", 3, "lever", times[6], "pm", times[8], "coucher", times[7]);
        Map<String, Object> priere = Json.obj("id", 4, "sobh", times[0], "dhohr", times[1], "aser", times[2],
                "magreb", times[3], "isha", times[4]);
        for (Map<String, Object> part : List.of(imsakia, lune, soleil, priere)) part.putAll(common);
        return Json.obj("imsakia", imsakia, "lune", lune, "soleil", soleil, "priere", priere);
    }

    /** GET /api/drupal/curent/priere: the next prayer of the day, and the Hijri month. */
    Object currentPrayer(InmApiServer.Request request) throws IOException {
        Properties settings = data.properties("astronomy.properties");
        String[] delegation = data.row("delegations.tsv", 2, settings.getProperty("currentPrayerDelegation"));
        LocalDateTime now = LocalDateTime.now(ZoneOffset.ofHours(Integer.parseInt(settings.getProperty("utcOffsetHours"))));
        String[] times = prayers(delegation, now.toLocalDate());
        String[] names = {"Sobh", "Dhohr", "Aser", "Maghreb", "Isha"};
        int next = 0;
        while (next < names.length && !LocalTime.parse(times[next]).isAfter(now.toLocalTime())) next++;
        next = next % names.length;

        HijrahDate hijri = HijrahDate.from(now.toLocalDate());
        LocalDate monthStart = now.toLocalDate().minusDays(hijri.get(ChronoField.DAY_OF_MONTH) - 1);
        String month = data.row("hijri-months.tsv", 0, String.valueOf(hijri.get(ChronoField.MONTH_OF_YEAR)))[1];
        List<Object> hijriMonths = new ArrayList<>();
        hijriMonths.add(Json.obj("hijrimonth", month, "hijriyear", String.valueOf(hijri.get(ChronoField.YEAR)),
                "hijribegindate", monthStart.format(InmApiServer.DAY)));
        return Json.obj("temps", times[next], "priere", names[next], "hijri", hijriMonths);
    }

    /** GET /api/drupal/phaselune/{mois}/{annee}: the phases that fall in the month. */
    Object lunarPhases(InmApiServer.Request request) throws IOException {
        int month = Integer.parseInt(request.param(1));
        int year = Integer.parseInt(request.param(2));
        if (month < 1 || month > 12) return null;
        LocalDateTime start = LocalDate.of(year, month, 1).atStartOfDay();
        LocalDateTime end = start.plusMonths(1);
        double synodicMinutes = SYNODIC_DAYS * 24 * 60;
        long lunation = (long) Math.floor(Duration.between(REFERENCE_NEW_MOON, start).toMinutes() / synodicMinutes) - 1;
        List<Object> phases = new ArrayList<>();
        for (; ; lunation++) {
            for (String[] phase : data.rows("lunar-phases.tsv")) {
                double minutes = (lunation + Double.parseDouble(phase[1])) * synodicMinutes;
                LocalDateTime time = REFERENCE_NEW_MOON.plusMinutes(Math.round(minutes)).plusHours(1);
                if (time.isBefore(start)) continue;
                if (!time.isBefore(end)) return phases;
                phases.add(Json.obj("id", (double) (lunation * 4 + Integer.parseInt(phase[0])),
                        "date", time.format(InmApiServer.DAY), "mois", month, "heure", time.format(HOUR),
                        "phase", phase[2], "phaseid", Integer.parseInt(phase[0])));
            }
        }
    }
}
