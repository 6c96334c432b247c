/*
 * Immutable id that keeps a Snapshot only as its encoded string from EventIdCodec.toKey. Every
 * accessor parses that string back with parseEventId instead of caching the Snapshot. Equality and
 * hashing use only the string, and withTimestamp returns a new instance rather than changing this
 * one.
 */
package com.google.android.libraries.navigation.internal.eventid;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.clientinfo.StateProto.Metrics;
import com.google.android.libraries.navigation.internal.clientinfo.StateProto.Snapshot;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.Serializable;

public final class EventId implements Serializable {
   /**
    * The only state, and so all that serialization carries.
    */
   public final String encoded;

   private EventId(Snapshot snapshot) {
      ak.a(snapshot);
      this.encoded = EventIdCodec.toKey(snapshot);
   }

   /**
    * Falls back to Metrics.DEFAULT_INSTANCE when the parsed Snapshot lacks details, so a null
    * Metrics is never returned.
    */
   private final Metrics getProto() {
      Snapshot snapshot = (Snapshot)ak.a(EventIdCodec.parseEventId(encoded));
      Metrics metrics = snapshot.details;
      if (metrics == null) {
         metrics = Metrics.DEFAULT_INSTANCE;
      }

      return metrics;
   }

   public final ah<Long> getTimestamp() {
      Snapshot snapshot = (Snapshot)ak.a(EventIdCodec.parseEventId(encoded));
      // Bit 2 of bitField marks a timestamp, and toKey tests the same bit, so an id built without
      // one yields zt.b.a.
      boolean hasTimestamp = (snapshot.bitField & 2) != 0;
      return hasTimestamp
              ? ah.b(Long.valueOf(snapshot.timestampMillis))
              : (ah<Long>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj != null) {
            Class obj1 = obj.getClass();
            if (EventId.class == obj1) {
               EventId other = (EventId)obj;
               return this.encoded.equals(other.encoded);
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      String encoded = this.encoded;
      return encoded != null ? encoded.hashCode() : 0;
   }

   public static EventId fromProto(Snapshot snapshot) {
      return new EventId(snapshot);
   }

   /**
    * Null input returns zt.b.a without parsing; otherwise the parseEventId result goes through
    * ah.c and is mapped with fromProto.
    */
   public static ah<EventId> parse(String val) {
      return val == null
              ? (ah<EventId>) (ah) com.google.android.libraries.navigation.internal.zt.b.a
              : ah.c(EventIdCodec.parseEventId(val)).a(EventId::fromProto);
   }

   /**
    * Copies the current details, or the default, under bit 1 and sets bit 2 with the given
    * timestamp, replacing any earlier one.
    */
   public final EventId withTimestamp(long timestampMillis) {
      Snapshot.Builder builder = (Snapshot.Builder)Snapshot.DEFAULT_INSTANCE.s();
      Metrics metrics = this.getProto();
      if (builder.c_3) {
         builder.p();
         builder.c_3 = false;
      }

      Snapshot snapshot = (Snapshot)builder.b_4;
      metrics.getClass();
      snapshot.details = metrics;
      snapshot.bitField |= 1;
      if (builder.c_3) {
         builder.p();
         builder.c_3 = false;
      }

      Snapshot snapshot2 = (Snapshot)builder.b_4;
      Snapshot builderSnapshot = snapshot2;
      builderSnapshot.bitField |= 2;
      builderSnapshot.timestampMillis = timestampMillis;
      return new EventId((Snapshot)(at) builder.t());
   }
}
