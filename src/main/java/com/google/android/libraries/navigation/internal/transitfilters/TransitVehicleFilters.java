/*
 * Turns a list of excluded transit vehicle types into an allow-list of vehicle-type filters on a
 * RouteStops builder. addExcludedVehicleTypes gathers the excluded types from a preferences
 * VehicleList and replaces the builder's filter list. Then, only if something was excluded, it
 * adds one VehicleTypeFilter for each offered type that is not excluded. The offered types are
 * every TransitVehicleType except UNKNOWN, with RAIL kept only when the hub's parameters enable
 * it. The builder passed in is changed in place and also returned.
 */
package com.google.android.libraries.navigation.internal.transitfilters;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.config.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.transit.TransitVehicleType;
import com.google.android.libraries.navigation.internal.transitprefs.TransitPrefsProto;
import com.google.android.libraries.navigation.internal.travelmode.TravelModeProtos;
import com.google.android.libraries.navigation.internal.vehiclefilter.VehicleFilterProtos;
import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zt.v;
import com.google.android.libraries.navigation.internal.zv.ch;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;

import java.util.Arrays;
import java.util.Objects;

public final class TransitVehicleFilters {
   static {
      dy.a(TravelModeProtos.TravelModeInfo.Mode.ONLINE_TAXI,
              TravelModeProtos.TravelModeInfo.Mode.OFFLINE_TAXI,
              TravelModeProtos.TravelModeInfo.Mode.BICYCLE,
              TravelModeProtos.TravelModeInfo.Mode.DRIVE,
              TravelModeProtos.TravelModeInfo.Mode.TWO_WHEELER);
   }

   // Entries of type 1 carry a vehicle type number in their value.
   private static ew<TransitVehicleType> getExcludedVehicleTypes(TransitPrefsProto.Preferences.VehicleList vehicleList) {
      // Entries of any other type are dropped before mapping. A number with no matching
      // TransitVehicleType becomes TRANSIT_VEHICLE_TYPE_UNKNOWN, and a type-1 entry whose value is
      // not an Integer makes the cast throw ClassCastException.
      return ew.a(ch.a(vehicleList.vehicles).a((am<TransitPrefsProto.Preferences.VehicleEntry>)(vehicle -> vehicle.type == 1)).a((v<TransitPrefsProto.Preferences.VehicleEntry, TransitVehicleType>) (vehicle -> vehicle.type == 1 ? Objects.requireNonNullElse(TransitVehicleType.forNumber(((Integer) vehicle.value).intValue()), TransitVehicleType.TRANSIT_VEHICLE_TYPE_UNKNOWN) : TransitVehicleType.TRANSIT_VEHICLE_TYPE_UNKNOWN)).a());
   }

   public static TransitRouteProtos.RouteStops.Builder addExcludedVehicleTypes(TransitRouteProtos.RouteStops.Builder builder, TransitPrefsProto.Preferences.VehicleList vehicleList, DashSummaryViewModel hub) {
      ew<TransitVehicleType> excludedVehicleTypes = getExcludedVehicleTypes(vehicleList);
      // The c_3 check and p() call run before each direct write to the message held in b_4; the
      // filter builder below repeats the same sequence.
      if (builder.c_3) {
         builder.p();
         builder.c_3 = false;
      }

      TransitRouteProtos.RouteStops routeStops = (TransitRouteProtos.RouteStops)builder.b_4;
      // The list is replaced rather than appended to, so filters from an earlier call on this
      // builder never remain beside the new ones.
      routeStops.vehicleTypeFilters = at.x();
      // With nothing excluded, the list is left as at.x() returned it and no filters are added.
      if (!excludedVehicleTypes.isEmpty()) {
         for(TransitVehicleType vehicleType : getAvailableVehicleTypes(hub)) {
            // Example: with rail enabled and only RAIL excluded, every other offered type gets a
            // filter and RAIL gets none. With rail disabled, RAIL is never offered, so it gets no
            // filter whether excluded or not.
            if (!excludedVehicleTypes.contains(vehicleType)) {
               VehicleFilterProtos.VehicleTypeFilter.Builder d = (VehicleFilterProtos.VehicleTypeFilter.Builder)VehicleFilterProtos.VehicleTypeFilter.DEFAULT_INSTANCE.s();
               int i = vehicleType.number;
               if (d.c_3) {
                  d.p();
                  d.c_3 = false;
               }

               VehicleFilterProtos.VehicleTypeFilter entry = (VehicleFilterProtos.VehicleTypeFilter)d.b_4;
               entry.bitField |= 1;
               entry.vehicleType = i;
               // The filter builder itself is handed over, after its vehicleType and bitField are
               // set.
               builder.addVehicleTypeFilter(d);
            }
         }
      }

      return builder;
   }

   // Rail is only offered when the hub's parameters enable it.
   private static dy<TransitVehicleType> getAvailableVehicleTypes(DashSummaryViewModel hub) {
      // Read into a local so the lambda below can capture it; each call reads the hub's current
      // parameters again.
      final boolean railEnabled = hub.getParameters().railEnabled;
      return dy.a(dy.a(ch.a(Arrays.asList(TransitVehicleType.values())).a((am<TransitVehicleType>)(t -> t != TransitVehicleType.TRANSIT_VEHICLE_TYPE_UNKNOWN)).a((am<TransitVehicleType>)(type -> type != TransitVehicleType.TRANSIT_VEHICLE_TYPE_RAIL || railEnabled)).a()));
   }

}
