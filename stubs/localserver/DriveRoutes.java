// Part of the local stand-in for the app's back end (see LocalServer): the Drive programme's local
// offices and its orders open for early assignment (preassign).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Every route answers for the user whose access token the request carries (401 without one). The
 * local offices come nearest to the given point first. The open Drive orders are the deliveries
 * marked for early assignment that no dasher holds; a claim (DashRoutes' assign) books the dasher
 * a dash over the order's pickup and drop-off times, and an unassign puts the order back.
 */
public final class DriveRoutes implements Routes {
    public static final String LOCAL_OFFICES = "local_offices";
    /** Set on a delivery that is open for early assignment. */
    public static final String EARLY_ASSIGN = "early_assign";

    private Store store;

    @Override
    public String area() {
        return "drive";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/dasher_local_offices/", this::localOffices)
                .get("/v4/early_assign_deliveries/", this::openOrders);
    }

    private Reply localOffices(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        double lat = Double.parseDouble(request.query("lat"));
        double lng = Double.parseDouble(request.query("lng"));
        List<JsonObject> offices = new ArrayList<>(store.table(LOCAL_OFFICES).values());
        offices.sort(Comparator.comparingDouble(office -> {
            JsonObject address = office.getAsJsonObject("address");
            return Math.hypot(address.get("lat").getAsDouble() - lat, address.get("lng").getAsDouble() - lng);
        }));
        JsonArray body = new JsonArray();
        int limit = request.query("limit") == null ? offices.size() : Integer.parseInt(request.query("limit"));
        for (JsonObject office : offices.subList(0, Math.min(limit, offices.size()))) {
            body.add(office);
        }
        return Reply.ok(body);
    }

    private Reply openOrders(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonArray body = new JsonArray();
        for (JsonObject delivery : store.table(DashRoutes.DELIVERIES).values()) {
            if (delivery.has(EARLY_ASSIGN) && !delivery.has("dasher")) {
                body.add(delivery);
            }
        }
        return Reply.ok(body);
    }

    /** An open Drive order claimed: the dasher gets a dash at the dasher's starting point over the order's times. */
    static Reply claim(Store store, String dasher, JsonObject delivery) {
        JsonObject dash = new JsonObject();
        dash.addProperty("dasher", dasher);
        dash.add("scheduled_start_time", delivery.get("estimated_pickup_time"));
        dash.add("scheduled_end_time", delivery.get("dynamic_delivery_time"));
        JsonObject account = store.find(AccountRoutes.DASHERS, dasher);
        dash.add("starting_point", store.find(DashRoutes.STARTING_POINTS, account.get("default_starting_point_id").getAsString()));
        store.put(DashRoutes.DASHES, dash);
        delivery.addProperty("dasher", dasher);
        delivery.add("shift", dash.get("id"));
        delivery.add("shift_id", dash.get("id"));
        delivery.addProperty("dasher_assigned_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        return Reply.ok(delivery);
    }
}
