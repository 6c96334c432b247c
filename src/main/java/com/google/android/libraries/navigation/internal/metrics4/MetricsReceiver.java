/*
 * Receiving end of the snapshot broadcast. It parses the MetricSnapshot bytes from the intent,
 * builds each transmitter named in the Transmitters extra by reflection, and passes the snapshot
 * to each one. goAsync keeps the broadcast pending until the combined transmission future
 * completes, and then PendingFinisher finishes it. Intents that lack either extra, or whose bytes
 * fail to parse, are dropped without any action.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.Unit;
import com.google.android.libraries.navigation.internal.core.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.core.ParseException2;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class MetricsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("MetricSnapshot") && intent.hasExtra("Transmitters")) {
            byte[] snapshotBytes = intent.getByteArrayExtra("MetricSnapshot");

            MetricSnapshot metricSnapshot;
            try {
                ExtensionRegistry extensionRegistry = ExtensionRegistry.emptyRegistry();
                metricSnapshot =
                        (MetricSnapshot) ProtoMessage.parseFrom(MetricSnapshot.DEFAULT_INSTANCE,
                                snapshotBytes, extensionRegistry);
            } catch (ParseException2 e) {
                // Unparseable bytes end the call before goAsync, so the broadcast finishes
                // normally.
                return;
            }

            BroadcastReceiver.PendingResult pendingResult = this.goAsync();
            String[] transmitterArray = intent.getStringArrayExtra("Transmitters");
            List transmissionFutures = new ArrayList(transmitterArray.length);

            String transmitter;
            for (String s : transmitterArray) {
                transmitter = s;

                try {
                    // Only classes that are transmitters are loaded and instantiated.
                    Class<?> t = Class.forName(transmitter, false, MetricsReceiver.class.getClassLoader());
                    if (!Transmitter.class.isAssignableFrom(t)) {
                        continue;
                    }
                    // A no-argument constructor is required, and setAccessible lets a private one
                    // be used. Any failure while loading, constructing or calling transmit skips
                    // only that transmitter.
                    Constructor<?> c = t.getDeclaredConstructor();
                    c.setAccessible(true);
                    Transmitter trans = (Transmitter) c.newInstance();
                    ListenableFuture<Void> result = trans.transmit(context, metricSnapshot);
                    transmissionFutures.add(result);
                } catch (Throwable ignored) {
                }
            }

            // The pending result is finished only from this listener, so it waits on every
            // transmission future added above.
            ListenableFuture allTransmissions = Futures.allAsList(transmissionFutures);
            allTransmissions.addListener(PendingFinisher.create(pendingResult), Unit.INSTANCE);
        }

    }
}
