// Stand-in for the New Relic agent's gesture observer (not served): the agent is never started
// here, so screen starts and stops are not recorded.
package com.newrelic.agent.android.gestures;

public final class GestureObserver {
    private static final GestureObserver INSTANCE = new GestureObserver();

    private GestureObserver() {
    }

    public static GestureObserver getInstance() {
        return INSTANCE;
    }

    public void onActivityOrFragmentStarted(Object screen) {
    }

    public void onActivityOrFragmentStopped(Object screen) {
    }
}
