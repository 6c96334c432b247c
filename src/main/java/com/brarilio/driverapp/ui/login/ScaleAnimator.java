/*
 * Pulses a view's scale on a repeating countdown. startTimer builds a fresh animation object from
 * the driver, whose listener copies its current value into scaleX and scaleY. It then runs a
 * CountDownTimer of three intervals that restarts itself on finish. Each tick shrinks the view to
 * half size over 50 ms, then either calls into the animation with 0.5 and 1 or resets the scale.
 * cancelAnimation and release restore full scale and stop the timer, and only release clears the
 * view reference, which every callback checks first.
 */
package com.brarilio.driverapp.ui.login;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import com.facebook.b0.d;
import com.facebook.b0.e_2;
import com.facebook.b0.f_2;
import com.facebook.b0.j_2;

public class ScaleAnimator {
  private j_2 animatorDriver;
  private CountDownTimer timer;
  private e_2 animation;
  private View targetView;
  /**
   * Bound to the Looper of the thread that constructs this object; the delayed first start and its
   * removal both go through it.
   */
  private Handler handler = new Handler();
  /**
   * Starts whichever timer is current when it runs, not the one that existed when it was posted.
   */
  private Runnable restartRunnable =
      new Runnable() {
        @Override
        public void run() {
          timer.start();
        }
      };

  public ScaleAnimator(View targetView, j_2 animatorDriver) {
    this.animatorDriver = animatorDriver;
    this.targetView = targetView;
  }

  /**
   * The old animation is captured before cancelAnimation nulls the field, so c() can still be
   * called on it afterwards.
   */
  private void startAnimation() {
    if (animation != null) {
      e_2 oldAnimation = animation;
      cancelAnimation();
      oldAnimation.c();
    }

    animation = animatorDriver.c();
    animation.p(new f_2(600, 20));
    animation.a(
        new d() {
          @Override
          public void a(e_2 animation) {
            if (targetView == null) {
              return; // view might have been released
            }

            float scaleValue = (float) animation.d();
            targetView.setScaleX(scaleValue);
            targetView.setScaleY(scaleValue);
          }
        });
  }

  public void release() {
    // stop and cancel the animation immediately
    e_2 oldAnimation = animation;
    cancelAnimation();

    // then clear out the animation
    if (oldAnimation != null) {
      oldAnimation.c();
      animation = null;
    }

    // clear the view reference
    targetView = null;
  }

  /**
   * startAnimation runs first and, when an animation exists, calls cancelAnimation, which also
   * cancels the old timer. The explicit cancel below additionally drops a pending delayed start.
   */
  public void startTimer(long intervalMs) {
    startAnimation();

    if (timer != null) {
      timer.cancel();
      handler.removeCallbacks(restartRunnable);
    }

    // Runs for three intervals and ticks once per interval: with 1000 ms it lasts 3000 ms with
    // ticks roughly every second, and then onFinish starts it again.
    timer =
        new CountDownTimer(intervalMs * 3, intervalMs) {
          @Override
          public void onFinish() {
            // Restart timer
            if (targetView == null || animation == null) {
              return;
            }

            timer.start();
          }

          @Override
          public void onTick(long l) {
            if (targetView == null) {
              return; // view might have been released
            }

            // With no animation, the view snaps back to full size instead of shrinking.
            if (animation == null) {
              targetView.setScaleX(1);
              targetView.setScaleY(1);
              return;
            }

            // Shrink in
            targetView
                .animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(50)
                .withEndAction(
                    new Runnable() {
                      @Override
                      public void run() {
                        // Checked again because release or cancelAnimation may run during the 50
                        // ms shrink.
                        if (targetView == null || animation == null) {
                          return;
                        }

                        // Queries the driver with the animation's g() value; a non-null result
                        // selects the first branch.
                        boolean resumed = animatorDriver.f(animation.g()) != null;
                        if (resumed) {
                          // Resume from last spot
                          animation.m(0.5);

                          // Punch out
                          animation.o(1);
                        } else {
                          // Reset scale
                          targetView.setScaleX(1);
                          targetView.setScaleY(1);
                        }
                      }
                    });
          }
        };

    // A positive interval delays the first start by one interval through the handler; zero or
    // negative starts the timer at once.
    if (intervalMs > 0) {
      handler.postDelayed(restartRunnable, intervalMs);
    } else {
      timer.start();
    }
  }

  /**
   * Restores full scale and stops the view animator, the animation and the timer. It leaves the
   * view reference and any pending delayed start in place, and nulls the field without calling
   * c(), which callers needing it do themselves.
   */
  public void cancelAnimation() {
    if (targetView != null) {
      targetView.animate().cancel();
      targetView.setScaleX(1f);
      targetView.setScaleY(1f);
    }

    if (animation != null) {
      animation.l();
    }

    if (timer != null) {
      timer.cancel();
    }

    animation = null;
  }
}
