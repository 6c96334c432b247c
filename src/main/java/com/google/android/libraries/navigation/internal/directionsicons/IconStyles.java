/*
 * Builds seven bc styles from one br factory when constructed: one from a bitmap resource and the
 * rest from protocol-buffer requests built by hand. Text styles come in a rounded, a sized light
 * and dark pair, and a black variant; the rounded light and dark pair uses a shape background in
 * place of text appearance. Callers read the three public styles directly and pick from the light
 * and dark pairs with selectRounded or selectBitmap. The styles are only handed to the factory
 * when registerIcons is called, which is a separate step after construction.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.libraries.navigation.internal.adm.ak;
import com.google.android.libraries.navigation.internal.adm.ar;
import com.google.android.libraries.navigation.internal.adm.bf;
import com.google.android.libraries.navigation.internal.adm.bu;
import com.google.android.libraries.navigation.internal.adm.cx;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.proto.bc;
import com.google.android.libraries.navigation.internal.proto.br;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * Predefined styles created through a {@link br}.
 */
final class IconStyles {
  /**
   * Within this class, only buildRoundedVariant reads this list; the anchors are passed in the
   * listed order, from bottom-right to top-left.
   */
  public static final dy<com.google.android.libraries.navigation.internal.adm.a.a_2>
      ANCHOR_POSITIONS = dy.a(
          com.google.android.libraries.navigation.internal.adm.a.a_2.BOTTOM_RIGHT,
          com.google.android.libraries.navigation.internal.adm.a.a_2.BOTTOM_LEFT,
          com.google.android.libraries.navigation.internal.adm.a.a_2.TOP_RIGHT,
          com.google.android.libraries.navigation.internal.adm.a.a_2.TOP_LEFT);
  public final bc bitmapIcon;
  /**
   * Kept only so registerIcons can hand the built styles back to the same factory.
   */
  private final br factory;
  private final bc lightBitmapIcon;
  private final bc darkBitmapIcon;
  public final bc roundedIcon;
  private final bc roundedLightIcon;
  private final bc roundedDarkIcon;
  public final bc blackIcon;

  /**
   * Each builder gets the factory as an argument as well as the field, so field order does not
   * matter to the builds.
   */
  IconStyles(Resources resources, br factory) {
    this.factory = factory;

    bitmapIcon = buildBitmapIcon(resources, factory);
    lightBitmapIcon = buildSizedIcon(resources, factory, /* useDarkStyles= */ false);
    darkBitmapIcon = buildSizedIcon(resources, factory, /* useDarkStyles= */ true);
    roundedIcon = buildRoundedIcon(resources, factory);

    roundedLightIcon = buildRoundedVariant(resources, factory, false);
    roundedDarkIcon = buildRoundedVariant(resources, factory, true);

    blackIcon = buildBlackIcon(factory);
  }

  /**
   * Only chooses within the rounded pair; roundedIcon itself is a separate public field.
   */
  final bc selectRounded(boolean useDarkStyles) {
    return useDarkStyles ? roundedDarkIcon : roundedLightIcon;
  }

  /**
   * Only chooses within the sized pair; bitmapIcon comes from a drawable resource and is not one
   * of the choices.
   */
  final bc selectBitmap(boolean useDarkStyles) {
    return useDarkStyles ? darkBitmapIcon : lightBitmapIcon;
  }

  /**
   * Builds a text style colored from resource p.b.T, with appearance values d=100, b=14, c=8 and
   * f=5. buildSizedIcon follows the same steps but uses b=16 and c=1.
   */
  private static bc buildRoundedIcon(Resources resources, br factory) {
    bu.a requestBuilder =
        (bu.a) bu.f.s();
    ar.a
        styleSpecBuilder = (ar.a) ar.h.s();
    // Before each write, a set c_3 flag calls p() and clears c_3, and b_4 is read again
    // afterwards, so the write lands on the object p() leaves in b_4.
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    ar
        styleSpecProto = (ar) styleSpecBuilder.b_4;
    // Each field write also sets its own bit in a or a_6; here bit 1 goes with b = 0, the same
    // first step taken by all four proto builders.
    styleSpecProto.a |= 1;
    styleSpecProto.b = 0;

    at.b
        textStyleBuilder =
        (bf.a) bf.v.s();
    int color =
        resources.getColor(com.google.android.libraries.navigation.internal.p.b.T);
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf
        textStyleProto = (bf) textStyleBuilder.b_4;
    textStyleProto.a_6 |= 1;
    textStyleProto.b_4 = color;
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf
        textStyleProto2 = (bf) textStyleBuilder.b_4;
    textStyleProto2.a_6 |= 2;
    textStyleProto2.c_3 = 0;

    at.b textAppearanceBuilder =
        (ak.b) ak.g.s();
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto.a |= 4;
    textAppearanceProto.d = 100;
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto2 = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto2.a |= 1;
    textAppearanceProto2.b = 14;
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto3 = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto3.a |= 2;
    textAppearanceProto3.c = 8;
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto4 = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto4.a |= 0x20;
    textAppearanceProto4.f = 5;
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf textStyleProto3 = (bf) textStyleBuilder.b_4;
    // The appearance is finished with t() before it is attached; getClass() throws
    // NullPointerException on a null result. Bit 4 of a_6 goes with field f.
    textAppearanceProto = (ak) textAppearanceBuilder.t();
    textAppearanceProto.getClass();
    textStyleProto3.f = textAppearanceProto;
    textStyleProto3.a_6 |= 4;
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    styleSpecProto = (ar) styleSpecBuilder.b_4;
    textStyleProto = (bf) textStyleBuilder.t();
    textStyleProto.getClass();
    // The finished text style becomes field d of the style spec, marked by bit 4 of a.
    styleSpecProto.d = textStyleProto;
    styleSpecProto.a |= 4;

    // The request is given the style-spec builder itself, then built and turned into a bc by the
    // factory.
    return factory.a((bu) requestBuilder.a(styleSpecBuilder).t());
  }

