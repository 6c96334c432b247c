/*
 * Immutable interval value holding four ints, with equality, hashing and a string form all based
 * on those values.
 */
package com.google.android.libraries.navigation.internal.route;

final class AssistedDrivingIntervalImpl extends AssistedDrivingInterval {
    private final int offsetMeters;
    private final int offsetSeconds;
    private final int lengthMeters;
    private final int lengthSeconds;

    /**
     * AssistedDrivingIntervalBuilder.build calls this constructor once all four of its boxed
     * values are set.
     */
    AssistedDrivingIntervalImpl(int offsetMeters, int offsetSeconds, int lengthMeters, int lengthSeconds) {
        this.offsetMeters = offsetMeters;
        this.offsetSeconds = offsetSeconds;
        this.lengthMeters = lengthMeters;
        this.lengthSeconds = lengthSeconds;
    }

    @Override
    public int getOffsetMeters() {
        return this.offsetMeters;
    }

    @Override
    public int getOffsetSeconds() {
        return this.offsetSeconds;
    }

    @Override
    public int getLengthMeters() {
        return this.lengthMeters;
    }

    @Override
    public int getLengthSeconds() {
        return this.lengthSeconds;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any AssistedDrivingInterval through its getters, so another subclass
        // with the same four values is also equal.
        if (obj instanceof AssistedDrivingInterval) {
            AssistedDrivingInterval assistedDrivingInterval = (AssistedDrivingInterval) obj;
            return this.offsetMeters == assistedDrivingInterval.getOffsetMeters() && 
                   this.offsetSeconds == assistedDrivingInterval.getOffsetSeconds() && 
                   this.lengthMeters == assistedDrivingInterval.getLengthMeters() && 
                   this.lengthSeconds == assistedDrivingInterval.getLengthSeconds();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: each step multiplies the running value by 1000003
        // and XORs in the next field, and int overflow simply wraps. The same four fields are
        // compared in equals, which keeps equal objects' hashes equal.
        int hashCode = this.offsetMeters;
        return ((((((hashCode ^ 1000003) * 1000003) ^ this.offsetSeconds) * 1000003) ^ this.lengthMeters) * 1000003) ^ this.lengthSeconds;
    }

    @Override
    public String toString() {
        int offsetMeters = this.offsetMeters;
        int offsetSeconds = this.offsetSeconds;
        int lengthMeters = this.lengthMeters;
        int lengthSeconds = this.lengthSeconds;
        // The capacity 129 is the 85 characters of fixed label text plus 11 for each of the four
        // ints, enough for "-2147483648".
        return new StringBuilder(129).append("AssistedDrivingInterval{offsetMeters=").append(offsetMeters).append(", offsetSeconds=").append(offsetSeconds).append(", lengthMeters=").append(lengthMeters).append(", lengthSeconds=").append(lengthSeconds).append("}").toString();
    }
}
