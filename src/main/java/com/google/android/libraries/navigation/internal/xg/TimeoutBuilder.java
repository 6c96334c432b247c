/*
 * Fluent setters for a Timeout; each returns the builder for chaining.
 */
package com.google.android.libraries.navigation.internal.xg;

interface TimeoutBuilder {
    TimeoutBuilder setValue(Long value);

    TimeoutBuilder setStartTime(long startTime);

    Timeout build();
}
