/*
 * Single-method callback that receives each location update as a bc value.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.navproto.bc;

public interface LocationUpdateListener {
   void onLocationUpdate(bc update);
}
