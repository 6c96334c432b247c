/*
 * Names the generic events Listener specialised to IntentReceiver values, adding no members of its
 * own.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.events.Listener;
import com.google.android.libraries.navigation.internal.vp.IntentReceiver;

public interface IntentReceiverListener extends Listener<IntentReceiver> {
}
