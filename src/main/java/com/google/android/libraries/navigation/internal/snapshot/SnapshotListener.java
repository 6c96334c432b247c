package com.google.android.libraries.navigation.internal.snapshot;

import com.google.android.libraries.navigation.internal.polling.SnapshotPoller;

/**
 * Listener for getting notified of updates.
 */
public interface SnapshotListener extends SnapshotPoller.Listener<FastSnapshot> {
}
