/*
 * Forwards boolean values to a wrapped l_2 when one is present. Built without one, setValue does
 * nothing and toString returns an empty string.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clearcut.l_2;

public final class FlagHandle {
    private final l_2 flag;

    public FlagHandle() {
        this(null);
    }

    public final void setValue(boolean value) {
        l_2 flag = this.flag;
        if (flag != null) {
            flag.a(value);
        }
    }

    @Override
    public final String toString() {
        l_2 flag = this.flag;
        return flag == null ? "" : flag.toString();
    }

    public FlagHandle(l_2 flag) {
        this.flag = flag;
    }
}
