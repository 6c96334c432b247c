/*
 * Per-thread boolean flag that starts out false on every thread.
 */
package com.google.android.libraries.navigation.internal.wn;

final class BooleanLocal extends ThreadLocal<Boolean> {
    @Override protected Boolean initialValue() {
        return false;
    }
}
