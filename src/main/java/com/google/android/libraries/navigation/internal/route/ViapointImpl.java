/*
 * Immutable Viapoint implementation with a non-null position, and with equality, hashing and a
 * string form based on its three values.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;

final class ViapointImpl extends Viapoint {
    private final LatLngPoint position;
    private final int afterWaypoint;
    private final int distanceThreshold;

    /**
     * Only position is null-checked. The threshold's minimum of 10 is applied by Viapoint.create,
     * not here.
     */
    ViapointImpl(LatLngPoint position, int afterWaypoint, int distanceThreshold) {
        if (position == null) {
            throw new NullPointerException("Null position");
        }
        this.position = position;
        this.afterWaypoint = afterWaypoint;
        this.distanceThreshold = distanceThreshold;
    }

    @Override
    public LatLngPoint getPosition() {
        return this.position;
    }

    @Override
    public int getAfterWaypoint() {
        return this.afterWaypoint;
    }

    @Override
    public int getDistanceThreshold() {
        return this.distanceThreshold;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares with any Viapoint through its getters, and the positions are compared with
        // LatLngPoint.equals.
        if (obj instanceof Viapoint) {
            Viapoint other = (Viapoint) obj;
            return this.position.equals(other.getPosition()) &&
                this.afterWaypoint == other.getAfterWaypoint() &&
                this.distanceThreshold == other.getDistanceThreshold();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 mix as the other value classes: the position hash first, then
        // afterWaypoint, with distanceThreshold XORed in last.
        int i = (((this.position.hashCode() ^ 1000003) * 1000003) ^ this.afterWaypoint) * 1000003;
        return this.distanceThreshold ^ i;
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.position);
        int i = this.afterWaypoint;
        int i2 = this.distanceThreshold;
        // The capacity 77 is the 55 characters of fixed label text plus 22 for the two ints, 11
        // each; the position string's length is added to it.
        return new StringBuilder(String.valueOf(valueOf).length() + 77).append("Viapoint{position=").append(valueOf).append(", afterWaypoint=").append(i).append(", distanceThreshold=").append(i2).append("}").toString();
    }
}
