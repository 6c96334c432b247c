/*
 * Routes a tile's features into outline geometry lists and flushes them as draw data. Bit 0 of
 * each feature's flags picks the outline or fill path, and a feature whose path is disabled is
 * skipped. Each kept feature gets a slot from the SlotAllocator, and that slot and two anchor
 * bytes are packed into an attribute. Features with a set boolean extension go to a separate
 * extended pair of point and index lists and use the alternate slot assignment. All lists reach
 * OutlineBuilder.flush once, even when no feature was added.
 */
package com.google.android.libraries.navigation.internal.area;

import com.google.android.apps.gmm.renderer.DrawContext;
import com.google.android.apps.gmm.renderer.OutlineBuilder;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.RenderOptions;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.stroke.TileGlobalData;
import com.google.android.libraries.navigation.internal.stroke.TileKey;
import com.google.android.libraries.navigation.internal.stroke.ZoomMath;
import com.google.android.libraries.navigation.internal.adm.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.tiledata.FeatureList;
import com.google.android.libraries.navigation.internal.tiledata.Style;
import com.google.android.libraries.navigation.internal.tiledata.TileFeature;
import com.google.android.libraries.navigation.internal.util.IntList;
import com.google.android.libraries.navigation.internal.util.MathUtil;
import com.google.android.libraries.navigation.internal.util.ShortList;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon creation logic.
 */
public final class AreaSubmitter {

  /**
   * Returns at once for a null list or when both fill and outline are off; otherwise every feature
   * is checked before the single flush.
   */
  public static void submitFeatures(
          FeatureList featureList, TileGlobalData tileGlobalData, boolean fill, boolean outline,
          DrawContext ctx, SlotAllocator vertexCoder, List<RenderItem> selectionAreas,
          RenderOptions options) {
    if (featureList == null || !(fill || outline)) {
      return;
    }

    int zoom = tileGlobalData.coords.zoom;
    ArrayList<IntList> outlinePoints = new ArrayList<>();
    ArrayList<ShortList> outlineIndices = new ArrayList<>();
    ArrayList<IntList> extOutlinePoints = new ArrayList<>();
    ArrayList<ShortList> extOutlineIndices = new ArrayList<>();

    // Each group starts with one pre-sized point list and one index list for OutlineBuilder to
    // append to.
    outlinePoints.add(new IntList(8192));
    outlineIndices.add(new ShortList(2048));
    extOutlinePoints.add(new IntList(8192));
    extOutlineIndices.add(new ShortList(2048));

    for (TileFeature feature : featureList.features) {
      // Example: flags 3 takes the outline path, flags 2 the fill path.
      boolean isOutline = (feature.flags & 1) != 0;
      // A feature is extended only when the boolean extension is present and set.
      boolean extended = true;
      ProtoMessage.Extension extension = ProtoMessage.checkExtension(ExtensionRegistry.ddBooleanExtension);
      feature.verifyExtension(extension);
      if (feature.extensions.has(extension.descriptor)) {
        ProtoMessage.Extension valueExtension = ProtoMessage.checkExtension(ExtensionRegistry.ddBooleanExtension);
        feature.verifyExtension(valueExtension);
        Object stored = feature.extensions.get(valueExtension.descriptor);
        // A stored null falls back to the extension's default value.
        if (!(Boolean) (stored == null ? valueExtension.defaultValue : valueExtension.convert(stored))) {
          extended = false;
        }
      } else {
        extended = false;
      }
      if (!(isOutline ? outline : fill)) {
        continue;
      }

      SlotAllocator.Slot slot = SlotAllocator.create(
              TileKey.newBuilder().setFeature(feature).build(), isOutline, zoom);
      // Extended features use tryAssignAlt and indexOf for the encoded value; others use tryAssign
      // and slotOf.
      SlotAllocator.Result result = extended
              ? vertexCoder.tryAssignAlt(slot)
              : vertexCoder.tryAssign(slot);
      if (result == SlotAllocator.Result.FAILURE) {
        continue;
      }

      int extra = extended
              ? (int) vertexCoder.indexOf(slot) : (int) vertexCoder.slotOf(slot);
      // zoomX goes through scaleOrDefault and zoomY through scaleForLevel; both are then scaled by
      // 4 and truncated to a byte, e.g. 0.75 gives 3.
      float cx = ZoomMath.scaleOrDefault(zoom, feature.zoomX);
      float cy = ZoomMath.scaleForLevel(zoom, feature.zoomY);
      byte cp1 = (byte) (int) (cx * 4.0F);
      byte cp2 = (byte) (int) (cy * 4.0F);
      int encodedSlot = MathUtil.packBytes(extra, 0, cp1, cp2);

      if (isOutline) {
        // A null style falls back to the default instance.
        Style style = feature.style == null ? Style.DEFAULT_INSTANCE : feature.style;
        OutlineBuilder.addStyledOutline(style, tileGlobalData.requestInfo,
                tileGlobalData.responseInfo, encodedSlot,
                extended ? extOutlinePoints : outlinePoints,
                extended ? extOutlineIndices : outlineIndices);
      } else {
        OutlineBuilder.addOutline(feature.shape, tileGlobalData.requestInfo,
                tileGlobalData.responseInfo, encodedSlot,
                extended ? extOutlinePoints : outlinePoints,
                extended ? extOutlineIndices : outlineIndices);
      }
    }

    // Points are flushed with the tile's x, y and zoom, so the packed slots are only used after
    // every feature has been added.
    OutlineBuilder.flush(tileGlobalData.coords.x, tileGlobalData.coords.y, zoom, outlinePoints, outlineIndices,
            extOutlinePoints, extOutlineIndices, ctx, selectionAreas, options);
  }
}
