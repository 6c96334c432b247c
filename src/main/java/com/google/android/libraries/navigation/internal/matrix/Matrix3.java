/*
 * Holds a 3x3 float matrix in a nine-element array laid out row by row, as the row * 3 + column
 * index in setElement shows. A new instance starts as identity. setIdentity resets it in place and
 * copyFrom overwrites it from another matrix, and both return this so calls can be chained.
 */
package com.google.android.libraries.navigation.internal.matrix;

public final class Matrix3 {

   public final float[] values = new float[9];

   public Matrix3() {
      this.values[0] = 1.0F;
      this.values[1] = 0;
      this.values[2] = 0;
      this.values[3] = 0;
      this.values[4] = 1.0F;
      this.values[5] = 0;
      this.values[6] = 0;
      this.values[7] = 0;
      this.values[8] = 1.0F;
   }

   public final Matrix3 setIdentity() {
      this.values[0] = 1.0F;
      this.values[1] = 0;
      this.values[2] = 0;
      this.values[3] = 0;
      this.values[4] = 1.0F;
      this.values[5] = 0;
      this.values[6] = 0;
      this.values[7] = 0;
      this.values[8] = 1.0F;
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();

      // Steps by 3, so each pass prints one row of three values followed by a newline.
      for(int i = 0; i < 9; i += 3) {
         builder.append((new StringBuilder(50)).append(this.values[i]).append(", ").append(this.values[i + 1]).append(", ").append(this.values[i + 2]).append("\n").toString());
      }

      return builder.toString();
   }

   public final Matrix3 copyFrom(Matrix3 other) {
      System.arraycopy(other.values, 0, this.values, 0, 9);
      return this;
   }

   /**
    * There is no range check beyond the array's own. Row 1, column 2 writes index 5, and row 3,
    * column 0 reaches index 9 and throws ArrayIndexOutOfBoundsException.
    */
   public final void setElement(int row, int column, float value) {
      this.values[row * 3 + column] = value;
   }
}
