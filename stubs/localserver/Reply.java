// Part of the local stand-in for the app's back end (see LocalServer): a reply, and the error
// shapes that the app's parsers read (ErrorMessageParser, RetrofitErrorManager, ErrorConverters,
// VerificationErrorChecker).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    final int status;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String body, String contentType) {
        this(status, body.getBytes(StandardCharsets.UTF_8), contentType);
    }

    private Reply(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        if (body.length > 0) {
            headers.put("Content-Type", contentType);
        }
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, body.toString(), "application/json");
    }

    public static Reply ok(JsonElement body) {
        return json(200, body);
    }

    public static Reply empty(int status) {
        return new Reply(status, "", "");
    }

    /** A file, such as an image, as it is. */
    public static Reply bytes(byte[] body, String contentType) {
        return new Reply(200, body, contentType);
    }

    public static Reply html(int status, String html) {
        return new Reply(status, html, "text/html; charset=utf-8");
    }

    public static Reply redirect(String location) {
        return empty(302).header("Location", location);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** {"field": ["message"]} with 400, the shape of a rejected field. */
    public static Reply fieldError(String field, String message) {
        JsonObject body = new JsonObject();
        body.add(field, list(message));
        return json(400, body);
    }

    /** {"non_field_errors": ["message"]}, the shape of a rejected request as a whole. */
    public static Reply nonFieldError(int status, String message) {
        JsonObject body = new JsonObject();
        body.add("non_field_errors", list(message));
        return json(status, body);
    }

    /** {"detail": "message"} */
    public static Reply detail(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("detail", message);
        return json(status, body);
    }

    /** {"errors": [{"code": code, "title": title}]}, the shape of the verification errors. */
    public static Reply errorCode(int status, String code, String title) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("title", title);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return json(status, body);
    }

    public static Reply notAuthenticated() {
        return detail(401, "Authentication credentials were not provided or have expired.");
    }

    public static Reply notFound() {
        return detail(404, "Not found.");
    }

    static JsonArray list(String message) {
        JsonArray array = new JsonArray();
        array.add(message);
        return array;
    }
}
