package com.google.android.libraries.navigation.internal.notify;

import com.google.android.libraries.navigation.internal.chimesettings.c;
import com.google.android.libraries.navigation.internal.chimesettings.d;
import com.google.android.libraries.navigation.internal.prefs.f_2;
import com.google.android.libraries.navigation.internal.executor.t;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class Notifier implements c {
    private volatile Boolean cachedEnabled;
    private final List<t<c>> listeners = new CopyOnWriteArrayList<>();
    private final com.google.android.libraries.navigation.internal.afr.a<d> storeProvider;
    private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.kn.b> settingsProvider;

    Notifier(com.google.android.libraries.navigation.internal.afr.a<d> storeProvider,
             com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.kn.b> settingsProvider,
             Executor executor,
             com.google.android.libraries.navigation.internal.agp.a<f_2> prefStoreProvider,
             com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ek.a> dataStoreProvider) {
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final synchronized void a(boolean enabled) {
        if (this.cachedEnabled == null) {
            this.cachedEnabled = enabled;
            if (this.cachedEnabled) {
                notifyListeners();
            }
        } else if (this.cachedEnabled.booleanValue() != enabled) {
            this.cachedEnabled = enabled;
            notifyListeners();
        }
    }

    private final void notifyListeners() {
        for (t<c> listener : this.listeners) {
            listener.a(this);
        }
    }

    @Override
    public final void a(int statusCode, String message) {
        if (this.settingsProvider.a().a) {
            this.storeProvider.a().a(statusCode, message);
        }
    }
}
