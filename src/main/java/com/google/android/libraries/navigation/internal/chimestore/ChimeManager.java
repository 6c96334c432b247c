package com.google.android.libraries.navigation.internal.chimestore;

import com.google.android.libraries.navigation.internal.notificationid.ChimeId;

/** Helper class which handles the storage into disk */
public interface ChimeManager {

    /** Persists the loaded entries. */
    void save();

    /** Handles an action on the given ChimeId and removes it from the store. */
    void onAction(ChimeId key, int action);

    /** Dismisses the given chime thread. */
    void dismiss(String threadId, String account);
}
