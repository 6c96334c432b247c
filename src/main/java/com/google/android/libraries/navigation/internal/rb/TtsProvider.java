/*
 * Declares what a TtsProvider offers: callers enqueue QueueEntry requests, look up the File for a
 * key, refresh, and change locale, and results come back through Listener.
 */
package com.google.android.libraries.navigation.internal.rb;

import com.google.android.libraries.navigation.internal.uz.f_2;

import java.io.File;
import java.util.Locale;

public interface TtsProvider {

    interface Listener {
        void onResult(f_2 f, boolean useOnTheFlyProvider);
    }

    /**
     * Constants are declared from PREFETCH to NOW, so the enum's natural ordinal order ranks NOW
     * highest.
     */
    enum Urgency {
        PREFETCH,
        SOON,
        NOW
    }

    void refresh();

    File getFile(f_2 key);

    void enqueue(QueueEntry request);

    void setLocale(Locale locale);
}
