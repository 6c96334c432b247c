/*
 * Declares a callback that receives the Activity passed to onActivityResumed.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import android.app.Activity;

public interface ActivityResumeListener extends EventTag {
   void onActivityResumed(Activity activity);
}
