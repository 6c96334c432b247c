/*
 * Wraps a non-zero Android resource id. Hands out specs cached per id for colors, dimensions,
 * drawables and strings, and builds tinted drawables without caching them. Each cache access runs
 * in a synchronized static method, so all callers share the class lock. A cached entry is returned
 * until clearCaches empties the caches. Instances compare by resource id and args.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.graphics.PorterDuff;
import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Arrays;
import java.util.Locale;

/**
 * A reference to an Android resource, such as a color, dimension, drawable or string.
 */
public class ResourceRef {
    private static SparseArray<Object> colorCache = new SparseArray<>();
    private static SparseArray<DimensionResource> drawableCache = new SparseArray<>();
    private static SparseArray<DrawableSpec> tintedDrawableCache = new SparseArray<>();
    private static SparseArray<StringDescriptor> stringCache = new SparseArray<>();
    private static SparseArray<Object> typefaceCache = new SparseArray<>();
    /**
     * getColor keeps its ColorDescriptor entries in this cache, keyed by resource id.
     */
    private static SparseArray<ColorSpec> dimensionCache = new SparseArray<>();

    /**
     * Set only by the constructor, to an empty array, so every ResourceRef has no args.
     */
    public final Object[] args;
    public final int resourceId;

    protected ResourceRef(int resourceId) {
        // An id of 0 fails validation, so no instance with id 0 is ever created.
        this.resourceId = validateResourceId(resourceId);
        this.args = new Object[0];
    }

    /**
     * Returns a cached color resource for {@code resourceId}.
     */
    public static synchronized ColorSpec getColor(int resourceId) {
        // The check and the put run under the class lock, so concurrent callers asking for the
        // same id get the same descriptor.
        ColorSpec descriptor = dimensionCache.get(resourceId);
        if (descriptor == null) {
            descriptor = newColor(new ResourceRef(resourceId));
            dimensionCache.put(resourceId, descriptor);
        }
        return descriptor;
    }

    /**
     * Returns a cached dimension resource for {@code resourceId}.
     */
    public static synchronized DimensionResource getDimension2(int resourceId) {
        DimensionResource descriptor = drawableCache.get(resourceId);
        if (descriptor == null) {
            descriptor = new DimensionResource(resourceId);
            drawableCache.put(resourceId, descriptor);
        }
        return descriptor;
    }

    /**
     * Returns a cached drawable resource for {@code resourceId}.
     */
    public static synchronized DrawableSpec getDrawable(int resourceId) {
        DrawableSpec descriptor = tintedDrawableCache.get(resourceId);
        if (descriptor == null) {
            descriptor = newDrawable(new ResourceRef(resourceId));
            tintedDrawableCache.put(resourceId, descriptor);
        }
        return descriptor;
    }

    /**
     * Returns a cached string resource for {@code resourceId}.
     */
    public static synchronized TextResolver getString(int resourceId) {
        StringDescriptor descriptor = stringCache.get(resourceId);
        if (descriptor == null) {
            descriptor = new StringDescriptor(resourceId);
            stringCache.put(resourceId, descriptor);
        }
        return descriptor;
    }

    /**
     * Clears all resource descriptor caches.
     */
    public static synchronized void clearCaches() {
        // Specs already handed out stay usable. After clearing, the next getter call for an id
        // builds and caches a new instance.
        colorCache.clear();
        dimensionCache.clear();
        drawableCache.clear();
        tintedDrawableCache.clear();
        stringCache.clear();
        typefaceCache.clear();
    }

    private static int validateResourceId(int resourceId) {
        // Fails through Preconditions.checkArgument with the message below when the id is 0.
        Preconditions.checkArgument(resourceId != 0,
                "Attempted to create AndroidResource with id == 0, which is an invalid ID. If it"
                        + " happened to you, it means that you should fix the code which caused"
                        + " that. Try falling back to null, transparent color, empty drawable,"
                        + " empty string, or anything which is appropriate in your context.");
        return resourceId;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks only that obj is a ResourceRef, not its exact class, so a StringDescriptor and a
        // plain ResourceRef with the same id compare equal.
        if (obj == null || !(obj instanceof ResourceRef)) {
            return false;
        } else {
            ResourceRef descriptor = (ResourceRef) obj;
            return descriptor.resourceId == this.resourceId && Arrays.equals(descriptor.args,
                    this.args);
        }
    }

    @Override
    public int hashCode() {
        // The hash mixes the id with the hash of args, the same two parts that equals compares.
        return Arrays.hashCode(new Object[]{this.resourceId, Arrays.hashCode(this.args)});
    }

    @Override
    public String toString() {
        // Gives, for example, StringDescriptor(id=42), using the subclass's simple name.
        return String.format(Locale.US, "%s(id=%d)", this.getClass().getSimpleName(),
                this.resourceId);
    }

    private static ColorSpec newColor(ResourceRef resource) {
        // The ResourceRef serves as both the args and the source, so ColorDescriptors built from
        // equal refs carry equal args.
        return new ColorDescriptor(new Object[]{resource}, resource);
    }

    private static DrawableSpec newDrawable(ResourceRef resource) {
        return new ResourceDrawable(new Object[]{resource}, resource);
    }

    /**
     * Creates a new drawable by applying the specified color as a filter to the drawable
     * descriptor.
     */
    public static DrawableSpec tintDrawableSrcAtop(DrawableSpec descriptor, ColorSpec color) {
        // SRC_ATOP keeps the drawable's alpha and paints the color over it. An opaque color
        // replaces every visible pixel, while a half-transparent color mixes half and half with
        // the original.
        return tintDrawableWithMode(descriptor, color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Overload taking a drawable resource id.
     */
    public static DrawableSpec tintDrawableById(int resId, ColorSpec colorRes) {
        // Gets the drawable from the cache, but returns a new, uncached ColorFilterSpec on each
        // call.
        return tintDrawableSrcAtop(getDrawable(resId), colorRes);
    }

    /**
     * Overload taking a drawable resource id.
     */
    public static DrawableSpec tintDrawableSrcInById(int resId, ColorSpec color) {
        DrawableSpec descriptor = getDrawable(resId);
        return tintDrawableSrcIn(descriptor, color);
    }

    /**
     * Creates a new drawable by applying the specified color as a filter to the icon descriptor.
     */
    public static DrawableSpec tintDrawableSrcIn(DrawableSpec descriptor, ColorSpec color) {
        // SRC_IN keeps only the color, masked by the drawable's alpha. A half-transparent color
        // gives half-transparent pixels with none of the original color.
        return tintDrawableWithMode(descriptor, color, PorterDuff.Mode.SRC_IN);
    }

    private static DrawableSpec tintDrawableWithMode(DrawableSpec descriptor, ColorSpec color,
                                                     PorterDuff.Mode mode) {
        // Nothing here caches the result; each call builds a new spec.
        return new ColorFilterSpec(descriptor, color, mode);
    }
}
