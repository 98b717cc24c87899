// Stand-in for the Stripe API the app calls, which can't be had here: a test-mode merchant with no payment made.
package com.pelviza.digimovieplex.stubserver;

import static com.pelviza.digimovieplex.stubserver.Catalogue.m;

import com.pelviza.digimovieplex.stubserver.ApiServer.Reply;
import com.pelviza.digimovieplex.stubserver.ApiServer.Req;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Imitates a test-mode Stripe account held in memory. Created customers and payment intents are
 * stored in maps, so later ephemeral-key and intent requests can check that a customer id exists.
 */
final class Stripe {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Map<String, Object>> customers = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> intents = new LinkedHashMap<>();

    static String id(String prefix, int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static Reply error(int status, String message, String param, String code) {
        Map<String, Object> err = m("type", "invalid_request_error", "message", message);
        if (param != null) err.put("param", param);
        if (code != null) err.put("code", code);
        return Reply.json(status, m("error", err));
    }

    /**
     * This stub accepts any non-empty bearer key, whereas Stripe answers 401 for a key it does not
     * recognise.
     */
    private static Reply unauthorized(Req r) {
        String key = r.bearer();
        if (key == null || key.isEmpty()) {
            return error(401, "You did not provide an API key. You need to provide your API key in the Authorization header, "
                    + "using Bearer auth (e.g. 'Authorization: Bearer YOUR_SECRET_KEY').", null, null);
        }
        return null;
    }

    Reply notFound(Req r) {
        return error(404, "Unrecognized request URL (" + r.method + ": /" + String.join("/", r.path.subList(1, r.path.size())) + ").", null, null);
    }

    Object customer(Req r) {
        Reply denied = unauthorized(r);
        return denied != null ? denied : createCustomer(r.arg("email"), r.arg("name"));
    }

    Map<String, Object> createCustomer(String email, String name) {
        Map<String, Object> c = m("id", id("cus_", 14), "object", "customer", "address", null, "balance", 0, "created", now(),
                "currency", null, "default_source", null, "delinquent", false, "description", null, "discount", null, "email", email,
                "name", name, "livemode", false, "metadata", new LinkedHashMap<>(), "invoice_prefix", id("", 8).toUpperCase(Locale.ROOT));
        customers.put((String) c.get("id"), c);
        return c;
    }

    Object ephemeralKey(Req r) {
        Reply denied = unauthorized(r);
        if (denied != null) return denied;
        String version = r.header("Stripe-Version");
        if (version == null || version.isBlank()) return error(400, "Stripe-Version header is required for ephemeral keys.", null, null);
        String customer = r.arg("customer");
        if (customer == null || customer.isEmpty()) return error(400, "Missing required param: customer.", "customer", "parameter_missing");
        if (!customers.containsKey(customer)) return error(400, "No such customer: '" + customer + "'", "customer", "resource_missing");
        return createEphemeralKey(customer);
    }

    Map<String, Object> createEphemeralKey(String customer) {
        long created = now();
        List<Object> assoc = new ArrayList<>();
        assoc.add(m("id", customer, "type", "customer"));
        return m("id", id("ephkey_", 24), "object", "ephemeral_key", "associated_objects", assoc, "created", created,
                "expires", created + 3600, "livemode", false, "secret", id("ek_test_", 40));
    }

    Object paymentIntent(Req r) {
        Reply denied = unauthorized(r);
        if (denied != null) return denied;
        String customer = r.arg("customer"), currency = r.arg("currency");
        int amount = ApiServer.parseInt(r.arg("amount"));
        // This stub only checks that the amount is at least 1 and that the currency is not blank;
        // Stripe also rejects unsupported currencies and amounts below each currency's minimum
        // charge.
        if (amount < 1) return error(400, "This value must be greater than or equal to 1.", "amount", "parameter_invalid_integer");
        if (currency == null || currency.isBlank()) return error(400, "Missing required param: currency.", "currency", "parameter_missing");
        if (customer != null && !customer.isEmpty() && !customers.containsKey(customer)) {
            return error(400, "No such customer: '" + customer + "'", "customer", "resource_missing");
        }
        return createIntent(customer, currency, amount, Boolean.parseBoolean(r.arg("automatic_payment_methods[enabled]")));
    }

    Map<String, Object> createIntent(String customer, String currency, int amount, boolean automatic) {
        String id = id("pi_", 24);
        Map<String, Object> pi = m("id", id, "object", "payment_intent", "amount", amount, "amount_capturable", 0, "amount_received", 0,
                "automatic_payment_methods", automatic ? m("enabled", true) : null, "capture_method", "automatic",
                "client_secret", id + "_secret_" + id("", 25), "confirmation_method", "automatic", "created", now(),
                "currency", currency.toLowerCase(Locale.ROOT), "customer", customer == null || customer.isEmpty() ? null : customer,
                "livemode", false, "metadata", new LinkedHashMap<>(), "payment_method", null,
                "payment_method_types", List.of("card"), "status", "requires_payment_method");
        intents.put(id, pi);
        return pi;
    }
}
