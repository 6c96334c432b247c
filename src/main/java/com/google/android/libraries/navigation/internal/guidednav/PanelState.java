/*
 * Describes a ViewModel2 for a panel that pages through guided-navigation steps: getStepList
 * exposes the steps, getCurrentStep a single GuidedNavState, and setCurrentIndex and
 * setPanelExpanded are its only two mutators. A caller that unboxes any of the Boolean flags must
 * allow for null.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.apps.gmm.base.views.viewpager.ArrowPageSelectionCallback;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.SwipeableHeaderView;
import com.google.android.libraries.navigation.internal.badges.Badge;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.panels.PanelHeader;
import com.google.android.libraries.navigation.internal.panels.PeekState;
import com.google.android.libraries.navigation.internal.panels.Surface;

import java.util.List;

public interface PanelState extends ViewModel2 {

  public PanelHeader getPanelHeader();

  public Boolean isHeaderShown();

  public void setPanelExpanded(boolean expanded);

  public Boolean isPanelVisible();

  /**
   * Takes a plain int; nothing in this contract ties its range to the size of the step list.
   */
  public void setCurrentIndex(int index);

  public Boolean isSwipeEnabled();

  public String getTitle();

  /**
   * The wildcard element type lets callers read GuidedNavState values but not add non-null
   * elements.
   */
  public List<? extends GuidedNavState> getStepList();

  public GuidedNavState getCurrentStep();

  public ArrowPageSelectionCallback getViewPagerAdapter();

  public SwipeableHeaderView.SwipeListener getSwipeListener();

  public Boolean isHeaderCollapsed();

  public PeekState getPeekState();

  public Boolean isScrollable();

  public Badge getBadge();

  public Boolean isLoading();

  public Boolean isDismissible();

  public Empty getCallback();

  public Boolean isTouchEnabled();

  public Empty getOnSwipe();

  public Boolean isReady();

  public Empty getOnDismiss();

  public Boolean isHighlighted();

  public Surface getSurface();

}
