/*
 * Callback for bus delivery; handle gets each event and returns a boolean result.
 */
package com.google.android.libraries.navigation.internal.features;

public interface EventListener {
   boolean handle(Event msg);
}
