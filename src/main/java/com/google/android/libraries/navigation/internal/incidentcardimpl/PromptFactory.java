/*
 * Builds IncidentCardImpl instances from thirteen stored providers plus per-call arguments. The
 * constructor rejects a null provider at once. create then asks each provider for its value with
 * a() on every call, so each card gets whatever the providers hand out at that moment, not values
 * captured at construction. Every value passed on is null-checked with a numbered index, except
 * the two booleans, eventLogger and wazeIntentLauncher, which go through unchecked.
 */
package com.google.android.libraries.navigation.internal.incidentcardimpl;

import android.content.Context;

import com.google.android.libraries.navigation.internal.incidents2.c;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.binding2.ak;
import com.google.android.libraries.navigation.internal.zt.ah;

/**
 * A factory for IncidentCardImpl objects.
 */
public final class PromptFactory {
  /**
   * Holds the constructor's eventSource argument; its value becomes the first IncidentCardImpl
   * constructor argument.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oz.d> source;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.pi.a>> dataSource;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.dt.a>>> settingsSource;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.dm.a>>> contextSource;
  /**
   * Holds the constructor's locationSource argument under this name and supplies the fifth card
   * argument.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.em.d>>> dmf;
  private final com.google.android.libraries.navigation.internal.agp.a<m_2> prefsSource;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> viewSource;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gf.f_2> routeSource;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ob.b> skyhookSource;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ob.e_2> cacheSource;
  private final com.google.android.libraries.navigation.internal.agp.a<ak> clockSource;
  private final com.google.android.libraries.navigation.internal.agp.a<am> timerSource;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> featureSource;

  /**
   * Each provider is checked with the index of its parameter position, 1 to 13, so a
   * NullPointerException naming index 5 points at locationSource.
   */
  public PromptFactory(
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oz.d> eventSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.pi.a>> dataSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.dt.a>>> settingsSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.dm.a>>> contextSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<ah<com.google.android.libraries.navigation.internal.em.d>>> locationSource,
      com.google.android.libraries.navigation.internal.agp.a<m_2> prefsSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> viewSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gf.f_2> routeSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ob.b> skyhookSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ob.e_2> cacheSource,
      com.google.android.libraries.navigation.internal.agp.a<ak> clockSource,
      com.google.android.libraries.navigation.internal.agp.a<am> timerSource,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> featureSource) {
    this.source = checkNotNull(eventSource, 1);
    this.dataSource = checkNotNull(dataSource, 2);
    this.settingsSource = checkNotNull(settingsSource, 3);
    this.contextSource = checkNotNull(contextSource, 4);
    this.dmf = checkNotNull(locationSource, 5);
    this.prefsSource = checkNotNull(prefsSource, 6);
    this.viewSource = checkNotNull(viewSource, 7);
    this.routeSource = checkNotNull(routeSource, 8);
    this.skyhookSource = checkNotNull(skyhookSource, 9);
    this.cacheSource = checkNotNull(cacheSource, 10);
    this.clockSource = checkNotNull(clockSource, 11);
    this.timerSource = checkNotNull(timerSource, 12);
    this.featureSource = checkNotNull(featureSource, 13);
  }

  /**
   * Constructs a new prompt object.
   */
  public final IncidentCardImpl create(
      Condition condition,
      Context context,
      c incidentInfo,
      boolean showTakedown,
      boolean showUnsure,
      VoidAction eventLogger,
      VoidCallback wazeIntentLauncher) {
    // The provider values are fetched here, not in the constructor, and checked again because a
    // provider may return null. Their indices repeat the constructor's 1 to 13, and condition,
    // context and incidentInfo continue at 14 to 16. For example, a null context fails with index
    // 15 before any card is built.
    return new IncidentCardImpl(
        checkNotNull(source.a(), 1),
        checkNotNull(dataSource.a(), 2),
        checkNotNull(settingsSource.a(), 3),
        checkNotNull(contextSource.a(), 4),
        checkNotNull(dmf.a(), 5),
        checkNotNull(prefsSource.a(), 6),
        checkNotNull(viewSource.a(), 7),
        checkNotNull(routeSource.a(), 8),
        checkNotNull(skyhookSource.a(), 9),
        checkNotNull(cacheSource.a(), 10),
        checkNotNull(clockSource.a(), 11),
        checkNotNull(timerSource.a(), 12),
        checkNotNull(featureSource.a(), 13),
        checkNotNull(condition, 14),
        checkNotNull(context, 15),
        checkNotNull(incidentInfo, 16),
        showTakedown,
        showUnsure,
        eventLogger,
        wazeIntentLauncher);
  }

  /**
   * Returns its argument unchanged so it can wrap an expression inline. A null reference throws
   * with the given index in the message instead of failing later inside IncidentCardImpl.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
