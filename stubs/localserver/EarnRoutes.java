// Part of the local stand-in for the app's back end (see LocalServer): the signed-in dasher's
// earnings (the weeks' dashes and other pay with the weekly trend and a week's view computed from
// them), the payout
// settings, the payment (bank) account, the pay of a dash's deliveries, Fast Pay (debit card,
// balance, instant payout) and the payment card (red card).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Records of the signed-in dasher are kept under the dasher's user id (earnings, payout config,
 * fast pay, stripe credentials); payment accounts under their id, which the dasher record names
 * ("payment_account"); a dash's deliveries carry "dash_id"; debit cards "dasher_id". An instant
 * payout moves the whole balance into a new pending fast pay payout (PayRoutes.PAYOUTS); a card
 * set, lost or replaced changes the dasher's "purchase_card" and answers a job that is done.
 */
public final class EarnRoutes implements Routes {
    public static final String EARNINGS = "earnings";
    public static final String PAYOUT_CONFIGS = "payout_configs";
    public static final String PAYMENT_ACCOUNTS = "payment_accounts";
    public static final String DASH_DELIVERIES = "dash_deliveries";
    public static final String FAST_PAY = "fast_pay";
    public static final String PAYOUT_CARDS = "payout_cards";
    public static final String STRIPE_CREDENTIALS = "stripe_credentials";
    public static final String CARD_JOBS = "purchase_card_jobs";
    /** What kind of card (debit, credit, prepaid) a card number's first six digits make (seed). */
    public static final String CARD_FUNDING = "card_funding";
    /** The bank account a bank token stands for (id = the token). */
    public static final String BANK_TOKENS = "bank_tokens";
    /** The card a card token stands for (id = the token). */
    public static final String CARD_TOKENS = "card_tokens";

    /** A bound the app sends: a local time with the device's offset (yyyy-MM-dd'T'HH:mm:ssZ). */
    private static final DateTimeFormatter BOUND = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private Store store;

    @Override
    public String area() {
        return "earn";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v1/dashers/me/earnings_weekly/", this::earnings)
                .get("/v3/dasher/earnings_weekly/", this::earnings)
                .get("/v1/dashers/me/earnings_week_view/", this::weekView)
                .get("/v3/dasher/me/payout_config/", request -> ofDasher(request, PAYOUT_CONFIGS))
                .get("/v1/dashers/me/stripe_credentials/", request -> ofDasher(request, STRIPE_CREDENTIALS))
                .get("/v1/payment_accounts/{payment_account_id}/", this::paymentAccount)
                .patch("/v1/payment_accounts/{payment_account_id}/", this::updatePaymentAccount)
                .post("/v1/payment_accounts/", this::createPaymentAccount)
                .post("/v1/payment_accounts/{payment_account_id}/bank_accounts/", this::addBankAccount)
                .post("/v1/tokens", this::token)
                .post("/v1/files", this::identityFile)
                .get("/v1/dashes/{dash_id}/deliveries/", this::dashDeliveries)
                .get("/v1/dashers/me/instant_payouts/status/", this::fastPayStatus)
                .post("/v1/dashers/me/instant_payouts/", this::instantPayout)
                .get("/v1/dashers/me/payout_cards/", this::payoutCards)
                .post("/v1/dashers/me/payout_cards/", this::addPayoutCard)
                .post("/v1/dashers/me/purchase_card/", this::setPurchaseCard)
                .delete("/v1/dashers/me/purchase_card/", this::removePurchaseCard)
                .get("/v1/dashers/me/purchase_card/job_status", this::cardJobStatus);
    }

    private String dasherId(Request request) {
        JsonObject user = request.user();
        return user == null ? null : user.get("id").getAsString();
    }

    private static JsonObject withoutId(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.remove("id");
        return copy;
    }

