/*
 * Checks a logging event's params for data left after a set of fields is cleared. If event.e() is
 * non-null, it merges the proto into a fresh builder, clears seven fields there, builds the result
 * and logs a warning with the event when n().c() on it is false. The edited copy is neither
 * returned nor stored; only the check uses it.
 */
package com.google.android.libraries.navigation.internal.qc;

import com.google.android.libraries.navigation.internal.clientinfo.o_2;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.util.n_2;

final class e_2 {
  private static final com.google.android.libraries.navigation.internal.zx.b a = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qc/e");

  /**
   * Clears several fields on a copy of the event's params and warns when the data left
   * on the copy would be dropped on the server side.
   */
  static void a(com.google.android.libraries.navigation.internal.qa.af event) {
    at proto = event.e();
    // A null proto means nothing is checked or logged.
    if (proto != null) {
      at.b newBuilder = (at.b) proto.a(at.g_2.e, null);
      newBuilder.a(proto);
      at.b builder = (o_2.a) newBuilder;
      // This check precedes every write below: it calls p() when c_3 is set and then clears c_3,
      // so within this method p() runs at most once, before the first write.
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }

      ((o_2) builder.b_4).f = null;
      ((o_2) builder.b_4).a &= 0xfeffffff;
      // The write above pairs f = null with a &= 0xfeffffff, clearing bit 24; the later pairs
      // clear bit 29 (j), bit 0 of b_4 (l), bit 28 (i), bit 1 of b_4 (m) and bit 30 (k), while e
      // is reset to at.x() with no bit change.
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }

      ((o_2) builder.b_4).j = null;
      ((o_2) builder.b_4).a &= 0xdfffffff;
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }

      ((o_2) builder.b_4).l = null;
      ((o_2) builder.b_4).b_4 &= ~1;
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }

      ((o_2) builder.b_4).i = null;
      ((o_2) builder.b_4).a &= 0xefffffff;
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }

      ((o_2) builder.b_4).e = at.x();
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }

      ((o_2) builder.b_4).m = null;
      ((o_2) builder.b_4).b_4 &= ~2;
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }

      ((o_2) builder.b_4).k = null;
      ((o_2) builder.b_4).a &= 0xbfffffff;

      // t() builds from the edited builder; the warning carries the original event, not the edited
      // copy.
      if (!((o_2) builder.t()).n().c()) {
        n_2.a(a, "MapsData incorrectly attached to impression - this data will be dropped on the server-side. Only allowlisted fields are kept - all new data should be logged via either links.example/geo-metadata-logging or links.example/geo-impression-metadata-logging. Ue3LoggingCommonParams: %s", event);
      }
    }
  }
}