  final void registerIcons() {
    // Registration order differs from construction order: the bitmap, sized and rounded styles
    // come first, then black, then the rounded pair.
    factory.a(bitmapIcon);
    factory.a(lightBitmapIcon);
    factory.a(darkBitmapIcon);
    factory.a(roundedIcon);
    factory.a(blackIcon);
    factory.a(roundedLightIcon);
    factory.a(roundedDarkIcon);
  }

  private static bc buildBitmapIcon(Resources resources, br factory) {
    // The cast throws ClassCastException if the resource is not a BitmapDrawable.
    BitmapDrawable d =
        (BitmapDrawable) resources.getDrawable(com.google.android.libraries.navigation.internal.p.d.y);

    // This uses the factory's Bitmap overload, unlike the proto-request builders.
    return factory.a(d.getBitmap());
  }

  private static bc buildSizedIcon(
      Resources resources, br factory, boolean useDarkStyles) {
    // Dark styles read color aj, light styles read color o; everything else matches the rounded
    // text style except the appearance values.
    int colorId = useDarkStyles
        ? com.google.android.libraries.navigation.internal.p.b.aj
        : com.google.android.libraries.navigation.internal.p.b.o;

    bu.a requestBuilder =
        (bu.a) bu.f.s();
    ar.a
        styleSpecBuilder = (ar.a) ar.h.s();
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    ar
        styleSpecProto = (ar) styleSpecBuilder.b_4;
    styleSpecProto.a |= 1;
    styleSpecProto.b = 0;

    at.b
        textStyleBuilder =
        (bf.a) bf.v.s();
    int color = resources.getColor(colorId);
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf
        textStyleProto = (bf) textStyleBuilder.b_4;
    textStyleProto.a_6 |= 1;
    textStyleProto.b_4 = color;
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf
        textStyleProto2 = (bf) textStyleBuilder.b_4;
    textStyleProto2.a_6 |= 2;
    textStyleProto2.c_3 = 0;

    at.b textAppearanceBuilder =
        (ak.b) ak.g.s();
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto.a |= 4;
    textAppearanceProto.d = 100;
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto2 = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto2.a |= 1;
    // This style uses b=16 and c=1, against 14 and 8 in buildRoundedIcon.
    textAppearanceProto2.b = 16;
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto3 = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto3.a |= 2;
    textAppearanceProto3.c = 1;
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto4 = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto4.a |= 0x20;
    textAppearanceProto4.f = 5;
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf textStyleProto3 = (bf) textStyleBuilder.b_4;
    textAppearanceProto = (ak) textAppearanceBuilder.t();
    textAppearanceProto.getClass();
    textStyleProto3.f = textAppearanceProto;
    textStyleProto3.a_6 |= 4;
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    styleSpecProto = (ar) styleSpecBuilder.b_4;
    textStyleProto = (bf) textStyleBuilder.t();
    textStyleProto.getClass();
    styleSpecProto.d = textStyleProto;
    styleSpecProto.a |= 4;

    return factory.a((bu) requestBuilder.a(styleSpecBuilder).t());
  }

