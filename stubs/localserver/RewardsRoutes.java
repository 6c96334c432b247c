// Part of the local stand-in for the app's back end (see LocalServer): the signed-in dasher's
// rewards tier status (the tier, its rewards and qualifications) and when the dasher saw it.
package localserver;

import com.google.gson.JsonObject;

/**
 * Answers for the user whose access token the request carries (401 without one); the status is
 * kept under the user's id. Saying when the dasher saw the tier's update clears the dasher's
 * "needs to view" mark.
 */
public final class RewardsRoutes implements Routes {
    public static final String REWARD_TIER_STATUSES = "reward_tier_statuses";

    private Store store;

    @Override
    public String area() {
        return "rewards";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/dashers/me/dasher_reward_tier_status/", this::status)
                .patch("/v1/dashers/me/dasher_reward_tier_status/", this::markViewed);
    }

    private Reply status(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject status = store.find(REWARD_TIER_STATUSES, user.get("id").getAsString());
        if (status == null) {
            return Reply.notFound();
        }
        JsonObject body = status.deepCopy();
        body.remove("id");
        return Reply.ok(body);
    }

    private Reply markViewed(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "tier_update_viewed_at");
        if (missing != null) {
            return missing;
        }
        JsonObject status = store.find(REWARD_TIER_STATUSES, user.get("id").getAsString());
        if (status == null) {
            return Reply.notFound();
        }
        status.add("tier_update_viewed_at", body.get("tier_update_viewed_at"));
        JsonObject dasher = store.find(AccountRoutes.DASHERS, user.get("id").getAsString());
        if (dasher != null) {
            dasher.addProperty("needs_to_view_reward_tier_update", false);
        }
        return Reply.empty(200);
    }
}
