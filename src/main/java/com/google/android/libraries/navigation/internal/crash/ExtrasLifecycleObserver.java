/*
 * Holds an interaction state for crash reports and drops it when its lifecycle owner is destroyed.
 * Reports then read it through snapshotExtras.
 */
package com.google.android.libraries.navigation.internal.crash;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.libraries.navigation.internal.collections.Maps;
import com.google.android.libraries.navigation.internal.interaction.InteractionKey;
import com.google.android.libraries.navigation.internal.interaction.InteractionState;

import java.util.EnumMap;

final class ExtrasLifecycleObserver implements DefaultLifecycleObserver {

  /**
   * Null once onDestroy has run, or if no state was ever set.
   */
  public InteractionState extrasSource = null;

  /**
   * Returns an empty map when no state is held, so callers never see null from a cleared observer.
   */
  final EnumMap<InteractionKey, String> snapshotExtras() {
    return extrasSource != null ? extrasSource.getInteractionValues() : Maps.emptyEnumMap(InteractionKey.class);
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    extrasSource = null;
  }
}
