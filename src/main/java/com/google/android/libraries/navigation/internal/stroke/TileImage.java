/*
 * Describes an image to draw for a tile feature in one of three forms: a single URL with an anchor
 * size, a list of sources that each carry a URL, color and offset, or a ready bitmap. The static
 * factories walk icon styles or label specs and take the first super-sample ratio they find,
 * clamped to at least 1. They pick the URL form only when exactly one source has a URL that looks
 * absolute or inline. The batch factories resolve indexed styles through an optional per-index
 * cache of sources, and the transient bitmap is serialized by hand as length-prefixed parcel
 * bytes.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.graphics.Bitmap;

import com.google.android.apps.gmm.renderer.UnitOfMeasure;
import com.google.android.libraries.navigation.internal.animation.IconStyleTable;
import com.google.android.libraries.navigation.internal.animation.IntArray;
import com.google.android.libraries.navigation.internal.animation.StyleSheet;
import com.google.android.libraries.navigation.internal.base.EqualityUtil;
import com.google.android.libraries.navigation.internal.collect.IntMap;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.parcel.Parcels;
import com.google.android.libraries.navigation.internal.render.IconExtensions;
import com.google.android.libraries.navigation.internal.adm.LabelSpec;
import com.google.android.libraries.navigation.internal.styling.StyleData;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TileImage implements Serializable {
    /**
     * Set only by the single-URL form; null in the list and bitmap forms.
     */
    public final String url;
    public final int superSampleRatio;
    /**
     * Width and height from the styles in the URL form; the list and bitmap forms always use
     * EMPTY_ANCHOR.
     */
    public final UnitOfMeasure anchor;
    /**
     * Set only by the list form, in the order the factories added the sources.
     */
    public final List<ImageSource> sources;
    public transient Bitmap bitmap;
    private static final UnitOfMeasure EMPTY_ANCHOR = UnitOfMeasure.of(0, 0);
    private static final Logger logger = Logger.forPath("com/google/android/libraries/navigation/internal/fu/w");

    /**
     * One layer of a composed image. Placement flags and level are filled from the extension only
     * for label specs; the other constructors use the default placement.
     */
    public static final class ImageSource implements Serializable {
        public final String url;
        public final int color;
        public final int offset;
        public final int flags;
        public final int level;

        private ImageSource(String url, int color, int offset, IconExtensions.Placement placement) {
            this.url = url;
            this.color = color;
            this.offset = offset;
            this.flags = placement.flags;
            this.level = placement.level;
        }

        ImageSource(IconStyleTable iconStyle) {
            // Color falls back to -16777216 and offset to 0 when the style leaves them unset.
            this(iconStyle.getUrl(), iconStyle.color.hasValue ? iconStyle.color.value : -16777216, iconStyle.offset.hasValue ? iconStyle.offset.value : 0, IconExtensions.Placement.DEFAULT_INSTANCE);
        }

        ImageSource(String url, int color, int offset) {
            this(url, color, offset, IconExtensions.Placement.DEFAULT_INSTANCE);
        }

        ImageSource(LabelSpec labelSpec) {
            // Presence bit 32 guards the color and bit 64 the offset, with the same fallbacks as
            // for icon styles.
            this(labelSpec.url, (labelSpec.presenceBits & 32) != 0 ? labelSpec.color : -16777216, (labelSpec.presenceBits & 64) != 0 ? labelSpec.offset : 0, placementOf(labelSpec));
        }

        // Reads the placement extension of the label spec, or its default value when it is unset.
        private static IconExtensions.Placement placementOf(LabelSpec labelSpec) {
            ProtoMessage.Extension extension = ProtoMessage.asExtension(IconExtensions.PLACEMENT);
            labelSpec.verifyExtension(extension);
            Object value = labelSpec.extensions.get(extension.descriptor);
            return (IconExtensions.Placement) (value == null ? extension.defaultValue : extension.fromStoredValue(value));
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ImageSource)) {
                return false;
            }
            ImageSource imageSource = (ImageSource) object;
            // Equality and the hash use only url, color and offset, so sources that differ only in
            // flags or level count as equal.
            return this.url.equals(imageSource.url) && this.color == imageSource.color && this.offset == imageSource.offset;
        }

        @Override
        public final int hashCode() {
            return (((this.url.hashCode() + 31) * 31) + this.color) * 31 + this.offset;
        }
    }

    private TileImage(String url, UnitOfMeasure anchor, int ratio) {
        if (ratio <= 0) {
            Logs.warn(logger, "superSampleRatio must be greater than or equal to %s.", (Object) 1);
        }
        this.url = url;
        // The ratio is clamped to at least 1 after the warning, so a bad value never reaches the
        // field.
        this.superSampleRatio = Math.max(ratio, 1);
        this.sources = null;
        this.bitmap = null;
        this.anchor = anchor;
    }

    public static TileImage fromIconStyles(Iterable<IconStyleTable> iconStyles) {
        // While anchor.isNonZero() is false, each style that gives both width and height replaces
        // the anchor.
        UnitOfMeasure anchor = EMPTY_ANCHOR;
        List<ImageSource> sources = new ArrayList<>();
        // -1 marks that no ratio has been found yet; only the first style that has a ratio sets
        // it.
        int ratio = -1;
        for (IconStyleTable iconStyle : iconStyles) {
            sources.add(new ImageSource(iconStyle));
            if (ratio == -1 && iconStyle.superSampleRatio.hasValue) {
                ratio = iconStyle.superSampleRatio.value;
            }
            if (!anchor.isNonZero() && iconStyle.width.hasValue && iconStyle.height.hasValue) {
                anchor = UnitOfMeasure.of(iconStyle.width.value, iconStyle.height.value);
            }
        }
        ratio = Math.max(ratio, 1);
        // Only a single source whose URL starts with "data:" or "//" or contains "://" takes the
        // URL form and keeps the anchor. Any other case, including empty input, builds the list
        // form, where the anchor is dropped.
        if (sources.size() == 1) {
            String url = sources.get(0).url;
            if (url.startsWith("data:") || url.startsWith("//") || url.contains("://")) {
                return new TileImage(url, anchor, ratio);
            }
        }
        return new TileImage(sources, ratio);
    }

    public static TileImage fromLabelSpecs(Iterable<LabelSpec> labelSpecs) {
        UnitOfMeasure anchor = EMPTY_ANCHOR;
        List<ImageSource> sources = new ArrayList<>();
        int ratio = -1;
        for (LabelSpec labelSpec : labelSpecs) {
            sources.add(new ImageSource(labelSpec));
            // Presence bit 4 guards the ratio, and bits 8 and 16 guard the width and height.
            if (ratio == -1 && (labelSpec.presenceBits & 4) != 0) {
                ratio = labelSpec.superSampleRatio;
            }
            if (!anchor.isNonZero() && (labelSpec.presenceBits & 8) != 0 && (labelSpec.presenceBits & 16) != 0) {
                anchor = UnitOfMeasure.of(labelSpec.width, labelSpec.height);
            }
        }
        ratio = Math.max(ratio, 1);
        if (sources.size() == 1) {
            String url = sources.get(0).url;
            if (url.startsWith("data:") || url.startsWith("//") || url.contains("://")) {
                return new TileImage(url, anchor, ratio);
            }
        }
        return new TileImage(sources, ratio);
    }

    private TileImage(List<ImageSource> sources, int ratio) {
        if (ratio <= 0) {
            Logs.warn(logger, "superSampleRatio must be greater than or equal to %s.", (Object) 1);
        }
        this.sources = sources;
        this.superSampleRatio = Math.max(ratio, 1);
        this.url = null;
        this.bitmap = null;
        this.anchor = EMPTY_ANCHOR;
    }

    /**
     * Builds the list form from style-sheet indices first, then appends the extra icon styles.
     * Each indexed source is looked up in the cache by index, and on a miss it is built and
     * stored; with a null cache every source is built fresh. For example, indices [4, 7] with 4
     * already cached reuse that entry, build 7 and store it. Extra styles are never cached, and
     * the ratio is the first one found across both loops.
     */
    public static TileImage fromTileBatch(IntArray iconIndices, Iterable<IconStyleTable> iconStyles, IntMap<ImageSource> cache, StyleSheet styleSheet) {
        List<ImageSource> sources = new ArrayList<>();
        int ratio = -1;
        int position = 0;
        while (position < iconIndices.size) {
            int index = iconIndices.values[position];
            // The style is fetched even on a cache hit, because the ratio check below still reads
            // it.
            IconStyleTable iconStyle = styleSheet.getIconStyle(index);
            if (cache == null || !cache.containsKey(index)) {
                // The URL goes through IconUrlResolver together with the style's resource id and
                // whether one is set.
                ImageSource imageSource = new ImageSource(IconUrlResolver.resolve(iconStyle.getUrl(), iconStyle.resourceId.hasValue, iconStyle.resourceId.value, styleSheet), iconStyle.color.hasValue ? iconStyle.color.value : -16777216, iconStyle.offset.hasValue ? iconStyle.offset.value : 0);
                if (cache != null) {
                    cache.put(index, imageSource);
                }
                sources.add(imageSource);
            } else {
                sources.add(cache.get(index));
            }
            if (ratio == -1 && iconStyle.superSampleRatio.hasValue) {
                ratio = iconStyle.superSampleRatio.value;
            }
            position++;
        }
        for (IconStyleTable iconStyle : iconStyles) {
            sources.add(new ImageSource(IconUrlResolver.resolve(iconStyle.getUrl(), iconStyle.resourceId.hasValue, iconStyle.resourceId.value, styleSheet), iconStyle.color.hasValue ? iconStyle.color.value : -16777216, iconStyle.offset.hasValue ? iconStyle.offset.value : 0));
            if (ratio == -1 && iconStyle.superSampleRatio.hasValue) {
                ratio = iconStyle.superSampleRatio.value;
            }
        }
        return new TileImage(sources, Math.max(ratio, 1));
    }

    /**
     * Mirrors fromTileBatch for label specs taken by index from styleData. Sources are cached per
     * index when a cache is given, extra specs are appended uncached, and presence bit 2 tells the
     * resolver whether a resource id is set.
     */
    public static TileImage fromIndexBatch(List<Integer> indices, Iterable<LabelSpec> labelSpecs, IntMap<ImageSource> cache, StyleData styleData) {
        List<ImageSource> sources = new ArrayList<>();
        int ratio = -1;
        for (int i = 0; i < indices.size(); i++) {
            int index = indices.get(i).intValue();
            LabelSpec labelSpec = styleData.labelSpecs.get(index);
            if (cache == null || !cache.containsKey(index)) {
                ImageSource imageSource = new ImageSource(IconUrlResolver.resolve(labelSpec.url, (labelSpec.presenceBits & 2) != 0, labelSpec.resourceId, styleData), (labelSpec.presenceBits & 32) != 0 ? labelSpec.color : -16777216, (labelSpec.presenceBits & 64) != 0 ? labelSpec.offset : 0);
                if (cache != null) {
                    cache.put(index, imageSource);
                }
                sources.add(imageSource);
            } else {
                sources.add(cache.get(index));
            }
            if (ratio == -1 && (labelSpec.presenceBits & 4) != 0) {
                ratio = labelSpec.superSampleRatio;
            }
        }
        for (LabelSpec labelSpec : labelSpecs) {
            sources.add(new ImageSource(IconUrlResolver.resolve(labelSpec.url, (labelSpec.presenceBits & 2) != 0, labelSpec.resourceId, styleData), (labelSpec.presenceBits & 32) != 0 ? labelSpec.color : -16777216, (labelSpec.presenceBits & 64) != 0 ? labelSpec.offset : 0));
            if (ratio == -1 && (labelSpec.presenceBits & 4) != 0) {
                ratio = labelSpec.superSampleRatio;
            }
        }
        int max = Math.max(ratio, 1);
        return new TileImage(sources, max);
    }

    /**
     * Must read in the same order writeObject wrote: default fields, then a byte count, then that
     * many parcel bytes; a count of 0 means no bitmap.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        int readInt = objectInputStream.readInt();
        if (readInt == 0) {
            this.bitmap = null;
            return;
        }
        byte[] bytes = new byte[readInt];
        objectInputStream.readFully(bytes);
        this.bitmap = (Bitmap) Parcels.unmarshal(bytes, TileImage.class.getClassLoader());
    }

    /**
     * The bitmap is transient, so it is marshalled into parcel bytes and written after the default
     * fields, with its length in front.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        if (this.bitmap == null) {
            objectOutputStream.writeInt(0);
            return;
        }
        byte[] bytes = Parcels.marshal(this.bitmap);
        objectOutputStream.writeInt(bytes.length);
        objectOutputStream.write(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TileImage)) {
            return false;
        }
        TileImage tileImage = (TileImage) obj;
        // All five fields take part; in the list form the result depends on ImageSource equality,
        // which ignores placement.
        return EqualityUtil.equal(this.url, tileImage.url) && EqualityUtil.equal(this.sources, tileImage.sources) && EqualityUtil.equal(this.bitmap, tileImage.bitmap) && this.superSampleRatio == tileImage.superSampleRatio && EqualityUtil.equal(this.anchor, tileImage.anchor);
    }

    @Override
    public int hashCode() {
        // A null url starts the hash at 1, and null sources or bitmap are skipped, so each form
        // hashes only the fields it sets plus ratio and anchor.
        int i;
        if (this.url != null) {
            i = this.url.hashCode() + 31;
        } else {
            i = 1;
        }
        if (this.sources != null) {
            i = (i * 31) + this.sources.hashCode();
        }
        if (this.bitmap != null) {
            i = (i * 31) + this.bitmap.hashCode();
        }
        i = (i * 31) + this.superSampleRatio;
        return (i * 31) + this.anchor.hashCode();
    }

    public final boolean hasBitmap() {
        return this.bitmap != null;
    }

    /**
     * Bitmap form: no URL or sources, ratio 1 and an empty anchor.
     */
    public TileImage(Bitmap bitmap) {
        this.url = null;
        this.superSampleRatio = 1;
        this.sources = null;
        this.bitmap = bitmap;
        this.anchor = EMPTY_ANCHOR;
    }
}
