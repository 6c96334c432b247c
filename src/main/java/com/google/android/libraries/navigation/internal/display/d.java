/*
 * Callback taking one boolean; m_2 forwards the c field of each non-null state it receives to it.
 */
package com.google.android.libraries.navigation.internal.display;

public interface d {
    void a(boolean enabled);
}
