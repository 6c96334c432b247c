/*
 * Describes what a guided-navigation ViewModel2 exposes: display text as CharSequence or String,
 * on-screen flags as boxed Boolean, ETA details, header and panel views, and three helper
 * providers for options, modes and transitions. setMapVisible is its only void method, and so the
 * only way callers push a value into the state. A caller that unboxes any of the Boolean getters
 * must allow for null.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.apps.gmm.navigation.ui.guidednav.views.ChallengeRule;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.PanelContent;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.routeinfo.EtaDetails;
import com.google.android.libraries.navigation.internal.di.RouteStep;

public interface GuidedNavState extends ViewModel2 {

  public EtaDetails getSecondaryEtaDetails();

  public Boolean isNightMode();

  public CharSequence getTitle();

  public CharSequence getSubtitle();

  public CharSequence getInstructionText();

  public Boolean isArrivalShown();

  public Boolean isRerouting();

  public Boolean isSpeedCameraShown();

  public Boolean isLaneGuidanceShown();

  public Boolean isTollShown();

  public String getStreetName();

  /**
   * Maps a lane count and two boolean flags to an int; this contract does not bound the result, so
   * check it against laneCount before using it as an index.
   */
  public int computeLaneIndex(int laneCount, boolean isReversed, boolean isCurrentRoad);

  public GuidedNavState withDefaults();

  public void setMapVisible(boolean visible);

  public RouteStep getMapStyle();

  public Empty getListener();

  public Boolean isCompassShown();

  public Boolean isRouteShown();

  public Boolean isBannerShown();

  public EtaDetails getEtaDetails();

  public Boolean isExitShown();

  public CharSequence getHeadline();

  public CharSequence getDistanceText();

  public String getRoadName();

  public CharSequence getSecondaryText();

  public Boolean isRecenterShown();

  public ChallengeRule getHeaderView();

  public Boolean isFollowing();

  public int getProgressPercent();

  public PanelContent getPanelView();

  public OptionsProvider getOptionsProvider();

  public ModeProvider getModeProvider();

  public TransitionProvider getTransitionProvider();

  public Boolean isCollapsed();

  public Boolean isExpanded();

  public Boolean isAnimating();

  public Boolean isEnabled();

  public Boolean isVisible();

  public Boolean isSelected();

}
