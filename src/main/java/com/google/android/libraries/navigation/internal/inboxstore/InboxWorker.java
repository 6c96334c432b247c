package com.google.android.libraries.navigation.internal.inboxstore;

import androidx.work.v;

public final class InboxWorker {
    InboxWorker(v workerClass, com.google.android.libraries.navigation.internal.aw.b botguardClient) {
    }
}
