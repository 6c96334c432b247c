/*
 * A ViewModel2 that also exposes a SessionConfig through getConfig.
 */
package com.google.android.libraries.navigation.internal.sessions;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.sessionconfig.SessionConfig;

public interface Session extends ViewModel2 {

  SessionConfig getConfig();
}
