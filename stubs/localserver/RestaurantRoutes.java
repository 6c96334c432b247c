// Part of the local stand-in for the app's back end (see LocalServer): what the dasher's app asks on
// the way to the store: whether a location is inside the store's pickup geofence, and the route
// (the maps directions service, reached here through the same setting as the back end); and the parking
// the dasher enters at an address.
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
 */
public final class RestaurantRoutes implements Routes {
    static final double RADIUS_METERS = 400;
    private static final double DRIVING_SPEED = 8; // meters a second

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
                .put("/v4/deliveries/{delivery_id}/parking_details/", this::parkingDetails);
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
