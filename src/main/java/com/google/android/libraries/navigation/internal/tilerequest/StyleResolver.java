/*
 * Picks the spec for a tile type. getSpecFor first takes the spec of the first config in the
 * provider's tile source whose type matches. When defaults.k() is non-empty and defaults.l() is
 * true, it looks up the style named by defaults.m(), and that style may replace the spec if its
 * type also matches. configProvider.a() is called on every lookup, so the result follows the
 * provider's current value.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.stroke.bu;

import java.util.List;

public final class StyleResolver {

  private final com.google.android.libraries.navigation.internal.agp.a<
          com.google.android.libraries.navigation.internal.eu.p>
      configProvider;
  private final bu defaults;

  public StyleResolver(
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.eu.p>
          configProvider) {
    this(configProvider, bu.a);
  }

  public final com.google.android.libraries.navigation.internal.ado.s getSpecFor(
      com.google.android.libraries.navigation.internal.ado.v tileType) {
    com.google.android.libraries.navigation.internal.ado.x tileSource =
        configProvider.a().e().b;
    // A null tile source falls back to x.h, whose g list is then scanned.
    List<com.google.android.libraries.navigation.internal.ado.t> tileConfigs =
        (tileSource == null
                ? com.google.android.libraries.navigation.internal.ado.x.h
                : tileSource)
            .g;
    com.google.android.libraries.navigation.internal.ado.s spec = null;
    for (com.google.android.libraries.navigation.internal.ado.t config : tileConfigs) {
      com.google.android.libraries.navigation.internal.ado.v type =
          com.google.android.libraries.navigation.internal.ado.v.a(config.b);
      // Type codes that v.a cannot map become UNKNOWN, so a request for UNKNOWN matches those
      // configs.
      if (type == null) {
        type = com.google.android.libraries.navigation.internal.ado.v.UNKNOWN;
      }
      if (type == tileType) {
        // Only the first match counts, and a match with no c gives s.l. With no match at all, spec
        // stays null.
        spec =
            config.c == null
                ? com.google.android.libraries.navigation.internal.ado.s.l
                : config.c;
        break;
      }
    }
    if (!defaults.k().equals("") && defaults.l()) {
      String overrideStyle = defaults.m();
      // Without an override name, the base spec is returned unchanged.
      if (overrideStyle == null) {
        return spec;
      }
      com.google.android.libraries.navigation.internal.ado.t item =
          configProvider.a().g().a(overrideStyle);
      if (item != null) {
        com.google.android.libraries.navigation.internal.ado.v type =
            com.google.android.libraries.navigation.internal.ado.v.a(item.b);
        if ((type == null ? com.google.android.libraries.navigation.internal.ado.v.UNKNOWN : type)
            .equals(tileType)) {
          // The override replaces the spec only when bit 2 of item.a is set; a null item, a
          // different type or a clear bit keeps the base spec.
          if ((item.a & 2) != 0) {
            spec =
                item.c == null
                    ? com.google.android.libraries.navigation.internal.ado.s.l
                    : item.c;
          }
        }
      }
    }
    return spec;
  }

  public StyleResolver(
      com.google.android.libraries.navigation.internal.agp.a<
              com.google.android.libraries.navigation.internal.eu.p>
          configProvider,
      bu defaults) {
    this.configProvider = configProvider;
    this.defaults = defaults;
  }
}
