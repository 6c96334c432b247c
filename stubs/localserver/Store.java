// Part of the local stand-in for the app's back end (see LocalServer): the state it keeps.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tables of JSON records keyed by their "id", in the app's own field names. Requests run one at a
 * time while holding this store's lock; code outside the server (tests) takes the same lock
 * through these methods.
 */
public final class Store {
    private final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    /** The records of a table, created empty on first use. */
    public synchronized Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    public synchronized JsonObject find(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    /** Keeps the record under its "id", giving it a new number first when it has none. */
    public synchronized JsonObject put(String table, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", ids.incrementAndGet());
        }
        table(table).put(record.get("id").getAsString(), record);
        return record;
    }

    public synchronized JsonObject remove(String table, String id) {
        return table(table).remove(id);
    }

    /** A new random token, for access tokens, refresh tokens and codes. */
    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Loads localserver/seed/AREA.json: each key a table, each value an array of records. */
    synchronized void loadSeed(String area) {
        if (area == null) {
            return;
        }
        String resource = "localserver/seed/" + area + ".json";
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("Missing seed file " + resource);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    JsonArray records = entry.getValue().getAsJsonArray();
                    for (JsonElement record : records) {
                        put(entry.getKey(), record.getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed file " + resource, e);
        }
    }
}
