/*
 * Converts three kinds of alert protos (a DrivingAlert from a route, an IncidentProto.Incident and
 * a CompactIncident) into one abstract, Serializable Incident value built through
 * Incident.Builder. Each static factory starts from newBuilder's defaults and copies plain fields.
 * It then overrides flags, times, type and speed limit only where the source's presence bits or
 * values show them set. Proto-typed fields are wrapped in SerializableProto by the builder's final
 * setters and parsed back by the Detail and OrDefault getters. Those getters substitute the type's
 * default instance when nothing was stored.
 */
package com.google.android.libraries.navigation.internal.incidents2;

import com.google.android.libraries.navigation.internal.navevents2.DefaultLabel;
import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.navevents2.IncidentType;
import com.google.android.libraries.navigation.internal.navevents2.LocationProto;
import com.google.android.libraries.navigation.internal.navevents2.SemanticCueInfo;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.geo.LatLngProto;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.numbers.NumberParser;
import com.google.android.libraries.navigation.internal.cards.ParkingDetails;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.transit.RenderOptions;
import com.google.android.libraries.navigation.internal.transit.RoutingRequest;
import com.google.android.libraries.navigation.internal.reports.compact.CompactIncident;
import com.google.android.libraries.navigation.internal.protos2.SerializableProto;
import com.google.android.libraries.navigation.internal.text.StringProto;
import com.google.android.libraries.navigation.internal.routing2.IncidentProto;
import com.google.android.libraries.navigation.internal.bubblespan.ProtoUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A driving alert, built from a route alert, an incident proto or a compact incident proto.
 */
public abstract class Incident implements Serializable {

  private static final Logger logger = Logger.getLogger("com/google/android/libraries/navigation/internal/hc/c");

  /** Returns an empty builder with conservative defaults. */
  private static Incident.Builder newBuilder() {
    // The factories only call setSpeedLimit with values above zero, so -1 remains whenever a
    // source has no positive limit. Verified stays false unless time data is found, and pinned
    // stays true unless fromRouteProto overrides it.
    return new IncidentBuilderImpl().setVerified(false).setPinned(true).setSpeedLimit(-1f);
  }

  /** Constructs an Incident from a CompactIncident, or returns null if it has no id. */
  public static Incident fromCompactProto(CompactIncident diff) {
    // Bit 0 of presenceBits is read as the id's presence flag, so callers must handle a null
    // result.
    if ((diff.presenceBits & 1) == 0) {
      return null;
    }
    // A compact incident carries no location, details, type or times, so those keep the builder
    // defaults. The subtitle is filled from the title field, and active is false, unlike
    // fromRouteProto.
    return newBuilder()
        .setId(diff.id)
        .setTitle(diff.title)
        .setSubtitle(diff.title)
        .setLabel(diff.label)
        .setActive(false)
        .setPinned(true)
        .setVerified(diff.verified)
        .build();
  }

  /** Parses the first id of the alert's details, or returns 1 if there is none. */
  private static long parseFirstId(DrivingAlert alert) {
    // detailsCase 22 selects the Details branch of the alert's oneof. Any other case reads the
    // default instance, whose ids list is empty, so the result falls back to 1.
    DrivingAlert.Details details =
        alert.detailsCase == 22
            ? (DrivingAlert.Details) alert.details
            : DrivingAlert.Details.DEFAULT_INSTANCE;
    if (details.ids.size() > 0) {
      // Only the first id is used; for example, ids ["42", "7"] give 42.
      return parseId(details.ids.get(0));
    }
    return 1;
  }

