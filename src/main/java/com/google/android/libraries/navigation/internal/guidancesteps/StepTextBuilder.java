/*
 * Builds the per-step duration and arrival-time texts for the current route and keeps one dj.g_2
 * view per step. refresh reads the route from the nav input and computes each step's duration from
 * cumulative time offsets and its clock time in the origin's time zone. When the step array
 * changed it builds a fresh list of step views; otherwise it updates the existing views in place.
 * It also records the duration text of step 1 in instructionText, which GuidanceStepList exposes,
 * and getCurrentText reads the view of that same step.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.navevents2.q;
import com.google.android.libraries.navigation.internal.guidance3.w;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.spannedformat.n_2;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cs;
import com.google.android.libraries.navigation.internal.navigationevent.o_2;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class StepTextBuilder implements ci {
  private final com.google.android.libraries.navigation.internal.di.g_2 stepListener;
  private final Context context;
  private final Resources resources;
  private final com.google.android.libraries.navigation.internal.tj.a clock;
  private final com.google.android.libraries.navigation.internal.oz.h_2 formatter;
  private final com.google.android.libraries.navigation.internal.oz.k_2 distanceFormatter;
  /**
   * Holds one view per element of route.k, index-aligned with previousSteps, and is replaced only
   * when the steps change.
   */
  private dy<com.google.android.libraries.navigation.internal.di.f_2> stepViews;
  /**
   * Steps seen at the last change. stepsChanged compares against them to choose between rebuilding
   * the views and updating them in place.
   */
  private az[] previousSteps;
  public CharSequence instructionText;

  public StepTextBuilder(Context context, com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
      com.google.android.libraries.navigation.internal.tj.a clock, Resources resources,
      com.google.android.libraries.navigation.internal.oz.h_2 formatter,
      com.google.android.libraries.navigation.internal.oz.k_2 distanceFormatter) {
    this.stepListener = new NoOpStepListener(this);
    this.context = ak.a(context);
    ak.a(eventBus);
    this.resources = ak.a(resources);
    this.clock = ak.a(clock);
    this.formatter = ak.a(formatter);
    this.distanceFormatter = ak.a(distanceFormatter);
    this.stepViews = dy.g();
  }

  public final void refresh(com.google.android.libraries.navigation.internal.jk.a input) {
    o_2 state = input.l;
    // Without a navigation state nothing is updated, so the views and instructionText keep their
    // previous values.
    if(state == null) {
      return;
    } else {
      com.google.android.libraries.navigation.internal.un.a source = state.l.c();
      ab route = state.l.a.e();
      boolean reverseSteps = input.m;
      dx builder = new dx<>();
      // Must be computed before previousSteps is replaced, since stepsChanged compares against the
      // old array.
      boolean changed = this.stepsChanged(route.k);
      if(changed) {
        this.previousSteps = route.k;
      }

      boolean validTimes = com.google.android.libraries.navigation.internal.jj.c.a(source);
      int[] timeOffsets = route.b(source.c());
      int[] stepOffsets = route.a(0.0D, false);

      for(int i = 0; i < route.k.length; ++i) {
        az updatable = route.k[i];
        SpannableString timeText = new SpannableString("");
        SpannableStringBuilder durationText = null;
        // Step 0 never gets a duration or time. Later steps get them only when times are valid and
        // a cumulative offset exists for the step before.
        if(i > 0 && i - 1 < timeOffsets.length && validTimes) {
          int duration;
          // timeOffsets are cumulative, so a step's duration is the difference of the two offsets
          // before it, and step 1 uses the first offset as is. Offsets 120, 300 and 420 give
          // durations 120, 180 and 120 for steps 1 to 3.
          if(i > 1) {
            duration = timeOffsets[i - 1] - timeOffsets[i - 2];
          } else {
            duration = timeOffsets[i - 1];
          }

          Spanned durationStr = com.google.android.libraries.navigation.internal.jj.c.a(this.context.getResources(), duration, this.distanceFormatter);
          cg.b delayType = source.a(i - 1);
          int textColor = w.a(this.resources, delayType, reverseSteps);
          durationText = this.formatter.a((Object) durationStr).a(textColor).a("%s");
          if(i - 1 < stepOffsets.length) {
            // The clock reading is converted from milliseconds to seconds before stepOffsets[i -
            // 1] is added, so the sum is in seconds.
            long millis = stepOffsets[i - 1] + TimeUnit.MILLISECONDS.toSeconds(this.clock.a());
            q originInfo = route.c_3.a_5.h.get(i - 1).d;
            // A step with no origin information falls back to q.f.
            if(originInfo == null) {
              originInfo = q.f;
            }

            // Uses the zone named by originInfo.c when that ID is among the available IDs, and the
            // default zone otherwise.
            n.a.a.g_2 tzToUse = n.a.a.g_2.getAvailableIDs().contains(originInfo.c)?n.a.a.g_2.forID(originInfo.c):n.a.a.g_2.getDefault();
            CharSequence timeStr = n_2.d.a(this.context, millis, tzToUse.toTimeZone(), originInfo.d).a;
            timeText = new SpannableString(timeStr);
          }

          // Only step 1's plain duration becomes instructionText. When step 1 gets no duration,
          // the previous text stays.
          if(i == 1) {
            this.instructionText = durationStr;
          }
        }

        if(changed) {
          // Step 0 is always false. From step 1 onwards the flag is true when the step's z flag is
          // set or db.a holds for the whole step list.
          boolean atComplete = i > 0 && (updatable.z || com.google.android.libraries.navigation.internal.db.a.a(Arrays.asList(route.k)));
          boolean lastPosition = i == route.k.length - 1;
          boolean hasTime = updatable.b();
          String styleKey = updatable.a(true);
          com.google.android.libraries.navigation.internal.di.g_2 listener = this.stepListener;
          // Style comes from route.c_3.b[i - 1] only when that entry exists; otherwise it is null.
          com.google.android.libraries.navigation.internal.adv.k_2 style = i > 0 && route.c_3.b.length >= i?route.c_3.b[i - 1].d:null;

          builder.b(new com.google.android.libraries.navigation.internal.dj.g_2(i, this.context, lastPosition, hasTime, atComplete, styleKey, durationText, timeText, listener, style, null));
        } else {
          // Reached only when the step array matches the previous one in length and content, so
          // stepViews, built from that array, has an entry for every i.
          this.stepViews.get(i).a(durationText);
          this.stepViews.get(i).b(timeText);
          if(i > 0 && route.c_3.b.length >= i) {
            this.stepViews.get(i).a(route.c_3.b[i - 1].d);
          }
        }
      }

      if(changed) {
        // The new list replaces the old one only after every step has been built.
        this.stepViews = builder.a();
      }

      com.google.android.libraries.navigation.internal.jj.c.a(source, validTimes);
      cs.a(this);
    }

  }

  private final boolean stepsChanged(az[] updates) {
    // A first call or a different length counts as a change. Otherwise, any element that is not
    // equals() to the stored one does.
    if(this.previousSteps != null && updates.length == this.previousSteps.length) {
      for(int i = 0; i < updates.length; ++i) {
        if(!this.previousSteps[i].equals(updates[i])) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public final Spanned getCurrentText() {
    // Index 1 is the first step that can carry a duration, so fewer than two views gives null.
    return this.stepViews.size() >= 2?this.stepViews.get(1).a():null;
  }

}
