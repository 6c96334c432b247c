// Part of the local stand-in for the app's back end (see LocalServer): one request as a handler reads it.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    /** Thrown for a body that does not parse; the server answers 400. */
    public static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    public final String method;
    public final String path;
    final Map<String, String> pathParams = new HashMap<>();
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final Store store;

    Request(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.query = parsePairs(rawQuery);
        this.headers = headers;
        this.body = body;
        this.store = store;
    }

    /** A {name} of the route's path pattern. */
    public String param(String name) {
        return pathParams.get(name);
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> queryAll(String name) {
        return query.getOrDefault(name, new ArrayList<>());
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON object body; an empty object when there is no body. */
    public JsonObject json() {
        String text = bodyText().trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                throw new BadRequest("Expected a JSON object.");
            }
            return element.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new BadRequest("JSON parse error - " + e.getMessage());
        }
    }

    /** An application/x-www-form-urlencoded body. */
    public Map<String, String> form() {
        Map<String, String> form = new LinkedHashMap<>();
        parsePairs(bodyText()).forEach((key, values) -> form.put(key, values.get(0)));
        return form;
    }

    /**
     * A 400 reply naming each field that the body lacks or sends empty, in the field-error shape
     * ({"field": ["This field is required."]}), or null when all are there.
     */
    public Reply missing(JsonObject body, String... fields) {
        JsonObject errors = new JsonObject();
        for (String field : fields) {
            JsonElement value = body.get(field);
            if (value == null || value.isJsonNull() || (value.isJsonPrimitive() && value.getAsString().isEmpty())) {
                errors.add(field, Reply.list("This field is required."));
            }
        }
        return errors.size() == 0 ? null : Reply.json(400, errors);
    }

    /**
     * The user that the Authorization header's access token ("JWT x", "Bearer x" or "x") was
     * issued to, or null for no token, an unknown or revoked one, or one past its expiry.
     */
    public JsonObject user() {
        String authorization = header("Authorization");
        if (authorization == null) {
            return null;
        }
        String token = authorization.replaceFirst("^(JWT|Bearer) ", "");
        JsonObject issued = store.find(IdentityRoutes.TOKENS, token);
        if (issued == null || issued.get("expires_at").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return store.find(IdentityRoutes.USERS, issued.get("user_id").getAsString());
    }

    private static Map<String, List<String>> parsePairs(String raw) {
        Map<String, List<String>> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String key = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            pairs.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return pairs;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
