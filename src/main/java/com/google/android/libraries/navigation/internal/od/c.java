/*
 * Generic enum-parameterized type built from a default, a value set and class.
 */
package com.google.android.libraries.navigation.internal.od;

import com.google.android.libraries.navigation.internal.zv.ew;

public class c<T extends Enum<T>> {
    public c(T defaultValue, ew<T> values, Class<T> enumClass) {
    }
}
