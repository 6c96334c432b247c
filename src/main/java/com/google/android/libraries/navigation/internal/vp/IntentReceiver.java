/*
 * Turns incoming broadcasts into IntentEvent objects and posts each one to the event bus, wrapped
 * in a ListenerHolder. onReceive first hands the receiver and context to a helper, then filters
 * the intent, and posts only what survives the filter. The public eventBus field must be assigned
 * before the first broadcast arrives, because postEvent dereferences it.
 */
package com.google.android.libraries.navigation.internal.vp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.mo.EventBus;
import com.google.android.libraries.navigation.internal.sk.IntentEvent;
import com.google.android.libraries.navigation.internal.session.ListenerHolder;

public class IntentReceiver extends BroadcastReceiver {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vp/b");
    public EventBus eventBus;

    private void handleIntent(Intent intent) {
        IntentEvent event;
        // Null intents, intents that are not event intents, and intents from which no event can be
        // built are all dropped silently, so nothing reaches the bus for them.
        if (intent == null || !IntentEvent.isEventIntent(intent) || (event = IntentEvent.fromIntent(intent)) == null) {
            return;
        }
        postEvent(event);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        com.google.android.libraries.navigation.internal.afq.a.a(this, context);
        handleIntent(intent);
    }

    void postEvent(IntentEvent intentEvent) {
        // Each event gets its own new ListenerHolder wrapper.
        this.eventBus.post(new ListenerHolder(intentEvent));
    }
}
