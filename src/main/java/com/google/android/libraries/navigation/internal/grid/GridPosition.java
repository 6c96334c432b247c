/*
 * A mutable row and column cursor on a grid that starts just before the first cell of row 0. It
 * moves either by advance, which builds a new position, or by assign, which overwrites this one.
 */
package com.google.android.libraries.navigation.internal.grid;

final class GridPosition {
   public int row;
   public int column;

   GridPosition() {
      this.row = 0;
      // Column -1 means no cell yet, so the first advance(false) yields (0, 0).
      this.column = -1;
   }

   public GridPosition copy() {
      return new GridPosition(this.row, this.column);
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return this.copy();
   }

   @Override
   public String toString() {
      int row = this.row;
      int column = this.column;
      return (new StringBuilder(26)).append("(").append(row).append(", ").append(column).append(")").toString();
   }

   /** Returns the start of the next row, or the next column of this row. */
   final GridPosition advance(boolean nextRow) {
      return nextRow ? new GridPosition(this.row + 1, 0) : new GridPosition(this.row, this.column + 1);
   }

   private GridPosition(int row, int column) {
      this.row = row;
      this.column = column;
   }

   final void assign(GridPosition other) {
      this.row = other.row;
      this.column = other.column;
   }
}
