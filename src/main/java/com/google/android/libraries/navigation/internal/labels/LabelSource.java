/*
 * Supplies label styles, either looked up for one label key or as a whole map keyed by v.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.adm.bb;
import com.google.android.libraries.navigation.internal.proto.bs;
import com.google.android.libraries.navigation.internal.proto.v;

import java.util.Map;

public interface LabelSource {
  bs.a getLabelStyle(bb labelKey);

  Map<v, bs.a> getStyles();
}
