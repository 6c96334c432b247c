package com.google.android.libraries.navigation.internal.recycler;

import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

/**
 * Callback invoked when an item view of an {@link ItemAdapter} is attached to the window.
 */
public interface AttachListener {
    /**
     * Called with the holder's creation-time binder, before the posted bind runs.
     */
    void onItemAttached(ViewBinder<?> binding, ViewModel2 model);
}
