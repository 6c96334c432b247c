// Part of the local stand-in for the app's back end (see LocalServer): the maps geocoder that the
// in-app navigation asks for the place id of the store or the customer before routing there.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A geocode answers one place for an address the server knows (a delivery's store or customer
 * address, by its printable text) or for "lat,lng" coordinates: its place id is "place:LAT,LNG".
 * Any other address answers no results, as the maps geocoder does.
 */
public final class NavigationRoutes implements Routes {
    private Store store;

    @Override
    public String area() {
        return null;
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/maps/api/geocode/json", this::geocode);
    }

    private Reply geocode(Request request) {
        String address = request.query("address") == null ? "" : request.query("address").trim();
        String place = coordinates(address);
        for (JsonObject delivery : store.table(DashRoutes.DELIVERIES).values()) {
            for (String kind : new String[] {"pickup_address", "delivery_address"}) {
                JsonObject known = address(delivery, kind);
                if (place == null && known != null && address.equals(text(known, "printable_address"))) {
                    place = known.get("lat").getAsDouble() + "," + known.get("lng").getAsDouble();
                }
            }
        }
        JsonObject reply = new JsonObject();
        JsonArray results = new JsonArray();
        if (place != null) {
            JsonObject result = new JsonObject();
            result.addProperty("place_id", "place:" + place);
            results.add(result);
        }
        reply.add("results", results);
        reply.addProperty("status", place == null ? "ZERO_RESULTS" : "OK");
        return Reply.ok(reply);
    }

    /** "lat,lng" as given, or null when the text is no pair of numbers. */
    private static String coordinates(String address) {
        String[] parts = address.split(",");
        try {
            return parts.length == 2 ? Double.parseDouble(parts[0].trim()) + "," + Double.parseDouble(parts[1].trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject address(JsonObject delivery, String kind) {
        JsonElement instructions = delivery.get(kind);
        if (instructions == null || !instructions.isJsonObject() || !instructions.getAsJsonObject().has("address")) {
            return null;
        }
        JsonObject address = instructions.getAsJsonObject().getAsJsonObject("address");
        return address.has("lat") && address.has("lng") ? address : null;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : null;
    }
}
