/*
 * Holds a list of string tags, with a shared DEFAULT_INSTANCE and a builder made against it. The
 * dispatch method a maps codes 1 to 7, in order, to a constant 1, null, a call to at.a, a new
 * instance, a new builder, the default instance and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

/** A list of string tags. */
public final class ZoomTagSet extends at<ZoomTagSet, ZoomTagSet.Builder>
    implements ci {
  /** The default instance. */
  public static final ZoomTagSet DEFAULT_INSTANCE = new ZoomTagSet();

  /** The list of tags. */
  public bj<String> tags;

  @Override
  protected final Object a(
      int methodToInvoke,
      Object arg0) {
    // Case 1 ignores arg0 and returns null.
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        return at.a(
            DEFAULT_INSTANCE,
            "",
            new Object[] { "" });
      case 3:
        return new ZoomTagSet();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:

        cp<ZoomTagSet> parser = PARSER;
        if (parser == null) {
          synchronized (ZoomTagSet.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  static {
    at.a(ZoomTagSet.class, DEFAULT_INSTANCE);
  }

  /**
   * Builder for {@link com.google.android.libraries.navigation.internal.mapstyle.ZoomTagSet}.
   */
  public static final class Builder
      extends at.b<ZoomTagSet, Builder>
      implements ci {
    /** Creates the builder. */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /** The parser for {@link ZoomTagSet}. */
  private static volatile cp<ZoomTagSet> PARSER;

  /** Constructor. */
  private ZoomTagSet() {
    // Each new instance, DEFAULT_INSTANCE included, gets the same static ct.b value; the cast
    // through raw bj is unchecked, so the String element type is not verified at run time.
    this.tags = (bj<String>) (bj) ct.b;
  }
}
