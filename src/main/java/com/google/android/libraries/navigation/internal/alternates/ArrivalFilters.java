/*
 * Builds predicates over label results: a Result passes only when ResultInspector reports a count
 * and its rating count is contained in the supplied timestamps. The constructor just hands its
 * LabelPath to MarkerPlacement.
 */
package com.google.android.libraries.navigation.internal.alternates;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.featurelabels.ResultInspector;
import com.google.android.libraries.navigation.internal.labelproto.Result;
import com.google.android.libraries.navigation.internal.zt.Predicate;
import com.google.android.libraries.navigation.internal.zv.ew;

public final class ArrivalFilters extends MarkerPlacement {

  public ArrivalFilters(LabelPath labelPath) {
    super(labelPath);
  }

  public static Predicate<Result> forTimestamps(ew<Long> timestamps) {
    return (x) -> {
      if (ResultInspector.hasCount(x)) {
        return timestamps.contains(ResultInspector.getRatingCount(x));
      }
      return false;
    };
  }
}
