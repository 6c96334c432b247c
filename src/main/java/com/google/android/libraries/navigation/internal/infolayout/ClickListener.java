/*
 * Shared, stateless ViewStateListener whose visibility callback only calls
 * ListItemComponent.doNothing, ignoring both the view and the visible flag.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ViewStateListener;

final class ClickListener implements ViewStateListener {
   public static final ViewStateListener INSTANCE = new ClickListener();

   private ClickListener() {}

   @Override
   public final void onVisibilityChanged(View view, boolean visible) {
      ListItemComponent.doNothing();
   }
}
