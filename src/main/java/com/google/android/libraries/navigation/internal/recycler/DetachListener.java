package com.google.android.libraries.navigation.internal.recycler;

import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

/**
 * Callback invoked when an item view of an {@link ItemAdapter} is detached from the window.
 */
public interface DetachListener {
    /**
     * Called from the adapter's detach callback; no unbind happens around it.
     */
    void onItemDetached(ViewBinder<?> binding, ViewModel2 model);
}
