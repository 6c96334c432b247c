/*
 * Predicate that accepts a LabelFeature only when its located point equals a fixed target. Null
 * features, features with an empty label id, and excluded features are rejected before any
 * location is computed.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.FeatureId;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.protomodel.LabelFeature;
import com.google.android.libraries.navigation.internal.zt.am;

final class LocationFilter implements am {
   private final IntPoint target;

   LocationFilter(IntPoint target) {
      this.target = target;
   }

   private final boolean matches(LabelFeature feature) {
      if (feature == null
         || FeatureId.isEmpty(FeatureLabelUtil.getLabelId(feature))
         || FeatureLabelUtil.isExcluded(feature)) {
         return false;
      }

      // locate writes into the static originPoint shared through RoadmapTileProvider, which is
      // read back on the next line.
      RoadmapTileProvider.locate(feature, RoadmapTileProvider.originPoint);
      return RoadmapTileProvider.originPoint.equals(this.target);
   }

   @Override
   public final boolean a(Object object) {
      return this.matches((LabelFeature)object);
   }
}
