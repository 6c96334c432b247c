/*
 * Declares observe, which returns a g_2 of NavigationState values.
 */
package com.google.android.libraries.navigation.internal.navstate3;

import com.google.android.libraries.navigation.internal.wn.g_2;

/** Allows subscription to state. */
public interface ObservableStateSource {
    /**
     * Implementations hand back their own g_2, which holds the state values published to
     * observers.
     */
    g_2<NavigationState> observe();
}
