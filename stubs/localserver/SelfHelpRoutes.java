// Part of the local stand-in for the app's back end (see LocalServer): self-help. A closed store
// reported with the dasher's photo (the store counts as closed afterwards and the delivery leaves the
// dasher), the store-closed check, the projected rating of an unassign, support requests, the payment
// card funded for an order whose card was declined at the store, the card number a dasher corrects
// there, the server-driven help workflows (seed "workflows"), the delivery-issues web pages, whose
// list posts the issue the dasher picks, the manage-account page that settings opens, and the claim
// of an order the store did not get (the dasher places it).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SelfHelpRoutes implements Routes {
    public static final String STORES = "stores";
    public static final String STORE_CLOSED_REPORTS = "store_closed_reports";
    public static final String SUPPORT_REQUESTS = "support_requests";
    public static final String DELIVERY_ISSUES = "delivery_issues";
    public static final String WORKFLOWS = "workflows";
    /** The option (and its inputs) a dasher picked at a workflow's step, id = delivery id/step. */
    public static final String WORKFLOW_ANSWERS = "workflow_answers";
    static final String ISSUE_TYPES = "issue_types";
    static final String SETTINGS = "settings";
    static final String COMPLETED = "dddriver://delivery-issues/completed";
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]+)\"(; filename=\"[^\"]*\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--",
            Pattern.DOTALL);

    private Store store;

    @Override
    public String area() {
        return "self_help";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/v1/dashers/{dasher_id}/report_store_closed/", this::reportStoreClosed)
                .get("/v3/dasher/is_store_closed", this::isStoreClosed)
                .get("/v4/deliveries/{delivery_id}/projected_unassign_rating/", request -> withMine(request,
                        delivery -> Reply.ok(store.find(SETTINGS, "projected_unassign_rating"))))
                .post("/v4/deliveries/{delivery_id}/dasher_support_requests/", request -> withMine(request, delivery -> {
                    JsonObject supportRequest = request.json();
                    supportRequest.addProperty("delivery", delivery.get("id").getAsString());
                    store.put(SUPPORT_REQUESTS, supportRequest);
                    return Reply.empty(201);
                }))
                .post("/v4/deliveries/{delivery_id}/claim_order_place/", request -> withMine(request, delivery -> {
                    // The store did not get the order: the dasher places it, from the claim's time.
                    delivery.addProperty("order_protocol", "DASHER_PLACE");
                    delivery.addProperty("order_placer_claimed_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
                    return Reply.ok(delivery);
                }))
                .post("/v2/dashers/{dasher_id}/deliveries/{delivery_id}/fundings/", this::fundCard)
                .post("/v1/dashers/{dasher_id}/update_purchase_card/", this::updatePurchaseCard)
                .post("/v2/workflows/dasher/{workflow_name}/", this::workflowStep)
                .get("/dasher/delivery-issues/splash/", request -> page(request, "<h1>Report a delivery issue</h1>"
                        + "<a href=\"/dasher/delivery-issues/\">Continue</a>"))
                .get("/dasher/delivery-issues/", this::issueList)
                .post("/dasher/delivery-issues/", this::reportIssue)
                .get("/drivers/s/privacy/manage_account", this::manageAccount);
    }

    /** The signed-in user's account: their name and the e-mail address the account holds. */
    private Reply manageAccount(Request request) {
        JsonObject user = webUser(request);
        if (user == null) {
            return Reply.html(401, "<p>Sign in again.</p>");
        }
        return Reply.html(200, "<h1>Your account, " + user.get("first_name").getAsString() + " "
                + user.get("last_name").getAsString() + "</h1><p>" + user.get("email").getAsString() + "</p>");
    }

    /**
     * Multipart fields store, delivery and deactivate_until, with the photo as the "file" part. The
     * delivery must be the dasher's and not picked up yet. With the photo the dasher is paid the
     * seed's store-closed pay; without it the dasher is sent to support.
     */
    private Reply reportStoreClosed(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        if (!user.get("id").getAsString().equals(request.param("dasher_id"))) {
            return Reply.notFound();
        }
        Map<String, String> parts = new LinkedHashMap<>();
        Matcher part = PART.matcher(request.bodyText());
        while (part.find()) {
            parts.put(part.group(1), part.group(2) != null ? "file" : part.group(3));
        }
        JsonObject fields = new JsonObject();
        parts.forEach(fields::addProperty);
        Reply missing = request.missing(fields, "store", "delivery");
        if (missing != null) {
            return missing;
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, parts.get("delivery"));
        if (delivery == null || !mine(user, delivery)) {
            return Reply.notFound();
        }
        if (delivery.has("actual_pickup_time")) {
            return Reply.nonFieldError(400, "The order was picked up: the store was open.");
        }
        JsonObject report = new JsonObject();
        report.addProperty("dasher", user.get("id").getAsString());
        report.addProperty("store", parts.get("store"));
        report.addProperty("delivery", parts.get("delivery"));
        report.addProperty("deactivate_until", parts.get("deactivate_until"));
        report.addProperty("has_photo", parts.containsKey("file"));
        store.put(STORE_CLOSED_REPORTS, report);
        JsonObject closed = new JsonObject();
        closed.addProperty("id", parts.get("store"));
        closed.addProperty("closed", true);
        store.put(STORES, closed);
        for (String field : new String[] {"dasher_assigned_time", "dasher_confirmed_at_store_time", "shift_id", "shift", "dasher"}) {
            delivery.remove(field);
        }
        JsonObject pay = store.find(SETTINGS, "store_closed_pay");
        JsonObject reply = new JsonObject();
        reply.addProperty("action", parts.containsKey("file") ? "show_pay_to_dasher" : "show_chat_with_support");
        int cents = parts.containsKey("file") ? pay.get("unit_amount").getAsInt() : 0;
        reply.addProperty("other", cents);
        reply.addProperty("total", cents);
        reply.add("other_monetary_fields", money(pay, cents));
        reply.add("total_monetary_fields", money(pay, cents));
        return Reply.ok(reply);
    }

    private Reply isStoreClosed(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject status = new JsonObject();
        JsonObject known = store.find(STORES, request.query("store_id"));
        status.addProperty("status", known != null && known.get("closed").getAsBoolean());
        return Reply.ok(status);
    }

    /** The list of issues: one form per issue type of the seed, for each of the dasher's deliveries. */
    private Reply issueList(Request request) {
        JsonObject user = webUser(request);
        if (user == null) {
            return Reply.html(401, "<p>Sign in again.</p>");
        }
        StringBuilder html = new StringBuilder("<h1>What went wrong?</h1>");
        for (JsonObject delivery : store.table(DashRoutes.DELIVERIES).values()) {
            if (!mine(user, delivery)) {
                continue;
            }
            for (JsonObject issue : store.table(ISSUE_TYPES).values()) {
                html.append("<form method=\"post\" action=\"/dasher/delivery-issues/\">")
                        .append("<input type=\"hidden\" name=\"delivery\" value=\"").append(delivery.get("id").getAsString()).append("\">")
                        .append("<button name=\"issue\" value=\"").append(issue.get("id").getAsString()).append("\">")
                        .append(issue.get("title").getAsString()).append("</button></form>");
            }
        }
        return Reply.html(200, html.toString());
    }

    /** Keeps the issue the dasher picked for a delivery of theirs and sends the page to its end. */
    private Reply reportIssue(Request request) {
        JsonObject user = webUser(request);
        if (user == null) {
            return Reply.html(401, "<p>Sign in again.</p>");
        }
        Map<String, String> form = request.form();
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, form.get("delivery"));
        if (delivery == null || !mine(user, delivery) || store.find(ISSUE_TYPES, form.get("issue")) == null) {
            return Reply.html(400, "<p>Pick one of your deliveries and an issue.</p>");
        }
        JsonObject issue = new JsonObject();
        issue.addProperty("dasher", user.get("id").getAsString());
        issue.addProperty("delivery", form.get("delivery"));
        issue.addProperty("issue", form.get("issue"));
        store.put(DELIVERY_ISSUES, issue);
        return Reply.redirect(COMPLETED);
    }

    private Reply page(Request request, String body) {
        return webUser(request) == null ? Reply.html(401, "<p>Sign in again.</p>") : Reply.html(200, body);
    }

    /** The web pages take the access token in the AuthenticationToken header, as the app's web views send it. */
    private JsonObject webUser(Request request) {
        String token = request.header("AuthenticationToken");
        JsonObject issued = token == null ? null : store.find(IdentityRoutes.TOKENS, token.replaceFirst("^(JWT|Bearer) ", ""));
        if (issued == null || issued.get("expires_at").getAsLong() < System.currentTimeMillis()) {
            return request.user();
        }
        return store.find(IdentityRoutes.USERS, issued.get("user_id").getAsString());
    }

    /**
     * The dasher's payment card declined at the store: the order's amount goes onto the card when the
     * delivery is the dasher's and is paid with the card ("card_funded" afterwards).
     */
    private Reply fundCard(Request request) {
        JsonObject user = request.user();
        if (user != null && !user.get("id").getAsString().equals(request.param("dasher_id"))) {
            return Reply.notFound();
        }
        return withMine(request, delivery -> {
            if (!delivery.has("requires_payment_card") || !delivery.get("requires_payment_card").getAsBoolean()) {
                return Reply.nonFieldError(400, "This order is not paid with the card.");
            }
            delivery.addProperty("card_funded", true);
            return Reply.empty(201);
        });
    }

    /** The dasher's payment card is the one of the delight number and last four digits given. */
    private Reply updatePurchaseCard(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        if (!user.get("id").getAsString().equals(request.param("dasher_id"))) {
            return Reply.notFound();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "delight_number", "last4");
        if (missing != null) {
            return missing;
        }
        if (body.get("last4").getAsString().length() != 4) {
            return Reply.fieldError("last4", "Enter the last four digits of the card.");
        }
        JsonObject dasher = store.find(AccountRoutes.DASHERS, user.get("id").getAsString());
        JsonObject card = dasher.has("purchase_card") && dasher.get("purchase_card").isJsonObject()
                ? dasher.getAsJsonObject("purchase_card") : new JsonObject();
        card.addProperty("delight_number", body.get("delight_number").getAsString());
        card.addProperty("last4", body.get("last4").getAsString());
        dasher.add("purchase_card", card);
        return Reply.empty(200);
    }

    /**
     * A workflow is a list of steps, each in the form the app reads (decision_name, title_copy,
     * tool_copies, layout, options with output, next_path and inputs). With no decision_name the
     * first step answers; else the step of that name takes the option whose output is sent, keeps
     * the answer and gives the step that the option's next_path names. A step without options ends.
     */
    private Reply workflowStep(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject workflow = store.find(WORKFLOWS, request.param("workflow_name"));
        if (workflow == null) {
            return Reply.notFound();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "delivery_id");
        if (missing != null) {
            return missing;
        }
        JsonArray steps = workflow.getAsJsonArray("steps");
        if (!body.has("decision_name") || body.get("decision_name").isJsonNull()) {
            return Reply.ok(steps.get(0));
        }
        JsonObject step = named(steps, "decision_name", body.get("decision_name").getAsString());
        JsonObject option = step == null || !step.has("options") || !body.has("output") || body.get("output").isJsonNull()
                ? null : named(step.getAsJsonArray("options"), "output", body.get("output").getAsString());
        if (option == null) {
            return workflowError(400, "Pick one of the options.");
        }
        JsonObject inputs = body.has("inputs") ? body.getAsJsonObject("inputs") : new JsonObject();
        if (option.has("inputs") && request.missing(inputs, keys(option.getAsJsonArray("inputs"))) != null) {
            return workflowError(400, "Fill in every field.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", body.get("delivery_id").getAsString() + "/" + step.get("decision_name").getAsString());
        answer.add("output", body.get("output"));
        answer.add("inputs", inputs);
        store.put(WORKFLOW_ANSWERS, answer);
        JsonObject next = named(steps, "decision_name", option.get("next_path").getAsString());
        return next == null ? workflowError(400, "This workflow has no step " + option.get("next_path").getAsString()) : Reply.ok(next);
    }

    private static JsonObject named(JsonArray records, String field, String value) {
        for (JsonElement record : records) {
            if (record.getAsJsonObject().has(field) && record.getAsJsonObject().get(field).getAsString().equals(value)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    private static String[] keys(JsonArray inputs) {
        String[] keys = new String[inputs.size()];
        for (int index = 0; index < keys.length; index++) {
            keys[index] = inputs.get(index).getAsJsonObject().get("key").getAsString();
        }
        return keys;
    }

    /** {"error": "message"}, the shape of the workflow's errors. */
    private static Reply workflowError(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return Reply.json(status, error);
    }

    private Reply withMine(Request request, java.util.function.Function<JsonObject, Reply> handler) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        return delivery == null || !mine(user, delivery) ? Reply.notFound() : handler.apply(delivery);
    }

    private static boolean mine(JsonObject user, JsonObject delivery) {
        return delivery.has("dasher") && delivery.get("dasher").getAsString().equals(user.get("id").getAsString());
    }

    private static JsonObject money(JsonObject pay, int cents) {
        JsonObject money = new JsonObject();
        money.addProperty("unit_amount", cents);
        money.addProperty("currency", pay.get("currency").getAsString());
        money.addProperty("decimal_places", 2);
        money.addProperty("symbol", pay.get("symbol").getAsString());
        money.addProperty("display_string", String.format(java.util.Locale.US, "%s%d.%02d", pay.get("symbol").getAsString(), cents / 100, cents % 100));
        return money;
    }
}
