// Part of the local stand-in for the app's back end (see LocalServer): the hot spots a dasher on a
// dash is shown while looking for orders, and the depot queue of a shadow delivery.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

/**
 * The hot spots of the starting point asked for ("starting_point_id"), from the seed, with the time
 * the app asks again (ten minutes on). The depot queue of a delivery is the one its record holds
 * ("depot_queue"), for the dasher the delivery is assigned to.
 */
public final class LookingRoutes implements Routes {
    public static final String HOTSPOTS = "hotspots";

    private Store store;

    @Override
    public String area() {
        return "looking";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v3/dasher/hotspots", this::hotspots)
                .get("/v5/deliveries/{delivery_id}/depot_queue_info/", this::depotQueue);
    }

    private Reply hotspots(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonArray hotspots = new JsonArray();
        for (JsonObject hotspot : store.table(HOTSPOTS).values()) {
            if (hotspot.get("starting_point_id").getAsString().equals(request.query("starting_point_id"))) {
                hotspots.add(hotspot);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("next_refresh_at", Instant.now().plus(10, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString());
        reply.add("hotspots", hotspots);
        return Reply.ok(reply);
    }

    private Reply depotQueue(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        if (delivery == null || !delivery.has("depot_queue") || !delivery.has("dasher")
                || !delivery.get("dasher").getAsString().equals(user.get("id").getAsString())) {
            return Reply.notFound();
        }
        return Reply.ok(delivery.get("depot_queue"));
    }
}
