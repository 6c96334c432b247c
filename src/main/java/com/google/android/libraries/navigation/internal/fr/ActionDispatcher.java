/*
 * Records a value into one of four histograms, chosen by the ordinal of the enum returned by
 * tileRef.a(). Ordinal 2, for example, records into s.bz.
 */
package com.google.android.libraries.navigation.internal.fr;

import com.google.android.libraries.navigation.internal.stroke.bv;
import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.metrics2.s;

public final class ActionDispatcher {

  public static void dispatchAction(
      com.google.android.libraries.navigation.internal.qj.c sessionRecorder, int shouldRenewAction, bv tileRef) {
    // Routing follows the enum's declaration order, so reordering its constants changes which
    // histogram receives the value. Ordinals above 3 drop the value.
    switch (tileRef.a().ordinal()) {
      case 0:
        {
          ai histogram = (ai) sessionRecorder.a(s.by);
          histogram.a(shouldRenewAction);
          break;
        }
      case 1:
        {
          ai histogram = (ai) sessionRecorder.a(s.bx);
          histogram.a(shouldRenewAction);
          break;
        }
      case 2:
        {
          ai histogram = (ai) sessionRecorder.a(s.bz);
          histogram.a(shouldRenewAction);
          break;
        }
      case 3:
        {
          ai histogram = (ai) sessionRecorder.a(s.bw);
          histogram.a(shouldRenewAction);
          break;
        }
      default:
        {
          break;
        }
    }
  }
}
