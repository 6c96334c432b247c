/*
 * Declares typed extension keys that attach label-related values to style and tile messages, plus
 * the LabelMode enum and the LabelSettings message that some keys carry. Each key is built by at.a
 * from the extended message's default instance, a default value, a field number, a type tag and
 * the value class. LABEL_MODE_KEY turns stored numbers back into constants through
 * LabelMode.PARSER, which goes through LabelModeResolver to LabelMode.forNumber. LabelSettings
 * answers generic requests through its switch-based a method and shares one lazily created parser
 * across threads.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ba;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;
import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.mapproto.CalloutStyle;
import com.google.android.libraries.navigation.internal.mapproto.LabelStyle;
import com.google.android.libraries.navigation.internal.mapproto.StyleEntry;
import com.google.android.libraries.navigation.internal.mapproto.TileRequest;
import com.google.android.libraries.navigation.internal.mapproto.TileSpec;

/** Label extensions for style messages. */
public final class LabelExtensions {
  /**
   * Both StyleEntry keys carry INT32 values defaulting to 0 and are told apart only by their field
   * numbers.
   */
  public static final at.h_2<StyleEntry, Integer> PRIORITY_KEY =
      at.a(
          StyleEntry.DEFAULT_INSTANCE,
          0,
          null,
          null,
          152385273,
          ej.INT32,
          Integer.class);
  public static final at.h_2<StyleEntry, Integer> OPACITY_KEY =
      at.a(
          StyleEntry.DEFAULT_INSTANCE,
          0,
          null,
          null,
          224179655,
          ej.INT32,
          Integer.class);
  /**
   * LABEL_SETTINGS_KEY and CALLOUT_SETTINGS_KEY carry the same LabelSettings message on two
   * different containers, LabelStyle and CalloutStyle.
   */
  public static final at.h_2<LabelStyle, LabelSettings> LABEL_SETTINGS_KEY =
      at.a(
          LabelStyle.DEFAULT_INSTANCE,
          LabelSettings.DEFAULT_INSTANCE,
          LabelSettings.DEFAULT_INSTANCE,
          null,
          152181097,
          ej.MESSAGE,
          LabelSettings.class);
  public static final at.h_2<CalloutStyle, LabelSettings> CALLOUT_SETTINGS_KEY =
      at.a(
          CalloutStyle.DEFAULT_INSTANCE,
          LabelSettings.DEFAULT_INSTANCE,
          LabelSettings.DEFAULT_INSTANCE,
          null,
          270338015,
          ej.MESSAGE,
          LabelSettings.class);
  /**
   * This is the only key given a parser, needed to map stored enum numbers back to LabelMode
   * constants; its default is LabelMode.DEFAULT.
   */
  public static final at.h_2<TileSpec, LabelMode> LABEL_MODE_KEY =
      at.a(
          TileSpec.DEFAULT_INSTANCE,
          LabelMode.DEFAULT,
          null,
          LabelMode.PARSER,
          190163504,
          ej.ENUM,
          LabelMode.class);
  /**
   * BACKGROUND_KEY and OUTLINE_KEY both extend TileRequest with a BYTES value defaulting to r.a,
   * differing only in field number.
   */
  public static final at.h_2<TileRequest, r> BACKGROUND_KEY =
      at.a(
          TileRequest.DEFAULT_INSTANCE,
          r.a,
          null,
          null,
          276118930,
          ej.BYTES,
          r.class);
  public static final at.h_2<TileRequest, r> OUTLINE_KEY =
      at.a(
          TileRequest.DEFAULT_INSTANCE,
          r.a,
          null,
          null,
          276601244,
          ej.BYTES,
          r.class);

  public enum LabelMode implements bb {
    DEFAULT(0),
    DRAW_OVER_LABELS(1),
    DRAW_OVER_LABELS_AND_CALLOUTS(2),
    ;

    /**
     * PARSER delegates to forNumber, so an unknown number resolves to null rather than to a
     * constant.
     */
    public static final ba<LabelMode> PARSER =
        new LabelModeResolver();

    private final int number;

    private LabelMode(int number) {
      this.number = number;
    }

    /**
     * Returns the number given in the constructor, e.g. 2 for DRAW_OVER_LABELS_AND_CALLOUTS.
     */
    @Override
    public final int a() {
      return this.number;
    }

    /**
     * The identity hash makes this string vary from run to run; name() and a() give stable values.
     */
    @Override
    public final String toString() {
      return "<" + LabelMode.class.getName() + "@"
          + Integer.toHexString(System.identityHashCode(this)) + " number=" + number
          + " name=" + name() + ">";
    }

    /**
     * Negative numbers and anything above 2 give null, so callers must check the result before
     * use.
     */
    public static LabelMode forNumber(int number) {
      switch (number) {
        case 0:
          return DEFAULT;
        case 1:
          return DRAW_OVER_LABELS;
        case 2:
          return DRAW_OVER_LABELS_AND_CALLOUTS;
        default:
          return null;
      }
    }
  }

  public static final class LabelSettings
      extends at<LabelSettings, LabelSettings.Builder>
      implements ci {
    /**
     * Shared empty message used as the extension keys' default and as the Builder's starting
     * point.
     */
    public static final LabelSettings DEFAULT_INSTANCE = new LabelSettings();
    /**
     * Volatile so that a parser published by one thread in case 6 is seen fully built by other
     * threads.
     */
    private static volatile cp<LabelSettings> PARSER;

    public int flags;
    public String text;
    public int strokeWidth;
    public int fillColor;
    public int padding;
    public int offset;

    /**
     * text starts as an empty string rather than null; the int fields start at 0.
     */
    private LabelSettings() {
      this.text = "";
    }

    /**
     * Dispatches on method minus 1: 1 gives the byte 1, 2 gives null, 4 a fresh instance, 5 a new
     * Builder, 6 the default instance and 7 the shared parser; any value outside 1 to 7 throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
                "",
                "",
                ""
              };
          return at.a(
              DEFAULT_INSTANCE, "", objects);
        case 3:
          return new LabelSettings();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Double-checked locking: the unlocked read skips synchronization once the parser
          // exists, and the second read under the class lock keeps two threads from each creating
          // one.
          cp<LabelSettings> parser = PARSER;
          if (parser == null) {
            synchronized (LabelSettings.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      at.a(
          LabelSettings.class, DEFAULT_INSTANCE);
    }

    public static final class Builder
        extends at.b<
        LabelSettings,
            Builder>
        implements ci {

      Builder() {
        super(LabelSettings.DEFAULT_INSTANCE);
      }

    }
  }
}
