/*
 * Defines a protobuf-lite message for a single location sample with flags, a timestamp, bearing,
 * speed, accuracy, a mock flag and a Bounds provenance, plus a Builder with no methods of its own.
 * The class registers its default instance at load and supplies the protobuf runtime with
 * instances, builders, message info and a lazily created parser through its dispatch method a().
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.geo.Bounds;

public final class LocationSample extends GeneratedMessageLite<LocationSample, LocationSample.Builder>
    implements MessageLiteOrBuilder {
  public static final LocationSample DEFAULT_INSTANCE;

  static {
    // Registration happens once when the class loads; with the constructor private, other
    // instances come from case 3 of a().
    LocationSample defaultInstance = new LocationSample();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(LocationSample.class, defaultInstance);
  }

  private LocationSample() {}

  public int flags;

  public long timestamp;

  public float bearing;

  public float speed;

  public float accuracy;

  public boolean isMock;

  public Bounds provenance;

  public static final class Builder
      extends GeneratedMessageLite.Builder<LocationSample, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(LocationSample.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int method, Object unused) {
    // method - 1 selects the operation; values outside 0 to 6 throw UnsupportedOperationException.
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
        return new LocationSample();
      }
      case 4 -> {
        return new Builder();
      }
      case 5 -> {
        return DEFAULT_INSTANCE;
      }
      case 6 -> {
        Parser<LocationSample> parser = PARSER;
        if (parser == null) {
          // The volatile PARSER is checked again under the class lock, so only one parser is
          // created even with concurrent first calls.
          synchronized (LocationSample.class) {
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

  private static volatile Parser<LocationSample> PARSER;
}
