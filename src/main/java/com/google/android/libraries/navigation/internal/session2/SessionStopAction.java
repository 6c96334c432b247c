/*
 * Calls onSessionStop with the captured forced flag on each item it receives, casting the item to
 * Observer2, so a non-Observer2 item throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.executor.ItemAction;
import com.google.android.libraries.navigation.internal.navsession.Observer2;

final class SessionStopAction implements ItemAction {
   private final boolean forced;

   @Override
   public final void accept(Object item) {
      boolean forced = this.forced;
      ((Observer2) item).onSessionStop(forced);
   }

   SessionStopAction(boolean forced) {
      this.forced = forced;
   }
}
