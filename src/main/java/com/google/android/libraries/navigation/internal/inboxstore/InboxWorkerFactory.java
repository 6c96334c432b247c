package com.google.android.libraries.navigation.internal.inboxstore;

import androidx.work.v;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class InboxWorkerFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<v> workerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aw.b> configProvider;

    private InboxWorkerFactory(com.google.android.libraries.navigation.internal.agp.a<v> workerProvider,
                               com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aw.b> configProvider) {
        this.workerProvider = workerProvider;
        this.configProvider = configProvider;
    }

    public static InboxWorkerFactory create(com.google.android.libraries.navigation.internal.agp.a<v> workerProvider,
                                            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aw.b> configProvider) {
        return new InboxWorkerFactory(workerProvider, configProvider);
    }

    private final InboxWorker buildWorker() {
        return provideWorker(workerProvider.a(), configProvider.a());
    }

    private static InboxWorker provideWorker(v workerClass, com.google.android.libraries.navigation.internal.aw.b botguardClient) {
        return new InboxWorker(workerClass, botguardClient);
    }

    @Override
    public final Object a() {
        return buildWorker();
    }
}
