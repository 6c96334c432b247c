/*
 * Accessor interface with no setters: each method hands back one typed section of a config,
 * covering speed, display, voice, safety, parking, toll, network, audio, region, routing, map,
 * traffic, lane, transit and assistive settings, among others. Reroute policies come out three
 * ways: a lookup by ReroutePolicy.Key, the whole map keyed the same way, and a deprecated list.
 * Besides the typed sections it exposes raw bytes, a long timestamp, a name, and ConfigMapper and
 * ConfigValues helpers. The interface itself holds no state and needs no call order.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.netproto.ConnectivityState;
import com.google.android.libraries.navigation.internal.netproto.NetworkPolicy;
import com.google.android.libraries.navigation.internal.netproto.NetworkSettings;
import com.google.android.libraries.navigation.internal.navproto.RouteOptions;
import com.google.android.libraries.navigation.internal.navproto.NavOptions;
import com.google.android.libraries.navigation.internal.act.FlagMessage;
import com.google.android.libraries.navigation.internal.act.AssistiveNavState;
import com.google.android.libraries.navigation.internal.act.AssistiveTabList;
import com.google.android.libraries.navigation.internal.act.AssistiveSettings;
import com.google.android.libraries.navigation.internal.navproto.TrafficOptions;
import com.google.android.libraries.navigation.internal.act.IntBoolMessageY;
import com.google.android.libraries.navigation.internal.navproto.SearchOptions;
import com.google.android.libraries.navigation.internal.navproto.LayerOptions;
import com.google.android.libraries.navigation.internal.act.ModeOptions;
import com.google.android.libraries.navigation.internal.act.IntBoolMessage;
import com.google.android.libraries.navigation.internal.act.ProgressOptions;
import com.google.android.libraries.navigation.internal.act.OneofMessage;
import com.google.android.libraries.navigation.internal.act.IntBoolsMessage;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.act.ToggleFlags;
import com.google.android.libraries.navigation.internal.routing2.DirectionsPreferences;
import com.google.android.libraries.navigation.internal.routing2.RoutingOptions;
import com.google.android.libraries.navigation.internal.routing2.AudioSettings;
import com.google.android.libraries.navigation.internal.routing2.ConfigReader;
import com.google.android.libraries.navigation.internal.routing2.BatchConfig;
import com.google.android.libraries.navigation.internal.routing2.BatchOptions;
import com.google.android.libraries.navigation.internal.routing2.SpeedConfig;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.routing2.ClearcutOptions;
import com.google.android.libraries.navigation.internal.routing2.PrimitiveSettings;
import com.google.android.libraries.navigation.internal.routing2.TransitSettings;
import com.google.android.libraries.navigation.internal.routing2.TelemetryInfo;
import com.google.android.libraries.navigation.internal.routing2.ReroutePolicy;
import com.google.android.libraries.navigation.internal.routing2.LaneSettings;
import com.google.android.libraries.navigation.internal.routing2.ParkingSettings;
import com.google.android.libraries.navigation.internal.routing2.VoiceSettings;
import com.google.android.libraries.navigation.internal.routing2.DisplaySettings;
import com.google.android.libraries.navigation.internal.routing2.ContextSettings;
import com.google.android.libraries.navigation.internal.routing2.TollSettings;
import com.google.android.libraries.navigation.internal.routing2.StatusFlags;
import com.google.android.libraries.navigation.internal.routing2.LocationRequest2;
import com.google.android.libraries.navigation.internal.routing2.MapSettings;
import com.google.android.libraries.navigation.internal.routing2.NightSettings;
import com.google.android.libraries.navigation.internal.routing2.SafetySettings;
import com.google.android.libraries.navigation.internal.routing2.EventSettings;
import com.google.android.libraries.navigation.internal.routing2.HistorySettings;
import com.google.android.libraries.navigation.internal.routing2.RegionSettings;
import com.google.android.libraries.navigation.internal.routing2.TrafficSettings;
import com.google.android.libraries.navigation.internal.routing2.ShareSettings;
import com.google.android.libraries.navigation.internal.routing2.RouteEvent;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.core.ByteString;

import java.util.List;
import java.util.Map;

/**
 * Generic view onto a config message.
 */
public interface ConfigSettings {
  SpeedConfig speedConfig();

  DisplaySettings displaySettings();

  AssistiveNavState assistiveNavState();

  AssistiveTabList assistiveTabList();

  VoiceSettings voiceSettings();

  RouteEvent routeEvent();

  BatchConfig batchConfig();

  DirectionsPreferences directionsPreferences();

  StatusFlags statusFlags();

  SafetySettings safetySettings();

  ParkingSettings parkingSettings();

  ConfigReader configReader();

  TollSettings tollSettings();

  RouteOptions routeOptions();

  TelemetryInfo telemetryInfo();

  ModeOptions modeOptions();

  TrafficSettings trafficSettings();

  NetworkSettings networkSettings();

  AudioSettings audioSettings();

  PrimitiveSettings primitiveSettings();

  RegionSettings regionSettings();

  ClearcutOptions clearcutOptions();

  IntBoolMessage intBoolMessage();

  NetworkPolicy networkPolicy();

  IntBoolMessageY intBoolMessageY();

  SearchOptions searchOptions();

  /**
   * Single-policy lookup; the key type matches the keys of getPolicies, so a key taken from that
   * map can be passed here.
   */
  ReroutePolicy getPolicy(ReroutePolicy.Key key);

  /**
   * Whole set of reroute policies, keyed by the same ReroutePolicy.Key type that getPolicy takes.
   */
  Map<ReroutePolicy.Key, ReroutePolicy> getPolicies();

  OneofMessage oneofMessage();

  IntBoolsMessage intBoolsMessage();

  ProgressOptions progressOptions();

  LayerOptions layerOptions();

  NavOptions navOptions();

  /**
   * Raw bytes as a ByteString, next to the typed sections rather than instead of them.
   */
  ByteString byteString();

  /**
   * Primitive long, so an implementation cannot use null to signal an absent value here.
   */
  long timestamp();

  String name();

  /**
   * Marked deprecated, so code compiled against it gets a warning; its elements are the same
   * ReroutePolicy type held as values by getPolicies.
   */
  @Deprecated
  List<ReroutePolicy> reroutes();

  /**
   * Helper object returned alongside the data sections, as is values below.
   */
  ConfigMapper mapper();

  ConfigValues values();

  MapConfig mapConfig();

  ContextSettings contextSettings();

  ShareSettings shareSettings();

  EventSettings eventSettings();

  NightSettings nightSettings();

  HistorySettings historySettings();

  LoggingConfig loggingConfig();

  ToggleFlags toggleFlags();

  RoutingOptions routingOptions();

  FlagMessage flagMessage();

  TrafficOptions trafficOptions();

  AssistiveSettings assistiveSettings();

  LaneSettings laneSettings();

  TransitSettings transitSettings();

  MapSettings mapSettings();

  TileResponse tileResponse();

  LocationRequest2 locationRequest2();

  ConnectivityState connectivityState();

  BatchOptions batchOptions();
}
