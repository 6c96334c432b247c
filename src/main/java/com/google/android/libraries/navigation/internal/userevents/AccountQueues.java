/*
 * Keeps a concurrent FIFO queue of events for each account key. add appends to the key's queue and
 * creates it on first use; drainAll polls every queue empty and passes each key and event to a
 * builder; addAll drains another instance into this one. Keys are never removed, so a drained
 * account keeps an empty queue.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.routerequest.EventBuilder;
import com.google.android.libraries.navigation.internal.zv.dq;
import com.google.android.libraries.navigation.internal.zv.ed;
import com.google.android.libraries.navigation.internal.zv.ee;
import com.google.android.libraries.navigation.internal.zv.mc;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

final class AccountQueues {
    /**
     * One queue per account key; entries are only ever added, through queueFor.
     */
    private final ConcurrentMap<String, ConcurrentLinkedQueue<EventBuilder>> queues = new ConcurrentHashMap<>();

    final void add(String str, EventBuilder routeRequest) {
        queueFor(str).add(routeRequest);
    }

    final ee<String, EventBuilder> drainAll() {
        ed builder = new ed();
        for (String str : this.queues.keySet()) {
            ConcurrentLinkedQueue<EventBuilder> queue = this.queues.get(str);
            // Polls until the queue reports empty; each event is removed as it is passed on, so no
            // event is drained twice.
            for (EventBuilder poll = queue.poll(); poll != null; poll = queue.poll()) {
                builder.b(str, poll);
            }
        }
        return (ee) builder.a();
    }

    final void addAll(AccountQueues accountQueues) {
        // The source is drained first, so accountQueues is left empty by this call.
        Iterator it = (mc) ((dq) accountQueues.drainAll().o()).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            add((String) entry.getKey(), (EventBuilder) entry.getValue());
        }
    }

    private final ConcurrentLinkedQueue<EventBuilder> queueFor(String str) {
        ConcurrentLinkedQueue<EventBuilder> concurrentLinkedQueue = this.queues.get(str);
        if (concurrentLinkedQueue == null) {
            concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
            // If another thread installed a queue between get and putIfAbsent, that queue wins and
            // the new one is dropped, so every caller appends to the same queue for a key.
            ConcurrentLinkedQueue<EventBuilder> concurrentLinkedQueue2 = this.queues.putIfAbsent(str, concurrentLinkedQueue);
            return concurrentLinkedQueue2 != null ? concurrentLinkedQueue2 : concurrentLinkedQueue;
        }
        return concurrentLinkedQueue;
    }
}
