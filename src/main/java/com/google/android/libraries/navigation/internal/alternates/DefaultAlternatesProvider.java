/*
 * Builds a route callout: build picks colours from lazily created styles and lays out padding,
 * start labels, text lines, end labels, traffic-segment entries and a plate-restriction note into
 * a CalloutSpec. It then wraps that spec in an AlternatesResponse with a header and either a fixed
 * layout extension or feature labels with an icon and route token. The build method calls each
 * private helper. Styles are memoized once per provider and released through release(). Start and
 * end label lists swap sides in right-to-left layouts, and entries are appended in display order.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.callouts.AlternatesHeader;
import com.google.android.libraries.navigation.internal.callouts.AlternatesResponse;
import com.google.android.libraries.navigation.internal.callouts.CalloutSpec;
import com.google.android.libraries.navigation.internal.callouts.LabelEntry;
import com.google.android.libraries.navigation.internal.cards.PlaceLabel;
import com.google.android.libraries.navigation.internal.codes.AlternateCodes;
import com.google.android.libraries.navigation.internal.codes.CarCodes;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.marker3.SensorMarker;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.mapresources.StringIds;
import com.google.android.libraries.navigation.internal.cq.PlateRestriction;
import com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic;
import com.google.android.libraries.navigation.internal.route.RouteBadge;
import com.google.android.libraries.navigation.internal.navevents2.RouteStatus;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.Route2;
import com.google.android.libraries.navigation.internal.guidance3.GuidanceSessionProvider;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;
import com.google.android.libraries.navigation.internal.status.StatusDetails;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.styles.StyleFactory;
import com.google.android.libraries.navigation.internal.util.ScreenUtil;
import com.google.android.libraries.navigation.internal.maps.ViewSettings;

import java.util.Collections;
import java.util.List;

/**
 * Each build call creates fresh protobuf-lite builders. The only state kept across calls is the
 * memoized styles and the shared plate-restriction object, which build refreshes when arrows are
 * requested.
 */
public final class DefaultAlternatesProvider implements AlternatesProvider {
 /**
  * Memoized, so the StyleFactory is pulled from markers only on the first get(). Every later get()
  * in build and release returns that same CalloutStyles.
  */
 private final Supplier<CalloutStyles> calloutStyles;
 private final PlateRestriction plateRestriction;
 private final GuidanceSessionProvider guidanceSessionProvider;
 private final RoundedDistanceFormatter distanceFormatter;
 private final CalloutLayout calloutLayout;
 private final Optional<SensorMarker> sensorMarker;

 public DefaultAlternatesProvider(
     com.google.android.libraries.navigation.internal.afr.a<StyleFactory> markers,
     PlateRestriction plateRestriction,
     Resources resources,
     GuidanceSessionProvider guidanceSessionProvider,
     RoundedDistanceFormatter distanceFormatter,
     Optional<SensorMarker> sensorMarker) {
  // The lambda captures markers and resources, so building the styles is deferred until the first
  // get().
  this.calloutStyles = Suppliers.memoize(() -> new CalloutStyles(markers.a(), resources));
  this.plateRestriction = plateRestriction;
  this.guidanceSessionProvider = guidanceSessionProvider;
  this.distanceFormatter = distanceFormatter;
  // The layout shares this provider's guidance session source, so it and build see the same
  // guidance state.
  this.calloutLayout = new CalloutLayout(this.guidanceSessionProvider);
  this.sensorMarker = sensorMarker;
 }

