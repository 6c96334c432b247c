/*
 * Turns on raster settings in a style request whenever the supplied flag reads true, and otherwise
 * leaves the style unchanged. It copies the style's current raster settings, or the defaults when
 * none are set, into a builder. It then sets enabled and writes the rebuilt message back into the
 * style. It places no limit on batching.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.mapstyle.RasterSettings;
import com.google.android.libraries.navigation.internal.styleproto.Style;

import java.util.List;

public final class FlagEnablingModifier implements TileRequestModifier {
    private final Supplier<Boolean> enabledSupplier;

    public FlagEnablingModifier(Supplier<Boolean> enabledSupplier) {
        this.enabledSupplier = enabledSupplier;
    }

    @Override
    public final void modify(LevelId levelId, Style.StyleBuilder styleBuilder) {

        // The supplier is read on every call, so a change to the flag applies to the next request
        // modified.
        if (enabledSupplier.get().booleanValue()) {
            ProtoMessage _rasterSettings = ((Style) styleBuilder.instance).rasterSettings;
            ProtoMessage raterSettings = _rasterSettings != null ? _rasterSettings : RasterSettings.DEFAULT_INSTANCE;
            ProtoMessage.Builder builder =
                    (ProtoMessage.Builder) raterSettings.dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, (Object) null);
            builder.mergeFrom(raterSettings);
            RasterSettings.Builder rasterSettingsBuilder = (RasterSettings.Builder) builder;
            // Once a builder has built, copyOnWrite runs before its next field write, so messages
            // built earlier are not altered; the same guard precedes the style write below.
            if (rasterSettingsBuilder.isBuilt) {
                rasterSettingsBuilder.copyOnWrite();
                rasterSettingsBuilder.isBuilt = false;
            }
            RasterSettings dtserSetting = (RasterSettings) rasterSettingsBuilder.instance;
            // Sets the presence bit for enabled alongside the value itself.
            dtserSetting.bitField0 |= 536870912;
            dtserSetting.enabled = true;
            if (styleBuilder.isBuilt) {
                styleBuilder.copyOnWrite();
                styleBuilder.isBuilt = false;
            }
            Style style = (Style) styleBuilder.instance;
            dtserSetting = (RasterSettings) (ProtoMessage) rasterSettingsBuilder.build();
            dtserSetting.getClass();
            style.rasterSettings = dtserSetting;
            // Bit 64 in the style marks rasterSettings as present.
            style.bitField0 |= 64;
        }
    }

    @Override
    public final boolean canBatch(List<TileRequest> list, TileRequest tileRequest) {
        return true;
    }
}
