/*
 * Turns a label group's parts into lines of text, icon and spacer elements, measures them, and
 * draws them as textured quads. The static build step resolves each part's style and groups the
 * resulting elements into lines, with a matching line of animation styles for each line. The
 * constructor computes the content size, the overhangs and the icon cap widths, and it may also
 * create a backdrop factory. rebuild renders each non-spacer element, computes its offset from the
 * layout center, and swaps a new LabelState into the atomic reference while releasing the old one.
 * The draw methods write origin, rotation and scale into that state, and hitTest, hitTestBounds
 * and applyTo read them back.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.google.android.apps.gmm.map.api.model.DeliveryDetails;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.apps.gmm.map.api.model.Vec2Pool;
import com.google.android.apps.gmm.renderer.AtlasBlock;
import com.google.android.apps.gmm.renderer.LabelRenderer;
import com.google.android.apps.gmm.renderer.LabelSet;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.libraries.navigation.internal.backdrop.BackdropLayout;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.elements.BackdropElement;
import com.google.android.libraries.navigation.internal.elements.IconElement;
import com.google.android.libraries.navigation.internal.elements.LabelElement;
import com.google.android.libraries.navigation.internal.elements.SpacerElement;
import com.google.android.libraries.navigation.internal.elements.StyleResolver;
import com.google.android.libraries.navigation.internal.elements.TextElement;
import com.google.android.libraries.navigation.internal.rendering2.FloatCurve;
import com.google.android.libraries.navigation.internal.geometry.HitRegion;
import com.google.android.libraries.navigation.internal.imaging.loading.ResultListener;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.mapstyle.Address;
import com.google.android.libraries.navigation.internal.labels.Anchor;
import com.google.android.libraries.navigation.internal.mapstyle.Animation;
import com.google.android.libraries.navigation.internal.mapstyle.AnimationSet;
import com.google.android.libraries.navigation.internal.mapstyle.Curve;
import com.google.android.libraries.navigation.internal.mapstyle.LabelGroup;
import com.google.android.libraries.navigation.internal.mapstyle.LabelPart;
import com.google.android.libraries.navigation.internal.adm.ShapeSpec;
import com.google.android.libraries.navigation.internal.stroke.FillStyle;
import com.google.android.libraries.navigation.internal.stroke.LabelExtensions;
import com.google.android.libraries.navigation.internal.stroke.LabelStyle;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.fling.LabelBitmapRenderer;
import com.google.android.libraries.navigation.internal.texture.IconProvider;
import com.google.android.libraries.navigation.internal.texture.TextureAllocator;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds lines of elements and parallel lines of styles. The size fields are fixed by the
 * constructor, while everything that is drawn lives in a LabelState that is replaced as a whole.
 */
