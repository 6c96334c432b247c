/*
 * Defines two protobuf-lite messages: LocationHistory, with start and end times, flags, average
 * speed and accuracy and a repeated list of HistoryItem samples, and HistoryItem, with time,
 * duration, a repeated int indices list, speed, bearing, flags and a mock flag. Each class
 * registers a default instance at class load, has a Builder whose add-all method copies on write,
 * and answers the protobuf runtime through a seven-case dispatch method a() that supplies message
 * info, new instances, builders and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.IntArrayList;
import com.google.android.libraries.navigation.internal.core.IntList;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.core.ProtobufList;

public final class LocationHistory extends GeneratedMessageLite<LocationHistory, LocationHistory.Builder>
    implements MessageLiteOrBuilder {
  private LocationHistory() {}

  public static final LocationHistory DEFAULT_INSTANCE;

  static {
    // Built and registered once at class load; with the constructor private, other instances come
    // from case 3 of a().
    LocationHistory defaultInstance = new LocationHistory();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(LocationHistory.class, defaultInstance);
  }

  public long startTime;

  public long endTime;

  /**
   * Starts as ProtobufArrayList.b and must pass through ensureSamplesIsMutable before anything is
   * added.
   */
  public ProtobufList<LocationHistory.HistoryItem> samples =
      (ProtobufList<LocationHistory.HistoryItem>) (ProtobufList) ProtobufArrayList.b;

  final void ensureSamplesIsMutable() {
    ProtobufList<LocationHistory.HistoryItem> tmp = samples;
    // Only a list reporting itself unmodifiable is replaced by GeneratedMessageLite.mutableCopy.
    if (!tmp.isModifiable()) {
      samples = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public int flags;

  public float averageSpeed;

  public float averageAccuracy;

  public static final class Builder
      extends GeneratedMessageLite.Builder<LocationHistory, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(LocationHistory.DEFAULT_INSTANCE);
    }

    public final Builder addAllSamples(Iterable<? extends HistoryItem> values) {
      // The guard runs before ensureSamplesIsMutable so the list is made mutable on the builder's
      // own instance, not on a message it already built.
      if (isBuilt) {
        copyOnWriteInternal();
        isBuilt = false;
      }
      LocationHistory history = (LocationHistory) instance;
      history.ensureSamplesIsMutable();
      com.google.android.libraries.navigation.internal.aeq.c.a(values, history.samples);
      return this;
    }
  }

  public static final class HistoryItem
      extends GeneratedMessageLite<LocationHistory.HistoryItem, HistoryItem.Builder>
      implements MessageLiteOrBuilder {
    public static final HistoryItem DEFAULT_INSTANCE;

    static {
      HistoryItem defaultInstance = new HistoryItem();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(HistoryItem.class, defaultInstance);
    }

    private HistoryItem() {}

    public long timeMillis;

    public long durationMillis;

    /**
     * Same rule as samples: starts as IntArrayList.b and gets a mutable copy before additions.
     */
    public IntList indices = IntArrayList.b;

    final void ensureIndicesIsMutable() {
      IntList tmp = indices;
      if (!tmp.isModifiable()) {
        indices = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    public float speed;

    public float bearing;

    public int flags;

    public boolean isMock;

    public static final class Builder
        extends GeneratedMessageLite.Builder<LocationHistory.HistoryItem, Builder>
        implements MessageLiteOrBuilder {
      Builder() {
        super(LocationHistory.HistoryItem.DEFAULT_INSTANCE);
      }

      public final Builder addAllIndices(Iterable<? extends Integer> values) {
        if (isBuilt) {
          copyOnWriteInternal();
          isBuilt = false;
        }
        LocationHistory.HistoryItem item = (LocationHistory.HistoryItem) instance;
        item.ensureIndicesIsMutable();
        com.google.android.libraries.navigation.internal.aeq.c.a(values, item.indices);
        return this;
      }
    }

    @Override
    protected final Object a(int method, Object unused) {
      // Dispatches on method - 1: 0 returns 1 as a byte, 1 returns null, 2 builds message info
      // from the default instance and a seven-entry array, 3 and 4 create an empty message and a
      // builder, 5 returns the default instance, 6 the parser; other values throw
      // UnsupportedOperationException.
      switch (method - 1) {
        case 0 -> {
          return Byte.valueOf((byte) 1);
        }
        case 1 -> {
          return null;
        }
        case 2 -> {
          Object[] objects = {"", "", "", "", "", "", ""};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        case 3 -> {
          return new LocationHistory.HistoryItem();
        }
        case 4 -> {
          return new Builder();
        }
        case 5 -> {
          return DEFAULT_INSTANCE;
        }
        case 6 -> {
          Parser<LocationHistory.HistoryItem> parser = PARSER;
          if (parser == null) {
            // Double-checked locking: the volatile PARSER is re-read under the class lock, so
            // concurrent first calls create and publish one parser.
            synchronized (LocationHistory.HistoryItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default -> {}
      }
      throw new UnsupportedOperationException();
    }

    private static volatile Parser<LocationHistory.HistoryItem> PARSER;
  }

  @Override
  protected final Object a(int method, Object unused) {
    // Same dispatch as HistoryItem.a, returning LocationHistory instances, builders and parser.
    switch (method - 1) {
      case 0 -> {
        return Byte.valueOf((byte) 1);
      }
      case 1 -> {
        return null;
      }
      case 2 -> {
        // Unlike HistoryItem's array, this one carries HistoryItem.class, the element type of the
        // samples list.
        Object[] objects = {"", "", HistoryItem.class, "", "", "", ""};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3 -> {
        return new LocationHistory();
      }
      case 4 -> {
        return new Builder();
      }
      case 5 -> {
        return DEFAULT_INSTANCE;
      }
      case 6 -> {
        Parser<LocationHistory> parser = PARSER;
        if (parser == null) {
          synchronized (LocationHistory.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default -> {}
    }
    throw new UnsupportedOperationException();
  }

  private static volatile Parser<LocationHistory> PARSER;
}
