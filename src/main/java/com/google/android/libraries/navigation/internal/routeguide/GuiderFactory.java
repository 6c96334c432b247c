/*
 * Turns a location, a route and a timestamp into an Address by calling Address.create with three
 * values fixed at construction. Every Address it creates shares those stored values.
 */
package com.google.android.libraries.navigation.internal.routeguide;

import com.google.android.libraries.navigation.internal.navevents2.cm;
import com.google.android.libraries.navigation.internal.route.ah;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class GuiderFactory {
   private final g_2 config;
   private final com.google.android.libraries.navigation.internal.tj.a provider;
   private final q session;

   public GuiderFactory(g_2 config, com.google.android.libraries.navigation.internal.tj.a provider, q session) {
      this.config = ak.a(config);
      this.provider = ak.a(provider);
      this.session = ak.a(session);
   }

   public final Address create(az location, ah route, cm timestamp, m_2 session) {
      // this.session is the stored q value, not the m_2 parameter that shares its name. The route
      // goes last, after the three stored fields.
      return Address.create(location, timestamp, this.config, this.provider, this.session, route);
   }
}
