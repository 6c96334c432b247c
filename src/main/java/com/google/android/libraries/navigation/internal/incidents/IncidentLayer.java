/*
 * Turns a fixed list of incidents and label specs into label features on a LayerHost, then shows,
 * hides and removes those features as one group. addLabels builds one feature per incident and one
 * per visible label spec. Each feature is added to the host, acquired once and recorded in
 * activeTiles. hideLabels and showLabels move the recorded updates between activeTiles and
 * inactiveTiles, and they call the host outside the lock. removeLabels first shows everything so
 * that one pass removes every feature, then releases each style handle that newRequest created for
 * incident icons.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.abm.TextWrapper;
import com.google.android.libraries.navigation.internal.abn.ManeuverType;
import com.google.android.libraries.navigation.internal.adl.VisualElementProtos;
import com.google.android.libraries.navigation.internal.adm.FeatureExtensions;
import com.google.android.libraries.navigation.internal.adm.FeatureInfo;
import com.google.android.libraries.navigation.internal.adm.ImageSource;
import com.google.android.libraries.navigation.internal.adm.ImageSpec;
import com.google.android.libraries.navigation.internal.adm.LabelFeature;
import com.google.android.libraries.navigation.internal.adm.LegendStyle;
import com.google.android.libraries.navigation.internal.adm.Placement;
import com.google.android.libraries.navigation.internal.adm.StyleReference;
import com.google.android.libraries.navigation.internal.adm.StyleRequest;
import com.google.android.libraries.navigation.internal.adm.StyleSpec;
import com.google.android.libraries.navigation.internal.adm.WorldEncoding;
import com.google.android.libraries.navigation.internal.adm.WorldPoint;
import com.google.android.libraries.navigation.internal.navevents2.IncidentType;
import com.google.android.libraries.navigation.internal.codes2.VisualElementIds2;
import com.google.android.libraries.navigation.internal.routing2.IncidentProto;
import com.google.android.libraries.navigation.internal.afm.MapMetrics;
import com.google.android.libraries.navigation.internal.proto.LayerHost;
import com.google.android.libraries.navigation.internal.proto.LayerUpdate;
import com.google.android.libraries.navigation.internal.proto.NavLabelExtensions;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleHandle;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.ev.ChallengeRule2;
import com.google.android.libraries.navigation.internal.ev.DashboardViewModel;
import com.google.android.libraries.navigation.internal.ev.LabelDefaults;
import com.google.android.libraries.navigation.internal.incidents2.IncidentTypes;
import com.google.android.libraries.navigation.internal.zt.Preconditions;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IncidentLayer {
  // Incidents and incident labels requested from this manager
  private final ImmutableList<IncidentProto.Incident> incidents;
  /**
   * Only specs whose isVisible() is true become features in addLabels.
   */
  private final ImmutableList<LabelSpec> labels;

  /**
   * Receives every built feature, and later the hide, show and remove calls for it.
   */
  private final LayerHost layerHost;
  /**
   * Supplies label styles and the legend layout used in buildLabel, and creates and releases the
   * icon style handles.
   */
  private final StyleRegistry resourceManager;

  // Selects the fixed visual element id over the per-type one; always true
  private final boolean useDefaultStyle;

  // Style handles created here, and labels currently shown and hidden
  private final List<StyleHandle> pendingRequests = new ArrayList<>();
  /**
   * Updates currently shown, guarded by this object's monitor; every update here has had acquire()
   * called once.
   */
  private final List<LayerUpdate> activeTiles = new ArrayList<>();
  /**
   * Updates hidden by hideLabels, waiting for showLabels or removeLabels to move them back into
   * activeTiles.
   */
  private final List<LayerUpdate> inactiveTiles = new ArrayList<>();

  /**
   * Only stores the lists and collaborators; nothing is built or added to the host until addLabels
   * runs.
   */
  public IncidentLayer(
      ImmutableList<IncidentProto.Incident> incidents,
      ImmutableList<LabelSpec> labels,
      LayerHost layerHost,
      StyleRegistry resourceManager,
      boolean useDefaultStyle) {
    this.incidents = incidents;
    this.labels = labels;

    this.layerHost = layerHost;
    this.resourceManager = resourceManager;
    this.useDefaultStyle = true;
  }

  /**
   * Builds one incident's label feature from several parts: an icon style made from its iconName,
   * a placement at its position, feature info carrying its label text, a visual element id, and
   * the incident itself in the details extension. The feature is added to the host, acquired and
   * put in activeTiles. Only addLabels calls this, and it holds the monitor while doing so.
   */
  private final LayerUpdate buildIncident(IncidentProto.Incident incident) {
    MapMetrics.Offset reportPosition = incident.position;
    // An incident without a position is placed at the default offset's dx and dy instead of
    // failing.
    if (reportPosition == null)
      reportPosition = MapMetrics.Offset.DEFAULT_INSTANCE;
    IntPoint reportPos = IntPoint.of(reportPosition.dx, reportPosition.dy);

    Map typeMap = IncidentTypes.reportTypes.get();
    // A null from forNumber falls back to INCIDENT_OTHER, and checkNotNull throws if the type map
    // has no entry for the chosen type.
    IncidentProto.Incident.Type reportType = IncidentProto.Incident.Type.forNumber(incident.type);
    IncidentType incidentType = Preconditions.checkNotNull
        ((IncidentType) typeMap.get(reportType == null
            ? IncidentProto.Incident.Type.INCIDENT_OTHER : reportType));

    // Creates and keeps a style handle for the incident's icon. Its id becomes the feature's
    // iconStyle below, and removeLabels releases it.
    StyleDescriptor request = newRequest(incident.iconName, 4);

    LabelFeature.Builder labelBuilder = (LabelFeature.Builder) LabelFeature.DEFAULT_INSTANCE.s();
    com.google.android.libraries.navigation.internal.aeq.at.b w =
        (Placement.Builder) Placement.DEFAULT_INSTANCE.s();

    WorldPoint coord = DashboardViewModel.toWorldPoint
        (reportPos);
    // This c_3 check, which calls p() and clears the flag when set, comes before every direct
    // write to a builder's b_4 in both classes; keep it in place when adding another field write.
    if (w.c_3) {
      w.p();
      w.c_3 = false;
    }
    Placement location = (Placement) w.b_4;
    // getClass() serves as a null check: a null coord throws NullPointerException here instead of
    // being stored.
    coord.getClass();
    location.point = coord;
    // Bit 1 of bitField0 is set in the same step as point, and each field write in this file sets
    // its own bit the same way.
    location.bitField0 |= 1;
    if (labelBuilder.c_3) {
      labelBuilder.p();
      labelBuilder.c_3 = false;
    }
    LabelFeature feature = (LabelFeature) labelBuilder.b_4;
    Placement builtLocation = (Placement) (com.google.android.libraries.navigation.internal.aeq.at) w.t();
    builtLocation.getClass();
    feature.placement = builtLocation;
    feature.bitField0 = 4 | feature.bitField0;

    com.google.android.libraries.navigation.internal.aeq.at.b styleBuilder =
        ((StyleReference.Builder) StyleReference.DEFAULT_INSTANCE.s()).setId(request.getId());
    if (labelBuilder.c_3) {
      labelBuilder.p();
      labelBuilder.c_3 = false;
    }
    feature = (LabelFeature) labelBuilder.b_4;
    StyleReference iconStyle =
        (StyleReference) (com.google.android.libraries.navigation.internal.aeq.at) styleBuilder.t();
    iconStyle.getClass();
    feature.iconStyle = iconStyle;
    feature.bitField0 |= 1;
    if (labelBuilder.c_3) {
      labelBuilder.p();
      labelBuilder.c_3 = false;
    }
    feature = (LabelFeature) labelBuilder.b_4;
    // Incident features get priority 1, while visible labels from buildLabel get 17.
    feature.bitField0 |= 0x20;
    feature.priority = 1;

    com.google.android.libraries.navigation.internal.aeq.at.h_2 featureInfoExtension = FeatureExtensions.FEATURE_INFO;
    com.google.android.libraries.navigation.internal.aeq.at.b infoBuilder =
        (FeatureInfo.Builder) FeatureInfo.DEFAULT_INSTANCE.s();
    String labelText = incident.label;
    if (infoBuilder.c_3) {
      infoBuilder.p();
      infoBuilder.c_3 = false;
    }
    FeatureInfo info = (FeatureInfo) infoBuilder.b_4;
    // A null incident label throws NullPointerException here, before the name is set on the
    // feature info.
    labelText.getClass();
    info.bitField0 |= 0x80;
    info.name = labelText;
    com.google.android.libraries.navigation.internal.aeq.at.d withInfo = (LabelFeature.Builder) labelBuilder.a(
        featureInfoExtension,
        (FeatureInfo) (com.google.android.libraries.navigation.internal.aeq.at) infoBuilder.t());

    com.google.android.libraries.navigation.internal.aeq.at.h_2 visualElementExtension = FeatureExtensions.VISUAL_ELEMENT;
    com.google.android.libraries.navigation.internal.aeq.at.b elementBuilder =
        (VisualElementProtos.VisualElementInfo.Builder) VisualElementProtos.VisualElementInfo.DEFAULT_INSTANCE.s();
    // The per-type branch looks up the incident type's visual element id and throws through
    // checkNotNull if visualElementIds has no entry for it. That branch is the only place the
    // incidentType resolved above is read.
    int elementId = useDefaultStyle ? VisualElementIds2.INCIDENT.getNumber()
        : Preconditions.checkNotNull(IncidentTypes.visualElementIds.get(incidentType)).getNumber();
    if (elementBuilder.c_3) {
      elementBuilder.p();
      elementBuilder.c_3 = false;
    }
    VisualElementProtos.VisualElementInfo element =
        (VisualElementProtos.VisualElementInfo) elementBuilder.b_4;
    element.bitField0 |= 8;
    element.elementId = elementId;
    com.google.android.libraries.navigation.internal.aeq.at.d withElement = (LabelFeature.Builder) withInfo.a(
        visualElementExtension,
        (VisualElementProtos.VisualElementInfo) (com.google.android.libraries.navigation.internal.aeq.at) elementBuilder.t());

    com.google.android.libraries.navigation.internal.aeq.at.h_2 detailsExtension = NavLabelExtensions.DETAILS;
    com.google.android.libraries.navigation.internal.aeq.at.b detailsBuilder =
        (NavLabelExtensions.Details.Builder) NavLabelExtensions.Details.DEFAULT_INSTANCE.s();
    if (detailsBuilder.c_3) {
      detailsBuilder.p();
      detailsBuilder.c_3 = false;
    }
    NavLabelExtensions.Details details = (NavLabelExtensions.Details) detailsBuilder.b_4;
    // A null incident fails here. Otherwise the whole incident is stored in the details extension.
    incident.getClass();
    details.value = incident;
    // valueCase is set to 3 in the same step as value, so the two always change together.
    details.valueCase = 3;
    LabelFeature builtFeature = (LabelFeature) (com.google.android.libraries.navigation.internal.aeq.at)
        ((LabelFeature.Builder) withElement.a(detailsExtension,
            (NavLabelExtensions.Details) (com.google.android.libraries.navigation.internal.aeq.at) detailsBuilder.t()))
            .t();
    // The feature goes to the host with LAT_LNG_E7 encoding. The returned update is acquired once
    // and tracked in activeTiles, which hideLabels, showLabels and removeLabels all work from.
    LayerUpdate update = layerHost.add(builtFeature, WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    update.acquire();
    activeTiles.add(update);
    return update;
  }

  /**
   * Moves every shown update to inactiveTiles. The list is copied and cleared under the monitor,
   * hide runs on the copy without holding the monitor, and the copy is then appended to
   * inactiveTiles. With nothing shown, it hides nothing and adds nothing.
   */
  public final void hideLabels() {
    ImmutableList<LayerUpdate> tiles;
    synchronized (this) {
      tiles = ImmutableList.a(activeTiles);
      activeTiles.clear();
    }
    int i = tiles.size();
    for (int idx = 0; idx < i; idx++) {
      final LayerUpdate tile = tiles.get(idx);
      layerHost.hide(tile);
    }
    synchronized (this) {
      inactiveTiles.addAll(tiles);
    }
  }

  /**
   * Mirror of hideLabels: copies and clears inactiveTiles, calls show on each update outside the
   * lock, then appends them to activeTiles. Two calls in a row show each hidden update only once,
   * because the first call empties inactiveTiles.
   */
  public final void showLabels() {
    ImmutableList<LayerUpdate> tiles;
    synchronized (this) {
      tiles = ImmutableList.a(inactiveTiles);
      inactiveTiles.clear();
    }
    int i = tiles.size();
    for (int idx = 0; idx < i; idx++) {
      final LayerUpdate tile = tiles.get(idx);
      layerHost.show(tile);
    }
    synchronized (this) {
      activeTiles.addAll(tiles);
    }
  }

  public final void removeLabels() {
    // Showing first moves hidden updates back into activeTiles, so the removal pass below covers
    // both hidden and shown features. Without this call, hidden features would not be removed by
    // this method.
    showLabels();
    ImmutableList<LayerUpdate> tiles;
    synchronized (this) {
      tiles = ImmutableList.a(activeTiles);
      activeTiles.clear();
    }
    int count = tiles.size();
    for (int idx = 0; idx < count; idx++) {
      final LayerUpdate tile = tiles.get(idx);
      layerHost.remove(tile);
    }

    // Handles are released only after the features that use them have been removed. The list is
    // then cleared so that a second removeLabels releases nothing twice.
    synchronized (this) {
      int i2 = pendingRequests.size();
      for (int i = 0; i < i2; i++) {
        final StyleHandle request = pendingRequests.get(i);
        resourceManager.releaseHandle(request);
      }
      pendingRequests.clear();
    }
  }

  /**
   * Builds a text label feature from a LabelSpec, starting from the micro-landmark legend layout
   * so its settings stay unless overwritten. It sets a placement at the label position, the
   * background style as iconStyle, the wrapped text with the text style, and feature info with the
   * text and both feature id halves. It then applies layout and collision defaults, a maximum
   * width and, for visible labels, priority 17.
   */
  private final LayerUpdate buildLabel(LabelSpec label) {
    StyleDescriptor groupStyle =
        resourceManager.getStyle(label.getLabel().getBackgroundStyleId() != 0L
            ? label.getLabel().getBackgroundStyleId() : 168L);

    StyleDescriptor textStyle =
        resourceManager.getStyle(label.getLabel().getTextStyleId() != 0L
            ? label.getLabel().getTextStyleId() : 166L);

    LabelFeature.Builder bldr2 =
        resourceManager.getLegendStyle(LegendStyle.LEGEND_STYLE_MICRO_LANDMARK_LABEL_LAYOUT).toBuilder();

    com.google.android.libraries.navigation.internal.aeq.at.b placementBuilder =
        (Placement.Builder) Placement.DEFAULT_INSTANCE.s();
    WorldPoint coord = DashboardViewModel.toWorldPoint(label.getLabel().getPosition());
    if (placementBuilder.c_3) {
      placementBuilder.p();
      placementBuilder.c_3 = false;
    }
    Placement location = (Placement) placementBuilder.b_4;
    coord.getClass();
    location.point = coord;
    location.bitField0 |= 1;
    if (bldr2.c_3) {
      bldr2.p();
      bldr2.c_3 = false;
    }
    LabelFeature feature = (LabelFeature) bldr2.b_4;
    Placement builtLocation =
        (Placement) (com.google.android.libraries.navigation.internal.aeq.at) placementBuilder.t();
    builtLocation.getClass();
    feature.placement = builtLocation;
    feature.bitField0 |= 4;

    com.google.android.libraries.navigation.internal.aeq.at.b iconStyleBuilder =
        ((StyleReference.Builder) StyleReference.DEFAULT_INSTANCE.s()).setId(groupStyle.getId());
    if (bldr2.c_3) {
      bldr2.p();
      bldr2.c_3 = false;
    }
    feature = (LabelFeature) bldr2.b_4;
    StyleReference iconStyle =
        (StyleReference) (com.google.android.libraries.navigation.internal.aeq.at) iconStyleBuilder.t();
    iconStyle.getClass();
    feature.iconStyle = iconStyle;
    feature.bitField0 |= 1;

    // The text is wrapped with TextWrapper before styling, but the feature info below keeps the
    // unwrapped text as its name.
    com.google.android.libraries.navigation.internal.aeq.at.b textStyleBuilder = ChallengeRule2.toStyleBuilder(
        TextWrapper.wrap(label.getLabel().getText(), 20, 2, 20), textStyle);
    if (bldr2.c_3) {
      bldr2.p();
      bldr2.c_3 = false;
    }
    feature = (LabelFeature) bldr2.b_4;
    StyleReference builtTextStyle =
        (StyleReference) (com.google.android.libraries.navigation.internal.aeq.at) textStyleBuilder.t();
    builtTextStyle.getClass();
    feature.textStyle = builtTextStyle;
    feature.bitField0 |= 2;

    com.google.android.libraries.navigation.internal.aeq.at.h_2 featureInfoExtension = FeatureExtensions.FEATURE_INFO;
    com.google.android.libraries.navigation.internal.aeq.at.b infoBuilder =
        (FeatureInfo.Builder) FeatureInfo.DEFAULT_INSTANCE.s();
    String labelText = label.getLabel().getText();
    if (infoBuilder.c_3) {
      infoBuilder.p();
      infoBuilder.c_3 = false;
    }
    FeatureInfo info = (FeatureInfo) infoBuilder.b_4;
    labelText.getClass();
    info.bitField0 |= 0x80;
    info.name = labelText;
    // The feature id's x and y are stored as idHigh and idLow, with bits 8 and 0x10 set beside
    // them.
    long idHigh = label.getLabel().getFeatureId().x;
    if (infoBuilder.c_3) {
      infoBuilder.p();
      infoBuilder.c_3 = false;
    }
    info = (FeatureInfo) infoBuilder.b_4;
    info.bitField0 |= 8;
    info.idHigh = idHigh;
    long idLow = label.getLabel().getFeatureId().y;
    if (infoBuilder.c_3) {
      infoBuilder.p();
      infoBuilder.c_3 = false;
    }
    info = (FeatureInfo) infoBuilder.b_4;
    info.bitField0 |= 0x10;
    info.idLow = idLow;
    LabelFeature.Builder withInfo = (LabelFeature.Builder) bldr2.a(featureInfoExtension,
        (FeatureInfo) (com.google.android.libraries.navigation.internal.aeq.at) infoBuilder.t());
    LabelDefaults.applyLayout(withInfo);
    LabelDefaults.applyCollision(withInfo);
    // Turn maneuvers get a maxWidth of 88, and every other maneuver type gets 112.
    if (label.getManeuverType() == ManeuverType.TURN) {
      if (withInfo.c_3) {
        withInfo.p();
        withInfo.c_3 = false;
      }
      LabelFeature turnFeature = (LabelFeature) withInfo.b_4;
      turnFeature.bitField0 |= 0x80;
      turnFeature.maxWidth = 88;
    } else {
      if (withInfo.c_3) {
        withInfo.p();
        withInfo.c_3 = false;
      }
      LabelFeature otherFeature = (LabelFeature) withInfo.b_4;
      otherFeature.bitField0 |= 0x80;
      otherFeature.maxWidth = 112;
    }
    // addLabels passes only visible specs, so when called from there this branch always runs and
    // every label gets priority 17.
    if (label.isVisible()) {
      if (withInfo.c_3) {
        withInfo.p();
        withInfo.c_3 = false;
      }
      LabelFeature visibleFeature = (LabelFeature) withInfo.b_4;
      visibleFeature.bitField0 |= 0x20;
      visibleFeature.priority = 17;
    }
    // Added, acquired and tracked in activeTiles exactly like incident features, so hide, show and
    // remove treat both kinds alike.
    LayerUpdate update = layerHost.add(
        (LabelFeature) (com.google.android.libraries.navigation.internal.aeq.at) withInfo.t(),
        WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    update.acquire();
    activeTiles.add(update);
    return update;
  }

  /**
   * Builds all incident features first, then features for the visible label specs, while holding
   * the monitor that the private builders rely on when they append to activeTiles and
   * pendingRequests. Each call adds a fresh set, so a second call without removeLabels in between
   * adds every feature again and creates new icon handles.
   */
  public final synchronized void addLabels() {
    int incidentsCount = incidents.size();
    for (int idx = 0; idx < incidentsCount; idx++) {
      final IncidentProto.Incident incident = incidents.get(idx);
      buildIncident(incident);
    }
    int labelsCount = labels.size();
    for (int idx = 0; idx < labelsCount; idx++) {
      final LabelSpec label = labels.get(idx);
      if (label.isVisible()) {
        buildLabel(label);
      }
    }
  }

  /**
   * Puts labelText in an image source as its name, with scale 4, wraps that in an ImageSpec and
   * hands it to submitRequest, which returns the handle.
   */
  private final StyleHandle newRequest(String labelText, int minHeightDp) {
    ImageSpec.Builder specBuilder = (ImageSpec.Builder) ImageSpec.DEFAULT_INSTANCE.s();
    ImageSource.Builder sourceBuilder = (ImageSource.Builder) ImageSource.DEFAULT_INSTANCE.s();
    if (sourceBuilder.c_3) {
      sourceBuilder.p();
      sourceBuilder.c_3 = false;
    }
    ImageSource source = (ImageSource) sourceBuilder.b_4;
    // A null labelText throws NullPointerException before any style is created.
    labelText.getClass();
    source.bitField0 |= 1;
    source.name = labelText;
    if (sourceBuilder.c_3) {
      sourceBuilder.p();
      sourceBuilder.c_3 = false;
    }
    source = (ImageSource) sourceBuilder.b_4;
    source.bitField0 |= 4;
    source.scale = 4;
    return submitRequest(
        (ImageSpec) (com.google.android.libraries.navigation.internal.aeq.at) specBuilder.setImage(sourceBuilder)
            .t());
  }

  // Creates the style and keeps its handle for release in removeLabels()
  private final StyleHandle submitRequest(final ImageSpec spec) {
    StyleRequest.Builder requestBuilder = (StyleRequest.Builder) StyleRequest.DEFAULT_INSTANCE.s();
    StyleSpec.Builder specBuilder = (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.s();
    if (specBuilder.c_3) {
      specBuilder.p();
      specBuilder.c_3 = false;
    }
    StyleSpec styleSpec = (StyleSpec) specBuilder.b_4;
    spec.getClass();
    styleSpec.image = spec;
    styleSpec.bitField0 |= 4;
    // Recording the handle here is what lets removeLabels release it; handles created any other
    // way are not released by this class.
    StyleHandle request = resourceManager.createStyle(
        (StyleRequest) (com.google.android.libraries.navigation.internal.aeq.at) requestBuilder.setSpec(specBuilder)
            .t());
    pendingRequests.add(request);
    return request;
  }
}
