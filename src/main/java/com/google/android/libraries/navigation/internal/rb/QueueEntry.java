/*
 * Holds one queued request for a TtsProvider: a key, an urgency and a timestamp, all final and set
 * once in the constructor. compareTo ranks entries from the urgency and the timestamp together.
 */
package com.google.android.libraries.navigation.internal.rb;

import com.google.android.libraries.navigation.internal.uz.f_2;
import com.google.android.libraries.navigation.internal.zv.bs;

public final class QueueEntry implements Comparable {
    public final f_2 key;
    public final TtsProvider.Urgency urgency;
    public final long timestamp;

    public QueueEntry(f_2 key, TtsProvider.Urgency urgency, long timestamp) {
        this.key = key;
        this.urgency = urgency;
        this.timestamp = timestamp;
    }

    /**
     * Urgency is passed with the other entry first, while timestamp is passed with this entry
     * first, so the two keys are given in opposite argument order.
     */
    private final int compare(QueueEntry queueEntry) {
        return bs.a.a(queueEntry.urgency, this.urgency).a(this.timestamp, queueEntry.timestamp).a();
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast is unchecked, so comparing with anything other than a QueueEntry throws
        // ClassCastException.
        return compare((QueueEntry) obj);
    }
}
