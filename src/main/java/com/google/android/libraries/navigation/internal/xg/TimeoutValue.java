/*
 * Immutable Timeout holding a nullable boxed duration and a start time. Equality, hashing and text
 * form are derived from both fields.
 */
package com.google.android.libraries.navigation.internal.xg;

final class TimeoutValue extends Timeout {
    private final Long value;
    private final long startTime;

    TimeoutValue(Long value, long startTime) {
        this.value = value;
        this.startTime = startTime;
    }

    @Override // com.google.android.libraries.navigation.internal.xg.Timeout
    final Long getValue() {
        return this.value;
    }

    @Override // com.google.android.libraries.navigation.internal.xg.Timeout
    final long getStartTime() {
        return this.startTime;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Timeout subclass, comparing through the getters, so equality does not depend
        // on the concrete class.
        if (!(o instanceof Timeout)) {
            return false;
        }
        Timeout that = (Timeout) o;
        // A null value equals only another null value; the start times must match exactly.
        return (this.value == null ? that.getValue() == null : this.value.equals(that.getValue())) && this.startTime == that.getStartTime();
    }

    public final int hashCode() {
        // Mixes the value's hash, or 0 when null, with the folded 64-bit start time. The int
        // multiply wraps on overflow, and XOR with a long zero leaves the result unchanged.
        return (((this.value == null ? 0 : this.value.hashCode()) ^ 1000003) * 1000003) ^ ((int) (((long) 0) ^ (this.startTime ^ (this.startTime >>> 32))));
    }

    public final String toString() {
        String obj = String.valueOf(this.value);
        long j = this.startTime;
        // For example, value 8500 and startTime 1234 give "Timeout{value=8500, startTime=1234}";
        // the 47 only presizes the buffer.
        return new StringBuilder(String.valueOf(obj).length() + 47).append("Timeout{value=").append(obj).append(", startTime=").append(j).append("}").toString();
    }
}
