// Part of the local stand-in for the app's back end (see LocalServer): the signed-in dasher's
// verification codes (MFA) before a change of bank account, debit card or account details, and
// the dasher's payouts, the pay campaigns (peak pay) of the starting points and the dasher's
// challenges.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A code is sent for an action ("payment_account_change", ...) over "sms" or "email" and kept per
 * user (table "mfa_codes", id = the user's id); verifying it with the same action answers the
 * action. A wrong code counts down the attempts; at none left the user is blocked (errors
 * "invalid_code" / "too_many_attempts" with the remaining attempts and the block in seconds).
 */
public final class PayRoutes implements Routes {
    public static final String MFA_CODES = "mfa_codes";
    /** The action a user verified last (id = the user's id); the change it guards takes it once. */
    public static final String MFA_VERIFIED = "mfa_verified";
    /** Payouts of the seed (dasher_id = the dasher's user id), newest first. */
    public static final String PAYOUTS = "payouts";
    /** Starting points with their pay campaigns (seed), as the promotions page lists them. */
    public static final String CAMPAIGN_STARTING_POINTS = "campaign_starting_points";
    /** Challenges and the dasher's progress in them (dasher_id = the dasher's user id). */
    public static final String CHALLENGES = "challenges";
    static final int ATTEMPTS = 3;
    public static final int BLOCK_SECONDS = 600;

    private Store store;

    @Override
    public String area() {
        return "pay";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/v1/mfa/send", this::sendCode)
                .post("/v1/mfa/verify", this::verifyCode)
                .get("/v3/dasher/dasher_payouts", this::payouts)
                .get("/v1/dashers/me/pay_campaigns/starting_points", this::campaignStartingPoints)
                .get("/v1/dashers/me/dasher_challenge_progress/", this::challenges)
                .get("/v1/dashers/me/dasher_challenge_progress/{challenge_id}/", this::challenge)
                .patch("/v1/dashers/me/dasher_challenge_progress/{challenge_id}/", this::challengeShown);
    }

    private Reply sendCode(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "channel", "action");
        if (missing != null) {
            return missing;
        }
        String userId = user.get("id").getAsString();
        JsonObject code = store.find(MFA_CODES, userId);
        boolean blocked = code != null && code.get("attempts_left").getAsInt() <= 0;
        if (blocked) {
            return verificationError("too_many_attempts", 0);
        }
        boolean force = body.has("force") && body.get("force").getAsBoolean();
        if (code == null || force || !code.get("action").getAsString().equals(body.get("action").getAsString())) {
            code = new JsonObject();
            code.addProperty("id", userId);
            code.addProperty("code", String.format("%06d", (int) (Math.random() * 1_000_000)));
            code.addProperty("attempts_left", ATTEMPTS);
        }
        code.add("action", body.get("action"));
        code.add("channel", body.get("channel"));
        store.put(MFA_CODES, code);
        String channel = body.get("channel").getAsString();
        JsonObject reply = new JsonObject();
        reply.add("action", body.get("action"));
        reply.addProperty("channel", channel);
        reply.addProperty("contact_address", "email".equals(channel)
                ? user.get("email").getAsString() : phoneOf(user));
        return Reply.ok(reply);
    }

    private Reply verifyCode(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "action", "code");
        if (missing != null) {
            return missing;
        }
        JsonObject code = store.find(MFA_CODES, user.get("id").getAsString());
        if (code == null || !code.get("action").getAsString().equals(body.get("action").getAsString())) {
            return Reply.errorCode(400, "verification_required", "No code was sent for this action.");
        }
        int attemptsLeft = code.get("attempts_left").getAsInt();
        if (attemptsLeft <= 0) {
            return verificationError("too_many_attempts", 0);
        }
        if (!code.get("code").getAsString().equals(body.get("code").getAsString())) {
            code.addProperty("attempts_left", attemptsLeft - 1);
            return attemptsLeft - 1 <= 0 ? verificationError("too_many_attempts", 0)
                    : verificationError("invalid_code", attemptsLeft - 1);
        }
        store.remove(MFA_CODES, user.get("id").getAsString());
        JsonObject verified = new JsonObject();
        verified.add("id", user.get("id"));
        verified.add("action", body.get("action"));
        store.put(MFA_VERIFIED, verified);
        JsonObject reply = new JsonObject();
        reply.add("action", body.get("action"));
        return Reply.ok(reply);
    }

    /**
     * The signed-in dasher's payouts; "getFirstFailedOrFirstEntry=true" answers only the first
     * failed one, else the first one.
     */
    private Reply payouts(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonArray payouts = new JsonArray();
        JsonObject firstFailed = null;
        for (JsonObject payout : store.table(PAYOUTS).values()) {
            if (payout.get("dasher_id").getAsString().equals(user.get("id").getAsString())) {
                payouts.add(payout);
                if (firstFailed == null && "failed".equals(payout.get("status").getAsString())) {
                    firstFailed = payout;
                }
            }
        }
        if ("true".equals(request.query("getFirstFailedOrFirstEntry")) && payouts.size() > 0) {
            JsonArray first = new JsonArray();
            first.add(firstFailed != null ? firstFailed : payouts.get(0));
            return Reply.ok(first);
        }
        return Reply.ok(payouts);
    }

    private Reply campaignStartingPoints(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonArray startingPoints = new JsonArray();
        store.table(CAMPAIGN_STARTING_POINTS).values().forEach(startingPoints::add);
        JsonObject reply = new JsonObject();
        reply.add("starting_points", startingPoints);
        reply.addProperty("next_update_time", java.time.Instant.now().plusSeconds(3600).toString());
        return Reply.ok(reply);
    }

    /** The dasher's challenges; "starting_point_id" keeps those of that starting point. */
    private Reply challenges(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        String startingPoint = request.query("starting_point_id");
        JsonArray challenges = new JsonArray();
        for (JsonObject challenge : store.table(CHALLENGES).values()) {
            if (!challenge.get("dasher_id").getAsString().equals(user.get("id").getAsString())) {
                continue;
            }
            boolean atStartingPoint = startingPoint == null;
            for (com.google.gson.JsonElement point : challenge.getAsJsonArray("starting_points")) {
                atStartingPoint |= point.getAsJsonObject().get("id").getAsString().equals(startingPoint);
            }
            if (atStartingPoint) {
                challenges.add(challenge);
            }
        }
        return Reply.ok(challenges);
    }

    private Reply challenge(Request request) {
        JsonObject challenge = challengeOf(request);
        return challenge == null ? (request.user() == null ? Reply.notAuthenticated() : Reply.notFound()) : Reply.ok(challenge);
    }

    /** Keeps when the dasher was shown the completed challenge ("completion_shown_at"). */
    private Reply challengeShown(Request request) {
        JsonObject challenge = challengeOf(request);
        if (challenge == null) {
            return request.user() == null ? Reply.notAuthenticated() : Reply.notFound();
        }
        Reply missing = request.missing(request.json(), "completion_shown_at");
        if (missing != null) {
            return missing;
        }
        challenge.add("completion_shown_at", request.json().get("completion_shown_at"));
        return Reply.ok(challenge);
    }

    private JsonObject challengeOf(Request request) {
        JsonObject user = request.user();
        JsonObject challenge = store.find(CHALLENGES, request.param("challenge_id"));
        return user != null && challenge != null
                && challenge.get("dasher_id").getAsString().equals(user.get("id").getAsString()) ? challenge : null;
    }

    private static Reply verificationError(String errorCode, int attemptsLeft) {
        JsonObject detail = new JsonObject();
        detail.addProperty("verification_attempts_remaining", attemptsLeft);
        detail.addProperty("block_duration", BLOCK_SECONDS);
        JsonObject error = new JsonObject();
        error.addProperty("code", errorCode);
        error.add("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return Reply.json(400, body);
    }

    private static String phoneOf(JsonObject user) {
        return user.has("phone_number") && !user.get("phone_number").isJsonNull()
                ? user.get("phone_number").getAsString() : "";
    }
}
