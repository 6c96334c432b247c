/*
 * Converts a Snapshot to a text key and back: the key is the encoded Metrics details, followed by
 * a colon and the timestamp when bit 2 of bitField is set. encodeProto writes four numbers through
 * aa and hands the bytes to aaj.b.b, and parseProto reads them back in the same order. Both
 * parsers signal rejected input by returning null. Builder writes repeat one sequence: when c_3 is
 * set, call p() and clear c_3, then change b_4, and finish with t().
 */
package com.google.android.libraries.navigation.internal.eventid;

import com.google.android.libraries.navigation.internal.core.aa;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.v;
import com.google.android.libraries.navigation.internal.clientinfo.StateProto.Metrics;
import com.google.android.libraries.navigation.internal.clientinfo.StateProto.Snapshot;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ai;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class EventIdCodec {
   private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/pz/b");

   /**
    * Capacity is exact; e.g. format("abc", 42) gives "abc:42", and a null eventId becomes the text
    * "null".
    */
   public static String format(String eventId, int timestampMillis) {
      String metrics = String.valueOf(eventId);
      eventId = String.valueOf(timestampMillis);
      int stringLength = metrics.length() + 1 + eventId.length();
      return (new StringBuilder(stringLength)).append(metrics).append(":").append(eventId).toString();
   }

   /**
    * Returns null when ai.a holds for the input, when there is more than one colon, when details
    * are bad, or when the timestamp is not a long.
    */
   public static Snapshot parseEventId(String eventId) {
      if (ai.a(eventId)) {
         return null;
      } else {
         // String.split drops trailing empty parts, so "abc:" yields one part and is read as
         // details only, while "a:b:c" yields three and is rejected.
         String[] parts = eventId.split(":");
         int length = parts.length;
         if (length > 2) {
            return null;
         } else {
            Snapshot.Builder builder = (Snapshot.Builder)Snapshot.DEFAULT_INSTANCE.s();
            eventId = parts[0];
            Metrics metrics;
            // An empty first part, as in ":123", leaves details and bit 1 unset and stores only
            // the timestamp.
            if (!ai.a(eventId)) {
               metrics = parseProto(parts[0]);
               if (metrics == null) {
                  return null;
               }

               if (builder.c_3) {
                  builder.p();
                  builder.c_3 = false;
               }

               Snapshot snapshot = (Snapshot)builder.b_4;
               metrics.getClass();
               snapshot.details = metrics;
               snapshot.bitField |= 1;
            }

            if (length == 2) {
               eventId = parts[1];
               if (!eventId.isEmpty()) {
                  try {
                     // Parsed as a long, so a value that is not a long throws and the whole parse
                     // returns null.
                     long timestampMillis = Long.parseLong(eventId);
                     if (builder.c_3) {
                        builder.p();
                        builder.c_3 = false;
                     }

                     Snapshot builderSnapshot = (Snapshot)builder.b_4;
                     builderSnapshot.bitField |= 2;
                     builderSnapshot.timestampMillis = timestampMillis;
                  } catch (NumberFormatException e) {
                     return null;
                  }
               }
            }

            return (Snapshot)(at) builder.t();
         }
      }
   }

   public static String toKey(Snapshot snapshot) {
      // Details are always written, using the default when absent, so only the timestamp part is
      // optional.
      Metrics metrics = snapshot.details;
      String result = encodeProto(metrics != null ? metrics : Metrics.DEFAULT_INSTANCE);
      boolean hasTimestamp = (snapshot.bitField & 2) != 0;
      if (hasTimestamp) {
         long timestampMillis = snapshot.timestampMillis;
         String resultString = String.valueOf(result);
         // 21 is the colon plus up to 20 characters for a long, e.g. -9223372036854775808.
         int stringLength = resultString.length() + 21;
         result = (new StringBuilder(stringLength)).append(resultString).append(":").append(timestampMillis).toString();
      }

      return result;
   }

   public static Metrics parseProto(String details) {
      if (ai.a(details)) {
         return null;
      } else {
         Metrics.Builder builder = (Metrics.Builder)Metrics.DEFAULT_INSTANCE.s();

         try {
            byte[] byteArray = com.google.android.libraries.navigation.internal.aaj.b.b.a(details);
            v reader = v.a(byteArray, 0, byteArray.length, false);
            // The mask reads the first number as unsigned 32 bits before scaling; e.g. 3 and then
            // 250 give durationMillis 3000250.
            long level = (long)reader.h() & 4294967295L;
            long durationMillis = level * 1000000L + (long)reader.f();
            // Worked example: hits 5 is written as 5 - 167772160 = 0xF6000005; here the arithmetic
            // shift yields -10, adding 10 gives 0, and the low 24 bits restore 5, so the top byte
            // round-trips modulo 256.
            int encodedHits = reader.f();
            // The top byte is stored shifted down by 10 (see encodeProto).
            int hits = (encodedHits & 16777215) | ((((~16777215 & encodedHits) >> 24) + 10 & 255) << 24);
            int misses = reader.f();
            if (builder.c_3) {
               builder.p();
               builder.c_3 = false;
            }

            Metrics builderMetrics = (Metrics)builder.b_4;
            Metrics metrics = builderMetrics;
            // Bits 1, 2 and 4 of level mark durationMillis, hits and misses; a read failure
            // returns null before any partial Metrics escapes.
            builderMetrics.level |= 1;
            metrics.durationMillis = durationMillis;
            if (builder.c_3) {
               builder.p();
               builder.c_3 = false;
            }

            Metrics builderMetricsHits = (Metrics)builder.b_4;
            builderMetricsHits.level |= 2;
            builderMetricsHits.hits = hits;
            if (builder.c_3) {
               builder.p();
               builder.c_3 = false;
            }

            Metrics builderMetricsMisses = (Metrics)builder.b_4;
            builderMetricsMisses.level |= 4;
            builderMetricsMisses.misses = misses;
         } catch (IllegalArgumentException | IOException ignored) {
            return null;
         }

         return (Metrics)(at) builder.t();
      }
   }

   public static String encodeProto(Metrics proto) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      aa protoWriter = aa.a(out);

      try {
         // Reverses parseProto: 3000250 is split into 3 and 250, and the int cast keeps the low 32
         // bits of the quotient, which parseProto reads back as unsigned.
         int seconds = (int)(proto.durationMillis / 1000000L);
         int micros = (int)(proto.durationMillis % 1000000L);
         protoWriter.e(seconds);
         protoWriter.b(micros);
         // 167772160 == 10 << 24, undone again in parseProto.
         protoWriter.c(proto.hits - 167772160);
         protoWriter.c(proto.misses);
         protoWriter.h();
      } catch (IOException e) {
         Logs.a(logger, "EventIdMessage couldn't be encoded %s", e);
      }

      byte[] bytes = out.toByteArray();
      return com.google.android.libraries.navigation.internal.aaj.b.b.a().a(bytes);
   }
}
