/*
 * Modal event for a traffic incident. The constructor picks the starting mode from how complete
 * the incident is, and getType depends on the moderatable flag. The event is always interrupting
 * and persistent.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.codes2.RequirementCodes;
import com.google.android.libraries.navigation.internal.incidents2.Incident;
import com.google.android.libraries.navigation.internal.resources.StringResources;

/** An event for a traffic incident on a route. */
public final class TrafficIncidentEvent extends ModalNavigationEvent {

  public boolean moderated;
  public Incident incident;
  public final boolean moderatable;

  public TrafficIncidentEvent(Incident incident, boolean isModeratable) {
    // An incomplete incident starts in MODE_PRIMARY and a complete one in MODE_TERTIARY. A null
    // incident fails here when isIncomplete dereferences it.
    super(isIncomplete(incident));
    this.moderated = false;
    this.incident = incident;
    this.moderatable = isModeratable;
  }

  @Override
  public EventType getType() {
    return this.moderatable
        ? EventType.MODERATABLE_TRAFFIC_INCIDENT
        : EventType.TRAFFIC_INCIDENT;
  }

  @Override
  public Requirements getRequirements() {
    return new Requirements(
        StringResources.unableToLoadData,
        RequirementCodes.PRIMARY_REQUIREMENT,
        RequirementCodes.SECONDARY_REQUIREMENT);
  }

  /** Whether the incident lacks any of the values checked here. */
  private static boolean isIncomplete(Incident incident) {
    // && binds before ||, so a missing icon URL counts only for verified incidents.
    return incident.getUrl() == null
        || incident.isVerified() && incident.getIconUrl() == null
        || incident.getIncidentType() == null;
  }

  @Override
  public boolean isInterrupting() {
    return true;
  }

  @Override
  public boolean isPersistent() {
    return true;
  }
}