 /** Implementation of {@link AlternatesProvider#build}. */
 @Override
 public final AlternatesResponse build(
     Context context,
     AlternateDisplayMode alternateDisplayMode,
     InstructionText instructionText,
     EtaUnit etaUnit,
     boolean labelsUseBackgroundColor,
     boolean isCheaper,
     String saving,
     int chargeTimeSec,
     int chargeStops,
     boolean restrictedEntries,
     boolean use24HourTime,
     boolean addArrows,
     boolean labelsUseDoNotMapFlag,
     boolean addPadding,
     RouteStatus.ChargerDetails chargerDetails,
     String consumption) {

  // If the background or text style is missing, build returns the default response. The inactive
  // style may be null; addRestrictionEntry checks for that.
  CalloutStyles styles = this.calloutStyles.get();
  StyleDescriptor calloutBackgroundColor =
      styles.getBackgroundStyle(labelsUseBackgroundColor, isCheaper, restrictedEntries);
  StyleDescriptor calloutTextColor =
      styles.getTextStyle(labelsUseBackgroundColor, isCheaper, restrictedEntries);
  StyleDescriptor inactiveTextColor =
      styles.getInactiveTextStyle(labelsUseBackgroundColor, restrictedEntries);

  if (calloutBackgroundColor == null || calloutTextColor == null) {
   return AlternatesResponse.DEFAULT_INSTANCE;
  }

  // The spec starts from the background style's builder, so later entries are appended after
  // whatever that builder already holds.
  CalloutSpec.Builder calloutSpec = calloutBackgroundColor.newCalloutSpecBuilder();
  CalloutSpec.Justification justification =
      ScreenUtil.isRightToLeft(context.getResources().getConfiguration())
          ? CalloutSpec.Justification.RIGHT_JUSTIFY
          : CalloutSpec.Justification.LEFT_JUSTIFY;

  // Builders copy their message before it is changed after a build.
  if (calloutSpec.isBuilt) {
   calloutSpec.copyOnWriteInternal();
   calloutSpec.isBuilt = false;
  }
  CalloutSpec spec = calloutSpec.instance;
  spec.justification = justification.value;
  // Setting bit 4 marks justification as present in the protobuf-lite message; writing the field
  // alone does not record it as set.
  spec.bitField0 |= 4;

  // Selected label text is used when either flag is set, for example restrictedEntries false and
  // labelsUseBackgroundColor true gives true.
  boolean useSelectedLabels = restrictedEntries || labelsUseBackgroundColor;
  ImmutableList<String> leftLabelsUnchecked = instructionText.getStartLabels(useSelectedLabels);
  ImmutableList<String> leftLabels = leftLabelsUnchecked;
  ImmutableList<String> rightLabelsUnchecked = instructionText.getEndLabels(useSelectedLabels);
  ImmutableList<String> rightLabels = rightLabelsUnchecked;

  // Toll labels are appended only while no guidance session is active. Each matching segment
  // appends one more label, so two toll segments add two toll labels to the end labels.
  if (!this.guidanceSessionProvider.isGuidanceActive()) {
   for (RoadSegmentTraffic traffic : getTrafficSegments(instructionText, addArrows, consumption)) {
    // Unrecognised type numbers map to TYPE_UNKNOWN and so never match the toll check. A toll
    // segment is used only when bit 4 marks its span as present.
    RoadSegmentTraffic.TrafficType type = RoadSegmentTraffic.TrafficType.forNumber(traffic.type);
    if (type == null) {
     type = RoadSegmentTraffic.TrafficType.TYPE_UNKNOWN;
    }
    if (type == RoadSegmentTraffic.TrafficType.TYPE_TOLLS_YES && (traffic.bitField0 & 4) != 0) {
     RoadSegmentTraffic.RoadSegmentSpan span = traffic.span;
     if (span == null) {
      span = RoadSegmentTraffic.RoadSegmentSpan.DEFAULT_INSTANCE;
     }
     rightLabels = ImmutableList.<String>builder()
         .addAll(rightLabels)
         .add(CalloutLayout.formatTollLabel(span, useSelectedLabels))
         .build();
    }
   }
  }

  // In right-to-left layouts the end labels become the left entries and the start labels the right
  // entries. The labels still sit at the reading start and end, because the entries are always
  // appended left to right.
  List<StyleDescriptor> leftEntries =
      this.calloutStyles
          .get()
          .getLabelStyles(
              ScreenUtil.isRightToLeft(context.getResources().getConfiguration())
                  ? rightLabels
                  : leftLabels,
              labelsUseDoNotMapFlag);
  List<StyleDescriptor> rightEntries =
      this.calloutStyles
          .get()
          .getLabelStyles(
              ScreenUtil.isRightToLeft(context.getResources().getConfiguration())
                  ? leftLabels
                  : rightLabels,
              labelsUseDoNotMapFlag);

  // The builder starts unbuilt, so the copy-on-write checks do nothing here. Each field write is
  // paired with its presence bit: 1 for text, 2 for style.
  LabelEntry.Builder spaceBuilder = (LabelEntry.Builder) LabelEntry.DEFAULT_INSTANCE.createBuilder();
  if (spaceBuilder.isBuilt) {
   spaceBuilder.copyOnWriteInternal();
   spaceBuilder.isBuilt = false;
  }
  LabelEntry spaceEntry = spaceBuilder.instance;
  spaceEntry.bitField0 |= 1;
  spaceEntry.text = " ";
  int spaceStyle = this.calloutStyles.get().separatorStyle.getId();
  if (spaceBuilder.isBuilt) {
   spaceBuilder.copyOnWriteInternal();
   spaceBuilder.isBuilt = false;
  }
  spaceEntry = spaceBuilder.instance;
  spaceEntry.bitField0 |= 2;
  spaceEntry.style = spaceStyle;
  // This single built space entry is reused as the separator between label styles and around each
  // block.
  LabelEntry space = spaceBuilder.build();

  LabelEntry.Builder thinSpaceBuilder =
      (LabelEntry.Builder) LabelEntry.DEFAULT_INSTANCE.createBuilder();
  if (thinSpaceBuilder.isBuilt) {
   thinSpaceBuilder.copyOnWriteInternal();
   thinSpaceBuilder.isBuilt = false;
  }
  LabelEntry thinSpaceEntry = thinSpaceBuilder.instance;
  thinSpaceEntry.bitField0 |= 1;
  thinSpaceEntry.text = "\u200a";
  int thinSpaceStyle = this.calloutStyles.get().separatorStyle.getId();
  if (thinSpaceBuilder.isBuilt) {
   thinSpaceBuilder.copyOnWriteInternal();
   thinSpaceBuilder.isBuilt = false;
  }
  thinSpaceEntry = thinSpaceBuilder.instance;
  thinSpaceEntry.bitField0 |= 2;
  thinSpaceEntry.style = thinSpaceStyle;
  LabelEntry thinSpace = thinSpaceBuilder.build();

  // One group of entries per traffic segment, taken from the extended or primary list according to
  // addArrows.
  ImmutableList<LabelEntry> extraEntries =
      getCalloutEntries(
          context,
          instructionText,
          space,
          calloutTextColor,
          addArrows,
          useSelectedLabels,
          labelsUseDoNotMapFlag,
          consumption);

  // Passed into addLines, which forwards it to getLines for the default display modes.
  boolean extraEntriesNonEmpty = !extraEntries.isEmpty();

  // The label block is skipped only in SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS mode with
  // background-coloured labels. In that case the callout holds just the segment entries and the
  // restriction note.
  if (alternateDisplayMode != AlternateDisplayMode.SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS
      || !labelsUseBackgroundColor) {
   // In left-to-right layouts a style-only padding entry and two spaces come before the labels.
   // The right-to-left branch below mirrors this by placing two spaces and then the padding after
   // the text lines.
   if (addPadding && !ScreenUtil.isRightToLeft(context.getResources().getConfiguration())) {
    StyleDescriptor paddingStyle = this.calloutStyles.get().getPaddingStyle(useSelectedLabels);
    LabelEntry.Builder paddingBuilder =
        (LabelEntry.Builder) LabelEntry.DEFAULT_INSTANCE.createBuilder();
    int paddingStyleId = paddingStyle.getId();
    if (paddingBuilder.isBuilt) {
     paddingBuilder.copyOnWriteInternal();
     paddingBuilder.isBuilt = false;
    }
    LabelEntry padding = paddingBuilder.instance;
    padding.bitField0 |= 2;
    padding.style = paddingStyleId;
    calloutSpec
        .addEntry(paddingBuilder)
        .addEntry(space)
        .addEntry(space);
   }
   // Left label styles are joined by spaces, with one trailing space before the text lines. An
   // empty list adds nothing, not even the space.
   if (!leftEntries.isEmpty()) {
    addEntries(calloutSpec, leftEntries, space);
    calloutSpec.addEntry(space);
   }
   addLines(
       instructionText,
       calloutSpec,
       context,
       alternateDisplayMode,
       etaUnit,
       labelsUseBackgroundColor,
       calloutTextColor,
       chargeTimeSec,
       chargeStops,
       use24HourTime,
       addArrows,
       extraEntriesNonEmpty,
       chargerDetails,
       this.distanceFormatter);
   if (addPadding && ScreenUtil.isRightToLeft(context.getResources().getConfiguration())) {
    calloutSpec.addEntry(space).addEntry(space);
    StyleDescriptor paddingStyle = this.calloutStyles.get().getPaddingStyle(useSelectedLabels);
    LabelEntry.Builder paddingBuilder =
        (LabelEntry.Builder) LabelEntry.DEFAULT_INSTANCE.createBuilder();
    int paddingStyleId = paddingStyle.getId();
    if (paddingBuilder.isBuilt) {
     paddingBuilder.copyOnWriteInternal();
     paddingBuilder.isBuilt = false;
    }
    LabelEntry padding = paddingBuilder.instance;
    padding.bitField0 |= 2;
    padding.style = paddingStyleId;
    calloutSpec.addEntry(paddingBuilder);
   }
   // A leading space separates the text lines from the right label styles, again only when there
   // are any.
   if (!rightEntries.isEmpty()) {
    calloutSpec.addEntry(space);
    addEntries(calloutSpec, rightEntries, space);
   }
  }

  // Segment entries come after all label blocks and are added even when the label block was
  // skipped.
  calloutSpec.addAllEntries(extraEntries);

  // The plate-restriction object is refreshed before addRestrictionEntry reads its flags, but only
  // when arrows are requested.
  if (addArrows) {
   this.plateRestriction.update();
  }
  // The restriction note is left out when the do-not-map flag is set.
  if (!labelsUseDoNotMapFlag) {
   addRestrictionEntry(calloutSpec, context, instructionText, inactiveTextColor, this.plateRestriction);
  }

  AlternatesResponse.Builder builder =
      (AlternatesResponse.Builder) AlternatesResponse.DEFAULT_INSTANCE.createBuilder();
  AlternatesHeader.Builder headerBuilder =
      (AlternatesHeader.Builder) AlternatesHeader.DEFAULT_INSTANCE.createBuilder();
  // The header anchor is always taken from index 2 of CalloutStyles.ANCHOR_CORNERS.
  AlternatesHeader.Anchor anchor = CalloutStyles.ANCHOR_CORNERS.get(2);
  if (headerBuilder.isBuilt) {
   headerBuilder.copyOnWriteInternal();
   headerBuilder.isBuilt = false;
  }
  AlternatesHeader header = headerBuilder.instance;
  header.anchor = anchor.value;
  header.bitField0 |= 2;
  if (builder.isBuilt) {
   builder.copyOnWriteInternal();
   builder.isBuilt = false;
  }
  AlternatesResponse response = builder.instance;
  response.header = headerBuilder.build();
  response.bitField0 |= 4;

  // The spec is attached only when it has at least one entry. Otherwise the response carries only
  // the header and any extensions added below.
  if (calloutSpec.instance.entries.size() > 0) {
   if (builder.isBuilt) {
    builder.copyOnWriteInternal();
    builder.isBuilt = false;
   }
   response = builder.instance;
   response.calloutSpec = calloutSpec.build();
   response.bitField0 |= 1;
  }

  // With the do-not-map flag the response gets a layout extension with fixed dimensions, width 26
  // and height 64, and no feature labels. Otherwise it gets feature labels.
  if (labelsUseDoNotMapFlag) {
   GeneratedMessageLite.GeneratedExtension layoutExtension = NavigationExtensions.layoutExtension;
   NavigationExtensions.Layout.Builder layoutBuilder =
       (NavigationExtensions.Layout.Builder) NavigationExtensions.Layout.DEFAULT_INSTANCE.createBuilder();
   NavigationExtensions.Dimensions.Builder dimensionsBuilder =
       (NavigationExtensions.Dimensions.Builder)
           NavigationExtensions.Dimensions.DEFAULT_INSTANCE.createBuilder();
   if (dimensionsBuilder.isBuilt) {
    dimensionsBuilder.copyOnWriteInternal();
    dimensionsBuilder.isBuilt = false;
   }
   NavigationExtensions.Dimensions dimensions = dimensionsBuilder.instance;
   dimensions.bitField0 |= 1;
   dimensions.width = 26;
   if (dimensionsBuilder.isBuilt) {
    dimensionsBuilder.copyOnWriteInternal();
    dimensionsBuilder.isBuilt = false;
   }
   dimensions = dimensionsBuilder.instance;
   dimensions.bitField0 |= 2;
   dimensions.height = 64;
   if (layoutBuilder.isBuilt) {
    layoutBuilder.copyOnWriteInternal();
    layoutBuilder.isBuilt = false;
   }
   NavigationExtensions.Layout layout = layoutBuilder.instance;
   layout.dimensions = dimensionsBuilder.build();
   layout.bitField0 |= 2;
   builder.setExtension(layoutExtension, layoutBuilder.build());
  } else {
   // The route may be null. A null route counts as not personalized, and its status detail then
   // carries no token.
   LatLng2 latLng2 = instructionText.latLng2;
   Route2 route = latLng2.route;
   boolean personalized = route != null && route.hasBadge(RouteBadge.Type.BADGE_PERSONALIZED);
   ViewSettings.Builder viewSettingsBuilder =
       (ViewSettings.Builder) ViewSettings.DEFAULT_INSTANCE.createBuilder();
   PlaceLabel placeLabel =
       (PlaceLabel)
           ((PlaceLabel.Builder) PlaceLabel.DEFAULT_INSTANCE.createBuilder())
               .setType(PlaceLabel.Type.GENERIC_INTERACTIVE)
               .build();
   if (viewSettingsBuilder.isBuilt) {
    viewSettingsBuilder.copyOnWriteInternal();
    viewSettingsBuilder.isBuilt = false;
   }
   ViewSettings viewSettings = viewSettingsBuilder.instance;
   viewSettings.placeLabel = placeLabel;
   viewSettings.bitField0 |= 1;
   FeatureLabelUtil.add(builder, viewSettingsBuilder.build());

   // Icon priority: car route, then personalized badge, then annotation, then tolls, then default.
   // For example, a personalized route that also has tolls gets the PERSONALIZED icon.
   int icon;
   if (latLng2.carRoute) {
    icon = CarCodes.CAR_ROUTE.getId();
   } else if (personalized) {
    icon = AlternateCodes.PERSONALIZED.getId();
   } else if (instructionText.latLng2.getAnnotation().isPresent()) {
    icon = AlternateCodes.ANNOTATED.getId();
   } else if (containsTolls(getTrafficSegments(instructionText, addArrows, consumption))) {
    icon = AlternateCodes.TOLLS.getId();
   } else {
    icon = AlternateCodes.DEFAULT.getId();
   }

   // An id of -1 means no icon, so no status detail label is added.
   if (icon != -1) {
    StatusDetails.Detail.Builder detailBuilder =
        (StatusDetails.Detail.Builder) StatusDetails.Detail.DEFAULT_INSTANCE.createBuilder();
    if (detailBuilder.isBuilt) {
     detailBuilder.copyOnWriteInternal();
     detailBuilder.isBuilt = false;
    }
    StatusDetails.Detail statusDetail = detailBuilder.instance;
    statusDetail.bitField0 |= 8;
    statusDetail.icon = icon;
    if (route != null) {
     String token = route.details.token;
     if (detailBuilder.isBuilt) {
      detailBuilder.copyOnWriteInternal();
      detailBuilder.isBuilt = false;
     }
     statusDetail = detailBuilder.instance;
     statusDetail.bitField0 |= 2;
     statusDetail.token = token;
    }

    FeatureLabelUtil.add(builder, detailBuilder.build());
   }

   // Car routes read element 0 of locationUpdates, so they need at least one update. A null detail
   // adds nothing.
   if (latLng2.carRoute) {
    LocationUpdate[] locationUpdates = latLng2.locationUpdates;
    if (locationUpdates[0].detail != null) {
     FeatureLabelUtil.add(builder,
         com.google.android.libraries.navigation.internal.zt.ak.a(locationUpdates[0].detail));
    }
   }
  }

  return builder.build();
 }

