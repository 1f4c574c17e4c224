/*
 * Part of the stand-in INM server (stubs/inm-api): local forecasts per delegation and day, from
 * local-forecast.tsv, today's observations from observations.tsv, and their pictogram, background
 * and wind images.
 */
package inm.api;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class LocalForecast {

    /** Tunis's latitude, where local-forecast.tsv's temperatures hold. */
    private static final double REFERENCE_LATITUDE = 36.8;

    private final Data data;

    LocalForecast(Data data) {
        this.data = data;
    }

    /** The last day offset the data covers. */
    private long lastDay() throws IOException {
        return data.max("local-forecast.tsv", 0);
    }

    /**
     * GET api/drupal/mobile/meteo/prevision_locale/{yyyyMMdd}/{delegationCode}: the requested day
     * and the days after it; an empty list outside the days the data covers.
     */
    Object forecastFromDate(InmApiServer.Request request) throws IOException {
        String[] delegation = data.row("delegations.tsv", 1, request.param(2));
        LocalDate day = InmApiServer.parseDay(request.param(1), InmApiServer.DAY_PATH);
        if (delegation == null || day == null) return null;
        List<Object> days = new ArrayList<>();
        long last = lastDay();
        // The loop starts at the requested day's offset from today and stops at the last covered
        // day. For example, tomorrow with a last day of 6 gives offsets 1 to 6, while a past day
        // gives an empty list.
        for (long offset = InmApiServer.daysFromToday(day); offset >= 0 && offset <= last; offset++) {
            days.add(forecastDay(delegation, offset, request.baseUrl));
        }
        return days;
    }

    /** GET api/drupal/meteo/prevision_locale/{delegationCode}: every day from today. */
    Object forecastFromToday(InmApiServer.Request request) throws IOException {
        String[] delegation = data.row("delegations.tsv", 1, request.param(1));
        if (delegation == null) return null;
        List<Object> days = new ArrayList<>();
        for (long offset = 0; offset <= lastDay(); offset++) days.add(forecastDay(delegation, offset, request.baseUrl));
        return days;
    }

    /** GET api/drupal/prevision_echeance/locale */
    Object timeSlots(InmApiServer.Request request) throws IOException {
        List<Object> slots = new ArrayList<>();
        for (String[] slot : data.rows("local-time-slots.tsv")) slots.add(timeSlot(slot));
        return slots;
    }

    /** GET api/drupal/prevision_nbjours/locale */
    Object dayCount(InmApiServer.Request request) throws IOException {
        return lastDay() + 1;
    }

    /**
     * GET api/drupal/prevision_locale/{yyyyMMdd}/{timeSlotId}: the forecast of every delegation for
     * that day and time slot, by governorate code; empty outside the days the data covers.
     */
    Object allForDayAndSlot(InmApiServer.Request request) throws IOException {
        LocalDate day = InmApiServer.parseDay(request.param(1), InmApiServer.DAY_PATH);
        String[] slot = data.row("local-time-slots.tsv", 0, request.param(2));
        if (day == null || slot == null) return null;
        long offset = InmApiServer.daysFromToday(day);
        Map<String, Object> byGovernorate = new LinkedHashMap<>();
        if (offset < 0 || offset > lastDay()) return byGovernorate;
        for (String[] delegation : data.rows("delegations.tsv")) {
            for (Object timeSlot : (List<?>) forecastDay(delegation, offset, request.baseUrl).get("listeprev")) {
                Map<?, ?> entry = (Map<?, ?>) timeSlot;
                if (((Map<?, ?>) entry.get("echeance")).get("id").equals(slot[0])) {
                    ((List<Object>) byGovernorate.computeIfAbsent(delegation[4], code -> new ArrayList<>()))
                            .add(entry.get("prevision"));
                }
            }
        }
        return byGovernorate;
    }

    Map<String, Object> forecastDay(String[] delegation, long offset, String baseUrl) throws IOException {
        LocalDate day = LocalDate.now().plusDays(offset);
        List<String[]> rows = new ArrayList<>();
        for (String[] row : data.rows("local-forecast.tsv")) {
            if (Long.parseLong(row[0]) == offset) rows.add(row);
        }
        // Temperatures are the Tunis values shifted by the delegation's latitude rather than
        // forecast per place. For example, latitude 33.9 gives a shift of round(2.9) = 3 degrees.
        int shift = (int) Math.round(REFERENCE_LATITUDE - Double.parseDouble(delegation[5]));
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        // The day's min and max are the lowest and highest shifted slot temperatures, not separate
        // columns of the file.
        for (String[] row : rows) {
            min = Math.min(min, Integer.parseInt(row[3]) + shift);
            max = Math.max(max, Integer.parseInt(row[3]) + shift);
        }
        List<Object> slots = new ArrayList<>();
        for (String[] row : rows) {
            String[] slot = data.row("local-time-slots.tsv", 0, row[1]);
            slots.add(Json.obj(
                    "echeance", timeSlot(slot),
                    "prevision", forecast(delegation, day, row, shift, min, max, baseUrl)));
        }
        // Only offset 0, today, gets an observation; every other day gets an empty list.
        return Json.obj("jour", InmApiServer.dayName(day), "date", day.format(InmApiServer.DAY),
                "hasNext", offset < lastDay(), "listeprev", slots, "observation", offset == 0 ? observations(delegation, baseUrl) : new ArrayList<>());
    }

    /** The delegation's observation as of the last full hour, if observations.tsv has its station. */
    private List<Object> observations(String[] delegation, String baseUrl) throws IOException {
        List<Object> observations = new ArrayList<>();
        String[] row = data.row("observations.tsv", 0, delegation[1]);
        if (row == null) return observations;
        String[] governorate = data.row("governorates.tsv", 0, delegation[4]);
        LocalDateTime hour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        observations.add(Json.obj("id", Integer.parseInt(delegation[0]),
                "region", Json.obj("id", Integer.parseInt(governorate[1]), "intituleAn", governorate[3],
                        "intituleFr", governorate[3], "intituleAr", governorate[3]),
                "pictogramme", pictogram(Integer.parseInt(row[3]), baseUrl),
                "directionvent", windDirection(Integer.parseInt(row[4]), baseUrl),
                "dateobservation", hour.format(InmApiServer.DATE_TIME), "date", hour.format(InmApiServer.DAY),
                "temperature", row[1], "latitude", delegation[5], "marge", 2, "longitude", delegation[6],
                "forcevent", row[2]));
        return observations;
    }

    static Map<String, Object> timeSlot(String[] slot) {
        return Json.obj("intituleAn", slot[1], "intituleFr", slot[1], "intituleAr", slot[1],
                "heuredebut", slot[2], "id", slot[0], "heurefin", slot[3], "typecheance", "locale");
    }

    private Map<String, Object> forecast(String[] delegation, LocalDate day, String[] row, int shift, int min,
                                         int max, String baseUrl) throws IOException {
        String[] governorate = data.row("governorates.tsv", 0, delegation[4]);
        Map<String, Object> parent = Json.obj("intituleFr", governorate[3], "intituleAn", governorate[3],
                "intituleAr", governorate[3], "id", Integer.parseInt(governorate[1]));
        Map<String, Object> place = Json.obj("parent", parent, "intituleAn", delegation[3],
                "intituleFr", delegation[3], "intituleAr", delegation[3], "id", Integer.parseInt(delegation[0]),
                "code", delegation[1], "nbvisite", 0, "latitude", Double.parseDouble(delegation[5]),
                "longitude", Double.parseDouble(delegation[6]));
        return Json.obj("codeDelegation", delegation[1], "delegation", place,
                "date", day.format(InmApiServer.DAY), "active", true, "datePrevision", day.format(InmApiServer.DAY),
                "directionvent", windDirection(Integer.parseInt(row[6]), baseUrl),
                "pictogramme", pictogram(Integer.parseInt(row[2]), baseUrl),
                "rafalVent", row[5], "marge", "2", "forceVent", row[4],
                "id", Integer.parseInt(delegation[0]) * 100 + Integer.parseInt(row[1]),
                "temperature", String.valueOf(Integer.parseInt(row[3]) + shift),
                "tmpMin", String.valueOf(min), "tmpMax", String.valueOf(max),
                "longitude", delegation[6], "latitude", delegation[5]);
    }

    Map<String, Object> pictogram(int id, String baseUrl) throws IOException {
        String[] p = data.row("pictograms.tsv", 0, String.valueOf(id));
        String images = baseUrl + "/images/";
        return Json.obj("id", id, "intituleAn", p[1], "intituleFr", p[1], "intituleAr", p[1], "deleted", false,
                "imageNuitMobile", images + "pictogram/" + id + "/night.png",
                "imageJourMobile", images + "pictogram/" + id + "/day.png",
                "imageBackgroundNuit", images + "background/" + id + "/night.png",
                "imageBackgroundJour", images + "background/" + id + "/day.png");
    }

    Map<String, Object> windDirection(int id, String baseUrl) throws IOException {
        String[] w = data.row("wind-directions.tsv", 0, String.valueOf(id));
        String image = baseUrl + "/images/wind/" + id + ".png";
        return Json.obj("image", image, "imageMobile", image, "intituleAn", w[2], "intituleFr", w[2],
                "intituleAr", w[2], "abreviation", w[1], "id", id);
    }

    /** GET /images/pictogram/{id}/{day|night}.png: a disc by day, a square by night. */
    Object pictogramImage(InmApiServer.Request request) throws IOException {
        String[] p = data.row("pictograms.tsv", 0, request.param(1));
        if (p == null) return null;
        boolean day = request.param(2).equals("day");
        return png(day ? p[2] : p[3], day ? Placeholders.Shape.DISC : Placeholders.Shape.SQUARE, 64, 64);
    }

    /** GET /images/background/{id}/{day|night}.png: the whole image in the pictogram's colour. */
    Object backgroundImage(InmApiServer.Request request) throws IOException {
        String[] p = data.row("pictograms.tsv", 0, request.param(1));
        if (p == null) return null;
        return png(request.param(2).equals("day") ? p[2] : p[3], Placeholders.Shape.FILL, 90, 160);
    }

    /** GET /images/wind/{id}.png: a triangle in the direction's colour. */
    Object windImage(InmApiServer.Request request) throws IOException {
        String[] w = data.row("wind-directions.tsv", 0, request.param(1));
        if (w == null) return null;
        return png(w[3], Placeholders.Shape.TRIANGLE, 48, 48);
    }

    static InmApiServer.Reply png(String colour, Placeholders.Shape shape, int width, int height) throws IOException {
        return new InmApiServer.Reply(200, "image/png", Placeholders.png(colour, shape, width, height));
    }
}
