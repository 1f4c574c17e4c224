/*
 * Part of the stand-in INM server (stubs/inm-api): the vigilance state of each governorate, its
 * phenomena hour by hour, and the vigilance bulletin, from governorates.tsv,
 * vigilance-phenomena.tsv, vigilance-colours.tsv and vigilance-bulletin.properties.
 */
package inm.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class Vigilance {

    /** Hours that the detail answer covers, from the current hour. */
    private static final int HOURS = 27;

    private final Data data;

    Vigilance(Data data) {
        this.data = data;
    }

    private static LocalDateTime thisHour() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
    }

    private static String phenomenon(String[] governorate) {
        return governorate[7].equals("-") ? null : governorate[7];
    }

    /** GET api/drupal/vigilance/filtre/27h */
    Object states(InmApiServer.Request request) throws IOException {
        List<Object> states = new ArrayList<>();
        for (String[] g : data.rows("governorates.tsv")) {
            String phenomenon = phenomenon(g);
            String label = phenomenon == null ? "" : phenomenon;
            states.add(Json.obj(
                    "gouvernerat_id", Integer.parseInt(g[1]),
                    "intituleAn", g[3], "intituleFr", g[3], "intituleAr", g[3],
                    "code", g[0], "couleur_id", data.row("vigilance-colours.tsv", 1, g[6])[0],
                    "phenomene", phenomenon, "phenomeneAn", label, "phenomeneFr", label, "phenomeneAr", label,
                    "codeCouleur", g[6],
                    "datevalidite", thisHour().plusHours(Long.parseLong(g[8])).format(InmApiServer.DATE_TIME)));
        }
        return states;
    }

    /**
     * GET api/drupal/mobile/vigilance-detail/27h/{governorate_code}: the governorate's phenomenon
     * for each hour, in its colour until the end of its validity and green after.
     */
    Object details(InmApiServer.Request request) throws IOException {
        String[] g = data.row("governorates.tsv", 0, request.param(1));
        if (g == null) return null;
        List<Object> details = new ArrayList<>();
        String[] phenomenon = phenomenon(g) == null ? null : data.row("vigilance-phenomena.tsv", 2, phenomenon(g));
        if (phenomenon == null) return details;
        Map<String, Object> phenomene = Json.obj("id", Integer.parseInt(phenomenon[0]), "intituleAn", phenomenon[2],
                "intituleFr", phenomenon[2], "intituleAr", phenomenon[2], "code", phenomenon[1],
                "image", request.baseUrl + "/images/vigilance/" + phenomenon[1] + ".svg");
        Map<String, Object> gouvernorat = Json.obj("id", Integer.parseInt(g[1]), "intituleAn", g[3],
                "intituleFr", g[3], "intituleAr", g[3], "code", g[0]);
        LocalDateTime end = thisHour().plusHours(Long.parseLong(g[8]));
        for (int i = 0; i < HOURS; i++) {
            LocalDateTime hour = thisHour().plusHours(i);
            String[] colour = data.row("vigilance-colours.tsv", 1, hour.isBefore(end) ? g[6] : "#63bb2c");
            details.add(Json.obj("id", Integer.parseInt(g[1]) * 100 + i, "phenomene", phenomene,
                    "codecouleur", Json.obj("id", Integer.parseInt(colour[0]), "intituleAn", colour[2],
                            "intituleFr", colour[2], "intituleAr", colour[2], "codecouleur", colour[1]),
                    "heure", hour.getHour(), "date", hour.format(InmApiServer.DAY), "gouvernorat", gouvernorat));
        }
        return details;
    }

    /** GET /api/drupal/mobile/vigillancezonessaisipdf */
    Object bulletin(InmApiServer.Request request) throws IOException {
        Properties bulletin = data.properties("vigilance-bulletin.properties");
        String issued = thisHour().minusHours(Long.parseLong(bulletin.getProperty("hoursBeforeNow")))
                .format(InmApiServer.DATE_TIME);
        String validity = validity().format(InmApiServer.DATE_TIME);
        List<Object> vigilance = new ArrayList<>();
        // A file without a description has no bulletin in force, and one without followUp no
        // follow-up bulletin.
        if (bulletin.getProperty("description") != null) vigilance.add(Json.obj(
                "description_ar", bulletin.getProperty("description"), "description_en", bulletin.getProperty("description"),
                "description_fr", bulletin.getProperty("description"),
                "analyse_intensite_ar", bulletin.getProperty("analyse"), "analyse_intensite_en", bulletin.getProperty("analyse"),
                "analyse_intensite_fr", bulletin.getProperty("analyse"),
                "degats_possibles_fr", bulletin.getProperty("degats"), "degats_possibles_ar", bulletin.getProperty("degats"),
                "degats_possibles_en", bulletin.getProperty("degats"),
                "guide_prevention_fr", bulletin.getProperty("guide"), "guide_prevention_ar", bulletin.getProperty("guide"),
                "guide_prevention_en", bulletin.getProperty("guide"),
                "bulletin_suivi_ar", "", "bulletin_suivi_en", "",
                "bulletin_suivi_fr", bulletin.getProperty("followUp") == null ? null : request.baseUrl + bulletin.getProperty("followUp"),
                "diffusion", issued, "validite", validity));
        return Json.obj("vigilane", vigilance, "diffusion", issued);
    }

    /** The end of the latest validity among the governorates. */
    private LocalDateTime validity() throws IOException {
        return thisHour().plusHours(data.max("governorates.tsv", 8));
    }

    /** GET /bulletins/vigilance.html: the bulletin's texts as a page. */
    Object bulletinPage(InmApiServer.Request request) throws IOException {
        Properties bulletin = data.properties("vigilance-bulletin.properties");
        String page = "<!DOCTYPE html><html lang=\"fr\"><meta charset=\"utf-8\"><title>Bulletin de vigilance</title>"
                + "<h1>Bulletin de vigilance</h1><p>Valable jusqu'au " + validity().format(InmApiServer.DATE_TIME) + "</p>"
                + "<p>" + bulletin.getProperty("description") + "</p><p>" + bulletin.getProperty("analyse") + "</p>"
                + "<p>" + bulletin.getProperty("degats") + "</p><p>" + bulletin.getProperty("guide") + "</p></html>";
        return new InmApiServer.Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /images/vigilance/{code}.svg: a disc in the phenomenon's colour. */
    Object icon(InmApiServer.Request request) throws IOException {
        String[] phenomenon = data.row("vigilance-phenomena.tsv", 1, request.param(1));
        if (phenomenon == null) return null;
        return new InmApiServer.Reply(200, "image/svg+xml", Placeholders.svgDisc(phenomenon[3]));
    }
}
