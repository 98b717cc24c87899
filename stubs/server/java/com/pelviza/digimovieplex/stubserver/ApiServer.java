// Stand-in for the app's REST API, which can't be had here: a small in-memory server for tests and local runs.
package com.pelviza.digimovieplex.stubserver;

import static com.pelviza.digimovieplex.stubserver.Catalogue.m;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, task -> {
        Thread t = new Thread(task, "stub-api");
        t.setDaemon(true);
        return t;
    });
    private final String base;
    private final Catalogue catalogue;
    private final Media media = new Media();
    private final Stripe stripe = new Stripe();
    private final Accounts accounts;
    private final List<Route> routes = new ArrayList<>();
    private volatile int minVersionCode = 1;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        catalogue = new Catalogue(base);
        accounts = new Accounts(catalogue, stripe);
        routes();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API at " + s.apiUrl() + " , Stripe at " + s.stripeUrl());
        Thread.currentThread().join();
    }

    public String apiUrl() { return base; }
    public String stripeUrl() { return base + "stripe/v1/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String lastOtp(String phoneOrEmail) { return accounts.lastOtp(phoneOrEmail); }

    public boolean completeOrder(String orderId) { return accounts.completeOrder(orderId); }

    public Map<String, Object> user(String token) { return accounts.state(token); }

    public void setMaxDevices(int max) { accounts.setMaxDevices(max); }

    public void setMinVersionCode(int code) { minVersionCode = code; }

    static final class Req {
        final String method;
        final List<String> path = new ArrayList<>();
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Headers headers;
        final JsonObject body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            headers = ex.getRequestHeaders();
            for (String seg : ex.getRequestURI().getRawPath().split("/")) if (!seg.isEmpty()) path.add(decode(seg.replace("+", "%2B")));
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject b = new JsonObject();
            if (raw.startsWith("{")) {
                JsonElement parsed = JsonParser.parseString(raw);
                if (parsed.isJsonObject()) b = parsed.getAsJsonObject();
            } else if (!raw.isEmpty()) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(raw, form);
                for (Map.Entry<String, String> e : form.entrySet()) b.addProperty(e.getKey(), e.getValue());
            }
            body = b;
        }

        private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        String q(String k) { return query.get(k); }

        String b(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String arg(String k) {
            String v = q(k);
            return v != null ? v : b(k);
        }

        String header(String k) { return headers.getFirst(k); }

        String bearer() {
            String h = header("Authorization");
            if (h == null) return null;
            h = h.trim();
            return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
        }

        int intParam(int i) { return parseInt(params.get(i)); }
    }

    record Reply(int status, String type, byte[] data) {
        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private record Route(String method, List<String> pattern, Function<Req, Object> handler, boolean locked) {
    }

    private void on(String method, String pattern, Function<Req, Object> handler) {
        routes.add(new Route(method, Arrays.asList(pattern.split("/")), handler, true));
    }

    private void media(String pattern, Function<Req, Object> handler) {
        routes.add(new Route("GET", Arrays.asList(pattern.split("/")), handler, false));
    }

    private void handle(HttpExchange ex) {
        String line = ex.getRequestMethod() + " " + ex.getRequestURI();
        Reply reply;
        try {
            reply = dispatch(new Req(ex));
        } catch (JsonParseException e) {
            reply = Reply.json(400, m("success", false, "message", "Malformed JSON body"));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, m("success", false, "message", "Server error: " + e));
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), reply.data().length == 0 ? -1 : reply.data().length);
            if (reply.data().length > 0) out.write(reply.data());
        } catch (IOException e) {
            System.out.println(line + " -> write failed: " + e.getMessage());
            return;
        }
        System.out.println(line + " -> " + reply.status());
    }

    private Reply dispatch(Req r) {
        boolean pathMatched = false;
        for (Route route : routes) {
            if (!matches(route.pattern, r)) continue;
            pathMatched = true;
            if (!route.method.equals(r.method)) continue;
            Object out;
            if (route.locked) {
                synchronized (accounts) {
                    out = route.handler.apply(r);
                }
            } else {
                out = route.handler.apply(r);
            }
            return out instanceof Reply ? (Reply) out : Reply.json(200, out);
        }
        if (!r.path.isEmpty() && r.path.get(0).equals("stripe")) return stripe.notFound(r);
        return pathMatched ? Reply.json(405, m("success", false, "message", "Method " + r.method + " not allowed"))
                : Reply.json(404, m("success", false, "message", "Not found: /" + String.join("/", r.path)));
    }

    private static boolean matches(List<String> pattern, Req r) {
        if (pattern.size() != r.path.size()) return false;
        r.params.clear();
        for (int i = 0; i < pattern.size(); i++) {
            if (pattern.get(i).equals("{}")) r.params.add(r.path.get(i));
            else if (!pattern.get(i).equals(r.path.get(i))) return false;
        }
        return true;
    }

    private void routes() {
        Accounts a = accounts;
        Catalogue c = catalogue;
        on("POST", "api/login-otp", a::loginOtp);
        on("POST", "api/register-otp", a::register);
        on("POST", "api/resend-otp", a::resendOtp);
        on("POST", "api/verify-otp", a::verifyOtp);
        on("POST", "api/update-user-phone", a::updatePhone);
        on("POST", "api/resend-verify-otp", a::resendPhoneOtp);
        on("POST", "api/verify-user-phone", a::verifyPhone);
        on("POST", "api/login", a::passwordLogin);
        on("POST", "api/login-siti", a::silentLogin);
        on("GET", "api/logout", a::logout);
        on("GET", "api/get-user/{}", a::profile);
        on("POST", "api/delete-user", a::deleteUser);
        on("POST", "api/update-user", a::updateProfile);
        on("POST", "api/v3/device-token-update", a::deviceToken);
        on("GET", "api/v3/fav-list", a::favouriteList);
        on("POST", "api/v3/toggle-favorite", a::toggleFavourite);
        on("GET", "api/v3/play-video", r -> a.play(r, media));
        on("POST", "api/create_order", a::createOrder);
        on("POST", "api/order_success", a::orderSuccess);
        on("POST", "api/refreshUser", a::refreshUser);
        on("GET", "api/order-status", a::orderStatus);
        on("GET", "api/v3/getPlans", a::plans);
        on("GET", "api/get-promo-subscripion", r -> a.promo(r, false));
        on("GET", "api/promo-subscripion-confirm", r -> a.promo(r, true));
        on("POST", "api/getHashCode", a::paytmChecksum);
        on("GET", "api/payuHash", a::payuHash);
        on("POST", "api/contact", a::contact);
        on("GET", "api/v3/home/mobile", r -> c.feed("home", a.favouriteRefs(r.q("token"))));
        on("GET", "api/v3/music/mobile", r -> c.feed("music", null));
        on("GET", "api/v3/sports/mobile", r -> c.feed("sports", null));
        on("GET", "api/v3/videos/mobile", r -> c.feed("videos", null));
        on("GET", "api/v3/genres", r -> c.genres());
        on("GET", "api/search-data/{}/all", r -> c.search(r.params.get(0)));
        on("GET", "api/v3/genre", r -> c.genre(String.valueOf(r.q("slug"))));
        on("GET", "api/v3/collection-details", r -> c.collection(parseInt(r.q("id"))));
        on("GET", "api/v3/video-details", a::videoDetails);
        on("GET", "api/v3/video-category", a::videoCategory);
        on("GET", "api/v3/upcoming-data", r -> c.upcoming());
        on("GET", "artist-details/{}", r -> notFoundIfFailed(c.artistDetails(r.intParam(0))));
        on("GET", "api/album-details/{}", r -> notFoundIfFailed(c.album(r.intParam(0))));
        on("GET", "api/getCountries", r -> a.countries());
        on("GET", "api/getCountry", a::currentCountry);
        on("GET", "api/gateways", r -> m("success", true, "data", c.root.getAsJsonObject("gateways")));
        on("GET", "api/getContent", this::content);
        on("GET", "api/v3/version.json", r -> m("com.digimovieplex.Digimovieplex", m("minVersionCode", minVersionCode, "enable", true, "force", false)));
        on("POST", "stripe/v1/customers", stripe::customer);
        on("POST", "stripe/v1/ephemeral_keys", stripe::ephemeralKey);
        on("POST", "stripe/v1/payment_intents", stripe::paymentIntent);
        media("img/{}", this::image);
        media("media/trailer/{}/{}", r -> stream(r, false));
        media("media/video/{}/{}", r -> stream(r, true));
        media("media/song/{}", this::song);
    }

    static int parseInt(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Object notFoundIfFailed(Map<String, Object> body) {
        return Boolean.TRUE.equals(body.get("success")) ? body : Reply.json(404, body);
    }

    private Object content(Req r) {
        JsonObject page = catalogue.find("cms", "id", String.valueOf(parseInt(r.q("id"))));
        if (page == null) return Reply.json(404, m("success", false, "message", "Page not found"));
        return m("success", true, "id", Catalogue.num(page, "id"), "title", Catalogue.str(page, "title"), "body", Catalogue.str(page, "body"));
    }

    private Object image(Req r) {
        String name = r.params.get(0);
        if (!name.endsWith(".png") || name.length() < 5) return Reply.json(404, m("success", false, "message", "Not an image"));
        return new Reply(200, "image/png", media.png(name.substring(0, name.length() - 4)));
    }

    private Object song(Req r) {
        String name = r.params.get(0);
        JsonObject s = name.endsWith(".wav") ? catalogue.song(parseInt(name.substring(0, name.length() - 4))) : null;
        if (s == null) return Reply.json(404, m("success", false, "message", "No such song"));
        return new Reply(200, "audio/wav", media.wav(Math.max(1, Catalogue.num(s, "seconds"))));
    }

    private Object stream(Req r, boolean protectedVideo) {
        int id = r.intParam(0);
        String file = r.params.get(1);
        if (protectedVideo ? catalogue.video(id) == null : !catalogue.hasMedia(id)) return Reply.json(404, m("success", false, "message", "No such video"));
        if (protectedVideo && !media.allowed(r.header("Cookie"), base + String.join("/", r.path))) {
            return Reply.json(403, m("success", false, "message", "Missing or invalid CloudFront policy cookies"));
        }
        int seconds = protectedVideo ? catalogue.duration(id) : 8;
        if (file.equals("index.m3u8")) {
            return new Reply(200, "application/vnd.apple.mpegurl", media.playlist(seconds).getBytes(StandardCharsets.UTF_8));
        }
        int seg = file.startsWith("seg") && file.endsWith(".aac") ? parseInt(file.substring(3, file.length() - 4)) : -1;
        if (seg < 0 || seg >= Media.segments(seconds)) return Reply.json(404, m("success", false, "message", "No such segment"));
        return new Reply(200, "audio/aac", media.segment(seg));
    }
}
