/*
 * Part of the stand-in INM server (stubs/inm-api): the timed frames of each satellite zone and
 * image type, from satellite.tsv, and the frames themselves as placeholders, one colour each from
 * satellite-colours.tsv.
 */
package inm.api;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class Satellite {

    private final Data data;

    Satellite(Data data) {
        this.data = data;
    }

    private String[] series(String zone, String type) throws IOException {
        for (String[] row : data.rows("satellite.tsv")) {
            if (row[0].equals(zone) && row[1].equals(type)) return row;
        }
        return null;
    }

    /** GET /api/drupal/satellite/{zone}/{type}: the frames, newest first, every few minutes. */
    Object frames(InmApiServer.Request request) throws IOException {
        String[] series = series(request.param(1), request.param(2));
        if (series == null) return null;
        int minutes = Integer.parseInt(series[3]);
        LocalDateTime newest = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        List<Object> frames = new ArrayList<>();
        for (int i = 0; i < Integer.parseInt(series[2]); i++) {
            LocalDateTime time = newest.minusMinutes((long) i * minutes);
            frames.add(Json.obj("id", i + 1, "type", series[1], "date", time.format(InmApiServer.DAY),
                    "heure", String.format("%02d", time.getHour()), "minute", String.format("%02d", time.getMinute()),
                    "zone", series[0],
                    "tmpfile", request.baseUrl + "/images/satellite/" + series[0] + "/" + series[1] + "/" + i + ".png"));
        }
        return Json.obj("data", frames, "vitesse", 0.5);
    }

    /** GET /images/satellite/{zone}/{type}/{index}.png */
    Object frameImage(InmApiServer.Request request) throws IOException {
        String[] series = series(request.param(1), request.param(2));
        int index = Integer.parseInt(request.param(3));
        if (series == null || index >= Integer.parseInt(series[2])) return null;
        List<String[]> colours = data.rows("satellite-colours.tsv");
        String colour = "#" + colours.get(index % colours.size())[0];
        return LocalForecast.png(colour, series[1].equals("sat") ? Placeholders.Shape.DISC : Placeholders.Shape.SQUARE, 120, 120);
    }
}
