/*
 * Keeps the header step and a list of per-destination holders for a guided route. update refreshes
 * the shared StepTextBuilder from the nav input and takes the first header step as the current
 * header. It then rebuilds or updates one dj.b holder per DESTINATION step and passes itself to
 * cs.a. The holders list is reused between updates while the number of destinations stays the
 * same, and it is what a() returns.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cs;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GuidanceStepList implements com.google.android.libraries.navigation.internal.jn.g_2 {
  private static final com.google.android.libraries.navigation.internal.zx.b LOG = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/jm/k");
  private final List<com.google.android.libraries.navigation.internal.dj.b> destinationHolders = new ArrayList<>();
  private final Context context;
  public final StepTextBuilder stepBuilder;
  private com.google.android.libraries.navigation.internal.jn.b currentHeader;

  public GuidanceStepList(Context context, com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
      com.google.android.libraries.navigation.internal.tj.a clock, Resources resources,
      com.google.android.libraries.navigation.internal.oz.h_2 formatter,
      com.google.android.libraries.navigation.internal.oz.k_2 distanceFormatter) {
    this.context = context;
    this.stepBuilder = new StepTextBuilder(context, eventBus, clock, resources, formatter, distanceFormatter);
  }

  public final void update(
        com.google.android.libraries.navigation.internal.jk.a navInput,
        List<? extends com.google.android.libraries.navigation.internal.jn.b> headerSteps,
        boolean isRtl,
        ci viewModel
    ) {
      this.stepBuilder.refresh(navInput);
      // An empty list is logged and leaves no header, so b() returns null until a later update
      // supplies steps.
      if (!headerSteps.isEmpty()) {
        this.currentHeader = headerSteps.get(0);
      } else {
        this.currentHeader = null;
        n_2.a(LOG, "Unexpected state: no header steps.");
      }
      az[] legSteps = ak.a(navInput.l).l.c().a.k;
      this.updateDestinations(headerSteps, legSteps, isRtl, viewModel);
      cs.a(this);
    }

  @Override
  public final com.google.android.libraries.navigation.internal.jn.b b() {
    return this.currentHeader;
  }

  public final CharSequence getInstructionText() {
    return this.stepBuilder.instructionText;
  }

  private final void updateDestinations(List<? extends com.google.android.libraries.navigation.internal.jn.b> headerSteps, az[] legSteps, boolean isRtl, ci viewModel) {
    // The loop adds one per step and takes one back for each step whose maneuver is missing or not
    // DESTINATION, so it ends with the number of destination steps. For steps [turn, turn,
    // DESTINATION, turn, DESTINATION] it gives 2.
    int waypointCount = 0;

    for(Iterator path = headerSteps.iterator(); path.hasNext(); ++waypointCount) {
      com.google.android.libraries.navigation.internal.jn.b state = (com.google.android.libraries.navigation.internal.jn.b)path.next();
      com.google.android.libraries.navigation.internal.cr.d maneuver = state.g();
      if(maneuver == null || maneuver.a != com.google.android.libraries.navigation.internal.abn.b.DESTINATION) {
        --waypointCount;
      }
    }

    // A changed destination count drops all holders so they are rebuilt below. An equal count
    // keeps them, and each is updated in place.
    if(waypointCount != this.destinationHolders.size()) {
      this.destinationHolders.clear();
    }

    int waypointIndex = 0;
    List<com.google.android.libraries.navigation.internal.di.b> path1 = new ArrayList<>();

    com.google.android.libraries.navigation.internal.jn.b state1;
    for(Iterator stepIterator = headerSteps.iterator(); stepIterator.hasNext(); ) {
      state1 = (com.google.android.libraries.navigation.internal.jn.b)stepIterator.next();
      // Step infos collect until a DESTINATION step, and each holder receives the steps up to and
      // including its destination. In the example above, holder 0 gets the first three steps and
      // holder 1 the last two. Steps after the final destination go to no holder.
      path1.add(state1.b());
      com.google.android.libraries.navigation.internal.cr.d maneuver1 = state1.g();
      if(maneuver1 != null && maneuver1.a == com.google.android.libraries.navigation.internal.abn.b.DESTINATION) {
        // Destination k uses legSteps[k + 1], so legSteps must have more entries than there are
        // destinations, or this throws ArrayIndexOutOfBoundsException.
        String path2 = legSteps[waypointIndex + 1].a(true);
        if(this.destinationHolders.size() > waypointIndex) {
          this.destinationHolders.get(waypointIndex).a(path2, path1, isRtl);
        } else {
          // New holders get the view model only when they are created, and reused holders keep the
          // one they were built with.
          com.google.android.libraries.navigation.internal.dj.b section = new com.google.android.libraries.navigation.internal.dj.b(this.context, path2, waypointIndex, false, path1);
          section.a_5 = viewModel;
          this.destinationHolders.add(section);
        }

        path1 = new ArrayList<>();
        waypointIndex += 1;
      }
    }

  }

  @Override
  public final List<? extends com.google.android.libraries.navigation.internal.di.a> a() {
    return this.destinationHolders;
  }
}
