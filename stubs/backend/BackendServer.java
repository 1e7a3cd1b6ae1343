// Stands in for the Fynch backend (the "core" and "gateway" APIs that ApiService and NewApiService
// call), which cannot be had here. It is also the licence server, and it grants nothing: promo codes
// and Qonversion purchases are refused; only a test's own grantSubscriptionForTest puts a
// subscription into its store. Serves on 127.0.0.1 at an ephemeral port; users and their data are
// kept in memory. Callers authenticate with "Authorization: Bearer <Firebase ID token>", checked with
// the Firebase Auth stand-in's FirebaseAuth.verifyIdToken.
package backend;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendServer {

    /** Subscriptions by lower-case email: only grantSubscriptionForTest adds to it. */
    private final Map<String, JsonArray> subscriptions = new HashMap<>();
    /** Backend accounts by Firebase uid, made by POST /auth/session. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Firebase uids with an open session: POST /auth/session opens one, DELETE /auth/session ends it. */
    private final Set<String> sessions = new HashSet<>();
    /** Transactions by lower-case email: only storeTransactionsForTest adds to them. */
    private final Map<String, JsonArray> transactions = new HashMap<>();
    /** Each request's method and path with its query, in the order they came. */
    private final List<String> requests = new ArrayList<>();
    private final HttpServer server;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests only: gives the address a subscription (Subscription JSON, as the app reads it). */
    public synchronized void grantSubscriptionForTest(String email, String subscriptionJson) {
        JsonObject subscription = JsonParser.parseString(subscriptionJson).getAsJsonObject();
        subscription.addProperty("email", email);
        subscriptions.computeIfAbsent(email.toLowerCase(), e -> new JsonArray()).add(subscription);
    }

    /** For tests only: stores the user's transactions (a JSON array of transactions, ids as strings, as the app reads them). */
    public synchronized void storeTransactionsForTest(String email, String transactionsJson) {
        transactions.computeIfAbsent(email.toLowerCase(), e -> new JsonArray())
                .addAll(JsonParser.parseString(transactionsJson).getAsJsonArray());
    }

    /** For tests only: the objective the user's transaction now has (null if none). */
    public synchronized String transactionObjectiveForTest(String email, String id) {
        return text(transaction(email, id), "objective");
    }

    /** Whether the user with this email has an open session. */
    public synchronized boolean hasSession(String email) {
        return users.values().stream().anyMatch(u -> email.equalsIgnoreCase(text(u, "email")) && sessions.contains(text(u, "id")));
    }

    /** For tests only: the requests served so far, as "METHOD /path?query". */
    public synchronized List<String> requestsForTest() {
        return new ArrayList<>(requests);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceAll("/+$", "");
            if (route.equals("GET /auth/provider")) {
                provider(ex, query(ex).get("email"));
                return;
            }
            if (route.equals("POST /auth/email/reset")) {
                FirebaseAuth.mailActionCode("resetPassword", text(json, "email"));
                reply(ex, 202, null);
                return;
            }
            String header = ex.getRequestHeaders().getFirst("Authorization");
            Map<String, Object> claims = header == null || !header.startsWith("Bearer ") ? null : FirebaseAuth.verifyIdToken(header.substring(7));
            if (claims == null) {
                problem(ex, 401, "Unauthorized", "A valid Firebase ID token is required.");
                return;
            }
            String uid = (String) claims.get("uid");
            String email = (String) claims.get("email");
            boolean verified = (Boolean) claims.get("email_verified");
            JsonObject user = users.get(uid);
            if (route.equals("POST /auth/session")) {
                JsonObject session = new JsonObject();
                session.add("items", subscriptionsOf(email));
                session.addProperty("total", session.getAsJsonArray("items").size());
                sessions.add(uid);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", uid);
                    user.addProperty("email", email);
                    user.add("profile", new JsonObject());
                    users.put(uid, user);
                    reply(ex, 201, session);
                } else {
                    reply(ex, 303, session);
                }
                return;
            }
            if (user == null) {
                problem(ex, 404, "Not Found", "No account: start a session first.");
                return;
            }
            if (route.startsWith("PATCH /user/transactions/nsbc/")) {
                JsonObject transaction = transaction(email, route.substring(route.lastIndexOf('/') + 1));
                if (transaction == null) {
                    problem(ex, 404, "Not Found", "No such transaction.");
                } else {
                    transaction.addProperty("objective", text(json, "objective"));
                    reply(ex, 204, null);
                }
                return;
            }
            switch (route) {
                case "DELETE /auth/session":
                    sessions.remove(uid);
                    reply(ex, 204, null);
                    break;
                case "POST /auth/email/verify":
                    if (!email.equalsIgnoreCase(text(json, "email"))) {
                        problem(ex, 400, "Bad Request", "The email is not the signed-in user's.");
                    } else {
                        FirebaseAuth.mailActionCode("verifyEmail", email);
                        reply(ex, 202, null);
                    }
                    break;
                case "GET /auth/verify-email":
                    if (verified) {
                        reply(ex, 204, null);
                    } else {
                        problem(ex, 403, "Forbidden", "The email address is not verified.");
                    }
                    break;
                case "GET /user/subscriptions": {
                    JsonObject list = new JsonObject();
                    list.add("items", subscriptionsOf(email));
                    list.addProperty("total", list.getAsJsonArray("items").size());
                    reply(ex, 200, list);
                    break;
                }
                case "POST /user/subscriptions":
                    if (!verified) {
                        problem(ex, 403, "Forbidden", "The email address is not verified.");
                    } else if (text(json, "code") != null && !text(json, "code").isEmpty()) {
                        problem(ex, 404, "Not Found", "This code is not valid.");
                    } else if (!email.equalsIgnoreCase(text(json, "email")) || subscriptionsOf(email).size() == 0) {
                        problem(ex, 404, "Not Found", "No subscription for this email address.");
                    } else {
                        reply(ex, 200, subscriptionsOf(email).get(0));
                    }
                    break;
                case "GET /user/subscriptions/primary":
                    if (subscriptionsOf(email).size() == 0) {
                        problem(ex, 404, "Not Found", "No subscription.");
                    } else {
                        reply(ex, 200, subscriptionsOf(email).get(0));
                    }
                    break;
                case "POST /user/subscriptions/qonversion":
                    problem(ex, 404, "Not Found", "No purchase found for this user.");
                    break;
                case "GET /user/profile":
                    reply(ex, 200, user.getAsJsonObject("profile"));
                    break;
                case "PATCH /user/profile":
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        user.getAsJsonObject("profile").add(e.getKey(), e.getValue());
                    }
                    reply(ex, 204, null);
                    break;
                case "PUT /user/profile":
                    user.add("profile", json);
                    reply(ex, 204, null);
                    break;
                case "GET /user/transactions": {
                    Map<String, String> query = query(ex);
                    JsonArray items = new JsonArray();
                    for (JsonElement transaction : transactionsOf(email)) {
                        String date = text(transaction.getAsJsonObject(), "date");
                        if (date.compareTo(query.get("since")) >= 0 && date.compareTo(query.get("until")) <= 0) {
                            items.add(transaction);
                        }
                    }
                    reply(ex, 200, page(items, items.size(), null));
                    break;
                }
                case "GET /user/transactions/new": {
                    // The new transactions are those without a set objective; the cursor is the index of the page's first one.
                    Map<String, String> query = query(ex);
                    JsonArray unset = new JsonArray();
                    for (JsonElement transaction : transactionsOf(email)) {
                        if (text(transaction.getAsJsonObject(), "objective") == null) {
                            unset.add(transaction);
                        }
                    }
                    String cursor = query.get("cursor");
                    int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
                    int to = Math.min(unset.size(), from + Integer.parseInt(query.get("size")));
                    JsonArray items = new JsonArray();
                    for (int i = from; i < to; i++) {
                        items.add(unset.get(i));
                    }
                    reply(ex, 200, page(items, unset.size(), to < unset.size() ? String.valueOf(to) : null));
                    break;
                }
                case "GET /user":
                    reply(ex, 200, user);
                    break;
                case "DELETE /user":
                    users.remove(uid);
                    subscriptions.remove(email.toLowerCase());
                    reply(ex, 204, null);
                    break;
                default:
                    problem(ex, 404, "Not Found", "No such endpoint.");
            }
        } catch (Exception e) {
            problem(ex, 500, "Internal Server Error", String.valueOf(e));
        }
    }

    /** The forced sign-in provider of the address: that of the licence of its first subscription. */
    private void provider(HttpExchange ex, String email) throws IOException {
        JsonArray list = email == null ? new JsonArray() : subscriptionsOf(email);
        JsonObject license = list.size() == 0 ? null : list.get(0).getAsJsonObject().getAsJsonObject("license");
        if (license == null || text(license, "oidc_provider_id") == null) {
            problem(ex, 404, "Not Found", "No provider for this email address.");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("license_name", text(license, "name"));
        answer.addProperty("provider_id", text(license, "oidc_provider_id"));
        reply(ex, 200, answer);
    }

    private JsonArray transactionsOf(String email) {
        return transactions.getOrDefault(email.toLowerCase(), new JsonArray());
    }

    private JsonObject transaction(String email, String id) {
        for (JsonElement transaction : transactionsOf(email)) {
            if (id.equals(text(transaction.getAsJsonObject(), "id"))) {
                return transaction.getAsJsonObject();
            }
        }
        return null;
    }

    /** A list page as the gateway API answers it: items, total and, if more follow, next_page. */
    private static JsonObject page(JsonArray items, int total, String nextPage) {
        JsonObject page = new JsonObject();
        page.add("items", items);
        page.addProperty("total", total);
        if (nextPage != null) {
            page.addProperty("next_page", nextPage);
        }
        return page;
    }

    private JsonArray subscriptionsOf(String email) {
        return subscriptions.getOrDefault(email.toLowerCase(), new JsonArray()).deepCopy();
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }

    private static void problem(HttpExchange ex, int code, String title, String detail) throws IOException {
        JsonObject problem = new JsonObject();
        problem.addProperty("title", title);
        problem.addProperty("status", code);
        problem.addProperty("detail", detail);
        ex.getResponseHeaders().set("Content-Type", "application/problem+json");
        reply(ex, code, problem);
    }

    private static void reply(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        if (json != null && !ex.getResponseHeaders().containsKey("Content-Type")) {
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
