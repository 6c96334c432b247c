/*
 * Turns each traffic incident reported by the traffic overlay into an incident label and posts it
 * on the owning renderer's event bus. The label path is read from the incident's traffic-incident
 * payload. When the payload, its location or the location's path is missing or of another kind, a
 * default instance is used, so IncidentLabel.create always receives a path. A null label posts
 * nothing.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.incidentlabels.IncidentLabel;
import com.google.android.libraries.navigation.internal.logging.DefaultToken;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.navevents2.PathProto;
import com.google.android.libraries.navigation.internal.routecallouts.TrafficOverlayManager;
import com.google.android.libraries.navigation.internal.features.TrackingConfig;
import com.google.android.libraries.navigation.internal.zt.ah;

/**
 * Callback called for each incident rendered by the traffic overlay. It creates a label for the
 * incident and posts it to the event bus.
 */
 final class RouteLabelCallback implements TrafficOverlayManager.RouteListener {
   private final RouteRefresher refresher;

   RouteLabelCallback(RouteRefresher refresher) {
     this.refresher = refresher;
   }

   @Override
   public final void onSegmentReady(DrivingAlert incident,
          ah<DefaultToken> labelPathToken) {
      // Only when payloadCase is 22 is the payload read as a TrafficIncident; any other case uses
      // the default incident, whose location may still be null.
      DrivingAlert.TrafficIncident.Location location = (incident.payloadCase == 22
          ? (DrivingAlert.TrafficIncident) incident.payload
          : DrivingAlert.TrafficIncident.DEFAULT_INSTANCE).location;
      if (location == null) {
         location = DrivingAlert.TrafficIncident.Location.DEFAULT_INSTANCE;
      }
      // Only a location with locationCase 1 is read as a PathProto; any other case passes the
      // default path.
      IncidentLabel label = IncidentLabel.create(incident,
          LabelPath.fromProto(location.locationCase == 1 ? (PathProto) location.location : PathProto.DEFAULT_INSTANCE),
          labelPathToken);
      if (label != null) {
         TrackingConfig event = new TrackingConfig(label, null);
         // The bus is reached through the refresher's renderer.
         this.refresher.renderer.eventBus.post(event);
      }
   }
}
