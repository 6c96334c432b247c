// Part of the local stand-in for the app's back end (see LocalServer): what the dasher's app asks on
// the way to the store: whether a location is inside the store's pickup geofence, and the route
// (the maps directions service, reached here through the same setting as the back end); the parking
// the dasher enters at an address; and at the store, the instructions of a stop and the order the dasher places.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The geofence check answers for the user whose access token the request carries (401 without one)
 * and only for a delivery assigned to that user (404 otherwise): a location within RADIUS_METERS of
 * the pickup address is allowed; outside it, "enforce_geofence" is the delivery's
 * "enforce_pickup_geofence". Directions give one leg from the origin to the destination: the
 * straight line, its length and a time at DRIVING_SPEED. The parking a dasher enters for an address of
 * their delivery ("address_id", "prompt_input_text") is kept on that address: every delivery there shows it.
 * The instructions of a delivery's state are those its stop's address holds: the store's for the way to and at
 * the store, the customer's for the way to the customer. An order the dasher places (DASHER_PLACE) is placed
 * once, at the time of the request; it is ready at the delivery's estimated pickup time.
 */
public final class RestaurantRoutes implements Routes {
    static final double RADIUS_METERS = 400;
    private static final double DRIVING_SPEED = 8; // meters a second
    /** A delivery state as the app asks it: its name in the answer, and the stop whose address holds its instructions. */
    private static final java.util.Map<String, String[]> STATES = java.util.Map.of(
            "going_to_mx", new String[] {"heading_to_store", "pickup_address"},
            "at_store", new String[] {"at_store", "pickup_address"},
            "going_to_cx", new String[] {"heading_to_cx", "delivery_address"});

    private Store store;

    @Override
    public String area() {
        return "restaurant";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v4/deliveries/{delivery_id}/check_pickup_geofence/", this::geofence)
                .get("/maps/api/directions/json", this::directions)
                .put("/v4/deliveries/{delivery_id}/parking_details/", this::parkingDetails)
                .get("/v5/deliveries/{delivery_id}/additional_instructions", this::instructions)
                .post("/v4/deliveries/{delivery_id}/place_order/", this::placeOrder);
    }

    private Reply placeOrder(Request request) {
        JsonObject delivery = mine(request);
        if (delivery == null) {
            return request.user() == null ? Reply.notAuthenticated() : Reply.notFound();
        }
        if (!delivery.has("order_protocol") || !delivery.get("order_protocol").getAsString().equals("DASHER_PLACE")) {
            return Reply.nonFieldError(400, "The store places this order.");
        }
        if (delivery.has("actual_order_place_time")) {
            return Reply.nonFieldError(400, "This order is placed already.");
        }
        String now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        delivery.addProperty("actual_order_place_time", now);
        if (!delivery.has("estimated_pickup_time")) {
            delivery.addProperty("estimated_pickup_time", now);
        }
        JsonObject placed = new JsonObject();
        placed.add("actual_order_place_time", delivery.get("actual_order_place_time"));
        placed.add("estimated_pickup_time", delivery.get("estimated_pickup_time"));
        return Reply.ok(placed);
    }

