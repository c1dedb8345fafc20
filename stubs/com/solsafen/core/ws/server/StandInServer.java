// Stand-in for the app's own REST server (the RequestService and ShivaRequestService paths), which can't be
// reached here. Each answer is computed from the request and the small data set below (stations, cities, areas,
// trains with dated stops in Europe/Paris, notices, events) and written with the app's own models and Gson. The
// first path segment (wit, wit-ppr, wit-rec, shiva, shiva-ppr) is stripped.
package com.solsafen.core.ws.server;

import com.google.gson.*;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.models.RouteShare;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.solsafen.core.ws.responses.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    static final ZoneId PARIS = ZoneId.of("Europe/Paris");
    static final DateTimeFormatter APP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
    static final DateTimeFormatter SHIVA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Gson SHIVA_GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (d, t, c) -> new JsonPrimitive(SHIVA.format(d.toInstant())))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (e, t, c) -> Date.from(Instant.parse(e.getAsString()))).create();

    /** flag: m multimodal, M multimodal since referential version 2 (the modified one), a added in version 2 */
    record St(String key, String uic, double lat, double lon, String region, String insee, String flag, String name) {}
    /** flag: a added in version 2 */
    record City(String insee, double lat, double lon, String flag, String name) {}
    record Area(String formatted, boolean region, String label) {}
    record Tr(String number, String mode, String days, LocalTime start, String[] keys, int[] arr, int[] dep, String line, String mission, int delay, int family) {
        String code() { return number + "-" + keys[0]; }
        int last() { return keys.length - 1; }
        int idx(St s) { return Arrays.asList(keys).indexOf(s.key()); }
    }
    record Leg(Tr t, LocalDate d, int from, int to) {
        ZonedDateTime dep() { return at(t, d, from, true); }
        ZonedDateTime arr() { return at(t, d, to, false); }
    }
    record Line(String station, String mode, String line, int every, double lat, double lon, String network, String dest, String stop) {}
    record Notice(String id, String type, String region, String title, String content) {}

    static final List<St> STATIONS = rows("""
            PLY OCE87686006 48.844304 2.374377 ILEDEFRANCE 75056 m Paris Gare de Lyon
            MLN OCETN87682005 48.527530 2.655120 ILEDEFRANCE 77288 - Melun
            FTB OCETN87682153 48.416600 2.726500 ILEDEFRANCE 77186 - Fontainebleau-Avon
            DJN OCE87713040 47.323300 5.027200 BOURGOGNEFRANCHECOMTE 21231 - Dijon Ville
            MCN OCE87725002 46.301400 4.827300 BOURGOGNEFRANCHECOMTE 71270 - Mâcon Ville
            VFS OCE87721332 45.983400 4.717900 AUVERGNERHONEALPES 69264 a Villefranche-sur-Saône
            LPD OCE87723197 45.760600 4.859300 AUVERGNERHONEALPES 69123 M Lyon Part-Dieu
            STE OCE87726000 45.443400 4.399500 AUVERGNERHONEALPES 42218 - Saint-Étienne Châteaucreux
            GRE OCE87747006 45.191300 5.714600 AUVERGNERHONEALPES 38185 - Grenoble
            AVT OCE87318964 43.921600 4.786100 PROVENCEALPESCOTEDAZUR 84007 - Avignon TGV
            MSC OCE87751008 43.302600 5.380600 PROVENCEALPESCOTEDAZUR 13055 - Marseille Saint-Charles""", " ", 8,
            a -> new St(a[0], a[1], d(a[2]), d(a[3]), a[4], a[5], a[6], a[7]));
    static final List<City> CITIES = rows("""
            75056 48.856600 2.352200 - Paris
            77288 48.542100 2.655400 - Melun
            77186 48.404700 2.701600 - Fontainebleau
            21231 47.322000 5.041500 - Dijon
            71270 46.306900 4.828700 - Mâcon
            69264 45.989800 4.718800 a Villefranche-sur-Saône
            69123 45.764000 4.835700 - Lyon
            42218 45.439700 4.387200 - Saint-Étienne
            38185 45.188500 5.724500 - Grenoble
            84007 43.949300 4.805500 - Avignon
            13055 43.296500 5.369800 - Marseille""", " ", 5, a -> new City(a[0], d(a[1]), d(a[2]), a[3], a[4]));
    static final List<Area> AREAS = rows("""
            ILEDEFRANCE 1 Île-de-France
            BOURGOGNEFRANCHECOMTE 1 Bourgogne-Franche-Comté
            AUVERGNERHONEALPES 1 Auvergne-Rhône-Alpes
            PROVENCEALPESCOTEDAZUR 1 Provence-Alpes-Côte d'Azur
            GRANDEST 1 Grand Est
            OCCITANIE 1 Occitanie
            north 0 Nord
            south 0 Sud
            east 0 Est
            west 0 Ouest""", " ", 3, a -> new Area(a[0], a[1].equals("1"), a[2]));
    /** number mode days(Mon..Sun) departures(list, or first*count hourly; number +2 each) stops(key minutes[/dwell]) line mission delay */
    static final List<Tr> TRAINS = new ArrayList<>();
    static final String TRAIN_ROWS = """
            6101 TGV 1111111 07:00,11:00,15:00,19:00 PLY0,LPD120/4,AVT192/2,MSC226 - - 10
            6102 TGV 1111111 06:14,10:14,14:14,18:14 MSC0,AVT32/2,LPD104/4,PLY226 - - 0
            6191 TGV 1111111 09:00,16:00 PLY0,LPD120/6,GRE195 - - 0
            6192 TGV 1111111 06:30,13:30 GRE0,LPD69/6,PLY195 - - 0
            891500 TER 1111100 06:05,08:05,12:05,17:05 DJN0,MCN67/2,VFS95/1,LPD117 L5 - 0
            891501 TER 1111100 07:30,11:30,16:30,19:30 LPD0,VFS22/1,MCN50/2,DJN117 L5 - 0
            17501 TER 1111111 06:40,09:40,14:40,18:40 LPD0,GRE85 L1 - 0
            17502 TER 1111111 06:05,10:05,15:05,19:05 GRE0,LPD85 L1 - 0
            17455 TER 1111111 12:10 LPD0,GRE85 L1 - 0
            17455 TER 1111111 12:05 STE0,LPD47 L2 - 0
            886701 TER 1111111 06:20*16 LPD0,STE47 L2 - 0
            886700 TER 1111111 06:50*16 STE0,LPD47 L2 - 0
            154301 TRANSILIEN 1111111 05:45*18 PLY0,MLN28/1,FTB46 R ROVO 0
            154300 TRANSILIEN 1111111 06:05*18 FTB0,MLN17/1,PLY46 R PAVO 0""";
    static final List<Line> LINES = rows("""
            PLY METRO 1 4 48.845400 2.373100 Réseau urbain parisien|La Défense|Gare de Lyon
            PLY METRO 14 3 48.844700 2.373900 Réseau urbain parisien|Saint-Denis Pleyel|Gare de Lyon
            PLY BUS 24 10 48.845700 2.372500 Réseau urbain parisien|Gare Saint-Lazare|Gare de Lyon - Diderot
            LPD METRO B 4 45.760500 4.857700 Réseau urbain lyonnais|Charpennes|Gare Part-Dieu
            LPD TRAMWAY T1 6 45.761200 4.858900 Réseau urbain lyonnais|IUT Feyssine|Part-Dieu Vivier Merle
            LPD BUS C3 8 45.759600 4.860800 Réseau urbain lyonnais|Gare Saint-Paul|Part-Dieu Villette""", " ", 7,
            a -> { String[] s = a[6].split("\\|"); return new Line(a[0], a[1], a[2], Integer.parseInt(a[3]), d(a[4]), d(a[5]), s[0], s[1], s[2]); });
    /** type: tr traffic, wo railwork (PDF), al express alert, fc forecast; region is an area formatted wording */
    static final List<Notice> NOTICES = rows("""
            t1|tr|ILEDEFRANCE|Trafic perturbé entre Paris Gare de Lyon et Melun|<p>En raison d'un incident technique, le trafic est ralenti entre Paris Gare de Lyon et Melun. Des retards de 10 à 15 minutes sont possibles.</p>
            t2|tr|AUVERGNERHONEALPES|Ralentissements entre Lyon Part-Dieu et Grenoble|<p>Des ralentissements sont à prévoir entre Lyon Part-Dieu et Grenoble pendant des opérations de maintenance.</p>
            t3|tr|PROVENCEALPESCOTEDAZUR|Affluence en gare de Marseille Saint-Charles|<p>Forte affluence attendue ce week-end : présentez-vous 30 minutes avant le départ.</p>
            w1|wo|AUVERGNERHONEALPES|Travaux entre Lyon Part-Dieu et Saint-Étienne Châteaucreux|<p>Renouvellement de voie : horaires adaptés en soirée, détail dans le document joint.</p>
            w2|wo|BOURGOGNEFRANCHECOMTE|Travaux de nuit en gare de Dijon Ville|<p>Travaux de nuit sur les quais : accès aux voies modifiés.</p>
            w3|wo|ILEDEFRANCE|Travaux entre Melun et Fontainebleau-Avon|<p>Circulation sur une seule voie les week-ends.</p>
            w4|wo|OCCITANIE|Travaux sur la ligne Toulouse - Narbonne|<p>Remplacement de rails : trains remplacés par des cars en soirée.</p>
            w5|wo|OCCITANIE|Modernisation de la gare de Montpellier Saint-Roch|<p>Travaux d'accessibilité : quais provisoires côté nord.</p>
            a1|al|-|Incident en gare de Lyon Part-Dieu|Incident de signalisation : circulation interrompue voies A à D, reprise estimée dans une heure.
            f1|fc|north|Vent fort attendu demain|<p>Vent fort attendu demain : ralentissements possibles sur les lignes du nord.</p>
            f2|fc|south|Fortes chaleurs|<p>Fortes chaleurs prévues cette semaine : pensez à vous hydrater.</p>
            f3|fc|east|Chutes de neige|<p>Chutes de neige attendues en altitude : retards possibles.</p>
            f4|fc|west|Trafic normal|<p>Aucune perturbation prévue sur les lignes de l'ouest.</p>""", "\\|", 5,
            a -> new Notice(a[0], a[1], a[2], a[3], a[4]));
    /** id type start end (minutes from now, - for none) application message */
    static final List<String[]> EVENTS = rows("""
            e1|TRAVAUX|-1440|4320|WIT MOBILE ANDROID|<p>Maintenance des écrans d'information voyageurs : affichage indisponible par moments.</p>
            e2|INFORMATION|-120|-|WIT MOBILE ANDROID|<p>Les horaires du service d'été sont disponibles.</p>
            e3|INFORMATION|2880|5760|WIT MOBILE ANDROID|<p>Exercice d'évacuation prévu en gare de Lyon Part-Dieu.</p>
            e4|TRAVAUX|-4320|-1440|WIT MOBILE ANDROID|<p>Opération terminée.</p>
            e5|INFORMATION|-60|1440|WIT MOBILE IOS|<p>Message d'une autre application.</p>
            e6|INFORMATION|-30|45|WIT MOBILE ANDROID|<p>Ascenseur du quai 3 <b>hors service</b> jusqu'à la fin de l'intervention.</p>""", "\\|", 6, a -> a);
    static final List<String[]> APPS = rows("""
            horaires|Horaires agents|Consultez vos horaires de service.|com.quavinia.android.internal.horaires|https://mdm.example/horaires
            carnet|Carnet de bord|Votre carnet de bord numérique.|com.quavinia.android.internal.carnet|mdm.example/carnet
            badge|Badge|Application sans lien de déploiement.|com.quavinia.android.internal.badge|-""", "\\|", 5, a -> a);

    static {
        for (String[] a : rows(TRAIN_ROWS, " ", 8, a -> a)) {
            int family = TRAINS.size();
            String[] s = a[4].split(",");
            String[] keys = new String[s.length];
            int[] arr = new int[s.length], dep = new int[s.length];
            for (int i = 0; i < s.length; i++) {
                String[] m = s[i].substring(3).split("/");
                keys[i] = s[i].substring(0, 3);
                arr[i] = Integer.parseInt(m[0]);
                dep[i] = arr[i] + (m.length > 1 ? Integer.parseInt(m[1]) : 0);
            }
            List<LocalTime> times = new ArrayList<>();
            String[] r = a[3].split("\\*");
            for (int k = 0; k < (r.length > 1 ? Integer.parseInt(r[1]) : 0); k++) times.add(LocalTime.parse(r[0]).plusHours(k));
            if (r.length == 1) for (String x : a[3].split(",")) times.add(LocalTime.parse(x));
            for (int k = 0; k < times.size(); k++) {
                TRAINS.add(new Tr(String.valueOf(Integer.parseInt(a[0]) + 2 * k), a[1], a[2], times.get(k), keys, arr, dep,
                        dash(a[5]), dash(a[6]), Integer.parseInt(a[7]), family));
            }
        }
    }

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The Token header of each request, null for none; kept with requests, under its lock. */
    private final List<String> sentTokens = new ArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private volatile String latestVersion = "2.8.0";
    private volatile boolean forcedUpdate;
    private volatile String message;
    private volatile boolean blockingMessage;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one). */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer s = new StandInServer(http);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Listening on http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 18080).port() + "/");
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: the latest app version; an older asked version gets updateAvailable, and forceUpdate when forced. */
    public void setLatestVersion(String version, boolean forced) {
        latestVersion = version;
        forcedUpdate = forced;
    }

    /** Test hook: a configuration message valid from an hour ago to two hours from now; null for none. */
    public void setConfigurationMessage(String content, boolean blocking) {
        message = content;
        blockingMessage = blocking;
    }

    /** Test hook: every token issued so far is refused with 401 from now on. */
    public void revokeTokens() {
        tokens.clear();
    }

    /** Test hook: the Token header of the request at this index of requests(), or null when it had none. */
    public String sentToken(int request) {
        synchronized (requests) {
            return sentTokens.get(request);
        }
    }

    /** Test hook: the requests received so far, oldest first, as decoded "/prefix/path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI u = ex.getRequestURI();
            String path = u.getPath(), rest = path.replaceFirst("^/[^/]*/?", "");
            String token = ex.getRequestHeaders().getFirst("Token");
            synchronized (requests) {
                requests.add(path + (u.getQuery() == null ? "" : "?" + u.getQuery()));
                sentTokens.add(token);
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, path.length() - rest.length());
            Map<String, String> q = new HashMap<>();
            for (String p : u.getRawQuery() == null ? new String[0] : u.getRawQuery().split("&")) {
                String[] kv = p.split("=", 2);
                q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
            // the app sends an empty token while it has none
            if (token != null && !token.isEmpty() && !tokens.contains(token) && !rest.equals("authorization")) {
                send(ex, 401, "text/plain", new byte[0]);
            } else if (rest.endsWith(".pdf")) {
                Notice n = notice(rest);
                String name = rest.replaceAll(".*/|\\.pdf$", "").replace('_', ' ');
                // maps/carte_<region>.pdf: only the regions of the data set have a map
                if (rest.startsWith("maps/") && AREAS.stream().noneMatch(a -> search(name).equals("CARTE" + search(a.label())))) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "application/pdf", pdf(n == null ? name : n.title(), n == null ? "Carte du réseau régional : " + name : strip(n.content())));
                }
            } else if (rest.endsWith(".html")) {
                Notice n = notice(rest);
                send(ex, n == null ? 404 : 200, "text/html; charset=utf-8", n == null ? new byte[0]
                        : ("<html><head><meta charset=\"utf-8\"><title>" + n.title() + "</title></head><body><h1>" + n.title() + "</h1>" + n.content() + "</body></html>").getBytes(UTF_8));
            } else if (rest.endsWith(".png")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, i % 64 < 8 || i / 64 < 8 ? 0xFFFFFF : Color.HSBtoRGB((rest.hashCode() & 255) / 255f, .6f, .8f));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                send(ex, 200, "image/png", out.toByteArray());
            } else {
                answer(ex, rest, q, base);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String rest, Map<String, String> q, String base) throws IOException {
        ZonedDateTime now = ZonedDateTime.now(PARIS);
        switch (rest) {
            case "circulation" -> json(ex, 200, o("circulations", circulations(q, now)), CirculationResponse.class);
            case "station" -> json(ex, 200, station(st(q.get("uic")), q.getOrDefault("type", "de"), now, base), StationScheduleResponse.class);
            case "route" -> json(ex, 200, routes(q, now, base), RoutesResponse.class);
            case "entrypoints" -> json(ex, 200, o("entry_points", STATIONS.stream()
                    .sorted(Comparator.comparingDouble(s -> metres(s, d(q.get("latitude")), d(q.get("longitude"))))).limit(5)
                    .map(s -> o("type", "st", "uic", s.uic(), "libelle", s.name(), "latitude", String.valueOf(s.lat()), "longitude",
                            String.valueOf(s.lon()), "hasStation", true, "distance", (int) metres(s, d(q.get("latitude")), d(q.get("longitude")))))
                    .toList()), EntryPointsResponse.class);
            case "infos" -> {
                String type = q.get("type"), region = q.get("region");
                if (region != null) {
                    json(ex, 200, o("informations", infos(type, region, base)), RegionInformationResponse.class);
                } else {
                    JsonObject map = new JsonObject();
                    AREAS.stream().filter(Area::region).forEach(a -> map.add(a.formatted(), j(infos(type, a.formatted(), base))));
                    json(ex, 200, o("informations", map), NationalInformationResponse.class);
                }
            }
            case "specialinfos" -> json(ex, 200, o("areas", List.of(
                    o("libelle", label("AUVERGNERHONEALPES"), "disruptions", List.of(period(now, 0, 6, 1, 20))),
                    o("libelle", label("ILEDEFRANCE"), "disruptions", List.of(period(now, 1, 5, 1, 23), period(now, 3, 5, 4, 12))))),
                    DisturbancesResponse.class);
            case "forecasts" -> {
                JsonObject f = new JsonObject();
                AREAS.stream().filter(a -> !a.region()).forEach(a -> f.add(a.formatted(), o("forecasts", infos("fc", a.formatted(), base))));
                json(ex, 200, f, ForecastResponse.class);
            }
            case "alerts" -> json(ex, 200, o("alerts", infos("al", null, base)), ExpressAlertsResponse.class);
            case "contacts" -> {
                List<Area> regions = AREAS.stream().filter(Area::region).toList();
                List<Object> contacts = new ArrayList<>();
                for (int i = 0; i < regions.size(); i++) {
                    // a region with no station of the data set has no operational centre line
                    String formatted = regions.get(i).formatted();
                    boolean line = STATIONS.stream().anyMatch(x -> x.region().equals(formatted));
                    contacts.add(o("id", i + 1, "region", regions.get(i).label(), "libelle", "Centre opérationnel " + regions.get(i).label(),
                            "tel", line ? String.format("01 99 00 %02d %02d", 10 + i, 20 + i) : null, "image", base + "logos/contact.png",
                            "details", line ? "Joignable 24 h/24, 7 j/7." : "Pas de ligne directe : écrivez au centre national."));
                }
                json(ex, 200, o("contacts", contacts), ContactsResponse.class);
            }
            case "applications" -> json(ex, 200, o("applications", APPS.stream().map(a -> o("title", a[1], "content", a[2], "logoUrl",
                    base + "logos/" + a[0] + ".png", "active", "true", "deepLink_Android", a[3], "url_mdm_Android", dash(a[4]))).toList()), OtherApplicationsResponse.class);
            case "services" -> json(ex, 200, o("services", services(st(q.get("uic")))), ServicesResponse.class);
            case "configuration" -> {
                boolean update = compare(q.getOrDefault("version", "0"), latestVersion) < 0;
                String msg = message;
                json(ex, 200, o("automaticRefreshTime", o("circulation", 60, "station", 60), "manualRefreshTime", o("error", 10, "services", o("route", 60)),
                        "checkUpdate", o("updateAvailable", update, "forceUpdate", update && forcedUpdate),
                        "message", msg == null ? null : o("begin", date(now.minusHours(1)), "end", date(now.plusHours(2)), "content", msg, "blocking", blockingMessage)),
                        ConfigurationResponse.class);
            }
            case "stations" -> {
                boolean old = compare(q.getOrDefault("lastVersion", "0"), "2") < 0;
                json(ex, 200, o("version", "2", "deleted", List.of(),
                        "added", STATIONS.stream().filter(s -> old && s.flag().equals("a")).map(s -> light(s, true)).toList(),
                        "modified", STATIONS.stream().filter(s -> old && s.flag().equals("M")).map(s -> light(s, true)).toList()), UpdateStationsResponse.class);
            }
            case "cities" -> {
                boolean old = compare(q.getOrDefault("lastVersion", "0"), "2") < 0;
                json(ex, 200, o("version", "2", "deleted", List.of(), "modified", List.of(), "added", CITIES.stream().filter(c -> old && c.flag().equals("a"))
                        .map(c -> o("insee", c.insee(), "libelle", c.name(), "formattedLibelle", search(c.name()), "latitude", c.lat(), "longitude", c.lon())).toList()),
                        UpdateCitiesResponse.class);
            }
            case "authorization" -> {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                json(ex, 200, o("token", token), AuthorizationTokenResponse.class);
            }
            case "share" -> {
                String email = q.getOrDefault("email", "");
                GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8), "ro".equals(q.get("type")) ? RouteShare.class : Information.class);
                // dot-separated words before the @, then a domain of labels not starting or ending with a hyphen, and a TLD of two letters or more
                if (email.matches("[\\w%+-]+(\\.[\\w%+-]+)*@([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}")) {
                    send(ex, 200, "text/plain", new byte[0]);
                } else {
                    json(ex, 202, o("error", o("code", 4, "message", "INVALID_EMAIL", "info", "L'adresse e-mail « " + email + " » n'est pas valide.")), ErrorResponse.class);
                }
            }
            case "api/events" -> {
                String gte = q.get("start_gte");
                Instant from = gte == null ? Instant.MIN : OffsetDateTime.parse(gte.replace(' ', '+'),
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX][X]")).toInstant();
                List<JsonObject> events = new ArrayList<>();
                for (String[] e : EVENTS) {
                    Instant end = e[3].equals("-") ? null : Instant.now().plus(Long.parseLong(e[3]), ChronoUnit.MINUTES);
                    if ((!q.containsKey("application.name") || e[4].equals(q.get("application.name"))) && (end == null || !end.isBefore(from))) {
                        events.add(o("id", e[0], "type", e[1], "message", e[5], "blocking", false, "application", o("name", e[4]),
                                "start", SHIVA.format(Instant.now().plus(Long.parseLong(e[2]), ChronoUnit.MINUTES)), "end", end == null ? null : SHIVA.format(end)));
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", SHIVA_GSON.toJson(SHIVA_GSON.fromJson(j(events), ShivaEvent[].class)).getBytes(UTF_8));
            }
            default -> send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static List<JsonObject> circulations(Map<String, String> q, ZonedDateTime now) {
        List<JsonObject> out = new ArrayList<>();
        String code = q.get("code"), date = q.get("date"), uic = q.get("uic");
        List<Tr> variants = TRAINS.stream().filter(t -> t.number().equals(q.getOrDefault("number", "").trim()) && (code == null || t.code().equals(code))).toList();
        if (date != null && !"true".equals(q.get("allDates"))) {
            LocalDate d;
            try {
                d = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
            } catch (RuntimeException e) {
                return out;
            }
            List<Tr> running = variants.stream().filter(t -> runs(t, d)).toList();
            List<Tr> atUic = running.stream().filter(t -> st(uic) != null && t.idx(st(uic)) >= 0).toList();
            (atUic.isEmpty() ? running : atUic).forEach(t -> out.add(ext(t, d)));
        } else {
            for (Tr t : variants) {
                for (LocalDate d = today().minusDays(1); !d.isAfter(today().plusDays(60)); d = d.plusDays(1)) {
                    if (runs(t, d) && at(t, d, t.last(), false).plusMinutes(delay(t, d)).isAfter(now)) {
                        out.add(ext(t, d));
                        break;
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject station(St s, String type, ZonedDateTime now, String base) {
        if (s == null) {
            return o("trains", List.of(), "informations", o("hasDepartures", false, "hasArrivals", false));
        }
        boolean de = !type.equals("ar");
        List<Map.Entry<ZonedDateTime, JsonObject>> hits = new ArrayList<>();
        for (LocalDate d = today().minusDays(1); !type.equals("mm") && !d.isAfter(today().plusDays(1)); d = d.plusDays(1)) {
            for (Tr t : TRAINS) {
                int i = t.idx(s), dl = delay(t, d);
                if (!runs(t, d) || i < 0 || i == (de ? t.last() : 0)) continue;
                ZonedDateTime z = at(t, d, i, de);
                if (z.plusMinutes(dl).isAfter(now)) {
                    long wait = Duration.between(now, z.plusMinutes(dl)).toMinutes();
                    hits.add(Map.entry(z, put(light(t, d), "date", date(z), "event", event(dl), "time_to_train", wait, "isEstimated", false,
                            "voie", wait < 60 ? String.valueOf(1 + (Integer.parseInt(t.number()) + i) % 9) : null)));
                }
            }
        }
        List<Line> lines = LINES.stream().filter(l -> type.equals("mm") && l.station().equals(s.key())).toList();
        return o("informations", o("hasDepartures", TRAINS.stream().anyMatch(t -> t.idx(s) >= 0 && t.idx(s) < t.last()),
                        "hasArrivals", TRAINS.stream().anyMatch(t -> t.idx(s) > 0)),
                "messages", NOTICES.stream().filter(n -> n.type().equals("tr") && n.region().equals(s.region())).map(n -> o("title", n.title(), "text", strip(n.content()))).toList(),
                "trains", hits.stream().sorted(Map.Entry.comparingByKey()).limit(10).map(Map.Entry::getValue).toList(),
                "mmDepartures", lines.stream().map(l -> {
                    ZonedDateTime z = now.truncatedTo(ChronoUnit.MINUTES).plusMinutes(l.every() - now.getMinute() % l.every());
                    return o("mode", l.mode(), "line", l.line(), "network", l.network(), "destination", l.dest(), "stop", l.stop(), "latitude", l.lat(),
                            "longitude", l.lon(), "departures", List.of(date(z), date(z.plusMinutes(l.every())), date(z.plusMinutes(2L * l.every()))));
                }).toList(),
                "mmSims", sims(lines, base));
    }

    private static JsonObject routes(Map<String, String> q, ZonedDateTime now, String base) {
        St a = endpoint(q, "departure"), b = endpoint(q, "arrival"), via = st(q.get("viaUic"));
        ZonedDateTime when = now;
        try {
            when = LocalDateTime.parse(q.get("date"), DateTimeFormatter.ofPattern("yyyyMMddHHmm")).atZone(PARIS);
        } catch (RuntimeException ignored) {
            // no or malformed date: now
        }
        boolean after = !"2".equals(q.get("direction"));
        // no mode, or "all" (what Home's route shortcuts send), means every mode
        List<String> modes = Arrays.stream(q.getOrDefault("mode", "").toUpperCase(Locale.ROOT).split(";")).filter(m -> !m.isEmpty() && !m.equals("ALL")).toList();
        List<List<Leg>> found = new ArrayList<>();
        if (a != null && b != null && a != b) {
            LocalDate d0 = when.toLocalDate().minusDays(1), d1 = when.toLocalDate().plusDays(1);
            for (Leg l : legs(a, d0, d1)) {
                int v = via == null ? -1 : l.t().idx(via);
                if (stop(l, l.to()) == b && (via == null || v > l.from() && v < l.to())) found.add(List.of(l));
            }
            if (found.isEmpty() || via != null) {
                Map<Leg, Leg> best = new HashMap<>();
                for (Leg l : legs(a, d0, d1)) {
                    St x = stop(l, l.to());
                    if (x == b || via != null && x != via) continue;
                    legs(x, l.d(), d1.plusDays(1)).stream().filter(m -> m.t() != l.t() && stop(m, m.to()) == b
                                    && !m.dep().isBefore(l.arr().plusMinutes(8)) && !m.dep().isAfter(l.arr().plusHours(3)))
                            .min(Comparator.comparing(Leg::dep)).ifPresent(m -> best.merge(m, l, (p, r) -> p.dep().isAfter(r.dep()) ? p : r));
                }
                best.forEach((m, l) -> found.add(List.of(l, m)));
            }
        }
        ZonedDateTime w = when;
        List<List<Leg>> kept = found.stream()
                .filter(r -> after ? !r.get(0).dep().isBefore(w) : !r.get(r.size() - 1).arr().isAfter(w))
                // the route screen's tags: TER, INTERCITES, TRAIN (other trains), BUS, CAR, METRO, TRAMWAY, OTHER; "all" or none: every mode
                .filter(r -> modes.isEmpty() || modes.contains("ALL") || r.stream().allMatch(l -> modes.contains(l.t().mode().equals("TER") ? "TER" : "TRAIN")))
                .sorted(after ? Comparator.comparing((List<Leg> r) -> r.get(0).dep()) : Comparator.comparing((List<Leg> r) -> r.get(r.size() - 1).arr()).reversed())
                .limit(5).sorted(Comparator.comparing(r -> r.get(0).dep())).toList();
        List<Line> lines = LINES.stream().filter(l -> a != null && b != null && (l.station().equals(a.key()) || l.station().equals(b.key()))).toList();
        return o("routes", kept.stream().map(r -> {
            List<Object> steps = new ArrayList<>();
            Leg prev = null;
            for (Leg l : r) {
                Tr t = l.t();
                JsonObject ev = event(delay(t, l.d()));
                if (prev != null) {
                    St x = stop(l, l.from());
                    steps.add(o("type", "CORRESPONDANCE", "duration", minutes(prev.arr(), l.dep()), "departure", place(x, prev.arr(), null), "arrival", place(x, l.dep(), null)));
                }
                steps.add(o("type", "TRANSPORT", "duration", minutes(l.dep(), l.arr()), "adapted", false, "conveyor", conveyor(t), "modeType", "TRAIN",
                        "modeWording", t.mode(), "number", t.number(), "code", t.code(), "direction", stop(l, t.last()).name(), "codeMission", t.mission(),
                        "marque", t.mode().equals("TER") ? brand(t) : null, "codeLigne", t.line(), "codeCouleur", color(t, false),
                        "codeCouleurTexte", color(t, true), "messages", light(t, l.d()).get("messages"),
                        "departure", place(stop(l, l.from()), l.dep(), ev), "arrival", place(stop(l, l.to()), l.arr(), ev)));
                prev = l;
            }
            ZonedDateTime dep = r.get(0).dep(), arr = r.get(r.size() - 1).arr();
            return o("departure", date(dep), "arrival", date(arr), "duration", minutes(dep, arr), "adapted", false,
                    "CO2Emission", (int) (metres(a, b.lat(), b.lon()) / 1000 * 3), "steps", steps);
        }).toList(), "sims", sims(lines, base));
    }

    /** A station from its uic, else the station nearest to the city (insee) or to the coordinates sent. */
    private static St endpoint(Map<String, String> q, String side) {
        String id = q.get(side + "Uic");
        St s = st(id);
        City c = CITIES.stream().filter(x -> x.insee().equals(id)).findFirst().orElse(null);
        double lat = c != null ? c.lat() : d(q.get(side + "Latitude")), lon = c != null ? c.lon() : d(q.get(side + "Longitude"));
        return s != null || Double.isNaN(lat) || Double.isNaN(lon) ? s
                : STATIONS.stream().min(Comparator.comparingDouble(x -> metres(x, lat, lon))).orElse(null);
    }

    private static List<Leg> legs(St s, LocalDate d0, LocalDate d1) {
        List<Leg> out = new ArrayList<>();
        for (LocalDate d = d0; !d.isAfter(d1); d = d.plusDays(1)) {
            for (Tr t : TRAINS) {
                for (int k = t.idx(s) + 1; t.idx(s) >= 0 && runs(t, d) && k <= t.last(); k++) out.add(new Leg(t, d, t.idx(s), k));
            }
        }
        return out;
    }

    private static JsonObject services(St s) {
        if (s == null) return null;
        Function<String, String> lines = mode -> LINES.stream().filter(l -> l.station().equals(s.key()) && l.mode().equals(mode))
                .map(l -> "Ligne " + l.line() + " vers " + l.dest() + "<br>").collect(Collectors.joining());
        City c = CITIES.stream().filter(x -> x.insee().equals(s.insee())).findFirst().orElseThrow();
        boolean big = !s.uic().startsWith("OCETN");
        return o("name", s.name(), "adress", "Place de la Gare, " + c.name(), "stationHours", "Gare ouverte de 5h00 à 0h30",
                "hours", big ? "Guichets ouverts de 6h00 à 21h30" : "Guichet ouvert de 6h30 à 12h00", "accessibility", "Accès de plain-pied et ascenseurs vers les quais.",
                "distributor", true, "distributorInfo", "Distributeurs de billets dans le hall.", "informations", "Accueil en gare de 6h00 à 22h00.",
                "metro", !lines.apply("METRO").isEmpty(), "metroInfo", lines.apply("METRO"), "bus", !lines.apply("BUS").isEmpty(), "busInfo", lines.apply("BUS"),
                "tramway", !lines.apply("TRAMWAY").isEmpty(), "tramwayInfo", lines.apply("TRAMWAY"), "taxi", big, "taxiInfo", big ? "Station de taxis devant la gare." : null,
                "bicycleParking", true, "bicycleParkingInfo", "Abri vélos sécurisé.", "parking", true, "parkingInfo", "Parking à 200 m.",
                "othersTransports", false, "coach", false, "riverShuttle", false);
    }

    private static JsonObject ext(Tr t, LocalDate d) {
        JsonObject ev = event(delay(t, d));
        List<Object> stops = new ArrayList<>();
        for (int i = 0; i <= t.last(); i++) {
            St s = st(t.keys()[i]);
            String p = date(at(t, d, i, true));
            stops.add(o("codeuic", s.uic(), "number", t.number(), "name", s.name(), "date", p, "arrivalDate", date(at(t, d, i, false)),
                    "departureDate", p, "arrivalEvent", ev, "departureEvent", ev));
        }
        boolean tgv = t.mode().equals("TGV"), ter = t.mode().equals("TER");
        List<String> calendar = new ArrayList<>();
        for (LocalDate c = today().minusDays(7); !c.isAfter(today().plusDays(60)); c = c.plusDays(1)) if (runs(t, c)) calendar.add(c.toString());
        // a circulation's conveyor is its carrier: the train search's "Transporteurs" filter knows the main one by the
        // app's own name for it, and keeps suburban trains (their own carrier here) for "Autres"
        return put(light(t, d), "stops", stops, "conveyor", t.mode().equals("TRANSILIEN") ? conveyor(t) : "SNCF", "circulationCalendar", calendar,
                "circulation", t.days().equals("1111111") ? "Circule tous les jours" : "Circule du lundi au vendredi, sauf fêtes",
                "reservations", tgv ? List.of(o("name", "Réservation obligatoire", "class", "2", "applicable", true)) : List.of(),
                "boardServices", tgv ? List.of(o("code", "BAR", "name", "Voiture-bar", "applicable", true), o("code", "WIFI", "name", "Wi-Fi à bord", "applicable", true),
                        o("code", "ESPACE", "name", "Espace bagages", "applicable", false)) : List.of(o("code", "VELO", "name", "Emplacements vélos", "applicable", true)),
                "trainPathNumber", ter ? "S" + t.number() : null, "materialType", tgv ? "Rame à deux niveaux" : ter ? "Automotrice régionale" : null,
                "headCarNumber", tgv || ter ? "1" : null, "tailCarNumber", tgv ? "8" : ter ? "3" : null, "couplingNumber", ter ? "82541" : null);
    }

    private static JsonObject light(Tr t, LocalDate d) {
        int dl = delay(t, d);
        List<Object> messages = new ArrayList<>();
        if (dl > 0) messages.add(o("title", "Retard", "text", "Ce train circule avec un retard d'environ " + dl + " minutes."));
        if (t.mode().equals("TGV")) messages.add(o("title", "À bord", "text", "La voiture-bar est située voiture 4."));
        return o("number", t.number(), "code", t.code(), "date", date(at(t, d, 0, true)), "mode", t.mode(), "origine", st(t.keys()[0]).name(),
                "destination", st(t.keys()[t.last()]).name(), "has_message", !messages.isEmpty(), "messages", messages, "events", dl > 0 ? List.of(event(dl)) : List.of(),
                "codeMission", t.mission(), "adapted", false, "line", t.line() == null ? null : o("code", t.line(), "color", o("background", color(t, true), "text", color(t, false))),
                "company", t.mode().equals("TER") ? o("brandCode", st(t.keys()[0]).region(), "brandLabel", brand(t))
                        : t.mode().equals("TRANSILIEN") ? o("brandCode", "IDF", "brandLabel", "Réseau francilien") : null);
    }

    static JsonObject light(St s, boolean v2) {
        return o("uic", s.uic(), "libelle", s.name(), "formattedLibelle", search(s.name()), "latitude", s.lat(), "longitude", s.lon(),
                "isMultimodal", s.flag().equals("m") || v2 && s.flag().equals("M"));
    }

    private static List<JsonObject> infos(String type, String region, String base) {
        return NOTICES.stream().filter(n -> n.type().equals(type) && (region == null || n.region().equals(region)))
                .map(n -> o("title", n.title(), "content", n.content(), "url", base + "notices/" + n.id() + (type.equals("wo") ? ".pdf" : ".html"))).toList();
    }

    private static List<JsonObject> sims(List<Line> lines, String base) {
        return lines.stream().map(Line::network).distinct().map(n -> {
            String slug = search(n).toLowerCase(Locale.ROOT);
            return o("name", n, "image", base + "sims/" + slug + ".png", "image_small", base + "sims/" + slug + "_small.png", "url", "https://" + slug + ".example/");
        }).toList();
    }

    private static Notice notice(String path) {
        return NOTICES.stream().filter(n -> path.equals("notices/" + n.id() + ".pdf") || path.equals("notices/" + n.id() + ".html")).findFirst().orElse(null);
    }

    /** A small valid PDF of three pages showing the title and the text. */
    static byte[] pdf(String title, String text) {
        List<String> objs = new ArrayList<>(List.of("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[4 0 R 6 0 R 8 0 R]/Count 3>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"));
        StringBuilder lines = new StringBuilder();
        for (String w : ascii(text).replaceAll("(.{1,70})(\\s+|$)", "$1\n").split("\n")) lines.append(" 0 -18 Td (").append(w).append(") Tj");
        for (int p = 1; p <= 3; p++) {
            String s = "BT /F1 16 Tf 50 780 Td (" + ascii(title) + ") Tj /F1 11 Tf 0 -24 Td (Page " + p + " / 3) Tj" + lines + " ET";
            objs.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 3 0 R>>>>/Contents " + (3 + 2 * p) + " 0 R>>");
            objs.add("<</Length " + s.length() + ">>stream\n" + s + "\nendstream");
        }
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int start = b.length();
        return b.append(xref).append("trailer\n<</Size ").append(objs.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n")
                .toString().getBytes(ISO_8859_1);
    }

    private static String ascii(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7E]", "").replaceAll("[()\\\\]", "");
    }

    private static String strip(String html) {
        return html.replaceAll("<[^>]*>", "");
    }

    /** The search form of a label: upper case, no accents, no separators, SAINT as ST. */
    static String search(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT).replace("SAINT", "ST").replaceAll("[^A-Z0-9]", "");
    }

    private static JsonObject period(ZonedDateTime now, int d0, int h0, int d1, int h1) {
        return o("begin", date(now.truncatedTo(ChronoUnit.DAYS).plusDays(d0).plusHours(h0)), "end", date(now.truncatedTo(ChronoUnit.DAYS).plusDays(d1).plusHours(h1)));
    }

    private static JsonObject place(St s, ZonedDateTime z, JsonObject event) {
        return o("date", date(z), "name", s.name(), "uic", s.uic(), "event", event);
    }

    private static JsonObject event(int delay) {
        return delay == 0 ? null : o("type", "RETARD", "delay", delay, "internalDelay", delay + 2, "details", "Régulation du trafic");
    }

    private static String conveyor(Tr t) {
        return t.mode().equals("TGV") ? "Grandes lignes" : t.mode().equals("TER") ? "TER" : "Transilien";
    }

    private static String color(Tr t, boolean background) {
        return t.line() == null ? null : t.mode().equals("TER") ? background ? "#0B6E4F" : "#FFFFFF" : background ? "#E4B4D1" : "#000000";
    }

    private static String brand(Tr t) {
        return "TER " + label(st(t.keys()[0]).region());
    }

    static String label(String formatted) {
        return AREAS.stream().filter(a -> a.formatted().equals(formatted)).findFirst().orElseThrow().label();
    }

    static St st(String keyOrUic) {
        return STATIONS.stream().filter(s -> s.key().equals(keyOrUic) || s.uic().equals(keyOrUic)).findFirst().orElse(null);
    }

    private static St stop(Leg l, int i) {
        return st(l.t().keys()[i]);
    }

    static LocalDate today() {
        return LocalDate.now(PARIS);
    }

    /** Trains run on their days of the week from a week ago to 60 days ahead. */
    static boolean runs(Tr t, LocalDate d) {
        long n = d.toEpochDay() - today().toEpochDay();
        return n >= -7 && n <= 60 && t.days().charAt(d.getDayOfWeek().getValue() - 1) == '1';
    }

    static ZonedDateTime at(Tr t, LocalDate d, int i, boolean dep) {
        return ZonedDateTime.of(d, t.start(), PARIS).plusMinutes(dep ? t.dep()[i] : t.arr()[i]);
    }

    /** A delay applies to one run of its row: the first leaving its origin after an hour ago. */
    static int delay(Tr t, LocalDate d) {
        ZonedDateTime limit = ZonedDateTime.now(PARIS).minusHours(1);
        return t.delay() > 0 && TRAINS.stream().filter(x -> x.family() == t.family()).flatMap(x -> today().minusDays(1).datesUntil(today().plusDays(2))
                .filter(e -> runs(x, e)).map(e -> at(x, e, 0, true))).filter(z -> z.isAfter(limit)).min(Comparator.naturalOrder())
                .filter(z -> z.equals(at(t, d, 0, true))).isPresent() ? t.delay() : 0;
    }

    static String date(ZonedDateTime z) {
        return APP.format(z);
    }

    private static int minutes(ZonedDateTime a, ZonedDateTime b) {
        return (int) Duration.between(a, b).toMinutes();
    }

    private static double metres(St s, double lat, double lon) {
        double p = Math.toRadians(lat - s.lat()), l = Math.toRadians(lon - s.lon());
        double h = Math.pow(Math.sin(p / 2), 2) + Math.cos(Math.toRadians(s.lat())) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(l / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(h));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int num(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private static double d(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String dash(String s) {
        return s.equals("-") ? null : s;
    }

    static <T> List<T> rows(String text, String separator, int fields, Function<String[], T> f) {
        return text.lines().map(l -> f.apply(l.trim().split(separator, fields))).toList();
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    private static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(j(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    private void json(HttpExchange ex, int code, JsonObject tree, Class<?> type) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(GSON.fromJson(tree, type)).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
