/*
 * Attaches a caller's JSON map style to a style request. The JSON is read once from TileOptions at
 * construction. When it is present, modify copies the style's current style wrapper, or the
 * default one, and adds a new MapStyle to it. That MapStyle's style id is the custom-map-API
 * styler feature, and its single rule has key "styles" with the JSON as value. The rebuilt wrapper
 * is then set on the style. Without JSON, the style is left unchanged, and batching is
 * unrestricted.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.mapstyle.MapStyle;
import com.google.android.libraries.navigation.internal.styleproto.Style;
import com.google.android.libraries.navigation.internal.styleproto.StyleWrapper;
import com.google.android.libraries.navigation.internal.stroke.TileOptions;

import java.util.List;

public final class MapStyleModifier
        implements TileRequestModifier {
    /**
     * Captured at construction, so later changes to the options are not seen by this modifier.
     */
    private final String styleJson;

    public MapStyleModifier(TileOptions options) {
        this.styleJson = options.getStyleJson();
    }

    @Override
    public final void modify(LevelId levelId, Style.StyleBuilder styleBuilder) {
        if (styleJson == null) {
            return;
        }
        ProtoMessage _styleWrapper = ((Style) styleBuilder.instance).styleWrapper;
        // Existing wrapper content is carried over through mergeFrom, so the new map style is
        // added to it rather than replacing it.
        ProtoMessage styleWrapperObj = _styleWrapper != null ? _styleWrapper : StyleWrapper.DEFAULT_INSTANCE;

        ProtoMessage.Builder styleWrapperBuilder =
                (ProtoMessage.Builder) styleWrapperObj.dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, (Object) null);
        styleWrapperBuilder.mergeFrom(styleWrapperObj);
        StyleWrapper.Builder wrapperBuilder = (StyleWrapper.Builder) styleWrapperBuilder;

        MapStyle.Builder mapStyleBuilder =
                (MapStyle.Builder) MapStyle.DEFAULT_INSTANCE.newBuilder();
        MapStyle.StylerFeature stylerFeature = MapStyle.StylerFeature.STYLER_CUSTOM_MAP_API;
        // Once a builder has built, it is copied before its next field write; the same guard
        // precedes every write below.
        if (mapStyleBuilder.isBuilt) {
            mapStyleBuilder.copyOnWrite();
            mapStyleBuilder.isBuilt = false;
        }

        MapStyle mapStyle = (MapStyle) mapStyleBuilder.instance;
        mapStyle.styleId = stylerFeature.value;
        // Bit 1 records styleId as set; the rule below uses bits 1 and 2 for its key and value.
        mapStyle.bitField0 |= 1;

        MapStyle.StyleRule.Builder styleRuleBuilder =
                (MapStyle.StyleRule.Builder) MapStyle.StyleRule.DEFAULT_INSTANCE.newBuilder();
        if (styleRuleBuilder.isBuilt) {
            styleRuleBuilder.copyOnWrite();
            styleRuleBuilder.isBuilt = false;
        }

        MapStyle.StyleRule styleRule = (MapStyle.StyleRule) styleRuleBuilder.instance;
        String string = "styles";
        string.getClass();
        styleRule.bitField0 |= 1;
        styleRule.key = string;

        // The same variable now holds the JSON that becomes the rule's value.
        string = styleJson;
        if (styleRuleBuilder.isBuilt) {
            styleRuleBuilder.copyOnWrite();
            styleRuleBuilder.isBuilt = false;
        }

        styleRule = (MapStyle.StyleRule) styleRuleBuilder.instance;
        string.getClass();
        styleRule.bitField0 |= 2;
        styleRule.value = string;

        StyleWrapper wrapper = (StyleWrapper) (ProtoMessage) wrapperBuilder
                .addMapStyle(mapStyleBuilder.addRule(styleRuleBuilder)).build();

        if (styleBuilder.isBuilt) {
            styleBuilder.copyOnWrite();
            styleBuilder.isBuilt = false;
        }

        Style style = (Style) styleBuilder.instance;
        wrapper.getClass();
        style.styleWrapper = wrapper;
        // Bit 2 marks styleWrapper as present in the style.
        style.bitField0 |= 2;
    }

    @Override
    public final boolean canBatch(List<TileRequest> list, TileRequest tileRequest) {
        // Style requests place no limit on batching.
        return true;
    }
}