  /**
   * Returns the URL of the first SVG label image with the default render context, prefixed with
   * "https:" if it has no scheme. Returns null otherwise.
   */
  private static String findIconUrl(DrivingAlert alert) {
    // Bit 0x2000000 is read as the label's presence flag. A null label is read as the default
    // instance so its image list can be inspected without a separate null check.
    if ((alert.presenceBits & 0x2000000) != 0
        && (alert.label == null ? DefaultLabel.DEFAULT_INSTANCE : alert.label).images.size() != 0) {
      for (DefaultLabel.LabelImage img :
          (alert.label == null ? DefaultLabel.DEFAULT_INSTANCE : alert.label).images) {
        // A format number with no enum constant is treated as PNG, which the next check skips, so
        // only images marked SVG qualify.
        RenderOptions.ImageFormat format = RenderOptions.ImageFormat.forNumber(img.format);
        if (format == null) {
          format = RenderOptions.ImageFormat.PNG;
        }
        if (!RenderOptions.ImageFormat.SVG.equals(format)) {
          continue;
        }
        // An unrecognized render context number counts as CONTEXT_DEFAULT, so such images are
        // still accepted.
        RenderOptions.RenderContext context =
            RenderOptions.RenderContext.forNumber(img.context);
        if (context == null) {
          context = RenderOptions.RenderContext.CONTEXT_DEFAULT;
        }
        // Bit 0 of the image's presenceBits is read as the url presence flag. Images without it,
        // or with a non-default context, are passed over.
        if (context != RenderOptions.RenderContext.CONTEXT_DEFAULT || (img.presenceBits & 1) == 0) {
          continue;
        }
        String url = img.url;
        // An empty url moves on to the next image instead of ending the search, so the first
        // non-empty qualifying url wins.
        if (!url.isEmpty()) {
          if (!url.startsWith("http:") && !url.startsWith("https:")) {
            url = "https:" + url;
          }
          return url;
        }
      }
    }
    // Reached when the label is absent, has no images, or no image passes every check.
    return null;
  }

  /**
   * Parses the stored wrapper back into a LatLngProto, using the parser obtained through
   * dynamicMethod(GET_PARSER). When no primary detail was set, the default instance is returned
   * instead of null. Of the factories here, only fromRouteProto sets a primary detail.
   */
  public final LatLngProto getPrimaryDetail() {
    SerializableProto<LatLngProto> detail = getPrimaryDetailOptional();
    return detail == null
        ? LatLngProto.DEFAULT_INSTANCE
        : detail.parse(
            (Parser<LatLngProto>)
                LatLngProto.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
            LatLngProto.DEFAULT_INSTANCE);
  }

  /**
   * Same parse-or-default scheme as getPrimaryDetail. Both fromIncidentProto and fromRouteProto
   * always store a secondary detail, substituting the default instance for a null field.
   */
  public final LatLngProto getSecondaryDetail() {
    SerializableProto<LatLngProto> detail = getSecondaryDetailOptional();
    return detail == null
        ? LatLngProto.DEFAULT_INSTANCE
        : detail.parse(
            (Parser<LatLngProto>)
                LatLngProto.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
            LatLngProto.DEFAULT_INSTANCE);
  }

  /**
   * Same parse-or-default scheme, for the tertiary detail stored by fromIncidentProto and
   * fromRouteProto.
   */
  public final LatLngProto getTertiaryDetail() {
    SerializableProto<LatLngProto> detail = getTertiaryDetailOptional();
    return detail == null
        ? LatLngProto.DEFAULT_INSTANCE
        : detail.parse(
            (Parser<LatLngProto>)
                LatLngProto.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
            LatLngProto.DEFAULT_INSTANCE);
  }

  /** Returns parsed proto. */
  public final DistanceSetting getBoundsOrDefault() {
    // parseNullable receives the possibly null wrapper together with the parser and default
    // instance. fromRouteProto is the only factory here that sets bounds.
    return SerializableProto.parseNullable(
        getBoundsOptional(),
        (Parser<DistanceSetting>)
            DistanceSetting.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
        DistanceSetting.DEFAULT_INSTANCE);
  }

  /** Returns parsed proto. */
  public final LocationProto getLocationOrDefault() {
    // Location is stored by fromIncidentProto and fromRouteProto, but not by fromCompactProto,
    // whose incidents rely on the default passed here.
    return SerializableProto.parseNullable(
        getLocationOptional(),
        (Parser<LocationProto>)
            LocationProto.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
        LocationProto.DEFAULT_INSTANCE);
  }

  /** Returns parsed proto. */
  public final SemanticCueInfo getPathOrDefault() {
    // A path is stored only by fromRouteProto, and only when details bit 0x800 is set.
    return SerializableProto.parseNullable(
        getPathOptional(),
        (Parser<SemanticCueInfo>)
            SemanticCueInfo.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
        SemanticCueInfo.DEFAULT_INSTANCE);
  }

