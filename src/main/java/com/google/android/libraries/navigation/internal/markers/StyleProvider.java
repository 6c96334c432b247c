package com.google.android.libraries.navigation.internal.markers;

import com.google.android.libraries.navigation.internal.observers.StyleObserver;
import com.google.android.libraries.navigation.internal.proto.FeatureStyle;
import com.google.android.libraries.navigation.internal.proto.IconStyle;
import com.google.android.libraries.navigation.internal.proto.MapConfig;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.proto.TextStyle;

/** Provides style configurations. */
public interface StyleProvider {
  /** Returns the text style. */
  public TextStyle getTextStyle();

  /** Returns the icon style. */
  public IconStyle getIconStyle();

  /** Returns the feature style. */
  public FeatureStyle getFeatureStyle();

  /** Returns the label style. */
  public MapConfig getLabelStyle();

  /** Returns the render style. */
  public StyleRegistry getRenderStyle();

  /** Sets the style observer. */
  public void setCallback(StyleObserver observer);
}
