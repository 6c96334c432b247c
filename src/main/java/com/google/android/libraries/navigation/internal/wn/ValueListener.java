/*
 * Callback told that an observed value changed and handed that value.
 */
package com.google.android.libraries.navigation.internal.wn;

public interface ValueListener<V> {
    void onChanged(ListenableValue<V> listenableValue);
}
