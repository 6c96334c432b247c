/*
 * Tells the style's auxiliary indoor layer which building level to render. When a LevelId is given
 * and the style has an auxiliary layer named after the indoor layer id, that layer is replaced by
 * a copy. The copy has one extra tile entry, whose key is "lv" and whose value is the level id's
 * string form. Batching is limited to requests whose keys share a variant.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.apps.gmm.map.api.model.MapLayerType;
import com.google.android.libraries.navigation.internal.base.Variants;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.styleproto.Layer;
import com.google.android.libraries.navigation.internal.styleproto.Style;

import java.util.List;

public final class IndoorLayerModifier implements TileRequestModifier {
    private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/fy/e");

    @Override
    public final void modify(LevelId levelId, Style.StyleBuilder styleBuilder) {
        // A request without a level leaves the style as it is, even when an indoor layer exists.
        if (levelId == null) {
            return;
        }
        String levelIdString = levelId.id.toString();
        // Index of the auxiliary indoor layer, or -1 if there is none.
        int i = -1;
        for (int i2 = 0; i2 < ((Style) styleBuilder.instance).layers.size(); i2++) {
            Layer layer = styleBuilder.getLayer(i2);
            Layer.MapType forNumber = Layer.MapType.fromNumber(layer.typeId);
            // Unknown type numbers count as TYPE_MAP, so they never match the auxiliary test.
            if (forNumber == null) {
                forNumber = Layer.MapType.TYPE_MAP;
            }
            if (forNumber == Layer.MapType.TYPE_AUX &&
                    layer.name.equals(MapLayerType.INDOOR.layerId)) {
                i = i2;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        ProtoMessage _methodToInvoke = styleBuilder.getLayer(i);
        Layer.Builder layerBuilder = (Layer.Builder) _methodToInvoke.dispatch(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
        // The existing layer is copied into a new builder, and the rebuilt copy is set back at the
        // same index instead of being edited in place.
        layerBuilder.mergeFrom(_methodToInvoke);
        Layer.TileEntry.Builder tileEntryBuilder = (Layer.TileEntry.Builder) Layer.TileEntry.DEFAULT_INSTANCE.newBuilder();
        if (tileEntryBuilder.isBuilt) {
            tileEntryBuilder.copyOnWrite();
            tileEntryBuilder.isBuilt = false;
        }
        Layer.TileEntry tileEntry = (Layer.TileEntry) tileEntryBuilder.instance;
        String key = "lv";
        key.getClass();
        tileEntry.bitField0 |= 1;
        tileEntry.key = key;
        if (tileEntryBuilder.isBuilt) {
            tileEntryBuilder.copyOnWrite();
            tileEntryBuilder.isBuilt = false;
        }
        tileEntry = (Layer.TileEntry) tileEntryBuilder.instance;
        // getClass() throws NullPointerException on null, before any value is stored.
        levelIdString.getClass();
        tileEntry.bitField0 |= 2;
        tileEntry.value = levelIdString;
        styleBuilder.setLayer(i, (Layer) layerBuilder.addEntry(tileEntryBuilder).build());
    }

    @Override
    public final boolean canBatch(List<TileRequest> list, TileRequest tileRequest) {
        // An empty batch accepts any request.
        if (list.isEmpty()) {
            return true;
        }
        // Only the first request is compared. With a batch whose first key has variant A, a
        // request with variant A joins and one with variant B does not; Variants.equal decides the
        // match.
        return Variants.equal(list.get(0).getKey().variant, tileRequest.getKey().variant);
    }
}