  /** Returns parsed proto. */
  public final ParkingDetails getAuxOrDefault() {
    // Aux is stored by fromIncidentProto when bit 0x4000 is set, and by fromRouteProto when alert
    // bit 0x80 is set.
    return SerializableProto.parseNullable(
        getAuxOptional(),
        (Parser<ParkingDetails>)
            ParkingDetails.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
        ParkingDetails.DEFAULT_INSTANCE);
  }

  /** Returns parsed proto. */
  public final List<RoutingRequest.RoutingStep> getSegmentList() {
    // parseAll turns each stored wrapper into a RoutingStep and collects them through a fresh
    // ListBuilder. Segments are only set by fromRouteProto, and only when its list is non-empty.
    return (List) SerializableProto.parseAll(
        getSegmentsOptional(),
        new ListBuilder(),
        (Parser<RoutingRequest.RoutingStep>)
            RoutingRequest.RoutingStep.DEFAULT_INSTANCE.dynamicMethod(
                ProtoMessage.MethodToInvoke.GET_PARSER, null),
        RoutingRequest.RoutingStep.DEFAULT_INSTANCE);
  }

  /** Constructs an Incident from an IncidentProto. */
  public static Incident fromIncidentProto(IncidentProto.Incident protoIncident) {
    // The icon url is copied unchanged here, unlike the route path, where findIconUrl filters
    // images and adds a scheme.
    String iconUrl = protoIncident.iconUrl;
    // Null nested messages are replaced by default instances, so location and the three details
    // are always stored for this source. No primary detail is set, and active comes from bit 0x10.
    Incident.Builder builder =
        newBuilder()
            .setId(protoIncident.id)
            .setTitle(protoIncident.title)
            .setSubtitle(protoIncident.title)
            .setText(protoIncident.text)
            .setIconUrl(iconUrl)
            .setLabel(protoIncident.label)
            .setReportId(protoIncident.reportId)
            .setActive((protoIncident.presenceBits & 0x10) != 0)
            .setPinned(true)
            .setLocation(
                protoIncident.location == null
                    ? LocationProto.DEFAULT_INSTANCE
                    : protoIncident.location)
            .setSecondaryDetail(
                protoIncident.secondaryDetail == null
                    ? LatLngProto.DEFAULT_INSTANCE
                    : protoIncident.secondaryDetail)
            .setTertiaryDetail(
                protoIncident.tertiaryDetail == null
                    ? LatLngProto.DEFAULT_INSTANCE
                    : protoIncident.tertiaryDetail)
            .setQuaternaryDetail(
                protoIncident.quaternaryDetail == null
                    ? LatLngProto.DEFAULT_INSTANCE
                    : protoIncident.quaternaryDetail)
            .setUrl(protoIncident.url);

    // Either time presence bit marks the incident verified, and then both start and end are
    // copied. An incident with only one bit set still receives whatever the other field holds.
    if ((protoIncident.presenceBits & 0x200000) != 0
        || (protoIncident.presenceBits & 0x400000) != 0) {
      builder.setVerified(true);
      builder.setEndTimeMillis(protoIncident.endTime);
      builder.setStartTimeMillis(protoIncident.startTime);
    }

    // Bit 0x4000 gates building a ParkingDetails from auxText: its text becomes the address and
    // its value becomes the name.
    if ((protoIncident.presenceBits & 0x4000) != 0) {
      ProtoMessage.Builder auxBuilder =
          (ParkingDetails.Builder) ParkingDetails.DEFAULT_INSTANCE.newBuilderForType();
      StringProto auxText = protoIncident.auxText;
      String address = (auxText == null ? StringProto.DEFAULT_INSTANCE : auxText).text;
      // A built message builder must copy its instance before a direct write, so the flag is
      // checked and cleared ahead of each mutation of auxBuilder.instance.
      if (auxBuilder.isBuilt) {
        auxBuilder.copyOnWrite();
        auxBuilder.isBuilt = false;
      }
      ParkingDetails aux = (ParkingDetails) auxBuilder.instance;
      // Calling getClass() on a null address throws NullPointerException before the field is
      // written. Bit 2 then marks the address present.
      address.getClass();
      aux.presenceBits |= 2;
      aux.address = address;
      // The same auxText message is read a second time, now for its value, which is stored as the
      // name with presence bit 1.
      StringProto auxValue = protoIncident.auxText;
      String name = (auxValue == null ? StringProto.DEFAULT_INSTANCE : auxValue).value;
      if (auxBuilder.isBuilt) {
        auxBuilder.copyOnWrite();
        auxBuilder.isBuilt = false;
      }
      ParkingDetails auxWithName = (ParkingDetails) auxBuilder.instance;
      name.getClass();
      auxWithName.presenceBits |= 1;
      auxWithName.name = name;
      builder.setAux((ParkingDetails) auxBuilder.build());
    }

    // The map built from IncidentTypes.reportTypes is looked up below by Category constant.
    Map seenTypes = IncidentTypes.reportTypes.toMap();

    IncidentProto.Incident.Category category =
        IncidentProto.Incident.Category.forNumber(protoIncident.category);
    // An unrecognized category number is looked up as INCIDENT_OTHER. If the map has no entry, the
    // type is left unset on the builder.
    IncidentType protoIncidentType =
        (IncidentType)
            seenTypes.get(
                category == null ? IncidentProto.Incident.Category.INCIDENT_OTHER : category);
    if (protoIncidentType != null) {
      builder.setType(protoIncidentType);
    }
    // Only a positive limit overrides the -1 default from newBuilder. For example, 0 or -5 leaves
    // -1, while 50 is stored as 50.
    float speedLimit = protoIncident.speedLimit;
    if (speedLimit > 0) {
      builder.setSpeedLimit(speedLimit);
    }

    return builder.build();
  }

