// Stand-in for the New Relic agent's Trace (not served).
package com.newrelic.agent.android.tracing;

public class Trace {
}
