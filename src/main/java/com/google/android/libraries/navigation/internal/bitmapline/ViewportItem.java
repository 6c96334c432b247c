/*
 * Cache key for a viewable item, extending CacheKey with an enabled flag and a location that take
 * part in equality and hashing.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.keys.KeyTag;
import com.google.android.libraries.navigation.internal.proto.ItemSource;
import com.google.android.libraries.navigation.internal.proto.ItemBase;
import com.google.android.libraries.navigation.internal.proto.Viewable;

import java.util.Arrays;

public final class ViewportItem extends CacheKey implements Viewable {
   private final boolean enabled;
   private final IntPoint location;

   ViewportItem(ItemSource source, int count, KeyTag tag, boolean enabled, IntPoint location) {
      super(source, count, tag);
      this.enabled = enabled;
      this.location = new IntPoint(location);
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final ItemBase getItem() {
      // Narrows the superclass result by casting it to ItemSource.
      return (ItemSource)super.getItem();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other.getClass() == ViewportItem.class) {
         ViewportItem item = (ViewportItem)other;
         // Equal only when item, count, tag, enabled and location all match.
         return ((ItemSource)this.getItem()).equals((ItemSource)item.getItem())
               && this.count == item.count
               && this.tag.equals(item.tag)
               && this.enabled == item.enabled
               && this.location.equals(item.location);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the superclass hash with the two fields added here, boxing all three into an
      // array for Arrays.hashCode.
      return Arrays.hashCode(new Object[]{super.hashCode(), this.enabled, this.location});
   }
}
