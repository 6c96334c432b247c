/*
 * Wraps one NavigationCallback in a final field fixed at construction, with the argument stored
 * unchecked.
 */
package com.google.android.libraries.navigation.internal.session;

public class CallbackHolder {
    public final NavigationCallback callback;

    public CallbackHolder(NavigationCallback callback) {
        this.callback = callback;
    }
}
