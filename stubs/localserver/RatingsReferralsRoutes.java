// Part of the local stand-in for the app's back end (see LocalServer): the signed-in dasher's
// ratings (rates, customer rating detail, customer comments and tips) and referrals (the programme,
// the friends referred, the dasher's own status as a referred friend).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Every route answers for the user whose access token the request carries (401 without one);
 * each table keeps one record per dasher under the user's id. A flagged comment leaves the
 * comment list; invites sent join the dasher's referrals with the programme's bonuses.
 */
public final class RatingsReferralsRoutes implements Routes {
    public static final String RATINGS = "ratings";
    public static final String RATING_DETAILS = "rating_details";
    public static final String RATING_COMMENTS = "rating_comments";
    public static final String RATING_TIPS = "rating_tips";
    public static final String REFERRAL_PROGRAMS = "referral_programs";
    public static final String REFERRALS = "referrals";
    public static final String REFERRAL_STATUSES = "referral_statuses";

    private Store store;

    @Override
    public String area() {
        return "ratings_referrals";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/dashers/me/rating/", request -> recordOf(request, RATINGS))
                .get("/v1/dashers/me/rating_detail/", request -> recordOf(request, RATING_DETAILS))
                .get("/v1/dashers/me/rating_tips/", request -> recordOf(request, RATING_TIPS))
                .get("/v1/dashers/me/rating_comment/", request -> recordOf(request, RATING_COMMENTS))
                .post("/v1/dashers/me/rating_comment/{cdr_id}/flag/", this::flagComment)
                .get("/v1/dashers/me/referral_detail/", request -> recordOf(request, REFERRAL_PROGRAMS))
                .get("/v1/dashers/me/referrals/", this::referrals)
                .post("/v1/dashers/me/referrals/", this::invite)
                .get("/v1/dashers/me/referral_status/", request -> recordOf(request, REFERRAL_STATUSES))
                .post("/v1/dashers/me/referral_status/", this::markCongratulationShown);
    }

    /** The dasher's record of the table, without the key it is stored under. */
    private Reply recordOf(Request request, String table) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject record = store.find(table, user.get("id").getAsString());
        if (record == null) {
            return Reply.notFound();
        }
        JsonObject body = record.deepCopy();
        body.remove("id");
        return Reply.ok(body.has("items") ? body.get("items") : body);
    }

    private Reply flagComment(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject comments = store.find(RATING_COMMENTS, user.get("id").getAsString());
        JsonArray quotes = comments == null ? new JsonArray() : comments.getAsJsonArray("customer_compliments");
        for (int i = 0; i < quotes.size(); i++) {
            JsonObject quote = quotes.get(i).getAsJsonObject();
            if (quote.has("id") && quote.get("id").getAsString().equals(request.param("cdr_id"))) {
                quotes.remove(i);
                return Reply.empty(200);
            }
        }
        return Reply.notFound();
    }

    private Reply referrals(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject record = store.find(REFERRALS, user.get("id").getAsString());
        return Reply.ok(record == null ? new JsonArray() : record.getAsJsonArray("items"));
    }

    /** {"referrals": [{email, first_name, last_name}, ...]}: each friend is referred once, by e-mail. */
    private Reply invite(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "referrals");
        if (missing != null) {
            return missing;
        }
        String dasherId = user.get("id").getAsString();
        JsonObject program = store.find(REFERRAL_PROGRAMS, dasherId);
        JsonObject record = store.find(REFERRALS, dasherId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", dasherId);
            record.add("items", new JsonArray());
            store.put(REFERRALS, record);
        }
        JsonArray items = record.getAsJsonArray("items");
        JsonArray added = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("referrals")) {
            JsonObject invite = element.getAsJsonObject();
            if (!invite.has("email") || invite.get("email").getAsString().trim().isEmpty()) {
                return Reply.fieldError("email", "This field may not be blank.");
            }
            if (alreadyReferred(items, invite.get("email").getAsString())) {
                continue;
            }
            JsonObject referral = new JsonObject();
            for (String field : new String[] {"email", "first_name", "last_name"}) {
                referral.add(field, invite.get(field));
            }
            if (program != null) {
                for (String field : new String[] {"referrer_bonus", "referrer_bonus_monetary_fields",
                        "referree_bonus", "referree_bonus_monetary_fields"}) {
                    referral.add(field, program.get(field));
                }
                referral.addProperty("target_num_deliveries", Integer.parseInt(program.get("num_deliveries_required").getAsString()));
            }
            referral.addProperty("actual_num_deliveries", 0);
            referral.addProperty("created_at", java.time.Instant.now().toString());
            items.add(referral);
            added.add(referral);
        }
        return Reply.ok(added);
    }

    private static boolean alreadyReferred(JsonArray items, String email) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email.trim())) {
                return true;
            }
        }
        return false;
    }

    private Reply markCongratulationShown(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject status = store.find(REFERRAL_STATUSES, user.get("id").getAsString());
        if (status == null) {
            return Reply.notFound();
        }
        status.addProperty("shown_congratulation", true);
        return Reply.empty(200);
    }
}
