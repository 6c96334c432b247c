package com.google.android.apps.gmm.base.views.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.layout.MarginUtils;
import com.google.android.libraries.navigation.internal.qf.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A {@link ViewPager} that wraps its adapter in order to reverse the pages
 * when the layout direction is rtl.
 */
public class GmmViewPager extends ViewPager {

  // Members
  private PagerAdapterWrapper pagerAdapterWrapper;
  /**
   * getAdapter returns this unwrapped adapter; the superclass only ever holds the wrapper, so the
   * two must be set together in setAdapter.
   */
  private PagerAdapter userAdapter;
  private ViewPager.OnPageChangeListener pageChangeListener;

  /**
   * Whether the view should support swipe gestures
   */
  public boolean swipeEnabled = true;

  /**
   * Whether the view should allow smooth programmatic scrolls
   */
  public boolean smoothScrollEnabled = true;

  /**
   * Whether the view is in RTL layout mode.
   */
  public boolean isRtl = false;

  /**
   * Whether a page selection also updates the selected child view. Cleared
   * while the selection is changed programmatically or refreshed.
   */
  public boolean dispatchSelectionEvents = true;

  private final ArrayList<ViewPager.OnPageChangeListener> pageChangeListeners =
      new ArrayList<ViewPager.OnPageChangeListener>(1);
  private final ViewPager.OnPageChangeListener internalPageListener =
      new GmmPageChangeForwarder(this);
  /**
   * Starts at 0, so an initial selection of position 0 is treated as no change and is not
   * dispatched.
   */
  private int lastSelectedPosition;

  /**
   * Constructs a new GmmViewPager.
   *
   * @param context the view context.
   */
  public GmmViewPager(Context context) {
    this(context, null);
  }

  /**
   * Constructs a new GmmViewPager.
   *
   * @param context the view context.
   * @param attrs the view attributes, if inflated.
   */
  public GmmViewPager(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    // Registered on the superclass so that it is not kept with the listeners
    // added through this class.
    super.addOnPageChangeListener(internalPageListener);
  }

  /**
   * Does nothing when the direction is unchanged. Otherwise the wrapper re-reads isRtl and re-maps
   * its pages, with selection events suppressed during the refresh.
   */
  private void updateRtl(boolean isRtl) {
    if (isRtl == this.isRtl) {
      return;
    }

    this.isRtl = isRtl;
    if (pagerAdapterWrapper != null) {
      dispatchSelectionEvents = false;
      pagerAdapterWrapper.refreshAfterChange(ArrowUpdateKind.UPDATE_SELECTION);
      dispatchSelectionEvents = true;
    }
  }

  /**
   * Updates the child view at the specified index.
   */
  private void hideChildAt(int position) {
    View child = getChildAt(position);
    if (child != null) {
      MarginUtils.setEndMargin(child, 8);
    }
  }

  /**
   * Receives adapter positions. Repeats of the last position are dropped. The single listener is
   * notified before the added listeners, which run in the order they were added.
   */
  final void dispatchPageSelected(int position) {
    // Only send page changed notifications when the position actually changes
    if (position != lastSelectedPosition) {
      lastSelectedPosition = position;
      if (pageChangeListener != null) {
        pageChangeListener.onPageSelected(position);
      }

      for (int i = 0, size = pageChangeListeners.size(); i < size; i++) {
        pageChangeListeners.get(i).onPageSelected(position);
      }

      // Cleared by setCurrentItem and by both refreshes, so only selections that are not made
      // programmatically reach hideChildAt.
      if (dispatchSelectionEvents) {
        hideChildAt(position);
      }
    }
  }

  final void dispatchPageScrollStateChanged(int state) {
    if (pageChangeListener != null) {
      pageChangeListener.onPageScrollStateChanged(state);
    }

    for (int i = 0, size = pageChangeListeners.size(); i < size; i++) {
      pageChangeListeners.get(i).onPageScrollStateChanged(state);
    }
  }

  final void dispatchPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
    if (pageChangeListener != null) {
      pageChangeListener.onPageScrolled(position, positionOffset,
          positionOffsetPixels);
    }

