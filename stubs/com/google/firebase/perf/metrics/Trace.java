// Stand-in for Firebase Performance's Trace (not served): nothing is measured or sent.
package com.google.firebase.perf.metrics;

public final class Trace {
    public void start() {
    }

    public void stop() {
    }

    public void putAttribute(String attribute, String value) {
    }
}
