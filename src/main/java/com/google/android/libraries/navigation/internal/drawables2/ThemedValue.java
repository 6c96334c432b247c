/*
 * Holds four values and picks one from the context's night mode and primary-variant flag; equality
 * and hashing cover all four values in the same order.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.UiMode;
import com.google.android.libraries.navigation.internal.util.ObjectUtil;

import java.util.Arrays;

public class ThemedValue<T> implements EmptyMarker {
  private final T valueA;
  private final T valueB;
  private final T valueC;
  private final T valueD;

  protected ThemedValue(T t, T t2, T t3, T t4) {
    this.valueA = t;
    this.valueB = t2;
    this.valueC = t3;
    this.valueD = t4;
  }

  protected final T selectValue(Context context) {
    boolean primaryVariant = UiMode.isPrimaryVariant(context);
    boolean nightMode = UiMode.isNightMode(context);
    // Example: night mode on a non-primary variant returns the fourth value, and day mode on the
    // primary variant returns the first.
    if (nightMode) {
      return primaryVariant ? this.valueC : this.valueD;
    } else {
      return primaryVariant ? this.valueA : this.valueB;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any ThemedValue subclass, so different subclasses holding equal values compare
    // equal.
    if (obj instanceof ThemedValue) {
      ThemedValue themedValue = (ThemedValue) obj;
      return ObjectUtil.equal(this.valueA, themedValue.valueA) && ObjectUtil.equal(this.valueB, themedValue.valueB) && ObjectUtil.equal(this.valueC, themedValue.valueC) && ObjectUtil.equal(this.valueD, themedValue.valueD);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal instances hash alike.
    return Arrays.hashCode(new Object[]{this.valueA, this.valueB, this.valueC, this.valueD});
  }
}
