/*
 * Calls onSessionStart with the captured SessionInfo on whatever item it receives.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.executor.ItemAction;
import com.google.android.libraries.navigation.internal.navsession.Observer2;
import com.google.android.libraries.navigation.internal.navsession.SessionInfo;

final class SessionStartAction implements ItemAction {
   private final SessionInfo session;

   @Override
   public final void accept(Object item) {
      // The cast throws ClassCastException for a non-Observer2 item, which TaskRunner records as a
      // failure like any other.
      SessionInfo session = this.session;
      ((Observer2) item).onSessionStart(session);
   }

   SessionStartAction(SessionInfo session) {
      this.session = session;
   }
}
