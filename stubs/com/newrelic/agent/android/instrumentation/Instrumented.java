// Stands in for the New Relic agent's @Instrumented marker (not served): it marks a class for the
// agent's bytecode rewriting and does nothing here.
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
