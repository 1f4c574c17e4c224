/*
 * Stand-in for the INM weather service's REST API, which cannot be reached from here: a small
 * server on the JDK's HTTP server that computes each answer from the data files in
 * stubs/inm-api/data and the request. Dates are relative to the server's today. Image URLs in its
 * answers point back at the address the request came to, and it serves those images as plain
 * placeholders.
 *
 * Run alone: java -cp <classes> inm.api.InmApiServer <port>
 */
package inm.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InmApiServer {

    /**
     * Each answer waits this long, as a network would make it: the app sends some requests just
     * before it shows the screen that takes their answers.
     */
    private static final long ANSWER_DELAY_MILLIS = 100;

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DAY_PATH = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** An answer other than JSON: a status, a content type and a body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply notFound() {
            return new Reply(404, "application/json", "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A request: its path parameters, body and the base URL it came to. */
    static final class Request {
        final Matcher path;
        final String query;
        final String baseUrl;
        final String body;

        Request(Matcher path, String query, String baseUrl, String body) {
            this.path = path;
            this.query = query == null ? "" : query;
            this.baseUrl = baseUrl;
            this.body = body;
        }

        /** A query parameter's value, or null. */
        String query(String name) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0 && pair.substring(0, equals).equals(name)) return pair.substring(equals + 1);
            }
            return null;
        }

        String param(int group) {
            return path.group(group);
        }
    }

    interface Handler {
        Object handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final Data data;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger inProgress = new AtomicInteger();
    private volatile long lastAnswered = System.currentTimeMillis();

    private InmApiServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
        Places places = new Places(data);
        LocalForecast localForecast = new LocalForecast(data);
        get("/api/referenciel/filtre/Refdelegation", places::delegations);
        get("/api/referenciel/filtre/Refastronomiegouvernorat", places::astronomyGovernorates);
        get("/api/drupal/mobile/meteo/prevision_locale/([^/]+)/([^/]+)", localForecast::forecastFromDate);
        get("/api/drupal/meteo/prevision_locale/([^/]+)", localForecast::forecastFromToday);
        get("/api/drupal/prevision_echeance/locale", localForecast::timeSlots);
        get("/api/drupal/prevision_nbjours/locale", localForecast::dayCount);
        get("/api/drupal/prevision_locale/([^/]+)/([^/]+)", localForecast::allForDayAndSlot);
        get("/reverse", places::reverse);
        post("/api/user/auth/login", new Users(data)::login);
        get("/api/drupal/Bms", this::bms);
        Marine marine = new Marine(data, localForecast);
        get("/api/drupal/prevision_marine/zone/([^/]+)", marine::zones);
        get("/api/drupal/mobile/prevision_marine/(\\d+)/([^/]+)", marine::forecastFromDate);
        Vigilance vigilance = new Vigilance(data);
        get("/api/drupal/vigilance/filtre/27h", vigilance::states);
        get("/api/drupal/mobile/vigilance-detail/27h/([^/]+)", vigilance::details);
        get("/api/drupal/mobile/vigillancezonessaisipdf", vigilance::bulletin);
        get("/bulletins/vigilance\\.html", vigilance::bulletinPage);
        get("/images/vigilance/([A-Z]+)\\.svg", vigilance::icon);
        Astronomy astronomy = new Astronomy(data);
        get("/api/drupal/mobile/astronomie/one/([^/]+)/(\\d+)/(\\d+)/(\\d+)", astronomy::day);
        get("/api/drupal/curent/priere", astronomy::currentPrayer);
        get("/api/drupal/phaselune/(\\d+)/(\\d+)", astronomy::lunarPhases);
        Beach beach = new Beach(data, localForecast);
        get("/api/drupal/Zoneplage", beach::zones);
        get("/api/drupal/mobileplage/prevision_plage/(\\d+)", beach::manyDays);
        get("/api/drupal/mobile/prevision_plage/(\\d+)", beach::twoDays);
        Satellite satellite = new Satellite(data);
        get("/api/drupal/satellite/([^/]+)/([^/]+)", satellite::frames);
        get("/images/satellite/([^/]+)/([^/]+)/(\\d+)\\.png", satellite::frameImage);
        get("/images/pictogram/(\\d+)/(day|night)\\.png", localForecast::pictogramImage);
        get("/images/background/(\\d+)/(day|night)\\.png", localForecast::backgroundImage);
        get("/images/wind/(\\d+)\\.png", localForecast::windImage);
    }

    void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    /** Starts on the port (0 for any free one), with the data in dataDir. */
    public static InmApiServer start(int port, Path dataDir) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        InmApiServer apiServer = new InmApiServer(httpServer, new Data(dataDir));
        httpServer.createContext("/", apiServer::serve);
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        return apiServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Milliseconds since the server last answered, or 0 while it is answering. */
    public long idleMillis() {
        return inProgress.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswered;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dataDir = Paths.get(System.getProperty("inm.api.data", "stubs/inm-api/data"));
        InmApiServer apiServer = start(port, dataDir);
        System.out.println("Stand-in INM server on " + apiServer.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        inProgress.incrementAndGet();
        try {
            Thread.sleep(ANSWER_DELAY_MILLIS);
            answer(exchange);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            lastAnswered = System.currentTimeMillis();
            inProgress.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = new Reply(500, "application/json", "{\"message\":\"Server error\"}".getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        String host = exchange.getRequestHeaders().getFirst("Host");
        String baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + port());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                Object answer = route.handler.handle(new Request(matcher, exchange.getRequestURI().getRawQuery(), baseUrl, body));
                if (answer instanceof Reply) return (Reply) answer;
                if (answer == null) return Reply.notFound();
                return new Reply(200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.notFound();
    }

    /** The day a path segment names, in one of the given formats, or null. */
    static LocalDate parseDay(String text, DateTimeFormatter... formats) {
        for (DateTimeFormatter format : formats) {
            try {
                return LocalDate.parse(text, format);
            } catch (DateTimeParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    static String dayName(LocalDate day) {
        String name = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.FRENCH);
        return name.substring(0, 1).toUpperCase(Locale.FRENCH) + name.substring(1);
    }

    static long daysFromToday(LocalDate day) {
        return ChronoUnit.DAYS.between(LocalDate.now(), day);
    }

    /** An id and its labels in the three languages, the shape of the service's reference values. */
    static Map<String, Object> state(int id, String label) {
        return Json.obj("id", id, "intituleAn", label, "intituleFr", label, "intituleAr", label);
    }

    private Object bms(Request request) throws IOException {
        Properties bms = data.properties("bms.properties");
        LocalDateTime start = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS)
                .minusHours(Long.parseLong(bms.getProperty("hoursBeforeNow")));
        LocalDateTime end = start.plusHours(Long.parseLong(bms.getProperty("validityHours")));
        return Json.obj(
                "id", Integer.parseInt(bms.getProperty("id")),
                "status", bms.getProperty("status"),
                "avisDe", state(1, bms.getProperty("avisDe")),
                "avisTransition", state(0, ""),
                "avisA", state(2, bms.getProperty("avisA")),
                "avischiffre1", bms.getProperty("avischiffre1"),
                "avischiffre2", bms.getProperty("avischiffre2"),
                "avisStatus1", state(3, bms.getProperty("avisStatus1")),
                "avisStatus2", state(3, bms.getProperty("avisStatus2")),
                "referenceHeure", String.format("%02d", start.getHour()),
                "heurereferencedate", start.format(DATE_TIME),
                "validiteNbheure", state(4, bms.getProperty("validityHours")),
                "validatedebut", start.format(DATE_TIME),
                "validiteTransition", state(0, ""),
                "validateheuredebut", String.format("%02d", start.getHour()),
                "validatefin", end.format(DATE_TIME),
                "validiteTransition2", state(0, ""),
                "validateheurefin", String.format("%02d", end.getHour()),
                "zone1", zones(bms.getProperty("zone1")),
                "zonestatus1", optionalState(bms.getProperty("zonestatus1")),
                "zone2", zones(bms.getProperty("zone2")),
                "zonestatus2", optionalState(bms.getProperty("zonestatus2")),
                "zone3", zones(bms.getProperty("zone3")),
                "meteorologieFr", bms.getProperty("meteorologie"),
                "meteorologieAr", bms.getProperty("meteorologie"),
                "meteorologieAn", bms.getProperty("meteorologie"),
                "phenomeneevolutionFr", bms.getProperty("phenomeneevolution"),
                "phenomeneevolutionAr", bms.getProperty("phenomeneevolution"),
                "phenomeneevolutionAn", bms.getProperty("phenomeneevolution"));
    }

    private static List<Object> zones(String names) {
        List<Object> zones = new ArrayList<>();
        int id = 1;
        for (String name : names.split(",")) {
            if (!name.isEmpty()) zones.add(state(id++, name));
        }
        return zones;
    }

    private static Object optionalState(String label) {
        return label.isEmpty() ? null : state(5, label);
    }
}
