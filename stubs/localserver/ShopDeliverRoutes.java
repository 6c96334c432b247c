// Part of the local stand-in for the app's back end (see LocalServer): shop-and-deliver pick lists
// (items, substitutes, barcode lookups, finishing the pick, the pay after out-of-stock items, the store's
// barcode image) and the packages of a delivery that are scanned at pickup.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A shop order ("shop_orders", keyed by the delivery id) holds the pick list the app fetches; a
 * finished pick keeps its results there and later barcode lookups on it are refused
 * (ORDER_COMPLETED). A barcode that is in no catalog item gives BARCODE_ITEM_NOT_FOUND. The packages
 * of a delivery ("packages", keyed by the delivery id) keep the scan states the app sends back.
 */
public final class ShopDeliverRoutes implements Routes {
    public static final String SHOP_ORDERS = "shop_orders";
    public static final String CATALOG = "shop_catalog";
    public static final String PACKAGES = "packages";

    private Store store;

    @Override
    public String area() {
        return "shop_deliver";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("/v5/deliveries/shop-and-deliver/{delivery_id}/get-pick-items/", request -> withOrder(request, order -> Reply.ok(pickList(request, order))))
                .get("/v3/deliveries/dasher-shop-deliver/{delivery_id}/get-pick-items/", request -> withOrder(request, order -> Reply.ok(pickList(request, order))))
                .get("/shop-barcodes/{delivery_id}/", request -> withOrder(request, order -> order.has("barcode_png")
                        ? Reply.bytes(java.util.Base64.getDecoder().decode(order.get("barcode_png").getAsString()), "image/png")
                        : Reply.notFound()))
                .post("/v5/deliveries/shop-and-deliver/{delivery_id}/finish-pick/", request -> withOrder(request, order -> finish(request, order, "pick_results", "item_uuid", "REFUNDED")))
                .post("/v3/deliveries/dasher-shop-deliver/{delivery_id}/finish-pick-items/", request -> withOrder(request, order -> finish(request, order, "items_fulfilled", "uuid", "STATE_REFUNDED")))
                .get("/v5/deliveries/{delivery_id}/dasher-delivery-pay/", request -> withOrder(request, order -> {
                    JsonObject pay = new JsonObject();
                    pay.add("actual_pay_monetary_fields", order.get("pay"));
                    return Reply.ok(pay);
                }))
                .get("/v5/deliveries/shop-and-deliver/{delivery_id}/get-item-by-barcode/{barcode}/", request -> withOrder(request, order -> byBarcode(request, order)))
                .get("/v4/deliveries/{delivery_id}/items/", request -> withPackages(request, packages -> Reply.ok(packages.get("items"))))
                .get("/v4/deliveries/{delivery_id}/items_with_settings/", request -> withPackages(request, Reply::ok))
                .patch("/v4/deliveries/{delivery_id}/items/", request -> withPackages(request, packages -> {
                    JsonElement items = JsonParser.parseString(request.bodyText());
                    if (!items.isJsonArray()) {
                        return Reply.nonFieldError(400, "Expected a list of items.");
                    }
                    packages.add("items", items);
                    return Reply.ok(items);
                }));
    }

    /** The pick list; a store with a barcode ("barcode_png") gives its image's URL on this server. */
    private static JsonObject pickList(Request request, JsonObject order) {
        JsonObject pickList = order.getAsJsonObject("pick_list").deepCopy();
        if (order.has("barcode_png")) {
            pickList.addProperty("barcode_url", "http://" + request.header("Host") + "/shop-barcodes/" + order.get("id").getAsString() + "/");
        }
        return pickList;
    }

    /** Keeps the results; each must name an item of the order. Cancels when no item could be had. */
    private Reply finish(Request request, JsonObject order, String resultsField, String uuidField, String refunded) {
        JsonElement results = request.json().get(resultsField);
        if (results == null || !results.isJsonArray()) {
            return Reply.fieldError(resultsField, "This field is required.");
        }
        boolean allRefunded = true;
        for (JsonElement element : results.getAsJsonArray()) {
            JsonObject result = element.getAsJsonObject();
            if (item(order, result.get(uuidField).getAsString()) == null) {
                return Reply.fieldError(resultsField, "Unknown item " + result.get(uuidField).getAsString() + ".");
            }
            allRefunded &= refunded.equals(result.get("state").getAsString());
        }
        order.add("results", results);
        JsonObject reply = new JsonObject();
        reply.addProperty("should_cancel", allRefunded);
        return Reply.ok(reply);
    }

    private Reply byBarcode(Request request, JsonObject order) {
        if (order.has("results")) {
            return pickError(400, "ORDER_COMPLETED");
        }
        for (JsonObject product : store.table(CATALOG).values()) {
            if (product.get("barcode").getAsString().equals(request.param("barcode"))) {
                JsonObject reply = new JsonObject();
                reply.add("scanned_item", product.get("item"));
                return Reply.ok(reply);
            }
        }
        return pickError(404, "BARCODE_ITEM_NOT_FOUND");
    }

    /** The error body the pick-list calls answer with: {"code", "message", "details": [{"reason"}]}. */
    private static Reply pickError(int status, String reason) {
        JsonObject detail = new JsonObject();
        detail.addProperty("reason", reason);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", reason);
        body.add("details", details);
        return Reply.json(status, body);
    }

    private static JsonObject item(JsonObject order, String uuid) {
        JsonObject pickList = order.getAsJsonObject("pick_list");
        // The v3 pick list (the dasher-shop-deliver flow) names its items "items_requested".
        for (JsonElement item : pickList.getAsJsonArray(pickList.has("pick_items") ? "pick_items" : "items_requested")) {
            if (uuid.equals(item.getAsJsonObject().get("uuid").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply withOrder(Request request, java.util.function.Function<JsonObject, Reply> handler) {
        return withRecord(request, SHOP_ORDERS, handler);
    }

    private Reply withPackages(Request request, java.util.function.Function<JsonObject, Reply> handler) {
        return withRecord(request, PACKAGES, handler);
    }

    private Reply withRecord(Request request, String table, java.util.function.Function<JsonObject, Reply> handler) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject record = store.find(table, request.param("delivery_id"));
        return record == null ? Reply.notFound() : handler.apply(record);
    }
}
