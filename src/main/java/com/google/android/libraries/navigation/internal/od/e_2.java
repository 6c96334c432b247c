/*
 * Receives shared-preferences change callbacks and hands each changed key, which may be null, to
 * the store's a(String).
 */
package com.google.android.libraries.navigation.internal.od;

import android.content.SharedPreferences;

final class e_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final f_2 a;

    e_2(f_2 store) {
        this.a = store;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        a.a(key);
    }
}