  /** Parses a decimal String id, or returns 1 if that fails. */
  private static long parseId(String id) {
    // The radix 10 is passed explicitly, so "123" gives 123. A NumberFormatException yields 1, the
    // same value parseFirstId returns when there are no ids.
    try {
      return NumberParser.parse(id, 10);
    } catch (NumberFormatException e) {
      return 1;
    }
  }

  /** Constructs an Incident from a DrivingAlert. */
  public static Incident fromRouteProto(DrivingAlert alert) {
    // The same oneof selection as parseFirstId: detailsCase 22 or an empty default Details.
    DrivingAlert.Details details =
        alert.detailsCase == 22
            ? (DrivingAlert.Details) alert.details
            : DrivingAlert.Details.DEFAULT_INSTANCE;
    // An unknown type number becomes INCIDENT_OTHER here, and again for the pinned check below.
    IncidentType type = IncidentType.forNumber(alert.type);
    // Empty title, subtitle and text are turned into null by ProtoUtil.emptyToNull, while the
    // other factories copy strings directly. Route alerts are always active. Aux is passed as null
    // when alert bit 0x80 is clear, and setAux then leaves it unset.
    Builder builder =
        newBuilder()
            .setId(parseFirstId(alert))
            .setTitle(ProtoUtil.emptyToNull(alert.title))
            .setSubtitle(ProtoUtil.emptyToNull(alert.subtitle))
            .setText(ProtoUtil.emptyToNull(alert.text))
            .setIconUrl(findIconUrl(alert))
            .setType(type == null ? IncidentType.INCIDENT_OTHER : type)
            .setActive(true)
            .setBounds(details.bounds == null ? DistanceSetting.DEFAULT_INSTANCE : details.bounds)
            .setLocation(alert.location == null ? LocationProto.DEFAULT_INSTANCE : alert.location)
            .setSecondaryDetail(
                details.secondaryDetail == null
                    ? LatLngProto.DEFAULT_INSTANCE
                    : details.secondaryDetail)
            .setTertiaryDetail(
                details.tertiaryDetail == null
                    ? LatLngProto.DEFAULT_INSTANCE
                    : details.tertiaryDetail)
            .setPrimaryDetail(
                details.primaryDetail == null
                    ? LatLngProto.DEFAULT_INSTANCE
                    : details.primaryDetail)
            .setAux(
                (alert.presenceBits & 0x80) != 0
                    ? (alert.parkingDetails == null
                        ? ParkingDetails.DEFAULT_INSTANCE
                        : alert.parkingDetails)
                    : null)
            .setSource(details.source)
            .setIconKey(details.iconKey);
    // Speed limit alerts are not pinned.
    IncidentType pinType = IncidentType.forNumber(alert.type);
    // A type of INCIDENT_SPEED_LIMIT gives false. Every other type, including unknown numbers
    // mapped to INCIDENT_OTHER, gives true.
    builder.setPinned(
        !IncidentType.INCIDENT_SPEED_LIMIT.equals(
            pinType == null ? IncidentType.INCIDENT_OTHER : pinType));

    // Bit 0x400 marks timing present, and a null timing message is read as its default instance.
    // The description is copied only when timing bit 8 is set, but verified and both times are set
    // whenever timing is present.
    if ((details.presenceBits & 0x400) != 0) {
      DrivingAlert.Details.Timing timing = details.timing;
      if (timing == null) {
        timing = DrivingAlert.Details.Timing.DEFAULT_INSTANCE;
      }
      if ((timing.presenceBits & 8) != 0) {
        builder.setDescription(timing.description);
      }
      builder.setVerified(true).setStartTimeMillis(timing.startTime).setEndTimeMillis(timing.endTime);
    }
    // Bit 0x800 gates the path, with a null path message replaced by its default instance.
    if ((details.presenceBits & 0x800) != 0) {
      builder.setPath(details.path == null ? SemanticCueInfo.DEFAULT_INSTANCE : details.path);
    }

    // Bit 0x1000 gates the audio type, and an unrecognized number becomes AUDIO_NONE. Without the
    // bit, no audio type is set.
    if ((details.presenceBits & 0x1000) != 0) {
      DrivingAlert.Details.AudioType audioType =
          DrivingAlert.Details.AudioType.forNumber(details.audioType);
      builder.setAudioType(
          audioType == null ? DrivingAlert.Details.AudioType.AUDIO_NONE : audioType);
    }

    // ImmutableList.copyOf takes a snapshot of the steps before setSegments wraps each one. An
    // empty list skips the call.
    if (details.segments.size() > 0) {
      builder.setSegments(ImmutableList.copyOf(details.segments));
    }

    // As in fromIncidentProto, only a positive limit replaces the -1 default.
    if (details.speedLimit > 0) {
      builder.setSpeedLimit(details.speedLimit);
    }

    return builder.build();
  }

