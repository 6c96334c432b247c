package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.bd;

/**
 * Accepts the numbers that map to a {@link Values.Value}.
 */
final class ValueChecker implements bd {
    public static final bd INSTANCE = new ValueChecker();

    @Override
    public final boolean a(int number) {
        return Values.Value.forNumber(number) != null;
    }

    private ValueChecker() {}
}
