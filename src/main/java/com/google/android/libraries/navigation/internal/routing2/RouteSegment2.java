/*
 * Defines RouteSegment2, a large message type with a name, nested messages, flags, a start time
 * and five repeated lists, plus its builder. Unlike the simpler types here it extends at.c and its
 * builder at.d, both also implementing at.f_2. The constructor points every list at the shared
 * ct.b object, so each builder adder first calls the matching ensure method before changing a
 * list. Options are merged through mergeOptions rather than replaced, and a serves numbered
 * requests for initialization state, new objects, the default and a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.cards.CardSegment;
import com.google.android.libraries.navigation.internal.cards.ColorInfo;
import com.google.android.libraries.navigation.internal.cards.ExtraData;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.codes.Visibilities;
import com.google.android.libraries.navigation.internal.navproto.AudioRouteConfig;
import com.google.android.libraries.navigation.internal.navproto.LocationInfo;
import com.google.android.libraries.navigation.internal.protos.Messages;

public final class RouteSegment2 extends at.c<RouteSegment2, RouteSegment2.RouteSegmentBuilder>
    implements at.f_2<RouteSegment2, RouteSegment2.RouteSegmentBuilder> {
  public static final RouteSegment2 DEFAULT_INSTANCE;
  public int bitField0;
  public ParkingSearchRequest header;
  public String name;
  public bj<Step2> tags;
  public bj<Segment> steps;
  public Tuning route;
  public Traffic camera;
  public Landmark style;
  public ColorInfo color;
  public ExtraData extra;
  public Collection2 options;
  public TelemetryProtos.TelemetryEvent status;
  public GeometryHolder.Geometry geometry;
  public bj<Messages.Config> pointList;
  public long startTimeMicros;
  public bj<CardSegment> segments;
  public bj<Visibilities.Visibility> labels;
  public LocationInfo location;
  public boolean active;
  public boolean enabled;
  public SettingsInfo settings;
  public boolean visible;
  public AudioRouteConfig audioConfig;
  private byte memoizedIsInitialized = 2;

  static {
    RouteSegment2 segment = new RouteSegment2();
    at.a(RouteSegment2.class, segment);
    DEFAULT_INSTANCE = segment;
  }

  /**
   * All five list fields start as the same static ct.b object and name starts empty rather than
   * null; the other object fields stay null.
   */
  private RouteSegment2() {
    ct emptyList = ct.b;
    pointList = emptyList;
    name = "";
    tags = emptyList;
    labels = emptyList;
    steps = emptyList;
    segments = emptyList;
  }

  /**
   * Replaces pointList with at.a(list) only when pointList.a() returns false; ensureTagsMutable
   * and ensureStepsMutable do the same for their own lists.
   */
  final void ensurePointListMutable() {
    bj<Messages.Config> list = pointList;
    if (!list.a()) {
      pointList = at.a(list);
    }
  }

  final void ensureTagsMutable() {
    bj<Step2> list = tags;
    if (!list.a()) {
      tags = at.a(list);
    }
  }

  final void ensureStepsMutable() {
    bj<Segment> list = steps;
    if (!list.a()) {
      steps = at.a(list);
    }
  }

  // Merges into options already set, otherwise takes the given options as they are.
  final void mergeOptions(Collection2 value) {
    Collection2 current;
    // A null value throws NullPointerException here, before options or bitField0 change.
    value.getClass();
    current = options;
    if (!(current != null)) {
      options = value;
    } else {
      // Options still equal to the shared default instance are simply replaced, the same as when
      // none were set.
      if (!(current == Collection2.defaultInstance)) {
        at defaultOptions = Collection2.defaultInstance;
        // defaultOptions.a(current) yields a CollectionBuilder, its a(value) yields another, and
        // s() on that gives the new options.
        options = (Collection2) (at) ((Collection2.CollectionBuilder) ((Collection2.CollectionBuilder) defaultOptions.a(current)).a(value)).s();
      } else {
        options = value;
      }
    }
    // Set on every path, including when value is taken as it is.
    bitField0 = bitField0 | 8192;
  }

  public static final class RouteSegmentBuilder extends at.d<RouteSegment2, RouteSegmentBuilder>
      implements at.f_2<RouteSegment2, RouteSegmentBuilder> {
    RouteSegmentBuilder() {
      super(RouteSegment2.DEFAULT_INSTANCE);
    }

    public final RouteSegmentBuilder addPoint(Messages.Config value) {
      // p() runs and c_3 is cleared before b_4 is read, so the later edit applies to whatever b_4
      // holds afterwards; every method in this builder repeats this step.
      if (c_3) {
        p();
        c_3 = false;
      }
      RouteSegment2 instance = (RouteSegment2) this.b_4;
      // Rejects null with a NullPointerException before the list is prepared.
      value.getClass();
      instance.ensurePointListMutable();
      instance.pointList.add(value);
      return this;
    }

    public final RouteSegmentBuilder addAllSteps(Iterable<? extends Segment> values) {
      if (c_3) {
        p();
        c_3 = false;
      }
      RouteSegment2 instance = (RouteSegment2) this.b_4;
      instance.ensureStepsMutable();
      // ensureStepsMutable runs first, so c.a receives the list as it stands after that check.
      com.google.android.libraries.navigation.internal.aeq.c.a(values, instance.steps);
      return this;
    }

    public final RouteSegmentBuilder addAllTags(Iterable<? extends Step2> values) {
      if (c_3) {
        p();
        c_3 = false;
      }
      RouteSegment2 instance = (RouteSegment2) this.b_4;
      instance.ensureTagsMutable();
      com.google.android.libraries.navigation.internal.aeq.c.a(values, instance.tags);
      return this;
    }

    public final RouteSegmentBuilder setOptions(Collection2 value) {
      if (c_3) {
        p();
        c_3 = false;
      }
      RouteSegment2 instance = (RouteSegment2) this.b_4;
      // Delegates to mergeOptions, so a second call merges into the first value instead of
      // overwriting it, unless the first was the default instance.
      instance.mergeOptions(value);
      return this;
    }
  }

  // Serves the message operation selected by the runtime's method number.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: {
        // The five class entries are the element types of pointList, labels, segments, tags and
        // steps, in that order.
        Object[] objs = {
          "",
          "",
          Messages.Config.class,
          "",
          "",
          "",
          "",
          "",
          Visibilities.Visibility.class,
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          CardSegment.class,
          "",
          "",
          "",
          "",
          "",
          Step2.class,
          "",
          "",
          "",
          Segment.class,
          ""
        };
        return at.a(RouteSegment2.DEFAULT_INSTANCE, "", objs);
      }
      case 3:
        return new RouteSegment2();
      case 4:
        return new RouteSegmentBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        cp parser;
        parser = PARSER;
        if (parser == null) {
          synchronized (RouteSegment2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile cp<RouteSegment2> PARSER;
}
