// Part of the local stand-in for the app's back end (see LocalServer): the signed-in dasher's
// account (the dasher record, its default starting point, and the user's contact details and language).
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * Every route answers for the user whose access token the request carries (401 without one). The
 * dasher record of a user has the user's id.
 */
public final class AccountRoutes implements Routes {
    public static final String DASHERS = "dashers";

    private Store store;

    @Override
    public String area() {
        return "account";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/dashers/me/", this::dasher)
                .get("/v3/dasher/me/", this::dasher)
                .patch("/v1/dashers/me/", this::updateDasher)
                .patch("/v1/dashers/me/starting_points/", this::updateStartingPoint)
                .patch("/v1/users/me/", this::updateUser)
                .patch("/v1/users/me/user_locale_preference/", this::updateLocale);
    }

    /** The dasher; "fields=a,b" (or the parameter repeated, as the app sends it) keeps only those fields. */
    private Reply dasher(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null) {
            return request.user() == null ? Reply.notAuthenticated() : Reply.notFound();
        }
        if (request.queryAll("fields").isEmpty()) {
            return Reply.ok(dasher);
        }
        JsonObject selected = new JsonObject();
        for (String fields : request.queryAll("fields")) {
            for (String field : fields.split(",")) {
                if (dasher.has(field.trim())) {
                    selected.add(field.trim(), dasher.get(field.trim()));
                }
            }
        }
        return Reply.ok(selected);
    }

    /** Keeps each field sent (the push token, app version, promo setting, ...) on the dasher. */
    private Reply updateDasher(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null) {
            return request.user() == null ? Reply.notAuthenticated() : Reply.notFound();
        }
        for (Map.Entry<String, JsonElement> field : request.json().entrySet()) {
            if (!field.getKey().equals("id")) {
                dasher.add(field.getKey(), field.getValue());
            }
        }
        return Reply.ok(dasher);
    }

    /** Makes the starting point sent the dasher's default one; an unknown starting point is refused. */
    private Reply updateStartingPoint(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null) {
            return request.user() == null ? Reply.notAuthenticated() : Reply.notFound();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "starting_point");
        if (missing != null) {
            return missing;
        }
        if (store.find(DashRoutes.STARTING_POINTS, body.get("starting_point").getAsString()) == null) {
            return Reply.fieldError("starting_point", "Unknown starting point.");
        }
        dasher.add("default_starting_point_id", body.get("starting_point"));
        return Reply.empty(200);
    }

    /**
     * Changes the user's names, e-mail, phone number and promo setting, on the user and the
     * dasher alike (with the dasher's localized names made from the first and last name);
     * answers with the contact details (ContactInfoResponse).
     */
    private Reply updateUser(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        for (String name : new String[] {"first_name", "last_name"}) {
            if (body.has(name) && (body.get(name).isJsonNull() || body.get(name).getAsString().trim().isEmpty())) {
                return Reply.fieldError(name, "This field may not be blank.");
            }
        }
        if (body.has("email") && !body.get("email").getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fieldError("email", "Enter a valid email address.");
        }
        if (body.has("phone_number") && !body.get("phone_number").getAsString().matches("\\+?[0-9][0-9 ()-]{6,}")) {
            return Reply.fieldError("phone_number", "Enter a valid phone number.");
        }
        // A profile change (it asks for MFA) goes through once the account change was verified;
        // before, a 401 with the verification code (the app's authenticator renews no token for it).
        if (body.has("enable_mfa") && body.get("enable_mfa").getAsBoolean()) {
            JsonObject verified = store.remove(PayRoutes.MFA_VERIFIED, user.get("id").getAsString());
            if (verified == null || !"account_change".equals(verified.get("action").getAsString())) {
                return Reply.errorCode(401, "verification_required", "Verify this change with the code we send you.");
            }
        }
        JsonObject dasher = store.find(DASHERS, user.get("id").getAsString());
        for (String name : new String[] {"first_name", "last_name", "email", "phone_number", "enabled_promo_push_notifications"}) {
            if (body.has(name)) {
                user.add(name, body.get(name));
                if (dasher != null) {
                    dasher.add(name, body.get(name));
                }
            }
        }
        if (dasher != null && dasher.has("localized_names")) {
            String first = dasher.get("first_name").getAsString();
            String last = dasher.get("last_name").getAsString();
            JsonObject names = dasher.getAsJsonObject("localized_names");
            names.addProperty("informal_name", first);
            names.addProperty("formal_name", first + " " + last);
            names.addProperty("formal_name_abbreviated", first + " " + last.charAt(0) + ".");
        }
        if (body.has("phone_number") && dasher != null) {
            dasher.remove("phone_number");
            dasher.add("phone_number_components", phoneComponents(body.get("phone_number").getAsString(),
                    dasher.getAsJsonObject("phone_number_components")));
        }
        JsonObject contact = new JsonObject();
        contact.add("first_name", user.get("first_name"));
        contact.add("last_name", user.get("last_name"));
        contact.add("email", user.get("email"));
        contact.add("phone_number_components", phoneComponents(user.get("phone_number").getAsString(),
                dasher == null ? null : dasher.getAsJsonObject("phone_number_components")));
        return Reply.ok(contact);
    }

    private Reply updateLocale(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "language");
        if (missing != null) {
            return missing;
        }
        user.add("language", body.get("language"));
        JsonObject reply = new JsonObject();
        reply.add("language", body.get("language"));
        return Reply.ok(reply);
    }

    private JsonObject dasherOf(Request request) {
        JsonObject user = request.user();
        return user == null ? null : store.find(DASHERS, user.get("id").getAsString());
    }

    /** Splits "+15555550101" by the country code the dasher already has (1 when none). */
    private static JsonObject phoneComponents(String phoneNumber, JsonObject current) {
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        int countryCode = current != null && current.has("country_code") ? current.get("country_code").getAsInt() : 1;
        String prefix = String.valueOf(countryCode);
        JsonObject components = new JsonObject();
        components.addProperty("country_shortname",
                current != null && current.has("country_shortname") ? current.get("country_shortname").getAsString() : "US");
        components.addProperty("country_code", countryCode);
        components.addProperty("national_number",
                phoneNumber.startsWith("+") && digits.startsWith(prefix) ? digits.substring(prefix.length()) : digits);
        return components;
    }
}
