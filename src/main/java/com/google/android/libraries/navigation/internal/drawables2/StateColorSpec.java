/*
 * A color that varies by view state, stored as parallel arrays of state sets and color specs. The
 * drawable, the state list and the single color all resolve each color spec again for the given
 * context, and the single color is the state list's default.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

final class StateColorSpec extends ColorSpec {

  private final ColorSpec[] colors;
  private final int[][] states;
  private final boolean anyStateful;

  StateColorSpec(Object[] objArr, ColorSpec[] colorSpecArr, int[][] iArr, boolean z) {
    super(objArr);
    this.colors = colorSpecArr;
    this.states = iArr;
    this.anyStateful = z;
  }

  @Override
  public final Drawable getDrawable(Context context) {
    StateListDrawable stateListDrawable = new StateListDrawable();
    int i = 0;
    while (true) {
      int[][] iArr = this.states;
      if (i >= iArr.length) {
        return stateListDrawable;
      }
      // Each state gets a solid ColorDrawable; when the drawable is drawn, the first matching
      // state set wins.
      stateListDrawable.addState(iArr[i], new ColorDrawable(this.colors[i].getColor(context)));
      i++;
    }
  }

  @Override
  public final int getColor(Context context) {
    return getColorStateList2(context).getDefaultColor();
  }

  @Override
  public final ColorStateList getColorStateList2(Context context) {
    int length = this.colors.length;
    int[] iArr = new int[length];
    for (int i = 0; i < length; i++) {
      iArr[i] = this.colors[i].getColor(context);
    }
    return new ColorStateList(this.states, iArr);
  }

  @Override
  public final boolean isEmpty() {
    // Empty when the builder found an empty color, or when the key itself is empty.
    return this.anyStateful || super.isEmpty();
  }
}
