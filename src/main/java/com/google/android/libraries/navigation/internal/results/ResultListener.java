/*
 * Callback interface with one method that receives a RouteGuider result.
 */
package com.google.android.libraries.navigation.internal.results;

import com.google.android.libraries.navigation.internal.guidance.RouteGuider;

public interface ResultListener
{
  void handleResult(RouteGuider result);
}
