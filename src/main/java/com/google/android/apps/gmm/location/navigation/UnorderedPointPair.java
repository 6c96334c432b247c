package com.google.android.apps.gmm.location.navigation;

import com.google.android.apps.gmm.map.api.model.IntPoint;

/**
 * A structure to hold a pair of points where order is meaningless. This is suitable for use in a
 * hash table where we want (a, b).equals((b, a)) -> true (and therefore hashcode() must return the
 * same value for both, too).
 */
final class UnorderedPointPair {
    public IntPoint first;
    public IntPoint second;

    public UnorderedPointPair(IntPoint first2, IntPoint second2) {
        this.first = first2;
        this.second = second2;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false. Both points must be
        // non-null for the comparisons below.
        if (!(other instanceof UnorderedPointPair)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        UnorderedPointPair rhs = (UnorderedPointPair) other;
        if ((this.first.equals(rhs.first) && this.second.equals(rhs.second)) || (this.first.equals(rhs.second) && this.second.equals(rhs.first))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication is commutative, so (a, b) and (b, a) hash alike, which matches the
        // order-free equals. Overflow just wraps.
        return this.first.hashCode() * this.second.hashCode();
    }
}
