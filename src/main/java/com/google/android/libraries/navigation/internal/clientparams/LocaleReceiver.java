/*
 * Forwards each broadcast it receives to its LocaleListener as the JVM default locale at that
 * moment. The intent's contents are not read; filtering to locale changes comes from the
 * IntentFilter used when LocaleListener registers it.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.clientparams.ClientParamsRefresher.LocaleListener;

import java.util.Locale;

final class LocaleReceiver extends BroadcastReceiver {
    private final LocaleListener listener;

    LocaleReceiver(LocaleListener listener2) {
        this.listener = listener2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.listener.onLocaleChanged(Locale.getDefault());
    }
}
