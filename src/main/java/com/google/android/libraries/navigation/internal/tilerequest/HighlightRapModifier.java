/*
 * Adds the current feature highlight's id to the style's auxiliary highlight layer. It reads the
 * highlight from TileOptions on each call and finds the first auxiliary layer named
 * "highlight_rap". It replaces that layer with a copy that carries one extra tile entry, whose key
 * is "id" and whose value is the highlight's id. With no highlight or no such layer, the style is
 * left unchanged.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.apps.gmm.map.api.model.FeatureHighlight;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.styleproto.Layer;
import com.google.android.libraries.navigation.internal.styleproto.Style;
import com.google.android.libraries.navigation.internal.stroke.TileOptions;

import java.util.List;

public final class HighlightRapModifier implements TileRequestModifier {
    private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/fy/f");
    private final TileOptions highlightSource;

    public HighlightRapModifier(TileOptions tileOptions) {
        this.highlightSource = tileOptions;
    }

    @Override
    public final void modify(LevelId levelId, Style.StyleBuilder styleBuilder) {
        // The highlight is read on each call, so the request carries whichever highlight is
        // current when it is modified.
        FeatureHighlight highlight = this.highlightSource.getHighlight();
        if (highlight == null) {
            return;
        }
        String featureId = highlight.getId();
        // Index of the auxiliary highlight layer, or -1 if there is none.
        int i = -1;
        for (int i2 = 0; i2 < ((Style) styleBuilder.instance).layers.size(); i2++) {
            Layer layer = styleBuilder.getLayer(i2);
            // Unknown type numbers are treated as TYPE_MAP, so such a layer can never pass the
            // auxiliary test below.
            Layer.MapType forNumber = Layer.MapType.fromNumber(layer.typeId);
            if (forNumber == null) {
                forNumber = Layer.MapType.TYPE_MAP;
            }
            if (forNumber == Layer.MapType.TYPE_AUX && layer.name.equals("highlight_rap")) {
                i = i2;
                // Only the first matching layer is used; any later layer with the same name is
                // left as it is.
                break;
            }
        }
        if (i == -1) {
            return;
        }
        ProtoMessage _methodToInvoke = styleBuilder.getLayer(i);
        Layer.Builder layerBuilder = (Layer.Builder)
                _methodToInvoke.dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, (Object) null);
        // The layer is copied into a fresh builder, so the style's existing layer message is not
        // edited in place; the rebuilt copy replaces it by index.
        layerBuilder.mergeFrom(_methodToInvoke);
        Layer.TileEntry.Builder tileEntryBuilder =
                (Layer.TileEntry.Builder) Layer.TileEntry.DEFAULT_INSTANCE.newBuilder();
        if (tileEntryBuilder.isBuilt) {
            tileEntryBuilder.copyOnWrite();
            tileEntryBuilder.isBuilt = false;
        }
        Layer.TileEntry tileEntry = (Layer.TileEntry) tileEntryBuilder.instance;
        String string = "id";
        string.getClass();
        tileEntry.bitField0 |= 1;
        tileEntry.key = string;
        if (tileEntryBuilder.isBuilt) {
            tileEntryBuilder.copyOnWrite();
            tileEntryBuilder.isBuilt = false;
        }
        tileEntry = (Layer.TileEntry) tileEntryBuilder.instance;
        // getClass() throws NullPointerException for a null id, so a highlight without an id fails
        // here instead of storing a null value.
        featureId.getClass();
        tileEntry.bitField0 |= 2;
        tileEntry.value = featureId;

        // The new layer is written back at the index found above, which keeps the style's layer
        // order.
        styleBuilder.setLayer(i, (Layer) layerBuilder.addEntry(tileEntryBuilder).build());
    }

    @Override
    public final boolean canBatch(List<TileRequest> list, TileRequest tileRequest) {
        // Highlight requests place no limit on batching.
        return true;
    }
}
