/*
 * Loads turn-arrow pictures, scales them to a target arrow size and wraps each in a TurnDrawable
 * whose size and padding are rounded to whole pixels around an anchor point. getEntry is the entry
 * point: it looks up an ArrowType in a per-renderer EnumMap cache and on a miss calls buildEntry,
 * which loads the picture chosen by the tall flag and computes its dimensions. createPreview
 * stands apart and is not cached, using the fixed width and height given to the constructor.
 * ArrowType supplies, for each arrow shape, a pair of resource ids and a pair of anchor ratios,
 * one for short and one for tall.
 */
package com.google.android.libraries.navigation.internal.turnarrows;

import android.content.res.Resources;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.arrowicons.ArrowResources;
import com.google.android.libraries.navigation.internal.geometry.Bounds;
import com.google.android.libraries.navigation.internal.oj.DrawableOptions;
import com.google.android.libraries.navigation.internal.oj.DrawableProvider;
import com.google.android.libraries.navigation.internal.oj.PictureLoader;

import java.util.EnumMap;

public final class TurnArrowRenderer {
    /**
     * Keyed only by ArrowType; tall is fixed per renderer, so one cache never mixes short and tall
     * entries.
     */
    private final EnumMap<ArrowType, TurnDrawable> cache = new EnumMap<>(ArrowType.class);
    private final PictureLoader pictureFactory;
    public final DrawableProvider painter;
    private final int width;
    private final int height;
    private final float scale;
    private final boolean tall;

    /**
     * arrowSize only feeds scale, for example 55 gives 0.5, while width and height are used only
     * by createPreview.
     */
    public TurnArrowRenderer(PictureLoader pictureLoader, DrawableProvider drawableProvider, int arrowSize, int width, int height, boolean tall) {
        this.pictureFactory = pictureLoader;
        this.painter = drawableProvider;
        this.width = width;
        this.height = height;
        // Pictures are scaled relative to a base size of 110.
        this.scale = arrowSize / 110.0f;
        this.tall = tall;
    }

    /**
     * Worked example: scale 1, a 45 by 40.3 picture and ratio 0.5 give anchor 22.5, padding 23 and
     * a shift of 0.5, so the entry is ceil(45.5)=46 wide and ceil(40.3)=41 tall, and Bounds.of
     * receives 0.5, 0.7, 45 and 40.3. The shift moves the anchor from 22.5 to exactly 23, matching
     * the padding.
     */
    private final TurnDrawable buildEntry(Resources resources, ArrowType arrowType) {
        Picture picture = this.pictureFactory.getPicture(resources, arrowType.getResId(this.tall));
        float width = picture.getWidth() * this.scale;
        float height = picture.getHeight() * this.scale;
        float ratio = arrowType.getRatio(this.tall);
        float anchor = width * ratio;
        int padding = (int) Math.ceil((double) anchor);
        float roundedAnchor = (float) padding;
        return new TurnArrowDrawable(this, picture, (int) Math.ceil((double) (width + (roundedAnchor - anchor))), (int) Math.ceil((double) height), Bounds.of((roundedAnchor - anchor) + 0.0f, ((float) ((int) Math.ceil((double) height))) - height, width, height), padding);
    }

    /**
     * Resources is used only on a cache miss; later calls for the same type return the stored
     * entry whatever Resources is passed.
     */
    public final TurnDrawable getEntry(Resources resources, ArrowType arrowType) {
        TurnDrawable turnDrawable = this.cache.get(arrowType);
        if (turnDrawable != null) {
            return turnDrawable;
        }
        TurnDrawable builtEntry = buildEntry(resources, arrowType);
        this.cache.put(arrowType, builtEntry);
        return builtEntry;
    }

    public final Drawable createPreview(Resources resources) {
        Picture picture = this.pictureFactory.getPicture(resources, ArrowResources.preview);
        return this.painter.createPictureDrawable(picture, DrawableOptions.builder().setAntiAlias(true).setWidth(Integer.valueOf(this.width)).setHeight(Integer.valueOf(this.height)).build());
    }

    /**
     * Each ratio places the anchor as a fraction of the scaled picture width, so 0.5 puts it at
     * the middle.
     */
    public enum ArrowType {
        STRAIGHT(ArrowResources.straightShort, ArrowResources.straightTall, 0.5f, 0.5f),
        STRAIGHT_TALL(ArrowResources.straightTallShort, ArrowResources.straightTallTall, 0.5f, 0.5f),
        SLIGHT(ArrowResources.slightShort, ArrowResources.slightTall, 0.19398242f, 0.25f),
        SLIGHT_TALL(ArrowResources.slightTallShort, ArrowResources.slightTallTall, 0.19398242f, 0.25f),
        NORMAL(ArrowResources.normalShort, ArrowResources.normalTall, 0.13906863f, 0.25f),
        NORMAL_SHORT(ArrowResources.normalShortShort, ArrowResources.normalShortTall, 0.16216215f, 0.25f),
        SHARP(ArrowResources.sharpShort, ArrowResources.sharpTall, 0.17234106f, 0.25f),
        SHARP_SHORT(ArrowResources.sharpShortShort, ArrowResources.sharpShortTall, 0.18305323f, 0.375f),
        UTURN(ArrowResources.uturnShort, ArrowResources.uturnTall, 0.13980909f, 0.25f),
        UTURN_SHORT(ArrowResources.uturnShortShort, ArrowResources.uturnShortTall, 0.1729085f, 0.375f),
        STUB(ArrowResources.stubShort, ArrowResources.stubTall, 0.5f, 0.5f),
        DOTS(ArrowResources.dotsShort, ArrowResources.dotsTall, 0.5f, 0.5f);
        
        private final int resId;
        private final int tallResId;
        private final float ratio;
        private final float tallRatio;

        private ArrowType(int resId, int tallResId, float ratio, float tallRatio) {
            this.resId = resId;
            this.tallResId = tallResId;
            this.ratio = ratio;
            this.tallRatio = tallRatio;
        }

        public final int getResId(boolean tall) {
            return tall ? this.tallResId : this.resId;
        }

        public final float getRatio(boolean tall) {
            return tall ? this.tallRatio : this.ratio;
        }
    }
}
