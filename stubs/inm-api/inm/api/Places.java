/*
 * Part of the stand-in INM server (stubs/inm-api): the reference lists of governorates and
 * delegations, from governorates.tsv and delegations.tsv.
 */
package inm.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Places {

    private final Data data;

    Places(Data data) {
        this.data = data;
    }

    /** GET /api/referenciel/filtre/Refdelegation */
    Object delegations(InmApiServer.Request request) throws IOException {
        List<Object> delegations = new ArrayList<>();
        for (String[] d : data.rows("delegations.tsv")) {
            String[] g = data.row("governorates.tsv", 0, d[4]);
            Map<String, Object> parent = repositoryPlace(Integer.parseInt(g[1]), g[0], g[3], g[4], g[5], null);
            delegations.add(repositoryPlace(Integer.parseInt(d[0]), d[1], d[3], d[5], d[6], parent));
        }
        return Json.obj("code", 200, "data", delegations);
    }

    private static Map<String, Object> repositoryPlace(int id, String code, String name, String latitude,
                                                       String longitude, Object parent) {
        return Json.obj("id", id, "code", code, "intituleAn", name, "intituleFr", name, "intituleAr", name,
                "longitude", longitude, "latitude", latitude, "deleted", false, "parent", parent);
    }

    /**
     * GET /reverse?format=json&lat=..&lon=.. (Nominatim's reverse geocoding, reached through a
     * proxy setting): the address of the delegation nearest to the point.
     */
    Object reverse(InmApiServer.Request request) throws IOException {
        double latitude = Double.parseDouble(request.query("lat"));
        double longitude = Double.parseDouble(request.query("lon"));
        String[] nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (String[] d : data.rows("delegations.tsv")) {
            double dLatitude = Double.parseDouble(d[5]) - latitude;
            double dLongitude = (Double.parseDouble(d[6]) - longitude) * Math.cos(Math.toRadians(latitude));
            double distance = dLatitude * dLatitude + dLongitude * dLongitude;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = d;
            }
        }
        String[] governorate = data.row("governorates.tsv", 0, nearest[4]);
        // Unlike Nominatim, which answers with the coordinates of the place it found, this answer
        // echoes back the queried lat and lon. It also leaves out Nominatim's other top-level
        // fields, such as licence, osm_type, osm_id and boundingbox.
        return Json.obj("place_id", Double.parseDouble(nearest[0]), "lat", request.query("lat"), "lon", request.query("lon"),
                "display_name", nearest[3] + ", Gouvernorat " + governorate[3] + ", Tunisie",
                "address", Json.obj("village", null, "county", "Délégation " + nearest[3],
                        "state_district", "Délégation " + nearest[3], "state", "Gouvernorat " + governorate[3],
                        "postcode", nearest[1].substring(3, 7), "country", "Tunisie", "country_code", "tn"));
    }

    /** GET /api/referenciel/filtre/Refastronomiegouvernorat */
    Object astronomyGovernorates(InmApiServer.Request request) throws IOException {
        List<Object> governorates = new ArrayList<>();
        for (String[] g : data.rows("governorates.tsv")) {
            List<Object> children = new ArrayList<>();
            for (String[] d : data.rows("delegations.tsv")) {
                if (d[4].equals(g[0])) children.add(astronomyDelegation(d, null));
            }
            Map<String, Object> governorate = astronomyGovernorate(g);
            governorate.put("children", children);
            governorates.add(governorate);
        }
        return Json.obj("code", 200, "data", governorates);
    }

    static Map<String, Object> astronomyGovernorate(String[] g) {
        return Json.obj("id", Integer.parseInt(g[2]), "intituleAn", g[3], "intituleFr", g[3], "intituleAr", g[3]);
    }

    static Map<String, Object> astronomyDelegation(String[] d, Object parent) {
        Map<String, Object> delegation = Json.obj("id", Integer.parseInt(d[2]), "intituleAn", d[3], "intituleFr", d[3],
                "intituleAr", d[3], "latitude", Double.parseDouble(d[5]), "longitude", Double.parseDouble(d[6]));
        if (parent != null) delegation.put("parent", parent);
        return delegation;
    }
}
