/*
 * Completion callback registered on the map's loadFuture in MapFragmentController.attach. When the
 * load completes, it ignores the result value and moves the map view into the container given at
 * construction through reattachView.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.executor.CompletionCallback;

final class ViewAttachCallback
  implements CompletionCallback
{
  private final MapFragmentController controller;
  private final ViewGroup container;
  
  @Override
  public final void onComplete(Object paramObject)
  {
    controller.reattachView(container);
  }
  
  ViewAttachCallback(MapFragmentController paramMapFragmentController, ViewGroup paramViewGroup)
  {
    controller = paramMapFragmentController;
    container = paramViewGroup;
  }
}
