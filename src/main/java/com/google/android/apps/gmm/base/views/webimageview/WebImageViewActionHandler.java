/*
 * Routes web-image property values from the binding framework to WebImageView instances.
 * matchesWithArg handles a value being set: for the two recognised property ordinals it checks
 * that the bound view is a WebImageView and that the value is null or of the expected type, then
 * forwards it. matches handles the property being cleared and forwards null for the same two
 * ordinals. Both return true only when they applied something.
 */
package com.google.android.apps.gmm.base.views.webimageview;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.binding2.BindingKey;
import com.google.android.libraries.navigation.internal.binding2.ViewBinding;
import com.google.android.libraries.navigation.internal.sensorstub.SensorListener;
import com.google.android.libraries.navigation.internal.sensorstub.StubSensorSource;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;

/**
 * Binding filter that applies web image properties to {@link WebImageView}s.
 */
public final class WebImageViewActionHandler implements BindingFilter {
  @Override
  public final boolean matchesWithArg(BindingKey key, Object value, ViewBinding<?> binding) {
    View view = binding.view;
    if (key instanceof ViewProperty) {
      // Ordinals of the properties applied through applyCallback (109) and applyErrorHandler (110).
      switch (((ViewProperty) key).ordinal()) {
        case 109:
          // A value of the wrong type is never cast; it breaks out of the switch and the method
          // reports no match.
          if (view instanceof WebImageView &&
              (value == null || value instanceof SensorListener)) {
            ((WebImageView) view).applyCallback((SensorListener) value);
            return true;
          }
          break;

        case 110:
          if (view instanceof WebImageView &&
              (value == null || value instanceof StubSensorSource)) {
            ((WebImageView) view).applyErrorHandler((StubSensorSource) value);
            return true;
          }
          break;
      }
    }
    // Keys that are not ViewProperty values, unrecognised ordinals, other view types and mistyped
    // values all end here.
    return false;
  }

  @Override
  public final boolean matches(BindingKey key, ViewBinding<?> binding) {
    View view = binding.view;
    if (key instanceof ViewProperty) {
      switch (((ViewProperty) key).ordinal()) {
        // Clearing always passes null, which makes the view cancel its load for either property.
        case 109:
          if (view instanceof WebImageView) {
            ((WebImageView) view).applyCallback(null);
            return true;
          }
          break;

        case 110:
          if (view instanceof WebImageView) {
            ((WebImageView) view).applyErrorHandler(null);
            return true;
          }
          break;
      }
    }
    return false;
  }
}
