// Part of the local stand-in for the app's back end (see LocalServer): what the launch reads besides
// the dasher, that is the remote config values, and the onboarding web page on which a dasher who
// is not yet onboarded finishes signing up.
package localserver;

import com.google.gson.JsonObject;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Remote config (table "remote_config", id = the key) answers every key with its value. The
 * onboarding page is the one of the dasher its DasherId cookie names; finishing it puts the dasher
 * off supplemental onboarding and sends the page to the app's completion link.
 */
public final class LaunchRoutes implements Routes {
    public static final String REMOTE_CONFIG = "remote_config";

    private Store store;

    @Override
    public String area() {
        return "launch";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/remote_config/", this::remoteConfig)
                .get("/courier/webview", this::onboardingPage)
                .post("/courier/webview", this::finishOnboarding);
    }

    private Reply remoteConfig(Request request) {
        JsonObject values = new JsonObject();
        for (JsonObject entry : store.table(REMOTE_CONFIG).values()) {
            values.add(entry.get("id").getAsString(), entry.get("value"));
        }
        return Reply.ok(values);
    }

    private Reply onboardingPage(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null) {
            return Reply.html(401, "<p>Sign in from the app to continue.</p>");
        }
        return Reply.html(200, "<html><body><h1>Finish signing up, " + dasher.get("first_name").getAsString() + "</h1>"
                + "<form method=\"post\" action=\"/courier/webview\"><button type=\"submit\">Done</button></form></body></html>");
    }

    private Reply finishOnboarding(Request request) {
        JsonObject dasher = dasherOf(request);
        if (dasher == null) {
            return Reply.html(401, "<p>Sign in from the app to continue.</p>");
        }
        dasher.addProperty("needs_supplemental_onboarding_user_experience", false);
        return Reply.redirect("dddriver://onboarding/completed");
    }

    private JsonObject dasherOf(Request request) {
        Matcher id = Pattern.compile("DasherId=([^;]*)").matcher(request.header("Cookie") == null ? "" : request.header("Cookie"));
        return id.find() ? store.find(AccountRoutes.DASHERS, id.group(1).trim()) : null;
    }
}
