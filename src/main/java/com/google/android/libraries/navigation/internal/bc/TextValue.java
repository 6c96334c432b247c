/*
 * Wraps a CharSequence for be.c and compares by content. Two values with different CharSequence
 * types but the same characters are equal and hash alike.
 */
package com.google.android.libraries.navigation.internal.bc;

public final class TextValue implements com.google.android.libraries.navigation.internal.be.c {
  private final CharSequence text;

  public TextValue(CharSequence charSequence) {
    this.text = charSequence;
  }

  @Override
  public final CharSequence a() {
    return this.text;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TextValue)) {
      return false;
    }
    TextValue otherText = (TextValue)other;
    // A null text throws NullPointerException here and in hashCode.
    return this.text.toString().contentEquals(otherText.text);
  }

  @Override
  public final int hashCode() {
    return this.text.toString().hashCode();
  }
}
