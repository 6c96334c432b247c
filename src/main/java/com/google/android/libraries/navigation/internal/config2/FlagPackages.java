/*
 * Holds a packageNames field of strings, with a shared DEFAULT_INSTANCE registered with at when
 * the class loads. Builder.addAllPackageNames adds values through aeq.c.a to packageNames on the
 * instance in b_4, after ensurePackageNamesMutable has replaced that field if needed, and a
 * answers numbered requests for instances, builders and a shared parser.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class FlagPackages extends at<FlagPackages, FlagPackages.Builder>
    implements ci {
  public static final FlagPackages DEFAULT_INSTANCE = new FlagPackages();

  static {
    at.a(FlagPackages.class, DEFAULT_INSTANCE);
  }

  private FlagPackages() {}

  public static final class Builder extends at.b<FlagPackages, Builder>
      implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder addAllPackageNames(Iterable<String> values) {
      if (c_3) {
        p();
        c_3 = false;
      }
      FlagPackages message = (FlagPackages) this.b_4;
      // Must come before the add, since it may replace packageNames and the add reads the field
      // after it.
      message.ensurePackageNamesMutable();
      com.google.android.libraries.navigation.internal.aeq.c.a(values, message.packageNames);
      return this;
    }
  }

  @Override
  protected final Object a(int method, Object arg0) {
    // As in FlagMapProto, method 7 reaches case 6 and returns the lazily created parser.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = {""};
          return at.a(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new FlagPackages();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          cp parser = PARSER;
          if (parser == null) {
            synchronized (FlagPackages.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public bj<String> packageNames = (bj<String>) (bj) ct.b;

  final void ensurePackageNamesMutable() {
    bj<String> tmp = packageNames;
    // Only when tmp.a() is false is the field replaced by at.a(tmp); otherwise the current value
    // is kept.
    if (!tmp.a()) {
      packageNames = at.a(tmp);
    }
  }

  private static volatile cp<FlagPackages> PARSER;

}
