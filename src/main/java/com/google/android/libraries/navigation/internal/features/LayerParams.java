/*
 * Parameter object built from an event key and an event type; it keeps neither value in a field.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.clientinfo.EventKey;
import com.google.android.libraries.navigation.internal.clientinfo.EventType;

public final class LayerParams {
   public LayerParams(EventKey listener, EventType type) {
   }
}
