/*
 * Immutable pair of an anchor and an EventId. The EventId is read from the controller's getEventId
 * once at construction, so later results from that controller are not reflected.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.diagnostics2.OptionalTaggedValue;
import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.origin.Origin;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class Options {
   public final OptionalTaggedValue anchor;
   public final EventId eventId;
   public static final Options EMPTY;

   public Options(Origin origin, OptionalTaggedValue anchor, Controller controller) {
      ak.a(origin);
      this.anchor = anchor;
      this.eventId = controller != null ? controller.getEventId() : null;
   }

   public Options(Origin origin, OptionalTaggedValue anchor) {
      // Same as the three-argument form with no controller, so eventId is null.
      this(origin, anchor, (Controller)null);
   }

   static {
      // EMPTY has both fields null.
      EMPTY = new Options(Origin.I_AM_THE_FRAMEWORK, (OptionalTaggedValue)null, (Controller)null);
   }
}
