/*
 * Applies bound property values to a SwipeableHeaderView. For three property keys it checks the
 * view and argument types, then sets the duration, the swipe-enabled flag or the swipe listener,
 * returning true only when it applied the value. Any other key, view type or argument type returns
 * false.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.binding2.BindingKey;
import com.google.android.libraries.navigation.internal.binding2.ViewBinding;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;

public final class SwipeHeaderPropertyBinder implements BindingFilter {

  @Override
  public boolean matches(BindingKey key, ViewBinding<?> viewBinding) {
    // Every property handled here needs an argument, so the argument-less form never claims a
    // binding.
    return false;
  }

  @Override
  public boolean matchesWithArg(BindingKey key, Object arg, ViewBinding<?> viewBinding) {
    View view = viewBinding.view;
    if (key instanceof ViewProperty) {
      // Cases are ordinals of the bound view properties.
      switch (((ViewProperty) key).ordinal()) {
        case 32:
          // A wrong view or argument type breaks out to the final false result and leaves the view
          // unchanged.
          if (view instanceof SwipeableHeaderView && arg instanceof Long) {
            ((SwipeableHeaderView) view).setDuration((Long) arg);
            return true;
          }
          break;
        case 31:
          if (view instanceof SwipeableHeaderView && arg instanceof Boolean) {
            ((SwipeableHeaderView) view).setSwipeEnabled((Boolean) arg);
            return true;
          }
          break;
        case 73:
          if (view instanceof SwipeableHeaderView
              && arg instanceof SwipeableHeaderView.SwipeListener) {
            ((SwipeableHeaderView) view).listener = (SwipeableHeaderView.SwipeListener) arg;
            return true;
          }
          break;
        default:
          break;
      }
    }
    return false;
  }
}
