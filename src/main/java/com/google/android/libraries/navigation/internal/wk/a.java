/*
 * Declares read-only accessors for a flags object, three CharSequence values, one String and a
 * guidednav g_2 object.
 */
package com.google.android.libraries.navigation.internal.wk;

import com.google.android.libraries.navigation.internal.guidednav.g_2;

public interface a extends com.google.android.libraries.navigation.internal.ja.a {
    b n();

    CharSequence h();

    String i();

    CharSequence l();

    g_2 m();

    CharSequence j();
}
