// Part of the local stand-in for the app's back end (see LocalServer): extending a running dash and
// the masked numbers through which the dasher calls or texts the customer or the store.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * An extension moves the running dash's end to the time asked, if it is later than the end and no
 * later than the dash's can_extend_until. A masked number is the seed's relay number for a contact
 * that the delivery lists (masking code) for its dasher.
 */
public final class OnDashToolsRoutes implements Routes {
    public static final String MASKED_NUMBERS = "masked_numbers";
    /** The app sends dates as Gson writes them with its "yyyy-MM-dd'T'HH:mm:ssZ" pattern. */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private Store store;

    @Override
    public String area() {
        return "on_dash_tools";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/v1/dashes/{dash_id}/extend/", this::extend)
                .post("/v4/deliveries/{delivery_id}/masked_numbers/", this::maskedNumbers);
    }

    private Reply extend(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject dash = store.find(DashRoutes.DASHES, request.param("dash_id"));
        if (dash == null || !dash.get("dasher").getAsString().equals(user.get("id").getAsString())) {
            return Reply.notFound();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "scheduled_end_time");
        if (missing != null) {
            return missing;
        }
        if (!dash.has("check_in_time") || dash.has("check_out_time") || !dash.has("can_extend_until")) {
            return Reply.nonFieldError(400, "This dash can't be extended.");
        }
        Instant end = OffsetDateTime.parse(body.get("scheduled_end_time").getAsString(), APP_DATE).toInstant();
        if (!end.isAfter(Instant.parse(dash.get("scheduled_end_time").getAsString()))
                || end.isAfter(Instant.parse(dash.get("can_extend_until").getAsString()))) {
            return Reply.fieldError("scheduled_end_time", "Pick a time between the dash's end and the latest end offered.");
        }
        dash.addProperty("scheduled_end_time", end.toString());
        return Reply.ok(dash);
    }

    private Reply maskedNumbers(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        if (delivery == null || !delivery.has("dasher") || !delivery.get("dasher").getAsString().equals(user.get("id").getAsString())) {
            return Reply.notFound();
        }
        JsonObject reply = new JsonObject();
        for (JsonElement destination : request.json().getAsJsonArray("destinations")) {
            String code = destination.getAsString();
            JsonObject contact = contact(delivery, code);
            JsonObject relay = store.find(MASKED_NUMBERS, code);
            if (contact == null || relay == null) {
                return Reply.nonFieldError(400, "No number to reach this contact.");
            }
            JsonObject number = new JsonObject();
            number.add("phone_number", relay.get("phone_number"));
            number.addProperty("is_textable", contact.has("is_textable") && contact.get("is_textable").getAsBoolean());
            reply.add(code, number);
        }
        return Reply.ok(reply);
    }

    /** The contact of the delivery's pickup or drop-off contacts with the masking code, or null. */
    private static JsonObject contact(JsonObject delivery, String code) {
        for (String list : new String[] {"dasher_pickup_contacts", "dasher_dropoff_contacts"}) {
            if (delivery.has(list)) {
                for (JsonElement contact : delivery.getAsJsonArray(list)) {
                    if (code.equals(contact.getAsJsonObject().get("masking_code").getAsString())) {
                        return contact.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }
}
