/*
 * Declares a callback that receives the Activity passed to onActivityStopped.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import android.app.Activity;

public interface ActivityStopListener extends EventTag {
   void onActivityStopped(Activity activity);
}
