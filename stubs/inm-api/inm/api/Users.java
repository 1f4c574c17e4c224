/*
 * Part of the stand-in INM server (stubs/inm-api): a plain stand-in for the sign-in service, which
 * checks credentials against its own list in users.tsv and hands out a fresh token.
 */
package inm.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Users {

    /** Tokens last this many seconds. */
    private static final int TOKEN_SECONDS = 3600;

    private final Data data;

    Users(Data data) {
        this.data = data;
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    /** POST api/user/auth/login with {username, password}: a token and the user, or 401. */
    Object login(InmApiServer.Request request) throws IOException {
        String username = field(request.body, "username");
        String password = field(request.body, "password");
        for (String[] user : data.rows("users.tsv")) {
            if (user[1].equals(username) && user[2].equals(password)) {
                List<Object> roles = new ArrayList<>();
                roles.add(Json.obj("role", user[6], "deleted", false, "id", 1));
                return Json.obj("Token", UUID.randomUUID().toString(), "expirationDate", TOKEN_SECONDS,
                        "User", Json.obj("ecrans", new ArrayList<Object>(Arrays.asList((Object[]) user[7].split(","))),
                                "details", Json.obj("prenomFr", user[3], "userRoles", roles, "deleted", false,
                                        "enable", true, "nomFr", user[4], "id", Integer.parseInt(user[0]),
                                        "email", user[5], "nomAr", user[4], "prenomAr", user[3], "username", user[1])));
            }
        }
        return new InmApiServer.Reply(401, "application/json",
                "{\"message\":\"Bad credentials\"}".getBytes(StandardCharsets.UTF_8));
    }
}
