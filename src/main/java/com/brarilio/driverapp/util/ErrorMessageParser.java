/*
 * Pulls a readable message out of a Retrofit error response whose body is JSON, falling back to a
 * default string. parseErrorOr reads the body: a top-level array yields its first string, and an
 * object goes to extractMessage. Any failure along the way is logged and the default returned. The
 * two private exceptions only carry shape mismatches up to that catch.
 */
package com.brarilio.driverapp.util;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ErrorMessageParser {

    private static class ArrayParseException extends Exception { }
    private static class ObjectParseException extends Exception { }

    private static String firstString(JsonArray array) throws ArrayParseException {
        if (array.size() <= 0 || !array.get(0).isJsonPrimitive()) {
            throw new ArrayParseException();
        }

        return array.get(0).getAsString();
    }

    /**
     * Prefers nonFieldErrors, then message, each as a string or as the first string of an array;
     * otherwise it takes the first entry in document order, so {"email":["Invalid"]} gives
     * Invalid. An empty object, or a chosen value that is an object or null, throws.
     */
    private static String extractMessage(JsonObject o) throws ObjectParseException, ArrayParseException {
        if (o.has("nonFieldErrors") || o.has("message")) {
            JsonElement v = o.get("nonFieldErrors");
            if (v == null) {
                v = o.get("message");
            }

            if (v.isJsonArray()) {
                return firstString(v.getAsJsonArray());
            }

            if (v.isJsonPrimitive()) {
                return v.getAsString();
            }

            throw new ObjectParseException();
        }

        // only the first entry is considered
        if (o.entrySet().iterator().hasNext()) {
            Map.Entry<String, JsonElement> entry = o.entrySet().iterator().next();
            JsonElement v = entry.getValue();
            if (v.isJsonPrimitive()) {
                return v.getAsString();
            }

            if (v.isJsonArray()) {
                return firstString(v.getAsJsonArray());
            }
        }

        throw new ObjectParseException();
    }

    public static String parseError(Response r) {
        return parseErrorOr(r, DoorDashApp.getInstance().getString(R.string.error_generic));
    }

    public static String parseErrorOr(Response r, String defaultMessage) {
        JsonParser parser = new JsonParser();

        try {
            ResponseBody body = r.errorBody();
            if (body == null) {
                return defaultMessage;
            }

            // Reads a clone of the bytes already buffered in the source, so the body is not
            // consumed for later readers.
            JsonElement e = parser.parse(body.source().buffer().clone().readString(Charset.defaultCharset()));
            if (e.isJsonArray()) {
                return firstString(e.getAsJsonArray());
            } else if (e.isJsonObject()) {
                return extractMessage(e.getAsJsonObject());
            }
        } catch (Exception ex) {
            Logger.logError(ex, "Failed to parse a Response: %s", r.toString());
        }


        return defaultMessage;
    }
}
