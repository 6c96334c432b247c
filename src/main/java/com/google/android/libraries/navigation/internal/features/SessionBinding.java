/*
 * Constructed from layer parameters and a numbered session; it keeps neither value in a field.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;

public final class SessionBinding {
   public SessionBinding(LayerParams layout, SerializableNumbered session) {
   }
}
