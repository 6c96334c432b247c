// Part of the local stand-in for the app's back end (see LocalServer): dashes (shifts) and their
// deliveries, the dasher's location while dashing, vehicles, starting points and time slots.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Map;

/**
 * Every route answers for the user whose access token the request carries (401 without one), except
 * the location collector, which names the dasher in its "_K_" query parameter. A dash created is
 * the dash that later calls read; a delivery moves assigned, arrived at store, picked up, arrived at
 * customer, dropped off, and a step out of that order is refused (400).
 */
public final class DashRoutes implements Routes {
    public static final String DASHES = "dashes";
    public static final String DELIVERIES = "deliveries";
    public static final String VEHICLES = "vehicles";
    public static final String STARTING_POINTS = "starting_points";
    public static final String TIME_SLOTS = "time_slots";
    /** Each location the app reported: from the collector ("collector") or on the dash ("dash"). */
    public static final String LOCATIONS = "locations";

    /** How far from the dasher a starting point still counts as in the dasher's market. */
    private static final double MARKET_KM = 40;

    /** A delivery's steps, in order; the field each step sets is the step's time. */
    private static final String[][] STEPS = {
        {"assign", "dasher_assigned_time"},
        {"confirm_arrived_at_store", "dasher_confirmed_at_store_time"},
        {"pick_up", "actual_pickup_time"},
        {"confirm_arrived_at_consumer", "dasher_confirmed_at_consumer_time"},
        {"drop_off", "actual_delivery_time"},
    };

