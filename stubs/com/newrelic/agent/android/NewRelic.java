// Stand-in for the New Relic agent's NewRelic facade (not served): the agent is never started
// here, so nothing is recorded or sent anywhere.
package com.newrelic.agent.android;

import java.util.Map;

public final class NewRelic {
    private NewRelic() {
    }

    public static boolean isStarted() {
        return false;
    }

    /** Returns whether the agent accepted the event; an agent that is not started refuses it. */
    public static boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> eventAttributes) {
        return isStarted();
    }

    public static boolean setUserId(String userId) {
        return isStarted();
    }
}
