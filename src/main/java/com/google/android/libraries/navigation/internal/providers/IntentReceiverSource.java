/*
 * Names the generic events Source specialised to IntentReceiver values, with no members beyond
 * those of Source.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.events.Source;
import com.google.android.libraries.navigation.internal.vp.IntentReceiver;

public interface IntentReceiverSource extends Source<IntentReceiver> {
}
