/*
 * Location source that forwards isEnabled and listener registration to a system-backed source
 * created for the current process. The context is read only at construction to look up the process
 * name.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import android.content.Context;

import com.google.android.libraries.navigation.internal.location.LocationListener;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.location.SystemLocationSource;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.util.ProcessUtil;

public final class DelegatingLocationSource implements LocationSource {
    private final LocationSource delegate;

    DelegatingLocationSource(Context context, Clock clock) {
        // The process name is looked up once here and stays fixed for the delegate's lifetime.
        String processName = ProcessUtil.currentProcessName(context);
        this.delegate = new SystemLocationSource(processName);
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final void addListener(LocationListener listener) {
        this.delegate.addListener(listener);
    }
}
