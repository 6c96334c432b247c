/*
 * Mutable holder for one path type, described by toString.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.path.PathType;
import com.google.android.libraries.navigation.internal.util.ObjectDescriber;

/**
 * Holder for a path type.
 */
public class TypeHolder {
   /**
    * Not final, unlike the other holders' fields, so it can be reassigned after construction;
    * toString reads its current value.
    */
   public PathType type;

   public TypeHolder(PathType type) {
      this.type = type;
   }

   @Override
   public String toString() {
      return ObjectDescriber.of(this).add("type", this.type).toString();
   }
}
