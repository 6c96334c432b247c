/*
 * A pager header that the user can drag sideways and that, on release, animates either back to its
 * resting position or a full screen width forward. dispatchTouchEvent follows one active pointer,
 * starts a drag once movement passes the paging touch slop in the layout's forward direction, and
 * moves the view with the finger. A GestureDetector records the direction of a horizontal fling in
 * pendingTarget, and that choice overrides the distance threshold on release. createSettleAnimator
 * turns a fraction of the screen width into a timed translation, using the duration and
 * swipe-enabled flag that the bindings pass to the setters.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.j.u;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ClassViewBinding;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;

public class SwipeableHeaderView extends ArrowViewPager {
  /**
   * Int constants for where a settle animation should end; NONE means no fling has chosen a
   * target.
   */
  static final class SwipeState {
    public static final int NONE = 1;
    public static final int REVERT = 2;
    public static final int ADVANCE = 3;

    static {
      allValues();
    }

    private static int[] allValues() { return new int[] {NONE, REVERT, ADVANCE}; }
  }

  private static final BindingFilter DEFAULT_CALLBACK = new SwipeHeaderPropertyBinder();

  /**
   * Kept so that onConfigurationChanged can read the metrics again.
   */
  private final Context context;
  private int touchSlop;
  /**
   * Full-width settle distance in pixels, and the divisor for every swipe fraction.
   */
  private int screenWidth;
  /**
   * Time in milliseconds for a settle across the full width; shorter settles take a proportional
   * share of it.
   */
  private long duration;
  private boolean swipeEnabled = false;
  private float touchStartX;
  private boolean dragging;
  /**
   * -1 means no pointer owns the drag; while one does, events from other pointers are consumed and
   * ignored.
   */
  private int activePointerId = -1;
  public Animator currentAnimator;
  public SwipeListener listener;
  private final GestureDetector gestureDetector;
  private final GestureDetector.OnGestureListener gestureListener;
  /**
   * Set by onFling during a gesture and reset on each down, so a fling only affects the release of
   * its own gesture.
   */
  private int pendingTarget = SwipeState.NONE;

  /** Listener for swipe events. */
  public interface SwipeListener {
    void onSwipeAdvanced();

    void onSwipeReverted();
  }

  public SwipeableHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    gestureListener = new HeaderGestureListener();
    gestureDetector =
        new GestureDetector(context, gestureListener, createMainHandler());
    updateMetrics(context);
  }

  public SwipeableHeaderView(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    gestureListener = new HeaderGestureListener();
    gestureDetector =
        new GestureDetector(context, gestureListener, createMainHandler());
    updateMetrics(context);
  }

  private void updateMetrics(Context context) {
    touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * Only movement in the forward direction counts: rightward in LTR, leftward in RTL, so a
   * backward drag never starts a swipe.
   */
  private boolean isPastTouchSlop(float currentX) {
    float deltaX;
    if (isRtl()) {
      deltaX = touchStartX - currentX;
    } else {
      deltaX = currentX - touchStartX;
    }
    return deltaX > touchSlop;
  }

  /**
   * Distance rule used when no fling was seen: a release at 0.25 of the width reverts, one at 0.4
   * advances.
   */
  private static int resolveSwipeTarget(float fraction) {
    return (fraction > 0.3f) ? SwipeState.ADVANCE : SwipeState.REVERT;
  }

  /**
   * Picks the eased interpolator for the target; fling releases use animateSettleLinear instead.
   */
  private void animateSettle(float fraction, int target) {
    boolean revert = (target == SwipeState.REVERT);
    Interpolator interpolator = revert
        ? new androidx.interpolator.a.a.b()
        : new androidx.interpolator.a.a.a();
    createSettleAnimator(fraction, target, interpolator).start();
  }

  private void animateSettleLinear(float fraction, int target) {
    boolean revert = (target == SwipeState.REVERT);
    Interpolator interpolator = revert
        ? new androidx.interpolator.a.a.c()
        : new LinearInterpolator();
    createSettleAnimator(fraction, target, interpolator).start();
  }

  /**
   * True when the view sits behind its origin, against the swipe direction, such as after a
   * backward drag.
   */
  private boolean isOffsetBeyondOrigin() {
    return isRtl()
        ? getTranslationX() > 0
        : getTranslationX() < 0;
  }

  /**
   * Signed fraction of the screen width in the forward direction, e.g. LTR with width 1080, start
   * 100 and current 640 gives 0.5.
   */
  private float toSwipeFraction(float currentX, float startX) {
    return isRtl()
        ? (startX - currentX) / screenWidth
        : (currentX - startX) / screenWidth;
  }

  private static Handler createMainHandler() {
    return new Handler(Looper.getMainLooper());
  }

  /**
   * Maps fractions onto translationX: REVERT ends at 0 and ADVANCE at 1, one full width, negative
   * in RTL.
   */
  private Animator createSettleAnimator(
      float fromFraction, int target, Interpolator interpolator) {
    if (target == SwipeState.NONE) {
      return ValueAnimator.ofFloat();
    }

    float toFraction = 0;
    if (target != SwipeState.REVERT) {
      toFraction = 1f;
    }

    ValueAnimator animator = ValueAnimator.ofFloat(fromFraction, toFraction);
    animator.setInterpolator(interpolator);
    // The duration scales with the distance left, e.g. going from 0.4 to 1 with duration 300 gives
    // 180 ms.
    animator.setDuration((long) (Math.abs(toFraction - fromFraction) * duration));
    float animationTarget = isRtl() ? -screenWidth : screenWidth;
    animator.addUpdateListener(
        animation -> setTranslationX((Float) animation.getAnimatedValue() * animationTarget));

    if (swipeEnabled) {
      animator.addListener(new SwipeHeaderAnimatorListener(this, toFraction, animationTarget, target));
    }

    return animator;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Swipe handling only runs on the first page while swiping is enabled and not blocked;
    // otherwise touches go to the pager as usual.
    if (viewPager.getCurrentItem() != 0 || swipeBlocked || !swipeEnabled) {
      return super.dispatchTouchEvent(event);
    }
    // A backward offset is snapped back to zero and the event is passed on instead of being
    // dragged further.
    if (isOffsetBeyondOrigin()) {
      dragging = false;
      setTranslationX(0);
      return super.dispatchTouchEvent(event);
    }

    // Shifting by the current translation measures X against the resting position, so currentX
    // minus touchStartX stays stable while the view moves under the finger.
    event.offsetLocation(getTranslationX(), getTranslationY());
    gestureDetector.onTouchEvent(event);

    int pointerIndex = event.getActionIndex();
    int pointerId = event.getPointerId(pointerIndex);
    // Cancel events still get through so a drag from the owning pointer can settle.
    if (activePointerId != -1 && pointerId != activePointerId
        && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
      return true;
    }
    float currentX = event.getX(event.findPointerIndex(pointerId));

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        activePointerId = pointerId;
        pendingTarget = SwipeState.NONE;
        touchStartX = currentX;
        dragging = false;
        // Grabbing the header mid-animation stops it and resumes dragging from the current offset:
        // with translation 200 and a touch at 500, touchStartX becomes 300, so the view does not
        // jump.
        if (currentAnimator != null) {
          currentAnimator.cancel();
          touchStartX -= getTranslationX();
          dragging = true;
          return true;
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (!dragging && isPastTouchSlop(currentX)) {
          dragging = true;
          activePointerId = pointerId;
        }
        if (dragging) {
          // This can go negative for a backward move; the next event then snaps it back through
          // isOffsetBeyondOrigin.
          setTranslationX(currentX - touchStartX);
          return true;
        }
        break;

      case MotionEvent.ACTION_CANCEL:
        activePointerId = -1;
        if (dragging) {
          dragging = false;
          // The fraction is taken from the current translation itself, measured from 0, and the
          // view always animates back to rest.
          animateSettle(toSwipeFraction(getTranslationX(), 0), SwipeState.REVERT);
        }
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
        if (dragging) {
          dragging = false;
          activePointerId = -1;
          
          float fraction = toSwipeFraction(currentX, touchStartX);
          // A fling seen in this gesture decides the outcome whatever the distance, with less
          // eased interpolators.
          if (pendingTarget != SwipeState.NONE) {
            animateSettleLinear(fraction, pendingTarget);
          } else {
            int target = resolveSwipeTarget(fraction);
            animateSettle(fraction, target);
          }
          return true;
        }
        break;
    }

    return super.dispatchTouchEvent(event);
  }

  private final class HeaderGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
        float velocityX, float velocityY) {
      // Only flings that are mostly horizontal set a target; returning false leaves the event
      // unconsumed.
      if (Math.abs(velocityX) > Math.abs(velocityY)) {
        if (isRtl()) {
          pendingTarget = velocityX > 0
              ? SwipeState.REVERT : SwipeState.ADVANCE;
        } else {
          // In LTR a leftward fling reverts and any other horizontal fling advances; RTL mirrors
          // this.
          pendingTarget = velocityX < 0
              ? SwipeState.REVERT : SwipeState.ADVANCE;
        }
      }
      return false;
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Slop and width change with density or rotation, so they are read again here.
    updateMetrics(context);
  }

  /**
   * Binds the view model's SwipeListener to ON_HEADER_SWIPE_LISTENER through the shared
   * DEFAULT_CALLBACK filter.
   */
  public static <T extends ViewModel2> Presenter<T> createHeaderSwipeBinding(
      ValueFunction<T, SwipeListener> listenerFunction) {
    return Bindings.createPredicateBindingWithMode(
        ViewProperty.ON_HEADER_SWIPE_LISTENER,
        listenerFunction,
        DEFAULT_CALLBACK);
  }

  @SafeVarargs
  public static <T extends ViewModel2> ViewBinding<T> createBinding(
      Binding<T>... bindings) {
    return new ClassViewBinding<>(SwipeableHeaderView.class, bindings);
  }

  /**
   * Binds a fixed settle duration to ViewProperty.DURATION through the same filter.
   */
  public static <T extends ViewModel2> Presenter<T> createDurationBinding(Long duration) {
    return Bindings.createValueBindingWithMode(ViewProperty.DURATION, duration, DEFAULT_CALLBACK);
  }

  public final boolean setDuration(Long newDuration) {
    duration = newDuration;
    return true;
  }

  /**
   * Until this is set to true, dispatchTouchEvent passes every touch to the pager and settle
   * animators get no SwipeHeaderAnimatorListener.
   */
  public final boolean setSwipeEnabled(Boolean enabled) {
    swipeEnabled = enabled;
    return true;
  }

  final boolean isRtl() {
    return u.B(this) == View.LAYOUT_DIRECTION_RTL;
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    // When the view becomes visible, any drag state is cleared and the view animates back from its
    // current offset to rest.
    if (changedView == this && visibility == View.VISIBLE) {
      dragging = false;
      activePointerId = -1;
      animateSettle(toSwipeFraction(getTranslationX(), 0), SwipeState.REVERT);
    }
  }

}
