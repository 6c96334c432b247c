/*
 * Holds three final ints, with value equality over all three. hashCode is derived from the same
 * three values, so it is consistent with equals.
 */
package com.google.android.libraries.navigation.internal.tuple;

import java.util.Arrays;

public final class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple() {
        // Every field starts at 0, and the fields are final, so they cannot change afterwards.
        this.first = 0;
        this.second = 0;
        this.third = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntTriple)) {
            return false;
        }
        IntTriple intTriple = (IntTriple) obj;
        return this.first == intTriple.first && this.second == intTriple.second && this.third == intTriple.third;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode folds the values as 31 * result + value, starting from 1; for (0, 0, 0)
        // that gives 31, then 961, then 29791.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.first), Integer.valueOf(this.second), Integer.valueOf(this.third)});
    }
}
