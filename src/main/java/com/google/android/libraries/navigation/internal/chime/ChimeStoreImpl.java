/*
 * Keeps an in-memory map of chime entries keyed by ChimeId, backed by a ChimeState kept in
 * storage, and forwards dismissals to a chime client on a background thread. load() fills the map
 * lazily on the first call that needs it. Every later change stays in memory until save() writes
 * the map back, so removals made without a later save() are not stored. All public methods are
 * synchronized on the instance, and their nested calls re-enter the same lock.
 */
package com.google.android.libraries.navigation.internal.chime;

import com.google.android.libraries.navigation.internal.chimestore.ChimeEntry;
import com.google.android.libraries.navigation.internal.chimestore.ChimeManager;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.intents.ChimeActions;
import com.google.android.libraries.navigation.internal.notificationid.ChimeId;
import com.google.android.libraries.navigation.internal.storage.Storage;
import com.google.android.libraries.navigation.internal.storage.StorageFactory;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps chime entries on disk and sends thread dismissals to the chime service.
 */
public class ChimeStoreImpl implements ChimeManager {
    private static final com.google.android.libraries.navigation.internal.zx.b logger =
            com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/kl/d");
    /**
     * Working copy of the stored entries; it holds stored data only after load() has set state.
     */
    private final e.a.a<ChimeId, ChimeEntry> chimes = new e.a.a<>();
    private final Storage<ChimeState> store;
    private final com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.xj.a>> provider;
    private final ExecutorRegistry executor;
    /**
     * Null until load() runs; it serves both as the loaded-once flag and as the object that save()
     * refills.
     */
    private ChimeState state;

    ChimeStoreImpl(
            StorageFactory storageFactory,
            com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.xj.a>> provider,
            ExecutorRegistry executor) {
        // Only opens the storage under this name; nothing is read until load().
        this.store =
                storageFactory.create("gmm_chime_notifications", ChimeState.class, new ChimeState(
                        new ArrayList<>()));
        this.provider = provider;
        this.executor = executor;
    }

    private synchronized void removeChime(ChimeId key) {
        load();
        chimes.remove(key);
    }

    private synchronized ChimeEntry getChime(ChimeId key) {
        load();
        return chimes.get(key);
    }

    /**
     * Does nothing unless the provider's a() reports true and both values are non-null, so an
     * entry without a thread id or account is dropped silently. The call runs on the background
     * thread pool, and xh.a failures there are discarded without retry.
     */
    private void notifyService(String threadId, String account) {
        if (provider.a().a() && account != null && threadId != null) {
            executor.executeOn(
                    () -> {
                        try {
                            com.google.android.libraries.navigation.internal.xj.a client = provider.a().b();
                            dy.a(threadId);
                            client.a();
                        } catch (com.google.android.libraries.navigation.internal.xh.a exception) {
                            // Failures are ignored.
                        }
                    }, ExecutorType.BACKGROUND_THREADPOOL);
        }
    }

    /** Loads the stored entries once. */
    private synchronized void load() {
        if (state != null) {
            return;
        }
        // Reads the stored state once per instance, and later calls reuse it.
        state = store.read();
        // Clears before refilling so the map holds exactly the stored entries.
        chimes.clear();
        for (ChimeEntry entry : state.entries) {
            chimes.put(entry.getKey(), entry);
        }
    }

    @Override
    public synchronized void onAction(ChimeId key, int action) {
        // The lookup must come before the removal because the entry supplies the thread id (title)
        // and the account (message) for the service call.
        final ChimeEntry chime = getChime(key);
        if (action == ChimeActions.DISMISS && chime != null) {
            notifyService(chime.getTitle(), chime.getMessage());
        }
        // Runs for every action, not only DISMISS, and also when the key was unknown.
        removeChime(key);
    }

    @Override
    public synchronized void dismiss(String threadId, String account) {
        // The service is notified before the local lookup, so it is told even when no stored entry
        // matches.
        notifyService(threadId, account);
        load();

        Iterator<Map.Entry<ChimeId, ChimeEntry>> it = chimes.entrySet().iterator();
        while (it.hasNext()) {
            // Only the first entry whose title equals threadId is removed; e.g. with two stored
            // entries for thread "t1", one stays until a later dismiss.
            if (threadId.equals(it.next().getValue().getTitle())) {
                it.remove();
                break;
            }
        }
    }

    @Override
    public synchronized void save() {
        // Without a loaded state there is nothing to refill, so a save() before any other call
        // writes nothing.
        if (state != null) {
            // The state's own list is refilled in place with the current map values before persist
            // is called.
            state.entries.clear();
            state.entries.addAll(chimes.values());
            store.persist();
        }
    }

    /**
     * Serializable wrapper around the entry list; it is the type read from storage in load() and
     * refilled by save().
     */
    static class ChimeState implements Serializable {
        public ArrayList<ChimeEntry> entries;

        ChimeState(ArrayList<ChimeEntry> entries) {
            this.entries = entries;
        }
    }
}
