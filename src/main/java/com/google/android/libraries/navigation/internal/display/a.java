/*
 * Immutable value holding the single hideDestinationPins flag, built by c; equality, hashing and
 * text form depend only on that flag.
 */
package com.google.android.libraries.navigation.internal.display;

final class a extends b {
    private final boolean a;

    a(boolean value) {
        this.a = value;
    }

    @Override
    public final boolean a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any b, not only an a, compares equal when its a() returns the same flag.
        if (other instanceof b) {
            b that = (b) other;
            if (this.a == that.a()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false, so equal flags give
        // equal hashes.
        return (this.a ? 1231 : 1237) ^ 0xf4243;
    }

    @Override
    public final String toString() {
        boolean value = this.a;
        return new StringBuilder(41).append("DisplayOptions{hideDestinationPins=").append(value).append("}").toString();
    }
}
