/*
 * Keeps a 4x4 float matrix in the column-major layout that android.opengl.Matrix expects, along
 * with an isIdentity flag that lets multiply skip arithmetic. Each mutator sets or clears the flag
 * and returns this for chaining, and transform applies the matrix to a Vector3 point.
 */
package com.google.android.libraries.navigation.internal.matrix;

import android.opengl.Matrix;

public final class Matrix4 {

   public final float[] values = new float[16];
   /**
    * The flag is only a hint. Every mutator clears it even when the matrix stays identity, as with
    * scale(1, 1, 1). Direct writes to values leave it unchanged, and multiply would then ignore
    * those writes.
    */
   public boolean isIdentity = true;

   public Matrix4() {
      this.values[0] = 1.0F;
      this.values[1] = 0;
      this.values[2] = 0;
      this.values[3] = 0;
      this.values[4] = 0;
      this.values[5] = 1.0F;
      this.values[6] = 0;
      this.values[7] = 0;
      this.values[8] = 0;
      this.values[9] = 0;
      this.values[10] = 1.0F;
      this.values[11] = 0;
      this.values[12] = 0;
      this.values[13] = 0;
      this.values[14] = 0;
      this.values[15] = 1.0F;
      this.isIdentity = true;
   }

   public final Matrix4 setIdentity() {
      Matrix.setIdentityM(this.values, 0);
      this.isIdentity = true;
      return this;
   }

   /**
    * Overwrites only the translation column and leaves rotation and scale as they are, whereas
    * translate combines the offset with the existing transform.
    */
   public final Matrix4 setTranslation(float x, float y, float z) {
      this.values[12] = x;
      this.values[13] = y;
      this.values[14] = z;
      this.isIdentity = false;
      return this;
   }

   public final Matrix4 scale(float x, float y, float z) {
      Matrix.scaleM(this.values, 0, x, y, z);
      this.isIdentity = false;
      return this;
   }

   public final Matrix4 translate(float x, float y, float z) {
      Matrix.translateM(this.values, 0, x, y, z);
      this.isIdentity = false;
      return this;
   }

   /**
    * The angle goes straight to Matrix.rotateM, which takes degrees, and the axis is read from the
    * vector's first three slots.
    */
   public final Matrix4 rotate(Vector3 axis, float angle) {
      Matrix.rotateM(this.values, 0, angle, axis.values[0], axis.values[1], axis.values[2]);
      this.isIdentity = false;
      return this;
   }

   public final Matrix4 copyFrom(Matrix4 other) {
      System.arraycopy(other.values, 0, this.values, 0, 16);
      this.isIdentity = other.isIdentity;
      return this;
   }

   public final Matrix4 multiply(Matrix4 result, Matrix4 right) {
      // Computes this times right into result. When either side is flagged identity, the other
      // side is copied instead of multiplied.
      if (this.isIdentity) {
         result.copyFrom(right);
      } else if (right.isIdentity) {
         result.copyFrom(this);
      } else {
         Matrix.multiplyMM(result.values, 0, this.values, 0, right.values, 0);
         result.isIdentity = false;
      }

      return result;
   }

   public final Vector3 transform(Vector3 result, Vector3 vector) {
      // Setting w to 1 makes the translation column apply. This writes into the caller's vector,
      // and result receives all four components, including w.
      vector.values[3] = 1.0F;
      Matrix.multiplyMV(result.values, 0, this.values, 0, vector.values, 0);
      return result;
   }

   @Override
   public final String toString() {
      return matrixToString(this.values);
   }

   private static String matrixToString(float[] values) {
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < 16; ++i) {
         builder.append((new StringBuilder(17)).append(values[i]).append("  ").toString());
         // A newline follows every fourth value (i = 3, 7, 11, 15), so each printed line is one
         // stored column.
         if (i % 4 == 3) {
            builder.append("\n");
         }
      }

      return builder.toString();
   }
}
