/*
 * Declares one accessor through which implementers hand out an f_2 value.
 */
package com.google.android.libraries.navigation.internal.ij;

import com.google.android.libraries.navigation.internal.va.f_2;

public interface StateSource {
    public abstract f_2 getSource();
}
