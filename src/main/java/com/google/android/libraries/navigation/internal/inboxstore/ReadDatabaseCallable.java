package com.google.android.libraries.navigation.internal.inboxstore;

import java.util.concurrent.Callable;

final class ReadDatabaseCallable implements Callable {
    private final InboxStore store;

    ReadDatabaseCallable(InboxStore store) {
        this.store = store;
    }

    @Override
    public final Object call() throws com.google.android.libraries.navigation.internal.oh.b {
        return this.store.helper.a();
    }
}