 /**
  * Looks only at segments whose type presence bit 1 is set and returns on the first TOLLS_YES. An
  * empty list returns false.
  */
 private static boolean containsTolls(ImmutableList<RoadSegmentTraffic> trafficSegments) {
  for (RoadSegmentTraffic segment : trafficSegments) {
   if ((segment.bitField0 & 1) != 0) {
    RoadSegmentTraffic.TrafficType type = RoadSegmentTraffic.TrafficType.forNumber(segment.type);
    if (type == null) {
     type = RoadSegmentTraffic.TrafficType.TYPE_UNKNOWN;
    }
    if (type.equals(RoadSegmentTraffic.TrafficType.TYPE_TOLLS_YES)) {
     return true;
    }
   }
  }
  return false;
 }

 /**
  * Appends one text entry per line in textColor's style and returns the same builder.
  * forBackground picks the selected string variants in the fixed-label modes.
  */
 private final CalloutSpec.Builder addLines(
     InstructionText instructionText,
     CalloutSpec.Builder calloutSpec,
     Context context,
     AlternateDisplayMode alternateDisplayMode,
     EtaUnit etaUnit,
     boolean forBackground,
     StyleDescriptor textColor,
     int chargeTimeSec,
     int chargeStops,
     boolean use24HourTime,
     boolean addArrows,
     boolean isCheaper,
     RouteStatus.ChargerDetails chargerDetails,
     RoundedDistanceFormatter distanceFormatter) {

  ImmutableList<String> lines;
  // Cases are ordinals of AlternateDisplayMode.
  switch (alternateDisplayMode.ordinal()) {
   // Modes 4, 5 and 6 show one fixed string. Mode 6 mixes the pair: selected shows
   // alternateLabelSelected, unselected shows routeLabel.
   case 4:
    lines = ImmutableList.of(
        forBackground
            ? context.getString(StringIds.routeLabelSelected)
            : context.getString(StringIds.routeLabel));
    break;
   case 5:
    lines = ImmutableList.of(
        forBackground
            ? context.getString(StringIds.alternateLabelSelected)
            : context.getString(StringIds.alternateLabel));
    break;
   case 6:
    lines = ImmutableList.of(
        forBackground
            ? context.getString(StringIds.alternateLabelSelected)
            : context.getString(StringIds.routeLabel));
    break;
   // All other modes take their lines from the instruction text, which formats ETA, charging and
   // distance details.
   default:
    lines = ImmutableList.copyOf(
        instructionText.getLines(
            etaUnit,
            chargeTimeSec,
            chargeStops,
            use24HourTime,
            addArrows,
            isCheaper,
            context,
            chargerDetails,
            distanceFormatter));
  }

  for (int i = 0; i < lines.size(); i++) {
   LabelEntry.Builder entryBuilder = textColor.newEntryBuilder();
   // Only the first line continues the current row. Three lines get newLine flags false, true,
   // true.
   boolean newLine = i != 0;
   if (entryBuilder.isBuilt) {
    entryBuilder.copyOnWriteInternal();
    entryBuilder.isBuilt = false;
   }
   LabelEntry entry = entryBuilder.instance;
   entry.bitField0 |= 0x10;
   entry.newLine = newLine;
   String line = lines.get(i);
   if (entryBuilder.isBuilt) {
    entryBuilder.copyOnWriteInternal();
    entryBuilder.isBuilt = false;
   }
   entry = entryBuilder.instance;
   entry.bitField0 = 1 | entry.bitField0;
   entry.text = line;
   calloutSpec.addEntry(entryBuilder);
  }

  return calloutSpec;
 }

