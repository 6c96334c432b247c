/*
 * BaseToken subclass of kind 1, keyed by an EventId's encoded string; fromEventId accepts a null
 * id and then gives a null key.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.origin.Origin;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class LinkToken extends BaseToken {
   static {
      createFromKey(Origin.I_AM_THE_FRAMEWORK, (String)null);
   }

   private LinkToken(String key) {
      super(1, key);
   }

   private static LinkToken createFromKey(Origin origin, String key) {
      ak.a(origin);
      return new LinkToken((String)null);
   }

   /**
    * Origin is only passed to ak.a and does not affect the token.
    */
   public static LinkToken fromEventId(Origin origin, EventId id) {
      ak.a(origin);
      return new LinkToken(id != null ? id.encoded : null);
   }
}
