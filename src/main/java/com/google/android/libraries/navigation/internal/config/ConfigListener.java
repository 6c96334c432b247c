/*
 * Callback interface whose one method receives an aau.e_2 update.
 */
package com.google.android.libraries.navigation.internal.config;

public interface ConfigListener {
    void onUpdate(com.google.android.libraries.navigation.internal.aau.e_2 update);
}
