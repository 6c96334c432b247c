package com.google.android.apps.gmm.base.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.binding2.bh;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cp;
import com.google.android.libraries.navigation.internal.binding2.cu;
import com.google.android.libraries.navigation.internal.property.z;

import java.util.List;

/**
 * View that allows displaying a series of views, one at a time, with optional arrows to navigate
 * between them.
 */
public class ArrowViewPager extends FrameLayout {
  /**
   * Null until the matching arrow is set; touch dispatch skips a null handler.
   */
  private ArrowTouchHandler nextArrowTouchArea;
  private ArrowTouchHandler previousArrowTouchArea;
  /** Adapter for the viewpager. */
  public PagerAdapter pagerAdapter;
  /** The underlying {@code ViewPager} instance wrapped by this view. */
  public ViewPager viewPager;
  /**
   * When false, both arrows are hidden whatever the position.
   */
  private boolean arrowsVisible;
  public View nextArrow;
  public View previousArrow;
  public ArrowPageSelectionCallback pageSelectedListener;
  public ArrowPagerEventListener pagerEventListener;
  private ViewPager.OnPageChangeListener pageChangeHandler =
      new ArrowPagerSelectionListener(this);
  public int lastPosition = 0;
  private final ViewGroup.OnHierarchyChangeListener hierarchyListener =
      new ArrowHierarchyListener(this);
  public boolean keepArrowsVisible;

  /**
   * Current arrow navigation state, one of the {@link ArrowPageState} values. It is STATE_SECOND
   * or STATE_THIRD while moving backward or forward through an arrow, STATE_FIRST on a touch up
   * outside of the arrows, and STATE_FOURTH otherwise.
   */
  int navigationState;

  public boolean autoAdvance;
  public boolean pagingEnabled;

  private final View.OnClickListener arrowClickListener = new ArrowViewClickListener(this);

