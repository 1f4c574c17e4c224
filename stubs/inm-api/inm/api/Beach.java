/*
 * Part of the stand-in INM server (stubs/inm-api): beach zones, their beaches and their morning
 * and afternoon forecasts, from beach-zones.tsv, beaches.tsv and beach-forecast.tsv.
 */
package inm.api;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Beach {

    private static final double REFERENCE_LATITUDE = 36.8;

    private final Data data;
    private final LocalForecast localForecast;

    Beach(Data data, LocalForecast localForecast) {
        this.data = data;
        this.localForecast = localForecast;
    }

    /** GET /api/drupal/Zoneplage */
    Object zones(InmApiServer.Request request) throws IOException {
        List<Object> zones = new ArrayList<>();
        for (String[] zone : data.rows("beach-zones.tsv")) {
            Map<String, Object> json = zone(zone);
            List<Object> children = new ArrayList<>();
            for (String[] beach : beachesOf(zone[0])) children.add(beach(beach, zone(zone)));
            json.put("children", children);
            zones.add(json);
        }
        return zones;
    }

    private static Map<String, Object> zone(String[] zone) {
        return Json.obj("id", Integer.parseInt(zone[0]), "intituleFr", zone[2], "intituleAn", zone[2],
                "intituleAr", zone[2], "children", new ArrayList<>(), "deleted", false, "numZone", zone[1]);
    }

    private static Map<String, Object> beach(String[] beach, Map<String, Object> zone) {
        return Json.obj("id", Integer.parseInt(beach[0]), "parent", zone, "intituleAn", beach[3],
                "intituleFr", beach[3], "intituleAr", beach[3], "code", beach[2],
                "latitude", Double.parseDouble(beach[4]), "longitude", Double.parseDouble(beach[5]));
    }

    private List<String[]> beachesOf(String zoneId) throws IOException {
        List<String[]> beaches = new ArrayList<>();
        for (String[] beach : data.rows("beaches.tsv")) {
            if (beach[1].equals(zoneId)) beaches.add(beach);
        }
        return beaches;
    }

    /** GET /api/drupal/mobileplage/prevision_plage/{zone_id}: every beach, every day from today. */
    Object manyDays(InmApiServer.Request request) throws IOException {
        String[] zone = data.row("beach-zones.tsv", 0, request.param(1));
        if (zone == null) return null;
        List<Object> beaches = new ArrayList<>();
        for (String[] beach : beachesOf(zone[0])) {
            List<Object> days = new ArrayList<>();
            for (long offset = 0; offset <= lastDay(); offset++) {
                LocalDate day = LocalDate.now().plusDays(offset);
                days.add(Json.obj("date", day.format(InmApiServer.DAY),
                        "Afternoon", forecast(zone, beach, offset, "Afternoon", request.baseUrl),
                        "Morning", forecast(zone, beach, offset, "Morning", request.baseUrl)));
            }
            beaches.add(Json.obj("plage", beach(beach, zone(zone)), "prevision", days));
        }
        return beaches;
    }

    /** GET /api/drupal/mobile/prevision_plage/{zone_id}: every beach, today and tomorrow. */
    Object twoDays(InmApiServer.Request request) throws IOException {
        String[] zone = data.row("beach-zones.tsv", 0, request.param(1));
        if (zone == null) return null;
        List<Object> beaches = new ArrayList<>();
        for (String[] beach : beachesOf(zone[0])) {
            Map<String, Object> json = Json.obj("plage", beach(beach, zone(zone)));
            for (int offset = 0; offset < 2; offset++) {
                List<Object> afternoon = new ArrayList<>();
                afternoon.add(forecast(zone, beach, offset, "Afternoon", request.baseUrl));
                List<Object> morning = new ArrayList<>();
                morning.add(forecast(zone, beach, offset, "Morning", request.baseUrl));
                json.put("date" + (offset + 1), Json.obj("Afternoon", afternoon, "Morning", morning));
            }
            beaches.add(json);
        }
        return beaches;
    }

    private long lastDay() throws IOException {
        return data.max("beach-forecast.tsv", 0);
    }

    private Map<String, Object> forecast(String[] zone, String[] beach, long offset, String period, String baseUrl)
            throws IOException {
        String[] row = null;
        for (String[] candidate : data.rows("beach-forecast.tsv")) {
            if (Long.parseLong(candidate[0]) == offset && candidate[1].equals(period)) row = candidate;
        }
        String day = LocalDate.now().plusDays(offset).format(InmApiServer.DAY);
        int temperature = Integer.parseInt(row[3])
                + (int) Math.round(REFERENCE_LATITUDE - Double.parseDouble(beach[4]));
        // The id here is made up from the beach id, the day offset and the period. Beach 7, offset
        // 1, Afternoon gives 7 × 100 + 1 × 2 + 1 = 703.
        return Json.obj("id", Integer.parseInt(beach[0]) * 100 + (int) offset * 2 + (period.equals("Morning") ? 0 : 1),
                "codePlage", beach[2], "plage", beach(beach, zone(zone)), "datePrevision", day, "date", day,
                "active", true,
                "directionvent", localForecast.windDirection(Integer.parseInt(row[6]), baseUrl),
                "pictogramme", localForecast.pictogram(Integer.parseInt(row[2]), baseUrl),
                "rafalVent", row[5], "forceVent", row[4], "temperature", String.valueOf(temperature),
                "tmpMin", String.valueOf(temperature - 3), "tmpMax", String.valueOf(temperature + 2),
                "longitude", beach[5], "latitude", beach[4]);
    }
}
