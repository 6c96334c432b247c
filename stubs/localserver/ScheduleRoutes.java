// Part of the local stand-in for the app's back end (see LocalServer): the schedule's changes to a
// booked dash and the vehicle catalog the vehicle picker reads.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A booked dash of the signed-in dasher takes new scheduled times (PATCH); another dasher's dash or
 * one already started is refused. The vehicle catalog (makes, each make's models, each model's
 * colours) comes from the seed; a vehicle update changes the dasher's vehicle it names (or adds a car).
 */
public final class ScheduleRoutes implements Routes {
    public static final String VEHICLE_MAKES = "vehicle_makes";

    private Store store;

    @Override
    public String area() {
        return "schedule";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.patch("/v1/dashes/{dash_id}/", this::editDash)
                .get("/v2/vehicles/make", this::makes)
                .get("/v2/vehicles/model", this::models)
                .get("/v2/vehicles/color", this::colors)
                .post("/v3/dasher/{dasher_id}/update_vehicle_info", this::updateVehicle);
    }

    private Reply editDash(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject dash = store.find(DashRoutes.DASHES, request.param("dash_id"));
        if (dash == null || !dash.get("dasher").getAsString().equals(user.get("id").getAsString())) {
            return Reply.notFound();
        }
        if (dash.has("check_in_time")) {
            return Reply.nonFieldError(400, "A dash that has started cannot be changed.");
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "scheduled_start_time", "scheduled_end_time");
        if (missing != null) {
            return missing;
        }
        if (body.get("scheduled_start_time").getAsString().compareTo(body.get("scheduled_end_time").getAsString()) >= 0) {
            return Reply.fieldError("scheduled_end_time", "The dash must end after it starts.");
        }
        dash.add("scheduled_start_time", body.get("scheduled_start_time"));
        dash.add("scheduled_end_time", body.get("scheduled_end_time"));
        return Reply.ok(dash);
    }

    private Reply makes(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonArray options = new JsonArray();
        for (JsonObject make : store.table(VEHICLE_MAKES).values()) {
            options.add(make.get("name"));
        }
        JsonObject section = new JsonObject();
        section.addProperty("title", "All makes");
        section.add("options", options);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject reply = new JsonObject();
        reply.add("sections", sections);
        return Reply.ok(reply);
    }

    private Reply models(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject make = byName(request.query("make"));
        if (make == null) {
            return Reply.fieldError("make", "Unknown make.");
        }
        JsonArray models = new JsonArray();
        for (String model : make.getAsJsonObject("models").keySet()) {
            models.add(model);
        }
        return Reply.ok(models);
    }

    private Reply colors(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        for (JsonObject make : store.table(VEHICLE_MAKES).values()) {
            JsonElement colors = make.getAsJsonObject("models").get(request.query("model"));
            if (colors != null) {
                return Reply.ok(colors);
            }
        }
        return Reply.fieldError("model", "Unknown model.");
    }

    private Reply updateVehicle(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "make", "model", "color");
        if (missing != null) {
            return missing;
        }
        JsonObject make = byName(body.get("make").getAsString());
        if (make == null || !make.getAsJsonObject("models").has(body.get("model").getAsString())) {
            return Reply.fieldError("model", "Unknown make or model.");
        }
        JsonObject vehicle = body.has("vehicle_id") && !body.get("vehicle_id").isJsonNull()
                ? store.find(DashRoutes.VEHICLES, body.get("vehicle_id").getAsString()) : null;
        if (vehicle == null) {
            vehicle = new JsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("id", 1);
            type.addProperty("name", "car");
            type.addProperty("friendly_name", "Car");
            vehicle.add("vehicle_type", type);
            store.put(DashRoutes.VEHICLES, vehicle);
            vehicle.addProperty("id", vehicle.get("id").getAsString());
        }
        vehicle.add("make", body.get("make"));
        vehicle.add("model", body.get("model"));
        vehicle.add("color", body.get("color"));
        vehicle.addProperty("vehicle_type_id", vehicle.getAsJsonObject("vehicle_type").get("id").getAsInt());
        return Reply.ok(vehicle);
    }

    private JsonObject byName(String name) {
        for (JsonObject make : store.table(VEHICLE_MAKES).values()) {
            if (make.get("name").getAsString().equals(name)) {
                return make;
            }
        }
        return null;
    }
}
