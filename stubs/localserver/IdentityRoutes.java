// Part of the local stand-in for the app's back end (see LocalServer): the identity service, that
// is the sign-in page and the token exchange, refresh and verification that AuthClient calls.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sign-in: GET /auth shows a form; POST /auth checks the e-mail and password against the users
 * table and redirects to the client's redirect_uri with a one-time code and the client's state.
 * POST /api/v1/auth/token trades the code for an access and a refresh token; refresh issues a new
 * pair, and the old ones stay good as signed tokens do (the access token until it expires); verify
 * answers for a live access token with its user.
 */
public final class IdentityRoutes implements Routes {
    public static final String USERS = "users";
    public static final String TOKENS = "tokens";
    public static final String REFRESH_TOKENS = "refresh_tokens";
    public static final String CODES = "codes";
    /** Lifetime of an access token, sent as Dd-Token-Max-Age. */
    public static final long TOKEN_MAX_AGE_SECONDS = 3600;

    private Store store;

    @Override
    public String area() {
        return "identity";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/auth", this::signInPage)
                .post("/auth", this::signIn)
                .post("/api/v1/auth/token", this::token)
                .post("/api/v1/auth/token/refresh", this::refresh)
                .post("/api/v1/auth/token/verify", this::verify);
    }

    private Reply signInPage(Request request) {
        if (request.query("redirect_uri") == null) {
            return Reply.html(400, "<p>redirect_uri is required.</p>");
        }
        return Reply.html(200, form(request.query("redirect_uri"), request.query("state"), ""));
    }

    private Reply signIn(Request request) {
        Map<String, String> form = request.form();
        String redirectUri = form.get("redirect_uri");
        if (redirectUri == null || redirectUri.isEmpty()) {
            return Reply.html(400, "<p>redirect_uri is required.</p>");
        }
        JsonObject user = userByEmail(form.get("email"));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            return Reply.html(401, form(redirectUri, form.get("state"), "Incorrect email or password."));
        }
        JsonObject code = new JsonObject();
        code.addProperty("id", store.newToken());
        code.add("user_id", user.get("id"));
        store.put(CODES, code);
        String location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + code.get("id").getAsString()
                + "&state=" + encode(form.getOrDefault("state", "")) + "&method=password";
        return Reply.redirect(location);
    }

    private Reply token(Request request) {
        if (isBlank(request.header("Authorization"))) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        JsonElement code = body.get("code");
        if (code != null && code.isJsonObject()) {
            code = code.getAsJsonObject().get("code");
        }
        if (code == null || code.isJsonNull() || code.getAsString().isEmpty()) {
            return Reply.fieldError("code", "This field is required.");
        }
        JsonObject issued = store.remove(CODES, code.getAsString());
        if (issued == null) {
            return Reply.nonFieldError(401, "Invalid or expired code.");
        }
        String userId = issued.get("user_id").getAsString();
        JsonObject reply = new JsonObject();
        reply.add("token", issue(userId));
        reply.add("user_info", userInfo(store.find(USERS, userId)));
        return withMaxAge(Reply.ok(reply));
    }

    private Reply refresh(Request request) {
        if (isBlank(request.header("Authorization"))) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "refresh_token");
        if (missing != null) {
            return missing;
        }
        JsonObject old = store.find(REFRESH_TOKENS, body.get("refresh_token").getAsString());
        if (old == null) {
            return Reply.nonFieldError(401, "Invalid refresh token.");
        }
        JsonObject reply = new JsonObject();
        reply.add("token", issue(old.get("user_id").getAsString()));
        return withMaxAge(Reply.ok(reply));
    }

    private Reply verify(Request request) {
        if (isBlank(request.header("Authorization"))) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "token");
        if (missing != null) {
            return missing;
        }
        JsonObject token = store.find(TOKENS, body.get("token").getAsString());
        if (token == null) {
            return Reply.nonFieldError(401, "Invalid token.");
        }
        long remainingMillis = token.get("expires_at").getAsLong() - System.currentTimeMillis();
        if (remainingMillis <= 0) {
            return Reply.detail(401, "Signature has expired.");
        }
        return Reply.ok(userInfo(store.find(USERS, token.get("user_id").getAsString())))
                .header("Dd-Token-Max-Age", String.valueOf(remainingMillis / 1000));
    }

    /** Issues an access token and a refresh token to the user: {"token": ..., "refresh_token": ...}. */
    private JsonObject issue(String userId) {
        JsonObject access = new JsonObject();
        access.addProperty("id", store.newToken());
        access.addProperty("user_id", userId);
        access.addProperty("expires_at", System.currentTimeMillis() + TOKEN_MAX_AGE_SECONDS * 1000);
        store.put(TOKENS, access);
        JsonObject refresh = new JsonObject();
        refresh.addProperty("id", store.newToken());
        refresh.addProperty("user_id", userId);
        refresh.add("access_token", access.get("id"));
        store.put(REFRESH_TOKENS, refresh);
        JsonObject token = new JsonObject();
        token.add("token", access.get("id"));
        token.add("refresh_token", refresh.get("id"));
        return token;
    }

    private static Reply withMaxAge(Reply reply) {
        return reply.header("Dd-Token-Max-Age", String.valueOf(TOKEN_MAX_AGE_SECONDS));
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : store.table(USERS).values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email == null ? "" : email.trim())) {
                return user;
            }
        }
        return null;
    }

    /** The user as the identity service shows it (UserResponse): everything but the password. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    private static String form(String redirectUri, String state, String error) {
        return "<html><body><form method=\"post\" action=\"/auth\">"
                + (error.isEmpty() ? "" : "<p class=\"error\">" + error + "</p>")
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + escape(redirectUri) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + escape(state) + "\">"
                + "<input type=\"email\" name=\"email\"><input type=\"password\" name=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