  public ArrowViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViewPager();
  }

  /** The adapter for the contained {@code ViewPager} instance. */
  public static <T extends ci, V extends ci> z<T> arrowPagerAdapterProperty(bh<V> binder) {
    return bx.a(
        com.google.android.libraries.navigation.internal.az.d.ARROW_PAGER_ADAPTER,
        binder,
        defaultSource);
  }

  /** A listener that is notified when this {@code ViewPager} selects a page. */
  public static <T extends ci> z<T> onPageSelectedProperty(
      cu<T, ArrowPageSelectionCallback> valueFunction) {
    return bx.a(
        com.google.android.libraries.navigation.internal.az.d.ON_PAGE_SELECTED_LISTENER,
        valueFunction,
        defaultSource);
  }

  /** Whether to display the next and previous arrows. */
  public static <T extends ci> z<T> arrowsVisibleProperty(Boolean arrowsVisible) {
    return bx.a(
        com.google.android.libraries.navigation.internal.az.d.ARROWS_VISIBLE,
        arrowsVisible,
        defaultSource);
  }

  /** The view model corresponding to the item currently shown by the {@code ViewPager}. */
  public static <T extends ci, V extends ci> z<T> currentItemProperty(cu<T, V> valueFunction) {
    return bx.a(
        com.google.android.libraries.navigation.internal.az.d.ARROW_PAGER_CURRENT_ITEM,
        valueFunction,
        defaultSource);
  }

  /**
   * Walks down the first children starting at the given view and returns the delegate of the first
   * view that has both properties and a delegate, or null if there is none.
   */
  static com.google.android.libraries.navigation.internal.pv.e_2 findArrowDelegate(View view) {
    // Only the first child is followed at each level; siblings are never searched. Ends at a
    // non-group or an empty group.
    while (true) {
      af properties = com.google.android.libraries.navigation.internal.pu.d.b(view);
      com.google.android.libraries.navigation.internal.pv.e_2 arrowDelegate =
          com.google.android.libraries.navigation.internal.pu.d.a(view);
      if (properties != null && arrowDelegate != null) {
        return arrowDelegate;
      }
      if (!(view instanceof ViewGroup)) {
        return null;
      }
      ViewGroup group = (ViewGroup) view;
      if (group.getChildCount() <= 0) {
        return null;
      }
      view = group.getChildAt(0);
    }
  }

  /** The list of view models shown by the contained {@code ViewPager} instance. */
  public static <T extends ci> z<T> itemsProperty(cu<T, List<? extends ci>> valueFunction) {
    return bx.a(
        com.google.android.libraries.navigation.internal.az.d.ARROW_PAGER_ITEMS,
        valueFunction,
        defaultSource);
  }

  private static final cp defaultSource = new ArrowActionHandler();

  public ArrowViewPager(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViewPager();
  }

  private final void initViewPager() {
    // Inserted at index 0 so arrow views draw above it.
    viewPager = new GmmViewPager(getContext());
    ViewGroup.LayoutParams layoutParams =
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    addView(viewPager, 0, layoutParams);
    // Registered before pageChangeHandler, so on each page event this listener is told first.
    viewPager.addOnPageChangeListener(new ArrowPagerScrollListener(this));
    navigationState = ArrowPageState.STATE_FOURTH;
    // No adapter or arrows exist yet, so this only records the flag.
    setArrowsVisible(true);
    // Set after the pager was added, so adding the pager never reaches this listener.
    setOnHierarchyChangeListener(hierarchyListener);
    viewPager.addOnPageChangeListener(pageChangeHandler);
  }

  /**
   * Adds the specified click listener to the given arrow view. Also handles bringing the arrow view
   * to the front so that it displays on top of the contained {@code ViewPager}.
   */
  private final void attachArrowView(View child) {
    child.setOnClickListener(arrowClickListener);
    // Moves the child to the end of the child list so it draws over the pager.
    bringChildToFront(child);
  }

  final boolean bindAdapter(bh<ci> binder, by<?> binding) {
    setAdapter(
        new com.google.android.libraries.navigation.internal.tn.i_2<>(binding.e.e(), binder));
    return true;
  }

  private final void setAdapter(PagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
    viewPager.setAdapter(pagerAdapter);
    // A new adapter may have a different count, so the arrows are refreshed.
    updateArrowVisibility(viewPager.getCurrentItem());
  }

  private final void setCurrentItem(int position) {
    viewPager.setCurrentItem(position);
    updateArrowVisibility(position);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Refusing a down outside the area checked by bo.a.a means this view gets no further events of
    // that gesture.
    if (ev.getAction() == MotionEvent.ACTION_DOWN
        && !com.google.android.libraries.navigation.internal.bo.a.a(this, ev.getX(), ev.getY())) {
      return false;
    }
    // Both handlers see every event; if both report navigation, the previous arrow wins.
    boolean isPreviousArrowNavigation =
        previousArrowTouchArea != null && previousArrowTouchArea.handleTouch(ev);
    boolean isNextArrowNavigation =
        nextArrowTouchArea != null && nextArrowTouchArea.handleTouch(ev);
    boolean usedAsArrowNavigation = isPreviousArrowNavigation || isNextArrowNavigation;
    boolean dispatch;
    if (!usedAsArrowNavigation) {
      // Touch up outside of the arrow areas.
      if (ev.getAction() == MotionEvent.ACTION_UP) {
        // Set before dispatching, so code the pager runs for this up sees STATE_FIRST.
        navigationState = ArrowPageState.STATE_FIRST;
      }
    } else {
      if (isPreviousArrowNavigation) {
        moveToPrevious();
      } else {
        moveToNext();
      }
      // cancel the view pager's ongoing gesture by passing this event as ACTION_CANCEL
      ev.setAction(MotionEvent.ACTION_CANCEL);
    }

    // forward event to view pager.
    dispatch = viewPager.dispatchTouchEvent(ev);
    // Reset after every event, so the other states last only while the pager handles this one
    // event.
    navigationState = ArrowPageState.STATE_FOURTH;
    return dispatch;
  }

  final boolean updateItems(List<?> models) {
    PagerAdapter pagerAdapter = this.pagerAdapter;
    // The adapter must be the tn.i_2 built by bindAdapter, or the cast throws.
    if (pagerAdapter != null) {
      ((com.google.android.libraries.navigation.internal.tn.i_2) pagerAdapter).a(models);
    }
    return true;
  }

  /** Shows the next item and marks the navigation as moving forward. */
  public final void moveToNext() {
    navigationState = ArrowPageState.STATE_THIRD;
    // ViewPager clamps out-of-range indexes, so on the last page this stays put.
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
  }

  /** Shows the previous item and marks the navigation as moving backward. */
  public final void moveToPrevious() {
    navigationState = ArrowPageState.STATE_SECOND;
    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
  }

  public final boolean setArrowsVisible(Boolean show) {
    arrowsVisible = show;
    updateArrowVisibility(viewPager.getCurrentItem());
    return true;
  }

  final void updateArrowVisibility(int position) {
    // With no adapter or no items, count is 0 and the next arrow stays shown.
    int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
    boolean showPreviousArrow = arrowsVisible && position > 0;
    // Example: count 3 hides the next arrow at position 2 and the previous arrow at position 0.
    boolean showNextArrow = arrowsVisible && (position < count - 1 || count == 0);
    if (previousArrow != null) {
      // INVISIBLE keeps the arrow's layout space, so nothing shifts when it hides.
      previousArrow.setVisibility(showPreviousArrow ? View.VISIBLE : View.INVISIBLE);
    }
    if (nextArrow != null) {
      nextArrow.setVisibility(showNextArrow ? View.VISIBLE : View.INVISIBLE);
    }
  }

  final boolean selectItem(Object model) {
    PagerAdapter pagerAdapter = this.pagerAdapter;
    if (pagerAdapter != null && model != null) {
      int pagePos = pagerAdapter.getItemPosition(model);
      // Skips unknown models and the page already shown.
      if (pagePos != PagerAdapter.POSITION_NONE && pagePos != viewPager.getCurrentItem()) {
        setCurrentItem(pagePos);
      }
    }
    return true;
  }

  /** Sets the next arrow view, replacing the previous one. */
  final void setNextArrow(View newArrowView) {
    // The new arrow must already be a child: it is never added here, and bringing a non-child to
    // front does nothing.
    if (nextArrow == newArrowView) {
      return;
    }

    if (nextArrow != null) {
      removeView(nextArrow);
    }
    nextArrow = newArrowView;
    nextArrowTouchArea = new ArrowTouchHandler(this, newArrowView);
    attachArrowView(nextArrow);
  }

  /** Sets the previous arrow view, replacing the previous one. */
  final void setPreviousArrow(View newArrowView) {
    if (previousArrow == newArrowView) {
      return;
    }

    if (previousArrow != null) {
      removeView(previousArrow);
    }
    previousArrow = newArrowView;
    previousArrowTouchArea = new ArrowTouchHandler(this, newArrowView);
    attachArrowView(previousArrow);
  }

  /** Sets whether the contained {@code ViewPager} instance is focusable. */
  public final void setViewPagerFocusable(Boolean focusable) {
    viewPager.setFocusable(focusable);
  }
}
