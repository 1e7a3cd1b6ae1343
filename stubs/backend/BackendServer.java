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
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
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
    /** The users' trips, addresses and vehicles, by kind and lower-case email: a test stores them. */
    private final Map<String, JsonArray> records = new HashMap<>();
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
        if (!subscription.has("created_on")) {
            subscription.addProperty("created_on", LocalDate.now() + "T00:00:00Z");
        }
        subscriptions.computeIfAbsent(email.toLowerCase(), e -> new JsonArray()).add(subscription);
    }

    /**
     * For tests only: stores a record of the user's, of a kind ("trips", "addresses" or "vehicles"),
     * as JSON in the shape the app reads it (a trip as TripItemResponse, an address as Address).
     */
    public synchronized void storeForTest(String email, String kind, String json) {
        records.computeIfAbsent(kind + " " + email.toLowerCase(), k -> new JsonArray()).add(JsonParser.parseString(json));
    }

    /** For tests only: the user's records of a kind ("trips", "days"...), as stored now. */
    public synchronized JsonArray recordsForTest(String email, String kind) {
        return recordsOf(kind, email);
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

    /**
     * For tests only: stores a record of a country's, of a kind ("vehicleclasses", or "plates": the
     * vehicles registered by licence plate), as JSON in the shape the app reads a VehicleClass or Vehicle.
     */
    public synchronized void storeForCountryForTest(String country, String kind, String json) {
        storeForTest(country, kind, json);
    }

    /** Whether the user with this email has an open session. */
    public synchronized boolean hasSession(String email) {
        return users.values().stream().anyMatch(u -> email.equalsIgnoreCase(text(u, "email")) && sessions.contains(text(u, "id")));
    }

    /** For tests only: a copy of the account of this email (its gateway profile, old API record and reports), or null. */
    public synchronized JsonObject userForTest(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(text(u, "email"))).findFirst().map(JsonObject::deepCopy).orElse(null);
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
                if (!isAddress(text(json, "email"))) {
                    problem(ex, 400, "Bad Request", "A valid email address is required.");
                } else {
                    FirebaseAuth.mailActionCode("resetPassword", text(json, "email"));
                    reply(ex, 202, null);
                }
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
            if (userRecordRoute(ex, route, uid, email, user, json)) {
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
            if (commuteRoute(ex, route, email, json)) {
                return;
            }
            switch (route) {
                case "DELETE /auth/session":
                    sessions.remove(uid);
                    reply(ex, 204, null);
                    break;
                case "POST /auth/email/verify":
                    if (!isAddress(text(json, "email"))) {
                        problem(ex, 400, "Bad Request", "A valid email address is required.");
                    } else if (!email.equalsIgnoreCase(text(json, "email"))) {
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
                case "GET /user/subscriptions":
                    reply(ex, 200, list(subscriptionsOf(email)));
                    break;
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
                case "GET /user/addresses": {
                    String type = query(ex).get("type");
                    JsonArray addresses = new JsonArray();
                    for (JsonElement address : recordsOf("addresses", email)) {
                        if (type == null || type.equals(text(address.getAsJsonObject(), "type"))) {
                            addresses.add(address);
                        }
                    }
                    reply(ex, 200, list(addresses));
                    break;
                }
                case "GET /user/vehicles":
                    reply(ex, 200, list(recordsOf("vehicles", email)));
                    break;
                case "GET /user/days": {
                    Map<String, String> range = query(ex);
                    JsonArray days = new JsonArray();
                    for (JsonElement day : recordsOf("days", email)) {
                        String date = text(day.getAsJsonObject(), "date");
                        if (date.compareTo(range.get("since")) >= 0 && date.compareTo(range.get("until")) < 0) {
                            days.add(day);
                        }
                    }
                    reply(ex, 200, list(days));
                    break;
                }
                default:
                    if (route.equals("GET /dashboard/" + uid)) {
                        reply(ex, 200, dashboard(email, String.valueOf(ex.getRequestHeaders().getFirst("Accept-Language")).startsWith("nl")));
                    } else if (!tripRoute(ex, route, json, email)) {
                        problem(ex, 404, "Not Found", "No such endpoint.");
                    }
            }
        } catch (Exception e) {
            problem(ex, 500, "Internal Server Error", String.valueOf(e));
        }
    }

    /**
     * The old API's user record (kept on the same account as the gateway's profile) and the user's
     * reports: trip exports, and expense reports by month of the primary subscription's licence.
     */
    private boolean userRecordRoute(HttpExchange ex, String route, String uid, String email, JsonObject user, JsonObject json) throws IOException {
        JsonObject record = user.has("record") ? user.getAsJsonObject("record") : new JsonObject();
        user.add("record", record);
        JsonArray list = subscriptionsOf(email);
        JsonObject license = list.size() == 0 ? new JsonObject() : list.get(0).getAsJsonObject().getAsJsonObject("license");
        String[] path = route.split(" ")[1].split("/");
        if (route.startsWith("GET /user/" + uid + "/") && path.length == 4) {
            JsonObject answer = record.deepCopy();
            answer.addProperty("UserID", uid);
            answer.addProperty("EmailID", email);
            answer.addProperty("ViewCommuteDistance", license.has("commute_distances_enabled") && license.get("commute_distances_enabled").getAsBoolean());
            answer.add("ExpenseReport", license.get("expense_report"));
            reply(ex, 200, answer);
        } else if (route.equals("PATCH /user")) {
            for (String key : new String[] {"FirstName", "LastName", "ProfilePic"}) {
                if (json.has(key)) {
                    record.add(key, json.get(key));
                }
            }
            reply(ex, 200, record);
        } else if (route.equals("POST /user/reports/trips")) {
            user.add("trip_exports", reports(user, "trip_exports"));
            user.getAsJsonArray("trip_exports").add(json);
            reply(ex, 202, null);
        } else if (route.equals("GET /user/app/reports/timeframe")) {
            JsonArray months = new JsonArray();
            YearMonth month = list.size() == 0 ? YearMonth.now() : YearMonth.parse(text(list.get(0).getAsJsonObject(), "created_on").substring(0, 7));
            for (; !month.isAfter(YearMonth.now()); month = month.plusMonths(1)) {
                if (!reports(user, "expense_reports").contains(monthOf(month.getYear(), month.getMonthValue()))) {
                    months.add(month.toString());
                }
            }
            reply(ex, 200, list(months));
        } else if (route.startsWith("GET /expenses/submitpreview/" + uid + "/") && path.length == 6) {
            // The month's work-from-home days, and its commute and business trips, as the store keeps them.
            String month = String.format("%s-%02d", path[4], Integer.parseInt(path[5]));
            int[] counts = new int[3];
            for (JsonElement day : recordsOf("days", email)) {
                JsonObject d = day.getAsJsonObject();
                counts[0] += text(d, "date").startsWith(month) && d.has("wfh") && d.get("wfh").getAsBoolean() ? 1 : 0;
            }
            for (JsonElement trip : recordsOf("trips", email)) {
                String start = text(trip.getAsJsonObject(), "local_start_time");
                String objective = text(trip.getAsJsonObject(), "objective");
                counts[1] += start != null && start.startsWith(month) && "commute".equals(objective) ? 1 : 0;
                counts[2] += start != null && start.startsWith(month) && "business".equals(objective) ? 1 : 0;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("wfh_days", counts[0]);
            answer.addProperty("commute_trips", counts[1]);
            answer.addProperty("business_trips", counts[2]);
            reply(ex, 200, answer);
        } else if (route.startsWith("POST /user/reports/expenses/") && path.length == 5) {
            if (!license.has("id") || !path[4].equals(license.get("id").getAsString())) {
                problem(ex, 404, "Not Found", "No licence with this id for the user.");
                return true;
            }
            user.add("expense_reports", reports(user, "expense_reports"));
            user.getAsJsonArray("expense_reports").add(monthOf(json.get("year").getAsInt(), json.get("month").getAsInt()));
            reply(ex, 200, list(user.getAsJsonArray("expense_reports")));
        } else {
            return false;
        }
        return true;
    }

    /**
     * The user's commute addresses and vehicles, kept in the store: offices are the addresses of type
     * "office"; a vehicle carries its class from the country's vehicle classes; a plate is looked up
     * among the country's registered vehicles.
     */
    private boolean commuteRoute(HttpExchange ex, String route, String email, JsonObject json) throws IOException {
        String[] path = route.split(" ")[1].split("/");
        String kind = path.length > 2 && path[1].equals("user") ? path[2] : "";
        if (route.equals("GET /user/addresses/offices")) {
            JsonArray offices = new JsonArray();
            for (JsonElement address : recordsOf("addresses", email)) {
                if ("office".equals(text(address.getAsJsonObject(), "type"))) {
                    offices.add(address);
                }
            }
            reply(ex, 200, list(offices));
        } else if (route.startsWith("GET /modalities/vehicleclasses/") && path.length == 4) {
            reply(ex, 200, list(recordsOf("vehicleclasses", path[3])));
        } else if (route.startsWith("GET /user/vehicles/lookup/") && path.length == 6) {
            for (JsonElement vehicle : recordsOf("plates", path[4])) {
                if (plate(vehicle.getAsJsonObject()).equals(path[5].replace("-", "").toUpperCase())) {
                    reply(ex, 200, withClass(vehicle.getAsJsonObject(), path[4]));
                    return true;
                }
            }
            problem(ex, 404, "Not Found", "No vehicle is registered with this licence plate.");
        } else if (route.equals("PUT /user/vehicles/order")) {
            List<JsonElement> vehicles = new ArrayList<>();
            store("vehicles", email).forEach(vehicles::add);
            for (JsonElement vehicle : vehicles) {
                String id = text(vehicle.getAsJsonObject(), "id");
                if (json.has(id)) {
                    vehicle.getAsJsonObject().add("priority", json.get(id));
                }
            }
            vehicles.sort(java.util.Comparator.comparingInt(v -> v.getAsJsonObject().has("priority") ? v.getAsJsonObject().get("priority").getAsInt() : 0));
            JsonArray ordered = new JsonArray();
            vehicles.forEach(ordered::add);
            records.put("vehicles " + email.toLowerCase(), ordered);
            reply(ex, 204, null);
        } else if (route.equals("POST /user/addresses") || route.equals("POST /user/vehicles")) {
            if (kind.equals("vehicles") && (text(json, "name") == null || withClass(json, text(json, "country")) == null)) {
                problem(ex, 400, "Bad Request", "A vehicle needs a name and a known vehicle class.");
                return true;
            }
            int id = 1;
            for (JsonElement record : store(kind, email)) {
                id = Math.max(id, record.getAsJsonObject().get("id").getAsInt() + 1);
            }
            json.addProperty("id", id);
            // A user has one home and one station: a new one replaces the old; offices stay a list.
            String type = text(json, "type");
            if (kind.equals("addresses") && ("home".equals(type) || "station".equals(type))) {
                store(kind, email).asList().removeIf(address -> type.equals(text(address.getAsJsonObject(), "type")));
            }
            store(kind, email).add(json);
            reply(ex, 201, json);
        } else if ((route.startsWith("PATCH /user/vehicles/") || route.startsWith("DELETE /user/vehicles/")
                || route.startsWith("DELETE /user/addresses/")) && path.length == 4) {
            JsonArray kept = store(kind, email);
            for (int i = 0; i < kept.size(); i++) {
                JsonObject record = kept.get(i).getAsJsonObject().deepCopy();
                if (!path[3].equals(text(record, "id"))) {
                    continue;
                }
                json.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
                if (route.startsWith("DELETE")) {
                    kept.remove(i);
                } else if (withClass(record, text(record, "country")) == null) {
                    problem(ex, 400, "Bad Request", "No such vehicle class.");
                    return true;
                } else {
                    kept.set(i, record);
                }
                reply(ex, 204, null);
                return true;
            }
            problem(ex, 404, "Not Found", "No such " + kind.substring(0, kind.length() - 1) + " of the user's.");
        } else {
            return false;
        }
        return true;
    }

    /** The vehicle with its vehicle_class from the country's vehicle classes (null if there is none such). */
    private JsonObject withClass(JsonObject vehicle, String country) {
        for (JsonElement vehicleClass : recordsOf("vehicleclasses", country == null ? "nl" : country)) {
            if (vehicleClass.getAsJsonObject().get("id").equals(vehicle.get("vehicle_class_id"))) {
                vehicle.add("vehicle_class", vehicleClass);
                return vehicle;
            }
        }
        return null;
    }

    private static String plate(JsonObject vehicle) {
        return String.valueOf(text(vehicle, "license_plate_number")).replace("-", "").toUpperCase();
    }

    /** The user's records of this kind, as kept (changes stay). */
    private JsonArray store(String kind, String email) {
        return records.computeIfAbsent(kind + " " + email.toLowerCase(), k -> new JsonArray());
    }

    private static JsonArray reports(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject monthOf(int year, int month) {
        JsonObject report = new JsonObject();
        report.addProperty("year", year);
        report.addProperty("month", month);
        return report;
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

    /** The KPIs of a period: id, description, unit, the trip fields summed (none: the trips counted), divisor. */
    private static final String[][] KPIS = {
        {"4", "CO2 emitted", "g", "co2_g_tailpipe co2_g_upstream", "1"},
        {"5", "CO2 tailpipe", "g", "co2_g_tailpipe", "1"},
        {"6", "CO2 upstream", "g", "co2_g_upstream", "1"},
        {"8", "Distance", "km", "distance", "1000"},
        {"9", "Travel time", "min", "duration", "60"},
        {"10", "Trips", "trips", "", "1"},
        {"12", "Coins earned", "coins", "coins_earned", "1"}};
    private static final String[] OBJECTIVES = {"business", "commute", "personal"};

    /**
     * The old API's dashboard: for today, the last 7 and the last 30 days, the KPIs summed over the
     * user's trips that began in the period and each objective's share of their distance; the coins of
     * all the trips. The periods' titles are in Dutch or English, as the app reads them back.
     */
    private JsonObject dashboard(String email, boolean dutch) {
        JsonArray trips = recordsOf("trips", email);
        JsonObject timeline = new JsonObject();
        JsonArray items = new JsonArray();
        JsonArray titles = new JsonArray();
        String[][] periods = {{"1", "Today", "Vandaag"}, {"7", "This week", "Deze week"}, {"30", "This month", "Deze maand"}};
        for (String[] period : periods) {
            int days = Integer.parseInt(period[0]);
            Instant since = LocalDate.now().minusDays(days - 1).atStartOfDay(ZoneId.systemDefault()).toInstant();
            long[] sums = new long[KPIS.length];
            long[] distances = new long[OBJECTIVES.length];
            for (JsonElement element : trips) {
                JsonObject trip = element.getAsJsonObject();
                if (OffsetDateTime.parse(text(trip, "start_time")).toInstant().isBefore(since)) {
                    continue;
                }
                for (int k = 0; k < KPIS.length; k++) {
                    sums[k] += KPIS[k][3].isEmpty() ? 1 : sum(trip, KPIS[k][3].split(" "));
                }
                int objective = Arrays.asList(OBJECTIVES).indexOf(text(trip, "objective"));
                if (objective >= 0) {
                    distances[objective] += sum(trip, "distance");
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("period_lenght_in_days", days);
            item.addProperty("period_title", period[dutch ? 2 : 1]);
            JsonArray kpis = new JsonArray();
            for (int k = 0; k < KPIS.length; k++) {
                JsonObject kpi = new JsonObject();
                kpi.addProperty("kpi_id", Integer.parseInt(KPIS[k][0]));
                kpi.addProperty("description", KPIS[k][1]);
                kpi.addProperty("unit_of_measurement", KPIS[k][2]);
                kpi.addProperty("value", Math.round(sums[k] / Double.parseDouble(KPIS[k][4])));
                kpis.add(kpi);
            }
            item.add("periodic_kpis", kpis);
            long distance = Arrays.stream(distances).sum();
            JsonArray objectives = new JsonArray();
            for (int o = 0; o < OBJECTIVES.length; o++) {
                JsonObject objective = new JsonObject();
                objective.addProperty("unit", OBJECTIVES[o]);
                objective.addProperty("value", (distance == 0 ? 0 : Math.round(100.0 * distances[o] / distance)) + "%");
                objectives.add(objective);
            }
            item.add("travel_objectives", objectives);
            items.add(item);
            titles.add(period[dutch ? 2 : 1]);
        }
        timeline.add("items", items);
        timeline.add("period_map", titles);
        JsonObject dashboard = new JsonObject();
        dashboard.add("timeline", timeline);
        long coins = 0;
        for (JsonElement trip : trips) {
            coins += sum(trip.getAsJsonObject(), "coins_earned");
        }
        dashboard.addProperty("total_coins", String.valueOf(coins));
        return dashboard;
    }

    private static long sum(JsonObject json, String... keys) {
        long sum = 0;
        for (String key : keys) {
            sum += json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsLong() : 0;
        }
        return sum;
    }

    /**
     * The routes of a user's trips and days, answered from and written to the store: a day's trips,
     * a day's state (PATCH /user/days/{date}: state and wfh), an office day's trips (made from home to
     * the office and back, source "wfo", and deleted again), a trip's edits and its deletion, a trip added by
     * hand (source "manual") and its return trip.
     */
    private boolean tripRoute(HttpExchange ex, String route, JsonObject json, String email) throws IOException {
        String last = route.substring(route.lastIndexOf('/') + 1);
        JsonArray trips = mine("trips", email);
        if (route.startsWith("GET /user/trips/day/")) {
            JsonArray day = new JsonArray();
            for (JsonElement trip : trips) {
                if (text(trip.getAsJsonObject(), "local_start_time").startsWith(last)) {
                    day.add(trip);
                }
            }
            reply(ex, 200, list(day));
        } else if (route.startsWith("PATCH /user/days/")) {
            JsonObject day = null;
            for (JsonElement stored : mine("days", email)) {
                day = last.equals(text(stored.getAsJsonObject(), "date")) ? stored.getAsJsonObject() : day;
            }
            if (day == null) {
                day = new JsonObject();
                day.addProperty("date", last);
                mine("days", email).add(day);
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                day.add(e.getKey(), e.getValue());
            }
            reply(ex, 204, null);
        } else if (route.startsWith("POST /user/app/trips/wfo/")) {
            int offset = json.get("utcoffset").getAsInt();
            String zone = String.format("%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 3600, Math.abs(offset) / 60 % 60);
            String[][] legs = {{"08:00:00", "home_address_id", "office_address_id"}, {"17:00:00", "office_address_id", "home_address_id"}};
            long id = 0;
            for (JsonElement trip : trips) {
                id = Math.max(id, trip.getAsJsonObject().get("id").getAsLong());
            }
            json.addProperty("home_address_id", 0);
            Map<String, JsonObject> places = new HashMap<>();
            for (JsonElement address : recordsOf("addresses", email)) {
                if ("home".equals(text(address.getAsJsonObject(), "type"))) {
                    json.add("home_address_id", address.getAsJsonObject().get("id"));
                    places.put("home_address_id", address.getAsJsonObject());
                }
                if (address.getAsJsonObject().get("id").equals(json.get("office_address_id"))) {
                    places.put("office_address_id", address.getAsJsonObject());
                }
            }
            for (String[] leg : legs) {
                JsonObject trip = JsonParser.parseString("{\"objective\":\"commute\",\"source\":\"wfo\",\"distance\":0,\"duration\":0,"
                        + "\"encoded_polyline\":\"\",\"vehicle_class_id\":0,\"passenger\":false,\"passengers\":1,\"shared_modality\":false}").getAsJsonObject();
                // From one address to the other: their names, and the distance between them where both have a location.
                JsonObject from = places.getOrDefault(leg[1], new JsonObject());
                JsonObject to = places.getOrDefault(leg[2], new JsonObject());
                trip.addProperty("start_location_name", text(from, "place_name"));
                trip.addProperty("stop_location_name", text(to, "place_name"));
                if (from.has("location") && to.has("location")) {
                    trip.addProperty("distance", metres(coordinates(from), coordinates(to)));
                }
                trip.addProperty("id", ++id);
                trip.addProperty("modality_id", json.get("modality_id").getAsInt());
                trip.addProperty("start_address_id", json.get(leg[1]).getAsInt());
                trip.addProperty("stop_address_id", json.get(leg[2]).getAsInt());
                for (String key : new String[] {"start_time", "stop_time", "local_start_time", "local_stop_time"}) {
                    trip.addProperty(key, last + "T" + leg[0] + zone);
                }
                trips.add(trip);
            }
            reply(ex, 201, null);
        } else if (route.startsWith("DELETE /user/app/trips/wfo/") || route.startsWith("DELETE /user/trips/") || route.startsWith("PATCH /user/app/trips/")) {
            boolean office = route.startsWith("DELETE /user/app/trips/wfo/");
            boolean found = false;
            for (int i = trips.size() - 1; i >= 0; i--) {
                JsonObject trip = trips.get(i).getAsJsonObject();
                if (office ? "wfo".equals(text(trip, "source")) && text(trip, "local_start_time").startsWith(last) : last.equals(text(trip, "id"))) {
                    found = true;
                    if (route.startsWith("PATCH")) {
                        edit(trip, json);
                    } else {
                        trips.remove(i);
                    }
                }
            }
            if (found) {
                reply(ex, 204, null);
            } else {
                problem(ex, 404, "Not Found", "No such trip.");
            }
        } else if (route.equals("POST /user/app/trips")) {
            ZoneOffset zone = ZoneOffset.ofTotalSeconds(json.get("utcoffset").getAsInt());
            for (String key : new String[] {"start_time", "stop_time"}) {
                json.addProperty(key, DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochSecond(json.get(key).getAsLong()).atOffset(zone)));
            }
            reply(ex, 201, added(trips, JsonParser.parseString("{\"source\":\"manual\",\"encoded_polyline\":\"\"}").getAsJsonObject(), json));
        } else if (route.startsWith("POST /user/trips/") && route.endsWith("/return")) {
            String id = route.split("/")[3];
            JsonObject back = null;
            for (JsonElement trip : trips) {
                back = id.equals(text(trip.getAsJsonObject(), "id")) ? trip.getAsJsonObject().deepCopy() : back;
            }
            if (back == null) {
                problem(ex, 404, "Not Found", "No such trip.");
                return true;
            }
            // The app sends the return trip's clock times (their 'Z' is plain text) and its offset in hours.
            ZoneOffset zone = ZoneOffset.ofHours(json.get("utcoffset").getAsInt());
            for (String key : new String[] {"start_time", "stop_time"}) {
                json.addProperty(key, DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(LocalDateTime.parse(text(json, key).replace("Z", "")).atOffset(zone)));
            }
            for (String[] pair : new String[][] {{"start_location", "stop_location"}, {"start_location_name", "stop_location_name"},
                    {"origin", "destination"}, {"start_address_id", "stop_address_id"}}) {
                JsonElement start = back.remove(pair[0]);
                JsonElement stop = back.remove(pair[1]);
                if (stop != null) {
                    back.add(pair[0], stop);
                }
                if (start != null) {
                    back.add(pair[1], start);
                }
            }
            reply(ex, 201, added(trips, back, json));
        } else {
            return false;
        }
        return true;
    }

    /** The modality of each vehicle class: {vehicle class id, modality id}. */
    private static final int[][] CLASS_MODALITIES = {{1, 1}, {2, 2}, {3, 2}, {4, 3}, {5, 3}, {6, 3}, {8, 3}, {9, 3}, {10, 3}, {33, 3},
        {14, 21}, {26, 21}, {17, 4}, {18, 4}, {20, 4}, {25, 7}, {31, 8}, {28, 11}, {29, 11}, {30, 19}};

    /**
     * Stores a new trip: the given one with the next id and the posted fields (objective, times, places,
     * vehicle, carpool), its modality from its vehicle class and its distance as the crow flies, in m.
     */
    private static JsonObject added(JsonArray trips, JsonObject trip, JsonObject posted) {
        long id = 0;
        for (JsonElement stored : trips) {
            id = Math.max(id, stored.getAsJsonObject().get("id").getAsLong());
        }
        trip.addProperty("id", id + 1);
        edit(trip, posted);
        trip.addProperty("distance", metres(trip.getAsJsonArray("start_location"), trip.getAsJsonArray("stop_location")));
        trips.add(trip);
        return trip;
    }

    /** The distance as the crow flies between two [lat, lng] points, in m. */
    private static long metres(JsonArray from, JsonArray to) {
        double lat1 = Math.toRadians(from.get(0).getAsDouble());
        double lat2 = Math.toRadians(to.get(0).getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(to.get(1).getAsDouble() - from.get(1).getAsDouble()) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** An address's location ({lat, lng}, as the app sends it) as a [lat, lng] point. */
    private static JsonArray coordinates(JsonObject address) {
        JsonObject location = address.getAsJsonObject("location");
        JsonArray point = new JsonArray();
        point.add(location.get("lat"));
        point.add(location.get("lng"));
        return point;
    }

    /** Applies a trip's edits: its objective (objective_id 1 to 3), times, vehicle (the modality follows its class) and carpool. */
    private static void edit(JsonObject trip, JsonObject update) {
        for (Map.Entry<String, JsonElement> e : update.entrySet()) {
            if (e.getKey().equals("objective_id")) {
                trip.addProperty("objective", OBJECTIVES[e.getValue().getAsInt() - 1]);
            } else {
                trip.add(e.getKey(), e.getValue());
            }
            for (int[] pair : CLASS_MODALITIES) {
                if (e.getKey().equals("vehicle_class_id") && e.getValue().getAsInt() == pair[0]) {
                    trip.addProperty("modality_id", pair[1]);
                }
            }
            if (e.getKey().endsWith("_time")) {
                trip.add("local_" + e.getKey(), e.getValue());
            }
        }
        trip.addProperty("duration", OffsetDateTime.parse(text(trip, "stop_time")).toEpochSecond()
                - OffsetDateTime.parse(text(trip, "start_time")).toEpochSecond());
    }

    private JsonArray recordsOf(String kind, String email) {
        return mine(kind, email).deepCopy();
    }

    /** The user's records of a kind, as the store keeps them. */
    private JsonArray mine(String kind, String email) {
        return records.computeIfAbsent(kind + " " + email.toLowerCase(), k -> new JsonArray());
    }

    /** A list as the gateway API answers one: its items and their number. */
    private static JsonObject list(JsonArray items) {
        return page(items, items.size(), null);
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

    /** Whether this is an email address: a name, one "@" and a domain with a dot. */
    private static boolean isAddress(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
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
