/*
 * Derives a copy of a style Attribute moved along the style's interval table by a per-attribute
 * offset. A target index is found from the height for attributes with the label settings
 * extension, or from the stroke base index plus width/8. The offset step count is looked up by
 * key. The attribute is then rebuilt with its width and height moved to the resolved index, or
 * Absent is returned.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.numeric.Quantizer;
import com.google.android.libraries.navigation.internal.primitives.ImmutableIntArray;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.Attribute;
import com.google.android.libraries.navigation.internal.style.AttributeOffset;
import com.google.android.libraries.navigation.internal.stroke.LabelExtensions;
import com.google.android.libraries.navigation.internal.styledata.StrokeUtil;
import com.google.android.libraries.navigation.internal.styling.StyleLookup;

public final class LabelAttributeUtil {
    /**
     * Returns 0 when targetIndex lies past the end of the interval table; otherwise returns the
     * value mapped to the offset key, or 0 if that key is absent.
     */
    private static int lookupOffset(StyleLookup styleLookup, Attribute attribute, int offset, int targetIndex) {
        ImmutableIntArray intervals = styleLookup.intervals(attribute);

        return intervals.length() > targetIndex
                ? styleLookup.valueMap(attribute).getOrDefault(offset, 0)
                : 0;
    }

    private static int computeTargetIndex(StyleLookup styleLookup, Attribute attribute, int baseIndex) {
        GeneratedMessageLite.GeneratedExtension extension = GeneratedMessageLite.checkIsLite(LabelExtensions.LABEL_SETTINGS_KEY);
        attribute.verifyExtensionContainingType(extension);
        // Attributes carrying the label settings extension take their index from the height intervals.
        if (attribute.extensions.hasField(extension.descriptor)) {
            ImmutableIntArray intervals = styleLookup.intervals(attribute);
            int previousInterval = intervals.isEmpty() ? 0 : intervals.get(0);

            for (int i = 1; i < intervals.length(); i++) {
                // Intervals are read as descending bands, and index i is chosen when the height
                // falls in [intervals[i], intervals[i-1]). For example, intervals {20,10,5} with
                // height 12 return 1. Index 0 is never returned here, and a height outside every
                // band falls through to the width rule.
                if (attribute.height >= intervals.get(i) && attribute.height < previousInterval) {
                    return i;
                }

                previousInterval = intervals.get(i);
            }
        }

        // For example, base index 2 and width 16 give index 4.
        return baseIndex + (attribute.width / 8);
    }

    public static Optional<Attribute> withAdjustedOffset(StyleLookup styleLookup, Attribute attr, AttributeOffset offset) {
        int baseIndex = StrokeUtil.baseIndex(attr);
        ImmutableIntArray intervals = styleLookup.intervals(attr);
        int targetIndex = computeTargetIndex(styleLookup, attr, baseIndex);
        int offsetSteps = lookupOffset(styleLookup, attr, offset.key, targetIndex);
        int resolvedIndex = targetIndex - offsetSteps;
        // A non-zero step count already implies targetIndex is inside the table, since
        // lookupOffset returns 0 otherwise. Absent is returned when there is no offset, when the
        // base or resolved index runs past the table end, or when the steps go below index 0.
        if (offsetSteps == 0 || intervals.length() <= Math.max(baseIndex, resolvedIndex) || resolvedIndex < 0) {
            return (Optional<Attribute>) (Optional) Absent.INSTANCE;
        }
        // Positive steps move toward lower indices. The height delta is the interval value at the
        // resolved index minus the one at the target index.
        int heightDelta = intervals.get(resolvedIndex) - intervals.get(targetIndex);
        GeneratedMessageLite.Builder newBuilder = (GeneratedMessageLite.Builder) attr.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
        newBuilder.mergeFrom(attr);
        GeneratedMessageLite.Builder builder = (Attribute.Builder) newBuilder;
        // Inverse of the width rule: base 2 and resolved index 3 give width 8. This width is
        // written even when the target index came from the height rule.
        int newWidth = (resolvedIndex - baseIndex) * 8;
        // Protobuf-lite copy-on-write step taken before the builder's instance is mutated
        // directly; it is repeated before each of the two field writes.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        Attribute widthMessage = (Attribute) builder.instance;
        // Each direct field write is paired with setting a presence bit in bitField0_.
        widthMessage.bitField0_ |= 128;
        widthMessage.width = newWidth;
        int newHeight = Quantizer.quantize(attr.height, heightDelta);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        Attribute heightMessage = (Attribute) builder.instance;
        heightMessage.bitField0_ |= 64;
        heightMessage.height = newHeight;
        return Optional.of((Attribute) builder.build());
    }
}