 /**
  * Adds the route's plate-restriction text in the inactive style, if the style and text both
  * exist. The builder is returned unchanged when either is missing.
  */
 private static CalloutSpec.Builder addRestrictionEntry(
     CalloutSpec.Builder calloutSpecBuilder,
     Context context,
     InstructionBase instructionBase,
     StyleDescriptor inactiveTextColor,
     PlateRestriction plateRestriction) {

  if (inactiveTextColor == null) {
   return calloutSpecBuilder;
  }

  Optional<String> restrictionText =
      instructionBase.getRestrictionText(context.getResources(), plateRestriction);

  if (restrictionText.isPresent()) {
   LabelEntry.Builder entryBuilder = inactiveTextColor.newEntryBuilder();
   // The note starts a new line only when the spec already has entries. As the sole entry it stays
   // on the first line.
   boolean newLine =
       !Collections.unmodifiableList(calloutSpecBuilder.instance.entries).isEmpty();
   if (entryBuilder.isBuilt) {
    entryBuilder.copyOnWriteInternal();
    entryBuilder.isBuilt = false;
   }
   LabelEntry entry = entryBuilder.instance;
   entry.bitField0 |= 0x10;
   entry.newLine = newLine;
   String text = restrictionText.get();
   if (entryBuilder.isBuilt) {
    entryBuilder.copyOnWriteInternal();
    entryBuilder.isBuilt = false;
   }
   entry = entryBuilder.instance;
   entry.bitField0 |= 1;
   entry.text = text;

   calloutSpecBuilder.addEntry(entryBuilder);
  }

  return calloutSpecBuilder;
 }

