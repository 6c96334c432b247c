/*
 * Forwards each Observer2 callback to every observer in its list through a TaskRunner, wrapping
 * the call's arguments in an action object.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.navsession.Observer2;
import com.google.android.libraries.navigation.internal.navsession.SessionInfo;
import com.google.android.libraries.navigation.internal.zv.dy;

class SessionListener implements Observer2 {
   private static final String tag = "t";
   private final TaskRunner<Observer2> runner;

   @Override
   public void onSessionStart(SessionInfo session) {
      SessionStartAction action = new SessionStartAction(session);
      // Two pool workers join the calling thread, so observers may be called concurrently and in
      // any order.
      this.runner.execute(action, ".onSessionStart()", 2);
   }

   @Override
   public void onSessionStop(boolean forced) {
      SessionStopAction action = new SessionStopAction(forced);
      // With no extra workers, the calling thread calls each observer in list order.
      this.runner.execute(action, ".onSessionStop()", 0);
   }

   public SessionListener(ExecutorRegistry executor, dy<Observer2> observers) {
      this.runner = new TaskRunner<>(observers, tag, executor);
   }
}
