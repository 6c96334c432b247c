// Part of the local stand-in for the app's back end (see LocalServer): the schedule's changes to a
// booked dash.
package localserver;

import com.google.gson.JsonObject;

/**
 * A booked dash of the signed-in dasher takes new scheduled times (PATCH); another dasher's dash or
 * one already started is refused, and so are times that end before they start.
 */
public final class ScheduleRoutes implements Routes {
    private Store store;

    @Override
    public String area() {
        return null;
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.patch("/v1/dashes/{dash_id}/", this::editDash);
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
}
