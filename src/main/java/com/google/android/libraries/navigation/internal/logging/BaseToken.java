/*
 * Serializable token whose identity is its key string: equals, hashCode and toString all go
 * through ah.c(key), and kind takes no part in any of them.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.zt.ah;

import java.io.Serializable;

public class BaseToken implements Serializable {
   private final int kind;
   private final String key;

   BaseToken(int kind, String key) {
      this.kind = kind;
      this.key = key;
   }

   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof BaseToken)) {
         return false;
      } else {
         BaseToken other = (BaseToken)obj;
         return ah.c(key).equals(ah.c(other.key));
      }
   }

   public int hashCode() {
      return ah.c(key).hashCode();
   }

   public String toString() {
      return ah.c(key).toString();
   }
}
