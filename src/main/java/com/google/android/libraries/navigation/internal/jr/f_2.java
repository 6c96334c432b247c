/*
 * Joins bd.b and d into one type and adds an accessor s returning bd.c.
 */
package com.google.android.libraries.navigation.internal.jr;

public interface f_2 extends com.google.android.libraries.navigation.internal.bd.b, d {
    com.google.android.libraries.navigation.internal.bd.c s();
}
