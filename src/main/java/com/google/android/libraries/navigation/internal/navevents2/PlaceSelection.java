/*
 * Defines a message type with a LatLngProto location, a count and a zoom level. It is wired like
 * the other message classes: a builder seeded from DEFAULT_INSTANCE, and an a(int, Object)
 * dispatcher that returns a fixed flag of 1, a three-entry field table, new instances, the default
 * instance or a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.LatLngProto;

public final class PlaceSelection extends at<PlaceSelection, PlaceSelection.PlaceSelectionBuilder> implements
    ci {
  private PlaceSelection() {
  }

  public static final class PlaceSelectionBuilder extends
      at.b<PlaceSelection, PlaceSelectionBuilder> implements
      ci {

    PlaceSelectionBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Starts null, while count and zoomLevel start at 0.
   */
  public LatLngProto location;

  public int count;

  public int zoomLevel;

  @Override
  protected final Object a(
      int method,
      Object arg0) {
    // The runtime numbers its operations from 1.
    switch (method - 1) {
    case 0:
      return (byte) 1;
    // Operation 2 does nothing here and ignores arg0; this class stores no memoized flag.
    case 1:
      return null;
    case 2: {
      Object[] objects = 
      new Object[] {
        "",
        "",
        "",
      };
      return at.a(
          DEFAULT_INSTANCE,
          "",
          objects);
    }
    case 3:
      return new PlaceSelection();
    case 4:
      return new PlaceSelectionBuilder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      // Checked once without the lock and again inside it, so concurrent first calls end up
      // sharing one parser.
      cp<PlaceSelection> parser = PARSER;
      if (parser == null) {
          synchronized (PlaceSelection.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new at.a<>(DEFAULT_INSTANCE);
            }
          }
      }
      return parser;
    }
    // Reached for any operation number outside 1 to 7.
    throw new UnsupportedOperationException();
  }

  /**
   * Assigned in the static block before at.a gets it, so every builder's super call sees a
   * non-null instance.
   */
  public static final PlaceSelection DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new PlaceSelection();
    at.a(PlaceSelection.class, DEFAULT_INSTANCE);
  }

  private static volatile cp<PlaceSelection> PARSER;
}
