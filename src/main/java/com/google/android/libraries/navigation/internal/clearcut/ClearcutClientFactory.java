/*
 * Supplies the factory hook that builds the logging API's client. The overridden method passes
 * context, looper, settings and both connection callbacks unchanged to a private helper, which
 * returns a new g_2.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.rn.g_2;
import com.google.android.libraries.navigation.internal.rq.c;
import com.google.android.libraries.navigation.internal.rq.i_2;
import com.google.android.libraries.navigation.internal.rq.k_2;
import com.google.android.libraries.navigation.internal.rq.t;
import com.google.android.libraries.navigation.internal.rq.u;
import com.google.android.libraries.navigation.internal.ru.r;

final class ClearcutClientFactory extends c {
  
  private static g_2 createClient(Context context, Looper looper, r clientSettings, u connectionCallbacks, t onConnectionFailedListener)
  {
    return new g_2(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
  
  @Override
  public final k_2 a(Context context, Looper looper, r clientSettings, Object options, u connectionCallbacks, t onConnectionFailedListener)
  {
    // A non-null options value that is not an i_2 makes this cast throw ClassCastException before
    // any client is built.
    i_2 clientOptions = (i_2) options;
    return createClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
}