  public abstract Incident.Builder toBuilder();

  public abstract long getId();

  public abstract String getDescription();

  public abstract String getSubtitle();

  public abstract String getUrl();

  public abstract String getLabel();

  public abstract String getText();

  public abstract String getIconUrl();

  public abstract IncidentType getIncidentType();

  public abstract boolean isEnabled();

  public abstract String getReportId();

  public abstract String getSource();

  /**
   * The Optional-suffixed accessors return the raw, possibly null wrappers. They are
   * package-private, so outside callers go through the parsing getters.
   */
  abstract SerializableProto<LatLngProto> getPrimaryDetailOptional();

  abstract SerializableProto<LatLngProto> getSecondaryDetailOptional();

  abstract SerializableProto<LatLngProto> getTertiaryDetailOptional();

  abstract SerializableProto<LatLngProto> getDetailOptional();

  abstract SerializableProto<DistanceSetting> getBoundsOptional();

  abstract SerializableProto<LocationProto> getLocationOptional();

  abstract SerializableProto<SemanticCueInfo> getPathOptional();

  abstract SerializableProto<ParkingDetails> getAuxOptional();

  /**
   * Start and end times are boxed Long values, so they can be null. The factories set them only
   * when timing data or time presence bits are found.
   */
  public abstract Long getStartTimeMillis();

  public abstract Long getEndTimeMillis();

  public abstract String getTitle();

  public abstract boolean isPinned();

  public abstract String getIconKey();

  public abstract DrivingAlert.Details.AudioType getAudioType();

  abstract ImmutableList<SerializableProto<RoutingRequest.RoutingStep>> getSegmentsOptional();

  public abstract boolean isVerified();

