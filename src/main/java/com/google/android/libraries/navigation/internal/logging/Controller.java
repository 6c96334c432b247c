/*
 * Contract for an object that attaches to a View, takes DiagnosticEvent updates and lays out by
 * anchor and Rect. Both attach and update return Options, whose constructor reads getEventId from
 * a Controller.
 */
package com.google.android.libraries.navigation.internal.logging;

import android.graphics.Rect;
import android.view.View;

import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticEvent;
import com.google.android.libraries.navigation.internal.diagnostics2.OptionalTaggedValue;
import com.google.android.libraries.navigation.internal.eventid.EventId;

public interface Controller {
   Options attach(View view);

   Options update(DiagnosticEvent event);

   void layout(OptionalTaggedValue anchor, Rect bounds, int flags);

   boolean isReady();

   EventId getEventId();

   void release();
}
