/*
 * Holds a 3D vector in a four-float array whose fourth slot acts as the w component for
 * Matrix4.transform. add and scale change this vector in place and return it for chaining. set and
 * all three constructors write only x, y and z.
 */
package com.google.android.libraries.navigation.internal.matrix;

import java.util.Arrays;

public final class Vector3 {

   /**
    * The fourth slot starts at 0, and Matrix4.transform writes it on both its input and its result
    * vector.
    */
   public final float[] values = new float[4];

   public Vector3() {
      this.values[0] = 0;
      this.values[1] = 0;
      this.values[2] = 0;
   }

   public Vector3(float x, float y, float z) {
      this.values[0] = x;
      this.values[1] = y;
      this.values[2] = z;
   }

   public Vector3(Vector3 other) {
      this.values[0] = other.values[0];
      this.values[1] = other.values[1];
      this.values[2] = other.values[2];
   }

   public final void set(float x, float y, float z) {
      this.values[0] = x;
      this.values[1] = y;
      this.values[2] = z;
   }

   public final Vector3 add(Vector3 other) {
      this.values[0] += other.values[0];
      this.values[1] += other.values[1];
      this.values[2] += other.values[2];
      return this;
   }

   public final Vector3 scale(float factor) {
      this.values[0] *= factor;
      this.values[1] *= factor;
      this.values[2] *= factor;
      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Compares all four slots, so two vectors with equal x, y and z but different w are not
         // equal.
         return other instanceof Vector3 ? Arrays.equals(((Vector3)other).values, this.values) : false;
      }
   }

   @Override
   public final String toString() {
      return (new StringBuilder(51)).append("[").append(this.values[0]).append(", ").append(this.values[1]).append(", ").append(this.values[2]).append("]").toString();
   }
}