  /**
   * The -1 from newBuilder remains unless a positive limit was set.
   */
  public abstract float getSpeedLimit();

  /** Builder for {@link Incident}. */
  public abstract static class Builder {

    public abstract Builder setId(long value);

    public abstract Builder setDescription(String value);

    public abstract Builder setUrl(String value);

    public abstract Builder setLabel(String value);

    public abstract Builder setIconUrl(String url);

    public abstract Builder setIconKey(String iconKey);

    public abstract Builder setReportId(String value);

    public abstract Builder setSource(String value);

    public abstract Builder setStartTimeMillis(Long value);

    public abstract Builder setEndTimeMillis(Long value);

    public abstract Builder setTitle(String value);

    public abstract Builder setSubtitle(String value);

    public abstract Builder setText(String value);

    public abstract Builder setPinned(boolean value);

    public abstract Builder setVerified(boolean value);

    public abstract Builder setSpeedLimit(float value);

    public abstract Builder setType(IncidentType value);

    public abstract Builder setAudioType(DrivingAlert.Details.AudioType value);

    /** Sets a LatLngProto. If given null returns this builder unchanged. */
    public final Builder setPrimaryDetail(LatLngProto value) {
      // Each final setter wraps its proto in SerializableProto before passing it to the matching
      // package-private Value setter. Passing null does nothing, which the factories rely on for
      // optional messages such as aux.
      return value == null ? this : setPrimaryDetailValue(SerializableProto.wrap(value));
    }

    /** Sets a LatLngProto. If given null returns this builder unchanged. */
    public final Builder setSecondaryDetail(LatLngProto value) {
      return value == null ? this : setSecondaryDetailValue(SerializableProto.wrap(value));
    }

    /** Sets a LatLngProto. If given null returns this builder unchanged. */
    public final Builder setTertiaryDetail(LatLngProto value) {
      return value == null ? this : setTertiaryDetailValue(SerializableProto.wrap(value));
    }

    /** Sets a LatLngProto. If given null returns this builder unchanged. */
    public final Builder setQuaternaryDetail(LatLngProto value) {
      return value == null ? this : setQuaternaryDetailValue(SerializableProto.wrap(value));
    }

    public abstract Builder setActive(boolean value);

    /**
     * These Value setters receive already-wrapped protos and are implemented by the concrete
     * builder created in newBuilder.
     */
    abstract Builder setPrimaryDetailValue(SerializableProto<LatLngProto> value);

    abstract Builder setSecondaryDetailValue(SerializableProto<LatLngProto> value);

    abstract Builder setTertiaryDetailValue(SerializableProto<LatLngProto> value);

    abstract Builder setQuaternaryDetailValue(SerializableProto<LatLngProto> value);

    abstract Builder setBoundsValue(SerializableProto<DistanceSetting> value);

    /** Sets a DistanceSetting. If given null returns this builder unchanged. */
    public final Builder setBounds(DistanceSetting value) {
      return value == null ? this : setBoundsValue(SerializableProto.wrap(value));
    }

    abstract Builder setSegmentsValue(
        ImmutableList<SerializableProto<RoutingRequest.RoutingStep>> value);

    public final Builder setSegments(ImmutableList<RoutingRequest.RoutingStep> value) {
      // wrapAll wraps each step and collects the wrappers through a fresh ListBuilder. The raw
      // cast adapts that result to the declared ImmutableList of wrappers.
      return setSegmentsValue((ImmutableList) SerializableProto.wrapAll(value, new ListBuilder()));
    }

    abstract Builder setLocationValue(SerializableProto<LocationProto> value);

    public final Builder setLocation(LocationProto value) {
      return value == null ? this : setLocationValue(SerializableProto.wrap(value));
    }

    abstract Builder setPathValue(SerializableProto<SemanticCueInfo> value);

    public final Builder setPath(SemanticCueInfo value) {
      return value == null ? this : setPathValue(SerializableProto.wrap(value));
    }

    abstract Builder setAuxValue(SerializableProto<ParkingDetails> value);

    public final Builder setAux(ParkingDetails value) {
      return value == null ? this : setAuxValue(SerializableProto.wrap(value));
    }

    public abstract Incident build();
  }
}
