package com.google.android.libraries.navigation.internal.chimestore;

import com.google.android.libraries.navigation.internal.notificationid.ChimeId;

import java.io.Serializable;

/**
 * A stored chime entry, keyed by its ChimeId.
 */
public abstract class ChimeEntry implements Serializable {

    /** Returns the key */
    public abstract ChimeId getKey();

    /** Returns the thread-id to be dismissed */
    public abstract String getTitle();

    /** Returns the account which this thread is related to */
    public abstract String getMessage();
}