  private static bc buildRoundedVariant(
      Resources resources, br factory, boolean useDarkStyles) {
    // The dark background comes from a color resource; the light one is plain white.
    int backgroundColor =
        useDarkStyles
            ? resources.getColor(com.google.android.libraries.navigation.internal.eo.m_2.a)
            : Color.WHITE;

    bu.a requestBuilder =
        (bu.a) bu.f.s();
    ar.a
        styleSpecBuilder = (ar.a) ar.h.s();
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    ar
        styleSpecProto = (ar) styleSpecBuilder.b_4;
    styleSpecProto.a |= 1;
    styleSpecProto.b = 0;

    at.b
        textStyleBuilder =
        (bf.a) bf.v.s();

    // This builder attaches a shape spec where the other text styles attach an appearance.
    cx.b shapeSpecBuilder =
        (cx.b) cx.u.s();
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx
        shapeSpecProto = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto.a_6 |= 4;
    shapeSpecProto.d = backgroundColor;
    cx.a shapeType = cx.a.ROUNDED_RECT;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto2 = (cx) shapeSpecBuilder.b_4;
    // The shape type is stored as its number d, together with bit 0x800.
    shapeSpecProto2.o = shapeType.d;
    shapeSpecProto2.a_6 |= 0x800;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto3 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto3.a_6 |= 0x40;
    shapeSpecProto3.j = 0;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto4 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto4.a_6 |= 0x80;
    shapeSpecProto4.k = 1;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto5 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto5.a_6 |= 0x200;
    shapeSpecProto5.m = 16;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto6 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto6.a_6 |= 0x100;
    // This value is written as given, marked by bit 0x100.
    shapeSpecProto6.l = 1493172224;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto7 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto7.a_6 |= 0x2000;
    shapeSpecProto7.s = 8.0f;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto8 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto8.a_6 |= 0x4000;
    shapeSpecProto8.t = 4.0f;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto9 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto9.a_6 |= 0x20;
    shapeSpecProto9.g = 14;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto10 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto10.a_6 |= 0x10;
    shapeSpecProto10.f = 6;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpecProto11 = (cx) shapeSpecBuilder.b_4;
    shapeSpecProto11.a_6 |= 0x400;
    shapeSpecProto11.n = 16;
    // The anchor list goes into the shape builder; the builder this returns is the one finished
    // below.
    at.b anchoredShapeBuilder = shapeSpecBuilder.a(ANCHOR_POSITIONS);
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf
        textStyleProto3 = (bf) textStyleBuilder.b_4;
    cx shapeSpecProto12 = (cx) anchoredShapeBuilder.t();
    shapeSpecProto12.getClass();
    // The shape is stored in field g with bit 8, where the other builders store an appearance in f
    // with bit 4.
    textStyleProto3.g = shapeSpecProto12;
    textStyleProto3.a_6 |= 8;
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    ar styleSpecProto2 = (ar) styleSpecBuilder.b_4;
    bf textStyleSpecProto2 = (bf) textStyleBuilder.t();
    textStyleSpecProto2.getClass();
    styleSpecProto2.d = textStyleSpecProto2;
    styleSpecProto2.a |= 4;
    return factory.a((bu) requestBuilder.a(styleSpecBuilder).t());
  }

  /**
   * Builds a black text style whose appearance sets only d=100 and b=11; fields c and f, and their
   * bits, stay unset.
   */
  private static bc buildBlackIcon(br factory) {
    bu.a requestBuilder =
        (bu.a) bu.f.s();
    ar.a
        styleSpecBuilder = (ar.a) ar.h.s();
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    ar
        styleSpecProto = (ar) styleSpecBuilder.b_4;
    styleSpecProto.a |= 1;
    styleSpecProto.b = 0;

    at.b
        textStyleBuilder =
        (bf.a) bf.v.s();
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf
        textStyleProto = (bf) textStyleBuilder.b_4;
    textStyleProto.a_6 |= 1;
    textStyleProto.b_4 = Color.BLACK;

    at.b textAppearanceBuilder =
        (ak.b) ak.g.s();
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto.a |= 4;
    textAppearanceProto.d = 100;
    if (textAppearanceBuilder.c_3) {
      textAppearanceBuilder.p();
      textAppearanceBuilder.c_3 = false;
    }
    ak textAppearanceProto2 = (ak) textAppearanceBuilder.b_4;
    textAppearanceProto2.a |= 1;
    textAppearanceProto2.b = 11;
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf textStyleProto3 = (bf) textStyleBuilder.b_4;
    textAppearanceProto = (ak) textAppearanceBuilder.t();
    textAppearanceProto.getClass();
    textStyleProto3.f = textAppearanceProto;
    textStyleProto3.a_6 |= 4;
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    styleSpecProto = (ar) styleSpecBuilder.b_4;
    textStyleProto = (bf) textStyleBuilder.t();
    textStyleProto.getClass();
    styleSpecProto.d = textStyleProto;
    styleSpecProto.a |= 4;

    return factory.a((bu) requestBuilder.a(styleSpecBuilder).t());
  }
}
