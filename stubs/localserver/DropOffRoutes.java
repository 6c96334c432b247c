// Part of the local stand-in for the app's back end (see LocalServer): what the dasher sends while
// dropping an order off: the photo of an order left at the door (a signed upload URL, the upload and
// the verification), the customer's signature (the same way, then the receipt), the catering setup
// photo (the same way), the delivery notes, the ID-check events, a customer who cannot be reached
// and the reference photos and instructions of the drop-off spot; and the photo of the customer's ID that the ID
// vendor took, which the dasher checks.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Every route but the upload answers for the user whose access token the request carries (401
 * without one) and only for a delivery assigned to that user (404 otherwise). An upload URL is good
 * for one upload of a non-empty file; a verification or receipt must name an uploaded file. Each
 * delivery keeps what was sent: "delivery_verifications", "receipts", "catering_verifications",
 * "delivery_notes", "dasher_events".
 */
public final class DropOffRoutes implements Routes {
    /** Upload URLs by their key: "delivery" (the delivery id) and, once uploaded, "photo_url". */
    public static final String UPLOADS = "uploads";
    /** The customers' ID photos by the URI a delivery names ("cx_age_verification_image_url"): "png_base64". */
    public static final String ID_IMAGES = "id_images";
    /** How long a dasher waits for a customer who could not be reached, from the first report. */
    static final long WAIT_SECONDS = 600;

    private Store store;

