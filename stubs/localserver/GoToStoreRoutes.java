// Part of the local stand-in for the app's back end (see LocalServer): the drive to the store, where
// the server checks that the dasher who says they arrived is near the store.
package localserver;

import com.google.gson.JsonObject;

/**
 * Answers for the user whose access token the request carries (401 without one) and only for a
 * delivery assigned to that user (404 otherwise). A pickup check from within 400 m of the store
 * ("pickup_address") is allowed; farther away it is refused and the geofence enforced.
 */
public final class GoToStoreRoutes implements Routes {
    private static final double PICKUP_RADIUS_METERS = 400;

    private Store store;

    @Override
    public String area() {
        return "goto_store";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v4/deliveries/{delivery_id}/check_pickup_geofence/", this::checkPickupGeofence);
    }

    private Reply checkPickupGeofence(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        if (delivery == null || !delivery.has("dasher")
                || !delivery.get("dasher").getAsString().equals(request.user().get("id").getAsString())) {
            return Reply.notFound();
        }
        if (request.query("lat") == null || request.query("lng") == null) {
            return Reply.fieldError("lat", "The dasher's location is required.");
        }
        JsonObject storeAddress = delivery.getAsJsonObject("pickup_address").getAsJsonObject("address");
        double meters = distanceMeters(Double.parseDouble(request.query("lat")), Double.parseDouble(request.query("lng")),
                storeAddress.get("lat").getAsDouble(), storeAddress.get("lng").getAsDouble());
        JsonObject check = new JsonObject();
        check.addProperty("allowed", meters < PICKUP_RADIUS_METERS);
        check.addProperty("enforce_geofence", meters >= PICKUP_RADIUS_METERS);
        return Reply.ok(check);
    }

    private static double distanceMeters(double lat, double lng, double toLat, double toLng) {
        double dLat = Math.toRadians(toLat - lat);
        double dLng = Math.toRadians(toLng - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(toLat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