class LabelLayout {
    /**
     * Written to only by the warning in drawPerspective.
     */
    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/gi/s");
    /**
     * Given to text and spacer elements, and to icons whose style carries no metadata. As a
     * result, every element has a non-null Address for animation lookups.
     */
    private static final Address DEFAULT_STYLE = Address.DEFAULT_INSTANCE;
    /**
     * Four x,y pairs in the unit square. drawBlock maps them through the block matrix to get the
     * four screen corners passed to drawQuadSprite.
     */
    private static final float[] QUAD_CORNERS = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f};
    /**
     * drawAt passes this as the anchor direction, together with a rotation of zero.
     */
    private static final Vec2 UNIT_X = new Vec2(1.0f, 0.0f);
    // alpha, rotation, scaleX, scaleY, translateX, translateY, pivotX, pivotY
    private static final float[] DEFAULT_TRANSFORM = {1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.5f, 0.5f};
    /**
     * Supplies the scratch center point that draw acquires and then releases before it returns.
     */
    private static final Vec2Pool VEC2_POOL = Vec2Pool.INSTANCE;
    /**
     * Lines from top to bottom, each holding its elements in left-to-right order. The list is
     * parallel to elementStyles index by index, and both rebuild and getMaxDuration depend on that
     * pairing.
     */
    public final ArrayList<ArrayList<LabelElement>> elements;
    private final float density;
    /**
     * Width of the widest line, where a line's width is the sum of its element widths.
     */
    private final float contentWidth;
    /**
     * Sum of the line heights plus the top and bottom overhangs.
     */
    private final float contentHeight;
    /**
     * Distance that top-line elements reach above their centered half-height. layoutElements
     * starts the first line below this distance.
     */
    private final float topOverhang;
    /**
     * Read by layoutElements each time it runs. setJustification changes it and then rebuilds.
     */
    public LabelGroup.Justification justification;
    /**
     * Read only by isDecal.
     */
    private final PlacementMode placementMode;
    /**
     * Replaced whole by rebuild and clear. getAndSet hands back the previous state so that its
     * renderers and backdrop can be released.
     */
    private final AtomicReference<LabelState> state;
    /**
     * When false, getMaxDuration reports 0 for every mode.
     */
    private final boolean animated;
    /**
     * Null unless build asked for a backdrop and the group stroke is not the default. When set,
     * its layout size takes the place of the content size in getWidth and getHeight.
     */
    public final RendererFactory backdrop;
    /**
     * Copied into each LabelState. createAtLevel sets it to true and create sets it to false.
     */
    public final boolean mirrored;
    /**
     * One Address per element, in the same line and index positions as elements. It supplies
     * animation data to draw and to getMaxDuration.
     */
    private final ArrayList<ArrayList<Address>> elementStyles;
    /**
     * Width of the leading icon when the kind marks a leading cap, otherwise 0. It is passed to
     * createBackdrop.
     */
    public final float anchorX;
    /**
     * Width of the trailing icon when the kind marks a trailing cap, otherwise 0.
     */
    public final float rightInset;

    /** Which ends of a single-line pill label start or end with an icon. */
    public static final class ElementKind {
        public static final int KIND_PLAIN = 1;
        public static final int KIND_START = 2;
        public static final int KIND_END = 3;
        public static final int KIND_BOTH = 4;
        private static final int[] VALUES = allValues();

        /**
         * Returns true for KIND_START (2) and KIND_BOTH (4). KIND_END (3) and KIND_PLAIN (1) give
         * false.
         */
        public static boolean isLeadingCap(int kind) {
            if (kind == 0) {
                throw null;
            }
            return kind == KIND_START || kind == KIND_BOTH;
        }

        /**
         * Returns true for KIND_END (3) and KIND_BOTH (4).
         */
        public static boolean isTrailingCap(int kind) {
            if (kind == 0) {
                throw null;
            }
            return kind == KIND_END || kind == KIND_BOTH;
        }

        private static int[] allValues() {
            return new int[]{KIND_PLAIN, KIND_START, KIND_END, KIND_BOTH};
        }
    }

    private final void beforeRebuild() {
    }

    private final void beforeAccess() {
    }

    /**
     * Takes ownership of the given lists, which rebuild and clear later read and empty. Every size
     * field is derived here once, and the backdrop factory is created last because it needs the
     * final width, height and cap values.
     */
    private LabelLayout(ArrayList elements, ArrayList elementStyles, QuoteActionDialog quoteActionDialog, LabelGroup.Justification justification, int kind, PlacementMode placementMode, boolean mirrored, boolean animated, float density) {
        this.animated = animated;
        this.elements = elements;
        this.elementStyles = elementStyles;
        this.state = new AtomicReference<>(new LabelState());
        this.justification = justification;
        this.placementMode = placementMode;
        this.mirrored = mirrored;
        float width = 0.0f;
        float bottomOverhang = 0.0f;
        float leadingCap;
        float trailingCap;
        float topOverhang;
        float height;
        // An empty element list gives a zero-sized layout with no caps and no overhang.
        if (!elements.isEmpty()) {
            int lineCount = elements.size();
            float totalHeight = 0.0f;
            float maxWidth = 0.0f;
            // A line's width is the sum of its elements and its height is its tallest element. For
            // example, a line with widths 30 and 10 and heights 12 and 8, above a line of width 25
            // and height 8, gives maxWidth 40 and totalHeight 20.
            for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                ArrayList line = (ArrayList) elements.get(lineIndex);
                int size = line.size();
                float lineWidth = 0.0f;
                float lineHeight = 0.0f;
                for (int index = 0; index < size; index++) {
                    LabelElement element = (LabelElement) line.get(index);
                    lineWidth += element.width;
                    lineHeight = Math.max(lineHeight, element.getTotalHeight());
                }
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
            }
            ArrayList firstLine = (ArrayList) elements.get(0);
            // Caps are measured on the first line only, because build picks a non-plain kind only
            // for a single-line label. An empty first line, which appears when the first part
            // starts a new line, gets no caps.
            if (!firstLine.isEmpty()) {
                leadingCap = ElementKind.isLeadingCap(kind) ? ((LabelElement) firstLine.get(0)).width : 0.0f;
                trailingCap = ElementKind.isTrailingCap(kind) ? ((LabelElement) fh.d(firstLine)).width : 0.0f;
            } else {
                trailingCap = 0.0f;
                leadingCap = 0.0f;
            }
            ArrayList topLine = (ArrayList) elements.get(0);
            ArrayList bottomLine = (ArrayList) fh.d(elements);
            int topSize = topLine.size();
            float maxTop = 0.0f;
            float maxTopHalf = 0.0f;
            // maxTopHalf is the largest half-height and maxTop is the largest half-height plus top
            // extent. For example, elements with heights 20 and 10 and top extents 0 and 8 give
            // halves of 10 and 5 and a maxTop of 13, so the overhang is 3.
            for (int index = 0; index < topSize; index++) {
                LabelElement element = (LabelElement) topLine.get(index);
                float half = element.getTotalHeight() / 2.0f;
                maxTopHalf = Math.max(maxTopHalf, half);
                maxTop = Math.max(maxTop, half + element.getTopExtent());
            }
            // Clamped at zero, so elements whose extents stay inside their half-height add
            // nothing.
            if (maxTop > maxTopHalf) {
                topOverhang = maxTop - maxTopHalf;
            } else {
                topOverhang = 0.0f;
            }
            int bottomSize = bottomLine.size();
            float maxBottom = 0.0f;
            float maxBottomHalf = 0.0f;
            // The bottom line is measured the same way using bottom extents. A single line serves
            // as both the top and the bottom line.
            for (int index = 0; index < bottomSize; index++) {
                LabelElement element = (LabelElement) bottomLine.get(index);
                float half = element.getTotalHeight() / 2.0f;
                maxBottomHalf = Math.max(maxBottomHalf, half);
                maxBottom = Math.max(maxBottom, half + element.getBottomExtent());
            }
            if (maxBottom > maxBottomHalf) {
                bottomOverhang = maxBottom - maxBottomHalf;
            }
            // For example, a totalHeight of 20 with overhangs of 3 and 2 gives a height of 25.
            height = bottomOverhang + (totalHeight + topOverhang);
            width = maxWidth;
        } else {
            height = 0.0f;
            trailingCap = 0.0f;
            leadingCap = 0.0f;
            topOverhang = 0.0f;
        }
        this.density = density;
        this.contentWidth = width;
        this.contentHeight = height;
        this.topOverhang = topOverhang;
        this.anchorX = leadingCap;
        this.rightInset = trailingCap;
        // Only build supplies this object, and only when a backdrop is wanted. Without it, the
        // layout size comes from the content alone.
        if (quoteActionDialog != null) {
            this.backdrop = quoteActionDialog.createBackdrop(this.contentWidth, this.contentHeight, this.anchorX, this.rightInset);
        } else {
            this.backdrop = null;
        }
    }

    /**
     * Builds at level 0 with no mirroring, no backdrop and no animation.
     */
    public static LabelLayout create(LabelGroup group, Label label, Resources resources, IconProvider iconProvider, LabelBitmapRenderer labelBitmapRenderer, StyleResolver styleResolver, ResultListener resultListener, TextureAllocator textureAllocator) {
        return build(group, label, 0, resources, iconProvider, labelBitmapRenderer, styleResolver, resultListener, textureAllocator, false, false, false);
    }

    /**
     * Returns the backdrop layout's width when a backdrop exists, so the padding around the
     * content counts in the label size.
     */
    public final float getWidth() {
        RendererFactory rendererFactory = this.backdrop;
        return rendererFactory != null ? rendererFactory.layout.width : this.contentWidth;
    }

    public final float getHeight() {
        RendererFactory rendererFactory = this.backdrop;
        return rendererFactory != null ? rendererFactory.layout.height : this.contentHeight;
    }

    /**
     * Returns whatever state is current. A concurrent rebuild can replace it right after this
     * call.
     */
    public final LabelState getState() {
        beforeAccess();
        return this.state.get();
    }

    /**
     * Only a flat label with exactly one line counts as a decal. A flat label with several lines
     * returns false here.
     */
    final boolean isDecal() {
        return this.elements.size() == 1 && PlacementMode.DECAL.equals(this.placementMode);
    }

    /**
     * Reads the y coordinate that the most recent draw, drawFlat or drawPerspective call wrote
     * into the current state.
     */
    final float getAnchorY() {
        return this.state.get().origin.y;
    }

    /**
     * Renders each non-spacer element, in line order, into a LabelSet, and keeps renderers and
     * styles in step with one another. If any element renders to null, the sets made so far are
     * released and the method returns false, leaving the previous state current. An empty layout
     * returns true without touching the state.
     */
    final boolean rebuild() {
        beforeRebuild();
        if (this.elements.isEmpty()) {
            return true;
        }
        ArrayList<LabelSet> renderers = new ArrayList<>(this.elements.size());
        ArrayList<Address> styles = new ArrayList<>(this.elementStyles.size());
        for (int i = 0; i < this.elements.size(); i++) {
            ArrayList<LabelElement> line = this.elements.get(i);
            ArrayList<Address> lineStyles = this.elementStyles.get(i);
            int size = line.size();
            for (int index = 0; index < size; index++) {
                LabelElement element = line.get(index);
                Address address = lineStyles.get(index);
                // Spacers produce no renderer and no offset, which keeps index i of renderers,
                // styles and offsets on the same element.
                if (!(element instanceof SpacerElement)) {
                    LabelSet labelSet = element.render();
                    if (labelSet == null) {
                        releaseAll(renderers);
                        return false;
                    }
                    renderers.add(labelSet);
                    styles.add(address);
                }
            }
        }
        ArrayList<Vec2> offsets = new ArrayList<>(this.elements.size());
        layoutElements(offsets);
        // The new state creates its own backdrop renderer before the old state is released.
        this.state.getAndSet(new LabelState(this, renderers, styles, offsets)).release();
        return true;
    }

    /**
     * Builds at the given level with mirroring and a backdrop enabled, and passes the animation
     * flag on to the icons and to the layout.
     */
    public static LabelLayout createAtLevel(LabelGroup group, Label label, int level, Resources resources, IconProvider iconProvider, LabelBitmapRenderer labelBitmapRenderer, StyleResolver styleResolver, ResultListener resultListener, TextureAllocator textureAllocator, boolean animated) {
        return build(group, label, level, resources, iconProvider, labelBitmapRenderer, styleResolver, resultListener, textureAllocator, true, true, animated);
    }

    /**
     * Returns null when the group is null or when any icon element cannot be created. Otherwise it
     * returns a layout whose lines and style lines are parallel.
     */
    private static LabelLayout build(LabelGroup group, Label label, int level, Resources resources, IconProvider iconProvider, LabelBitmapRenderer labelBitmapRenderer, StyleResolver styleResolver, ResultListener resultListener, TextureAllocator textureAllocator, boolean mirrored, boolean withBackdrop, boolean animated) {
        com.google.android.libraries.navigation.internal.zt.ak.a(iconProvider);
        if (group == null) {
            return null;
        }
        // Density scales the spacer widths and is passed to text elements and to the layout.
        float density = resources.getDisplayMetrics().density;
        ArrayList lines = new ArrayList<>();
        ArrayList line = new ArrayList<>();
        ArrayList styleLines = new ArrayList<>();
        ArrayList lineStyles = new ArrayList<>();
        int size = group.parts.size();
        boolean iconFirst = false;
        boolean allEmpty = true;
        boolean singleLine = true;
        boolean iconLast = false;
        // Parts are handled in order. A part flagged startsNewLine closes the current line before
        // adding its own element, so a flag on the very first part pushes an empty first line and
        // marks the label as multi-line.
        for (int index = 0; index < size; index++) {
            LabelPart part = group.parts.get(index);
            SymbolStyle symbolStyle = styleResolver.resolve(part, label.getStyle(), label.getZoom(), level);
            if (part.startsNewLine) {
                lines.add(line);
                styleLines.add(lineStyles);
                line = new ArrayList<>();
                lineStyles = new ArrayList<>();
                singleLine = false;
            }
            // Dashed styles produce no element, but their newline flag has already been applied.
            if (!symbolStyle.dashed) {
                // A part with bit 0 set and no shadow becomes text, and only when hasOutline
                // accepts it. A style with a shadow becomes an icon instead.
                if ((part.bitField0 & 1) != 0 && !symbolStyle.hasShadow()) {
                    if (hasOutline(labelBitmapRenderer, part.text, symbolStyle)) {
                        line.add(TextElement.create(labelBitmapRenderer, part.text, symbolStyle, textureAllocator, density));
                        lineStyles.add(DEFAULT_STYLE);
                        allEmpty = false;
                    }
                } else if (symbolStyle.hasShadow()) {
                    IconElement icon = IconElement.create(iconProvider, part, symbolStyle, textureAllocator, resultListener, animated);
                    if (icon == null) {
                        return null;
                    }
                    line.add(icon);
                    Address address = symbolStyle.metadata;
                    if (address == null) {
                        address = DEFAULT_STYLE;
                    }
                    lineStyles.add(address);
                    // The test uses the part index, so an icon counts as first or last only when
                    // it is the group's first or last part, even if dropped parts sit next to it.
                    if (index == 0) {
                        iconFirst = true;
                    }
                    if (index == size - 1) {
                        iconLast = true;
                    }
                    allEmpty = false;
                } else {
                    // Any other part becomes a spacer only if it carries the PRIORITY_KEY
                    // extension. The spacer's width is the stored integer times density, so 4 at
                    // density 2.0 gives 8.
                    com.google.android.libraries.navigation.internal.aeq.at.h_2 extension = com.google.android.libraries.navigation.internal.aeq.at.a(LabelExtensions.PRIORITY_KEY);
                    part.a(extension);
                    if (part.z.a(extension.d)) {
                        com.google.android.libraries.navigation.internal.aeq.at.h_2 valueExtension = com.google.android.libraries.navigation.internal.aeq.at.a(LabelExtensions.PRIORITY_KEY);
                        part.a(valueExtension);
                        Object value = part.z.b(valueExtension.d);
                        float spacing = ((Integer) (value == null ? valueExtension.b : valueExtension.a(value))).intValue() * density;
                        line.add(new SpacerElement(spacing));
                        lineStyles.add(DEFAULT_STYLE);
                    }
                }
            }
        }
        // The last line is added only when it has elements. A trailing empty line therefore never
        // reaches the layout.
        if (!line.isEmpty()) {
            lines.add(line);
            styleLines.add(lineStyles);
        }
        // If no text or icon element was made, every line is dropped, including lines holding only
        // spacers, and the result is an empty layout.
        if (allEmpty) {
            lines.clear();
            styleLines.clear();
        }
        SymbolStyle groupStyle = styleResolver.resolve(group, label.getStyle(), label.getZoom(), level);
        // A pill kind is chosen only for a non-empty single-line label that has an icon at one end
        // and a pill-shaped group stroke. Any other label keeps KIND_PLAIN.
        int kind = ElementKind.KIND_PLAIN;
        if (!lines.isEmpty() && singleLine && (iconFirst || iconLast)) {
            LabelStyle labelStyle = groupStyle.stroke;
            if (labelStyle != null && labelStyle.hasShape() && groupStyle.stroke.getShape() == ShapeSpec.Shape.PILL) {
                kind = pickKind(iconFirst, iconLast);
            }
        }
        LabelStyle backdropStyle;
        QuoteActionDialog quoteActionDialog;
        // The backdrop alignment falls back to CENTER when the label has no anchor or when its
        // number is unknown.
        if (withBackdrop && (backdropStyle = groupStyle.stroke) != null && !backdropStyle.equals(LabelStyle.DEFAULT)) {
            Anchor anchor = label.getStyle().anchor;
            Anchor.Alignment alignment = Anchor.Alignment.forNumber((anchor == null ? Anchor.DEFAULT_INSTANCE : anchor).alignment);
            Anchor.Alignment resolvedAlignment = alignment == null ? Anchor.Alignment.CENTER : alignment;
            quoteActionDialog = new QuoteActionDialog(groupStyle, iconProvider, resources, resolvedAlignment);
        } else {
            quoteActionDialog = null;
        }
        LabelGroup.Justification justification = LabelGroup.Justification.forNumber(group.justification);
        // An unknown justification number falls back to CENTER_JUSTIFY.
        LabelGroup.Justification resolvedJustification = justification == null ? LabelGroup.Justification.CENTER_JUSTIFY : justification;
        // Flat labels are placed as decals and all others as billboards.
        PlacementMode placementMode = label.isFlat() ? PlacementMode.DECAL : PlacementMode.BILLBOARDED;
        return new LabelLayout(lines, styleLines, quoteActionDialog, resolvedJustification, kind, placementMode, mirrored, animated, density);
    }

    /**
     * Applies the new justification through a full rebuild, which renders every element again. If
     * rebuild returns false, the previous state stays current with its old offsets.
     */
    final void setJustification(LabelGroup.Justification justification) {
        this.justification = justification;
        rebuild();
    }

    /**
     * Appends one offset for each non-spacer element in line order. Each offset is the element
     * center relative to the layout center, with y pointing down. For example, with a layout width
     * of 100 and a centered line of width 40, x starts at 30, left is -20, and a single 40-wide
     * element gets an x offset of 0.
     */
    private final void layoutElements(ArrayList<Vec2> offsets) {
        // top is measured upward from the layout bottom, starting just below the top overhang.
        float top = this.contentHeight - this.topOverhang;
        for (int i = 0; i < this.elements.size(); i++) {
            ArrayList<LabelElement> line = this.elements.get(i);
            int size = line.size();
            float x = 0.0f;
            float lineHeight = 0.0f;
            float lineWidth = 0.0f;
            for (int index = 0; index < size; index++) {
                LabelElement element = line.get(index);
                lineHeight = Math.max(lineHeight, element.getTotalHeight());
                lineWidth += element.width;
            }
            LabelGroup.Justification justification = this.justification;
            // Left justification, or any other value, keeps x at 0.
            if (justification == LabelGroup.Justification.CENTER_JUSTIFY) {
                x = (this.contentWidth - lineWidth) / 2.0f;
            } else if (justification == LabelGroup.Justification.RIGHT_JUSTIFY) {
                x = this.contentWidth - lineWidth;
            }
            int lineSize = line.size();
            for (int index = 0; index < lineSize; index++) {
                LabelElement element = line.get(index);
                if (element instanceof SpacerElement) {
                    x += element.width;
                } else {
                    float elementWidth = element.width;
                    float elementHeight = element.height;
                    // Centers the element vertically within the line's height and then raises it
                    // by its top extent. For a layout height of 20 with one line and one element
                    // of height 20, elementTop is 20, topFromCenter is 10 and the y offset is 0.
                    float elementTop = top - (lineHeight - element.getTotalHeight()) / 2.0f + element.getTopExtent();
                    float left = x - this.contentWidth * 0.5f;
                    float topFromCenter = elementTop - this.contentHeight * 0.5f;
                    offsets.add(new Vec2((left + (elementWidth + left)) * 0.5f, -(topFromCenter - elementHeight + topFromCenter) * 0.5f));
                    x += element.width;
                }
            }
            // The next line starts right below this one.
            top -= lineHeight;
        }
    }

    /**
     * Returns the longest durationMs among the element styles' appear (mode 2), disappear (mode 3)
     * or repeat (mode 4) animations. Any other mode resets the maximum to 0 at each style, so it
     * yields 0. For example, appear durations of 200 and 350 give 350 for mode 2.
     */
    public final long getMaxDuration(int animationMode) {
        if (!this.animated) {
            return 0L;
        }
        ArrayList<ArrayList<Address>> elementStyles = this.elementStyles;
        int size = elementStyles.size();
        int maxDuration = 0;
        for (int i = 0; i < size; i++) {
            ArrayList<Address> lineStyles = elementStyles.get(i);
            int lineSize = lineStyles.size();
            for (int index = 0; index < lineSize; index++) {
                Address address = lineStyles.get(index);
                int mode = animationMode - 1;
                if (mode == 1) {
                    AnimationSet animationSet = address.animations;
                    if (animationSet == null) {
                        animationSet = AnimationSet.DEFAULT_INSTANCE;
                    }
                    Iterator<Animation> iterator = animationSet.appearAnimations.iterator();
                    while (iterator.hasNext()) {
                        maxDuration = Math.max(maxDuration, iterator.next().durationMs);
                    }
                } else if (mode == 2) {
                    AnimationSet animationSet = address.animations;
                    if (animationSet == null) {
                        animationSet = AnimationSet.DEFAULT_INSTANCE;
                    }
                    Iterator<Animation> iterator = animationSet.disappearAnimations.iterator();
                    while (iterator.hasNext()) {
                        maxDuration = Math.max(maxDuration, iterator.next().durationMs);
                    }
                } else if (mode != 3) {
                    maxDuration = 0;
                } else {
                    AnimationSet animationSet = address.animations;
                    if (animationSet == null) {
                        animationSet = AnimationSet.DEFAULT_INSTANCE;
                    }
                    Iterator<Animation> iterator = animationSet.repeatAnimations.iterator();
                    while (iterator.hasNext()) {
                        maxDuration = Math.max(maxDuration, iterator.next().durationMs);
                    }
                }
            }
        }
        return maxDuration;
    }

    /**
     * Releases each LabelSet in the list in order and leaves the list unchanged.
     */
    static void releaseAll(List<LabelSet> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).release();
        }
    }

    /**
     * A snapshot of the rendered pieces plus mutable placement fields. renderers, offsets and
     * styles are parallel by index. Draw calls write origin, rotation, scale and transform, and
     * the hit tests and fill read them.
     */
    static final class LabelState {
        private final boolean mirrored;
        private final float width;
        private final float height;
        public PerspectiveQuad transform;
        public final Vec2 origin = new Vec2();
        public double rotation;
        public float scale;
        public final dy<LabelSet> renderers;
        public final dy<Vec2> offsets;
        public final dy<Address> styles;
        public final LabelSet backdropRenderer;

        /**
         * An empty state that is never ready. It is used before the first rebuild and after clear.
         */
        LabelState() {
            this.renderers = dy.g();
            this.offsets = dy.g();
            this.styles = dy.g();
            this.backdropRenderer = null;
            this.width = 0.0f;
            this.height = 0.0f;
            this.mirrored = false;
        }

        /**
         * True only when there is at least one offset and exactly one renderer per offset.
         */
        final boolean isReady() {
            return (this.offsets.isEmpty() || this.offsets.size() != this.renderers.size()) ? false : true;
        }

        /**
         * Releases this state's element renderers and its own backdrop renderer.
         */
        final void release() {
            LabelLayout.releaseAll(this.renderers);
            LabelSet labelSet = this.backdropRenderer;
            if (labelSet != null) {
                labelSet.release();
            }
        }

        /**
         * When the state is not ready, resets the transform and returns false. Otherwise it
         * prefers the quad stored by drawPerspective and falls back to a box at origin whose size
         * is the stored width and height times scale, rotated by rotation. Only drawPerspective
         * sets transform, and none of the other draw methods clear it.
         */
        final boolean fill(LabelTransform labelTransform) {
            beforeAccess();
            if (!isReady()) {
                labelTransform.reset();
                return false;
            }
            PerspectiveQuad quad = this.transform;
            if (quad != null) {
                labelTransform.setAnchor(quad.corner, quad.edgeU, quad.edgeV);
            } else {
                labelTransform.setRotation(this.origin, this.rotation, this.scale * getWidth(), this.scale * getHeight());
            }
            return true;
        }

        private final void beforeAccess() {
        }

        /**
         * Makes a new backdrop LabelSet, which this state owns and releases in release. Width and
         * height are fixed now from the layout, so they include any backdrop padding.
         */
        private LabelState(LabelLayout labelLayout, List<LabelSet> renderers, List<Address> styles, List<Vec2> offsets) {
            this.renderers = dy.a(renderers);
            this.offsets = dy.a(offsets);
            this.styles = dy.a(styles);
            RendererFactory rendererFactory = labelLayout.backdrop;
            this.backdropRenderer = rendererFactory == null ? null : rendererFactory.create();
            this.width = labelLayout.getWidth();
            this.height = labelLayout.getHeight();
            this.mirrored = labelLayout.mirrored;
        }

        public final float getWidth() {
            beforeAccess();
            return this.width;
        }

        public final float getHeight() {
            beforeAccess();
            return this.height;
        }
    }

    /**
     * Keeps the backdrop's measured layout so that its size is known before anything is rendered.
     * Each call to create returns a new LabelSet that the caller must release.
     */
    static final class RendererFactory {
        public final BackdropLayout layout;
        private final IconProvider iconProvider;
        private final Resources resources;

        RendererFactory(BackdropLayout layout, IconProvider iconProvider, Resources resources) {
            this.layout = layout;
            this.iconProvider = iconProvider;
            this.resources = resources;
        }

        final LabelSet create() {
            return new BackdropElement(this.layout, this.iconProvider, this.resources).render();
        }
    }

    public enum PlacementMode {
        BILLBOARDED,
        DECAL
    }

    /**
     * Maps the two end flags to a kind: both give BOTH, first only gives START, last only gives
     * END, and neither gives PLAIN.
     */
    private static int pickKind(boolean iconFirst, boolean iconLast) {
        if (iconFirst && iconLast) {
            return ElementKind.KIND_BOTH;
        }
        if (iconFirst) {
            return ElementKind.KIND_START;
        }
        if (iconLast) {
            return ElementKind.KIND_END;
        }
        return ElementKind.KIND_PLAIN;
    }

    /**
     * Swaps in an empty state and releases the old one, then empties both lists so that a later
     * rebuild returns true without rendering. The size fields stay as they were computed.
     */
    public final void clear() {
        this.state.getAndSet(new LabelState()).release();
        this.elements.clear();
        this.elementStyles.clear();
    }

    /**
     * Uses the origin and rotation from the last draw. Each element's box sits at origin plus its
     * stored offset and has its LabelSet's width and height. Returns true at the first box that
     * HitRegion.contains accepts, and false when the state is not ready.
     */
    public final boolean hitTest(HitRegion hitRegion) {
        LabelState labelState = this.state.get();
        if (!labelState.isReady()) {
            return false;
        }
        int size = labelState.offsets.size();
        for (int i = 0; i < size; i++) {
            Vec2 offset = labelState.offsets.get(i);
            LabelSet labelSet = labelState.renderers.get(i);
            Vec2 origin = labelState.origin;
            if (hitRegion.contains(origin.x + offset.x, origin.y + offset.y, labelState.rotation, labelSet.width, labelSet.height)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same walk as hitTest, but it asks whether the region intersects each box instead of
     * containing it.
     */
    public final boolean hitTestBounds(HitRegion hitRegion) {
        LabelState labelState = this.state.get();
        if (!labelState.isReady()) {
            return false;
        }
        int size = labelState.offsets.size();
        for (int i = 0; i < size; i++) {
            Vec2 offset = labelState.offsets.get(i);
            LabelSet labelSet = labelState.renderers.get(i);
            Vec2 origin = labelState.origin;
            if (hitRegion.intersects(origin.x + offset.x, origin.y + offset.y, labelState.rotation, labelSet.width, labelSet.height)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when the current state is not ready, with the transform reset.
     */
    final boolean applyTo(LabelTransform labelTransform) {
        return this.state.get().fill(labelTransform);
    }

    /**
     * Draws only element 0, block 0, as a quad lying on the map. The screen point is converted to
     * a world point, the quad corners are laid out in world space around it, rotated by angle, and
     * each corner is projected back to the screen. The method also stores the world quad for fill
     * and, when the extra points project, the screen center, rotation and scale.
     */
    boolean drawPerspective(LabelScratch labelScratch, LabelRenderer labelRenderer, float screenX, float screenY, float scale, double angle, Vec2 anchor, float alpha, RenderSource renderSource, LayerStore layerStore) {
        LabelState labelState = this.state.get();
        // Having nothing to draw counts as success.
        if (labelState.offsets.isEmpty()) {
            return true;
        }
        Vec2 firstOffset;
        // Logs when there is more than one element or when the first offset's squared length
        // exceeds 0.1, because only element 0 and its offset are used below.
        if (labelState.offsets.size() > 1 || (firstOffset = labelState.offsets.get(0)).dot(firstOffset) > 0.1) {
            Logs.log(LOGGER, "Rendering a perspective label with element offsets; this won't work");
        }
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        Vec2 direction = labelScratch.scratchPoint2;
        direction.set((float) cos, (float) sin);
        Vec2 rotatedOffset = labelScratch.scratchPoint3;
        Vec2.rotate(labelState.offsets.get(0), direction, rotatedOffset);
        AtlasBlock block = labelState.renderers.get(0).getBlock(0);
        com.google.android.libraries.navigation.internal.zt.ak.a(block);
        // The screen point plus the rotated, scaled offset must convert to a world point,
        // otherwise nothing is drawn.
        if (!CameraMath.toWorldPoint(layerStore, screenX + rotatedOffset.x * scale, screenY + rotatedOffset.y * scale, labelScratch.scratchRect, labelScratch.cornerBuffer)) {
            return false;
        }
        IntPoint worldPoint = labelScratch.scratchRect;
        int worldX = worldPoint.x;
        int worldY = worldPoint.y;
        float inverseScale = 1.0f / layerStore.getScale();
        // One label pixel becomes worldScale world units. left and top are the negated anchor, so
        // the anchor point lands on the world point.
        float worldScale = DeliveryDetails.zoomScale(layerStore.getPosition().zoom) * scale * inverseScale;
        float left = -anchor.x * worldScale;
        float top = -anchor.y * worldScale;
        float right = block.getWidth() * worldScale + left;
        float bottom = block.getHeight() * worldScale + top;
        double negSin = -sin;
        double negCos = -cos;
        if (labelState.transform == null) {
            labelState.transform = new PerspectiveQuad();
        }
        Vec2 edgeU = labelState.transform.edgeU;
        double quadWidth = right - left;
        // The width edge runs along (cos, -sin) and the height edge along (-sin, -cos), matching
        // how the corners below are placed.
        edgeU.set((float) (quadWidth * cos), (float) (quadWidth * negSin));
        Vec2 edgeV = labelState.transform.edgeV;
        double quadHeight = bottom - top;
        edgeV.set((float) (quadHeight * negSin), (float) (quadHeight * negCos));
        IntPoint point = labelScratch.scratchRect;
        double originX = worldX;
        double leftD = left;
        double leftX = leftD * cos + originX;
        double bottomD = bottom;
        double bottomX = bottomD * negSin;
        double originY = worldY;
        double leftY = leftD * negSin + originY;
        double bottomY = bottomD * negCos;
        // Corners are projected in this order: (left, bottom), (left, top), (right, top), (right,
        // bottom). The left-top world point is also kept as the quad corner. Any failed projection
        // returns false before drawQuadSprite is called.
        point.set((int) (leftX + bottomX), (int) (leftY + bottomY));
        if (CameraMath.toScreenPoint(layerStore, point, labelScratch.cornerBuffer)) {
            float[] corner0 = labelScratch.cornerBuffer;
            float x0 = corner0[0];
            float y0 = corner0[1];
            double topD = top;
            double topX = topD * negSin;
            double topY = topD * negCos;
            point.set((int) (leftX + topX), (int) (leftY + topY));
            labelState.transform.corner.copyFrom(point);
            if (CameraMath.toScreenPoint(layerStore, point, labelScratch.cornerBuffer)) {
                float[] corner1 = labelScratch.cornerBuffer;
                float x1 = corner1[0];
                float y1 = corner1[1];
                double rightD = right;
                double rightX = originX + rightD * cos;
                double rightY = originY + rightD * negSin;
                point.set((int) (rightX + topX), (int) (topY + rightY));
                if (CameraMath.toScreenPoint(layerStore, point, labelScratch.cornerBuffer)) {
                    float[] corner2 = labelScratch.cornerBuffer;
                    float x2 = corner2[0];
                    float y2 = corner2[1];
                    point.set((int) (rightX + bottomX), (int) (rightY + bottomY));
                    if (CameraMath.toScreenPoint(layerStore, point, labelScratch.cornerBuffer)) {
                        float[] corner3 = labelScratch.cornerBuffer;
                        labelRenderer.drawQuadSprite(block, renderSource, x0, y0, x1, y1, x2, y2, corner3[0], corner3[1], block.minU, block.minV, block.maxU, block.maxV, alpha);
                        // From here on, the sprite has already been drawn, so a failed projection
                        // still returns true but leaves origin, rotation and scale unchanged.
                        double sumX = left + right;
                        double sumY = top + bottom;
                        point.set((int) (originX + (sumX * cos + sumY * negSin) * 0.5), (int) (originY + (sumX * negSin + sumY * negCos) * 0.5));
                        if (CameraMath.toScreenPoint(layerStore, point, labelScratch.cornerBuffer)) {
                            float[] centerBuffer = labelScratch.cornerBuffer;
                            float centerX = centerBuffer[0];
                            float centerY = centerBuffer[1];
                            double halfY = sumY * 0.5;
                            // The midpoint of the right edge. The screen angle from the center to
                            // this point gives the rotation stored for hit tests.
                            point.set((int) (rightX + negSin * halfY), (int) (rightY + halfY * negCos));
                            if (CameraMath.toScreenPoint(layerStore, point, labelScratch.cornerBuffer)) {
                                float[] edgeBuffer = labelScratch.cornerBuffer;
                                float edgeX = edgeBuffer[0];
                                float edgeY = edgeBuffer[1];
                                labelState.origin.set(centerX, centerY);
                                labelState.rotation = Math.atan2(edgeY - centerY, edgeX - centerX);
                                labelState.scale = scale;
                                return true;
                            }
                            return true;
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Stores origin and rotation first. When a backdrop renderer exists, drawing goes to drawFlat.
     * Otherwise every block of every element is drawn with its animation applied, each element
     * centered at the screen point plus its offset rotated by anchor and multiplied by scale.
     */
    public final boolean draw(LabelScratch labelScratch, LabelRenderer labelRenderer, float screenX, float screenY, double rotation, float scale, Vec2 anchor, float alpha, RenderSource renderSource, LayerStore layerStore, int animationMode, long elapsedMs) {
        LabelState labelState = this.state.get();
        labelState.origin.set(screenX, screenY);
        labelState.rotation = rotation;
        if (labelState.backdropRenderer != null && this.backdrop != null) {
            return drawFlat(labelScratch, labelRenderer, screenX, screenY, rotation, scale, anchor, alpha, renderSource);
        }
        labelState.scale = scale;
        // Returned to the pool after the loop. The return value is always true.
        Vec2 center = (Vec2) VEC2_POOL.acquire();
        int size = labelState.offsets.size();
        for (int i = 0; i < size; i++) {
            Vec2 offset = labelScratch.scratchPoint2;
            Vec2.rotate(labelState.offsets.get(i), anchor, offset);
            LabelSet labelSet = labelState.renderers.get(i);
            com.google.android.libraries.navigation.internal.zt.ak.a(labelSet);
            Address address = labelState.styles.get(i);
            com.google.android.libraries.navigation.internal.zt.ak.a(address);
            center.set(offset.x * scale + screenX, offset.y * scale + screenY);
            Matrix matrix = labelScratch.forwardMatrix;
            // Reset once for each element, so that the blocks chain only on blocks of the same
            // element.
            matrix.reset();
            for (int blockIndex = 0; blockIndex < labelSet.getBlockCount(); blockIndex++) {
                drawBlock(labelSet, blockIndex, labelScratch, labelRenderer, center, (float) rotation, scale, this.density, alpha, renderSource, animationMode, elapsedMs, address, matrix);
            }
        }
        VEC2_POOL.release(center);
        return true;
    }

    /**
     * Builds the block's screen placement and draws it. blockMatrix moves the animated pivot to
     * the origin, scales by the animated scale times the element size, rotates, translates by the
     * animated offset in scale-times-density units, rotates by the label rotation, and moves back
     * to the mapped pivot. matrix then takes this placement, so the next block's pivot is mapped
     * through it.
     */
    private static void drawBlock(LabelSet labelSet, int blockIndex, LabelScratch labelScratch, LabelRenderer labelRenderer, Vec2 center, float rotation, float scale, float density, float alpha, RenderSource renderSource, int animationMode, long elapsedMs, Address address, Matrix matrix) {
        // The transform shares cornerBuffer with the corners written later. computeAnimation
        // copies transform.length values from the eight-entry default, and the corner mapping
        // needs eight floats, so the buffer must hold exactly eight.
        float[] transform = labelScratch.cornerBuffer;
        computeAnimation(animationMode, elapsedMs, address, blockIndex, transform);
        float width = labelSet.width * scale;
        float height = labelSet.height * scale;
        float[] pivot = labelScratch.pointBuffer;
        pivot[0] = transform[6];
        pivot[1] = transform[7];
        // The first block places the label's unit square; later blocks chain onto the previous block.
        if (blockIndex == 0) {
            matrix.postTranslate(-0.5f, -0.5f);
            matrix.postScale(width, height);
            matrix.postTranslate(center.x, center.y);
        }
        // With the default pivot of 0.5, 0.5, block 0's pivot maps to the element center.
        matrix.mapPoints(pivot);
        Matrix blockMatrix = labelScratch.inverseMatrix;
        blockMatrix.reset();
        blockMatrix.postTranslate(-transform[6], -transform[7]);
        blockMatrix.postScale(transform[2] * width, transform[3] * height);
        // Rotation is stored in whole turns, so 0.25 becomes 90 degrees.
        blockMatrix.postRotate(transform[1] * 360.0f);
        float offsetScale = scale * density;
        blockMatrix.postTranslate(transform[4] * offsetScale, offsetScale * transform[5]);
        // The label rotation arrives in radians and is converted to degrees here.
        blockMatrix.postRotate(180.0f * rotation / 3.1415927f);
        blockMatrix.postTranslate(pivot[0], pivot[1]);
        // Copied before the pre-operations below, so the next block chains onto this block's
        // placement without the atlas scaling.
        matrix.set(blockMatrix);
        // Read now because mapPoints below overwrites cornerBuffer with the corners.
        float blockAlpha = transform[0];
        AtlasBlock block = labelSet.getBlock(blockIndex);
        if (block != null) {
            // Ratio of the atlas block to the label set. For example, a block 30 wide in a set 60
            // wide gives 0.5, and the quad shrinks about the center of the unit square. A null
            // block is skipped, but it has already updated the chain.
            float scaleX = block.getWidth() / labelSet.width;
            float scaleY = block.getHeight() / labelSet.height;
            blockMatrix.preTranslate(0.5f, 0.5f);
            blockMatrix.preScale(scaleX, scaleY);
            blockMatrix.preTranslate(-0.5f, -0.5f);
            float[] corners = labelScratch.cornerBuffer;
            blockMatrix.mapPoints(corners, QUAD_CORNERS);
            labelRenderer.drawQuadSprite(block, renderSource, corners[0], corners[1], corners[2], corners[3], corners[4], corners[5], corners[6], corners[7], block.minU, block.minV, block.maxU, block.maxV, alpha * blockAlpha);
        }
    }

    /**
     * Draws flat with no rotation and UNIT_X as the anchor direction.
     */
    public final boolean drawAt(LabelScratch labelScratch, LabelRenderer labelRenderer, float screenX, float screenY, float scale, float alpha, RenderSource renderSource, LayerStore layerStore) {
        return drawFlat(labelScratch, labelRenderer, screenX, screenY, 0.0d, scale, UNIT_X, alpha, renderSource);
    }

    /**
     * Draws block 0 of the backdrop, then block 0 of each element at the screen point plus its
     * offset, rotated by anchor and multiplied by scale. Also stores origin, rotation and scale
     * for the hit tests and always returns true.
     */
    public final boolean drawFlat(LabelScratch labelScratch, LabelRenderer labelRenderer, float screenX, float screenY, double rotation, float scale, Vec2 anchor, float alpha, RenderSource renderSource) {
        Vec2 offset = labelScratch.scratchPoint2;
        LabelState labelState = this.state.get();
        labelState.origin.set(screenX, screenY);
        labelState.rotation = rotation;
        labelState.scale = scale;
        LabelSet backdropRenderer = labelState.backdropRenderer;
        if (backdropRenderer != null && this.backdrop != null) {
            AtlasBlock block = backdropRenderer.getBlock(0);
            if (block != null) {
                labelRenderer.drawRotatedSprite(block, renderSource, screenX, screenY, anchor.x, anchor.y, block.getWidth() * scale, block.getHeight() * scale, block.minU, block.minV, block.maxU, block.maxV, alpha);
                RectF padding = this.backdrop.layout.padding;
                // Shifts the content by half the difference between opposite paddings, rotated
                // with the label, so that it sits inside the padded backdrop. For example, a left
                // padding of 10 and a right padding of 4 move x by 3 times scale.
                offset.set((padding.left - padding.right) / 2.0f * scale, (padding.top - padding.bottom) / 2.0f * scale);
                Vec2.rotate(offset, anchor, offset);
                screenX += offset.x;
                screenY += offset.y;
            }
        }
        int size = labelState.offsets.size();
        for (int i = 0; i < size; i++) {
            Vec2.rotate(labelState.offsets.get(i), anchor, offset);
            AtlasBlock block = labelState.renderers.get(i).getBlock(0);
            com.google.android.libraries.navigation.internal.zt.ak.a(block);
            labelRenderer.drawRotatedSprite(block, renderSource, screenX + offset.x * scale, screenY + offset.y * scale, anchor.x, anchor.y, block.getWidth() * scale, block.getHeight() * scale, block.minU, block.minV, block.maxU, block.maxV, alpha);
        }
        return true;
    }

    /**
     * Decides whether a text part gets an element at all. Null or empty text, a null renderer, or
     * a missing fill all give false.
     */
    private static boolean hasOutline(LabelBitmapRenderer labelBitmapRenderer, String text, SymbolStyle symbolStyle) {
        if (text != null && text.length() != 0 && labelBitmapRenderer != null) {
            FillStyle fillStyle = symbolStyle.fill;
            if (fillStyle == null) {
                return false;
            }
            int color = fillStyle.getColor();
            // Needs a positive size and a non-transparent color.
            if (symbolStyle.fill.getSize() > 0 && (color & ~0xffffff) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills transform with the defaults and then overrides slots from the animation at blockIndex
     * in the style's list, so block i follows animation i. animationMode minus one selects the
     * list: 1 for appear, 2 for disappear, 3 for repeat. A missing entry or a duration of zero or
     * less keeps the defaults.
     */
    private static void computeAnimation(int animationMode, long elapsedMs, Address address, int blockIndex, float[] transform) {
        System.arraycopy(DEFAULT_TRANSFORM, 0, transform, 0, transform.length);
        int mode = animationMode - 1;
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    return;
                }
                AnimationSet animationSet = address.animations;
                if ((animationSet == null ? AnimationSet.DEFAULT_INSTANCE : animationSet).repeatAnimations.size() > blockIndex) {
                    AnimationSet repeatSet = address.animations;
                    Animation animation = (repeatSet == null ? AnimationSet.DEFAULT_INSTANCE : repeatSet).repeatAnimations.get(blockIndex);
                    int duration = animation.durationMs;
                    if (duration > 0) {
                        // Repeating animations wrap around.
                        applyAnimation(animation, (float) elapsedMs / duration % 1.0f, transform);
                    }
                }
                return;
            }
            AnimationSet animationSet = address.animations;
            if ((animationSet == null ? AnimationSet.DEFAULT_INSTANCE : animationSet).disappearAnimations.size() > blockIndex) {
                AnimationSet disappearSet = address.animations;
                Animation animation = (disappearSet == null ? AnimationSet.DEFAULT_INSTANCE : disappearSet).disappearAnimations.get(blockIndex);
                int duration = animation.durationMs;
                if (duration > 0) {
                    // Applied only while progress is within 0 to 1. For example, 150 ms into a 300
                    // ms animation gives 0.5, and beyond 300 ms the defaults return.
                    float progress = (float) elapsedMs / duration;
                    if (progress <= 1.0f && progress >= 0.0f) {
                        applyAnimation(animation, progress, transform);
                    }
                }
            }
            return;
        }
        AnimationSet animationSet = address.animations;
        if ((animationSet == null ? AnimationSet.DEFAULT_INSTANCE : animationSet).appearAnimations.size() > blockIndex) {
            AnimationSet appearSet = address.animations;
            Animation animation = (appearSet == null ? AnimationSet.DEFAULT_INSTANCE : appearSet).appearAnimations.get(blockIndex);
            int duration = animation.durationMs;
            if (duration > 0) {
                // Same rule as disappear. For example, 300 ms into a 200 ms appear gives 1.5,
                // which is out of range, so the defaults are kept.
                float progress = (float) elapsedMs / duration;
                if (progress <= 1.0f && progress >= 0.0f) {
                    applyAnimation(animation, progress, transform);
                }
            }
        }
    }

    /**
     * Writes each curve into its slot in the order set by DEFAULT_TRANSFORM. A pivot is
     * overwritten only when its bit (2 for x, 4 for y) is set, otherwise it stays at 0.5.
     */
    private static void applyAnimation(Animation animation, float progress, float[] transform) {
        Curve alpha = animation.alpha;
        applyCurve(alpha == null ? Curve.DEFAULT_INSTANCE : alpha, progress, transform, 0);
        Curve rotation = animation.rotation;
        applyCurve(rotation == null ? Curve.DEFAULT_INSTANCE : rotation, progress, transform, 1);
        Curve scaleX = animation.scaleX;
        applyCurve(scaleX == null ? Curve.DEFAULT_INSTANCE : scaleX, progress, transform, 2);
        Curve scaleY = animation.scaleY;
        applyCurve(scaleY == null ? Curve.DEFAULT_INSTANCE : scaleY, progress, transform, 3);
        Curve translateX = animation.translateX;
        applyCurve(translateX == null ? Curve.DEFAULT_INSTANCE : translateX, progress, transform, 4);
        Curve translateY = animation.translateY;
        applyCurve(translateY == null ? Curve.DEFAULT_INSTANCE : translateY, progress, transform, 5);
        if ((animation.bitField0 & 2) != 0) {
            transform[6] = animation.pivotX;
        }
        if ((animation.bitField0 & 4) != 0) {
            transform[7] = animation.pivotY;
        }
    }

    /**
     * A curve with no points leaves the slot at its default or at any value already written there.
     */
    private static void applyCurve(Curve curve, float progress, float[] transform, int index) {
        if (curve.points.size() > 0) {
            transform[index] = FloatCurve.fromFloats(curve).evaluate(progress);
        }
    }
}
