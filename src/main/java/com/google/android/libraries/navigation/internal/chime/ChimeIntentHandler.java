/*
 * Routes each incoming intent one of two ways, based on the gate's a() result. When it is true,
 * the intent goes to work on the background thread pool and the chain stops there, with the
 * callback run when that work ends. Otherwise the handler tries to read a chime thread from the
 * intent and asks the chime manager to dismiss it. It then forwards the intent and the same
 * callback to the next dispatcher, which becomes responsible for running the callback.
 */
package com.google.android.libraries.navigation.internal.chime;

import android.content.Intent;

import com.google.android.libraries.navigation.internal.chimestore.ChimeManager;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.intents.IntentDispatcher;
import com.google.android.libraries.navigation.internal.ks.ChimeThread;
import com.google.android.libraries.navigation.internal.ks.NotificationIntents;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.xk.a;

import java.util.concurrent.TimeUnit;

/** Handles chime related intents before passing them on to the next dispatcher. */
public final class ChimeIntentHandler implements IntentDispatcher {
    private final ExecutorRegistry executor;
    private final a chimeGate;
    private final IntentDispatcher next;
    private final ChimeManager chimeListener;
    private final Clock clock;

    public ChimeIntentHandler(
            ExecutorRegistry executor,
            a chimeGate,
            IntentDispatcher next,
            ChimeManager chimeListener,
            Clock clock) {
        this.executor = executor;
        this.chimeGate = chimeGate;
        this.next = next;
        this.chimeListener = chimeListener;
        this.clock = clock;
    }

    @Override
    public final void handleIntent(Intent intent, Runnable callback) {
        // Exactly one branch takes care of the callback: this branch runs it itself, and the else
        // branch leaves it to next.
        if (chimeGate.a()) {
            executor.executeOn(
                    () -> {
                        try {
                            com.google.android.libraries.navigation.internal.xg.d.a(intent);
                            TimeUnit.MILLISECONDS.toMicros(clock.currentTimeMillis());
                            chimeGate.b();
                        } finally {
                            // Runs in finally so the caller is told even when the background work
                            // throws; the intent is not forwarded in this branch.
                            callback.run();
                        }
                    }, ExecutorType.BACKGROUND_THREADPOOL);
        } else {
            // The catch covers exceptions thrown by dismiss as well as by reading the thread, and
            // forwarding happens after it either way.
            try {
                final ChimeThread thread = NotificationIntents.getChimeThread(intent);
                // An intent without a chime thread has nothing to dismiss but is still forwarded
                // below.
                if (thread != null) {
                    chimeListener.dismiss(thread.threadId, thread.account);
                }
            } catch (RuntimeException runtimeException) {
                // Malformed intents are ignored and still passed on.
            }
            next.handleIntent(intent, callback);
        }
    }
}
