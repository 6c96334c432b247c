/*
 * Turns D-pad arrow presses into moveBy calls on a KeyTarget, consuming arrow events and letting
 * every other key through. Each key-down moves the target 25 units in the key's direction, or 12
 * when the same key went down under 250 ms earlier with no matching key-up in between. A key-up
 * for the remembered key clears it, so the next press counts as fresh.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.libraries.navigation.internal.input.KeyTarget;
import com.google.android.libraries.navigation.internal.systemtime.DefaultClock;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class DpadKeyListener implements View.OnKeyListener {
   /**
    * Holds -1 when no arrow key is being tracked.
    */
   private int lastKeyCode;
   private final KeyTarget target;
   private final Clock clock;
   private long lastDownTime;

   private DpadKeyListener(KeyTarget target, Clock clock) {
      this.lastKeyCode = -1;
      this.target = target;
      this.clock = clock;
      this.lastDownTime = 0L;
   }

   public static DpadKeyListener create(KeyTarget target) {
      return new DpadKeyListener(target, new DefaultClock());
   }

   private static boolean isArrowKey(KeyEvent event) {
      switch(event.getKeyCode()) {
      // These are Android's KeyEvent codes for D-pad up, down, left and right.
      case 19:
      case 20:
      case 21:
      case 22:
         return true;
      default:
         return false;
      }
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      if (!isArrowKey(event)) {
         return false;
      } else {
         // Action 0 is a key-down. moveForKey runs before lastKeyCode and lastDownTime are
         // updated, so it compares this press with the previous one.
         if (event.getAction() == 0) {
            this.moveForKey(event);
            this.lastKeyCode = event.getKeyCode();
            this.lastDownTime = this.clock.now();
         } else if (event.getAction() == 1 && this.lastKeyCode == event.getKeyCode()) {
            this.lastKeyCode = -1;
         }

         return true;
      }
   }

   private final void moveForKey(KeyEvent event) {
      int delta;
      // Example: right goes down at t=1000 and again at 1200 without a key-up, so 200 < 250 gives
      // 12. After a key-up, lastKeyCode is -1, so the next press gives 25.
      if (this.lastKeyCode == event.getKeyCode() && this.clock.now() - this.lastDownTime < 250L) {
         delta = 12;
      } else {
         delta = 25;
      }

      this.sendMove(event, delta);
   }

   private final void sendMove(KeyEvent event, int delta) {
      switch(event.getKeyCode()) {
      // Up subtracts delta from y, and down adds it.
      case 19:
         this.target.moveBy(0, -delta);
         return;
      case 20:
         this.target.moveBy(0, delta);
         return;
      case 21:
         this.target.moveBy(-delta, 0);
         return;
      case 22:
         this.target.moveBy(delta, 0);
         return;
      default:
      }
   }
}
