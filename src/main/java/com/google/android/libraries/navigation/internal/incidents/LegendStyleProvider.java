/*
 * Declares style lookups for legends and route segments: one keyed by LegendStyle, and three keyed
 * by segment Style for primary, secondary and inactive drawing, on top of the Styled contract.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.adm.LegendStyle;

public interface LegendStyleProvider extends Styled {
  StyleDescriptor getLegendStyle(LegendStyle legendStyle);

  StyleDescriptor getPrimaryStyle(DelayType.Info.Segment.Style style);

  StyleDescriptor getSecondaryStyle(DelayType.Info.Segment.Style style);

  StyleDescriptor getInactiveStyle(DelayType.Info.Segment.Style style);
}
