/*
 * Extends interface b with one more accessor, G, which returns a d.
 */
package com.google.android.libraries.navigation.internal.jr;

public interface a extends com.google.android.libraries.navigation.internal.jr.b {
    d G();
}
