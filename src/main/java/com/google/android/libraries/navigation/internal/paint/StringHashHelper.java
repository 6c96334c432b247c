/*
 * Wraps a single StringHasher; hash passes the string and seed straight through to it.
 */
package com.google.android.libraries.navigation.internal.paint;

final class StringHashHelper {
    private final StringHasher hasher = new StringHasher(1729L, 131071L);

    public StringHashHelper() {
    }

    public final long hash(String str, long seed) {
        return this.hasher.hash(str, seed);
    }
}
