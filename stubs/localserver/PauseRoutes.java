// Part of the local stand-in for the app's back end (see LocalServer): pausing and resuming a dash,
// the pay campaigns shown on the timeline and the status shown after a delivery.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;

/**
 * A pause opens a manual-assign interval on the dash (its reason and start time); a resume closes
 * it. Campaigns come from the seed; the active list keeps those whose window holds the present.
 */
public final class PauseRoutes implements Routes {
    public static final String PAY_CAMPAIGNS = "pay_campaigns";

    private Store store;

    @Override
    public String area() {
        return "pause";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/v1/dashes/{dash_id}/pause/", request -> withDash(request, this::pause))
                .post("/v1/dashes/{dash_id}/resume/", request -> withDash(request, this::resume))
                .get("/v1/dasher_pay_campaigns/", request -> campaigns(request, false))
                .get("/v1/active_dasher_pay_campaigns/", request -> campaigns(request, true))
                .get("/v4/deliveries/{delivery_id}/post_assignment_summary/", this::postAssignmentSummary);
    }

    private Reply pause(JsonObject dash) {
        if (!dash.has("check_in_time") || dash.has("check_out_time")) {
            return Reply.nonFieldError(400, "This dash is not running.");
        }
        JsonObject interval = new JsonObject();
        interval.addProperty("reason", "dasher_paused");
        interval.addProperty("start_time", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        dash.add("current_manual_assign_interval", interval);
        return Reply.ok(dash);
    }

    private Reply resume(JsonObject dash) {
        if (!dash.has("current_manual_assign_interval")) {
            return Reply.nonFieldError(400, "This dash is not paused.");
        }
        dash.remove("current_manual_assign_interval");
        dash.addProperty("remaining_ma_seconds", 0);
        return Reply.ok(dash);
    }

    private Reply campaigns(Request request, boolean activeOnly) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        Instant now = Instant.now();
        JsonArray list = new JsonArray();
        for (JsonObject campaign : store.table(PAY_CAMPAIGNS).values()) {
            boolean active = !now.isBefore(Instant.parse(campaign.get("activation_time").getAsString()))
                    && !now.isAfter(Instant.parse(campaign.get("active_until_time").getAsString()));
            if (active || !activeOnly) {
                list.add(campaign);
            }
        }
        return Reply.ok(list);
    }

    /** The status of a delivery of the dasher's: done once dropped off, else still under way. */
    private Reply postAssignmentSummary(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        if (delivery == null) {
            return Reply.notFound();
        }
        boolean done = delivery.has("actual_delivery_time");
        JsonObject status = new JsonObject();
        status.addProperty("title", done ? "Delivery complete" : "Delivery under way");
        JsonArray description = new JsonArray();
        description.add(done ? "Your pay for " + delivery.get("restaurant_name").getAsString() + " is on its way."
                : "Finish the drop-off to get paid.");
        status.add("description", description);
        status.add("footer", new JsonArray());
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    private Reply withDash(Request request, java.util.function.Function<JsonObject, Reply> handler) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject dash = store.find(DashRoutes.DASHES, request.param("dash_id"));
        if (dash == null || !dash.get("dasher").getAsString().equals(user.get("id").getAsString())) {
            return Reply.notFound();
        }
        return handler.apply(dash);
    }
}
