/*
 * Supplies the styles used to draw maneuver markers: two fixed text styles made at construction,
 * plus bitmap styles for step icons that subclasses draw on demand through createIcon. Every style
 * comes from the shared StyleRegistry but is registered only when publish() runs, so callers
 * create icons first and publish afterwards. Bitmap icons wait in pendingIcons under the object's
 * lock, so createIcon may run while publish drains the queue. Subclasses decide which style
 * belongs to a step and to each orientation through the abstract getters.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.graphics.DrawableBitmaps;
import com.google.android.libraries.navigation.internal.cr.ManeuverIcons;
import com.google.android.libraries.navigation.internal.adm.StyleRequest;
import com.google.android.libraries.navigation.internal.adm.StyleSpec;
import com.google.android.libraries.navigation.internal.adm.TextAppearanceSpec;
import com.google.android.libraries.navigation.internal.adm.TextStyleSpec;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public abstract class ManeuverIconProvider {

  /**
   * Both text styles are created here, before any subclass code runs, and stay unregistered until
   * the first publish().
   */
  public ManeuverIconProvider(StyleRegistry registry, Resources resources, boolean darkTheme) {
    this.registry = registry;
    this.resources = resources;
    this.darkTheme = darkTheme;

    this.defaultIcon = createDefaultIcon(registry);
    this.highlightIcon = createHighlightIcon(registry);
  }

  /** Creates a style of black text. */
  private static StyleDescriptor createHighlightIcon(StyleRegistry registry) {
    // Nests three messages: a text appearance with weight 100 and size 16, inside a text style
    // with opaque black color, inside a style spec with id 0, which is then wrapped in a style
    // request. Before each write, the copy-on-write check keeps a message already returned by
    // build() from being changed. Each bitField0_ bit marks the field written next as set.
    StyleRequest.Builder stringStyle = StyleRequest.DEFAULT_INSTANCE.createBuilder();
    StyleSpec.Builder styleSpecBuilder = StyleSpec.DEFAULT_INSTANCE.createBuilder();
    if (styleSpecBuilder.isBuilt) {
      styleSpecBuilder.copyOnWriteInternal();
      styleSpecBuilder.isBuilt = false;
    }
    StyleSpec styleSpec = styleSpecBuilder.instance;
    styleSpec.bitField0_ |= 1;
    styleSpec.id_ = 0;

    TextStyleSpec.Builder inner = TextStyleSpec.DEFAULT_INSTANCE.createBuilder();
    if (inner.isBuilt) {
      inner.copyOnWriteInternal();
      inner.isBuilt = false;
    }
    TextStyleSpec textStyle = inner.instance;
    textStyle.bitField0_ |= 1;
    // -16777216 is 0xFF000000, which is opaque black as an Android ARGB color int.
    textStyle.color_ = -16777216;

    TextAppearanceSpec.Builder outerGlow = TextAppearanceSpec.DEFAULT_INSTANCE.createBuilder();
    if (outerGlow.isBuilt) {
      outerGlow.copyOnWriteInternal();
      outerGlow.isBuilt = false;
    }
    TextAppearanceSpec appearance = outerGlow.instance;
    appearance.bitField0_ |= 4;
    appearance.weight_ = 100;
    if (outerGlow.isBuilt) {
      outerGlow.copyOnWriteInternal();
      outerGlow.isBuilt = false;
    }
    appearance = outerGlow.instance;
    appearance.bitField0_ |= 1;
    appearance.size_ = 16;

    if (inner.isBuilt) {
      inner.copyOnWriteInternal();
      inner.isBuilt = false;
    }
    textStyle = inner.instance;
    TextAppearanceSpec builtAppearance = outerGlow.build();
    // getClass() acts as a null check, throwing NullPointerException before a null value can be
    // stored.
    builtAppearance.getClass();
    textStyle.appearance_ = builtAppearance;
    textStyle.bitField0_ |= 4;

    if (styleSpecBuilder.isBuilt) {
      styleSpecBuilder.copyOnWriteInternal();
      styleSpecBuilder.isBuilt = false;
    }
    styleSpec = styleSpecBuilder.instance;
    TextStyleSpec builtTextStyle = inner.build();
    builtTextStyle.getClass();
    styleSpec.textStyle_ = builtTextStyle;
    styleSpec.bitField0_ |= 4;
    return registry.createStyle(stringStyle.addSpec(styleSpecBuilder).build());
  }

  /**
   * Registers both text styles on every call, then each icon queued by createIcon since the
   * previous call.
   */
  public final void publish() {
    registry.register(defaultIcon);
    registry.register(highlightIcon);

    ImmutableList<StyleDescriptor> stepIcons;
    // The queue is copied and cleared under the lock, and registration runs outside it; icons
    // added after the copy wait for the next publish rather than being lost.
    synchronized (this) {
      stepIcons = ImmutableList.copyOf(pendingIcons);
      pendingIcons.clear();
    }
    for (final StyleDescriptor stepIcon : stepIcons) {
      registry.register(stepIcon);
    }
  }

  /**
   * Draws the step's maneuver icon in the given color, adds it to the registry and queues it for
   * {@link #publish()}.
   */
  protected final StyleDescriptor createIcon(
      RouteStep myStep, int colorResourceId) {
    Drawable maneuverDrawable =
        darkTheme
            ? ManeuverIcons.getAlternateIcon(myStep, resources.getColor(colorResourceId))
            : ManeuverIcons.getIcon(myStep, resources.getColor(colorResourceId));

    // The square side is 22 density-independent pixels converted to device pixels and rounded:
    // density 2.625 gives 57.75, so the bitmap is 58 by 58.
    int iconSize =
        Math.round(
            22 * resources.getDisplayMetrics().density);

    Bitmap bmp =
        DrawableBitmaps.toBitmap(maneuverDrawable, iconSize, iconSize, Bitmap.Config.ARGB_8888);
    // Adding the bitmap yields its style at once, but the style is registered only when publish()
    // drains pendingIcons.
    StyleDescriptor stepIcon = registry.addBitmap(bmp);
    synchronized (this) {
      pendingIcons.add(stepIcon);
    }
    return stepIcon;
  }

  /** Creates a style of black text. */
  private static StyleDescriptor createDefaultIcon(StyleRegistry registry) {
    // Writes the same values as createHighlightIcon and passes them to createStyle separately.
    StyleRequest.Builder stringStyle = StyleRequest.DEFAULT_INSTANCE.createBuilder();
    StyleSpec.Builder styleSpecBuilder = StyleSpec.DEFAULT_INSTANCE.createBuilder();
    if (styleSpecBuilder.isBuilt) {
      styleSpecBuilder.copyOnWriteInternal();
      styleSpecBuilder.isBuilt = false;
    }
    StyleSpec styleSpec = styleSpecBuilder.instance;
    styleSpec.bitField0_ |= 1;
    styleSpec.id_ = 0;

    TextStyleSpec.Builder inner = TextStyleSpec.DEFAULT_INSTANCE.createBuilder();
    if (inner.isBuilt) {
      inner.copyOnWriteInternal();
      inner.isBuilt = false;
    }
    TextStyleSpec textStyle = inner.instance;
    textStyle.bitField0_ |= 1;
    textStyle.color_ = -16777216;

    TextAppearanceSpec.Builder outerGlow = TextAppearanceSpec.DEFAULT_INSTANCE.createBuilder();
    if (outerGlow.isBuilt) {
      outerGlow.copyOnWriteInternal();
      outerGlow.isBuilt = false;
    }
    TextAppearanceSpec appearance = outerGlow.instance;
    appearance.bitField0_ |= 4;
    appearance.weight_ = 100;
    if (outerGlow.isBuilt) {
      outerGlow.copyOnWriteInternal();
      outerGlow.isBuilt = false;
    }
    appearance = outerGlow.instance;
    appearance.bitField0_ |= 1;
    appearance.size_ = 16;

    if (inner.isBuilt) {
      inner.copyOnWriteInternal();
      inner.isBuilt = false;
    }
    textStyle = inner.instance;
    TextAppearanceSpec builtAppearance = outerGlow.build();
    builtAppearance.getClass();
    textStyle.appearance_ = builtAppearance;
    textStyle.bitField0_ |= 4;

    if (styleSpecBuilder.isBuilt) {
      styleSpecBuilder.copyOnWriteInternal();
      styleSpecBuilder.isBuilt = false;
    }
    styleSpec = styleSpecBuilder.instance;
    TextStyleSpec builtTextStyle = inner.build();
    builtTextStyle.getClass();
    styleSpec.textStyle_ = builtTextStyle;
    styleSpec.bitField0_ |= 4;
    return registry.createStyle(stringStyle.addSpec(styleSpecBuilder).build());
  }

  /** Returns the style of the given step's maneuver icon. */
  public abstract StyleDescriptor getStepIcon(RouteStep mystep);

  /**
   * ManeuverStepBuilder asks for this style and getAltIcon with the same flip flag, and leaves its
   * display empty when either returns null; this style is the one that holds the text runs.
   */
  public abstract StyleDescriptor getStateIcon(boolean vertical);

  /**
   * ManeuverStepBuilder formats the step's name text with this style.
   */
  public abstract StyleDescriptor getAltIcon(boolean vertical);

  /**
   * ManeuverStepBuilder uses defaultIcon for the spacer text of named steps and highlightIcon for
   * the spacer of unnamed ones.
   */
  public final StyleDescriptor defaultIcon;
  public final StyleDescriptor highlightIcon;
  public final StyleRegistry registry;
  private final boolean darkTheme;
  private final Resources resources;
  /**
   * Guarded by this object's lock: createIcon fills it and publish empties it.
   */
  private final List<StyleDescriptor> pendingIcons = new ArrayList<>();
}