    private Reply ofDasher(Request request, String table) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        JsonObject record = store.find(table, dasherId);
        return record == null ? Reply.notFound() : Reply.ok(withoutId(record));
    }

    private Reply earnings(Request request) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        JsonObject record = store.find(EARNINGS, dasherId);
        if (record == null) {
            return Reply.ok(new JsonObject());
        }
        JsonObject reply = withoutId(record);
        if (reply.has("weekly_trend_data")) {
            reply.getAsJsonObject("weekly_trend_data").add("monthly_data_points", trend(record, request.query("end_time")));
        }
        return Reply.ok(reply);
    }

    private static List<JsonObject> pays(JsonObject record, String kind) {
        List<JsonObject> pays = new ArrayList<>();
        if (record != null && record.has(kind)) {
            record.getAsJsonArray(kind).forEach(pay -> pays.add(pay.getAsJsonObject()));
        }
        return pays;
    }

    /** The time of a dash ("date") or of other pay ("created_at") at the offset. */
    private static OffsetDateTime time(JsonObject pay, ZoneOffset offset) {
        return Instant.parse((pay.has("date") ? pay.get("date") : pay.get("created_at")).getAsString()).atOffset(offset);
    }

    private static int dashSeconds(JsonObject dash) {
        return (int) (Instant.parse(dash.get("check_out_time").getAsString()).getEpochSecond()
                - Instant.parse(dash.get("check_in_time").getAsString()).getEpochSecond());
    }

    private static String currency(List<JsonObject> pays) {
        for (JsonObject pay : pays) {
            if (pay.has("total_pay_monetary_fields")) {
                return pay.getAsJsonObject("total_pay_monetary_fields").get("currency").getAsString();
            }
        }
        return "USD";
    }

    /**
     * The weekly trend: each week (Monday to Sunday at the offset of the asked end, else UTC) with
     * pay, the oldest first, its total pay and time on dashes, grouped by the month the week starts in.
     */
    private static JsonArray trend(JsonObject record, String endTime) {
        ZoneOffset offset = endTime == null ? ZoneOffset.UTC : OffsetDateTime.parse(endTime, BOUND).getOffset();
        List<JsonObject> pays = pays(record, "shifts");
        pays.addAll(pays(record, "jobs"));
        TreeMap<LocalDate, int[]> weeks = new TreeMap<>();
        for (JsonObject pay : pays) {
            int[] week = weeks.computeIfAbsent(time(pay, offset).toLocalDate().with(DayOfWeek.MONDAY), start -> new int[2]);
            week[0] += pay.get("total_pay").getAsInt();
            week[1] += pay.has("check_in_time") ? dashSeconds(pay) : 0;
        }
        JsonArray months = new JsonArray();
        JsonObject month = null;
        for (Map.Entry<LocalDate, int[]> week : weeks.entrySet()) {
            String name = week.getKey().getMonth().getDisplayName(TextStyle.SHORT, Locale.US);
            if (month == null || !name.equals(month.get("month").getAsString())) {
                month = new JsonObject();
                month.addProperty("month", name);
                month.add("weekly_data_points", new JsonArray());
                months.add(month);
            }
            JsonObject point = new JsonObject();
            point.addProperty("week_start_date", week.getKey().atStartOfDay().atOffset(offset).format(BOUND));
            point.addProperty("week_end_date", week.getKey().plusDays(6).atTime(23, 59, 59).atOffset(offset).format(BOUND));
            point.addProperty("week_total_pay", week.getValue()[0]);
            point.add("week_total_pay_monetary_fields", money(week.getValue()[0], currency(pays)));
            point.addProperty("week_shift_seconds", week.getValue()[1]);
            month.getAsJsonArray("weekly_data_points").add(point);
        }
        return months;
    }

    /**
     * The dasher's dashes dated within the week and the week's overview computed from them and the
     * other pay of the week (earnings adjustments apart), with the info sheet of its base pay,
     * adjustments and other pay: a line for each pay of the week and the pay help page.
     */
    private Reply weekView(Request request) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        String start = request.query("week_start_date");
        String end = request.query("week_end_date");
        if (start == null || end == null) {
            return Reply.nonFieldError(400, "week_start_date and week_end_date are required");
        }
        JsonObject earnings = store.find(EARNINGS, dasherId);
        List<JsonObject> pays = pays(earnings, "shifts");
        pays.addAll(pays(earnings, "jobs"));
        String currency = currency(pays);
        JsonArray shifts = new JsonArray();
        int[] sums = new int[8]; // total, delivery pay, tips, adjustments, other pay, active time, dash time, deliveries
        JsonArray[] lines = {new JsonArray(), new JsonArray(), new JsonArray()}; // base pay, adjustments, other pay
        // The bounds are local midnights with the device's offset, the end one excluded.
        OffsetDateTime from = OffsetDateTime.parse(start, BOUND);
        OffsetDateTime to = OffsetDateTime.parse(end, BOUND);
        for (JsonObject pay : pays) {
            OffsetDateTime time = time(pay, from.getOffset());
            if (time.isBefore(from) || !time.isBefore(to)) {
                continue;
            }
            sums[0] += pay.get("total_pay").getAsInt();
            String date = time.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US));
            if (pay.has("check_in_time")) {
                shifts.add(pay);
                sums[1] += pay.get("delivery_pay").getAsInt();
                sums[2] += pay.get("tip_amount").getAsInt();
                sums[5] += pay.get("total_active_time").getAsInt();
                sums[6] += dashSeconds(pay);
                sums[7] += pay.get("num_deliveries").getAsInt();
                lines[0].add(date + ": " + money(pay.get("delivery_pay").getAsInt(), currency).get("display_string").getAsString()
                        + " for " + pay.get("num_deliveries").getAsInt()
                        + (pay.get("num_deliveries").getAsInt() == 1 ? " delivery" : " deliveries"));
            } else {
                boolean adjustment = "earnings_adjustment".equals(pay.get("reason").getAsString());
                sums[adjustment ? 3 : 4] += pay.get("total_pay").getAsInt();
                lines[adjustment ? 1 : 2].add(date + ", " + pay.get("description").getAsString() + ": "
                        + pay.getAsJsonObject("total_pay_monetary_fields").get("display_string").getAsString());
            }
        }
        String link = "http://" + request.header("Host") + "/earnings";
        JsonObject overview = new JsonObject();
        overview.add("week_total_pay_monetary_fields", money(sums[0], currency));
        overview.add("doordash_pay_monetary_fields", money(sums[1], currency));
        overview.add("customer_tip_monetary_fields", money(sums[2], currency));
        overview.add("earnings_adjustment_monetary_fields", money(sums[3], currency));
        overview.add("other_pay_monetary_fields", money(sums[4], currency));
        overview.add("doordash_pay_info", info("Base pay", lines[0], link));
        overview.add("earnings_adjustment_info", info("Pay adjustment", lines[1], link));
        overview.add("other_pay_info", info("Other pay", lines[2], link));
        overview.addProperty("active_time", sums[5]);
        overview.addProperty("dash_time", sums[6]);
        overview.addProperty("deliveries", sums[7]);
        JsonObject reply = new JsonObject();
        reply.add("week_overview", overview);
        reply.add("shifts", shifts);
        return Reply.ok(reply);
    }

    /** A pay line's info sheet: its title, one paragraph per pay of the week, the pay help page. */
    private static JsonObject info(String title, JsonArray body, String link) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.add("body", body);
        info.addProperty("learn_more_link", link);
        return info;
    }

    private JsonObject ownAccount(Request request) {
        JsonObject dasher = store.find(AccountRoutes.DASHERS, dasherId(request));
        JsonObject account = store.find(PAYMENT_ACCOUNTS, request.param("payment_account_id"));
        boolean own = dasher != null && account != null && dasher.has("payment_account")
                && account.get("id").getAsString().equals(dasher.get("payment_account").getAsString());
        return own ? account : null;
    }

    private Reply paymentAccount(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject account = ownAccount(request);
        return account == null ? Reply.notFound() : Reply.ok(account);
    }

    private Reply updatePaymentAccount(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject account = ownAccount(request);
        if (account == null) {
            return Reply.notFound();
        }
        for (Map.Entry<String, JsonElement> field : request.json().entrySet()) {
            account.add(field.getKey(), field.getValue());
        }
        return Reply.ok(account);
    }

    /** A new account for the dasher, who from then on names it. */
    private Reply createPaymentAccount(Request request) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        JsonObject account = request.json().deepCopy();
        account.addProperty("id", "pa_" + store.newToken().substring(0, 8));
        account.addProperty("stripe_account_id", "acct_" + store.newToken().substring(0, 12));
        store.put(PAYMENT_ACCOUNTS, account);
        store.find(AccountRoutes.DASHERS, dasherId).addProperty("payment_account", account.get("id").getAsString());
        return Reply.ok(account);
    }

    /**
     * The bank account given by a token of the payment processor joins the dasher's account, which
     * then shows no warning; the token must be given.
     */
    private Reply addBankAccount(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject account = ownAccount(request);
        if (account == null) {
            return Reply.notFound();
        }
        JsonObject body = request.json();
        JsonElement token = body.get("stripe_token");
        if (token == null || token.isJsonNull() || token.getAsString().isEmpty()) {
            return Reply.fieldError("stripe_token", "This field is required.");
        }
        Reply unverified = unverified(request, body, "payment_account_change");
        if (unverified != null) {
            return unverified;
        }
        JsonObject stripeAccount = account.has("stripe_account") ? account.getAsJsonObject("stripe_account") : new JsonObject();
        stripeAccount.addProperty("bank_account_token", token.getAsString());
        JsonObject bank = store.find(BANK_TOKENS, token.getAsString());
        if (bank != null) {
            stripeAccount.add("external_account", withoutId(bank));
        }
        account.add("stripe_account", stripeAccount);
        return Reply.ok(account);
    }

    /**
     * A change sent with "enable_mfa" goes through once the dasher verified its action (it takes
     * the verification); before, a 401 with the verification code.
     */
    private Reply unverified(Request request, JsonObject body, String action) {
        if (!body.has("enable_mfa") || !body.get("enable_mfa").getAsBoolean()) {
            return null;
        }
        JsonObject verified = store.remove(PayRoutes.MFA_VERIFIED, dasherId(request));
        return verified != null && action.equals(verified.get("action").getAsString()) ? null
                : Reply.errorCode(401, "verification_required", "Verify this change with the code we send you.");
    }

    /**
     * The payment processor's token of a card (form fields "card[...]": a known number that has
     * not expired) or of a bank account (form fields "bank_account[...]" and the publishable
     * "key" the stripe credentials give: an account and a nine-digit routing number).
     */
    private Reply token(Request request) {
        Map<String, String> form = request.form();
        if (form.containsKey("card[number]")) {
            return cardToken(form);
        }
        String account = form.get("bank_account[account_number]");
        String routing = form.get("bank_account[routing_number]");
        if (account == null || account.isEmpty()) {
            return tokenError("bank_account[account_number]", "This field is required.");
        }
        if (routing == null || !routing.matches("[0-9]{9}")) {
            return tokenError("bank_account[routing_number]", "Routing number must have 9 digits.");
        }
        JsonObject token = new JsonObject();
        token.addProperty("id", "btok_" + store.newToken().substring(0, 12));
        JsonObject bank = new JsonObject();
        bank.add("id", token.get("id"));
        bank.addProperty("routing_number", routing);
        bank.addProperty("last4", account.substring(Math.max(0, account.length() - 4)));
        bank.addProperty("bank_name", "Local Bank");
        store.put(BANK_TOKENS, bank);
        return Reply.ok(token);
    }

    /** A refused bank token in the payment processor's shape, {"error": {"type", "message", "param"}} (ErrorEnvelope). */
    private static Reply tokenError(String param, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("type", "invalid_request_error");
        error.addProperty("message", message);
        error.addProperty("param", param);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Reply.json(400, body);
    }

    /** An identity document uploaded with a publishable key of the stripe credentials. */
    private Reply identityFile(Request request) {
        String key = request.header("Authorization");
        boolean known = false;
        for (JsonObject credentials : store.table(STRIPE_CREDENTIALS).values()) {
            known |= ("Bearer " + credentials.get("public_key").getAsString()).equals(key);
        }
        if (!known || request.bodyText().isEmpty()) {
            return Reply.nonFieldError(400, "An identity document and a publishable key are required.");
        }
        JsonObject file = new JsonObject();
        file.addProperty("id", "file_" + store.newToken().substring(0, 12));
        file.addProperty("purpose", "identity_document");
        return Reply.ok(file);
    }

    private Reply cardToken(Map<String, String> form) {
        String number = form.get("card[number]");
        JsonObject funding = number.length() < 12 ? null : store.find(CARD_FUNDING, number.substring(0, 6));
        if (funding == null) {
            return Reply.fieldError("card[number]", "Your card number is incorrect.");
        }
        int month = Integer.parseInt(form.get("card[exp_month]"));
        int year = Integer.parseInt(form.get("card[exp_year]"));
        year = year < 100 ? 2000 + year : year;
        if (java.time.YearMonth.of(year, month).isBefore(java.time.YearMonth.now())) {
            return Reply.fieldError("card[exp_year]", "Your card has expired.");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "card_" + store.newToken().substring(0, 12));
        card.addProperty("object", "card");
        card.addProperty("exp_month", month);
        card.addProperty("exp_year", year);
        card.addProperty("funding", funding.get("funding").getAsString());
        card.addProperty("last4", number.substring(number.length() - 4));
        card.addProperty("currency", form.get("card[currency]"));
        JsonObject token = new JsonObject();
        token.addProperty("id", "tok_" + store.newToken().substring(0, 12));
        token.addProperty("object", "token");
        token.addProperty("type", "card");
        token.addProperty("created", java.time.Instant.now().getEpochSecond());
        token.addProperty("livemode", false);
        token.addProperty("used", false);
        token.add("card", card);
        store.put(CARD_TOKENS, token);
        return Reply.ok(token);
    }

    /** The dash's deliveries with their pay, a page at a time ("limit", "offset"). */
    private Reply dashDeliveries(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        String dashId = request.param("dash_id");
        int limit = request.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(request.query("limit"));
        int offset = request.query("offset") == null ? 0 : Integer.parseInt(request.query("offset"));
        JsonArray page = new JsonArray();
        int index = 0;
        List<JsonObject> deliveries = new ArrayList<>(store.table(DASH_DELIVERIES).values());
        deliveries.addAll(store.table(DashRoutes.DELIVERIES).values()); // orders booked onto a dash carry its shift_id
        for (JsonObject delivery : deliveries) {
            JsonElement dash = delivery.has("dash_id") ? delivery.get("dash_id") : delivery.get("shift_id");
            if (dash != null && dash.getAsString().equals(dashId)) {
                if (index >= offset && page.size() < limit) {
                    page.add(delivery);
                }
                index++;
            }
        }
        return Reply.ok(page);
    }

    private Reply payoutCards(Request request) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        JsonArray cards = new JsonArray();
        for (JsonObject card : store.table(PAYOUT_CARDS).values()) {
            if (card.get("dasher_id").getAsString().equals(dasherId)) {
                cards.add(card);
            }
        }
        return Reply.ok(cards);
    }

    /**
     * The debit card of a payment processor token (with the last four digits of a token made here)
     * replaces the dasher's cards; Fast Pay that was
     * waiting for a card is then available.
     */
    private Reply addPayoutCard(Request request) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "stripe_token");
        if (missing != null) {
            return missing;
        }
        Reply unverified = unverified(request, body, "debit_card_change");
        if (unverified != null) {
            return unverified;
        }
        store.table(PAYOUT_CARDS).values().removeIf(card -> card.get("dasher_id").getAsString().equals(dasherId));
        JsonObject card = new JsonObject();
        card.addProperty("id", "card_" + store.newToken().substring(0, 12));
        card.addProperty("stripe_card_id", card.get("id").getAsString());
        card.addProperty("token", body.get("stripe_token").getAsString());
        JsonObject token = store.find(CARD_TOKENS, body.get("stripe_token").getAsString());
        if (token != null) {
            card.addProperty("last4", token.getAsJsonObject("card").get("last4").getAsString());
        }
        card.addProperty("dasher_id", dasherId);
        card.addProperty("is_default", true);
        store.put(PAYOUT_CARDS, card);
        JsonObject fastPay = store.find(FAST_PAY, dasherId);
        if (fastPay != null && "not_setup".equals(fastPay.get("status").getAsString())) {
            fastPay.addProperty("status", "transfer_available");
        }
        return Reply.ok(card);
    }

    /** The dasher's Fast Pay status with what a transfer of the balance brings: the balance less the fee. */
    private Reply fastPayStatus(Request request) {
        JsonObject fastPay = dasherId(request) == null ? null : store.find(FAST_PAY, dasherId(request));
        if (fastPay != null) {
            int total = Math.max(0, fastPay.get("balance").getAsInt() - fastPay.get("instant_pay_fee").getAsInt());
            fastPay.addProperty("transfer_total", total);
            fastPay.add("transfer_total_monetary_fields", money(total, fastPay.getAsJsonObject("balance_monetary_fields").get("currency").getAsString()));
        }
        return ofDasher(request, FAST_PAY);
    }

    /**
     * Transfers the amount asked ("amount_no_fee"), which must be the whole available balance, to
     * the dasher's debit card less the fee: a pending fast pay payout.
     */
    private Reply instantPayout(Request request) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "amount_no_fee");
        if (missing != null) {
            return missing;
        }
        JsonObject fastPay = store.find(FAST_PAY, dasherId);
        if (fastPay == null || !"transfer_available".equals(fastPay.get("status").getAsString())) {
            return Reply.errorCode(400, "transfer_not_available", "Fast Pay is not available");
        }
        int amount = body.get("amount_no_fee").getAsInt();
        int balance = fastPay.get("balance").getAsInt();
        if (amount != balance) {
            return Reply.fieldError("amount_no_fee", "The amount must be the available balance.");
        }
        int fee = fastPay.get("instant_pay_fee").getAsInt();
        String currency = fastPay.getAsJsonObject("balance_monetary_fields").get("currency").getAsString();
        JsonObject payout = new JsonObject();
        payout.addProperty("id", "po_" + store.newToken().substring(0, 8));
        payout.addProperty("dasher_id", dasherId);
        payout.addProperty("initiated_at", java.time.Instant.now().toString());
        payout.addProperty("payout_type", "fast_pay");
        payout.addProperty("status", "pending");
        payout.add("monetary_fields", money(amount - fee, currency));
        store.put(PayRoutes.PAYOUTS, payout);
        fastPay.addProperty("status", "transfer_not_available_due_to_previous_transfer");
        fastPay.addProperty("in_transit_total", amount - fee);
        fastPay.add("in_transit_total_monetary_fields", money(amount - fee, currency));
        fastPay.addProperty("balance", 0);
        fastPay.add("balance_monetary_fields", money(0, currency));
        JsonObject reply = new JsonObject();
        reply.addProperty("amount", amount - fee);
        reply.addProperty("fee", fee);
        reply.addProperty("currency", currency);
        return Reply.ok(reply);
    }

    private static JsonObject money(int cents, String currency) {
        JsonObject money = new JsonObject();
        money.addProperty("unit_amount", cents);
        money.addProperty("currency", currency);
        money.addProperty("display_string", String.format(java.util.Locale.US, "$%d.%02d", cents / 100, Math.abs(cents % 100)));
        money.addProperty("decimal_places", 2);
        return money;
    }

    /** Links the physical card of the delight number whose last four digits are given. */
    private Reply setPurchaseCard(Request request) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "delight_number", "last4");
        if (missing != null) {
            return missing;
        }
        if (body.get("last4").getAsString().length() != 4) {
            return Reply.fieldError("last4", "Enter the last four digits of the card.");
        }
        JsonObject card = new JsonObject();
        card.addProperty("last4", body.get("last4").getAsString());
        card.addProperty("delight_number", body.get("delight_number").getAsString());
        card.addProperty("token", "pc_" + store.newToken().substring(0, 12));
        card.addProperty("is_virtual", false);
        store.find(AccountRoutes.DASHERS, dasherId).add("purchase_card", card);
        return doneJob("assignment");
    }

    /** Deactivates the dasher's card (lost, or replaced by a physical one). */
    private Reply removePurchaseCard(Request request) {
        String dasherId = dasherId(request);
        if (dasherId == null) {
            return Reply.notAuthenticated();
        }
        JsonObject dasher = store.find(AccountRoutes.DASHERS, dasherId);
        if (!dasher.has("purchase_card") || dasher.get("purchase_card").isJsonNull()) {
            return Reply.nonFieldError(400, "No card to deactivate");
        }
        dasher.remove("purchase_card");
        return doneJob("lost");
    }

    private Reply doneJob(String type) {
        JsonObject job = new JsonObject();
        job.addProperty("id", store.newToken().substring(0, 12));
        job.addProperty("job_type", type);
        store.put(CARD_JOBS, job);
        JsonObject reply = new JsonObject();
        reply.addProperty("job_id", job.get("id").getAsString());
        return Reply.ok(reply);
    }

    private Reply cardJobStatus(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject job = store.find(CARD_JOBS, request.query("job_id"));
        if (job == null || !job.get("job_type").getAsString().equals(request.query("job_type"))) {
            return Reply.notFound();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("pending", false);
        return Reply.ok(reply);
    }
}
