// Plain stand-in for the New Relic agent's Gson wrapper (the agent is not served): runs the call unmeasured.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public final class GsonInstrumentation {
    private GsonInstrumentation() {
    }

    public static String toJson(Gson gson, Object value) {
        return gson.toJson(value);
    }
}
