/*
 * Part of the stand-in INM server (stubs/inm-api): marine zones and their forecasts per day and
 * time slot, from marine-zones.tsv, marine-forecast.tsv and sea-states.tsv.
 */
package inm.api;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Marine {

    private static final DateTimeFormatter DAY_PATH = DateTimeFormatter.ofPattern("ddMMyyyy");

    private final Data data;
    private final LocalForecast localForecast;

    Marine(Data data, LocalForecast localForecast) {
        this.data = data;
        this.localForecast = localForecast;
    }

    /** GET /api/drupal/prevision_marine/zone/{cote|large} */
    Object zones(InmApiServer.Request request) throws IOException {
        List<Object> zones = new ArrayList<>();
        for (String[] zone : data.rows("marine-zones.tsv")) {
            if (zone[1].equals(request.param(1))) zones.add(zone(zone));
        }
        return zones.isEmpty() ? null : zones;
    }

    private static Map<String, Object> zone(String[] zone) {
        return Json.obj("id", Integer.parseInt(zone[0]), "intituleAn", zone[3], "intituleFr", zone[3],
                "intituleAr", zone[3], "typeZone", zone[1], "code", zone[2], "active", true);
    }

    private long lastDay() throws IOException {
        return data.max("marine-forecast.tsv", 0);
    }

    /** Metres to one decimal, as a forecast gives wave heights. */
    private static double metres(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static Map<String, Object> timeSlot(String[] slot) {
        Map<String, Object> timeSlot = LocalForecast.timeSlot(slot);
        timeSlot.put("typecheance", "marine");
        return timeSlot;
    }

    /**
     * GET /api/drupal/mobile/prevision_marine/{sub_zone_id}/{ddMMyyyy}: the requested day and the
     * days after it; an empty list outside the days the data covers.
     */
    Object forecastFromDate(InmApiServer.Request request) throws IOException {
        String[] zone = data.row("marine-zones.tsv", 0, request.param(1));
        LocalDate day = InmApiServer.parseDay(request.param(2), DAY_PATH);
        if (zone == null || day == null) return null;
        List<Object> days = new ArrayList<>();
        long last = lastDay();
        for (long offset = InmApiServer.daysFromToday(day); offset >= 0 && offset <= last; offset++) {
            LocalDate date = LocalDate.now().plusDays(offset);
            List<Object> slots = new ArrayList<>();
            for (String[] row : data.rows("marine-forecast.tsv")) {
                if (Long.parseLong(row[0]) == offset) {
                    slots.add(Json.obj("echeance", timeSlot(data.row("marine-time-slots.tsv", 0, row[1])),
                            "prevision", forecast(zone, date, row, request.baseUrl)));
                }
            }
            days.add(Json.obj("jour", InmApiServer.dayName(date), "date", date.format(InmApiServer.DAY),
                    "next_day_number", (int) (last - offset), "hasNext", offset < last, "listeprev", slots));
        }
        return days;
    }

    private Map<String, Object> forecast(String[] zone, LocalDate date, String[] row, String baseUrl) throws IOException {
        int force = Math.max(0, Integer.parseInt(row[5]) + Integer.parseInt(zone[4]));
        double wave = metres(Double.parseDouble(row[7]) + 0.5 * Integer.parseInt(zone[4]));
        Map<String, Object> none = InmApiServer.state(0, "");
        Map<String, Object> forecast = Json.obj(
                "id", Integer.parseInt(zone[0]) * 1000 + Integer.parseInt(row[0]) * 10 + Integer.parseInt(row[1]),
                "status", row[2], "datePrevision", date.format(InmApiServer.DAY), "zonemarine", zone(zone),
                "force_libelle", "Beaufort", "type", zone[1],
                "vent_direction_de", InmApiServer.state(1, row[3]),
                "vent_direction_libelle", InmApiServer.state(2, row[3].equals(row[4]) ? "" : "à"),
                "vent_direction_a", InmApiServer.state(3, row[3].equals(row[4]) ? "" : row[4]),
                "vent_rafale", Integer.parseInt(row[6]),
                "vent_force1", force, "vent_force2", force + 1, "vent_force_libelle", InmApiServer.state(4, "Beaufort"),
                "vent_force3", 0, "vent_force4", 0,
                "force1", InmApiServer.state(5, String.valueOf(force)), "force_de_transition", InmApiServer.state(6, "à"),
                "force2", InmApiServer.state(7, String.valueOf(force + 1)), "force_a_transition", none,
                "force3", InmApiServer.state(8, "0"), "force4", InmApiServer.state(8, "0"),
                "mer_etat_1", InmApiServer.state(9, seaState(force)), "mer_etat_transition1", none,
                "mer_etat_2", none, "mer_etat_transition2", none, "mer_etat_3", none, "mer_etat_4", none,
                "vague_mer_total_1", 0, "vague_mer_total_2", 0, "vague_mer_transition1", none,
                "vague_mer_total_3", 0, "vague_mer_total_4", 0,
                "vague_mer_vent_1", 0, "vague_mer_vent_2", 0, "vague_mer_vent_transition1", none,
                "vague_mer_vent_3", 0, "vague_mer_vent_4", 0,
                "vague_h_siginificatif_1", wave, "vague_h_siginificatif_2", metres(wave + 0.5),
                "vague_h_siginificatif_transition1", InmApiServer.state(10, "à"),
                "vague_h_siginificatif_3", 0.0, "vague_h_siginificatif_4", 0.0,
                "direction_houle_1", InmApiServer.state(11, row[8]),
                "direction_houle_libelle", Json.obj("id", 12, "intituleAn", "", "intituleFr", row[8].equals(row[9]) ? "" : "à",
                        "type", "houle", "intituleAr", ""),
                "direction_houle_2", InmApiServer.state(13, row[8].equals(row[9]) ? "" : row[9]),
                "visibilite_de", InmApiServer.state(14, row[10]), "visibilite_transition", none, "visibilite_a", none,
                "temps", localForecast.pictogram(Integer.parseInt(row[11]), baseUrl),
                "draft", false, "active", true, "persisted", true);
        return forecast;
    }

    private String seaState(int force) throws IOException {
        String label = "";
        for (String[] row : data.rows("sea-states.tsv")) {
            if (Integer.parseInt(row[0]) <= force) label = row[1];
        }
        return label;
    }
}