    @Override
    public String area() {
        return "dropoff";
    }

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post("/v1/photo_signed_urls/", this::photoUrl)
                .post("/v4/deliveries/{delivery_id}/receipt_s3_signed_url/", request -> mine(request, delivery ->
                        Reply.ok(signedUrl(request, delivery.get("id").getAsString()))))
                .put("/uploads/{key}", this::upload)
                .get("/v3/deliveries/get_age_verification_image", request -> {
                    if (request.user() == null) {
                        return Reply.notAuthenticated();
                    }
                    JsonObject image = store.find(ID_IMAGES, String.valueOf(request.query("image_uri")));
                    return image == null ? Reply.notFound()
                            : Reply.bytes(java.util.Base64.getDecoder().decode(image.get("png_base64").getAsString()), "image/png");
                })
                .post("/v4/deliveries/{delivery_id}/delivery_verifications/", request -> mine(request, delivery ->
                        verification(request, delivery)))
                .post("/v5/deliveries/{delivery_id}/delivery_verifications/", request -> mine(request, delivery ->
                        verification(request, delivery)))
                .post("/v4/deliveries/{delivery_id}/receipts/", request -> mine(request, delivery -> receipt(request, delivery)))
                .post("/v4/deliveries/{delivery_id}/catering_verifications/", request -> mine(request, delivery ->
                        cateringVerification(request, delivery)))
                .get("/v4/deliveries/{delivery_id}/catering_verifications/", request -> mine(request, delivery ->
                        Reply.ok(listOf(delivery, "catering_verifications"))))
                .get("/v5/deliveries/{delivery_id}/dropoff_address_images/", request -> mine(request, delivery -> {
                    JsonObject images = new JsonObject();
                    images.add("images", listOf(delivery, "dropoff_address_images"));
                    return Reply.ok(images);
                }))
                .get("/v5/deliveries/{delivery_id}/dropoff_additional_instructions/", request -> mine(request, delivery -> {
                    JsonObject instructions = new JsonObject();
                    instructions.add("instructions", listOf(delivery, "dropoff_additional_instructions"));
                    return Reply.ok(instructions);
                }))
                .post("/v4/deliveries/{delivery_id}/notes/", request -> mine(request, delivery -> {
                    JsonObject body = request.json();
                    Reply missing = request.missing(body, "delivery_notes");
                    if (missing != null) {
                        return missing;
                    }
                    delivery.add("delivery_notes", body.get("delivery_notes"));
                    return Reply.ok(delivery);
                }))
                .post("/v4/deliveries/{delivery_id}/escalate/", request -> mine(request, delivery -> {
                    // The customer could not be reached: the delivery keeps the time of its first report,
                    // the dasher waits WAIT_SECONDS from then (a report again answers the wait left).
                    JsonObject body = request.json();
                    Reply missing = request.missing(body, "type");
                    if (missing != null) {
                        return missing;
                    }
                    java.time.Instant now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
                    if (!delivery.has("customer_unavailable_escalated_at")) {
                        delivery.addProperty("customer_unavailable_escalated_at", now.toString());
                    }
                    long waited = java.time.Duration.between(
                            java.time.Instant.parse(delivery.get("customer_unavailable_escalated_at").getAsString()), now).getSeconds();
                    JsonObject escalation = new JsonObject();
                    escalation.add("customer_unavailable_escalated_at", delivery.get("customer_unavailable_escalated_at"));
                    escalation.addProperty("dasher_wait_remaining_seconds", Math.max(0, WAIT_SECONDS - waited));
                    return Reply.ok(escalation);
                }))
                .post("/v4/deliveries/{delivery_id}/dasher_events/", request -> mine(request, delivery -> {
                    JsonObject body = request.json();
                    Reply missing = request.missing(body, "type");
                    if (missing != null) {
                        return missing;
                    }
                    listOf(delivery, "dasher_events").add(body.get("type"));
                    return Reply.ok(new JsonObject());
                }));
    }

    /** A signed URL for the photo of a delivery ("entity_id") of the dasher. */
    private Reply photoUrl(Request request) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject body = request.json();
        Reply missing = request.missing(body, "entity_id");
        if (missing != null) {
            return missing;
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, body.get("entity_id").getAsString());
        if (delivery == null || !assignedTo(request, delivery)) {
            return Reply.notFound();
        }
        return Reply.ok(signedUrl(request, delivery.get("id").getAsString()));
    }

    private JsonObject signedUrl(Request request, String deliveryId) {
        String key = store.newToken();
        JsonObject upload = new JsonObject();
        upload.addProperty("id", key);
        upload.addProperty("delivery", deliveryId);
        store.put(UPLOADS, upload);
        String base = base(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", base + "uploads/" + key + "?signature=" + store.newToken());
        return reply;
    }

    private Reply upload(Request request) {
        JsonObject upload = store.find(UPLOADS, request.param("key"));
        if (upload == null || upload.has("photo_url")) {
            return Reply.detail(403, "The upload URL is not valid.");
        }
        if (request.bodyText().isEmpty()) {
            return Reply.detail(400, "The upload is empty.");
        }
        upload.addProperty("photo_url", base(request) + "uploads/" + request.param("key"));
        return Reply.empty(200);
    }

    /** The uploaded file that a URL the app sends back names, if it was uploaded for the delivery. */
    private JsonObject uploaded(String url, JsonObject delivery) {
        if (url == null) {
            return null;
        }
        for (JsonObject upload : store.table(UPLOADS).values()) {
            if (upload.has("photo_url") && url.startsWith(upload.get("photo_url").getAsString())
                    && upload.get("delivery").getAsString().equals(delivery.get("id").getAsString())) {
                return upload;
            }
        }
        return null;
    }

    private Reply verification(Request request, JsonObject delivery) {
        JsonObject body = request.json();
        if (uploaded(body.has("photo_url") ? body.get("photo_url").getAsString() : null, delivery) == null) {
            return Reply.fieldError("photo_url", "No photo was uploaded for this delivery.");
        }
        listOf(delivery, "delivery_verifications").add(body);
        return Reply.ok(body);
    }

    /** The catering setup of a delivery: its uploaded photo, or waived; the newest comes first. */
    private Reply cateringVerification(Request request, JsonObject delivery) {
        JsonObject body = request.json();
        boolean waived = body.has("setup_waived") && body.get("setup_waived").getAsBoolean();
        if (!waived && uploaded(body.has("setup_photo_url") ? body.get("setup_photo_url").getAsString() : null, delivery) == null) {
            return Reply.fieldError("setup_photo_url", "No setup photo was uploaded for this delivery.");
        }
        JsonArray verifications = new JsonArray();
        verifications.add(body);
        verifications.addAll(listOf(delivery, "catering_verifications"));
        delivery.add("catering_verifications", verifications);
        return Reply.ok(body);
    }

    private Reply receipt(Request request, JsonObject delivery) {
        JsonObject body = request.json();
        Reply missing = request.missing(body, "image_url", "recipient_name");
        if (missing != null) {
            return missing;
        }
        if (uploaded(body.get("image_url").getAsString(), delivery) == null) {
            return Reply.fieldError("image_url", "No signature was uploaded for this delivery.");
        }
        listOf(delivery, "receipts").add(body);
        JsonObject reply = new JsonObject();
        reply.add("image_url", body.get("image_url"));
        reply.addProperty("dasher_id", delivery.get("dasher").getAsString());
        reply.addProperty("tip_amount", body.has("dasher_input_tip_amount") ? body.get("dasher_input_tip_amount").getAsInt() : 0);
        return Reply.ok(reply);
    }

    private Reply mine(Request request, java.util.function.Function<JsonObject, Reply> handler) {
        if (request.user() == null) {
            return Reply.notAuthenticated();
        }
        JsonObject delivery = store.find(DashRoutes.DELIVERIES, request.param("delivery_id"));
        return delivery == null || !assignedTo(request, delivery) ? Reply.notFound() : handler.apply(delivery);
    }

    /** This server's URL as the app reached it. */
    private static String base(Request request) {
        return "http://" + request.header("Host") + "/";
    }

    private static boolean assignedTo(Request request, JsonObject delivery) {
        return delivery.has("dasher") && delivery.get("dasher").getAsString().equals(request.user().get("id").getAsString());
    }

    private static JsonArray listOf(JsonObject delivery, String field) {
        if (!delivery.has(field)) {
            delivery.add(field, new JsonArray());
        }
        return delivery.getAsJsonArray(field);
    }
}