    /** How long past its quoted time a delivery dropped off counts as extremely late. */
    private static final Duration EXTREMELY_LATE = Duration.ofMinutes(30);
    private static final DateTimeFormatter TIME = new DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME).appendPattern("[XXX][XX]").toFormatter();

    private Store store;

    @Override
    public String area() {
        return "dash";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/v1/dashes/", this::createDash)
                .get("/v1/dashes/{dash_id}/", request -> withDash(request, dash -> Reply.ok(withSummary(request, dash))))
                .delete("/v1/dashes/{dash_id}/", request -> withDash(request, dash -> {
                    store.remove(DASHES, dash.get("id").getAsString());
                    return Reply.empty(204);
                }))
                .get("/v1/dashers/me/dashes/", this::dashes)
                .post("/v3/dashes/{dash_id}/check_in/", request -> withDash(request, this::checkIn))
                .post("/v1/dashes/{dash_id}/check_out/", request -> withDash(request, this::checkOut))
                .post("/v1/dashes/{dash_id}/update_location/", request -> withDash(request, dash -> {
                    JsonObject location = request.json();
                    location.addProperty("source", "dash");
                    location.addProperty("dash", dash.get("id").getAsString());
                    store.put(LOCATIONS, location);
                    return Reply.empty(204);
                }))
                .post("/v1/e/{stream_id}/location/location_update/", this::collect)
                .get("/v3/dashes/{dash_id}/active_deliveries/", request -> withDash(request, this::activeDeliveries))
                .get("/v3/dasher/me/vehicles/", this::vehicles)
                .get("/v1/starting_points/", request -> listOf(request, STARTING_POINTS))
                .get("/v1/starting_points/{id}", request -> request.user() == null ? Reply.notAuthenticated()
                        : found(store.find(STARTING_POINTS, request.param("id"))))
                .get("/v3/dasher/starting_points/", this::startingPointsNear)
                .get("/v3/dasher/time_slots/", this::timeSlots);
        for (String version : new String[] {"v4", "v5"}) {
            router.get("/" + version + "/deliveries/{delivery_id}/", request -> withDelivery(request, Reply::ok));
        }
        for (int i = 0; i < STEPS.length; i++) {
            final int step = i;
            String version = step == 0 ? "v4" : "v5";
            router.post("/" + version + "/deliveries/{delivery_id}/" + STEPS[step][0] + "/",
                    request -> withDelivery(request, delivery -> step == 0 ? assign(request, delivery)
                            : mine(request, delivery) ? move(delivery, step) : Reply.notFound()));
        }
        router.post("/v5/deliveries/{delivery_id}/confirm_dasher/", request -> withDelivery(request, delivery -> {
            if (!mine(request, delivery)) {
                return Reply.notFound();
            }
            if (delivery.has("dasher_confirmed_time")) {
                return Reply.nonFieldError(400, "This delivery is accepted already.");
            }
            delivery.addProperty("dasher_confirmed_time", now());
            return Reply.ok(delivery);
        }));
        router.get("/v4/deliveries/{delivery_id}/projected_unassign_rating/", request -> withDelivery(request,
                delivery -> mine(request, delivery) ? Reply.ok(projectedRating(request.user().get("id").getAsString()))
                        : Reply.notFound()));
        router.post("/v4/deliveries/{delivery_id}/unassign/", request -> withDelivery(request, delivery -> {
            if (!mine(request, delivery)) {
                return Reply.notFound();
            }
            if (delivery.has("actual_pickup_time")) {
                return Reply.nonFieldError(400, "A picked up delivery cannot be unassigned.");
            }
            JsonObject reason = request.json();
            if (!delivery.has("dasher_confirmed_time")) {
                JsonArray declines = delivery.has("declined_by") ? delivery.getAsJsonArray("declined_by") : new JsonArray();
                declines.add(delivery.get("dasher"));
                delivery.add("declined_by", declines);
                delivery.add("decline_reason", reason.get("reason"));
            }
            for (String field : new String[] {"dasher_assigned_time", "dasher_confirmed_at_store_time", "shift_id", "shift",
                    "dasher"}) {
                delivery.remove(field);
            }
            return Reply.ok(delivery);
        }));
    }

    /** An offer taken: it joins the dasher's dash in progress; without one, or taken already, it is refused. */
    private Reply assign(Request request, JsonObject delivery) {
        if (delivery.has("shift_id")) {
            return Reply.nonFieldError(400, "This delivery is assigned already.");
        }
        String dasher = request.user().get("id").getAsString();
        if (delivery.has(DriveRoutes.EARLY_ASSIGN)) {
            return DriveRoutes.claim(store, dasher, delivery);
        }
        for (JsonObject dash : store.table(DASHES).values()) {
            if (dash.get("dasher").getAsString().equals(dasher) && dash.has("check_in_time") && !dash.has("check_out_time")) {
                delivery.addProperty("shift_id", dash.get("id").getAsString());
                delivery.addProperty("shift", dash.get("id").getAsString());
                delivery.addProperty("dasher", dasher);
                dash.remove("is_waiting_for_expected_assignment"); // an order assigned ends the wait for one
                return move(delivery, 0);
            }
        }
        return Reply.nonFieldError(400, "The dasher has no dash in progress.");
    }

    /**
     * The dasher's acceptance rate if this offer is declined too: offers accepted over offers had
     * (those accepted, those declined, and this one).
     */
    private JsonObject projectedRating(String dasher) {
        int accepted = 0;
        int declined = 0;
        for (JsonObject delivery : store.table(DELIVERIES).values()) {
            if (delivery.has("dasher") && delivery.get("dasher").getAsString().equals(dasher) && delivery.has("dasher_confirmed_time")) {
                accepted++;
            }
            if (delivery.has("declined_by") && delivery.getAsJsonArray("declined_by").contains(new com.google.gson.JsonPrimitive(dasher))) {
                declined++;
            }
        }
        int rate = accepted * 100 / (accepted + declined + 1);
        JsonObject rating = new JsonObject();
        rating.addProperty("title", "Decline this order?");
        rating.addProperty("description", "Your acceptance rate would be " + rate + "%.");
        rating.addProperty("projected_rating", rate);
        rating.addProperty("warning_text", "");
        return rating;
    }

    /**
     * The dash with the summary a dash ends with, when asked for ("extra"): pay and deliveries dropped off, and
     * whether one was dropped off EXTREMELY_LATE past its quoted time; the pay alone when only total_pay is asked for.
     */
    private JsonObject withSummary(Request request, JsonObject dash) {
        boolean ending = request.queryAll("extra").contains("num_deliveries");
        if (!ending && !request.queryAll("extra").contains("total_pay")) {
            return dash;
        }
        int deliveries = 0;
        int pay = 0;
        boolean late = false;
        for (JsonObject delivery : store.table(DELIVERIES).values()) {
            if (delivery.has("shift_id") && delivery.get("shift_id").getAsString().equals(dash.get("id").getAsString())
                    && delivery.has("actual_delivery_time")) {
                deliveries++;
                pay += delivery.has("dasher_offered_pay") ? delivery.get("dasher_offered_pay").getAsInt() : 0;
                late |= delivery.has("quoted_delivery_time") && instant(delivery.get("actual_delivery_time"))
                        .isAfter(instant(delivery.get("quoted_delivery_time")).plus(EXTREMELY_LATE));
            }
        }
        JsonObject summary = dash.deepCopy();
        if (ending && !request.queryAll("expand").contains("starting_point") && dash.get("starting_point").isJsonObject()) {
            summary.add("starting_point", dash.getAsJsonObject("starting_point").get("id")); // not expanded: its id
        }
        if (ending) {
            summary.addProperty("num_deliveries", deliveries);
            summary.addProperty("has_extreme_lateness_issues", late);
        }
        summary.addProperty("total_pay", pay);
        JsonObject money = new JsonObject();
        money.addProperty("currency", "USD");
        money.addProperty("display_string", String.format(java.util.Locale.US, "$%d.%02d", pay / 100, pay % 100));
        money.addProperty("unit_amount", pay);
        money.addProperty("decimal_places", 2);
        summary.add("total_pay_monetary_fields", money);
        return summary;
    }

    private static boolean mine(Request request, JsonObject delivery) {
        return delivery.has("dasher") && delivery.get("dasher").getAsString().equals(request.user().get("id").getAsString());
    }

    /**
     * The dash, for the time slot and vehicle that the dasher chose, assigned as its starting point assigns;
     * one that overlaps a dash of the dasher's not over is refused.
     */
    private Reply createDash(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "starting_point", "vehicle", "scheduled_start_time", "scheduled_end_time");
        if (missing != null) {
            return missing;
        }
        JsonObject startingPoint = store.find(STARTING_POINTS, body.get("starting_point").getAsString());
        if (startingPoint == null) {
            return Reply.fieldError("starting_point", "Unknown starting point.");
        }
        for (JsonObject other : store.table(DASHES).values()) {
            if (other.get("dasher").getAsString().equals(user.get("id").getAsString()) && !other.has("check_out_time")
                    && instant(other.get("scheduled_start_time")).isBefore(instant(body.get("scheduled_end_time")))
                    && instant(body.get("scheduled_start_time")).isBefore(instant(other.get("scheduled_end_time")))) {
                return Reply.nonFieldError(400, "You already have a dash at this time.");
            }
        }
        JsonObject dash = new JsonObject();
        dash.addProperty("dasher", user.get("id").getAsString());
        dash.add("scheduled_start_time", body.get("scheduled_start_time"));
        dash.add("scheduled_end_time", body.get("scheduled_end_time"));
        dash.add("starting_point", startingPoint);
        for (String mode : new String[] {"auto_assign", "is_waiting_for_expected_assignment"}) {
            if (startingPoint.has(mode)) {
                dash.add(mode, startingPoint.get(mode)); // the assignment mode of its starting point
            }
        }
        JsonObject vehicle = store.find(VEHICLES, body.get("vehicle").getAsString());
        dash.add("vehicle", vehicle != null ? vehicle : body.get("vehicle"));
        dash.addProperty("is_impromptu_dash", body.has("is_impromptu_dash"));
        store.put(DASHES, dash);
        dash.addProperty("id", dash.get("id").getAsString());
        if (body.has("is_impromptu_dash")) {
            dash.addProperty("check_in_time", now());
        }
        return Reply.json(201, dash);
    }

    /**
     * The starting points a dasher may choose: with "shift_id", the dash's own (as the table of
     * starting points holds it, with its busyness, when it is there); with "lat" and
     * "lng", every point, nearest first, those farther than MARKET_KM marked outside the market.
     * Each needs confirming ("requires_confirmation") unless it is the dasher's default starting point.
     */
    private Reply startingPointsNear(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonArray points = new JsonArray();
        String shiftId = request.query("shift_id");
        if (shiftId != null) {
            JsonObject dash = store.find(DASHES, shiftId);
            if (dash == null || !dash.get("dasher").getAsString().equals(user.get("id").getAsString())) {
                return Reply.notFound();
            }
            JsonObject own = store.find(STARTING_POINTS, dash.getAsJsonObject("starting_point").get("id").getAsString());
            points.add(forDasher(user, own != null ? own : dash.getAsJsonObject("starting_point")));
            return Reply.ok(points);
        }
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject point : store.table(STARTING_POINTS).values()) {
            all.add(forDasher(user, point));
        }
        String lat = request.query("lat");
        String lng = request.query("lng");
        if (lat != null && lng != null) {
            double fromLat = Double.parseDouble(lat);
            double fromLng = Double.parseDouble(lng);
            for (JsonObject point : all) {
                point.addProperty("is_outside_dasher_current_market", kilometres(fromLat, fromLng, point) > MARKET_KM);
            }
            all.sort(java.util.Comparator.comparingDouble(point -> kilometres(fromLat, fromLng, point)));
        }
        all.forEach(point -> activeBoost(point));
        all.forEach(points::add);
        return Reply.ok(points);
    }

    /** A copy of the starting point for the dasher: dashing at one other than the dasher's own needs the change confirmed. */
    private JsonObject forDasher(JsonObject user, JsonObject point) {
        JsonObject dasher = store.find(AccountRoutes.DASHERS, user.get("id").getAsString());
        JsonElement own = dasher == null ? null : dasher.get("default_starting_point_id");
        JsonObject copy = point.deepCopy();
        copy.addProperty("requires_confirmation", own == null || !own.getAsString().equals(point.get("id").getAsString()));
        return copy;
    }

    /** A starting point's active boost: its pay campaign that runs now, if any. */
    private void activeBoost(JsonObject point) {
        JsonObject campaigns = store.find(PayRoutes.CAMPAIGN_STARTING_POINTS, point.get("id").getAsString());
        if (campaigns == null) {
            return;
        }
        Instant now = Instant.now();
        for (JsonElement element : campaigns.getAsJsonArray("pay_campaigns")) {
            JsonObject campaign = element.getAsJsonObject();
            if (!Instant.parse(campaign.get("activation_time").getAsString()).isAfter(now)
                    && Instant.parse(campaign.get("active_until_time").getAsString()).isAfter(now)) {
                JsonObject boost = new JsonObject();
                for (String key : new String[] {"activation_time", "active_until_time", "amount", "amount_monetary_fields"}) {
                    boost.add(key, campaign.get(key));
                }
                JsonArray lite = new JsonArray();
                lite.add(campaign);
                boost.add("pay_campaigns", lite);
                point.add("active_boost", boost);
                return;
            }
        }
    }

    private static double kilometres(double lat, double lng, JsonObject point) {
        JsonObject to = point.getAsJsonObject("location");
        double dLat = Math.toRadians(to.get("lat").getAsDouble() - lat);
        double dLng = Math.toRadians(to.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(to.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private Reply dashes(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonArray dashes = new JsonArray();
        for (JsonObject dash : store.table(DASHES).values()) { // the dashes not over; the latest ones keep those over
            if (dash.get("dasher").getAsString().equals(user.get("id").getAsString())
                    && (request.query("limit") != null || !dash.has("check_out_time"))) {
                dashes.add(withSummary(request, dash));
            }
        }
        if (request.query("limit") != null) { // the most recent ones, latest first
            JsonArray latest = new JsonArray();
            for (int i = dashes.size() - 1; i >= 0 && latest.size() < Integer.parseInt(request.query("limit")); i--) {
                latest.add(dashes.get(i));
            }
            return Reply.ok(latest);
        }
        return Reply.ok(dashes);
    }

    private Reply checkIn(JsonObject dash) {
        if (dash.has("check_out_time")) {
            return Reply.nonFieldError(400, "This dash is over.");
        }
        if (!dash.has("check_in_time")) {
            dash.addProperty("check_in_time", now());
        }
        JsonObject reply = new JsonObject();
        reply.add("check_in_time", dash.get("check_in_time"));
        return Reply.ok(reply);
    }

    /** Ends the dash; one still holding a delivery that is not dropped off cannot end. */
    private Reply checkOut(JsonObject dash) {
        if (!dash.has("check_in_time")) {
            return Reply.nonFieldError(400, "This dash has not started.");
        }
        if (activeOf(dash).size() > 0) {
            return Reply.nonFieldError(400, "Deliveries on this dash are not done.");
        }
        dash.addProperty("check_out_time", now());
        return Reply.empty(200);
    }

    /** A batch of locations from the collector client; "_K_" names the dasher. */
    private Reply collect(Request request) {
        String dasher = request.query("_K_");
        if (dasher == null || store.find(AccountRoutes.DASHERS, dasher) == null) {
            return Reply.notAuthenticated();
        }
        JsonElement body = com.google.gson.JsonParser.parseString(request.bodyText());
        if (!body.isJsonArray()) {
            return Reply.nonFieldError(400, "Expected a list of locations.");
        }
        for (JsonElement location : body.getAsJsonArray()) {
            JsonObject record = location.getAsJsonObject().deepCopy();
            record.addProperty("source", "collector");
            store.put(LOCATIONS, record);
        }
        return Reply.empty(204);
    }

    /** Deliveries assigned to the dash and not dropped off yet. */
    private Reply activeDeliveries(JsonObject dash) {
        return Reply.ok(activeOf(dash));
    }

    private JsonArray activeOf(JsonObject dash) {
        JsonArray active = new JsonArray();
        for (JsonObject delivery : store.table(DELIVERIES).values()) {
            if (delivery.has("shift_id") && delivery.get("shift_id").getAsString().equals(dash.get("id").getAsString())
                    && !delivery.has("actual_delivery_time")) {
                active.add(delivery);
            }
        }
        return active;
    }

    /** Takes the step only after the one before it. */
    private Reply move(JsonObject delivery, int step) {
        if (delivery.has(STEPS[step][1])) {
            return Reply.nonFieldError(400, "This step of the delivery is done.");
        }
        if (step > 0 && !delivery.has(STEPS[step - 1][1])) {
            return Reply.nonFieldError(400, "Invalid delivery state for " + STEPS[step][0] + ".");
        }
        delivery.addProperty(STEPS[step][1], now());
        return Reply.ok(delivery);
    }

    private Reply withDash(Request request, java.util.function.Function<JsonObject, Reply> handler) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject dash = store.find(DASHES, request.param("dash_id"));
        if (dash == null || !dash.get("dasher").getAsString().equals(user.get("id").getAsString())) {
            return Reply.notFound();
        }
        return handler.apply(dash);
    }

    private Reply withDelivery(Request request, java.util.function.Function<JsonObject, Reply> handler) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        return found(store.find(DELIVERIES, request.param("delivery_id")), handler);
    }

    private Reply listOf(Request request, String table) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonObject> record : store.table(table).entrySet()) {
            all.add(record.getValue());
        }
        return Reply.ok(all);
    }

    /** The vehicles of the asking dasher (a vehicle's "dasher"). */
    private Reply vehicles(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonArray mine = new JsonArray();
        for (JsonObject vehicle : store.table(VEHICLES).values()) {
            if (vehicle.has("dasher") && vehicle.get("dasher").getAsString().equals(user.get("id").getAsString())) {
                mine.add(vehicle);
            }
        }
        return Reply.ok(mine);
    }

    /**
     * The slots of the asked starting points that run within the asked start and end. A seed slot is a time of
     * day ("start_time", "end_time", as HH:mm) that the starting point opens every day, laid out in the days of
     * the device's time zone, the app's. For a dash now (impromptu_dash) a point's back-to-back slots are joined and the
     * slot that ends last comes first (the app offers end times up to the first slot's end); otherwise they come
     * by start.
     */
    private Reply timeSlots(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        Instant from = TIME.parse(request.query("start_time"), Instant::from);
        ZoneId zone = ZoneId.systemDefault();
        Instant to = TIME.parse(request.query("end_time"), Instant::from);
        java.util.List<String> points = request.queryAll("starting_points");
        java.util.List<JsonObject> slots = new java.util.ArrayList<>();
        for (LocalDate day = LocalDate.ofInstant(from, zone).minusDays(1); day.atStartOfDay(zone).toInstant().isBefore(to);
                day = day.plusDays(1)) {
            for (JsonObject daily : store.table(TIME_SLOTS).values()) {
                ZonedDateTime start = day.atTime(LocalTime.parse(daily.get("start_time").getAsString())).atZone(zone);
                ZonedDateTime end = day.atTime(LocalTime.parse(daily.get("end_time").getAsString())).atZone(zone);
                end = end.isAfter(start) ? end : end.plusDays(1);
                if (points.contains(daily.get("starting_point").getAsString()) && end.toInstant().isAfter(from)
                        && start.toInstant().isBefore(to)) {
                    JsonObject slot = new JsonObject();
                    slot.add("starting_point", daily.get("starting_point"));
                    slot.addProperty("start_time", start.toInstant().toString());
                    slot.addProperty("end_time", end.toInstant().toString());
                    slots.add(slot);
                }
            }
        }
        boolean dashNow = "true".equals(request.query("impromptu_dash"));
        slots.sort(java.util.Comparator.comparing((JsonObject slot) -> instant(slot.get("start_time"))));
        if (dashNow) {
            // A dash now runs through a starting point's back-to-back hours, so they come as one slot.
            java.util.List<JsonObject> joined = new java.util.ArrayList<>();
            for (JsonObject slot : slots) {
                JsonObject before = joined.stream().filter(j -> j.get("starting_point").equals(slot.get("starting_point"))
                        && instant(j.get("end_time")).equals(instant(slot.get("start_time")))).findFirst().orElse(null);
                if (before != null) {
                    before.add("end_time", slot.get("end_time"));
                } else {
                    joined.add(slot);
                }
            }
            slots = joined;
            slots.sort(java.util.Comparator.comparing((JsonObject slot) -> instant(slot.get("end_time"))).reversed());
        }
        JsonArray answer = new JsonArray();
        slots.forEach(answer::add);
        return Reply.ok(answer);
    }

    /** A time as the app or the seed writes it: ISO 8601 with an offset, with or without its colon. */
    private static Instant instant(JsonElement time) {
        return TIME.parse(time.getAsString(), Instant::from);
    }

    private static Reply found(JsonObject record) {
        return record == null ? Reply.notFound() : Reply.ok(record);
    }

    private static Reply found(JsonObject record, java.util.function.Function<JsonObject, Reply> handler) {
        return record == null ? Reply.notFound() : handler.apply(record);
    }

    private static String now() {
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }
}
