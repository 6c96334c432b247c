// Part of the local stand-in for the app's back end (see LocalServer): the home dashboard's
// announcements, the dasher's rest requirement, the terms of service a dasher accepts before a
// dash, and the vehicle picker (makes, models, colors; a vehicle's make, model and color set).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Announcements (seed table "announcements") are listed for the dasher they name (dasher_id = the
 * dasher's id). A rest requirement (table "rest_requirements", id = the dasher's id) answers as it
 * is; a dasher without one gets an empty requirement. The latest terms (table "terms_of_service",
 * id "latest") are accepted by their version only: accepting puts the dasher on the latest version
 * (AccountRoutes' dasher record), another version is refused. The vehicle picker lists the seed's
 * makes by section (table "vehicle_makes"), a make's models ("vehicle_models", id = the make) and
 * the colors ("vehicle_colors"); setting a vehicle changes that vehicle of DashRoutes' table, and
 * an unknown vehicle or a make, model or color the picker does not offer is refused. During an
 * outage (table "commando_mode", id "outage", with "should_bypass") the app lets dashers go on
 * without the failing steps (commando mode); without that record there is none.
 */
public final class DashboardRoutes implements Routes {
    public static final String ANNOUNCEMENTS = "announcements";
    public static final String REST_REQUIREMENTS = "rest_requirements";
    public static final String TERMS = "terms_of_service";
    public static final String MAKES = "vehicle_makes";
    public static final String MODELS = "vehicle_models";
    public static final String COLORS = "vehicle_colors";
    public static final String COMMANDO_MODE = "commando_mode";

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
                .post("/v1/dashers/me/terms_of_service/{version_id}/", this::acceptTerms)
                .get("/v2/vehicles/make", this::makes)
                .get("/v2/vehicles/model", this::models)
                .get("/v2/vehicles/color", this::colors)
                .post("/v3/dasher/{dasher_id}/update_vehicle_info", this::setVehicle)
                .get("/v3/dasher/commando_mode/", this::commandoMode);
    }

    private Reply commandoMode(Request request) {
        if (dasherOf(request) == null) {
            return Reply.notAuthenticated();
        }
        JsonObject outage = store.find(COMMANDO_MODE, "outage");
        JsonObject state = new JsonObject();
        state.addProperty("should_bypass", outage != null && outage.get("should_bypass").getAsBoolean());
        return Reply.ok(state);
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

    private Reply makes(Request request) {
        if (dasherOf(request) == null) {
            return Reply.notAuthenticated();
        }
        JsonArray sections = new JsonArray();
        for (JsonObject section : store.table(MAKES).values()) {
            sections.add(section);
        }
        JsonObject reply = new JsonObject();
        reply.add("sections", sections);
        return Reply.ok(reply);
    }

    private Reply models(Request request) {
        if (dasherOf(request) == null) {
            return Reply.notAuthenticated();
        }
        JsonObject make = store.find(MODELS, String.valueOf(request.query("make")));
        return make == null ? Reply.notFound() : Reply.ok(make.get("models"));
    }

    private Reply colors(Request request) {
        if (dasherOf(request) == null) {
            return Reply.notAuthenticated();
        }
        return Reply.ok(store.find(COLORS, "all").get("colors"));
    }

    private Reply setVehicle(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null || !dasher.get("id").getAsString().equals(request.param("dasher_id"))) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        JsonObject vehicle = store.find(DashRoutes.VEHICLES, value(body, "vehicle_id"));
        if (vehicle == null) {
            return Reply.fieldError("vehicle_id", "Unknown vehicle.");
        }
        String make = value(body, "make");
        JsonObject models = store.find(MODELS, make);
        if (models == null || !models.getAsJsonArray("models").contains(body.get("model").isJsonArray()
                ? body.getAsJsonArray("model").get(0) : body.get("model"))) {
            return Reply.fieldError("model", "Unknown make or model.");
        }
        if (!store.find(COLORS, "all").getAsJsonObject("colors").has(value(body, "color"))) {
            return Reply.fieldError("color", "Unknown color.");
        }
        vehicle.addProperty("make", make);
        vehicle.addProperty("model", value(body, "model"));
        vehicle.addProperty("color", value(body, "color"));
        store.put(DashRoutes.VEHICLES, vehicle);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", Integer.parseInt(vehicle.get("id").getAsString()));
        reply.addProperty("make", make);
        reply.addProperty("model", value(body, "model"));
        reply.addProperty("color", value(body, "color"));
        reply.add("vehicle_type_id", vehicle.getAsJsonObject("vehicle_type").get("id"));
        return Reply.ok(reply);
    }

    /** A field of the body, given either as a value or as a one-value list. */
    private static String value(JsonObject body, String field) {
        com.google.gson.JsonElement element = body.get(field);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonArray() ? element.getAsJsonArray().get(0).getAsString() : element.getAsString();
    }

    /** The signed-in user's dasher record, or null when nobody is signed in. */
    private JsonObject dasherOf(Request request) {
        JsonObject user = request.user();
        return user == null ? null : store.find(AccountRoutes.DASHERS, user.get("id").getAsString());
    }
}
