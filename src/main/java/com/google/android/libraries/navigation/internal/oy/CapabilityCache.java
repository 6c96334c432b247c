package com.google.android.libraries.navigation.internal.oy;

import android.app.Application;

import com.google.android.libraries.navigation.internal.routing2.di;
import com.google.android.libraries.navigation.internal.routing2.dj;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;

/**
 * A capability cache that maps the capabilities declared in the settings to the IDs of those
 * whose intents can be resolved.
 */
public final class CapabilityCache {

  /** Current Android system context, for checking installed package resolution. */
  private final Application application;

  /** Current settings, from which the capabilities are read. */
  public e_2 settings;

  /** Set lazily based on current settings. */
  public List<Capability> capabilities;

  /** Subscriber for invalidating the cache when settings change. */
  private final CacheInvalidator invalidator = new CacheInvalidator(this);

  /** Capability IDs filtered by what can be resolved on this device, set lazily. */
  public dy<Integer> capabilityIds = null;

  public CapabilityCache(Application application,
                         e_2 settings,
                         g_2 bus)
  {

    this.application = application;
    this.settings = settings;
    // Registered after settings is assigned. A settings event that arrives early is then not
    // overwritten by the constructor's value.
    EventSubscriber.register(bus, invalidator);
  }

  /** Returns the IDs of all declared capabilities whose intents can be resolved. */
  public synchronized List<Integer> getCapabilityIds() {
    // Null means never computed or cleared by CacheInvalidator. The getters and the invalidator
    // share this object's lock, so a rebuild cannot interleave with a reset.
    if (capabilityIds == null) {
      capabilityIds = filterInstalled(loadCapabilities(), application);
    }
    return capabilityIds;
  }

  /** Load and retain all declared capabilities. */
  private synchronized List<Capability> loadCapabilities() {
    // Parsed at most once per settings value, until the next settings event clears it.
    if (capabilities == null) {
      capabilities = parseCapabilities(settings.t());
    }
    return capabilities;
  }

  /** Return only the capability IDs which are actually installed. */
  private static dy<Integer> filterInstalled(
      List<Capability> capabilities,
      Application application) {

    dx intentResolvers = dy.i();
    for (Capability capability : capabilities) {
      // Only capabilities whose intent passes ou.b.a for this application are kept.
      if (com.google.android.libraries.navigation.internal.ou.b.a(application, capability.intent, false)) {
        intentResolvers.b(Integer.valueOf(capability.capabilityId));
      }
    }
    return (dy) intentResolvers.a();
  }

  /** Converts the serialized capability set, skipping invalid entries. */
  private static List<Capability> parseCapabilities(dj capabilityList) {

    dx capabilities = dy.i();
    for (di capabilityProto : capabilityList.a) {
      Capability capability = Capability.fromProto(capabilityProto);
      // Entries that fromProto rejects are skipped, so one bad entry does not drop the whole list.
      // An empty input gives an empty list.
      if (capability != null) {
        capabilities.b(capability);
      }
    }
    return (dy) capabilities.a();
  }
}
