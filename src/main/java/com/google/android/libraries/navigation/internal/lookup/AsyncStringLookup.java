/*
 * Hands out a string lazily from an internal future: getToken wraps the future's value once it has
 * completed without cancellation, and otherwise returns the shared TileDefaults placeholder.
 * Interruption or a failed computation also yields the placeholder instead of an exception.
 */
package com.google.android.libraries.navigation.internal.lookup;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.TileDefaults;
import com.google.android.libraries.navigation.internal.concurrent.ResultFuture;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class AsyncStringLookup {
    private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/r/a");
    private final ResultFuture<String> pendingResult = new ResultFuture<>();

    public AsyncStringLookup(Context context, Executor executor) {
    }

    public Lazy<String> getToken() {
        try {
            // isCancelled is checked first because get on a cancelled future throws rather than
            // returning a value.
            if (this.pendingResult.isDone() && !this.pendingResult.isCancelled()) {
                return Lazy.of((String) this.pendingResult.get());
            }
            // Not done yet, or cancelled. The raw double cast reuses the one placeholder instance
            // as a Lazy of String.
            return (Lazy<String>) (Lazy) TileDefaults.INSTANCE;
        } catch (InterruptedException | ExecutionException e) {
            return (Lazy<String>) (Lazy) TileDefaults.INSTANCE;
        }
    }
}
