/*
 * Single-method interface that hands out a Session on request.
 */
package com.google.android.libraries.navigation.internal.callbacks;

import com.google.android.libraries.navigation.internal.sessions.Session;

public interface SessionSource {
  Session getSession();
}
