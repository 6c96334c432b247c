/*
 * Extends PlaceholderSnapshot, but any call to toString throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

public final class UnsupportedStatistics extends PlaceholderSnapshot {
    @Override
    public final String toString() {
        throw new NoSuchMethodError();
    }
}
