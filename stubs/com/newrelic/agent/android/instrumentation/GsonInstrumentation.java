// Stands in for the New Relic agent's Gson wrapper (not served): it parses and writes with the given
// Gson and records nothing.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public final class GsonInstrumentation {
    private GsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Gson gson, Object value) {
        return gson.toJson(value);
    }
}
