/*
 * Extracts one readable error string from a Retrofit error response. parseErrorMessage parses the
 * error body as JSON. For an array it takes the first element; for an object it prefers
 * "nonFieldErrors", otherwise the value of the first entry. Any parse failure or unsupported shape
 * is logged and replaced by the default. getErrorMessage passes the app's generic error string as
 * that default.
 */
package com.brarilio.driverapp.helpers;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RetrofitErrorManager {

    private static String getFirstString(JsonArray jsonArray) throws DDArrayConversionException {
        // An empty array, or one whose first element is itself an array, object or null, is
        // rejected.
        if (jsonArray.size() > 0 && jsonArray.get(0).isJsonPrimitive()) {
            return jsonArray.get(0).getAsString();
        } else {
            throw new DDArrayConversionException();
        }
    }

    private static String getErrorFromObject(JsonObject object) throws DDHashMapConversionException, DDArrayConversionException {
        if (object.has("nonFieldErrors")) {
            JsonElement jsonElement = object.get("nonFieldErrors");
            if (jsonElement.isJsonArray()) {
                return getFirstString(jsonElement.getAsJsonArray());
            } else if (jsonElement.isJsonPrimitive()) {
                return jsonElement.getAsString();
            } else {
                throw new DDHashMapConversionException();
            }
        } else {
            // Only the first entry is checked; for example {"email":["Invalid"]} yields "Invalid",
            // while a first value that is an object falls through to the throw below.
            Iterator<Map.Entry<String, JsonElement>> it = object.entrySet().iterator();
            if (it.hasNext()) {
                JsonElement element = it.next().getValue();
                if (element.isJsonPrimitive()) {
                    return element.getAsString();
                } else if (element.isJsonArray()) {
                    return getFirstString(element.getAsJsonArray());
                }
            }
        }
        throw new DDHashMapConversionException();
    }

    public static String getErrorMessage(Response response) {
        return parseErrorMessage(response, DoorDashApp.getInstance().getString(R.string.error_generic));
    }

    public static String parseErrorMessage(Response response, String defaultValue) {
        JsonParser jsonParser = new JsonParser();
        try {
            // Account for responses where no error body was returned.
            ResponseBody responseBody = response.errorBody();
            if (responseBody == null) {
                return defaultValue;
            }

            // A clone of the buffer is read, so the body's own bytes are not consumed; the text is
            // decoded with the platform default charset.
            JsonElement jsonElement = jsonParser.parse(responseBody.source().buffer().clone().readString(Charset.defaultCharset()));
            if (jsonElement.isJsonArray()) {
                return getFirstString(jsonElement.getAsJsonArray());
            } else if (jsonElement.isJsonObject()) {
                return getErrorFromObject(jsonElement.getAsJsonObject());
            }
        } catch (Exception e) {
            // Both the private conversion exceptions and parser errors end up here, so callers
            // only ever receive the default.
            Logger.logException(e, "Failed to parse a Response: %s", response.toString());
        }
        return defaultValue;
    }

    private static class DDArrayConversionException extends Exception {
    }

    private static class DDHashMapConversionException extends Exception {
    }
}
