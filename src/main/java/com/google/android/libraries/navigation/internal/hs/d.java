/*
 * Immutable holder for a single boolean that is fixed at construction.
 */
package com.google.android.libraries.navigation.internal.hs;

public final class d {
    public final boolean a;

    public d(boolean value) {
        this.a = value;
    }
}