    /** The instructions of the state asked, from its stop's address: what to do on arriving and once there. */
    private Reply instructions(Request request) {
        JsonObject delivery = mine(request);
        if (delivery == null) {
            return request.user() == null ? Reply.notAuthenticated() : Reply.notFound();
        }
        String[] state = STATES.get(String.valueOf(request.query("delivery_state")));
        if (state == null) {
            return Reply.fieldError("delivery_state", "Unknown delivery state.");
        }
        JsonObject place = delivery.has(state[1]) && delivery.get(state[1]).isJsonObject() ? delivery.getAsJsonObject(state[1]) : new JsonObject();
        String[][] kinds = {{"arriving_additional_instructions", "entrance_and_arrival", "Getting there"},
            {"arrived_additional_instructions", "in_store_pickup_instructions", "Upon arrival"}};
        JsonArray instructions = new JsonArray();
        for (String[] kind : kinds) {
            if (place.has(kind[0]) && !place.get(kind[0]).getAsString().isEmpty()) {
                JsonObject instruction = new JsonObject();
                instruction.addProperty("id", delivery.get("id").getAsString() + "/" + state[0] + "/" + kind[0]);
                instruction.addProperty("delivery_state", state[0]);
                instruction.addProperty("category", kind[1]);
                instruction.addProperty("header", kind[2]);
                instruction.add("body", place.get(kind[0]));
                instructions.add(instruction);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("instructions", instructions);
        return Reply.ok(reply);
    }

    /** The delivery the request names, when it is assigned to the asking user; else null. */
    private JsonObject mine(Request request) {
        JsonObject delivery = request.user() == null ? null : store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        return delivery == null || !delivery.has("dasher")
                || !delivery.get("dasher").getAsString().equals(request.user().get("id").getAsString()) ? null : delivery;
    }

    private Reply parkingDetails(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        if (delivery == null || !delivery.has("dasher")
                || !delivery.get("dasher").getAsString().equals(request.user().get("id").getAsString())) {
            return Reply.notFound();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "address_id", "prompt_input_text");
        if (missing != null) {
            return missing;
        }
        String addressId = body.get("address_id").getAsString();
        if (place(delivery, addressId) == null) {
            return Reply.fieldError("address_id", "Not an address of this delivery.");
        }
        for (JsonObject other : store.table(DashRoutes.DELIVERIES).values()) {
            JsonObject place = place(other, addressId);
            if (place != null) {
                JsonObject parking = place.has("dasher_parking_details") ? place.getAsJsonObject("dasher_parking_details") : new JsonObject();
                parking.add("prompt_input_text", body.get("prompt_input_text"));
                place.add("dasher_parking_details", parking);
            }
        }
        return Reply.ok(delivery);
    }

    /** The delivery's pickup or drop-off place whose address has the given id, or null. */
    private static JsonObject place(JsonObject delivery, String addressId) {
        for (String stop : new String[] {"pickup_address", "delivery_address"}) {
            JsonObject place = delivery.has(stop) && delivery.get(stop).isJsonObject() ? delivery.getAsJsonObject(stop) : null;
            JsonObject address = place != null && place.has("address") && place.get("address").isJsonObject() ? place.getAsJsonObject("address") : null;
            if (address != null && address.has("id") && address.get("id").getAsString().equals(addressId)) {
                return place;
            }
        }
        return null;
    }

    private Reply geofence(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        if (delivery == null || !delivery.has("dasher")
                || !delivery.get("dasher").getAsString().equals(request.user().get("id").getAsString())) {
            return Reply.notFound();
        }
        JsonObject address = delivery.getAsJsonObject("pickup_address").getAsJsonObject("address");
        boolean allowed = request.query("lat") != null && request.query("lng") != null
                && meters(Double.parseDouble(request.query("lat")), Double.parseDouble(request.query("lng")),
                address.get("lat").getAsDouble(), address.get("lng").getAsDouble()) <= RADIUS_METERS;
        JsonObject check = new JsonObject();
        check.addProperty("allowed", allowed);
        check.addProperty("enforce_geofence", !allowed && delivery.has("enforce_pickup_geofence")
                && delivery.get("enforce_pickup_geofence").getAsBoolean());
        return Reply.ok(check);
    }

    private Reply directions(Request request) {
        String origin = request.query("origin");
        String destination = request.query("destination");
        if (origin == null || destination == null) {
            return Reply.json(200, status("INVALID_REQUEST"));
        }
        double[] from = point(origin);
        double[] to = point(destination);
        double length = meters(from[0], from[1], to[0], to[1]);
        JsonObject leg = new JsonObject();
        leg.add("distance", value((int) Math.round(length)));
        leg.add("duration_in_traffic", value((int) Math.round(length / DRIVING_SPEED)));
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(from, to));
        JsonObject step = new JsonObject();
        step.add("polyline", polyline);
        JsonArray steps = new JsonArray();
        steps.add(step);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", latLng(Math.max(from[0], to[0]), Math.max(from[1], to[1])));
        bounds.add("southwest", latLng(Math.min(from[0], to[0]), Math.min(from[1], to[1])));
        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject reply = status("OK");
        reply.add("routes", routes);
        return Reply.ok(reply);
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static JsonObject value(int value) {
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        return object;
    }

    private static JsonObject latLng(double lat, double lng) {
        JsonObject object = new JsonObject();
        object.addProperty("lat", lat);
        object.addProperty("lng", lng);
        return object;
    }

    /** The great-circle distance between two points. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    /** The encoded polyline format of the maps services: each coordinate's change, 1e5 scaled, in 5-bit chunks. */
    private static String encode(double[]... points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                encoded.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }
}
