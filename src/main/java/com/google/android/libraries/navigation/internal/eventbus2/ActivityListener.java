/*
 * Declares a general callback that receives an Activity through onActivity.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import android.app.Activity;

public interface ActivityListener extends EventTag {
   void onActivity(Activity activity);
}
