/*
 * Wraps one IntentEvent, which the constructor stores in the final field handler without any
 * check.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.intent.IntentEvent;

public class ListenerHolder {
    public final IntentEvent handler;

    public ListenerHolder(IntentEvent handler) {
        this.handler = handler;
    }
}
