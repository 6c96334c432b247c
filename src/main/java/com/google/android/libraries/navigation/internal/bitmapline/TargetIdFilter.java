/*
 * Predicate that accepts a LabelFeature whose feature id equals a fixed target id, rejecting null
 * and excluded features.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.protomodel.LabelFeature;
import com.google.android.libraries.navigation.internal.zt.am;

final class TargetIdFilter implements am {
   private final long targetId;

   TargetIdFilter(long targetId) {
      this.targetId = targetId;
   }

   private final boolean matches(LabelFeature feature) {
      if (feature != null && !FeatureLabelUtil.isExcluded(feature)) {
         FeatureId featureId = FeatureLabelUtil.getFeatureId(feature);
         // All three must hold: the value-4 bit of hasBits is set, the id is not NONE, and its
         // numeric id matches. For example, hasBits 5 passes the bit test, while 3 fails it.
         return ((feature.hasBits & 4) != 0) && !featureId.equals(FeatureId.NONE) && this.targetId == featureId.id;
      } else {
         return false;
      }
   }

   @Override
   public final boolean a(Object object) {
      return this.matches((LabelFeature)object);
   }
}
