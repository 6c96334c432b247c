/*
 * Collects the fields for a Timeout and builds a TimeoutValue. Setters store their argument and
 * return this, so calls chain as in Timeout.create. build checks only that startTime was set;
 * value is passed through even if null.
 */
package com.google.android.libraries.navigation.internal.xg;

final class TimeoutBuilderImpl implements TimeoutBuilder {
    private Long value;
    private Long startTime;

    @Override // com.google.android.libraries.navigation.internal.xg.TimeoutBuilder
    public final TimeoutBuilder setValue(Long value) {
        this.value = value;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.xg.TimeoutBuilder
    public final TimeoutBuilder setStartTime(long startTime) {
        this.startTime = Long.valueOf(startTime);
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.xg.TimeoutBuilder
    public final Timeout build() {
        String missing = "";
        // Only startTime is required; it is boxed so that null can mean it was never set.
        if (startTime == null) {
            missing = missing + " startTime";
        }
        if (missing.isEmpty()) {
            return new TimeoutValue(value, startTime.longValue());
        }
        String valueOf = String.valueOf(missing);
        // Reached only when missing is non-empty, so the message is always "Missing required
        // properties: startTime".
        throw new IllegalStateException(valueOf.length() != 0 ? "Missing required properties:".concat(valueOf) : new String("Missing required properties:"));
    }
}
