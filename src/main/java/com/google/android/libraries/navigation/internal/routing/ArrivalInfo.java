/*
 * Defines a data type holding a NavigationState and a wrapper value, with a nested builder seeded
 * from the shared default instance. Other code drives the type through a(int, Object), passing an
 * operation number to read or record the initialization byte or to obtain a new instance, a
 * builder, the default instance or the shared parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ArrivalInfo extends at.c<ArrivalInfo, ArrivalInfo.ArrivalInfoBuilder>
  implements at.f_2<ArrivalInfo, ArrivalInfo.ArrivalInfoBuilder> {
  public static final ArrivalInfo DEFAULT_INSTANCE = new ArrivalInfo();
  private static volatile cp<ArrivalInfo> PARSER;

  /**
   * Starts at 2, a value case 1 never writes, so 2 means nothing has been recorded yet; afterwards
   * it is 0 for a null argument and 1 otherwise.
   */
  private byte memoizedIsInitialized = 2;

  public int flags;

  public NavigationState navigationState;

  public com.google.android.libraries.navigation.internal.codes.Wrappers.Wrapper arrivalDetails;

  private ArrivalInfo() {
    super();
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    // Operations are numbered from 1: a(1, x) reaches case 0 and a(7, x) reaches case 6, while 0
    // or anything above 7 throws.
    return switch (method - 1) {
      case 0 -> memoizedIsInitialized;
      case 1 -> {
        memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        yield null;
      }
      case 2 -> at.a(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
            "",
          });
      case 3 -> new ArrivalInfo();
      case 4 -> new ArrivalInfoBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (ArrivalInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        yield parser;
      }
      default -> throw new UnsupportedOperationException();
    };
  }

  public static final class ArrivalInfoBuilder
      extends at.d<ArrivalInfo, ArrivalInfo.ArrivalInfoBuilder>
      implements at.f_2<ArrivalInfo, ArrivalInfo.ArrivalInfoBuilder> {
    ArrivalInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(ArrivalInfo.class, DEFAULT_INSTANCE);
  }

}
