/*
 * Enum mapping numbers to DEFAULT (0) and SUPPRESS (1), with UNRECOGNIZED (-1) standing for values
 * that have no constant. a(int) turns a number into a constant, a() turns a constant into its
 * number, and toString prints the identity, number and name.
 */
package com.google.android.libraries.navigation.internal.aco;

import com.google.android.libraries.navigation.internal.core.bb;

public enum c implements bb {
    DEFAULT(0),
    SUPPRESS(1),
    UNRECOGNIZED(-1);

    private final int d;

    c(int number) {
        this.d = number;
    }

    public static c a(int number) {
        if (number == 0) {
            return DEFAULT;
        }
        // Any number other than 0 and 1, including -1, returns null rather than UNRECOGNIZED.
        if (number != 1) {
            return null;
        }
        return SUPPRESS;
    }

    @Override
    public final int a() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.d;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("<");
        builder.append(c.class.getName());
        builder.append('@');
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        // The number is left out for UNRECOGNIZED because a() would throw. SUPPRESS, for example,
        // prints as <...c@hash number=1 name=SUPPRESS>.
        if (this != UNRECOGNIZED) {
            builder.append(" number=");
            builder.append(a());
        }
        builder.append(" name=");
        builder.append(name());
        builder.append('>');
        return builder.toString();
    }
}
