// Part of the local stand-in for the app's back end (see LocalServer): the home dashboard's
// announcements, the dasher's rest requirement and the terms of service a dasher accepts before a
// dash.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Announcements (seed table "announcements") are listed for the dasher they name (dasher_id = the
 * dasher's id). A rest requirement (table "rest_requirements", id = the dasher's id) answers as it
 * is; a dasher without one gets an empty requirement. The latest terms (table "terms_of_service",
 * id "latest") are accepted by their version only: accepting puts the dasher on the latest version
 * (AccountRoutes' dasher record), another version is refused.
 */
public final class DashboardRoutes implements Routes {
    public static final String ANNOUNCEMENTS = "announcements";
    public static final String REST_REQUIREMENTS = "rest_requirements";
    public static final String TERMS = "terms_of_service";

    private Store store;

    @Override
    public String area() {
        return "dashboard";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v2/dasher_announcements/", this::announcements)
                .get("/v3/dasher/rest_requirement/", this::restRequirement)
                .get("/v1/dashers/me/terms_of_service/latest/", this::latestTerms)
                .post("/v1/dashers/me/terms_of_service/{version_id}/", this::acceptTerms);
    }

    private Reply announcements(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null) {
            return Reply.notAuthenticated();
        }
        String dasherId = request.query("dasher");
        if (dasherId == null || !dasherId.equals(dasher.get("id").getAsString())) {
            return Reply.notFound();
        }
        JsonArray list = new JsonArray();
        for (JsonObject announcement : store.table(ANNOUNCEMENTS).values()) {
            if (announcement.get("dasher_id").getAsString().equals(dasherId)) {
                list.add(announcement);
            }
        }
        return Reply.ok(list);
    }

    private Reply restRequirement(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null) {
            return Reply.notAuthenticated();
        }
        JsonObject requirement = store.find(REST_REQUIREMENTS, dasher.get("id").getAsString());
        return Reply.ok(requirement == null ? new JsonObject() : requirement);
    }

    private Reply latestTerms(Request request) {
        if (dasherOf(request) == null) {
            return Reply.notAuthenticated();
        }
        return Reply.ok(store.find(TERMS, "latest"));
    }

    private Reply acceptTerms(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null) {
            return Reply.notAuthenticated();
        }
        JsonObject latest = store.find(TERMS, "latest");
        if (!latest.get("version").getAsString().equals(request.param("version_id"))) {
            return Reply.nonFieldError(400, "Only the latest terms of service can be accepted.");
        }
        dasher.addProperty("is_on_latest_tos_version", true);
        store.put(AccountRoutes.DASHERS, dasher);
        return Reply.ok(latest);
    }

    /** The signed-in user's dasher record, or null when nobody is signed in. */
    private JsonObject dasherOf(Request request) {
        JsonObject user = request.user();
        return user == null ? null : store.find(AccountRoutes.DASHERS, user.get("id").getAsString());
    }
}
