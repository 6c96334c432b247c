// Part of the local stand-in for the app's back end (see LocalServer): the hot spots a dasher on a
// dash is shown while looking for orders.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

/**
 * The hot spots of the starting point asked for ("starting_point_id"), from the seed, with the time
 * the app asks again (ten minutes on).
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
        router.get("/v3/dasher/hotspots", this::hotspots);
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
}
