/*
 * BaseToken subclass built from an EventId. The of method keys the token by eventId.encoded with
 * kind 1, FRAMEWORK has a null key, and the deprecated public constructor uses kind 2.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.origin.Origin;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class DefaultToken extends BaseToken {
   public static final DefaultToken FRAMEWORK = createEmpty(Origin.I_AM_THE_FRAMEWORK, (String)null, (SerializableNumbered)null);

   @Deprecated
   public DefaultToken() {
      super(2, (String)null);
   }

   private static DefaultToken createEmpty(Origin origin, String key, SerializableNumbered value) {
      ak.a(origin);
      return new DefaultToken((String)null, (SerializableNumbered)null);
   }

   private DefaultToken(String key, SerializableNumbered value) {
      super(1, key);
   }

   public static DefaultToken of(Origin origin, EventId eventId, SerializableNumbered bundle) {
      ak.a(origin);
      // Reading eventId.encoded throws NullPointerException on a null eventId, unlike
      // LinkToken.fromEventId.
      return new DefaultToken(eventId.encoded, bundle);
   }
}
