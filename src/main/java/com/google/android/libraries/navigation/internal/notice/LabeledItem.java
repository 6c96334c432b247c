package com.google.android.libraries.navigation.internal.notice;

/**
 * An item which contains a label
 */
public interface LabeledItem {
  /**
   * Single abstract method, so a lambda can implement it.
   */
  String getLabel();
}
