/*
 * Turns a directions response into a list of Address objects plus a summary message. createRoutes
 * converts each response entry with destinationConverter and keeps only entries whose converted
 * route list passes its checks. For each kept entry it reads an optional timestamp and asks
 * guiderFactory for one Address. The requested index from the response is remapped to a position
 * in the kept list. That list and position go to z.a, and buildSummary derives the summary from
 * the result.
 */
package com.google.android.libraries.navigation.internal.routeguide;

import com.google.android.libraries.navigation.internal.navevents2.cm;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.routing2.fw;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.route.ah;
import com.google.android.libraries.navigation.internal.route.z;
import com.google.android.libraries.navigation.internal.prefs.f_2;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;
import java.util.List;

public class RouteBuilder {
   private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vg/a");
   private final f_2 settings;
   private final com.google.android.libraries.navigation.internal.hy.b destinationConverter;
   private final GuiderFactory guiderFactory;

   public RouteBuilder(f_2 settings, com.google.android.libraries.navigation.internal.hy.b destinationConverter, GuiderFactory guiderFactory) {
      this.settings = ak.a(settings, "settings");
      this.destinationConverter = ak.a(destinationConverter, "destinationConverter");
      this.guiderFactory = ak.a(guiderFactory, "guiderFactory");
   }

   public RouteBuilder.RouteResult createRoutes(fw.b request, fw.c response, long time, m_2 session) {
      response.b.size();
      List<Address> routes = new ArrayList();
      // This index counts positions in response.b, not in routes. It is remapped below as entries
      // are kept.
      int requested = this.selectedIndex(response);
      int selectedRoute = -1;

      for (int i = 0; i < response.b.size(); i++) {
         fw.a entry = response.b.get(i);
         ah routeList = this.destinationConverter.a(request, entry, time);
         // Entries that convert to null, convert to an empty list or fail routeList.d() are
         // skipped, so routes can be shorter than response.b.
         if (routeList != null && !routeList.a().isEmpty() && routeList.d()) {
            for (ab route : routeList) {
               if (!route.I) {
                  n_2.a(logger, "Routes must be navigable");
               }
            }

            cm timestamp = null;
            fr.b entryRoute = entry.b;
            if (entryRoute == null) {
               // Falls back to fr.b.u when entry.b is null, so the bit test below reads that
               // object's a field instead.
               entryRoute = fr.b.u;
            }

            // Read the field only when its presence bit is set.
            if ((entryRoute.a & 262144) != 0) {
               entryRoute = entry.b;
               if (entryRoute == null) {
                  entryRoute = fr.b.u;
               }

               // If the bit is set but r_2 is null, cm.l is used. If the bit is clear, timestamp
               // stays null and Address.create receives null.
               timestamp = entryRoute.r_2;
               if (timestamp == null) {
                  timestamp = cm.l;
               }
            }

            ab selected = routeList.e();
            selected.k[1].a(true);
            selected.t();
            Address address = this.guiderFactory.create(selected.k[1], routeList, timestamp, session);
            if (i == requested) {
               // routes.size() is read before the add, so it is the position this entry will take.
               // For example, with entries 0, 1 and 2, entry 1 skipped and 2 requested,
               // selectedRoute becomes 1. If the requested entry is skipped, selectedRoute stays
               // -1.
               selectedRoute = routes.size();
            }
            routes.add(address);
         }
      }

      // For example, with 3 response entries all converted, index 3 gives -1 and index 2 stays 2.
      z selection = z.a(selectedRoute, routes);
      fw.d summary = buildSummary(selection);
      return new RouteBuilder.RouteResult(selection, summary, time);
   }

   /**
    * Returns fw.d.e unless the Address from routes.a() and its timestamp are both non-null. In
    * that case it builds a message with the timestamp in b and routes.b in c, and sets presence
    * bits 1 and 2 in a.
    */
   private static fw.d buildSummary(z<Address> routes) {
      Address selected = routes.a();
      if (selected != null) {
         cm timestamp = selected.timestamp;
         if (timestamp != null) {
            at.b builder = (fw.d.a) fw.d.e.s();
            // Each write to the message in builder.b_4 is preceded by this check: when c_3 is set,
            // p() runs and the flag is cleared before b_4 is read.
            if (builder.c_3) {
               builder.p();
               builder.c_3 = false;
            }

            fw.d summary = (fw.d) builder.b_4;
            timestamp.getClass();
            summary.b = timestamp;
            summary.a |= 1;
            int selectedIndex = routes.b;
            if (builder.c_3) {
               builder.p();
               builder.c_3 = false;
            }

            // b_4 is read again after the second check rather than reused from the first, so the
            // write goes to whatever object p() left there.
            summary = (fw.d) builder.b_4;
            summary.a |= 2;
            summary.c = selectedIndex;
            return (fw.d) (at) builder.t();
         }
      }

      return fw.d.e;
   }

   // Selected route index from the response, or -1 when unset or out of range.
   private final int selectedIndex(fw.c response) {
      int index;
      // Bit 1 of response.a marks c_3 as present, and without it the stored value is ignored. A
      // negative c_3 passes through unchanged.
      if ((response.a & 1) != 0) {
         index = response.c_3;
      } else {
         index = -1;
      }

      if (index >= response.b.size()) {
         return -1;
      }

      return index;
   }

   /**
    * Holds the routes and summary built by createRoutes for its caller.
    */
   public static final class RouteResult {
      public final z<Address> routes;
      public final fw.d summary;

      public RouteResult(z<Address> routes, fw.d summary, long time) {
         this.routes = routes;
         this.summary = summary;
         ak.b(summary.c < routes.size());
      }
   }
}
