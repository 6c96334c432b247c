package com.google.android.libraries.navigation.internal.notify;

import com.google.android.libraries.navigation.internal.afs.c;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.chimesettings.d;

import java.util.concurrent.Executor;

public final class NotifierFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<d> storeProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kn.b> settingsProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> clientProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> trayProvider;

    private NotifierFactory(com.google.android.libraries.navigation.internal.agp.a<d> storeProvider,
                           com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kn.b> settingsProvider,
                           com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
                           com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> clientProvider,
                           com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> trayProvider) {
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.trayProvider = trayProvider;
    }

    public static NotifierFactory create(com.google.android.libraries.navigation.internal.agp.a<d> storeProvider,
                                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kn.b> settingsProvider,
                                        com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
                                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> clientProvider,
                                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> trayProvider) {
        return new NotifierFactory(storeProvider, settingsProvider, executorProvider, clientProvider, trayProvider);
    }

    private final Notifier buildNotifier() {
        return provideNotifier(
            c.b(storeProvider),
            c.b(settingsProvider),
            executorProvider.a(),
            clientProvider,
            trayProvider
        );
    }

    private static Notifier provideNotifier(
            com.google.android.libraries.navigation.internal.afr.a<d> storeProvider,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.kn.b> settingsProvider,
            Executor executor,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> clientProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> trayProvider) {
        return new Notifier(storeProvider, settingsProvider, executor, clientProvider, trayProvider);
    }

    @Override
    public final Object a() {
        return buildNotifier();
    }
}