 /**
  * Concatenates the entries CalloutLayout makes for each traffic segment, in segment order, all
  * sharing the same space separator and text style.
  */
 private final ImmutableList<LabelEntry> getCalloutEntries(
     Context context,
     InstructionBase instructionBase,
     LabelEntry space,
     StyleDescriptor textColor,
     boolean addArrows,
     boolean isSelected,
     boolean useBackground,
     String consumption) {

  ImmutableList.Builder<LabelEntry> entryList = ImmutableList.builder();

  for (RoadSegmentTraffic segment : getTrafficSegments(instructionBase, addArrows, consumption)) {
   entryList.addAll(
       this.calloutLayout.getCalloutEntries(
           context.getResources().getConfiguration(),
           segment,
           this.calloutStyles.get(),
           textColor,
           space,
           isSelected,
           useBackground));
  }

  return entryList.build();
 }

 /**
  * addArrows picks the extended segment list; otherwise the primary list is used.
  */
 private final ImmutableList<RoadSegmentTraffic>
     getTrafficSegments(InstructionBase instructionBase, boolean addArrows, String consumption) {
  return addArrows
      ? instructionBase.latLng2.trafficSegments.extended()
      : instructionBase.latLng2.trafficSegments.primary();
 }

 /**
  * Adds one style-only entry per descriptor, with the separator between entries but not before the
  * first or after the last. For example, three styles give style, space, style, space, style: five
  * entries.
  */
 private static CalloutSpec.Builder addEntries(
     CalloutSpec.Builder calloutSpec,
     List<StyleDescriptor> styleDescriptorList,
     LabelEntry separatorEntry) {
  for (int i = 0; i < styleDescriptorList.size(); i++) {
   if (i > 0) {
    calloutSpec.addEntry(separatorEntry);
   }
   LabelEntry.Builder entryBuilder = (LabelEntry.Builder) LabelEntry.DEFAULT_INSTANCE.createBuilder();
   int styleId = styleDescriptorList.get(i).getId();
   if (entryBuilder.isBuilt) {
    entryBuilder.copyOnWriteInternal();
    entryBuilder.isBuilt = false;
   }
   LabelEntry entry = entryBuilder.instance;
   entry.bitField0 |= 2;
   entry.style = styleId;
   calloutSpec.addEntry(entryBuilder);
  }
  return calloutSpec;
 }

 @Override
 public final void release() {
  // Delegates to the memoized styles, which get() creates first if no build has happened yet.
  this.calloutStyles.get().release();
 }
}
