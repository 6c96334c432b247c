/*
 * Applies bound property values to an ArrowViewPager. For each key the binding system passes in,
 * matchesWithArg checks the view and argument types and, when they fit, calls the matching pager
 * method or sets its field, returning true to claim the property. Keys that are not a
 * ViewProperty, unknown ordinals, other view types and mismatched arguments all fall through to
 * false.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.binding2.BindingKey;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.binding2.ViewBinding;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;

import java.util.List;

/**
 * Applies bound properties to an {@link ArrowViewPager}.
 */
public final class ArrowActionHandler implements BindingFilter {

  /**
   * The value is applied only when the view is an ArrowViewPager and the argument has the type
   * that case expects; true tells the caller the property was consumed.
   */
  @Override
  public boolean matchesWithArg(BindingKey key, Object argument,
      ViewBinding<?> binding) {
    View view = binding.view;
    if (key instanceof ViewProperty) {
      // The cases are ordinals of the ViewProperty constants.
      switch (((ViewProperty) key).ordinal()) {
        case 7:
          if (view instanceof ArrowViewPager && argument instanceof ViewBinder) {
            // Pass the binding down to the ArrowViewPager.
            ((ArrowViewPager) view).bindAdapter((ViewBinder) argument, binding);
            return true;
          }
          break;
        case 10:
          if (view instanceof ArrowViewPager && argument instanceof Boolean) {
            ((ArrowViewPager) view).setArrowsVisible((Boolean) argument);
            return true;
          }
          break;
        case 108:
          if (view instanceof ArrowViewPager && argument instanceof Boolean) {
            ((ArrowViewPager) view).setViewPagerFocusable((Boolean) argument);
            return true;
          }
          break;
        case 9:
          if (view instanceof ArrowViewPager && argument instanceof List) {
            ((ArrowViewPager) view).updateItems((List) argument);
            return true;
          }
          break;
        case 8:
          // Any argument passes this check, null included, so items of any type can be selected.
          if (view instanceof ArrowViewPager && (argument == null || argument instanceof Object)) {
            ((ArrowViewPager) view).selectItem(argument);
            return true;
          }
          break;
        case 74:
          // A null argument is accepted and clears the page selection callback.
          if (view instanceof ArrowViewPager
              && (argument == null || argument instanceof ArrowPageSelectionCallback)) {
            ((ArrowViewPager) view).pageSelectedListener = (ArrowPageSelectionCallback) argument;
            return true;
          }
          break;
        case 76:
          if (view instanceof ArrowViewPager && (argument == null
              || argument instanceof ArrowDelegate)) {
            ((ArrowViewPager) view).arrowDelegate = (ArrowDelegate) argument;
            return true;
          }
          break;
        default:
          break;
        }
    }
    // Reached for keys that are not a ViewProperty, for other ordinals, and for type mismatches,
    // which leaves the property unapplied.
    return false;
  }

  @Override
  public boolean matches(BindingKey key, ViewBinding<?> binding) {
    // A property bound without an argument is never handled here.
    return false;
  }
}