    for (int i = 0, size = pageChangeListeners.size(); i < size; i++) {
      pageChangeListeners.get(i).onPageScrolled(position, positionOffset,
          positionOffsetPixels);
    }
  }

  /**
   * Called by WeakPagerDataObserver when the wrapped adapter reports a data change.
   */
  final void notifyDataSetUpdated() {
    if (pagerAdapterWrapper != null) {
      dispatchSelectionEvents = false;
      pagerAdapterWrapper.refreshAfterChange(ArrowUpdateKind.UPDATE_SCROLL);
      dispatchSelectionEvents = true;
    }
  }

  /**
   * Without a wrapper the position is returned as is. The reversal n - p - 1 is its own inverse,
   * so this maps both pager-to-adapter and adapter-to-pager. For example, with 5 reversed pages, 0
   * and 4 swap and 2 stays.
   */
  final int toAdapterPosition(int internalPosition) {
    return pagerAdapterWrapper != null
        ? pagerAdapterWrapper.mapPosition(internalPosition)
        : internalPosition;
  }

  // Override ViewPager methods
  @Override
  public void onRtlPropertiesChanged(int layoutDirection) {
    // The argument is ignored; the direction is read from the view itself.
    updateRtl(ViewUtils.isLayoutRtl(this));
  }

  /**
   * Kept in this class instead of the superclass, so these listeners receive the adapter positions
   * produced by GmmPageChangeForwarder.
   */
  @Override
  public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    pageChangeListeners.add(listener);
  }

  @Override
  public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    pageChangeListeners.remove(listener);
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    // Disable swiping if requested or not shown
    return isShown() && swipeEnabled
        ? super.canScrollHorizontally(direction)
        : false;
  }

  @Override
  public PagerAdapter getAdapter() {
    return userAdapter;
  }

  @Override
  public int getCurrentItem() {
    // The superclass reports a pager position, which is converted to an adapter position here.
    return toAdapterPosition(super.getCurrentItem());
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // With swipes disabled, touch events are neither intercepted nor consumed.
    if (swipeEnabled) {
      try {
        return super.onInterceptTouchEvent(event);
      } catch (IllegalArgumentException e) {
        // Don't intercept the event if there's an exception
        return false;
      }
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (swipeEnabled) {
      try {
        return super.onTouchEvent(event);
      } catch (IllegalArgumentException e) {
        // Don't handle the event if there is an exception.
        return false;
      } catch (IndexOutOfBoundsException e) {
        return false;
      } catch (NullPointerException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * The old wrapper is released first so that it unregisters its observer from the previous
   * adapter. A null adapter leaves the superclass with a null adapter.
   */
  @Override
  public void setAdapter(PagerAdapter adapter) {
    // Destroy the old wrapper adapter, if necessary
    if (pagerAdapterWrapper != null) {
      pagerAdapterWrapper.release();
      pagerAdapterWrapper = null;
    }

    // Wrap the user adapter in direction-aware adapter
    this.userAdapter = adapter;
    if (adapter != null) {
      pagerAdapterWrapper = new PagerAdapterWrapper(this, adapter);
    }
    super.setAdapter(pagerAdapterWrapper);
  }

  @Override
  public void setCurrentItem(int item) {
    // The flag is reset before the call and restored after it, so a programmatic move does not
    // call hideChildAt.
    dispatchSelectionEvents = false;
    // Only this overload honours smoothScrollEnabled; the two-argument overload uses the caller's
    // choice.
    if (smoothScrollEnabled) {
      super.setCurrentItem(toAdapterPosition(item));
    } else {
      super.setCurrentItem(toAdapterPosition(item), false);
    }
    dispatchSelectionEvents = true;
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    dispatchSelectionEvents = false;
    super.setCurrentItem(toAdapterPosition(item), smoothScroll);
    dispatchSelectionEvents = true;
  }

  @Override
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    // Replaces any previous single listener. It is notified before listeners added through
    // addOnPageChangeListener.
    pageChangeListener = listener;
  }

  /**
   * {@link PagerAdapter} wrapper that reverses its pages if the view direction
   * is rtl. Apart from that it forwards all calls to the wrapped adapter.
   */
  static final class PagerAdapterWrapper extends PagerAdapter {

    // Members
    private final HashMap<Object, Integer> positionMap = new HashMap<Object, Integer>();

    /**
     * True only while refreshAfterChange runs for UPDATE_SELECTION. It makes getItemPosition use
     * the recorded positions instead of asking the wrapped adapter.
     */
    private boolean isPopulating;
    private boolean isReversed;
    private GmmViewPager pager;
    private DataSetObserver dataSetObserver;
    private WeakReference<Object> currentItemRef = new WeakReference<Object>(null);
    /**
     * Cached count. It changes only in the constructor and in refreshAfterChange, so getCount can
     * lag the wrapped adapter until a refresh.
     */
    private int itemCount;
    private final PagerAdapter wrappedAdapter;

    /**
     * Constructs a page adapter wrapper for the specified pager
     * using the specified wrapped adapter.
     *
     * @param pager the view pager to wrap.
     * @param wrappedAdapter the user-supplied adapter to wrap.
     */
    public PagerAdapterWrapper(GmmViewPager pager,
        PagerAdapter wrappedAdapter) {
      this.pager = pager;
      this.wrappedAdapter = wrappedAdapter;
      dataSetObserver = new WeakPagerDataObserver(pager);
      wrappedAdapter.registerDataSetObserver(dataSetObserver);
      itemCount = wrappedAdapter.getCount();
      isReversed = pager.isRtl;
    }

    /**
     * Keeps a position within 0 .. itemCount - 1. For example, with 3 items, 7 becomes 2. With 0
     * items the result is 0.
     */
    private int clampPosition(int adapterPosition) {
      return Math.max(0, Math.min(itemCount - 1, adapterPosition));
    }

    /**
     * Releases the wrapped adapter.
     */
    final void release() {
      // After this, pager is null, so refreshAfterChange must not be called on a released wrapper.
      wrappedAdapter.unregisterDataSetObserver(dataSetObserver);
      pager = null;
      dataSetObserver = null;
    }

    /**
     * Refreshes the wrapper after the layout direction or the data set of the
     * wrapped adapter changed.
     */
    final void refreshAfterChange(int updateKind) {
      isPopulating = updateKind == ArrowUpdateKind.UPDATE_SELECTION;
      try {
        // Read before isReversed and itemCount are updated, so this is the adapter position under
        // the old mapping. setCurrentItem below maps it back with the new mapping, which keeps the
        // same page selected across a direction flip.
        int pagerPosition = pager.getCurrentItem();
        Object primaryItem = currentItemRef.get();
        // The selection is moved only when no primary item is recorded or the item is reported as
        // gone.
        boolean primaryItemChanged = primaryItem == null
            || getItemPosition(primaryItem) == POSITION_NONE;

        // Must be updated before notifyDataSetChanged, because the superclass calls getCount and
        // getItemPosition during that call.
        isReversed = pager.isRtl;
        itemCount = wrappedAdapter.getCount();
        notifyDataSetChanged();

        // Keep the selection within the new page count
        if (primaryItemChanged) {
          pager.setCurrentItem(clampPosition(pagerPosition), false);
          pager.dispatchSelectionEvents = false;
        }
        // Reports the resulting selection; dispatchPageSelected drops it if it equals the last
        // reported position.
        pager.dispatchPageSelected(pager.getCurrentItem());
      } finally {
        isPopulating = false;
      }
    }

    /**
     * Maps a position between the pager and the wrapped adapter.
     *
     * @param adapterPosition the position to map.
     */
    final int mapPosition(int adapterPosition) {
      // Only positions below itemCount are reversed; larger ones pass through. For example, with 4
      // items, 0 maps to 3, 3 maps to 0, and 4 stays 4.
      if (isReversed && itemCount > adapterPosition) {
        return itemCount - adapterPosition - 1;
      }
      return adapterPosition;
    }

    //
    // Wrapped adapter methods
    //
    @Override
    public final void destroyItem(ViewGroup container, int position,
        Object object) {
      // Clearing the reference makes the next refreshAfterChange treat the primary item as
      // changed.
      if (object == currentItemRef.get()) {
        currentItemRef = new WeakReference<Object>(null);
      }
      positionMap.remove(object);
      wrappedAdapter.destroyItem(container, mapPosition(position), object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
      wrappedAdapter.finishUpdate(container);
    }

    @Override
    public final int getCount() {
      return itemCount;
    }

    @Override
    public final int getItemPosition(Object object) {
      if (isPopulating) {
        // During a direction change the position always comes from the
        // recorded position map, regardless of what the wrapped adapter
        // reports.
        int position = positionMap.get(object);
        return mapPosition(position);
      } else {
        // Otherwise use the wrapped adapter, falling back to the recorded
        // position if the item is unchanged.
        int position = wrappedAdapter.getItemPosition(object);
        // An unchanged item still returns its mirrored recorded position, so the superclass moves
        // it if the direction has flipped.
        if (position == POSITION_UNCHANGED) {
          return mapPosition(positionMap.get(object));
        } else if (position == POSITION_NONE) {
          // Returned unmapped, because mapping this negative constant would turn it into a page
          // index.
          return POSITION_NONE;
        } else {
          positionMap.put(object, position);
          return mapPosition(position);
        }
      }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
      return wrappedAdapter.getPageTitle(mapPosition(position));
    }

    @Override
    public final float getPageWidth(int position) {
      return wrappedAdapter.getPageWidth(mapPosition(position));
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
      // The adapter position is what gets recorded, not the pager position, so the record stays
      // valid after a direction flip.
      int adapterPosition = mapPosition(position);
      Object item = wrappedAdapter.instantiateItem(container, adapterPosition);
      positionMap.put(item, adapterPosition);
      return item;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
      return wrappedAdapter.isViewFromObject(view, object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
      wrappedAdapter.restoreState(state, loader);
    }

    @Override
    public final Parcelable saveState() {
      return wrappedAdapter.saveState();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position,
        Object object) {
      int adapterPosition = mapPosition(position);
      currentItemRef = new WeakReference<Object>(object);
      wrappedAdapter.setPrimaryItem(container, adapterPosition, object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
      wrappedAdapter.startUpdate(container);
    }
  }
}
