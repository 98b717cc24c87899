// Stand-in for the app's REST API, which can't be had here: users, sessions, OTPs, devices, favourites and orders in memory.
package com.pelviza.digimovieplex.stubserver;

import static com.pelviza.digimovieplex.stubserver.Catalogue.m;
import static com.pelviza.digimovieplex.stubserver.Catalogue.num;
import static com.pelviza.digimovieplex.stubserver.Catalogue.str;

import com.google.gson.JsonObject;
import com.pelviza.digimovieplex.stubserver.ApiServer.Reply;
import com.pelviza.digimovieplex.stubserver.ApiServer.Req;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        int id, countryId;
        String firstName = "", lastName = "", email = "", phone = "", tempPhone = "", socialId = "", password = "", country = "";
        boolean verified;
        String created = now(), updated = created;
        final LinkedHashSet<String> favourites = new LinkedHashSet<>();
        final List<String> devices = new ArrayList<>();
        final LinkedHashSet<String> promos = new LinkedHashSet<>();
    }

    static final class Order {
        int id, userId, planId, days;
        String orderId, currency, narration, gateway, created = now(), purchaseToken;
        double price;
        long paidAt;
    }

    private final Catalogue catalogue;
    private final Stripe stripe;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, String> otps = new LinkedHashMap<>();
    private final Map<String, String> lastOtps = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> contacts = new ArrayList<>();
    private int nextUser = 1, nextOrder = 1;
    private int maxDevices;

    Accounts(Catalogue catalogue, Stripe stripe) {
        this.catalogue = catalogue;
        this.stripe = stripe;
        maxDevices = Math.max(1, num(catalogue.config(), "max_devices"));
    }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String sha(String algorithm, String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String phoneOrEmail) {
        return phoneOrEmail == null ? "" : phoneOrEmail.trim().replace(" ", "").toLowerCase(Locale.ROOT);
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    private static String orEmpty(String s) { return s == null ? "" : s.trim(); }
    private static Reply unauthorized(String message) { return Reply.json(401, m("success", false, "message", message, "error", message)); }

    private User find(String phoneOrEmail) {
        String k = key(phoneOrEmail);
        if (k.isEmpty()) return null;
        for (User u : users.values()) if (k.equals(key(u.phone)) || k.equals(key(u.email))) return u;
        return null;
    }

    private User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    private User newUser() {
        User u = new User();
        u.id = nextUser++;
        users.put(u.id, u);
        return u;
    }

    private String issueToken(User u) {
        String t = hex(20);
        tokens.put(t, u.id);
        return t;
    }

    private String makeOtp(String phoneOrEmail) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(key(phoneOrEmail), otp);
        lastOtps.put(key(phoneOrEmail), otp);
        System.out.println("OTP for " + phoneOrEmail.trim() + ": " + otp);
        return otp;
    }

    private boolean takeOtp(String phoneOrEmail, String otp) {
        String expected = otps.get(key(phoneOrEmail));
        if (expected == null || otp == null || !expected.equals(otp.trim())) return false;
        otps.remove(key(phoneOrEmail));
        return true;
    }

    synchronized String lastOtp(String phoneOrEmail) { return lastOtps.get(key(phoneOrEmail)); }

    synchronized void setMaxDevices(int max) { maxDevices = max; }

    boolean subscribed(User u) {
        long now = System.currentTimeMillis();
        for (Order o : orders.values()) if (o.userId == u.id && o.paidAt > 0 && o.paidAt + o.days * 86_400_000L > now) return true;
        return false;
    }

    private Map<String, Object> details(User u) {
        return m("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email, "phone", u.phone,
                "temp_phone", u.tempPhone, "image", "", "type", 2, "otp", 0, "country_id", u.countryId, "country_name", u.country,
                "verification_code", "", "verified", u.verified ? 1 : 0, "social_id", u.socialId, "site_type", 1,
                "user_name", u.email.isEmpty() ? u.phone : u.email, "has_logged_in", tokens.containsValue(u.id) ? 1 : 0,
                "imported_from", 0, "reset_password_token", null, "points", 0, "renewal", 0, "is_login", tokens.containsValue(u.id) ? 1 : 0,
                "new_format", 1, "deleted_at", null, "created_at", u.created, "updated_at", u.updated, "is_subscribed", subscribed(u));
    }

    private Map<String, Object> session(User u, String token, String message) {
        Map<String, Object> auth = m("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "phone", u.phone, "country", u.countryId, "country_name", u.country, "picture", "");
        return m("success", true, "message", message, "type", 2, "user", token, "details", details(u), "authResponse", auth,
                "via_phone", !u.phone.isEmpty());
    }

    private static Map<String, Object> fail(String message) { return m("success", false, "message", message, "error", message); }

    private void setCountry(User u, String name) {
        if (blank(name)) return;
        JsonObject c = catalogue.find("countries", "name", name.trim());
        u.country = c == null ? name.trim() : str(c, "name");
        u.countryId = c == null ? u.countryId : num(c, "id");
    }

    Object loginOtp(Req r) {
        String id = orEmpty(r.b("phone"));
        if (r.body.has("social_id")) return socialLogin(id, orEmpty(r.b("social_id")));
        if (id.isEmpty()) return fail("Phone number or email is required");
        User u = find(id);
        if (u == null) return m("success", false, "error", "User not found", "type", 0, "via_phone", !id.contains("@"));
        if (!u.password.isEmpty() && !id.contains("@")) {
            return m("success", true, "type", 1, "message", "Please log in with your email and password", "via_phone", true);
        }
        makeOtp(id);
        return m("success", true, "type", 2, "message", "OTP sent to " + id, "via_phone", !id.contains("@"));
    }

    private Object socialLogin(String email, String socialId) {
        if (email.isEmpty() && socialId.isEmpty()) return fail("Email or social id is required");
        User u = email.isEmpty() ? null : find(email);
        if (u == null && !socialId.isEmpty()) for (User x : users.values()) if (x.socialId.equals(socialId)) u = x;
        boolean created = u == null;
        if (created) {
            u = newUser();
            if (email.contains("@")) u.email = email; else u.phone = email;
        }
        if (!socialId.isEmpty()) u.socialId = socialId;
        u.verified = true;
        Map<String, Object> out = session(u, issueToken(u), created ? "Account created" : "Logged in");
        // 3: the account has no phone number yet, and the app asks for one (ConvertUserActivity)
        out.put("type", u.phone.isEmpty() ? 3 : 4);
        return out;
    }

    Object register(Req r) {
        String phone = orEmpty(r.b("phone")), email = orEmpty(r.b("email"));
        if (phone.isEmpty() && email.isEmpty()) return fail("Phone number or email is required");
        User u = find(phone.isEmpty() ? email : phone);
        if (u != null && u.verified) return fail("An account with this " + (phone.isEmpty() ? "email" : "phone number") + " already exists");
        if (u == null) u = newUser();
        if (!phone.isEmpty()) u.phone = phone;
        User owner = find(email);
        if (!email.isEmpty() && (owner == null || owner == u)) u.email = email;
        setCountry(u, r.b("country"));
        u.updated = now();
        makeOtp(phone.isEmpty() ? email : phone);
        return m("success", true, "type", 2, "message", "OTP sent", "via_phone", !phone.isEmpty());
    }

    Object resendOtp(Req r) {
        String id = orEmpty(r.b("phone"));
        if (find(id) == null) return fail("User not found");
        makeOtp(id);
        return m("success", true, "message", "OTP sent again");
    }

    Object verifyOtp(Req r) {
        String id = orEmpty(r.b("phone"));
        User u = find(id);
        if (u == null) return fail("User not found");
        if (!otps.containsKey(key(id))) return fail("No OTP was requested for " + id);
        if (!takeOtp(id, r.b("otp"))) return fail("Invalid OTP");
        u.verified = true;
        return session(u, issueToken(u), "OTP verified");
    }

    Object updatePhone(Req r) {
        User u = byToken(r.bearer());
        if (u == null) return unauthorized("Invalid or missing token");
        String phone = orEmpty(r.b("phone"));
        if (phone.isEmpty()) return fail("Phone number is required");
        User owner = find(phone);
        if (owner != null && owner != u) return fail("This phone number is already in use");
        u.tempPhone = phone;
        makeOtp(phone);
        return m("success", true, "message", "OTP sent to " + phone, "user", r.bearer(), "details", details(u));
    }

    Object resendPhoneOtp(Req r) {
        String phone = orEmpty(r.b("phone"));
        for (User u : users.values()) {
            if (!phone.isEmpty() && key(u.tempPhone).equals(key(phone))) {
                makeOtp(phone);
                return m("success", true, "message", "OTP sent again");
            }
        }
        return fail("No phone number change is waiting for " + phone);
    }

    Object verifyPhone(Req r) {
        User u = byToken(r.bearer());
        if (u == null) return unauthorized("Invalid or missing token");
        if (u.tempPhone.isEmpty()) return fail("No phone number is waiting for verification");
        if (!takeOtp(u.tempPhone, r.b("otp"))) return fail("Invalid OTP");
        u.phone = u.tempPhone;
        u.tempPhone = "";
        u.verified = true;
        u.updated = now();
        return session(u, r.bearer(), "Phone number verified");
    }

    Object passwordLogin(Req r) {
        User u = find(r.b("email"));
        String password = orEmpty(r.b("password"));
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) return fail("Invalid email or password");
        return session(u, issueToken(u), "Logged in");
    }

    Object silentLogin(Req r) {
        String name = orEmpty(r.b("user_name")), password = orEmpty(r.b("password"));
        if (name.isEmpty() || password.isEmpty()) return fail("user_name and password are required");
        User u = find(name);
        if (u == null) {
            u = newUser();
            if (name.contains("@")) u.email = name; else u.phone = name;
            u.password = password;
            u.verified = true;
        } else if (!u.password.equals(password)) {
            return fail("Invalid user name or password");
        }
        return session(u, issueToken(u), "Logged in");
    }

    Object logout(Req r) {
        String token = r.q("token") != null ? r.q("token") : r.bearer();
        boolean ended = token != null && tokens.remove(token.trim()) != null;
        return m("success", true, "message", ended ? "Logged out" : "No active session");
    }

    Object profile(Req r) {
        User u = users.get(r.intParam(0));
        return u == null ? Reply.json(404, fail("User not found")) : m("success", true, "user", details(u));
    }

    Object deleteUser(Req r) {
        User u = byToken(r.q("token"));
        if (u == null) return unauthorized("Invalid or missing token");
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        return m("success", true, "message", "Account deleted");
    }

    Object updateProfile(Req r) {
        String idArg = r.b("id") != null ? r.b("id") : r.b("user_id");
        User u = users.get(ApiServer.parseInt(idArg));
        if (u == null) return fail("User not found");
        String email = orEmpty(r.b("email")), phone = orEmpty(r.b("phone"));
        User byEmail = find(email), byPhone = find(phone);
        if (!email.isEmpty() && byEmail != null && byEmail != u) return fail("This email is already in use");
        if (!phone.isEmpty() && byPhone != null && byPhone != u) return fail("This phone number is already in use");
        if (r.b("first_name") != null) u.firstName = orEmpty(r.b("first_name"));
        if (r.b("last_name") != null) u.lastName = orEmpty(r.b("last_name"));
        if (r.b("email") != null) u.email = email;
        if (!phone.isEmpty()) u.phone = phone;
        if (!blank(r.b("password"))) u.password = r.b("password").trim();
        u.updated = now();
        return m("success", true, "message", "Profile updated", "user", details(u));
    }

    Object deviceToken(Req r) {
        User u = byToken(r.bearer());
        if (u == null) return unauthorized("Invalid or missing token");
        String dt = orEmpty(r.q("device_token"));
        if (dt.isEmpty()) dt = "dev_" + hex(16);
        if (!u.devices.contains(dt)) u.devices.add(dt);
        boolean allowed = u.devices.indexOf(dt) < maxDevices;
        return m("success", allowed, "message", allowed ? "Device registered" : "You can use at most " + maxDevices + " devices on this account",
                "stored_token", dt, "device_token", dt, "max_devices", maxDevices, "devices", u.devices.size());
    }

    Object play(Req r, Media media) {
        JsonObject v = catalogue.video(ApiServer.parseInt(r.q("id")));
        if (v == null) return m("success", false, "error", "Video not found", "error_code", 3);
        User u = byToken(r.q("token"));
        if (u == null) return m("success", false, "error", "Please log in to watch this video", "error_code", 1);
        if (!subscribed(u)) return m("success", false, "error", "Please subscribe to watch this video", "error_code", 2);
        String dt = orEmpty(r.q("device_token"));
        int index = u.devices.indexOf(dt);
        if (index < 0) return m("success", false, "error", "This device is not registered for your account", "error_code", 5);
        if (index >= maxDevices) {
            return m("success", false, "error", "You can watch on at most " + maxDevices + " devices; " + u.devices.size() + " are registered", "error_code", 4);
        }
        int id = num(v, "id");
        String resource = catalogue.videoUrl(id).replace("index.m3u8", "*");
        Map<String, String> policy = media.policy(resource, System.currentTimeMillis() / 1000 + 6 * 3600);
        return m("success", true, "error", null, "error_code", null, "data", catalogue.play(v, policy, maxDevices));
    }

    List<String> favouriteRefs(String token) {
        User u = byToken(token);
        return u == null ? null : new ArrayList<>(u.favourites);
    }

    private String favRef(Req r) {
        if (!blank(r.q("video_id"))) return "v:" + ApiServer.parseInt(r.q("video_id"));
        if (!blank(r.q("cat_slug"))) return "c:" + r.q("cat_slug").trim();
        return null;
    }

    Object toggleFavourite(Req r) {
        User u = byToken(r.q("token"));
        if (u == null) return fail("Please log in first");
        String ref = favRef(r);
        if (ref == null) return fail("video_id or cat_slug is required");
        if (!catalogue.knownRef(ref)) return fail("No such title");
        if ("1".equals(orEmpty(r.q("delete_flag")))) {
            boolean removed = u.favourites.remove(ref);
            if (!removed && ref.startsWith("v:")) {
                removed = u.favourites.removeIf(f -> f.startsWith("c:")
                        && String.valueOf(num(catalogue.episodes(catalogue.category(f.substring(2))).get(0), "id")).equals(ref.substring(2)));
            }
            return removed ? m("success", true, "error", null, "message", "Removed from favourites") : fail("Not in favourites");
        }
        boolean added = u.favourites.add(ref);
        return m("success", true, "message", added ? "Added to favourites" : "Already in favourites");
    }

    Object favouriteList(Req r) {
        User u = byToken(r.q("token"));
        if (u == null) return m("success", false, "message", "Please log in first", "data", new ArrayList<>());
        List<Map<String, Object>> data = new ArrayList<>();
        for (String ref : u.favourites) {
            if (ref.startsWith("c:")) {
                JsonObject c = catalogue.category(ref.substring(2));
                JsonObject first = catalogue.episodes(c).get(0);
                data.add(m("id", num(first, "id"), "title", str(c, "name"), "horizontal_image", catalogue.img("series", num(c, "id"), "h"),
                        "parental_rating", str(c, "parental_rating"), "season", "Season " + str(first, "season"), "slug", str(c, "slug")));
            } else {
                JsonObject v = catalogue.video(Integer.parseInt(ref.substring(2)));
                data.add(m("id", num(v, "id"), "title", str(v, "title"), "horizontal_image", catalogue.img("video", num(v, "id"), "h"),
                        "parental_rating", str(v, "parental_rating"), "season", str(v, "season"), "slug", str(v, "slug")));
            }
        }
        return m("success", true, "data", data);
    }

    Object videoDetails(Req r) {
        JsonObject v = !blank(r.q("id")) ? catalogue.video(ApiServer.parseInt(r.q("id"))) : catalogue.videoBySlug(orEmpty(r.q("slug")));
        if (v == null) return m("success", false, "error", "Video not found", "data", null);
        User u = byToken(r.q("token"));
        return catalogue.videoDetails(v, u != null && u.favourites.contains("v:" + num(v, "id")));
    }

    Object videoCategory(Req r) {
        JsonObject c = catalogue.category(orEmpty(r.q("slug")));
        if (c == null) return m("success", false, "message", "Category not found", "data", null);
        User u = byToken(r.q("token"));
        return catalogue.videoCategory(c, u != null && u.favourites.contains("c:" + str(c, "slug")));
    }

    Object countries() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : catalogue.list("countries")) {
            out.add(m("id", num(c, "id"), "name", str(c, "name"), "code", str(c, "code"), "phone_code", num(c, "phone_code"),
                    "deleted_at", null, "created_at", "2020-01-01 00:00:00", "updated_at", "2020-01-01 00:00:00"));
        }
        return m("success", true, "data", out);
    }

    Object currentCountry(Req r) {
        for (String v : r.query.values()) {
            JsonObject c = catalogue.find("countries", "code", v);
            if (c == null) c = catalogue.find("countries", "name", v);
            if (c != null) return m("country", str(c, "name"), "code", str(c, "code"));
        }
        String name = str(catalogue.config(), "current_country");
        return m("country", name, "code", str(catalogue.find("countries", "name", name), "code"));
    }

    private Map<String, Object> orderJson(Order o) {
        return m("id", o.id, "gateway_order_id", o.orderId, "date", o.created, "narration", o.narration, "price", o.price,
                "currency", o.currency, "status", o.paidAt > 0 ? 1 : 0, "pdf", "", "plan_id", o.planId);
    }

    private Order newOrder(User u, int planId, String narration, double price, String currency, int days, String gateway) {
        Order o = new Order();
        o.id = nextOrder++;
        o.orderId = "DMP" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", o.id) + hex(3).toUpperCase(Locale.ROOT);
        o.userId = u.id;
        o.planId = planId;
        o.narration = narration;
        o.price = price;
        o.currency = currency;
        o.days = days;
        o.gateway = gateway;
        orders.put(o.orderId, o);
        return o;
    }

    Object plans(Req r) {
        List<Map<String, Object>> plans = new ArrayList<>(), list = new ArrayList<>();
        for (JsonObject p : catalogue.list("plans")) {
            plans.add(m("id", num(p, "id"), "name", str(p, "name"), "subtitle", str(p, "subtitle"), "currency", str(p, "currency"),
                    "days", num(p, "days"), "price", p.get("price").getAsDouble(), "android_price", p.get("android_price").getAsDouble(),
                    "android_discounted_price", p.get("android_discounted_price").getAsDouble(), "apple_id", p.get("apple_id")));
        }
        User u = byToken(r.q("token"));
        if (u != null) for (Order o : orders.values()) if (o.userId == u.id) list.add(orderJson(o));
        return m("success", true, "platform", r.q("platform"), "plans", plans, "orders", list);
    }

    Object createOrder(Req r) {
        User u = users.get(ApiServer.parseInt(r.b("user_id")));
        if (u == null) u = byToken(r.q("token") != null ? r.q("token") : r.bearer());
        if (u == null) return fail("User not found");
        JsonObject plan = catalogue.find("plans", "id", orEmpty(r.b("plan_id")));
        if (plan == null) return fail("Plan not found");
        boolean isStripe = "true".equals(r.b("stripe")), isPhonePe = "true".equals(r.b("phonepe")), isBilldesk = "true".equals(r.b("billdesk"));
        String gateway = isStripe ? "stripe" : isPhonePe ? "phonepe" : isBilldesk ? "billdesk" : "method-" + orEmpty(r.b("payment_method"));
        double price = plan.get("android_discounted_price").getAsDouble();
        Order o = newOrder(u, num(plan, "id"), str(plan, "name") + " plan", price, str(plan, "currency"), num(plan, "days"), gateway);
        String amount = String.format(Locale.ROOT, "%.2f", price);
        Map<String, Object> out = m("success", true, "order_id", o.orderId, "product_name", str(plan, "name"),
                "payu_hash", sha("SHA-512", "payu|" + o.orderId + "|" + amount + "|" + u.id),
                "vas_hash", sha("SHA-512", "vas|" + o.orderId + "|" + amount),
                "payment_hash", sha("SHA-256", o.orderId + "|" + amount + "|" + u.email + "|" + u.phone),
                "str", o.orderId + "|" + amount + "|" + str(plan, "currency"), "insta_mojo_order_id", "",
                "billdesk_checksum", isBilldesk ? sha("SHA-256", "billdesk|" + o.orderId + "|" + amount).toUpperCase(Locale.ROOT) : "",
                "stripe_ephemeral_key", null, "stripe_object", null, "phonepe", null);
        if (isStripe) {
            String customer = (String) stripe.createCustomer(u.email.isEmpty() ? null : u.email, null).get("id");
            Map<String, Object> key = stripe.createEphemeralKey(customer);
            Map<String, Object> pi = stripe.createIntent(customer, str(plan, "currency"), (int) Math.round(price * 100), true);
            out.put("stripe_ephemeral_key", key);
            out.put("stripe_object", m("id", pi.get("id"), "customer", customer, "client_secret", pi.get("client_secret")));
        }
        if (isPhonePe) {
            JsonObject payload = new JsonObject();
            payload.addProperty("merchantTransactionId", o.orderId);
            payload.addProperty("merchantUserId", "U" + u.id);
            payload.addProperty("amount", Math.round(price * 100));
            String request = Base64.getEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
            // PhonePe's X-VERIFY checksum is SHA-256 of the Base64 payload, the endpoint path and
            // the merchant's salt key, followed by ### and the salt index; this stub hashes only
            // the payload and path, with no salt key, and always uses index 1, so PhonePe would
            // not match the checksum to any merchant.
            out.put("phonepe", m("payload", m("request", request), "endpoint", "/pg/v1/pay",
                    "checksum", sha("SHA-256", request + "/pg/v1/pay") + "###1"));
        }
        return out;
    }

    synchronized boolean completeOrder(String orderId) {
        Order o = orderFor(orderId);
        if (o == null) return false;
        if (o.paidAt == 0) o.paidAt = System.currentTimeMillis();
        return true;
    }

    private Order orderFor(String orderId) {
        if (orderId == null) return null;
        Order o = orders.get(orderId.trim());
        if (o == null) for (Order x : orders.values()) if (String.valueOf(x.id).equals(orderId.trim())) o = x;
        return o;
    }

    Object orderSuccess(Req r) {
        Order o = orderFor(r.b("order_id"));
        if (o == null) return fail("Order not found");
        if (!blank(r.b("google_purchase_token"))) o.purchaseToken = r.b("google_purchase_token");
        return m("success", o.paidAt > 0, "order_id", o.orderId, "message", o.paidAt > 0 ? "Payment confirmed" : "Payment not confirmed yet");
    }

    private Map<String, Object> status(Order o, String message) {
        boolean paid = o != null && o.paidAt > 0;
        Map<String, Object> response = m("STATUS", o == null ? null : paid ? "TXN_SUCCESS" : "PENDING",
                "RESPMSG", o == null ? "No order" : paid ? "Txn Success" : "Payment pending");
        return m("platform", "android", "gateway", o == null ? "" : o.gateway, "response", response, "message", message);
    }

    Object refreshUser(Req r) {
        User u = byToken(r.q("token"));
        if (u == null) return unauthorized("Invalid or missing token");
        Order last = null;
        for (Order o : orders.values()) if (o.userId == u.id && (last == null || o.paidAt > 0)) last = o;
        boolean sub = subscribed(u);
        return m("success", sub, "message", status(last, sub ? "Subscription active" : "No active subscription"));
    }

    Object orderStatus(Req r) {
        Order o = orderFor(r.q("order_id"));
        if (o == null) return m("success", false, "message", status(null, "Order not found"));
        boolean paid = o.paidAt > 0;
        return m("success", paid, "message", status(o, paid ? "Your subscription is active" : "Payment is still pending"));
    }

    Object promo(Req r, boolean confirm) {
        User u = byToken(r.q("token"));
        if (u == null) return m("success", false, "error", "Please log in first");
        JsonObject p = catalogue.find("promos", "code", orEmpty(r.q("id")));
        if (p == null) return m("success", false, "error", "Invalid promo code");
        String code = str(p, "code");
        if (LocalDate.parse(str(p, "expires")).isBefore(LocalDate.now())) return m("success", false, "error", "This promo code has expired");
        if (u.promos.contains(code)) return m("success", false, "error", "This promo code has already been used");
        LocalDate start = LocalDate.now();
        Map<String, Object> out = m("success", true, "error", "", "startDt", start.toString(), "endDt", start.plusDays(num(p, "days")).toString());
        if (confirm) {
            u.promos.add(code);
            Order o = newOrder(u, 0, "Promo " + code, 0, "INR", num(p, "days"), "promo");
            out.put("order_id", o.orderId);
        }
        return out;
    }

    Object paytmChecksum(Req r) {
        if (blank(r.b("ORDER_ID"))) return Reply.json(400, m("hash", null, "raw", null, "token", null, "message", "ORDER_ID is required"));
        Map<String, String> fields = new TreeMap<>();
        for (String k : r.body.keySet()) fields.put(k, r.b(k));
        StringBuilder raw = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) raw.append(raw.length() == 0 ? "" : "|").append(e.getValue());
        // Paytm's checksum also joins the key-sorted field values with |, but adds a random salt
        // and encrypts the hash with the merchant key; here a fixed suffix is hashed and nothing
        // is encrypted, so the same fields always give the same hash.
        return m("hash", sha("SHA-256", raw + "|paytm"), "raw", raw.toString(), "token", "txn_" + sha("SHA-256", fields.get("ORDER_ID")).substring(0, 24));
    }

    Object payuHash(Req r) {
        String command = orEmpty(r.q("command")), var1 = orEmpty(r.q("var1"));
        if (command.isEmpty() || var1.isEmpty()) return m("success", "0", "hash", "", "hashName", command);
        // PayU signs a command as SHA-512 of key|command|var1|salt, using the merchant's own key
        // and salt; this stub puts the fixed words merchant and salt in their place, so the hash
        // belongs to no PayU merchant account.
        return m("success", "1", "hash", sha("SHA-512", "merchant|" + command + "|" + var1 + "|salt"), "hashName", command);
    }

    Object contact(Req r) {
        for (String f : new String[]{"name", "email", "comment"}) if (blank(r.b(f))) return fail(f + " is required");
        Map<String, Object> c = m("id", contacts.size() + 1, "received_at", now());
        for (String k : r.body.keySet()) c.put(k, r.b(k));
        contacts.add(c);
        return m("success", true, "message", "Thank you, we will get back to you soon", "id", c.get("id"));
    }

    synchronized Map<String, Object> state(String token) {
        User u = byToken(token);
        if (u == null) return null;
        Map<String, Object> out = details(u);
        List<String> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == u.id) mine.add(o.orderId);
        out.putAll(m("favourites", new ArrayList<>(u.favourites), "devices", new ArrayList<>(u.devices), "orders", mine,
                "promos", new ArrayList<>(u.promos), "password_set", !u.password.isEmpty()));
        return out;
    }
}
