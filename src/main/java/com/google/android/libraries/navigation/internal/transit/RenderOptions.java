/*
 * Defines a message holding two lists of enum numbers, one for render contexts and one for image
 * formats, along with both enums and their verifiers. Builder methods append an enum's int value
 * to the instance it holds. Before each append they call the matching ensure method, which swaps
 * the field off the shared empty list. The static initializer builds the default instance that
 * Builder and the dispatch method a hand out.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RenderOptions extends at<RenderOptions, RenderOptions.Builder> implements ci {
  public static final RenderOptions DEFAULT_INSTANCE;
  private static volatile cp<RenderOptions> PARSER;

  public int bitField0;
  public bf contexts;
  public bf formats;

  private RenderOptions() {
    // Both fields start on the same shared ax.b list, so each must go through its ensure method
    // before any write.
    bf emptyList = ax.b;
    this.contexts = emptyList;
    this.formats = emptyList;
  }

  public static final class Builder extends at.b<RenderOptions, RenderOptions.Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final RenderOptions.Builder addContexts(RenderOptions.RenderContext renderContext) {
      // When c_3 is set, p() runs once and the flag is cleared before the instance in b_4 is
      // changed.
      if (c_3) {
        p();
        c_3 = false;
      }
      RenderOptions instance = (RenderOptions) this.b_4;
      // Throws NullPointerException for a null argument before the list is touched.
      renderContext.getClass();
      instance.ensureContextsIsMutable();
      // The int value is stored, not the enum, so addContexts(CONTEXT_MAP) appends 4.
      instance.contexts.d(renderContext.value);
      return this;
    }

    public final RenderOptions.Builder addFormats(RenderOptions.ImageFormat imageFormat) {
      if (c_3) {
        p();
        c_3 = false;
      }
      RenderOptions instance = (RenderOptions) this.b_4;
      imageFormat.getClass();
      instance.ensureFormatsIsMutable();
      // Appends the format's number, for example 1 for SVG.
      instance.formats.d(imageFormat.value);
      return this;
    }
  }

  public enum RenderContext implements bb {
    CONTEXT_DEFAULT(0),
    CONTEXT_DESKTOP_STEP_THROUGH(1),
    CONTEXT_MOBILE_STEP_THROUGH(2),
    CONTEXT_DARK_BACKGROUND(3),
    CONTEXT_MAP(4),
    CONTEXT_MAP_NIGHT_MODE(5);

    public final int value;

    RenderContext(int i) {
      this.value = i;
    }

    @Override
    public final int a() {
      return this.value;
    }

    /**
     * Numbers 0 to 5 map to the six constants, and any other number, such as 6 or -1, gives null.
     */
    public static RenderContext forNumber(int i) {
      if (i == 0) {
        return CONTEXT_DEFAULT;
      }
      if (i == 1) {
        return CONTEXT_DESKTOP_STEP_THROUGH;
      }
      if (i == 2) {
        return CONTEXT_MOBILE_STEP_THROUGH;
      }
      if (i == 3) {
        return CONTEXT_DARK_BACKGROUND;
      }
      if (i == 4) {
        return CONTEXT_MAP;
      }
      if (i == 5) {
        return CONTEXT_MAP_NIGHT_MODE;
      }
      return null;
    }

    @Override
    public final String toString() {
      // Prints the class name, the identity hash in hex, the number and the name, ending in
      // number=4 name=CONTEXT_MAP for CONTEXT_MAP.
      return "<" + RenderContext.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
      return RenderContextVerifier.INSTANCE;
    }
  }

  public enum ImageFormat implements bb {
    PNG(0),
    SVG(1),
    JPG(2);

    public final int value;

    ImageFormat(int i) {
      this.value = i;
    }

    @Override
    public final int a() {
      return this.value;
    }

    /**
     * Only 0, 1 and 2 are known, so 3 returns null and the verifier reports it as false.
     */
    public static ImageFormat forNumber(int i) {
      if (i == 0) {
        return PNG;
      }
      if (i == 1) {
        return SVG;
      }
      if (i == 2) {
        return JPG;
      }
      return null;
    }

    @Override
    public final String toString() {
      return "<" + ImageFormat.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
      return ImageFormatVerifier.INSTANCE;
    }
  }

  final void ensureContextsIsMutable() {
    bf list = this.contexts;
    // The field is replaced with at.a(list) only when a() reports false; otherwise writes go to
    // the current list.
    if (!list.a()) {
      this.contexts = at.a(list);
    }
  }

  final void ensureFormatsIsMutable() {
    bf list = this.formats;
    if (!list.a()) {
      this.formats = at.a(list);
    }
  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The RenderContext verifier comes before the ImageFormat verifier in this array.
        Object[] objArr = {"", "", RenderContext.getVerifier(), "", ImageFormat.getVerifier()};
        return at.a(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new RenderOptions();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cp<RenderOptions> parser = PARSER;
        if (parser == null) {
          synchronized (RenderOptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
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
    // The default must be assigned before any Builder is made, because Builder passes
    // DEFAULT_INSTANCE to its superclass.
    RenderOptions renderOptions = new RenderOptions();
    DEFAULT_INSTANCE = renderOptions;
    at.a(RenderOptions.class, renderOptions);
  }
}
